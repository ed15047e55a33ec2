// Adapter: kotlin.jvm.internal.Lambda under its obfuscated name (raw, so a raw u7.a_2 does not clash).
package v7;

import kotlin.jvm.internal.Lambda;

@SuppressWarnings("rawtypes")
public abstract class h_2 extends Lambda {
    public h_2(int arity) {
        super(arity);
    }
}
