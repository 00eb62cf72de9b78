/*
 * Composable Function2 body with three kinds. Kind 0 repeats BasicButtonKt.Icon with a captured
 * button style, icon, tint flag and color. Kind 1 draws a DrawableIcon that is padded and sized by
 * a call-to-action icon style. Any other kind repeats IconRenderer.render on a captured drawable
 * and modifier. Kind 0 and the default kind come from the general constructor, whose last int
 * picks the kind, and kind 1 has its own constructor.
 */
package app.basicbutton;

import kotlin.Unit;

import runtime.Composables;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import app.callaction.CallToActionIconStyle;
import app.atom.DrawableIcons;
import app.atom.IconRenderer;

import drawables.AnimatedDrawable;


import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class IconDrawableLambda implements Function2 {
    public final int kind;
    /**
     * For kind 0, $tint holds a ButtonStyle and $modifier an IconItem; for kind 1 they hold a
     * CallToActionIconStyle and a DrawableIcon.
     */
    public final Object $modifier;
    public final Object $tint;
    public final boolean $useTint;
    /**
     * Passed on as the tint color in every kind.
     */
    public final long tintColor;

    public IconDrawableLambda(CallToActionIconStyle callToActionIconStyle, DrawableIcon drawableIcon, boolean z, long j) {
        this.kind = 1;
        this.$tint = callToActionIconStyle;
        this.$modifier = drawableIcon;
        this.$useTint = z;
        this.tintColor = j;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                BasicButtonKt.Icon((ButtonStyle) this.$tint, this.$useTint, (IconItem) this.$modifier, this.tintColor, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                CallToActionIconStyle callToActionIconStyle = (CallToActionIconStyle) this.$tint;
                DrawableIcon drawableIcon = (DrawableIcon) this.$modifier;
                Composer composer2 = (Composer) obj;
                // When the low two changed bits equal 2, nothing changed, so a skipping composer
                // jumps to the group end.
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer2;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                CompositionLocal compositionLocal = Composables.LocalProvider;
                Modifier.Companion composeModifierCompanion = Modifier.Companion;
                // Both the style's padding and its icon size go into the icon modifier.
                Modifier iconModifier = androidx.compose.foundation.layout.d_2.i(PaddingKt.padding(composeModifierCompanion, callToActionIconStyle.paddingValues), callToActionIconStyle.iconSize);
                Drawable drawable = drawableIcon.drawable;
                long tint = this.tintColor;
                // State-list and animated drawables go to IconRenderer with the tint flag, and
                // every other drawable goes to DrawableIcons.drawableIcon without it. The distinct
                // group keys keep each branch's slots apart when the drawable type changes.
                if (!(drawable instanceof StateListDrawable) && !(drawable instanceof AnimatedDrawable)) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    composerImpl3.startReplaceableGroup(-1110513961);
                    DrawableIcons.drawableIcon(drawableIcon.drawable, null, iconModifier, false, tint, composerImpl3, 48, 40);
                    composerImpl3.endReplaceableGroup(false);
                } else {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    composerImpl2.startReplaceableGroup(-1110739734);
                    IconRenderer.render(drawableIcon.drawable, this.$useTint, iconModifier, tint, composerImpl2, 0);
                    composerImpl2.endReplaceableGroup(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) obj;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // For the default kind, $tint must hold a Drawable and $modifier a
                // Modifier.
                IconRenderer.render((Drawable) this.$tint, this.$useTint, (Modifier) this.$modifier, this.tintColor, composer3, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The last int sets the kind: 0 repeats Icon, and any value other than 0 or 1 repeats
     * IconRenderer.render.
     */
    public IconDrawableLambda(Object composeModifier, boolean z, Object drawableIcon, long j, int i, int i2) {
        this.kind = i2;
        this.$tint = composeModifier;
        this.$useTint = z;
        this.$modifier = drawableIcon;
        this.tintColor = j;
    }
}
