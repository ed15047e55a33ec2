// Adapter: kotlin.jvm.internal.Lambda under a readable made-up name (raw, so a raw Producer does not clash).
package lambdas;

import kotlin.jvm.internal.Lambda;

@SuppressWarnings("rawtypes")
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
