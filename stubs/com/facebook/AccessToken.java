// Stand-in for the Facebook SDK's AccessToken (not served); nothing signs in.
package com.facebook;

public class AccessToken {
}
