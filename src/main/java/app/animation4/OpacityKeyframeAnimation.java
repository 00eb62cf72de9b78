/*
 * Holds keyframes for one scalar channel and turns them into an OpacityAnimation over the list the
 * base class stored, which the base class receives with the constant 1.
 */
package app.animation4;

import java.util.List;

import animatable.BaseAnimatableValue;
import animation.KeyframeAnimation;
import animation.OpacityAnimation;
import value.Keyframe;

public class OpacityKeyframeAnimation extends BaseAnimatableValue {
    public OpacityKeyframeAnimation(List<Keyframe> list) {
        super(list, 1);
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        return new OpacityAnimation((List) this.keyframes);
    }
}
