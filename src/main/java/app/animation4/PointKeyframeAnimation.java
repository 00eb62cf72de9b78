/*
 * Holds point keyframes and builds a PointAnimation over the list stored by the base class, which
 * receives the list with the constant 1.
 */
package app.animation4;

import java.util.List;

import animatable.BaseAnimatableValue;
import animation.KeyframeAnimation;
import animation.PointAnimation;
import value.Keyframe;

public class PointKeyframeAnimation extends BaseAnimatableValue {
    public PointKeyframeAnimation(List<Keyframe> list) {
        super(list, 1);
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        return new PointAnimation((List) this.keyframes);
    }
}
