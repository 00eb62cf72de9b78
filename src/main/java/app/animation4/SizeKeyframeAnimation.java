/*
 * Holds size keyframes and builds a SizeAnimation over the list kept by the base class, which
 * receives the list with the constant 1.
 */
package app.animation4;

import java.util.List;

import animatable.BaseAnimatableValue;
import animation.KeyframeAnimation;
import animation.SizeAnimation;
import value.Keyframe;

public class SizeKeyframeAnimation extends BaseAnimatableValue {
    public SizeKeyframeAnimation(List<Keyframe> list) {
        super(list, 1);
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        return new SizeAnimation((List) this.keyframes);
    }
}
