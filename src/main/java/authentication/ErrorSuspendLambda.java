/*
 * A two-argument suspend lambda that takes a Throwable as its captured value. create builds a
 * fresh instance holding that value, and invoke builds one and runs its body at once with Unit.
 * The body rethrows if the result it is resumed with is a failure, and otherwise returns Unit.
 */
package authentication;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ErrorSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object L$0;

   public ErrorSuspendLambda(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each invocation gets its own instance, so no state is shared between runs; arity 2 matches
      // Function2.
      ErrorSuspendLambda lambda = new ErrorSuspendLambda(2, completion);
      lambda.L$0 = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object throwable, Object completion) {
      // The casts throw ClassCastException when the first argument is not a Throwable or the
      // second is not a Continuation.
      ErrorSuspendLambda lambda = (ErrorSuspendLambda)create((Throwable)throwable, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      // Whatever invokeSuspend returns is dropped, and invoke always returns Unit.
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Throwable throwable = (Throwable)this.L$0;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // throwOnFailure rethrows the exception held by a failed Result; the Unit passed in from
      // invoke is not a failure, so it passes.
      kotlin.ResultKt.throwOnFailure(result);
      return Unit.INSTANCE;
   }
}
