// Stand-in for kotlin.Unit under the name Java callers use (Java cannot alias kotlin.Unit).
package values;

public final class NoValue {
    public static final NoValue INSTANCE = new NoValue();

    private NoValue() {
    }
}
