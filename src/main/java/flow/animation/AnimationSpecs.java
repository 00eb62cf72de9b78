/*
 * Shared tween spec: 300 ms duration, no delay, fast-out-slow-in easing.
 */
package flow.animation;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;


public abstract class AnimationSpecs {

    public static final TweenSpec defaultSpec = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());
}
