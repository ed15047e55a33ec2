// Stand-in for the Facebook SDK's GetTokenLoginMethodHandler, which TaggedCallback kind 4 receives.
package com.facebook.login;

public class GetTokenLoginMethodHandler {
}
