/*
 * Holds rotation keyframes and builds a RotationAnimation over the list kept by the base class,
 * which receives the list with the constant 1.
 */
package app.animation4;

import java.util.List;

import animatable.BaseAnimatableValue;
import animation.KeyframeAnimation;
import animation.RotationAnimation;
import value.Keyframe;

public class RotationKeyframeAnimation extends BaseAnimatableValue {
    public RotationKeyframeAnimation(List<Keyframe> list) {
        super(list, 1);
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        return new RotationAnimation((List) this.keyframes);
    }
}
