/*
 * Acts as a no-argument function that computes one of several values derived from a DispatchEntry,
 * chosen by the id given at construction. Ids 0 and 1 resolve which value a drag should settle on.
 * Id 2 gives the 0 to 1 progress between the from and to anchors, id 3 returns the anchor set, and
 * any other id pairs the anchors with the current value. Each call rereads the entry's states, so
 * the result follows its latest offset and anchors.
 */
package flow.animation;


import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class DerivedValueSupplier implements Function0 {

    public final int id;
    public final DispatchEntry state;

    public DerivedValueSupplier(final DispatchEntry state, final int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        final int id = this.id;
        float progress = 0.0F;
        final DispatchEntry state = this.state;
        switch (id) {
            case 0: {
                MutableState targetState = state.targetState;
                MutableState fromState = state.fromState;
                Object value = targetState.getValue();
                // An explicitly set target wins. A target is computed from the offset only when
                // that value is null, and a NaN offset falls back to the from value.
                if (value == null) {
                    float offset = state.offset.f();
                    if (!Float.isNaN(offset)) {
                        value = state.computeTarget(offset, 0.0F, fromState.getValue());
                    } else {
                        value = fromState.getValue();
                    }
                }
                return value;
            }

            case 1: {
                MutableState targetState = state.targetState;
                MutableState fromState = state.fromState;
                Object value = targetState.getValue();
                // Snaps to the nearest anchor in the direction the offset has moved from the from
                // value's position. For example, from at 100 and offset 130 searches from 130 with
                // true, and offset 70 searches with false.
                if (value == null) {
                    float offset = state.offset.f();
                    if (!Float.isNaN(offset)) {
                        Object current = fromState.getValue();
                        AnchorMap anchors = (AnchorMap) state.anchors();
                        float position = anchors.positionOf(current);
                        // When the positions are equal, the position is NaN, or no anchor is found
                        // in that direction, the result stays the from value.
                        if (position != offset && !Float.isNaN(position)) {
                            if (position < offset) {
                                value = anchors.findClosestAnchorInDirection(offset, true);
                                if (value != null) {
                                    return value;
                                }
                            } else {
                                value = anchors.findClosestAnchorInDirection(offset, false);
                                if (value != null) {
                                    return value;
                                }
                            }
                        }
                        value = current;
                    } else {
                        value = fromState.getValue();
                    }
                }
                return value;
            }

            case 2: {
                int defaultIndex = DispatchEntry.DEFAULT_INDEX;
                Anchors anchors = state.anchors();
                Object fromValue = state.fromState.getValue();
                float start = ((AnchorMap) anchors).positionOf(fromValue);
                Anchors targetAnchors = state.anchors();
                Object toValue = state.toState.getValue();
                // Progress runs from the from anchor to the to anchor. For example, from at 0, to
                // at 200 and current 50 gives 0.25; reversed, from at 200 and to at 0 with current
                // 150 gives (150-200)/(-200) = 0.25.
                float distance = ((AnchorMap) targetAnchors).positionOf(toValue) - start;
                float abs = Math.abs(distance);
                // A NaN or near-zero distance means the two anchors coincide or have no position,
                // so progress is reported as complete.
                if (!Float.isNaN(abs) && abs > 1e-06F) {
                    float fraction = (state.currentOffset() - start) / distance;
                    // Fractions below 1e-6, negatives included, leave progress at 0, and those
                    // above 0.999999 snap to 1, so the result stays within 0 to 1.
                    if (!(fraction < 1e-06F)) {
                        if (!(fraction > 0.999999F)) {
                            progress = fraction;
                        } else {
                            progress = 1.0F;
                        }
                    }
                } else {
                    progress = 1.0F;
                }
                return progress;
            }
            case 3:
                return state.anchors();

            // Any id other than 0 to 3 lands here and pairs the anchors with valueState's current
            // value.
            default: {
                Anchors anchors = state.anchors();
                Object value = state.valueState.getValue();
                return new Pair(anchors, value);
            }
        }
    }
}
