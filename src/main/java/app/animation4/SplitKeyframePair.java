/*
 * Carries two sets of per-axis keyframe holders side by side: size-typed x and y keyframes, and
 * scalar x and y values. It has no behaviour of its own.
 */
package app.animation4;

public class SplitKeyframePair {
    public final SizeKeyframeAnimation xKeyframes;
    public final SizeKeyframeAnimation yKeyframes;
    public final OpacityKeyframeAnimation xValue;
    public final OpacityKeyframeAnimation yValue;

    public SplitKeyframePair(SizeKeyframeAnimation xKeyframes, SizeKeyframeAnimation yKeyframes, OpacityKeyframeAnimation xValue, OpacityKeyframeAnimation yValue) {
        this.xKeyframes = xKeyframes;
        this.yKeyframes = yKeyframes;
        this.xValue = xValue;
        this.yValue = yValue;
    }
}
