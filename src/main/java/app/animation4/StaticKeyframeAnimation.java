/*
 * Holds scale keyframes for a ScaleAnimation. The ScaleValue constructor wraps one value in an
 * immutable single-element list, which describes a scale that never changes. The list constructor
 * takes a full keyframe list.
 */
package app.animation4;

import java.util.Collections;
import java.util.List;

import animatable.BaseAnimatableValue;
import animation.KeyframeAnimation;
import animation.ScaleAnimation;
import value.Keyframe;
import value.ScaleValue;

public class StaticKeyframeAnimation extends BaseAnimatableValue {
    public StaticKeyframeAnimation(ScaleValue scaleValue) {
        super(Collections.singletonList(new Keyframe(scaleValue)), 1);
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        return new ScaleAnimation((List) this.keyframes);
    }

    public StaticKeyframeAnimation(List<Keyframe> list) {
        super(list, 1);
    }
}
