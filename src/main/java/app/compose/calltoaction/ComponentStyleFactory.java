/*
 * Builds, inside a Compose composition, either a themed style object or a small Integer, depending
 * on an int chosen once at construction. handle switches on that int and, in most style branches,
 * reads colors and typography tokens from composition locals, either directly through
 * ColorStateUtils.localColors and ThemeKey.LocalTheme or through the CommonUtils helpers. It
 * resolves shared button and transition styles with ColorUtils.resolveStyle and combines them with
 * fixed dimensions in the constructor of the chosen style type. Every branch wraps its work in a
 * replace group, and nothing in the class changes after construction, so repeated calls with the
 * same theme build equal results.
 */
package app.compose.calltoaction;

import androidx.compose.ui.Alignment;
import D0.b0_2;
import D0.p_2;

import E.h_2;
import E.o0_2;



import kotlin.collections.EmptyList;

import androidx.compose.ui.unit.TextUnitKt;

import Z0.v_2;

import factory.api.BadgeStyle;
import app.ui.bigbutton.BigButtonStyle;
import app.button.BasicButtonBorderStroke;
import bottomsheet.BottomSheetStyle;
import app.basicbutton.ButtonStyle;
import app.card.BorderedCardStyle;
import app.chip.ChipStyle;
import app.common.ColorUtils;
import app.common.CommonUtils;
import app.compose.ComposableProvider;
import app.ui.style.BoxContainerStyle;
import app.ui.style.ColumnContainerStyle;
import app.ui.style.RowContainerStyle;
import syravo.style.SyravoInfoStyle;
import app.ui.buttonstyle.SecondaryCallToActionStyle;
import app.compose4.FocusBorder;
import app.compose4.FocusScale;
import app.header.VerticalHeaderStyle;
import mimerel.MimeRelStyle;
import app.icon.IconStyle;
import app.imagestyle.ImageStyle;
import app.template.IncentivesGapStyle;
import app.jumbotron.CallToActionCardStyle;
import app.calltoaction.JumbotronSquareOverlayStyle;
import ui.parentalcontrol.ParentalControlInfoStyle;
import app.pictureinpicture.PictureInPictureItem;
import progressstyle.ProgressStyle;
import app.sheet.SheetDialogStyle;
import app.glass.PrivaNiaStyle;
import app.ui.square.SquareStyle;
import app.ui.text.TornadoTextStyle;
import app.theme4.ThemeContainer;
import app.theme2.ColorStateUtils;
import app.theme2.TornadoColors;
import app.theme.ThemeKey;
import app.theme3.ButtonColors;
import app.transition.TransitionAction;
import app.callaction.TransitionFactory;
import app.transition.TransitionTarget;
import app.text.style.TextStyleSpec;

import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle;
import com.obnomex.tornado.compose.organism.jumbotronsquare.JumbotronOrientation;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.graphics.Shape;

/**
 * Builds a component style from the current theme; the selector picks which style is built.
 */
public final class ComponentStyleFactory extends ComposableProvider {

	/**
	 * Chosen once and final, so every call to handle on an instance takes the same branch. Values
	 * 0 to 13 give style objects, 14 to 28 give Integers, and any value outside 0 to 28 reaches
	 * the default branch.
	 */
	public final int selector;

	/**
	 * Accepts any int without checking. A selector of 29 or -1 is legal and yields the default
	 * branch's value of 8.
	 */
	public ComponentStyleFactory(int selector) {
		this.selector = selector;
	}

	/**
	 * Returns a style object for selectors 0 through 13 and a boxed Integer for 14 through 28 and
	 * every other value, so callers must cast the result according to the selector this instance
	 * was built with. The composer must be an ComposerImpl; otherwise the cast at the top of each case
	 * throws ClassCastException.
	 */
	@Override
	public final Object handle(Composer __composer) {
		// Passed to secondaryStyle only in cases 11 and 12. Case 7 passes
		// TransitionAction.INSTANCE to the same kind of call instead.
		TransitionTarget target = TransitionTarget.INSTANCE;
		// Every branch opens with composer.Z using its own constant and calls composer.endReplaceGroup()
		// once for each Z before it returns. Cases 8 and 12 nest a second pair. Keep any new
		// branch or early return balanced the same way.
		switch (this.selector) {
            // Hands the whole build to CallToActionStyleFactory.buildSecondaryStyle with the same
            // composer, so any groups that call records are nested inside this branch's replace
            // group.
            case 0: {
                ComposerImpl composer = (ComposerImpl) __composer;
                // The group key is a fixed constant for this branch. Compose uses it to match this
                // group across recompositions, so editing the constant changes that matching.
                composer.startReplaceGroup(-1024164899);
                boolean localProvider = ComposerKt.isTraceInProgress();
                CallToActionStyle style = CallToActionStyleFactory.buildSecondaryStyle(composer);
                composer.endReplaceGroup();
                return style;
            }
            // Reads every color straight from the localColors composition local rather than
            // through CommonUtils.getLocalProvider, which cases 2, 3 and 6 use.
            case 1: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(1718176862);
                boolean localProvider = ComposerKt.isTraceInProgress();
                ProvidableCompositionLocal colorsLocal = ColorStateUtils.localColors;
                // primary is read twice, so the second and fourth constructor arguments get the
                // same color. tertiaryAlpha applies the 0.6F factor to tertiary through Color.b.
                long primary = ((TornadoColors) composer.consume(colorsLocal)).primary;
                long primary2 = ((TornadoColors) composer.consume(colorsLocal)).primary;
                long tertiaryAlpha = Color.b(((TornadoColors) composer.consume(colorsLocal)).tertiary, 0.6F);
                Dp.Companion spec = Dp.Companion;
                // sizeLarge (12) fills the 10th and 11th MimeRelStyle arguments, and sizeSmall (4)
                // fills the 8th, 12th and 14th. Changing either local moves all of its positions
                // together.
                float sizeLarge = 12;
                float sizeSmall = 4;
                // The 8th through 19th arguments mix the two locals with literal ints. Keep the
                // argument order intact, because neighbouring positions share the same types.
                MimeRelStyle style = new MimeRelStyle(false, primary, "|", primary2, tertiaryAlpha, null, null, sizeSmall, 116, sizeLarge, sizeLarge, sizeSmall, 92, sizeSmall, 2, 24, 2, 1, 0,
                        null, 524288, null);
                composer.endReplaceGroup();
                return style;
            }
            // Chip style whose first color is primary and second is tertiary at 0.3 alpha. Its
            // text colors come from ColorStateUtils.resolveColor applied to tertiary, not from
            // tertiary itself as in case 3.
            case 2: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(1118571423);
                boolean localProvider = ComposerKt.isTraceInProgress();
                long primary = CommonUtils.getLocalProvider(composer).primary;
                long alpha = Color.b(CommonUtils.getLocalProvider(composer).tertiary, 0.3F);
                // resolveColor is called three separate times on the same tertiary input: for
                // textStyleA, for the standalone fourth ChipStyle argument, and for textStyleB.
                // Each call reads the providers again rather than reusing one result.
                long onColor = ColorStateUtils.resolveColor(CommonUtils.getLocalProvider(composer).tertiary, composer);
                TextStyleSpec textA = CommonUtils.getThemeProvider(composer).tokens().typography.body.small.bold(composer);
                // Small bold body text with a trailing 24. Case 4 builds the same pair with 26 and
                // a color of 0L instead.
                TornadoTextStyle textStyleA = new TornadoTextStyle(textA, onColor, 1, 0, 0, 24, null);
                long onColor2 = ColorStateUtils.resolveColor(CommonUtils.getLocalProvider(composer).tertiary, composer);
                long onColor3 = ColorStateUtils.resolveColor(CommonUtils.getLocalProvider(composer).tertiary, composer);
                TextStyleSpec textB = CommonUtils.getThemeProvider(composer).tokens().typography.body.large.bold(composer);
                TornadoTextStyle textStyleB = new TornadoTextStyle(textB, onColor3, 1, 0, 0, 24, null);
                float sizeLarge = 32;
                Dp.Companion spec = Dp.Companion;
                float sizeSmall;
                // Java evaluates arguments left to right, so the inline assignment sizeSmall = 8
                // runs before the next argument reads sizeSmall. Both the 8th and 9th arguments
                // therefore get 8. The 7th and 10th get sizeLarge (32), and the 11th is a separate
                // literal 32.
                ChipStyle style = new ChipStyle(primary, alpha, textStyleA, onColor2, textStyleB, null, sizeLarge, sizeSmall = 8, sizeSmall, sizeLarge, 32, null);
                composer.endReplaceGroup();
                return style;
            }
            // Same shape as case 2, but the first color is secondary and the text and
            // fourth-argument colors use raw tertiary without resolveColor.
            case 3: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(-1583780271);
                boolean localProvider = ComposerKt.isTraceInProgress();
                long secondary = CommonUtils.getLocalProvider(composer).secondary;
                long alpha = Color.b(CommonUtils.getLocalProvider(composer).tertiary, 0.3F);
                long tertiary = CommonUtils.getLocalProvider(composer).tertiary;
                TextStyleSpec textA = CommonUtils.getThemeProvider(composer).tokens().typography.body.small.bold(composer);
                TornadoTextStyle textStyleA = new TornadoTextStyle(textA, tertiary, 1, 0, 0, 24, null);
                // tertiary2 becomes the fourth ChipStyle argument, while tertiary3 colors
                // textStyleB. Both read the same tertiary field.
                long tertiary2 = CommonUtils.getLocalProvider(composer).tertiary;
                long tertiary3 = CommonUtils.getLocalProvider(composer).tertiary;
                TextStyleSpec textB = CommonUtils.getThemeProvider(composer).tokens().typography.body.large.bold(composer);
                TornadoTextStyle textStyleB = new TornadoTextStyle(textB, tertiary3, 1, 0, 0, 24, null);
                float sizeLarge = 32;
                Dp.Companion spec = Dp.Companion;
                float sizeSmall;
                ChipStyle style = new ChipStyle(secondary, alpha, textStyleA, tertiary2, textStyleB, null, sizeLarge, sizeSmall = 8, sizeSmall, sizeLarge, 32, null);
                composer.endReplaceGroup();
                return style;
            }
            // Third chip variant. The first color is tertiary, the second is primary at 0.3 alpha,
            // and both text styles get color 0L, leaving primary as only the fourth argument.
            case 4: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(1069351813);
                boolean localProvider = ComposerKt.isTraceInProgress();
                ProvidableCompositionLocal colorsLocal = ColorStateUtils.localColors;
                long tertiary = ((TornadoColors) composer.consume(colorsLocal)).tertiary;
                long alpha = Color.b(((TornadoColors) composer.consume(colorsLocal)).primary, 0.3F);
                ProvidableCompositionLocal themeLocal = ThemeKey.LocalTheme;
                TextStyleSpec textA = ((ThemeContainer) composer.consume(themeLocal)).tokens().typography.body.small.bold(composer);
                // The color is 0L and the trailing int is 26, unlike the colored, 24-valued text
                // styles of cases 2 and 3.
                TornadoTextStyle textStyleA = new TornadoTextStyle(textA, 0L, 1, 0, 0, 26, null);
                long primary = ((TornadoColors) composer.consume(colorsLocal)).primary;
                TextStyleSpec textB = ((ThemeContainer) composer.consume(themeLocal)).tokens().typography.body.large.bold(composer);
                TornadoTextStyle textStyleB = new TornadoTextStyle(textB, 0L, 1, 0, 0, 26, null);
                float sizeLarge = 32;
                Dp.Companion spec = Dp.Companion;
                float sizeSmall;
                ChipStyle style = new ChipStyle(tertiary, alpha, textStyleA, primary, textStyleB, null, sizeLarge, sizeSmall = 8, sizeSmall, sizeLarge, 32, null);
                composer.endReplaceGroup();
                return style;
            }
            // Builds the smallest style in the switch: tertiary at 0.6 alpha plus the literals 672
            // and 8.
            case 5: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(685607352);
                boolean localProvider = ComposerKt.isTraceInProgress();
                long alpha = Color.b(((TornadoColors) composer.consume(ColorStateUtils.localColors)).tertiary, 0.6F);
                Dp.Companion spec = Dp.Companion;
                PrivaNiaStyle style = new PrivaNiaStyle(alpha, 672, 8, null);
                composer.endReplaceGroup();
                return style;
            }
            // Info screen style. Three text styles all use primary and the spacing value from
            // v_2.e, with the display small token for the first and the headline large token for
            // the second and third.
            case 6: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(673488588);
                boolean localProvider = ComposerKt.isTraceInProgress();
                long primary = CommonUtils.getLocalProvider(composer).primary;
                TextStyleSpec textA = CommonUtils.getThemeProvider(composer).tokens().typography.display.small.regular(composer);
                v_2.b.getClass();
                // spacing is read once and shared by all three text styles of this branch. Case 9
                // reads the same field for its own text styles.
                int spacing = v_2.e;
                TornadoTextStyle textStyleA = new TornadoTextStyle(textA, primary, 0, spacing, 0, 20, null);
                long primary2 = CommonUtils.getLocalProvider(composer).primary;
                TextStyleSpec textB = CommonUtils.getThemeProvider(composer).tokens().typography.headline.large.regular(composer);
                TornadoTextStyle textStyleB = new TornadoTextStyle(textB, primary2, 0, spacing, 0, 20, null);
                long primary3 = CommonUtils.getLocalProvider(composer).primary;
                TextStyleSpec textC = CommonUtils.getThemeProvider(composer).tokens().typography.headline.large.regular(composer);
                TornadoTextStyle textStyleC = new TornadoTextStyle(textC, primary3, 0, spacing, 0, 20, null);
                // Each button style is fetched from the theme's component set and then passed
                // through ColorUtils.resolveStyle with the composer before being cast. The casts
                // assume resolveStyle keeps the type of what it is given.
                ButtonStyle buttonA = (ButtonStyle) ColorUtils.resolveStyle(CommonUtils.getThemeProvider(composer).components().buttons.primary(composer), composer, 0, 1);
                ButtonStyle buttonB = (ButtonStyle) ColorUtils.resolveStyle(CommonUtils.getThemeProvider(composer).components().buttons.secondary(composer), composer, 0, 1);
                ButtonStyle buttonC = (ButtonStyle) ColorUtils.resolveStyle(CommonUtils.getThemeProvider(composer).components().buttons.tertiary(composer), composer, 0, 1);
                // bigA and bigB both start from bigButtons.primary. They are resolved by two
                // separate calls, so SyravoInfoStyle's two big-button slots are built from the
                // same source.
                BigButtonStyle bigA = (BigButtonStyle) ColorUtils.resolveStyle(CommonUtils.getThemeProvider(composer).components().bigButtons.primary(composer), composer, 0, 1);
                BigButtonStyle bigB = (BigButtonStyle) ColorUtils.resolveStyle(CommonUtils.getThemeProvider(composer).components().bigButtons.primary(composer), composer, 0, 1);
                float sizeLarge = 96;
                Dp.Companion spec = Dp.Companion;
                // sizeLarge (96) fills the first and third padding arguments, with 80 second and
                // 40 fourth.
                o0_2 paddingValues = androidx.compose.foundation.layout.a_2.d(sizeLarge, 80, sizeLarge, 40);
                // sizeMedium (24) sets the column gap and is also passed twice to
                // SyravoInfoStyle.
                float sizeMedium = 24;
                h_2 gap = Arrangement.g(sizeMedium);
                g0.e_2.a.getClass();
                g0.g_2.a_2 alignment = Alignment.Companion.getCenterHorizontally();
                // The column combines that padding, horizontal centering and the 24 gap from
                // Arrangement.g.
                ColumnContainerStyle columnStyle = new ColumnContainerStyle(paddingValues, alignment, gap);
                // After the container come 124, sizeMedium, 600, sizeMedium, 300 and 8. Only the
                // two sizeMedium slots are tied to the column gap.
                SyravoInfoStyle style = new SyravoInfoStyle(textStyleA, textStyleB, textStyleC, buttonA, buttonB, buttonC, bigA, bigB, columnStyle, 124, sizeMedium, 600, sizeMedium, 300, 8, null);
                composer.endReplaceGroup();
                return style;
            }
            // Square tile style. It assembles five columns, three rows, two images, three text
            // styles, three icons, a gap style and two call-to-action styles into one SquareStyle.
            case 7: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(2044129448);
                boolean localProvider = ComposerKt.isTraceInProgress();
                float sizeLarge = 32;
                Dp.Companion spec = Dp.Companion;
                float sizeMedium = 16;
                // columnA pads with sizeLarge (32) in the first and third positions, 0 in the
                // second and sizeMedium (16) in the fourth, and uses Arrangement.d for vertical
                // arrangement.
                o0_2 paddingValues = androidx.compose.foundation.layout.a_2.e(sizeLarge, 0.0F, sizeLarge, sizeMedium, 2);
                E.d_2 verticalArrangement = Arrangement.d;
                ColumnContainerStyle columnA = new ColumnContainerStyle(paddingValues, null, verticalArrangement, 2, null);
                float sizeSmall = 4;
                h_2 gapSmall = Arrangement.g(sizeSmall);
                float sizeTwelve = 12;
                // columnB and columnC both get 12 in the fourth padding position, with gaps of 4
                // and 8. columnD gets 8 with a gap of 16, reusing sizeMedium.
                o0_2 paddingValues1 = androidx.compose.foundation.layout.a_2.e(0.0F, 0.0F, 0.0F, sizeTwelve, 7);
                ColumnContainerStyle columnB = new ColumnContainerStyle(paddingValues1, null, gapSmall, 2, null);
                float sizeEight = 8;
                h_2 gapEight = Arrangement.g(sizeEight);
                o0_2 paddingValues2 = androidx.compose.foundation.layout.a_2.e(0.0F, 0.0F, 0.0F, sizeTwelve, 7);
                ColumnContainerStyle columnC = new ColumnContainerStyle(paddingValues2, null, gapEight, 2, null);
                h_2 gapSixteen = Arrangement.g(sizeMedium);
                o0_2 paddingValues3 = androidx.compose.foundation.layout.a_2.e(0.0F, 0.0F, 0.0F, sizeEight, 7);
                ColumnContainerStyle columnD = new ColumnContainerStyle(paddingValues3, null, gapSixteen, 2, null);
                // columnE and rowC are built with all nulls, so every layout value they carry
                // comes from their constructors.
                ColumnContainerStyle columnE = new ColumnContainerStyle(null, null, null, 7, null);
                h_2 gapSix = Arrangement.g(6);
                g0.e_2.a.getClass();
                g0.g_2.b verticalAlignment = Alignment.Companion.getCenterVertically();
                // rowA spaces items 6 apart and centers them vertically. rowB has an 8 gap and no
                // alignment argument.
                RowContainerStyle rowA = new RowContainerStyle(null, gapSix, verticalAlignment, 1, null);
                h_2 gapEightB = Arrangement.g(sizeEight);
                RowContainerStyle rowB = new RowContainerStyle(null, gapEightB, null, 5, null);
                RowContainerStyle rowC = new RowContainerStyle(null, null, null, 7, null);
                List list = ((ButtonColors) CommonUtils.getThemeProvider(composer).tokens().buttonColors).colors(composer);
                p_2.a.getClass();
                b0_2 contentScale = D0.o_2.c;
                // 1.7777778 equals 16 divided by 9. This one boxed Float is shared by both images,
                // so changing it changes both.
                Float ratio = 1.7777778F;
                ImageStyle imageA = new ImageStyle(list, null, contentScale, 0, ratio, 0.0F, 42, null);
                long primary = CommonUtils.getLocalProvider(composer).primary;
                TextStyleSpec textA = CommonUtils.getThemeProvider(composer).tokens().typography.display.small.regular(composer);
                TornadoTextStyle textStyleA = new TornadoTextStyle(textA, primary, 2, 0, 0, 24, null);
                long alpha = Color.b(CommonUtils.getLocalProvider(composer).primary, 0.8F);
                TextStyleSpec textB = CommonUtils.getThemeProvider(composer).tokens().typography.body.large.regular(composer);
                TornadoTextStyle textStyleB = new TornadoTextStyle(textB, alpha, 1, 0, 0, 24, null);
                long primary2 = CommonUtils.getLocalProvider(composer).primary;
                TextStyleSpec textC = CommonUtils.getThemeProvider(composer).tokens().typography.title.large.regular(composer);
                TornadoTextStyle textStyleC = new TornadoTextStyle(textC, primary2, 2, 0, 0, 24, null);
                EmptyList emptyList = EmptyList.INSTANCE;
                ImageStyle imageB = new ImageStyle(emptyList, null, contentScale, 0, ratio, 191, 10, null);
                float sizeTwenty = 20;
                long alphaB = Color.b(CommonUtils.getLocalProvider(composer).primary, 0.8F);
                IconStyle iconA = new IconStyle(sizeTwenty, alphaB, null);
                // Color.k is read once and shared by iconB and iconC. All three icons are 20 in
                // size.
                Color.b.getClass();
                long colorK = Color.k;
                IconStyle iconB = new IconStyle(sizeTwenty, colorK, null);
                IconStyle iconC = new IconStyle(sizeTwenty, colorK, null);
                IncentivesGapStyle gapStyle = new IncentivesGapStyle(sizeSmall, null);
                TransitionFactory transitions = CommonUtils.getThemeProvider(composer).components().transitions;
                TransitionAction action = TransitionAction.INSTANCE;
                // styleA and styleB come from the transitions factory's primary and secondary
                // styles, called with TransitionAction.INSTANCE. Each is then resolved the same
                // way as the buttons.
                CallToActionStyle styleA = (CallToActionStyle) ColorUtils.resolveStyle(transitions.primaryStyle(action, composer, 0), composer, 0, 1);
                CallToActionStyle styleB = (CallToActionStyle) ColorUtils.resolveStyle(CommonUtils.getThemeProvider(composer).components().transitions.secondaryStyle(action, composer, 0), composer, 0, 1);
                // The boolean true sits between textStyleC and styleA. Every other argument is one
                // of the values built above, in the order they were built.
                SquareStyle square = new SquareStyle(columnA, columnB, columnC, columnD, columnE, rowA, rowB, rowC, imageA, imageB, textStyleA, textStyleB, textStyleC, true, styleA,
                        styleB, iconA, iconB, iconC, gapStyle, null, 1048576, null);
                composer.endReplaceGroup();
                return square;
            }
            // Derives a picture-in-picture item style from a resolved default and changes only one
            // text style.
            case 8: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(-346027001);
                boolean localProvider = ComposerKt.isTraceInProgress();
                // The inner group wraps only the construction of SecondaryCallToActionStyle. It
                // closes before resolveStyle, so the resolution is recorded in the outer group.
                composer.startReplaceGroup(-374560811);
                SecondaryCallToActionStyle secondary = new SecondaryCallToActionStyle();
                composer.endReplaceGroup();
                // The cast assumes resolveStyle turns a SecondaryCallToActionStyle into a
                // PictureInPictureItem. Any other result type throws ClassCastException here.
                PictureInPictureItem item = (PictureInPictureItem) ColorUtils.resolveStyle(secondary, composer, 0, 1);
                TornadoTextStyle labelStyle = item.labelStyle;
                TextStyleSpec textA = ((ThemeContainer) composer.consume(ThemeKey.LocalTheme)).tokens().typography.body.large.regular(composer);
                // textStyleA is a copy of item.labelStyle whose text spec is the body large
                // regular token, itself copied with TextUnitKt.getSp(12) passed to TextStyle.a.
                TornadoTextStyle textStyleA = TornadoTextStyle.copy(labelStyle, TextStyleSpec.copy(textA, TextStyle.a(textA.textStyle, 0L, null, null, 0, TextUnitKt.getSp(12), null, 16646143)),
                        0L, 0, 0, 30);
                // Each field of item is copied into a local so the new PictureInPictureItem can be
                // built with all but one argument taken unchanged from item.
                ColumnContainerStyle containerStyle = item.containerStyle;
                RowContainerStyle headerStyle = item.headerStyle;
                ColumnContainerStyle contentStyle = item.contentStyle;
                BoxContainerStyle imageContainerStyle = item.imageContainerStyle;
                RowContainerStyle badgeRowStyle = item.badgeRowStyle;
                ColumnContainerStyle textColumnStyle = item.textColumnStyle;
                RowContainerStyle metadataRowStyle = item.metadataRowStyle;
                ColumnContainerStyle detailsColumnStyle = item.detailsColumnStyle;
                RowContainerStyle actionsRowStyle = item.actionsRowStyle;
                ImageStyle imageStyle = item.imageStyle;
                Shape imageShape = item.imageShape;
                BadgeStyle badgeStyle = item.badgeStyle;
                IconStyle primaryIconStyle = item.primaryIconStyle;
                IconStyle secondaryIconStyle = item.secondaryIconStyle;
                IconStyle tertiaryIconStyle = item.tertiaryIconStyle;
                TornadoTextStyle titleStyle = item.titleStyle;
                ProgressStyle progressStyle = item.progressStyle;
                TornadoTextStyle subtitleStyle = item.subtitleStyle;
                TornadoTextStyle descriptionStyle = item.descriptionStyle;
                TornadoTextStyle metadataStyle = item.metadataStyle;
                TornadoTextStyle extraInfoStyle = item.extraInfoStyle;
                CallToActionStyle callToActionStyle = item.callToActionStyle;
                TornadoTextStyle captionStyle = item.captionStyle;
                FocusBorder focusBorder = item.focusBorder;
                FocusScale focusScale = item.focusScale;
                // textStyleA takes the slot between extraInfoStyle and callToActionStyle.
                // item.labelStyle is used only as the base of that copy and is not passed on as an
                // argument itself.
                PictureInPictureItem result = new PictureInPictureItem(containerStyle, headerStyle, contentStyle, imageContainerStyle, badgeRowStyle, textColumnStyle, metadataRowStyle, detailsColumnStyle, actionsRowStyle, imageStyle, imageShape, badgeStyle, primaryIconStyle, secondaryIconStyle, tertiaryIconStyle, titleStyle, progressStyle, subtitleStyle, descriptionStyle, metadataStyle, extraInfoStyle,
                        textStyleA, callToActionStyle, captionStyle, focusBorder, focusScale);
                composer.endReplaceGroup();
                return result;
            }
            // Parental control info style. It builds a title, an icon, two caption text styles,
            // two centered columns and a primary button.
            case 9: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(101400612);
                boolean localProvider = ComposerKt.isTraceInProgress();
                TextStyleSpec textA = CommonUtils.getThemeProvider(composer).tokens().typography.title.small.regular(composer);
                v_2.b.getClass();
                int spacing = v_2.e;
                // The title and first caption both get color 0L and a trailing 22. The second
                // caption gets primary at 0.5 alpha and 20.
                TornadoTextStyle textStyleA = new TornadoTextStyle(textA, 0L, 0, spacing, 0, 22, null);
                Dp.Companion spec = Dp.Companion;
                long primary = CommonUtils.getLocalProvider(composer).primary;
                // The icon is 36 in size and uses full primary color.
                IconStyle iconA = new IconStyle(36, primary, null);
                TextStyleSpec textB = CommonUtils.getThemeProvider(composer).tokens().typography.caption.large.regular(composer);
                TornadoTextStyle textStyleB = new TornadoTextStyle(textB, 0L, 0, spacing, 0, 22, null);
                long alpha = Color.b(CommonUtils.getLocalProvider(composer).primary, 0.5F);
                TextStyleSpec textC = CommonUtils.getThemeProvider(composer).tokens().typography.caption.large.regular(composer);
                TornadoTextStyle textStyleC = new TornadoTextStyle(textC, alpha, 0, spacing, 0, 20, null);
                // Only columnA gets padding (arguments 2, 96, 0.0F) and a 24 gap. columnB has no
                // padding, a 12 gap and shares the same horizontal-center alignment object.
                o0_2 paddingValues = androidx.compose.foundation.layout.a_2.c(2, 96, 0.0F);
                h_2 gapA = Arrangement.g(24);
                g0.e_2.a.getClass();
                g0.g_2.a_2 alignment = Alignment.Companion.getCenterHorizontally();
                ColumnContainerStyle columnA = new ColumnContainerStyle(paddingValues, alignment, gapA);
                h_2 gapB = Arrangement.g(12);
                ColumnContainerStyle columnB = new ColumnContainerStyle(null, alignment, gapB, 1, null);
                // The single button is the theme's primary button, resolved like the buttons in
                // cases 6 and 12.
                ButtonStyle button = (ButtonStyle) ColorUtils.resolveStyle(CommonUtils.getThemeProvider(composer).components().buttons.primary(composer), composer, 0, 1);
                ParentalControlInfoStyle style = new ParentalControlInfoStyle(textStyleA, iconA, textStyleB, textStyleC, columnA, columnB, button);
                composer.endReplaceGroup();
                return style;
            }
            // Overlay style for a square jumbotron, combining uniform padding with three text
            // styles of differing sizes.
            case 10: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(-1765090906);
                boolean localProvider = ComposerKt.isTraceInProgress();
                Dp.Companion spec = Dp.Companion;
                float sizeMedium = 20;
                // sizeMedium (20) sets padding on all sides and is passed again as the 12th
                // overlay argument, so one edit moves both.
                o0_2 paddingValues = androidx.compose.foundation.layout.a_2.a(sizeMedium);
                ProvidableCompositionLocal themeLocal = ThemeKey.LocalTheme;
                TextStyleSpec textA = ((ThemeContainer) composer.consume(themeLocal)).tokens().typography.title.large.regular(composer);
                // The title large text gets 3 and the display small medium text gets 2 in the
                // third TornadoTextStyle position, both with color 0L.
                TornadoTextStyle textStyleA = new TornadoTextStyle(textA, 0L, 3, 0, 0, 26, null);
                TextStyleSpec textB = ((ThemeContainer) composer.consume(themeLocal)).tokens().typography.body.large.regular(composer);
                // Only the body text is colored: primary at 0.8 alpha, read directly from
                // localColors.
                long alpha = Color.b(((TornadoColors) composer.consume(ColorStateUtils.localColors)).primary, 0.8F);
                TornadoTextStyle textStyleB = new TornadoTextStyle(textB, alpha, 1, 0, 0, 24, null);
                TextStyleSpec textC = ((ThemeContainer) composer.consume(themeLocal)).tokens().typography.display.small.medium(composer);
                TornadoTextStyle textStyleC = new TornadoTextStyle(textC, 0L, 2, 0, 0, 26, null);
                JumbotronSquareOverlayStyle overlay = new JumbotronSquareOverlayStyle(720, paddingValues, 2, 107, 4, 272, textStyleA, textStyleB, false, true, textStyleC, sizeMedium, false, null);
                composer.endReplaceGroup();
                return overlay;
            }
            // Call-to-action card in a horizontal orientation, built around the theme's secondary
            // transition style for target.
            case 11: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(-275489164);
                boolean localProvider = ComposerKt.isTraceInProgress();
                CallToActionStyle style = (CallToActionStyle) ColorUtils.resolveStyle(CommonUtils.getThemeProvider(composer).components().transitions.secondaryStyle(target, composer, 0), composer, 0, 1);
                long primary = CommonUtils.getLocalProvider(composer).primary;
                // alpha and alphaB are the same primary at 0.6 alpha, computed twice. One colors
                // the small caption and the other the large title, while full primary is passed as
                // the fourth card argument.
                long alpha = Color.b(CommonUtils.getLocalProvider(composer).primary, 0.6F);
                TextStyleSpec textA = CommonUtils.getThemeProvider(composer).tokens().typography.caption.small.regular(composer);
                TornadoTextStyle textStyleA = new TornadoTextStyle(textA, alpha, 2, 0, 0, 24, null);
                TextStyleSpec textB = CommonUtils.getThemeProvider(composer).tokens().typography.title.large.regular(composer);
                long alphaB = Color.b(CommonUtils.getLocalProvider(composer).primary, 0.6F);
                TornadoTextStyle textStyleB = new TornadoTextStyle(textB, alphaB, 0, 0, 0, 28, null);
                float sizeSmall = 4;
                Dp.Companion spec = Dp.Companion;
                // Corners use sizeSmall (4), which also fills three later card arguments.
                // sizeMedium (16) appears twice and sizeZero three times.
                K.e_2 corners = K.f_2.b(sizeSmall);
                float sizeMedium = 16;
                float sizeZero = 0;
                JumbotronOrientation orientation = JumbotronOrientation.HORIZONTAL;
                TextStyleSpec textC = CommonUtils.getThemeProvider(composer).tokens().typography.display.small.medium(composer);
                TornadoTextStyle textStyleC = new TornadoTextStyle(textC, 0L, 2, 0, 0, 26, null);
                // 220, 8, 24 and 0.33F are literals among the shared locals. The two booleans
                // false and true sit in the 6th and 8th positions.
                CallToActionCardStyle card = new CallToActionCardStyle(style, textStyleA, textStyleB, primary, corners, false, 8, true, sizeMedium, sizeSmall, 220, sizeZero, sizeSmall, sizeSmall, sizeZero,
                        orientation, 24, sizeZero, 0.33F, sizeMedium, textStyleC, false, null, 4194304, null);
                composer.endReplaceGroup();
                return card;
            }
            // Sheet dialog style. It resolves a bottom sheet from a header style, then adds a
            // color, top-only rounded corners, a transition style, three buttons and two text
            // styles.
            case 12: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(-1713812604);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composer.startReplaceGroup(-163985571);
                // Built inside its own inner group and closed before resolution, the same way as
                // case 8. resolveStyle must return a BottomSheetStyle or the cast throws.
                VerticalHeaderStyle headerFactory = new VerticalHeaderStyle(6);
                composer.endReplaceGroup();
                BottomSheetStyle sheet = (BottomSheetStyle) ColorUtils.resolveStyle(headerFactory, composer, 0, 1);
                // The variable named secondary holds the tertiary color. It is what the dialog
                // receives as its second argument.
                long secondary = CommonUtils.getLocalProvider(composer).tertiary;
                float sizeMedium = 16;
                Dp.Companion spec = Dp.Companion;
                float sizeZero = 0;
                K.e_2 corners = K.f_2.a;
                // The first two corner values are 16 and the last two are 0. cornersB therefore
                // rounds only the two corners that K.e_2 takes first.
                K.c_2 cornerA = new K.c_2(sizeMedium, null);
                K.c_2 cornerB = new K.c_2(sizeMedium, null);
                K.c_2 cornerC = new K.c_2(sizeZero, null);
                K.c_2 cornerD = new K.c_2(sizeZero, null);
                K.e_2 cornersB = new K.e_2(cornerA, cornerB, cornerC, cornerD);
                CallToActionStyle style = (CallToActionStyle) ColorUtils.resolveStyle(CommonUtils.getThemeProvider(composer).components().transitions.secondaryStyle(target, composer, 0), composer, 0, 1);
                ButtonStyle buttonA = (ButtonStyle) ColorUtils.resolveStyle(CommonUtils.getThemeProvider(composer).components().buttons.primary(composer), composer, 0, 1);
                ButtonStyle buttonB = (ButtonStyle) ColorUtils.resolveStyle(CommonUtils.getThemeProvider(composer).components().buttons.secondary(composer), composer, 0, 1);
                ButtonStyle buttonC = (ButtonStyle) ColorUtils.resolveStyle(CommonUtils.getThemeProvider(composer).components().buttons.tertiary(composer), composer, 0, 1);
                float sizeSmall = 8;
                o0_2 paddingValues = androidx.compose.foundation.layout.a_2.a(sizeSmall);
                float sizeLarge = 24;
                // buttonD is the tertiary button copied with uniform 8 padding and sizeLarge (24).
                // The dialog receives buttonA, buttonD, buttonB in that order, so the unmodified
                // tertiary buttonC is never passed on.
                ButtonStyle buttonD = ButtonStyle.copy(buttonC, null, null, null, paddingValues, sizeLarge, 6015);
                TextStyleSpec textA = CommonUtils.getThemeProvider(composer).tokens().typography.title.small.regular(composer);
                TornadoTextStyle textStyleA = new TornadoTextStyle(textA, 0L, 2, 0, 0, 26, null);
                TextStyleSpec textB = CommonUtils.getThemeProvider(composer).tokens().typography.body.large.regular(composer);
                TornadoTextStyle textStyleB = new TornadoTextStyle(textB, 0L, 0, 0, 0, 30, null);
                // sizeLarge (24) reappears after 3.75F, and sizeSmall (8) fills two adjacent
                // positions after the literal 12.
                SheetDialogStyle dialog = new SheetDialogStyle(sheet, secondary, cornersB, style, buttonA, buttonD, buttonB, textStyleA, textStyleB, 3.75F, sizeLarge, 12, sizeSmall, sizeSmall, 1000, null);
                composer.endReplaceGroup();
                return dialog;
            }
            // Bordered card with 8 corners and the theme's container color as its fill.
            case 13: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(1597797514);
                boolean localProvider = ComposerKt.isTraceInProgress();
                Dp.Companion spec = Dp.Companion;
                K.e_2 corners = K.f_2.b(8);
                ProvidableCompositionLocal colorsLocal = ColorStateUtils.localColors;
                long highlight = ((TornadoColors) composer.consume(colorsLocal)).container;
                Color.b.getClass();
                long borderColor = Color.j;
                long primary = ((TornadoColors) composer.consume(colorsLocal)).primary;
                // The stroke pairs a width of 0 with Color.j and a width of 1.5 with primary. Its
                // remaining floats and longs are zero.
                BasicButtonBorderStroke stroke = new BasicButtonBorderStroke(0, borderColor, 0.0F, 0L, (float) 1.5, primary, 0.0F, 0L, 204, null);
                BorderedCardStyle card = new BorderedCardStyle(corners, highlight, stroke, null, 8, null);
                composer.endReplaceGroup();
                return card;
            }
            // This branch and the ones after it read nothing from the theme. Each opens and closes
            // an empty group and returns a boxed Integer.
            case 14: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(-1051014393);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composer.endReplaceGroup();
                // Selectors 14, 15, 18, 19, 20, 24 and 26 all return 1.
                return 1;
            }
            case 15: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(1293193371);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composer.endReplaceGroup();
                return 1;
            }
            case 16: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(2055074682);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composer.endReplaceGroup();
                // 16 and 25 both return 3.
                return 3;
            }
            case 17: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(-1478011303);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composer.endReplaceGroup();
                // 17, 21 and 22 return 6.
                return 6;
            }
            case 18: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(-716129992);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composer.endReplaceGroup();
                return 1;
            }
            case 19: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(45751319);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composer.endReplaceGroup();
                return 1;
            }
            case 20: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(807632630);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composer.endReplaceGroup();
                return 1;
            }
            case 21: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(1569513941);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composer.endReplaceGroup();
                return 6;
            }
            case 22: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(-1963572044);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composer.endReplaceGroup();
                return 6;
            }
            case 23: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(-1201690733);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composer.endReplaceGroup();
                // 23 is the only selector that returns 4.
                return 4;
            }
            case 24: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(938639206);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composer.endReplaceGroup();
                return 1;
            }
            case 25: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(-439809422);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composer.endReplaceGroup();
                return 3;
            }
            case 26: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(-858289764);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composer.endReplaceGroup();
                return 1;
            }
            case 27: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(-96408453);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composer.endReplaceGroup();
                // 27 and 28 return 8, the same value as the default branch.
                return 8;
            }
            case 28: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(665472858);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composer.endReplaceGroup();
                return 8;
            }
            // Reached for any selector outside 0 to 28, including negatives. It still opens and
            // closes its own group before returning 8.
            default: {
                ComposerImpl composer = (ComposerImpl) __composer;
                composer.startReplaceGroup(1427354169);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composer.endReplaceGroup();
                return 8;
            }
        }
	}
}
