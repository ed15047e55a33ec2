// Stand-in for the Firebase ktx object, the receiver of Firebase.remoteConfig.
package com.google.firebase.ktx;

public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}
