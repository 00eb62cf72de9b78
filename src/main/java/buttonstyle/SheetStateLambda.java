/*
 * Drives a ripple node in one of two roles chosen by classId. Role 0 reads the current
 * RippleConfiguration. It removes the node's ripple when ripples are disabled, or builds one when
 * they are enabled and none exists. Any other role returns the RippleAlpha a ripple should use.
 * The classId 1 instance is handed to each new ripple as its alpha source, so both roles read the
 * same node and its composition locals.
 */
package buttonstyle;

import kotlin.Unit;


import ripple.AnimationController;
import ripple.ButtonDefaultsHolder;
import ripple.CompatRippleAnimation;
import ripple.LegacyRippleAnimation;
import androidx.compose.material.ripple.RippleAlpha;
import ripple.RippleFeatureFlags;

import scopes.CoroutineBuilders;

import lambdas.NodeLambda;

import app.atom.DefaultLocalHolder;

import app.graphics2.ColorKt;

import app.theme2.ColorStateUtils;
import app.theme2.TornadoColors;

import kotlin.jvm.functions.Function0;

import animation.ProgressIndicatorState;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.graphics.Color;

public final class SheetStateLambda implements Function0 {
    public final int classId;
    public final RippleNode this$0;

    public SheetStateLambda(RippleNode rippleNode, int classId) {
        this.classId = classId;
        this.this$0 = rippleNode;
    }

    @Override
    public final Object invoke() {
        RippleNode rippleNode = this.this$0;
        switch (this.classId) {
            case 0:
                // Ripples switched off: remove the current instance if there is one, otherwise
                // nothing happens.
                if (!((RippleConfiguration) CoroutineBuilders.currentValueOf(rippleNode, SurfaceDefaults.DefaultShapeLocal)).enabled) {
                    AnimationController animationController = rippleNode.rippleInstance;
                    if (animationController != null) {
                        rippleNode.removeRippleInstance(animationController);
                    }
                } else if (rippleNode.rippleInstance == null) {
                    NodeLambda nodeLambda = new NodeLambda(rippleNode, 19);
                    SheetStateLambda sheetStateLambda = new SheetStateLambda(rippleNode, 1);
                    InteractionSource interactionSource = rippleNode.interactionSource;
                    boolean enabled = rippleNode.enabled;
                    float radius = rippleNode.radius;
                    ProgressIndicatorState progressIndicatorState = ButtonDefaultsHolder.defaultState;
                    AnimationController animationController;
                    // The feature flag picks between the two animation types; both get the same
                    // interaction source, enabled flag, radius and callbacks.
                    if (RippleFeatureFlags.compatEnabled) {
                        animationController = new CompatRippleAnimation(interactionSource, enabled, radius, nodeLambda, sheetStateLambda, null);
                    } else {
                        animationController = new LegacyRippleAnimation(interactionSource, enabled, radius, nodeLambda, sheetStateLambda, null);
                    }
                    // The instance is attached to the node first and then kept in rippleInstance,
                    // which the checks above test.
                    rippleNode.addRippleInstance(animationController);
                    rippleNode.rippleInstance = animationController;
                }
                return Unit.INSTANCE;
            default:
                RippleAlpha rippleAlpha = ((RippleConfiguration) CoroutineBuilders.currentValueOf(rippleNode, SurfaceDefaults.DefaultShapeLocal)).rippleAlpha;
                if (rippleAlpha == null) {
                    long color = ((Color) CoroutineBuilders.currentValueOf(rippleNode, DefaultLocalHolder.defaultLocalProvider)).value;
                    if (((TornadoColors) CoroutineBuilders.currentValueOf(rippleNode, ColorStateUtils.localColors)).isLight) {
                        // In a light theme, content luminance above 0.5 picks smallPadding, else
                        // mediumPadding. White content (luminance 1.0) gives pressed alpha 0.24
                        // and black (0.0) gives 0.12. A dark theme always uses largePadding.
                        rippleAlpha = ColorKt.luminance(color) > 0.5 ? SurfaceDefaults.smallPadding : SurfaceDefaults.mediumPadding;
                    } else {
                        rippleAlpha = SurfaceDefaults.largePadding;
                    }
                }
                // Unbounded ripples keep their dragged, hovered and pressed alphas but get a
                // focused alpha of 0, following RippleAlpha's (dragged, focused, hovered, pressed)
                // order.
                if (!rippleNode.bounded) {
                    float pressed = rippleAlpha.pressedAlpha;
                    float dragged = rippleAlpha.draggedAlpha;
                    float hovered = rippleAlpha.hoveredAlpha;
                    rippleAlpha = new RippleAlpha(dragged, 0.0f, hovered, pressed);
                }
                return rippleAlpha;
        }
    }
}
