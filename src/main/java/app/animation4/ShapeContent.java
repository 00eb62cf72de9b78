/*
 * Bundles the animated properties of one shape item: path, position, anchor point, opacity,
 * rotation, inner and outer radius, and start and end opacity. Each property is kept as its own
 * keyframe holder. The no-argument constructor leaves every property null, so callers must
 * null-check before calling createAnimation on any of them.
 */
package app.animation4;

import app.animation2.Composition;
import app.animation2.ExpandableAdapter;
import content.Content;
import layer.Layer;
import model.ContentModel;

public class ShapeContent implements ContentModel {
    public final StaticKeyframeAnimation anchorPoint;
    public final OpacityKeyframeAnimation endOpacity;
    public final OpacityKeyframeAnimation innerRadius;
    /**
     * This is the only mutable field and starts false. Neither constructor sets it.
     */
    public boolean hidden = false;
    public final OpacityKeyframeAnimation opacity;
    public final RotationKeyframeAnimation rotation;
    public final OpacityKeyframeAnimation outerRadius;
    public final OpacityKeyframeAnimation startOpacity;
    public final KeyframeAnimatableValue pathValue;
    /**
     * Typed as the interface so it can hold either a keyframe list or a split x/y pair. For the
     * split pair, getKeyframes throws.
     */
    public final AnimatableValue positionValue;

    public ShapeContent() {
        this(null, null, null, null, null, null, null, null, null);
    }

    @Override // model.ContentModel
    public final Content toContent(ExpandableAdapter drawable, Composition layer, Layer iconRequest) {
        return null;
    }

    public ShapeContent(KeyframeAnimatableValue pathValue, AnimatableValue positionValue, StaticKeyframeAnimation anchorPoint, OpacityKeyframeAnimation opacity, RotationKeyframeAnimation rotation, OpacityKeyframeAnimation innerRadius, OpacityKeyframeAnimation outerRadius, OpacityKeyframeAnimation startOpacity, OpacityKeyframeAnimation endOpacity) {
        this.pathValue = pathValue;
        this.positionValue = positionValue;
        this.anchorPoint = anchorPoint;
        this.opacity = opacity;
        this.rotation = rotation;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }
}
