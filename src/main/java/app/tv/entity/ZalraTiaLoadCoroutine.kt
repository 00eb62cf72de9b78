/*
 * A suspendable block that starts the fragment's scope holder and finishes once that start
 * completes. Each invoke builds a fresh instance through create and drives it directly. The label
 * records progress, so the first invokeSuspend call runs ScopeHolder.start and a later resume
 * lands in the second branch.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.tv.entity

import kotlin.coroutines.jvm.internal.SuspendLambda
import com.obnomex.feature.catalog.presentation.tv.ZalraTiaFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import scope.ScopeHolder

class ZalraTiaLoadCoroutine(
    val fragment: ZalraTiaFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return ZalraTiaLoadCoroutine(fragment, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as ZalraTiaLoadCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                label = 1
                // Passing this as the continuation makes the resumption re-enter invokeSuspend
                // with label already at 1.
                if (ScopeHolder.start(fragment.scopeHolder, 0, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            // Resumed after start suspended; rethrow a failure, otherwise return Unit.
            1 -> { result.getOrThrow() }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
