/*
 * Adapts nested scrolling to a draggable owner's DispatchEntry. Deltas from one particular source
 * move the entry's offset directly, and velocities are forwarded to onFling. D applies deltas of
 * any sign, while v applies only negative ones. Z forwards a velocity only when it is negative and
 * the offset is past the minimum anchor position, while j forwards every velocity.
 */
package flow.animation;

import T.X0_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class NestedScrollHandler implements y0.a_2 {

    public final DraggableOwner owner;
    public final Function1 onFling;

    public NestedScrollHandler(final DraggableOwner owner, final Function1 onFling) {
        this.owner = owner;
        this.onFling = onFling;
    }

    @Override
    public final long D(final int source, final long consumed, final long available) {
        y0.i.a.getClass();
        // Only the source equal to y0.i.b moves the offset; any other source is reported as using
        // nothing.
        if (source == y0.i.b) {
            final DispatchEntry state = owner.draggable;
            final float newOffset = state.toPosition(m0.e_2.e(available));
            final X0_2 offset = state.offset;
            // A NaN offset counts as 0 so the reported change stays finite; for example, NaN
            // followed by 30 reports 30.
            final float previous = Float.isNaN(offset.f()) ? 0.0F : offset.f();
            offset.g(newOffset);
            // Reports only the movement actually applied, new minus previous: previous 40 and new
            // 55 gives Offset(0, 15).
            return androidx.compose.ui.geometry.OffsetKt.Offset(0.0F, newOffset - previous);
        }
        m0.e_2.b.getClass();
        return 0L;
    }

    @Override
    public final Object Z(long available, final Continuation continuation) {
        final float velocity = a1.x_2.c(available);
        final DraggableOwner owner = this.owner;
        final float current = owner.draggable.currentOffset();
        final float minPosition = ((AnchorMap) owner.draggable.anchors()).minAnchorPosition();
        // A velocity is handed to onFling and returned as used only when it is negative and the
        // offset is still greater than the minimum anchor position; otherwise the returned value
        // is zero.
        if (velocity < 0.0F && current > minPosition) {
            final Float boxed = new Float(velocity);
            onFling.invoke(boxed);
        } else {
            a1.x_2.b.getClass();
            available = 0L;
        }
        return new a1.x_2(available);
    }

    @Override
    public final Object j(final long consumed, final long available, final Continuation continuation) {
        // Every velocity reaches onFling, and the whole available value is returned unchanged.
        final float velocity = a1.x_2.c(available);
        final Float boxed = new Float(velocity);
        onFling.invoke(boxed);
        return new a1.x_2(available);
    }

    @Override
    public final long v(final int source, final long available) {
        final float delta = m0.e_2.e(available);
        // Unlike D, a zero or positive delta is never applied here, and 0 is returned.
        if (delta < 0.0F) {
            y0.i.a.getClass();
            if (source == y0.i.b) {
                final DispatchEntry state = owner.draggable;
                final float newOffset = state.toPosition(delta);
                final X0_2 offset = state.offset;
                final float previous = Float.isNaN(offset.f()) ? 0.0F : offset.f();
                offset.g(newOffset);
                return androidx.compose.ui.geometry.OffsetKt.Offset(0.0F, newOffset - previous);
            }
        }
        m0.e_2.b.getClass();
        return 0L;
    }
}
