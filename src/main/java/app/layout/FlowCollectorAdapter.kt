/*
 * Adapts one of three targets to a FlowCollector, with kind choosing how each emitted value is
 * delivered: 0 calls the target as a one-argument function, 1 calls send on it, and any other
 * value hands the value to AsyncImagePainter.updateState. getFunctionDelegate describes the same
 * target and kind as a function reference, and equals and hashCode are built on that reference, so
 * adapters compare by the reference they describe rather than by identity.
 */
package app.layout

import coil3.compose.AsyncImagePainter
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

internal class FlowCollectorAdapter<T>(private val target: Any, private val kind: Int) : FlowCollector<T>, FunctionAdapter {
    override suspend fun emit(value: T) {
        // Any kind other than 0 or 1 falls to the painter branch, so the emitted value must then
        // be an AsyncImagePainter.State or the cast throws ClassCastException.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (T) -> Unit)(value)
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                (target as M3.B2_2<T>).send(value)
            }

            else -> {
                (target as AsyncImagePainter).updateState(value as AsyncImagePainter.State)
            }
        }
    }

    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> FunctionReferenceImpl(
            2,
            target,
            Intrinsics.Kotlin::class.java,
            "suspendConversion0",
            "invokeSuspend\$suspendConversion0(Lkotlin/jvm/functions/Function1;Lcom/obnomex/component/navigation/presentation/NavigationRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
            0,
        )
        1 -> FunctionReferenceImpl(
            2,
            target,
            M3.B2_2::class.java,
            "send",
            "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
            0,
        )
        else -> AdaptedFunctionReference(
            2,
            target,
            AsyncImagePainter::class.java,
            "updateState",
            "updateState(Lcoil3/compose/AsyncImagePainter\$State;)V",
            4,
        )
    }

    /**
     * Only another collector that is also a FunctionAdapter can be equal, and the result then
     * rests entirely on comparing the two delegates.
     */
    override fun equals(other: Any?): Boolean =
        if (other is FlowCollector<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
