/*
 * Animates a two-dimensional value from two separate scalar keyframe sets, one for x and one for
 * y, and joins their animations into one SplitDimensionAnimation.
 */
package app.animation4;

import java.util.List;

import animation.KeyframeAnimation;
import animation.SplitDimensionAnimation;

public class SplitDimensionAnimatableValue implements AnimatableValue {
    public final OpacityKeyframeAnimation xValue;
    public final OpacityKeyframeAnimation yValue;

    public SplitDimensionAnimatableValue(OpacityKeyframeAnimation xValue, OpacityKeyframeAnimation yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override // app.animation4.AnimatableValue
    public final KeyframeAnimation createAnimation() {
        // Each call builds fresh x and y animations. Both fields must be non-null or this throws
        // NullPointerException.
        return new SplitDimensionAnimation(this.xValue.createAnimation(), this.yValue.createAnimation());
    }

    @Override // app.animation4.AnimatableValue
    public final List getKeyframes() {
        // There is no single keyframe list to return, so callers holding an AnimatableValue must
        // check the type or use createAnimation.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override // app.animation4.AnimatableValue
    public final boolean isStatic() {
        // One moving axis makes the whole value animated.
        return this.xValue.isStatic() && this.yValue.isStatic();
    }
}
