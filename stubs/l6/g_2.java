// Stand-in for FirebaseRemoteConfigSettings and its Builder.
package l6;

public class g_2 {
    public final long a;

    public g_2(b_2 builder, Object unused) {
        this.a = builder.a;
    }

    public static class b_2 {
        public long a = 43200L;
    }
}
