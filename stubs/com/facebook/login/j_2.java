// Stand-in for the Facebook SDK login request that TaggedCallback kind 4 receives.
package com.facebook.login;

public class j_2 {
}
