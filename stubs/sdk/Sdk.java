// Stand-in for the Facebook SDK's FacebookSdk object.
package sdk;

public final class Sdk {
    public static final Sdk INSTANCE = new Sdk();

    private Sdk() {
    }
}
