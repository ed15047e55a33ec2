// Stand-in for the Firebase ktx object, the receiver of Firebase.remoteConfig.
package j6;

public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }
}
