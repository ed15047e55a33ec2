package app.database.room;

import java.util.concurrent.Callable;

import continuations.Completion;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import coroutines.SuspendBlock;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import values.NoValue;

@DebugMetadata(c = "androidx.room.CoroutinesRoom$Companion$execute$2", f = "CoroutinesRoom.kt", l = {}, m = "invokeSuspend")
public final class CoroutineCallable extends SuspendBlock implements Function2 {
   public final Callable<Object> callable;

   @Override
   public Object invoke(Object scope, Object continuation) {
      Completion completion = (Completion)continuation;
      new CoroutineCallable(this.callable, completion);
      ResultKt.throwOnFailure(NoValue.INSTANCE);
      try {
         return this.callable.call();
      } catch (Exception e) {
         throw sneakyThrow(e);
      }
   }

   public CoroutineCallable(Callable<Object> callable, Completion<? super CoroutineCallable> completion) {
      // Arity 2 matches Function2's (scope, continuation) pair.
      super(2, (Completion)completion);
      this.callable = callable;
   }

   @Override
   public final Completion<NoValue> create(Object value, Completion<?> completion) {
      // Each new completion gets a fresh instance sharing the same callable.
      return (Completion<NoValue>)(Completion)new CoroutineCallable(this.callable, (Completion)completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failure result is rethrown first, so the callable never runs when resumed with a
      // failure.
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
      throw (T)thrown;
   }
}
