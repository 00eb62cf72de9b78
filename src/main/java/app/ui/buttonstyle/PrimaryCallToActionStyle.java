/*
 * Builds the full set of sub-styles for a CardStyle from the current theme and returns it. Each
 * call reads theme tokens, component styles and local colors through CommonUtils with the composer
 * it is given, so the result follows whatever theme is in effect at that point in composition.
 * Layout containers come first, then the image, text, icon, badge, progress and call-to-action
 * styles, and all of them go positionally into one CardStyle constructor. Every read happens
 * between startReplaceGroup and endReplaceGroup, so the composer records them as one group.
 */
package app.ui.buttonstyle;

import app.layout.ArrangementDefaults;
import app.layout.HorizontalArrangement;

import app.runtime.Composables;

import kotlin.collections.CollectionsKt;

import app.spacing.ArrangementSpec;

import app.callaction.CallToActionKind;

import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle;

import app.functional.AlignmentValues;
import app.functional.BoxAlignment;

import java.util.List;

import app.graphics2.ColorKt;
import app.graphics2.ContainerShape;

import app.compose4.DefaultFocusBorder;
import app.compose4.FocusAnimation;

import app.handler.AbstractHandler;

import app.common.ColorUtils;
import app.common.CommonUtils;

import app.theme3.ButtonColors;
import app.theme3.ComposeTreatment;

import app.theme2.TornadoColors;

import app.imagestyle.ImageStyle;
import app.icon.IconStyle;
import app.template.IncentivesGapStyle;
import progressstyle.ProgressStyle;
import app.ui.card.CardStyle;
import app.ui.style.BoxContainerStyle;
import app.ui.style.ColumnContainerStyle;
import app.ui.style.RowContainerStyle;
import app.ui.text.TornadoTextStyle;
import factory.api.BadgeStyle;
import typography.TypographyStyle;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Color;

public final class PrimaryCallToActionStyle extends AbstractHandler
{
    /**
     * Returns a new CardStyle on every call, typed as Object by the handler contract, so callers
     * must cast it. The composer must be a ComposerImpl, or the cast below throws
     * ClassCastException.
     */
    @Override
    public final Object handle(Composer composer) {
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-1252060802);
        final ProvidableCompositionLocal localProvider = Composables.current;
        final HorizontalArrangement defaultArrangement = ArrangementDefaults.start;
        final ArrangementSpec defaultSpec = Arrangement.Default;
        final ColumnContainerStyle columnContainerStyle = new ColumnContainerStyle(null, null, ArrangementDefaults.spacedBy(4), 3, null);
        BoxAlignment.INSTANCE.getClass();
        final Alignment center = AlignmentValues.center;
        final float horizontalPadding = 8;
        // horizontalPadding (8) goes in the first and third argument positions and 0 in the second
        // and fourth. The resulting PaddingValues, together with a center alignment, forms the box
        // style below.
        final PaddingValues boxPadding = androidx.compose.foundation.layout.a_2.e(horizontalPadding, 0, horizontalPadding, 0, 10);
        final BoxContainerStyle boxContainerStyle = new BoxContainerStyle(boxPadding, center);
        final HorizontalArrangement startArrangement = ArrangementDefaults.start;
        final RowContainerStyle rowContainerStyle = new RowContainerStyle(null, startArrangement, AlignmentValues.bottom, 1, null);
        final float topPadding = 6;
        // Same helper, with topPadding (6) in the second position only. This row aligns its
        // children to the top, the row above aligns them to the bottom, and rowContainerStyle3
        // pushes its content to the end, centered vertically.
        final PaddingValues rowPadding = androidx.compose.foundation.layout.a_2.e(0, topPadding, 0, 0, 13);
        final RowContainerStyle rowContainerStyle2 = new RowContainerStyle(rowPadding, startArrangement, AlignmentValues.top);
        final RowContainerStyle rowContainerStyle3 = new RowContainerStyle(null, ArrangementDefaults.end, AlignmentValues.centerVertically, 1, null);
        final ColumnContainerStyle columnContainerStyle2 = new ColumnContainerStyle(null, null, null, 7, null);
        final ColumnContainerStyle columnContainerStyle3 = new ColumnContainerStyle(null, null, null, 7, null);
        final RowContainerStyle rowContainerStyle4 = new RowContainerStyle(null, ArrangementDefaults.spaceBetween, null, 5, null);
        final BoxContainerStyle boxContainerStyle2 = new BoxContainerStyle(null, null, 3, null);
        // Image colors come from the theme's imageColors token cast to ButtonColors. A theme that
        // supplies another type there throws ClassCastException here.
        final List colors = ((ButtonColors)CommonUtils.getThemeProvider((Composer)composerImpl).tokens().imageColors).colors((Composer)composerImpl);
        final ComposeTreatment.Companion companion = ComposeTreatment.companion;
        final TornadoColors themeColors = CommonUtils.getLocalProvider((Composer)composerImpl);
        // progressThickness feeds both the ProgressStyle and a separate CardStyle argument, so
        // changing it changes both at once.
        final float progressThickness = 2;
        // A single treatment, the theme surface color at alpha 0.6, forms the treatment list
        // handed to ImageStyle alongside the theme colors.
        final List<ComposeTreatment> listOf = CollectionsKt.listOf(ComposeTreatment.Companion.ofColor(companion, Color.copy(themeColors.surface, 0.6f)));
        final ImageStyle imageStyle = new ImageStyle(colors, listOf, null, 0, null, 0.0f, 60, null);
        // Four text styles follow: bold small and bold medium headings with color 0L, then two
        // regular small headings tinted with content at alpha 0.6. The first and third pass 2
        // where the second and fourth pass 1.
        final TypographyStyle style = CommonUtils.getThemeProvider((Composer)composerImpl).tokens().typography.heading.bold.small((Composer)composerImpl);
        final TornadoTextStyle tornadoTextStyle = new TornadoTextStyle(style, 0L, 2, 0, 0, 26, null);
        final TypographyStyle style2 = CommonUtils.getThemeProvider((Composer)composerImpl).tokens().typography.heading.bold.medium((Composer)composerImpl);
        final TornadoTextStyle tornadoTextStyle2 = new TornadoTextStyle(style2, 0L, 1, 0, 0, 26, null);
        // tertiaryColor and quaternaryColor are computed the same way, each from its own read of
        // the local provider, so they are equal as long as the provider does not change.
        final long tertiaryColor = Color.copy(CommonUtils.getLocalProvider((Composer)composerImpl).content, 0.6f);
        final TypographyStyle style3 = CommonUtils.getThemeProvider((Composer)composerImpl).tokens().typography.heading.regular.small((Composer)composerImpl);
        final TornadoTextStyle tornadoTextStyle3 = new TornadoTextStyle(style3, tertiaryColor, 2, 0, 0, 24, null);
        final long quaternaryColor = Color.copy(CommonUtils.getLocalProvider((Composer)composerImpl).content, 0.6f);
        final TypographyStyle style4 = CommonUtils.getThemeProvider((Composer)composerImpl).tokens().typography.heading.regular.small((Composer)composerImpl);
        final TornadoTextStyle tornadoTextStyle4 = new TornadoTextStyle(style4, quaternaryColor, 1, 0, 0, 24, null);
        // Shared by both icon styles. The first is tinted with content at 0.8f, and the second
        // stays Color.Unspecified.
        final float iconSize = 16;
        final IconStyle iconStyle = new IconStyle(iconSize, Color.copy(CommonUtils.getLocalProvider((Composer)composerImpl).content, 0.8f), null);
        Color.Companion.getClass();
        final IconStyle iconStyle2 = new IconStyle(iconSize, Color.Unspecified, null);
        // The theme badge style is resolved against this composer, cast to BadgeStyle and then
        // copied with fixed arguments.
        final BadgeStyle badgeStyle = BadgeStyle.copy((BadgeStyle)ColorUtils.<Object>resolve((Object)CommonUtils.getThemeProvider((Composer)composerImpl).components().badges.style((Composer)composerImpl), (Composer)composerImpl, 0, 1), 0L, 0L, 0, 447);
        final long secondaryColor3 = Color.copy(CommonUtils.getLocalProvider((Composer)composerImpl).content, 0.3f);
        final long primaryColor2 = CommonUtils.getLocalProvider((Composer)composerImpl).accent;
        // accent comes first and content at alpha 0.3 second, with the shared thickness of 2.
        final ProgressStyle progressStyle = new ProgressStyle(primaryColor2, secondaryColor3, progressThickness, 0, 8, null);
        // There are two call-to-action styles: the theme's default style and the style looked up
        // for CallToActionKind.Default. Each is passed through ColorUtils.resolve and cast, and
        // they go into CardStyle as separate arguments.
        final CallToActionStyle callToActionStyle = (CallToActionStyle)ColorUtils.<Object>resolve((Object)CommonUtils.getThemeProvider((Composer)composerImpl).components().callToActions.defaultStyle((Composer)composerImpl), (Composer)composerImpl, 0, 1);
        final CallToActionStyle callToActionStyle2 = (CallToActionStyle)ColorUtils.<Object>resolve((Object)CommonUtils.getThemeProvider((Composer)composerImpl).components().callToActions.style(CallToActionKind.Default, (Composer)composerImpl, 0), (Composer)composerImpl, 0, 1);
        final IncentivesGapStyle incentivesGapStyle = new IncentivesGapStyle(4, null);
        // These are shared singletons and a shared default shape, so every CardStyle built here
        // refers to the same objects.
        final DefaultFocusBorder focusBorder = DefaultFocusBorder.INSTANCE;
        final FocusAnimation focusAnimation = FocusAnimation.INSTANCE;
        final ContainerShape containerShape = ColorKt.defaultShape;
        // Arguments are positional and many share a type (row, column, box, text, icon and
        // call-to-action styles). Swapping two of the same type still compiles but moves a style
        // into the wrong slot, so keep this order in step with the CardStyle constructor.
        final CardStyle cardStyle = new CardStyle(columnContainerStyle, boxContainerStyle, rowContainerStyle, rowContainerStyle2, rowContainerStyle3, columnContainerStyle2, columnContainerStyle3, rowContainerStyle4, boxContainerStyle2, imageStyle, containerShape, tornadoTextStyle, tornadoTextStyle2, tornadoTextStyle3, tornadoTextStyle4, progressThickness, iconStyle, iconStyle2, badgeStyle, progressStyle, callToActionStyle, callToActionStyle2, incentivesGapStyle, focusBorder, focusAnimation, null);
        // Closes the group opened at the start. Returning before this line would leave the
        // composer's group stack unbalanced.
        composerImpl.endReplaceGroup();
        return cardStyle;

    }
}
