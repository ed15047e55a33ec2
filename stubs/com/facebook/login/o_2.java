// Stand-in for a Facebook SDK login class; d_2 is the login callback that TaggedCallback kind 4 receives.
package com.facebook.login;

public class o_2 {
    public static class d_2 {
    }
}
