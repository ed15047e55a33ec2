// Stand-in for the Facebook SDK's FacebookException.
package l3;

public class k_2 extends RuntimeException {
    public k_2(String message) {
        super(message);
    }
}
