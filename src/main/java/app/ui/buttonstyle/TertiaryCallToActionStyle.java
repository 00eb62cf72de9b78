/*
 * Builds a PosterStyle from fixed spacing values and the current theme, returning a new one on
 * each call. Theme typography, image colors, badge and call-to-action styles, and local content,
 * surface and accent colors are read through CommonUtils with the given composer between one
 * startReplaceGroup and its endReplaceGroup. Containers are built first, then the image, text,
 * icon, badge and progress styles, and all are passed positionally to the PosterStyle constructor.
 * Its text styles draw on body and label typography, not the heading and title tokens used by the
 * card styles in this package.
 */
package app.ui.buttonstyle;

import app.layout.ArrangementDefaults;
import app.layout.VerticalArrangement;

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

import app.imagestyle.ImageStyle;
import app.icon.IconStyle;
import app.template.IncentivesGapStyle;
import progressstyle.ProgressStyle;
import app.ui.poster.PosterStyle;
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

public final class TertiaryCallToActionStyle extends AbstractHandler
{
    /**
     * Requires a ComposerImpl, or the cast throws ClassCastException. The PosterStyle comes back
     * typed as Object.
     */
    @Override
    public final Object handle(Composer composer) {
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-132273189);
        final ProvidableCompositionLocal localProvider = Composables.current;
        final float horizontalPadding = 8;
        final ArrangementSpec defaultSpec = Arrangement.Default;
        // horizontalPadding (8) takes the first and third positions of the helper, and the box
        // built from it sets no alignment.
        final PaddingValues boxPadding = androidx.compose.foundation.layout.a_2.e(horizontalPadding, 0, horizontalPadding, 0, 10);
        final BoxContainerStyle boxContainerStyle = new BoxContainerStyle(boxPadding, null, 2, null);
        final VerticalArrangement spaceBetween = ArrangementDefaults.spaceBetween;
        BoxAlignment.INSTANCE.getClass();
        final Alignment.Vertical top = AlignmentValues.top;
        final PaddingValues topPadding = androidx.compose.foundation.layout.a_2.e(0, 6, 0, 0, 13);
        // Top row: padding with 6 in the second position, spaceBetween arrangement and top
        // alignment.
        final RowContainerStyle rowContainerStyle = new RowContainerStyle(topPadding, spaceBetween, top);
        // spacing sets both the gap in the next row and the IncentivesGapStyle at the end, so
        // changing it changes both.
        final float spacing = 4;
        final RowContainerStyle rowContainerStyle2 = new RowContainerStyle(null, ArrangementDefaults.spacedBy(spacing), AlignmentValues.centerVertically, 1, null);
        // A box that centers its content.
        final BoxContainerStyle boxContainerStyle2 = new BoxContainerStyle(null, AlignmentValues.center, 1, null);
        // bottomSpacing (8) is used twice in the next row, as the fourth padding argument and as
        // the spacedBy gap.
        final float bottomSpacing = 8;
        final RowContainerStyle rowContainerStyle3 = new RowContainerStyle(androidx.compose.foundation.layout.a_2.e(0, 0, 0, bottomSpacing, 7), ArrangementDefaults.spacedBy(bottomSpacing), AlignmentValues.bottom);
        final ColumnContainerStyle columnContainerStyle = new ColumnContainerStyle(null, null, null, 7, null);
        final ColumnContainerStyle columnContainerStyle2 = new ColumnContainerStyle(null, null, null, 7, null);
        final RowContainerStyle rowContainerStyle4 = new RowContainerStyle(null, ArrangementDefaults.spaceBetween, null, 5, null);
        // The theme's imageColors token is cast to ButtonColors, and any other type there throws
        // ClassCastException.
        final List colors = ((ButtonColors)CommonUtils.getThemeProvider((Composer)composerImpl).tokens().imageColors).colors((Composer)composerImpl);
        final List<ComposeTreatment> listOf = CollectionsKt.listOf(ComposeTreatment.Companion.ofColor(ComposeTreatment.companion, Color.copy(CommonUtils.getLocalProvider((Composer)composerImpl).surface, 0.6f)));
        final ImageStyle imageStyle = new ImageStyle(colors, listOf, null, 0, null, 0.0f, 60, null);
        // Four text styles follow: body regular small and label bold medium with color 0, then two
        // body regular small styles tinted with content at alpha 0.6. All four pass 1 in the third
        // position.
        final TypographyStyle style = CommonUtils.getThemeProvider((Composer)composerImpl).tokens().typography.body.regular.small((Composer)composerImpl);
        final long defaultColor = 0;
        final TornadoTextStyle tornadoTextStyle = new TornadoTextStyle(style, defaultColor, 1, 0, 0, 26, null);
        final TypographyStyle style2 = CommonUtils.getThemeProvider((Composer)composerImpl).tokens().typography.label.bold.medium((Composer)composerImpl);
        final long defaultColor2 = 0;
        final TornadoTextStyle tornadoTextStyle2 = new TornadoTextStyle(style2, defaultColor2, 1, 0, 0, 26, null);
        final long secondaryColor = Color.copy(CommonUtils.getLocalProvider((Composer)composerImpl).content, 0.6f);
        final TypographyStyle style3 = CommonUtils.getThemeProvider((Composer)composerImpl).tokens().typography.body.regular.small((Composer)composerImpl);
        final TornadoTextStyle tornadoTextStyle3 = new TornadoTextStyle(style3, secondaryColor, 1, 0, 0, 24, null);
        // Same value as secondaryColor, taken from a separate read of the local provider.
        final long tertiaryColor = Color.copy(CommonUtils.getLocalProvider((Composer)composerImpl).content, 0.6f);
        final TypographyStyle style4 = CommonUtils.getThemeProvider((Composer)composerImpl).tokens().typography.body.regular.small((Composer)composerImpl);
        final TornadoTextStyle tornadoTextStyle4 = new TornadoTextStyle(style4, tertiaryColor, 1, 0, 0, 24, null);
        // Both icons share size 16: the first is tinted with content at alpha 0.8, and the second
        // is left Color.Unspecified.
        final float iconSize = 16;
        final IconStyle iconStyle = new IconStyle(iconSize, Color.copy(CommonUtils.getLocalProvider((Composer)composerImpl).content, 0.8f), null);
        Color.Companion.getClass();
        final IconStyle iconStyle2 = new IconStyle(iconSize, Color.Unspecified, null);
        // The theme badge style is resolved against this composer, cast, and copied with the same
        // fixed arguments as the other styles here.
        final BadgeStyle badgeStyle = BadgeStyle.copy((BadgeStyle)ColorUtils.<Object>resolve((Object)CommonUtils.getThemeProvider((Composer)composerImpl).components().badges.style((Composer)composerImpl), (Composer)composerImpl, 0, 1), 0L, 0L, 0, 447);
        final long primaryColor = CommonUtils.getLocalProvider((Composer)composerImpl).accent;
        final long secondaryColor2 = Color.copy(CommonUtils.getLocalProvider((Composer)composerImpl).content, 0.3f);
        // Thickness is the literal 2 here, not a named local. accent comes first and content at
        // alpha 0.3 second.
        final ProgressStyle progressStyle = new ProgressStyle(primaryColor, secondaryColor2, 2, 0, 8, null);
        // Only the style for CallToActionKind.Default is used, not the theme's separate default
        // style that the card style also takes.
        final CallToActionStyle callToActionStyle = (CallToActionStyle)ColorUtils.<Object>resolve((Object)CommonUtils.getThemeProvider((Composer)composerImpl).components().callToActions.style(CallToActionKind.Default, (Composer)composerImpl, 0), (Composer)composerImpl, 0, 1);
        final IncentivesGapStyle incentivesGapStyle = new IncentivesGapStyle(spacing, null);
        final DefaultFocusBorder focusBorder = DefaultFocusBorder.INSTANCE;
        final FocusAnimation focusAnimation = FocusAnimation.INSTANCE;
        // These are shared singletons and the shared default shape, the same objects every call.
        final ContainerShape containerShape = ColorKt.defaultShape;
        // Arguments are positional and many share a type, so the order must follow the PosterStyle
        // constructor or styles silently land in the wrong slots.
        final PosterStyle posterStyle = new PosterStyle(boxContainerStyle, rowContainerStyle, rowContainerStyle2, boxContainerStyle2, rowContainerStyle3, columnContainerStyle, columnContainerStyle2, rowContainerStyle4, imageStyle, containerShape, tornadoTextStyle, tornadoTextStyle2, tornadoTextStyle3, tornadoTextStyle4, iconStyle, iconStyle2, badgeStyle, progressStyle, callToActionStyle, incentivesGapStyle, focusBorder, focusAnimation);
        // Closes the group opened at the start, keeping the composer's group stack balanced before
        // the return.
        composerImpl.endReplaceGroup();
        return posterStyle;

    }
}
