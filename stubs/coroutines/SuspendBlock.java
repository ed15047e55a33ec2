// Stand-in for Kotlin's SuspendLambda as the dead fragment CoroutineCallable extends it.
package coroutines;

import continuations.Completion;
import values.NoValue;

public abstract class SuspendBlock implements Completion<Object> {
    public SuspendBlock(int arity, Completion<Object> completion) {
    }

    public abstract Completion<NoValue> create(Object value, Completion<?> completion);

    public abstract Object invokeSuspend(Object result);
}
