// Stand-in for the Facebook SDK's LoginClient; Request is the login request that TaggedCallback kind 4 receives.
package com.facebook.login;

public class LoginClient {
    public static class Request {
    }
}
