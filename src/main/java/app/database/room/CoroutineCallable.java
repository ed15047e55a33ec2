/*
 * Runs a blocking Callable as a two-argument suspend lambda. create builds a fresh instance bound
 * to a completion continuation. invoke and invokeSuspend each call the Callable once and return
 * its value directly, without suspending. An exception from the Callable, checked or not, leaves
 * through sneakyThrow as it was thrown.
 */
package app.database.room;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "androidx.room.CoroutinesRoom$Companion$execute$2", f = "CoroutinesRoom.kt", l = {}, m = "invokeSuspend")
public final class CoroutineCallable extends SuspendLambda implements Function2<Object, Object, Object> {
   // The work to run; create passes this same Callable to each instance it builds.
   public final Callable<Object> callable;

   @Override
   public Object invoke(Object scope, Object continuation) {
      Continuation completion = (Continuation)continuation;
      new CoroutineCallable(this.callable, completion);
      // Unit.INSTANCE is never a failure result, so this check passes and the Callable runs at
      // once.
      ResultKt.throwOnFailure(Unit.INSTANCE);
      try {
         return this.callable.call();
      } catch (Exception e) {
         throw sneakyThrow(e);
      }
   }

   public CoroutineCallable(Callable<Object> callable, Continuation<? super CoroutineCallable> completion) {
      // Arity 2 matches Function2's (scope, continuation) pair.
      super(2, (Continuation)completion);
      this.callable = callable;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)new CoroutineCallable(this.callable, (Continuation)completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resumption result is rethrown here, so the Callable never runs in that case.
      ResultKt.throwOnFailure(result);
      try {
         return this.callable.call();
      } catch (Exception e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows checked exceptions from the callable unchanged.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // At each call site T is inferred as RuntimeException and the cast is erased, so the
      // compiler accepts it and the original Throwable is thrown as is.
      throw (T)thrown;
   }
}
