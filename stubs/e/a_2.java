// Adapter: Firebase.remoteConfig (e) under its obfuscated name.
package e;

public final class a_2 {
    private a_2() {
    }

    public static com.google.firebase.remoteconfig.a_2 e(j6.a_2 firebase) {
        return com.google.firebase.remoteconfig.a_2.getInstance();
    }
}
