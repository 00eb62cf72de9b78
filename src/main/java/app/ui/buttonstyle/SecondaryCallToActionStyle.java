/*
 * Assembles a HorizontalCardStyle from fixed spacing values and the current theme, returning a new
 * one on each call. Theme typography, badge and call-to-action styles, along with local content,
 * surface and accent colors, are read through CommonUtils with the given composer inside one
 * replace group. Unlike the card and poster styles in this package, the image gets the empty list
 * instead of theme colors, a stroke comes from StrokeDefaults.stroke(0), there are three icon
 * styles and seven text styles, and only the theme's default call-to-action style is used.
 * Everything is passed positionally to the HorizontalCardStyle constructor at the end.
 */
package app.ui.buttonstyle;

import app.layout.ArrangementDefaults;
import app.layout.HorizontalArrangement;
import app.layout.VerticalArrangement;

import app.runtime.Composables;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import app.textalign.TextDefaults;

import app.spacing.ArrangementSpec;

import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle;

import app.functional.AlignmentValues;
import app.functional.BoxAlignment;

import java.util.List;


import app.compose4.DefaultFocusBorder;
import app.compose4.FocusAnimation;

import app.handler.AbstractHandler;

import app.common.ColorUtils;
import app.common.CommonUtils;

import app.theme3.ComposeTreatment;

import app.imagestyle.ImageStyle;
import app.icon.IconStyle;
import progressstyle.ProgressStyle;
import app.contract.HorizontalCardStyle;
import app.ui.style.BoxContainerStyle;
import app.ui.style.ColumnContainerStyle;
import app.ui.style.RowContainerStyle;
import app.ui.text.TornadoTextStyle;
import factory.api.BadgeStyle;
import typography.TypographyStyle;

import app.shape.StrokeDefaults;
import app.shape.Stroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Color;

public final class SecondaryCallToActionStyle extends AbstractHandler
{
    /**
     * Requires a ComposerImpl, since any other Composer fails the cast with ClassCastException.
     * The result is typed as Object by the handler contract.
     */
    @Override
    public final Object handle(Composer composer) {
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(560874370);
        final ProvidableCompositionLocal localProvider = Composables.current;
        final HorizontalArrangement defaultArrangement = ArrangementDefaults.start;
        final ArrangementSpec defaultSpec = Arrangement.Default;
        final ColumnContainerStyle columnContainerStyle = new ColumnContainerStyle(null, null, ArrangementDefaults.spacedBy(4), 3, null);
        // This row has an 18-unit spacedBy gap, the widest gap in this style, while the column
        // above uses 4.
        final RowContainerStyle rowContainerStyle = new RowContainerStyle(null, ArrangementDefaults.spacedBy(18), null, 5, null);
        // Only the fourth argument is nonzero (4). This padding belongs to the second column.
        final PaddingValues bottomPadding = androidx.compose.foundation.layout.a_2.e(0.0f, 0.0f, 0.0f, 4, 7);
        final ColumnContainerStyle columnContainerStyle2 = new ColumnContainerStyle(bottomPadding, null, null, 6, null);
        // A different helper on the same class, taking 6, 4, 6, 6 in that order. The box below
        // wraps the result and gives no alignment.
        final PaddingValues boxPadding = androidx.compose.foundation.layout.a_2.d(6, 4, 6, 6);
        // Used only by the ProgressStyle below, unlike PrimaryCallToActionStyle, where the same
        // value is also a constructor argument of its own.
        final float progressThickness = 2;
        final BoxContainerStyle boxContainerStyle = new BoxContainerStyle(boxPadding, null, 2, null);
        BoxAlignment.INSTANCE.getClass();
        final Alignment.Vertical centerVertically = AlignmentValues.centerVertically;
        final RowContainerStyle rowContainerStyle2 = new RowContainerStyle(null, ArrangementDefaults.spacedBy(2), centerVertically, 1, null);
        // One center arrangement object serves two columns: the plain centered column and the
        // column that also centers its children horizontally.
        final VerticalArrangement centerArrangement = ArrangementDefaults.center;
        final ColumnContainerStyle columnContainerStyle3 = new ColumnContainerStyle(null, null, centerArrangement, 3, null);
        // Two more rows follow: one spreads its children with spaceBetween and aligns them to the
        // top, the other pushes them to the end and aligns them to the bottom.
        final RowContainerStyle rowContainerStyle3 = new RowContainerStyle(null, ArrangementDefaults.spaceBetween, AlignmentValues.top, 1, null);
        final ColumnContainerStyle columnContainerStyle4 = new ColumnContainerStyle(null, AlignmentValues.centerHorizontally, centerArrangement, 1, null);
        final RowContainerStyle rowContainerStyle4 = new RowContainerStyle(null, ArrangementDefaults.end, AlignmentValues.bottom, 1, null);
        // The treatment list holds the surface color at alpha 0.6, the same as in the card and
        // poster styles.
        final List<ComposeTreatment> listOf = CollectionsKt.listOf(ComposeTreatment.Companion.ofColor(ComposeTreatment.companion, Color.copy(CommonUtils.getLocalProvider((Composer)composerImpl).surface, 0.6f)));
        final EmptyList emptyList = EmptyList.INSTANCE;
        // Passes the shared Kotlin empty list where the card and poster styles pass the theme's
        // image colors.
        final ImageStyle imageStyle = new ImageStyle((List)emptyList, listOf, null, 0, null, 0.0f, 60, null);
        final Stroke stroke = StrokeDefaults.stroke(0);
        // The theme badge style is resolved against this composer and copied with the same fixed
        // arguments used by the other styles in this package.
        final BadgeStyle badgeStyle = BadgeStyle.copy((BadgeStyle)ColorUtils.<Object>resolve((Object)CommonUtils.getThemeProvider((Composer)composerImpl).components().badges.style((Composer)composerImpl), (Composer)composerImpl, 0, 1), 0L, 0L, 0, 447);
        final IconStyle iconStyle = new IconStyle(16, Color.copy(CommonUtils.getLocalProvider((Composer)composerImpl).content, 0.8f), null);
        Color.Companion.getClass();
        final IconStyle iconStyle2 = new IconStyle(16, Color.Unspecified, null);
        // This third icon is larger, at 47, than the two 16-size icons above, and it is left
        // Color.Unspecified.
        final IconStyle iconStyle3 = new IconStyle(47, Color.Unspecified, null);
        // First text style: a regular small title with color 0, aligned with
        // TextDefaults.DefaultAlign. It is the only text style here given an alignment other than
        // 0 in that position.
        final TypographyStyle style = CommonUtils.getThemeProvider((Composer)composerImpl).tokens().typography.title.regular.small((Composer)composerImpl);
        TextDefaults.INSTANCE.getClass();
        final int defaultAlign = TextDefaults.DefaultAlign;
        final TornadoTextStyle tornadoTextStyle = new TornadoTextStyle(style, 0, 1, defaultAlign, 0, 18, null);
        final long secondaryColor = Color.copy(CommonUtils.getLocalProvider((Composer)composerImpl).content, 0.3f);
        final long primaryColor = CommonUtils.getLocalProvider((Composer)composerImpl).accent;
        // accent comes first, content at alpha 0.3 second, with thickness 2.
        final ProgressStyle progressStyle = new ProgressStyle(primaryColor, secondaryColor, progressThickness, 0, 8, null);
        // Only this second text style uses a bold medium heading; the other title-based styles
        // here use regular small titles.
        final TypographyStyle style2 = CommonUtils.getThemeProvider((Composer)composerImpl).tokens().typography.heading.bold.medium((Composer)composerImpl);
        final long defaultColor = 0;
        final TornadoTextStyle tornadoTextStyle2 = new TornadoTextStyle(style2, defaultColor, 1, 0, 0, 26, null);
        final TypographyStyle style3 = CommonUtils.getThemeProvider((Composer)composerImpl).tokens().typography.title.regular.small((Composer)composerImpl);
        final long defaultColor2 = 0;
        final TornadoTextStyle tornadoTextStyle3 = new TornadoTextStyle(style3, defaultColor2, 1, 0, 0, 26, null);
        // tertiaryColor and quaternaryColor are both content at alpha 0.6, read separately, so
        // they match as long as the local provider does not change between the reads.
        final long tertiaryColor = Color.copy(CommonUtils.getLocalProvider((Composer)composerImpl).content, 0.6f);
        final TypographyStyle style4 = CommonUtils.getThemeProvider((Composer)composerImpl).tokens().typography.title.regular.small((Composer)composerImpl);
        final TornadoTextStyle tornadoTextStyle4 = new TornadoTextStyle(style4, tertiaryColor, 1, 0, 0, 24, null);
        final long quaternaryColor = Color.copy(CommonUtils.getLocalProvider((Composer)composerImpl).content, 0.6f);
        final TypographyStyle style5 = CommonUtils.getThemeProvider((Composer)composerImpl).tokens().typography.title.regular.small((Composer)composerImpl);
        final TornadoTextStyle tornadoTextStyle5 = new TornadoTextStyle(style5, quaternaryColor, 1, 0, 0, 24, null);
        final TypographyStyle style6 = CommonUtils.getThemeProvider((Composer)composerImpl).tokens().typography.title.regular.small((Composer)composerImpl);
        final long defaultColor3 = 0;
        // Passes 3 where the other title styles pass 1, which is its only difference in arguments
        // from tornadoTextStyle3.
        final TornadoTextStyle tornadoTextStyle6 = new TornadoTextStyle(style6, defaultColor3, 3, 0, 0, 26, null);
        // A single call-to-action style, the theme's default, is resolved and cast. No
        // kind-specific lookup is made here.
        final CallToActionStyle callToActionStyle = (CallToActionStyle)ColorUtils.<Object>resolve((Object)CommonUtils.getThemeProvider((Composer)composerImpl).components().callToActions.defaultStyle((Composer)composerImpl), (Composer)composerImpl, 0, 1);
        // The last text style is a regular small label, with Color.Unspecified passed explicitly
        // instead of 0.
        final TypographyStyle style7 = CommonUtils.getThemeProvider((Composer)composerImpl).tokens().typography.label.regular.small((Composer)composerImpl);
        final long gapColor = Color.Unspecified;
        final TornadoTextStyle tornadoTextStyle7 = new TornadoTextStyle(style7, gapColor, 0, 0, 0, 28, null);
        final DefaultFocusBorder focusBorder = DefaultFocusBorder.INSTANCE;
        final FocusAnimation focusAnimation = FocusAnimation.INSTANCE;
        // This is a positional constructor call in which several arguments share a type. The order
        // must track the HorizontalCardStyle constructor exactly, or styles land in the wrong
        // slots without any compile error.
        final HorizontalCardStyle horizontalCardStyle = new HorizontalCardStyle(columnContainerStyle, rowContainerStyle, columnContainerStyle2, boxContainerStyle, rowContainerStyle2, columnContainerStyle3, rowContainerStyle3, columnContainerStyle4, rowContainerStyle4, imageStyle, stroke, badgeStyle, iconStyle, iconStyle2, iconStyle3, tornadoTextStyle, progressStyle, tornadoTextStyle2, tornadoTextStyle3, tornadoTextStyle4, tornadoTextStyle5, tornadoTextStyle6, callToActionStyle, tornadoTextStyle7, focusBorder, focusAnimation);
        // Closes the replace group opened at the start, and no early return may skip it.
        composerImpl.endReplaceGroup();
        return horizontalCardStyle;

    }
}
