/*
 * Keyframed value that builds its animation and reports whether it never changes.
 */
package app.animation4;

import java.util.List;

import animation.KeyframeAnimation;

public interface AnimatableValue {
    KeyframeAnimation createAnimation();

    List getKeyframes();

    boolean isStatic();
}
