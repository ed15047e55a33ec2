// Adapter: kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under a readable made-up name.
package lambdas;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassRefs {
    private ClassRefs() {
    }

    public static KClass kotlinClass(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
