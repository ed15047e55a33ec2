// Stand-in for kotlin.coroutines.Continuation as the dead fragment CoroutineCallable names it.
package continuations;

public interface Completion<T> {
}
