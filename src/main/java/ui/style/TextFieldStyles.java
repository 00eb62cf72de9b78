/*
 * Builds a three-size AvatarStyle from the colours the local provider exposes in the current
 * composition, all inside one replace group on the given Composer. Large and small take their
 * colours only from provider values. Medium mixes the fixed Color.background with provider
 * colours.
 */
package ui.style;

import runtime.Composables;

import app.avatar.AvatarStyle;

import layout.ArrangementSpec;


import app.handler.AbstractHandler;

import app.common.CommonUtils;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.graphics.Color;

public final class TextFieldStyles extends AbstractHandler {
    @Override // app.handler.AbstractHandler
    public Object handle(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.startReplaceGroup(-753076779);
        CompositionLocal compositionLocal = Composables.INSTANCE;
        long j = CommonUtils.getLocalProvider(composerImpl).primary;
        long j2 = CommonUtils.getLocalProvider(composerImpl).secondary;
        AvatarStyle.Colors colors = new AvatarStyle.Colors(j, j2, 0L, 4, null);
        ArrangementSpec arrangementSpec = Arrangement.defaultSpec;
        float f = 2;
        AvatarStyle.Large large = new AvatarStyle.Large(colors, null, 98, f, 0.0F, 0.0F, 50, null);
        Color.Companion.getClass();
        long j3 = Color.background;
        long j4 = CommonUtils.getLocalProvider(composerImpl).secondary;
        long j5 = CommonUtils.getLocalProvider(composerImpl).primary;
        // Medium starts from the fixed Color background, not a provider colour.
        AvatarStyle.Colors colors2 = new AvatarStyle.Colors(j3, j4, j5, null);
        AvatarStyle.Medium medium = new AvatarStyle.Medium(colors2, null, 48, f, 0.0F, 0.0F, 50, null);
        long j6 = CommonUtils.getLocalProvider(composerImpl).primary;
        long j7 = CommonUtils.getLocalProvider(composerImpl).tertiary;
        long j8 = CommonUtils.getLocalProvider(composerImpl).tertiary;
        // Small passes tertiary twice, so its second and third colours are always equal.
        AvatarStyle.Small small = new AvatarStyle.Small(new AvatarStyle.Colors(j6, j7, j8, null), null, 16, f, f, 10, 2, null);
        AvatarStyle avatarStyle = new AvatarStyle(large, medium, small);
        composerImpl.endReplaceGroup();
        return avatarStyle;
    }
}
