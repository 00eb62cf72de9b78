/*
 * Wraps a raw keyframe list and chooses the animation type from it. The constructor stores the
 * list reference as given and does not copy it.
 */
package app.animation4;

import java.util.List;

import animation.KeyframeAnimation;
import animation.PathAnimation;
import animation.PointAnimation;
import value.Keyframe;

public class KeyframeAnimatableValue implements AnimatableValue {
    public final List keyframes;

    public KeyframeAnimatableValue(List<Keyframe> keyframes) {
        this.keyframes = keyframes;
    }

    @Override // app.animation4.AnimatableValue
    public final KeyframeAnimation createAnimation() {
        List list = this.keyframes;
        // Only the first keyframe decides. A static first keyframe gives a PointAnimation even if
        // later keyframes move. An empty list throws IndexOutOfBoundsException here.
        if (((Keyframe) list.get(0)).isStatic()) {
            return new PointAnimation(list);
        }
        return new PathAnimation(list);
    }

    @Override // app.animation4.AnimatableValue
    public final List getKeyframes() {
        return this.keyframes;
    }

    @Override // app.animation4.AnimatableValue
    public final boolean isStatic() {
        List list = this.keyframes;
        // Static means exactly one keyframe that is itself static, so two static keyframes still
        // count as animated.
        return list.size() == 1 && ((Keyframe) list.get(0)).isStatic();
    }
}
