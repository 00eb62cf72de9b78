/*
 * Holds text keyframes and builds a TextAnimation over the list kept by the base class, which
 * receives the list with the constant 1.
 */
package app.animation4;

import java.util.List;

import animatable.BaseAnimatableValue;
import animation.KeyframeAnimation;
import animation.TextAnimation;
import value.Keyframe;

public class TextKeyframeAnimation extends BaseAnimatableValue {
    public TextKeyframeAnimation(List<Keyframe> list) {
        super(list, 1);
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        return new TextAnimation((List) this.keyframes);
    }
}
