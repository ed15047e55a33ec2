// Adapter: kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under its obfuscated name.
package v7;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class k_2 {
    private k_2() {
    }

    public static KClass a(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
