// Adapter: kotlin.jvm.functions.Function0 under its obfuscated name; a() is the body of invoke().
package u7;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("rawtypes")
public interface a_2 extends Function0 {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
