/*
 * Holds transform keyframes and builds a TransformAnimation over the list kept by the base class,
 * which receives the list with the constant 1.
 */
package app.animation4;

import java.util.List;

import animatable.BaseAnimatableValue;
import animation.KeyframeAnimation;
import animation.TransformAnimation;
import value.Keyframe;

public class TransformKeyframeAnimation extends BaseAnimatableValue {
    public TransformKeyframeAnimation(List<Keyframe> list) {
        super(list, 1);
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        return new TransformAnimation((List) this.keyframes);
    }
}
