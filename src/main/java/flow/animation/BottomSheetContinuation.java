/*
 * Suspension state for DraggableAnchorsKt.drag that carries only the result and label.
 * invokeSuspend stores the result, sets label's high bit to mark a resume, and calls drag again
 * with this continuation.
 */
package flow.animation;

import com.obnomex.tornado.compose.component.bottomsheet.DraggableAnchorsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BottomSheetContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DraggableAnchorsKt.drag(null, null, this);
    }

    public BottomSheetContinuation(final Continuation completion) {
        super(completion);
    }
}
