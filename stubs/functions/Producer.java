// Adapter: kotlin.jvm.functions.Function0 under a readable made-up name.
package functions;

import kotlin.jvm.functions.Function0;

public interface Producer<R> extends Function0<R> {
}
