/*
 * Builds one theme-derived style object for the integer styleName, reading colors and typography
 * from the current theme through ThemeAccessors or by consuming ColorLocals.localColors and
 * ThemeLocals.localTheme on the composer. handle dispatches on styleName. Indexes 0 to 19 are
 * built inline, 20 to 28 go to private builders, and any other value falls back to
 * CallToActionStyles.defaultStyle. Several recipes construct a nested StyleProvider with another
 * index, pass it to StyleRemember.rememberStyle and cast the result: 21, 22 and 24 build on 23, 27
 * on 16 and 26, 11 on 27, and 12 and 15 on 6. Every path wraps its work in a
 * startReplaceGroup/endReplaceGroup pair on the composer, so it must run inside a composition and
 * keep those pairs balanced.
 */
package app.compose.header

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import Z0.v_2
import app.graphics2.o0_2
import androidx.leanback.transition.c_2
import com.obnomex.tornado.compose.block.header.HeaderBlockStyle
import com.obnomex.tornado.compose.molecule.player.expanded.GradientMode
import advisory.AdvisoryStyle
import factory.api.BadgeStyle
import badgefactory.BadgeStyles
import banner.BannerStyle
import app.ui.bigbutton.BigButtonStyle
import app.basicbutton.ButtonStyle
import buttonparts.BorderSpec
import buttonparts.ButtonColorDefaults
import buttonparts.ButtonColors
import calltoaction.CallToActionStyles
import colors.ColorLocals
import expandedplayer.ExpandedPlayerStyle
import app.grid.GridBlockStyle
import gridtemplates.GridTemplateFactory
import app.handler.AbstractHandler
import iconlabel.IconLabelStyle
import indicator.IndicatorStyle
import info.InfoPanelStyle
import input.InputDecoration
import input.InputStyle
import listitem.ListItemStyle
import picker.PickerStyle
import progress.ProgressStyle
import rowblock.RowBlockStyle
import section.SectionStyle
import selector.SelectorStyle
import sheet.SheetStyle
import simpleblock.SimpleBlockStyle
import spacing.BlockSpacing
import stackblock.StackBlockStyle
import surface.SurfaceColors
import surface.SurfaceStyle
import tag.TagStyle
import text.TextStyleSpec
import theme.ThemeLocals
import themeutil.Borders
import themeutil.StyleRemember
import themeutil.ThemeAccessors
import tilecontent.TileColors
import tilecontent.TileContentStyle
import tiledecor.Decoration
import tiledecor.FocusOutline
import tiledecor.LabelStyle
import tilelayout.TileStyle
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding

/**
 * Builds one style object, chosen by [styleName], from the colors and typography of the current theme.
 */
class StyleProvider(@JvmField val styleName: Int) : AbstractHandler() {

    /**
     * The unfocused border uses foreground through Color.b with 0.6 and the focused border uses
     * plain foreground. Both are 1 wide because borderWidth feeds both.
     */
    private fun progressStyle(rawComposer: Composer): Any {
        val composer = rawComposer as Composer
        // Opens this recipe's replace group. The endReplaceGroup just before the return closes it,
        // so any early return added between the two would leave the composer's groups unbalanced.
        composer.startReplaceGroup(752491165)
        val foreground = ThemeAccessors.colors(composer).foreground
        // The brush is a SolidColor of the plain foreground and is the first ProgressStyle
        // argument. trackColor below reads the same foreground again.
        val brush = SolidColor(foreground)
        val borderWidth = 1f
        val border = Borders.border(Color.b(ThemeAccessors.colors(composer).foreground, 0.6f), borderWidth)
        val focusedBorder = Borders.border(ThemeAccessors.colors(composer).foreground, borderWidth)
        // transparent holds Color.j and fills the fifth ProgressStyle slot, between the focused
        // border and the track color.
        val transparent = Color.j
        val trackColor = ThemeAccessors.colors(composer).foreground
        // regular(composer) takes the composer, so the label typography is resolved during
        // composition along with the colors.
        val labelTypography = ThemeAccessors.theme(composer).styles().typography.display.small.regular(composer)
        val ellipsis = v_2.e
        // Only overflow is given, with v_2.e. Color and line limit are left to TextStyleSpec's own
        // defaults.
        val labelStyle = TextStyleSpec(labelTypography, overflow = ellipsis)
        val mutedColor = ThemeAccessors.colors(composer).muted
        val valueTypography = ThemeAccessors.theme(composer).styles().typography.overline.large.regular(composer)
        // The value text gets the theme's muted color as its second positional argument, while the
        // label text above gets no color of its own.
        val valueStyle = TextStyleSpec(valueTypography, mutedColor)
        val spacing = 4f
        // The same 4 goes into ProgressStyle twice: as the bare spacing argument and as a 4 dp
        // top-only PaddingValues.
        val topPadding = PaddingValues(top = Dp(spacing))
        // o0_2.a is also the shape used by inputStyle and by the surface recipe at index 6.
        val shape = o0_2.a
        // Arguments are positional, so their order must match ProgressStyle's constructor. 50 and
        // 98 are passed bare between valueStyle and spacing.
        val style = ProgressStyle(
            brush, shape, border, focusedBorder, transparent, trackColor, labelStyle, valueStyle, 50, 98,
            spacing, topPadding,
        )
        composer.endReplaceGroup()
        return style
    }

    /**
     * Index 21 starts from the index-23 input style and replaces only contentColor with the
     * surface color from ColorLocals.localColors, so every other field stays as inputStyle sets
     * it.
     */
    private fun tintedInputStyle(rawComposer: Composer): Any {
        val composer = rawComposer as Composer
        composer.startReplaceGroup(-2037576)
        // The inner group with key -717526741 wraps only the StyleProvider(23) construction.
        // overlayInputStyle and secondaryOverlayInputStyle use the same key around the same
        // construction.
        composer.startReplaceGroup(-717526741)
        val baseFactory = StyleProvider(23)
        composer.endReplaceGroup()
        // The cast to InputStyle expects the type that index 23 builds. A result of any other type
        // would throw ClassCastException here.
        val style = (StyleRemember.rememberStyle(baseFactory, composer, 0, 1) as InputStyle)
            .copy(contentColor = composer.consume(ColorLocals.localColors).surface)
        composer.endReplaceGroup()
        return style
    }

    /**
     * Index 22 takes the index-23 input style and replaces its two container colors. The resting
     * container becomes overlay, and the focused container becomes o0_2.k applied to background
     * through Color.b with 0.6 and to overlay.
     */
    private fun overlayInputStyle(rawComposer: Composer): Any {
        val composer = rawComposer as Composer
        composer.startReplaceGroup(1014733764)
        composer.startReplaceGroup(-717526741)
        val baseFactory = StyleProvider(23)
        composer.endReplaceGroup()
        val baseStyle = StyleRemember.rememberStyle(baseFactory, composer, 0, 1) as InputStyle
        // The local is held once and consumed three times below, so all three colors come from the
        // same ColorLocals.localColors provider in scope.
        val colorsLocal = ColorLocals.localColors
        // copy changes only the two named fields. Text, hint, cursor, shape and sizes stay exactly
        // as inputStyle built them.
        val style = baseStyle.copy(
            containerColor = composer.consume(colorsLocal).overlay,
            focusedContainerColor = o0_2.k(
                Color.b(composer.consume(colorsLocal).background, 0.6f),
                composer.consume(colorsLocal).overlay,
            ),
        )
        composer.endReplaceGroup()
        return style
    }

    /**
     * Index 23 is the base for indexes 21, 22 and 24. Any field changed here flows into those
     * three unless their copy call overrides it.
     */
    private fun inputStyle(rawComposer: Composer): Any {
        val composer = rawComposer as Composer
        composer.startReplaceGroup(-961492957)
        val colorsLocal = ColorLocals.localColors
        // The surface color fills the first InputStyle slot and transparent the second, ahead of
        // the hint and text colors.
        val surface = composer.consume(colorsLocal).surface
        val transparent = Color.j
        // The hint color is foreground through Color.b with 0.3, while text and cursor use plain
        // foreground.
        val hintColor = Color.b(composer.consume(colorsLocal).foreground, 0.3f)
        val textColor = composer.consume(colorsLocal).foreground
        val cursorColor = composer.consume(colorsLocal).foreground
        // CircleShape, the Compose foundation shape, is used for the icon, while the field shape
        // comes from o0_2.a.
        val iconShape = CircleShape
        // Typography is read by consuming ThemeLocals.localTheme directly rather than through
        // ThemeAccessors.theme, which the neighbouring recipes use.
        val typography = composer.consume(ThemeLocals.localTheme).styles().typography.body.large.bold(composer)
        val textStyle = TextStyleSpec(typography)
        // The 12 held here is passed three times among the trailing numbers: third, seventh and
        // eighth after the decoration.
        val padding = 12f
        val shape = o0_2.a
        val decoration = InputDecoration.DEFAULT
        // Positional construction, so the trailing numbers 8, 2, 6, 20 and 40 keep their meaning
        // only in this exact order.
        val style = InputStyle(
            surface, transparent, hintColor, textColor, shape, cursorColor, iconShape, textStyle, decoration,
            8, 2, padding, 6, 20, 40, padding, padding,
        )
        composer.endReplaceGroup()
        return style
    }

    /**
     * Index 24 sets the same two container colors from the same sources as overlayInputStyle, so
     * indexes 22 and 24 build equal styles until one of the two is edited.
     */
    private fun secondaryOverlayInputStyle(rawComposer: Composer): Any {
        val composer = rawComposer as Composer
        composer.startReplaceGroup(1252044602)
        composer.startReplaceGroup(-717526741)
        val baseFactory = StyleProvider(23)
        composer.endReplaceGroup()
        // As in the other index-23 copies, the cast throws ClassCastException if the result is not
        // an InputStyle.
        val baseStyle = StyleRemember.rememberStyle(baseFactory, composer, 0, 1) as InputStyle
        val colorsLocal = ColorLocals.localColors
        val style = baseStyle.copy(
            containerColor = composer.consume(colorsLocal).overlay,
            focusedContainerColor = o0_2.k(
                Color.b(composer.consume(colorsLocal).background, 0.6f),
                composer.consume(colorsLocal).overlay,
            ),
        )
        composer.endReplaceGroup()
        return style
    }

    /**
     * Index 25 swaps the theme's two main colors: the popup background is the foreground color,
     * and every text style, the button content and the button border use the background color.
     */
    private fun popupStyle(rawComposer: Composer): Any {
        val composer = rawComposer as Composer
        composer.startReplaceGroup(1508846059)
        // Worked case: with a light foreground on a dark background, the popup body is light and
        // its title, body and caption text are dark.
        val background = ThemeAccessors.colors(composer).foreground
        val titleColor = ThemeAccessors.colors(composer).background
        val titleTypography = ThemeAccessors.theme(composer).styles().typography.subtitle.medium.regular(composer)
        val ellipsis = v_2.e
        // The title is the only popup text given a line limit: one line with overflow v_2.e,
        // passed positionally after the color.
        val titleStyle = TextStyleSpec(titleTypography, titleColor, 1, ellipsis)
        val captionColor = ThemeAccessors.colors(composer).background
        val captionTypography = ThemeAccessors.theme(composer).styles().typography.caption.large.regular(composer)
        val captionStyle = TextStyleSpec(captionTypography, captionColor)
        val bodyColor = ThemeAccessors.colors(composer).background
        val bodyTypography = ThemeAccessors.theme(composer).styles().typography.body.medium.regular(composer)
        val bodyStyle = TextStyleSpec(bodyTypography, bodyColor)
        val secondaryBodyColor = ThemeAccessors.colors(composer).background
        // The secondary body repeats body.medium.regular and the background color, and the
        // secondary caption below repeats caption.large.regular. The two secondary styles
        // therefore match their primary ones.
        val secondaryBodyTypography =
            ThemeAccessors.theme(composer).styles().typography.body.medium.regular(composer)
        val secondaryBodyStyle = TextStyleSpec(secondaryBodyTypography, secondaryBodyColor)
        val secondaryCaptionColor = ThemeAccessors.colors(composer).background
        val secondaryCaptionTypography =
            ThemeAccessors.theme(composer).styles().typography.caption.large.regular(composer)
        val secondaryCaptionStyle = TextStyleSpec(secondaryCaptionTypography, secondaryCaptionColor)
        // The popup button starts from the theme's primary button style, fetched through
        // rememberStyle and cast to ButtonStyle. Only its border and colors are replaced below.
        val baseButtonStyle = StyleRemember.rememberStyle(
            ThemeAccessors.theme(composer).components().buttons.primary(composer), composer, 0, 1,
        ) as ButtonStyle
        val contentColor = ThemeAccessors.colors(composer).background
        val buttonBackground = ThemeAccessors.colors(composer).foreground
        val focusedContentColor = ThemeAccessors.colors(composer).background
        val selectedBackground = ThemeAccessors.colors(composer).foreground
        val selectedContentColor = ThemeAccessors.colors(composer).background
        // Slots in order are button background (foreground), content (background), foreground
        // through Color.b with 0.6, a 0L slot, focused content, selected background and selected
        // content, then 0L. The composer, 0 and 136 follow and are passed as given.
        val buttonColors = ButtonColorDefaults.colors(
            buttonBackground, contentColor, Color.b(ThemeAccessors.colors(composer).foreground, 0.6f), 0L,
            focusedContentColor, selectedBackground, selectedContentColor, 0L, composer, 0, 136,
        )
        val borderColor = ThemeAccessors.colors(composer).background
        // The border becomes 1.5 wide in the background color, matching the popup's text color
        // rather than the theme's usual foreground border.
        val buttonStyle = baseButtonStyle.copy(border = BorderSpec(1.5f, borderColor), colors = buttonColors)
        val spacing = 8f
        val contentPadding = PaddingValues(Dp(20f))
        val titlePadding = PaddingValues(bottom = Dp(spacing))
        val noPadding = 0f
        // The padding extension is called on the Float 0f with 16 dp. Its result fills
        // imagePadding.
        val imagePadding = noPadding.padding(Dp(16f))
        // Four-argument PaddingValues is start, top, end, bottom, so the buttons get 8 dp on the
        // sides, 12 dp on top and none at the bottom.
        val buttonPadding = PaddingValues(Dp(spacing), Dp(12f), Dp(spacing), Dp(noPadding))
        // The one 10 value sets both iconSize and iconSpacing in PopupStyle.
        val iconSize = 10f
        // The second positional slot is passed null. The five text styles follow in the order
        // title, body, caption, secondary body, secondary caption.
        val style = PopupStyle(
            background, null, titleStyle, bodyStyle, captionStyle, secondaryBodyStyle, secondaryCaptionStyle,
            buttonStyle = buttonStyle,
            width = 280,
            spacing = spacing,
            contentPadding = contentPadding,
            titlePadding = titlePadding,
            imageWidth = 50,
            imageHeight = 100,
            imagePadding = imagePadding,
            cornerRadius = 14,
            iconSize = iconSize,
            iconSpacing = iconSize,
            buttonPadding = buttonPadding,
        )
        composer.endReplaceGroup()
        return style
    }

    /**
     * Index 26 builds the tag style that sectionStyle nests into every SectionStyle.
     */
    private fun tagStyle(rawComposer: Composer): Any {
        val composer = rawComposer as Composer
        composer.startReplaceGroup(-1736957873)
        // The tag text is subtitle.medium.regular limited to one line, with no overflow setting.
        val textStyle = TextStyleSpec(
            composer.consume(ThemeLocals.localTheme).styles().typography.subtitle.medium.regular(composer),
            maxLines = 1,
        )
        val transparent = Color.j
        val colorsLocal = ColorLocals.localColors
        // The background slots take transparent, so only the content color changes: foreground
        // through Color.b with 0.6 at rest and plain foreground in the sixth slot. The 0L slots
        // and the trailing 24582 and 204 are passed as given.
        val buttonColors = ButtonColorDefaults.colors(
            transparent, Color.b(composer.consume(colorsLocal).foreground, 0.6f), 0L, 0L, transparent,
            composer.consume(colorsLocal).foreground, 0L, 0L, composer, 24582, 204,
        )
        val surface = composer.consume(colorsLocal).surface
        // The same 4 sets both horizontal and vertical padding. The surface color above is the
        // first TagStyle argument.
        val padding = 4f
        val style = TagStyle(
            surface, buttonColors, textStyle,
            height = 40,
            borderWidth = 2,
            horizontalPadding = padding,
            verticalPadding = padding,
        )
        composer.endReplaceGroup()
        return style
    }

    /**
     * Index 27 bundles the theme's secondary and primary button styles with the selector style
     * from index 16 and the tag style from index 26. The tile recipe at index 11 nests this
     * result.
     */
    private fun sectionStyle(rawComposer: Composer): Any {
        val composer = rawComposer as Composer
        composer.startReplaceGroup(-816089830)
        val themeLocal = ThemeLocals.localTheme
        // Both theme button styles go through rememberStyle and a ButtonStyle cast, so a theme
        // that supplied another type would throw ClassCastException here.
        val secondaryButton = StyleRemember.rememberStyle(
            composer.consume(themeLocal).components().buttons.secondary(composer), composer, 0, 1,
        ) as ButtonStyle
        val primaryButton = StyleRemember.rememberStyle(
            composer.consume(themeLocal).components().buttons.primary(composer), composer, 0, 1,
        ) as ButtonStyle
        // Group key 1299129439 wraps StyleProvider(16) here and in the picker recipe at index 15.
        composer.startReplaceGroup(1299129439)
        val selectorFactory = StyleProvider(16)
        composer.endReplaceGroup()
        val selector = StyleRemember.rememberStyle(selectorFactory, composer, 0, 1) as SelectorStyle
        composer.startReplaceGroup(1982796861)
        val tagFactory = StyleProvider(26)
        composer.endReplaceGroup()
        val tag = StyleRemember.rememberStyle(tagFactory, composer, 0, 1) as TagStyle
        // The secondary button comes first and the primary second, which is the reverse of the
        // order they are fetched above.
        val style = SectionStyle(
            secondaryButton, primaryButton, selector,
            tagStyle = tag,
            rowHeight = 96,
            itemHeight = 56,
            iconSize = 40,
            elevation = 0,
        )
        composer.endReplaceGroup()
        return style
    }

    /**
     * Index 28 uses the surface color as its first color and the background as its second.
     */
    private fun indicatorStyle(rawComposer: Composer): Any {
        val composer = rawComposer as Composer
        composer.startReplaceGroup(-639760112)
        val colorsLocal = ColorLocals.localColors
        val surface = composer.consume(colorsLocal).surface
        val background = composer.consume(colorsLocal).background
        // The one 20 value sets width, height and corner radius, so the corner radius equals the
        // full side length.
        val size = 20f
        val style = IndicatorStyle(
            surface, background,
            width = size,
            height = size,
            cornerRadius = size,
            borderWidth = 2,
            horizontalOffset = 4.0f,
            verticalOffset = 4.0f,
        )
        composer.endReplaceGroup()
        return style
    }

    /**
     * Returns Any, so callers must cast the result to the style type their index produces. No
     * branch returns null.
     */
    override fun handle(rawComposer: Composer): Any {
        return when (styleName) {
            // Index 0 builds a RowBlockStyle from the theme's templates, a header block style and
            // the theme's block spacing.
            0 -> {
                // The `as Composer` cast throws ClassCastException for any other composer type. Every
                // branch starts with the same cast.
                val composer = rawComposer as Composer
                composer.startReplaceGroup(-1472459245)
                // A 16 dp horizontal padding and an 8 dp top-only padding go in as the third and
                // last RowBlockStyle arguments.
                val horizontalPadding = PaddingValues(horizontal = Dp(16f))
                val topPadding = PaddingValues(top = Dp(8f))
                val themeLocal = ThemeLocals.localTheme
                // The templates come from the theme here and in branch 3. Branches 1 and 2 create
                // a fresh GridTemplateFactory instead.
                val templates = composer.consume(themeLocal).styles().templates
                val metrics = composer.consume(themeLocal).config.metrics
                // Only this branch builds the header factory directly, inside its own group.
                // Branches 1 to 4 get theirs from HeaderStyles.headerStyleFactory(composer).
                composer.startReplaceGroup(234523523)
                val headerFactory = HeaderStyleFactory()
                composer.endReplaceGroup()
                val headerStyle = StyleRemember.rememberStyle(headerFactory, composer, 0, 1) as HeaderBlockStyle
                // Block spacing is the theme's spacing.block(composer) passed through
                // rememberStyle and cast to BlockSpacing. Branches 0 to 4 all obtain spacing this
                // way.
                val spacing = StyleRemember.rememberStyle(
                    composer.consume(themeLocal).styles().spacing.block(composer), composer, 0, 1,
                ) as BlockSpacing
                // The bare 6 is the second argument in each of the row, grid and stack block
                // styles.
                val style = RowBlockStyle(templates, 6, horizontalPadding, headerStyle, spacing, topPadding)
                composer.endReplaceGroup()
                style
            }
            // Index 1 builds a GridBlockStyle with a new GridTemplateFactory on every call and an
            // 8 dp top padding.
            1 -> {
                val composer = rawComposer as Composer
                composer.startReplaceGroup(287087975)
                val horizontalPadding = PaddingValues(horizontal = Dp(16f))
                val templates = GridTemplateFactory()
                val topPadding = PaddingValues(top = Dp(8f))
                val themeLocal = ThemeLocals.localTheme
                val metrics = composer.consume(themeLocal).config.metrics
                val headerStyle = StyleRemember.rememberStyle(
                    HeaderStyles.headerStyleFactory(composer), composer, 0, 1,
                ) as HeaderBlockStyle
                val spacing = StyleRemember.rememberStyle(
                    composer.consume(themeLocal).styles().spacing.block(composer), composer, 0, 1,
                ) as BlockSpacing
                val style = GridBlockStyle(templates, 6, horizontalPadding, headerStyle, spacing, topPadding)
                composer.endReplaceGroup()
                style
            }
            // Index 2 matches index 1 except that the final padding is zero on all sides instead
            // of 8 dp on top.
            2 -> {
                val composer = rawComposer as Composer
                composer.startReplaceGroup(2098332427)
                val horizontalPadding = PaddingValues(horizontal = Dp(16f))
                val templates = GridTemplateFactory()
                // One-argument PaddingValues applies the same 0 dp to every side.
                val noPadding = PaddingValues(Dp(0f))
                val themeLocal = ThemeLocals.localTheme
                val metrics = composer.consume(themeLocal).config.metrics
                val headerStyle = StyleRemember.rememberStyle(
                    HeaderStyles.headerStyleFactory(composer), composer, 0, 1,
                ) as HeaderBlockStyle
                val spacing = StyleRemember.rememberStyle(
                    composer.consume(themeLocal).styles().spacing.block(composer), composer, 0, 1,
                ) as BlockSpacing
                val style = GridBlockStyle(templates, 6, horizontalPadding, headerStyle, spacing, noPadding)
                composer.endReplaceGroup()
                style
            }
            // Index 3 builds a StackBlockStyle from the theme templates. It takes no top padding
            // argument.
            3 -> {
                val composer = rawComposer as Composer
                composer.startReplaceGroup(-503291809)
                val horizontalPadding = PaddingValues(horizontal = Dp(16f))
                val themeLocal = ThemeLocals.localTheme
                val metrics = composer.consume(themeLocal).config.metrics
                val headerStyle = StyleRemember.rememberStyle(
                    HeaderStyles.headerStyleFactory(composer), composer, 0, 1,
                ) as HeaderBlockStyle
                val templates = composer.consume(themeLocal).styles().templates
                val spacing = StyleRemember.rememberStyle(
                    composer.consume(themeLocal).styles().spacing.block(composer), composer, 0, 1,
                ) as BlockSpacing
                val style = StackBlockStyle(templates, 6, horizontalPadding, headerStyle, spacing)
                composer.endReplaceGroup()
                style
            }
            // Index 4 builds a SimpleBlockStyle from only the horizontal padding, the header style
            // and the block spacing, with no templates.
            4 -> {
                val composer = rawComposer as Composer
                composer.startReplaceGroup(-1388374564)
                val horizontalPadding = PaddingValues(horizontal = Dp(16f))
                val themeLocal = ThemeLocals.localTheme
                val metrics = composer.consume(themeLocal).config.metrics
                val headerStyle = StyleRemember.rememberStyle(
                    HeaderStyles.headerStyleFactory(composer), composer, 0, 1,
                ) as HeaderBlockStyle
                val spacing = StyleRemember.rememberStyle(
                    composer.consume(themeLocal).styles().spacing.block(composer), composer, 0, 1,
                ) as BlockSpacing
                val style = SimpleBlockStyle(horizontalPadding, headerStyle, spacing)
                composer.endReplaceGroup()
                style
            }
            // Index 5 builds a BigButtonStyle whose border and focused colors change with the
            // theme's isDark flag.
            5 -> {
                val composer = rawComposer as Composer
                composer.startReplaceGroup(1454740200)
                val borderWidth = 2f
                val borderColor = ThemeAccessors.colors(composer).foreground
                val noBorder = 0f
                val transparent = Color.j
                // Worked case: on a dark theme the focused border is 0 wide in the value held by
                // transparent. On a light theme it is 2 wide in foreground, the same as the
                // resting border.
                val focusedBorderWidth = if (ThemeAccessors.colors(composer).isDark) noBorder else borderWidth
                val themeColors = ThemeAccessors.colors(composer)
                val focusedBorderColor = if (themeColors.isDark) transparent else themeColors.foreground
                // Eight positional arguments in four width/color pairs: resting 2 with foreground,
                // then 0 with transparent, then the focused pair chosen above, then 0 with
                // transparent again.
                val border = BorderSpec(
                    borderWidth, borderColor, noBorder, transparent, focusedBorderWidth, focusedBorderColor,
                    noBorder, transparent,
                )
                val labelTypography = ThemeAccessors.theme(composer).styles().typography.subtitle.small.regular(composer)
                val ellipsis = v_2.e
                val labelStyle = TextStyleSpec(labelTypography, maxLines = 1, overflow = ellipsis)
                // The Int overload of RoundedCornerShape takes a percentage, so 100 rounds each
                // corner as far as the shape allows.
                val shape = RoundedCornerShape(100)
                val backgroundColor = ThemeAccessors.colors(composer).background
                val contentColor = ThemeAccessors.colors(composer).foreground
                // This nested group brackets the isDark check that picks the focused background.
                composer.startReplaceGroup(2141000504)
                val baseColor = ThemeAccessors.colors(composer).foreground
                // The focused background is foreground through Color.b with 0.3 on dark themes and
                // 0.1 on light ones.
                val focusedBackground =
                    if (ThemeAccessors.colors(composer).isDark) Color.b(baseColor, 0.3f) else Color.b(baseColor, 0.1f)
                composer.endReplaceGroup()
                // Focused, selected and disabled states all use background as the content color.
                // Only the resting content uses foreground.
                val focusedContentColor = ThemeAccessors.colors(composer).background
                val selectedBackground = ThemeAccessors.colors(composer).foreground
                val selectedContentColor = ThemeAccessors.colors(composer).background
                val disabledBackground = Color.b(ThemeAccessors.colors(composer).foreground, 0.6f)
                val disabledContentColor = ThemeAccessors.colors(composer).background
                val buttonColors = ButtonColors(
                    backgroundColor,
                    contentColor = contentColor,
                    focusedBackgroundColor = focusedBackground,
                    focusedContentColor = focusedContentColor,
                    selectedBackgroundColor = selectedBackground,
                    selectedContentColor = selectedContentColor,
                    disabledBackgroundColor = disabledBackground,
                    disabledContentColor = disabledContentColor,
                )
                // Two-argument PaddingValues is horizontal then vertical, so 24 dp on the sides
                // and 14 dp top and bottom.
                val padding = PaddingValues(Dp(24f), Dp(14f))
                // The bare 8, 20, 240 and 48 follow the padding in order, and the 2 border width
                // is passed again as the last argument.
                val style = BigButtonStyle(border, labelStyle, shape, buttonColors, padding, 8, 20, 240, 48, borderWidth)
                composer.endReplaceGroup()
                style
            }
            // Index 6 is the base surface that the expanded player (12) and the picker (15) nest.
            6 -> {
                val composer = rawComposer as Composer
                composer.startReplaceGroup(61938446)
                val baseColor = Color.Unspecified
                // All three surface colors are the same Color.Unspecified value.
                val surfaceColors = SurfaceColors(baseColor, baseColor, baseColor)
                val shape = o0_2.a
                // Only shape and colors are given here. The picker recipe builds its own
                // SurfaceStyle from these two and adds a zero padding.
                val style = SurfaceStyle(shape, surfaceColors)
                composer.endReplaceGroup()
                style
            }
            // Index 7 builds an outlined pill button, 28 high, with a 1.5-wide foreground border
            // and single-line body text with overflow v_2.e.
            7 -> {
                val composer = rawComposer as Composer
                composer.startReplaceGroup(-2043821011)
                val typography = ThemeAccessors.theme(composer).styles().typography.body.medium.regular(composer)
                val ellipsis = v_2.e
                val textStyle = TextStyleSpec(typography, maxLines = 1, overflow = ellipsis)
                val shape = RoundedCornerShape(100)
                val borderColor = ThemeAccessors.colors(composer).foreground
                val border = BorderSpec(1.5f, borderColor)
                // Slots in order: background, foreground, foreground through Color.b with 0.3,
                // background, foreground, background, foreground through Color.b with 0.6,
                // background. The trailing 0 and 0 are passed as given.
                val buttonColors = ButtonColorDefaults.colors(
                    ThemeAccessors.colors(composer).background,
                    ThemeAccessors.colors(composer).foreground,
                    Color.b(ThemeAccessors.colors(composer).foreground, 0.3f),
                    ThemeAccessors.colors(composer).background,
                    ThemeAccessors.colors(composer).foreground,
                    ThemeAccessors.colors(composer).background,
                    Color.b(ThemeAccessors.colors(composer).foreground, 0.6f),
                    ThemeAccessors.colors(composer).background,
                    composer, 0, 0,
                )
                // The 16 is both the receiver of the padding extension and the icon size. Icons
                // are spaced 4 apart.
                val spacing = 16f
                val padding = spacing.padding(Dp(6f))
                val style = ButtonStyle(
                    border = border,
                    textStyle = textStyle,
                    shape = shape,
                    colors = buttonColors,
                    padding = padding,
                    iconSpacing = 4f,
                    iconSize = spacing,
                    height = 28,
                )
                composer.endReplaceGroup()
                style
            }
            // Index 8 builds a borderless button with filled set to true. Its background slots
            // hold transparent and only the text color changes between states.
            8 -> {
                val composer = rawComposer as Composer
                composer.startReplaceGroup(705296991)
                val typography = composer.consume(ThemeLocals.localTheme).styles().typography.body.medium.regular(composer)
                val ellipsis = v_2.e
                val textStyle = TextStyleSpec(typography, maxLines = 1, overflow = ellipsis)
                val shape = RoundedCornerShape(100)
                val transparent = Color.j
                val colorsLocal = ColorLocals.localColors
                // Content at rest and content when disabled are both foreground through Color.b
                // with 0.6. Only the selected content uses plain foreground.
                val contentColor = Color.b(composer.consume(colorsLocal).foreground, 0.6f)
                val selectedContentColor = composer.consume(colorsLocal).foreground
                val disabledContentColor = Color.b(composer.consume(colorsLocal).foreground, 0.6f)
                // The fourth slot is foreground through Color.b with 0.3, the one background slot
                // that does not take transparent. The trailing 1597830 and 0 are passed as given.
                val buttonColors = ButtonColorDefaults.colors(
                    transparent, contentColor, transparent, Color.b(composer.consume(colorsLocal).foreground, 0.3f),
                    transparent, selectedContentColor, transparent, disabledContentColor, composer, 1597830, 0,
                )
                // 16 dp horizontal and 6 dp vertical padding, with height 28 as in indexes 7 and
                // 9.
                val padding = PaddingValues(Dp(16f), Dp(6f))
                val style = ButtonStyle(
                    border = null,
                    textStyle = textStyle,
                    shape = shape,
                    colors = buttonColors,
                    filled = true,
                    padding = padding,
                    height = 28,
                )
                composer.endReplaceGroup()
                style
            }
            // Index 9 builds a borderless pill button whose resting background is foreground
            // through Color.b with 0.1. In the fifth slot the background is plain foreground.
            9 -> {
                val composer = rawComposer as Composer
                composer.startReplaceGroup(498215587)
                val typography = ThemeAccessors.theme(composer).styles().typography.body.medium.regular(composer)
                val ellipsis = v_2.e
                val textStyle = TextStyleSpec(typography, maxLines = 1, overflow = ellipsis)
                val shape = RoundedCornerShape(100)
                val backgroundColor = Color.b(ThemeAccessors.colors(composer).foreground, 0.1f)
                val contentColor = ThemeAccessors.colors(composer).foreground
                val selectedContentColor = ThemeAccessors.colors(composer).background
                val focusedBackground = ThemeAccessors.colors(composer).foreground
                val disabledContentColor = ThemeAccessors.colors(composer).background
                // The disabled and pressed values are both foreground through Color.b with 0.6.
                // They fill the seventh and fourth slots.
                val disabledBackground = Color.b(ThemeAccessors.colors(composer).foreground, 0.6f)
                val pressedBackground = Color.b(ThemeAccessors.colors(composer).foreground, 0.6f)
                val buttonColors = ButtonColorDefaults.colors(
                    backgroundColor, contentColor, Color.b(ThemeAccessors.colors(composer).foreground, 0.3f),
                    pressedBackground, focusedBackground, selectedContentColor, disabledBackground,
                    disabledContentColor, composer, 0, 0,
                )
                val spacing = 16f
                val padding = spacing.padding(Dp(6f))
                // Same dimensions as index 7 (16 icon, 4 icon spacing, height 28) but with no
                // border.
                val style = ButtonStyle(
                    border = null,
                    textStyle = textStyle,
                    shape = shape,
                    colors = buttonColors,
                    padding = padding,
                    iconSpacing = 4f,
                    iconSize = spacing,
                    height = 28,
                )
                composer.endReplaceGroup()
                style
            }
            // Index 10 builds an AdvisoryStyle from a title.small title and a subtitle.large body.
            // Neither text style has a color or line limit.
            10 -> {
                val composer = rawComposer as Composer
                composer.startReplaceGroup(474625960)
                val themeLocal = ThemeLocals.localTheme
                val titleTypography = composer.consume(themeLocal).styles().typography.title.small.regular(composer)
                val titleStyle = TextStyleSpec(titleTypography)
                val bodyTypography = composer.consume(themeLocal).styles().typography.subtitle.large.regular(composer)
                val bodyStyle = TextStyleSpec(bodyTypography)
                // The same 0 sets both margins. The widthFraction of 0.5 goes in beside a maxWidth
                // of 32.
                val margin = 0f
                val style = AdvisoryStyle(
                    titleStyle, bodyStyle,
                    imageSize = 48,
                    imageHeight = 28,
                    spacing = 4,
                    padding = 8,
                    horizontalMargin = margin,
                    verticalMargin = margin,
                    maxWidth = 32,
                    widthFraction = 0.5f,
                )
                composer.endReplaceGroup()
                style
            }
            // Index 11 builds the TileStyle. It assembles focus outlines, two label styles, a
            // badge style, the tile content layout and the index-27 section style.
            11 -> {
                val composer = rawComposer as Composer
                composer.startReplaceGroup(-1573884664)
                val outlineColor = ThemeAccessors.colors(composer).foreground
                val outlineRadius = 1f
                val outlineShape = RoundedCornerShape(Dp(outlineRadius))
                val spacing = 8f
                val smallSpacing = 2f
                // Positional arguments are color, shape, 2, 8 and the 1 radius. The selected
                // outline below differs only in its fourth value, 16 instead of 8.
                val focusOutline = FocusOutline(outlineColor, outlineShape, smallSpacing, spacing, outlineRadius)
                val selectedOutlineColor = ThemeAccessors.colors(composer).foreground
                val selectedOutlineShape = RoundedCornerShape(Dp(outlineRadius))
                val labelSpacing = 16f
                val selectedOutline =
                    FocusOutline(selectedOutlineColor, selectedOutlineShape, smallSpacing, labelSpacing, outlineRadius)
                // The overlay label sits on the overlay color in a pill shape with body.small
                // text, 40 high, with 16 spacing.
                val labelBackground = ThemeAccessors.colors(composer).overlay
                val labelShape = RoundedCornerShape(100)
                val labelTypography = ThemeAccessors.theme(composer).styles().typography.body.small.regular(composer)
                val ellipsis = v_2.e
                val labelTextStyle = TextStyleSpec(labelTypography, overflow = ellipsis)
                // 6 dp horizontal and 2 dp vertical padding, passed by name as padding.
                val labelPadding = PaddingValues(Dp(6f), Dp(smallSpacing))
                val labelHeight = 40f
                val overlayLabel = LabelStyle(
                    labelBackground, labelShape, labelTextStyle, labelHeight, labelSpacing,
                    padding = labelPadding,
                )
                // The plain label uses transparent, body.medium text and a 2 dp margin on every
                // side. That margin is passed as the sixth positional argument, not as padding by
                // name.
                val transparent = Color.j
                val plainLabelShape = RoundedCornerShape(100)
                val plainLabelTypography =
                    ThemeAccessors.theme(composer).styles().typography.body.medium.regular(composer)
                val plainLabelTextStyle = TextStyleSpec(plainLabelTypography, overflow = ellipsis)
                val plainLabelMargin = PaddingValues(Dp(smallSpacing))
                val plainLabel = LabelStyle(
                    transparent, plainLabelShape, plainLabelTextStyle, labelHeight, labelSpacing, plainLabelMargin,
                )
                // Decoration takes the plain label first and the overlay label second, then the
                // focus and selected outlines and the 8 spacing.
                val decoration = Decoration(plainLabel, overlayLabel, focusOutline, selectedOutline, spacing)
                val badge = ThemeAccessors.theme(composer).assets.badge
                // The badge style comes from BadgeStyles.defaultFactory through rememberStyle. The
                // cast to BadgeStyle throws ClassCastException on any other type.
                val badgeStyle = StyleRemember.rememberStyle(
                    BadgeStyles.defaultFactory(composer), composer, 0, 1,
                ) as BadgeStyle
                val highlight = ThemeAccessors.colors(composer).highlight
                val foreground = ThemeAccessors.colors(composer).foreground
                // Tile colors pair the theme highlight with the foreground.
                val tileColors = TileColors(highlight, foreground)
                val titleTypography = ThemeAccessors.theme(composer).styles().typography.label.large.regular(composer)
                // Title, subtitle and detail text are each limited to one line. Title and detail
                // share label.large.regular, and the subtitle uses caption.small.regular.
                val titleStyle = TextStyleSpec(titleTypography, maxLines = 1)
                val subtitleTypography =
                    ThemeAccessors.theme(composer).styles().typography.caption.small.regular(composer)
                val subtitleStyle = TextStyleSpec(subtitleTypography, maxLines = 1)
                val detailTypography = ThemeAccessors.theme(composer).styles().typography.label.large.regular(composer)
                val detailStyle = TextStyleSpec(detailTypography, maxLines = 1)
                // The Dp overload gives the image a fixed 8 dp corner radius, unlike the
                // percentage pill shapes elsewhere.
                val imageShape = RoundedCornerShape(Dp(spacing))
                val imageBorder = Borders.border(ThemeAccessors.colors(composer).foreground, 1.5f)
                val tinySpacing = 4f
                val textTopPadding = PaddingValues(top = Dp(tinySpacing))
                val textEndPadding = PaddingValues(end = Dp(smallSpacing))
                val imageHeight = 56f
                // Positional: 0.75, the colors and three text styles, 128, the image shape and
                // border, the 56 image height, 8, 42, 8, the 4 dp top and 2 dp end text paddings,
                // then 8 and 8.
                val contentStyle = TileContentStyle(
                    0.75f, tileColors, titleStyle, subtitleStyle, detailStyle, 128, imageShape, imageBorder,
                    imageHeight, spacing, 42, spacing, textTopPadding, textEndPadding, spacing, spacing,
                )
                // Building index 11 also builds index 27, which in turn builds 16 and 26, so
                // changes to any of those three recipes reach the tile style.
                composer.startReplaceGroup(-1271079569)
                val sectionFactory = StyleProvider(27)
                composer.endReplaceGroup()
                val section = StyleRemember.rememberStyle(sectionFactory, composer, 0, 1) as SectionStyle
                // The 56 image height is reused as the fifth TileStyle argument, followed by 0 and
                // the spacings 8, 8, 4 and 8.
                val style = TileStyle(
                    section, decoration, badgeStyle, contentStyle, imageHeight, 0, spacing, spacing, tinySpacing,
                    spacing,
                )
                composer.endReplaceGroup()
                style
            }
            // Index 12 builds an ExpandedPlayerStyle on the index-6 surface with ten text styles,
            // a background-colored gradient and control sizes.
            12 -> {
                val composer = rawComposer as Composer
                composer.startReplaceGroup(-981154407)
                composer.startReplaceGroup(-163985571)
                val surfaceFactory = StyleProvider(6)
                composer.endReplaceGroup()
                val surface = StyleRemember.rememberStyle(surfaceFactory, composer, 0, 1) as SurfaceStyle
                val titleTypography = ThemeAccessors.theme(composer).styles().typography.title.large.regular(composer)
                val ellipsis = v_2.e
                // Only the title may take two lines. Subtitle, info, metadata, body and caption
                // are limited to one, and the light, small-title and headline styles have no
                // limit.
                val titleStyle = TextStyleSpec(titleTypography, maxLines = 2, overflow = ellipsis)
                val subtitleTypography =
                    ThemeAccessors.theme(composer).styles().typography.headline.small.regular(composer)
                val subtitleStyle = TextStyleSpec(subtitleTypography, maxLines = 1, overflow = ellipsis)
                val infoTypography = ThemeAccessors.theme(composer).styles().typography.body.large.regular(composer)
                val infoStyle = TextStyleSpec(infoTypography, maxLines = 1, overflow = ellipsis)
                // lightStyle is the only text style here that uses a light weight,
                // headline.small.light.
                val lightTypography = ThemeAccessors.theme(composer).styles().typography.headline.small.light(composer)
                val lightStyle = TextStyleSpec(lightTypography)
                val smallTitleTypography =
                    ThemeAccessors.theme(composer).styles().typography.title.small.regular(composer)
                val smallTitleStyle = TextStyleSpec(smallTitleTypography)
                val headlineTypography =
                    ThemeAccessors.theme(composer).styles().typography.headline.medium.regular(composer)
                val headlineStyle = TextStyleSpec(headlineTypography)
                val metadataTypography =
                    ThemeAccessors.theme(composer).styles().typography.subtitle.medium.regular(composer)
                val metadataStyle = TextStyleSpec(metadataTypography, maxLines = 1)
                val bodyTypography = ThemeAccessors.theme(composer).styles().typography.body.medium.regular(composer)
                val bodyStyle = TextStyleSpec(bodyTypography, maxLines = 1)
                // The caption is the only player text with its own color, foreground through
                // Color.b with 0.6, given positionally with one line.
                val captionColor = Color.b(ThemeAccessors.colors(composer).foreground, 0.6f)
                val captionTypography =
                    ThemeAccessors.theme(composer).styles().typography.caption.large.regular(composer)
                val captionStyle = TextStyleSpec(captionTypography, captionColor, 1)
                val gradientColor = ThemeAccessors.colors(composer).background
                // The gradient uses the theme background color in GradientMode.LINEAR.
                val mode = GradientMode.LINEAR
                val padding = 16f
                val contentPadding = PaddingValues(Dp(padding))
                // 32 sets both iconSize and controlSize, and 40 sets buttonSize, smallButtonSize
                // and actionSize. The 16 padding also fills horizontalPadding.
                val iconSize = 32f
                val buttonSize = 40f
                val style = ExpandedPlayerStyle(
                    surface, titleStyle, subtitleStyle, infoStyle, lightStyle, smallTitleStyle, headlineStyle,
                    metadataStyle, bodyStyle, captionStyle, gradientColor, mode, contentPadding,
                    progressHeight = 8,
                    thumbSize = 30,
                    iconSize = iconSize,
                    controlSize = iconSize,
                    buttonSize = buttonSize,
                    smallButtonSize = buttonSize,
                    actionSize = buttonSize,
                    horizontalPadding = padding,
                )
                composer.endReplaceGroup()
                style
            }
            // Index 13 builds an IconLabelStyle: foreground caption.large text, an icon size from
            // c_2.m, and asymmetric padding.
            13 -> {
                val composer = rawComposer as Composer
                composer.startReplaceGroup(1906398323)
                val textColor = composer.consume(ColorLocals.localColors).foreground
                val typography = composer.consume(ThemeLocals.localTheme).styles().typography.caption.large.regular(composer)
                val textStyle = TextStyleSpec(typography)
                val iconSide = 12f
                // Both arguments to c_2.m come from iconSide, 12.
                val iconSize = c_2.m(iconSide, iconSide)
                val spacing = 4f
                // 4 dp at the start and 8 dp at the end. The same 4 is also the last
                // IconLabelStyle argument.
                val padding = PaddingValues(start = Dp(spacing), end = Dp(8f))
                val style = IconLabelStyle(textColor, textStyle, iconSize, padding, spacing)
                composer.endReplaceGroup()
                style
            }
            // Index 14 builds a ListItemStyle on the theme background with one-line title and
            // subtitle text and detail text that overflows with v_2.e.
            14 -> {
                val composer = rawComposer as Composer
                composer.startReplaceGroup(802490111)
                val themeLocal = ThemeLocals.localTheme
                val titleTypography = composer.consume(themeLocal).styles().typography.body.large.regular(composer)
                val titleStyle = TextStyleSpec(titleTypography, maxLines = 1)
                val subtitleTypography = composer.consume(themeLocal).styles().typography.caption.small.regular(composer)
                val subtitleStyle = TextStyleSpec(subtitleTypography, maxLines = 1)
                val detailTypography = composer.consume(themeLocal).styles().typography.body.small.regular(composer)
                val ellipsis = v_2.e
                val detailStyle = TextStyleSpec(detailTypography, overflow = ellipsis)
                val background = composer.consume(ColorLocals.localColors).background
                val spacing = 8f
                val largeSpacing = 16f
                val smallSpacing = 4f
                val padding = PaddingValues(Dp(spacing))
                // Positional arguments use the 8, 16 and 4 spacings in the order shown, with 6, 32
                // and 20 passed bare. The named trailing arguments reuse 8 for image spacing, 16
                // for icon size and 4 for icon padding and badge spacing.
                val style = ListItemStyle(
                    titleStyle, subtitleStyle, detailStyle, background, padding, 6, 32, largeSpacing, largeSpacing,
                    spacing, spacing, smallSpacing, 20, spacing,
                    imageSpacing = spacing,
                    cornerRadius = 12,
                    iconSize = largeSpacing,
                    iconPadding = smallSpacing,
                    badgeSpacing = smallSpacing,
                )
                composer.endReplaceGroup()
                style
            }
            // Index 15 builds a PickerStyle on the index-6 surface with its padding zeroed, plus a
            // selector from index 16.
            15 -> {
                val composer = rawComposer as Composer
                composer.startReplaceGroup(-565158687)
                composer.startReplaceGroup(-163985571)
                val surfaceFactory = StyleProvider(6)
                composer.endReplaceGroup()
                val baseSurface = StyleRemember.rememberStyle(surfaceFactory, composer, 0, 1) as SurfaceStyle
                // Shape and colors come from the index-6 surface and only the padding is replaced,
                // so edits to index 6's shape or colors reach the picker too.
                val noPadding = PaddingValues(horizontal = Dp(0.0f), vertical = Dp(0.0f))
                val shape = baseSurface.shape
                val surfaceColors = baseSurface.colors
                val surface = SurfaceStyle(shape, surfaceColors, noPadding)
                // The container has 8 dp rounded corners and each item below has 4 dp.
                val containerShape = RoundedCornerShape(Dp(8f))
                val transparent = Color.j
                val contentColor = ThemeAccessors.colors(composer).background
                // Third and fourth slots are 0L. The remaining slots alternate between background,
                // foreground and foreground through Color.b with 0.3 or 0.8.
                val buttonColors = ButtonColorDefaults.colors(
                    ThemeAccessors.colors(composer).background,
                    ThemeAccessors.colors(composer).foreground,
                    0L, 0L,
                    Color.b(ThemeAccessors.colors(composer).foreground, 0.3f),
                    ThemeAccessors.colors(composer).foreground,
                    Color.b(ThemeAccessors.colors(composer).foreground, 0.8f),
                    ThemeAccessors.colors(composer).background,
                    composer, 0, 12,
                )
                val titleTypography = ThemeAccessors.theme(composer).styles().typography.title.medium.regular(composer)
                val ellipsis = v_2.e
                val titleStyle = TextStyleSpec(titleTypography, maxLines = 1, overflow = ellipsis)
                val itemTypography =
                    ThemeAccessors.theme(composer).styles().typography.subtitle.medium.regular(composer)
                val itemStyle = TextStyleSpec(itemTypography, maxLines = 1, overflow = ellipsis)
                val itemShape = RoundedCornerShape(Dp(4f))
                // Same group key as the one sectionStyle uses around StyleProvider(16).
                composer.startReplaceGroup(1299129439)
                val selectorFactory = StyleProvider(16)
                composer.endReplaceGroup()
                val selector = StyleRemember.rememberStyle(selectorFactory, composer, 0, 1) as SelectorStyle
                val padding = 16f
                // The picker is capped at 1080 dp wide, while maxHeight is the bare 600, with 16
                // padding both horizontally and vertically.
                val maxWidth = Dp(1080f)
                val style = PickerStyle(
                    surface, containerShape, transparent,
                    contentColor = contentColor,
                    buttonColors = buttonColors,
                    titleStyle = titleStyle,
                    itemStyle = itemStyle,
                    showDivider = true,
                    itemShape = itemShape,
                    selectorStyle = selector,
                    itemHeight = 64,
                    itemSpacing = 12,
                    horizontalPadding = padding,
                    maxWidth = maxWidth,
                    verticalPadding = padding,
                    iconSize = 32,
                    maxHeight = 600,
                )
                composer.endReplaceGroup()
                style
            }
            // Index 16 builds the selector style that the picker (15) and the section style (27)
            // both nest.
            16 -> {
                val composer = rawComposer as Composer
                composer.startReplaceGroup(-118289999)
                // Both accent and foreground are mixed through Color.b, at 0.3 for the background
                // and 0.1 for the next two slots.
                val backgroundColor = Color.b(ThemeAccessors.colors(composer).accent, 0.3f)
                val contentColor = ThemeAccessors.colors(composer).foreground
                val accent = ThemeAccessors.colors(composer).accent
                val background = ThemeAccessors.colors(composer).background
                // Slots: accent through Color.b with 0.3, foreground, accent through Color.b with
                // 0.1, foreground through Color.b with 0.1, plain accent, background, then two 0L
                // values. The trailing 0 and 192 are passed as given.
                val buttonColors = ButtonColorDefaults.colors(
                    backgroundColor, contentColor,
                    Color.b(ThemeAccessors.colors(composer).accent, 0.1f),
                    Color.b(ThemeAccessors.colors(composer).foreground, 0.1f),
                    accent, background, 0L, 0L, composer, 0, 192,
                )
                // 16 and 8 are passed bare after the colors.
                val style = SelectorStyle(buttonColors, 16, 8)
                composer.endReplaceGroup()
                style
            }
            // Index 17 builds an InfoPanelStyle on the theme background with a 1-wide foreground
            // border.
            17 -> {
                val composer = rawComposer as Composer
                composer.startReplaceGroup(853873297)
                val background = ThemeAccessors.colors(composer).background
                val border = Borders.border(ThemeAccessors.colors(composer).foreground, 1f)
                val labelTypography = ThemeAccessors.theme(composer).styles().typography.label.large.regular(composer)
                val labelStyle = TextStyleSpec(labelTypography, maxLines = 1)
                val titleTypography = ThemeAccessors.theme(composer).styles().typography.title.medium.regular(composer)
                val titleStyle = TextStyleSpec(titleTypography, maxLines = 1)
                val bodyTypography = ThemeAccessors.theme(composer).styles().typography.body.small.regular(composer)
                val bodyStyle = TextStyleSpec(bodyTypography, maxLines = 1)
                // Subtitle and description both use title.small.regular on one line, so they
                // differ only in the padding given below.
                val subtitleTypography =
                    ThemeAccessors.theme(composer).styles().typography.title.small.regular(composer)
                val subtitleStyle = TextStyleSpec(subtitleTypography, maxLines = 1)
                val descriptionTypography =
                    ThemeAccessors.theme(composer).styles().typography.title.small.regular(composer)
                val descriptionStyle = TextStyleSpec(descriptionTypography, maxLines = 1)
                // Metadata, duration and rating all use foreground through Color.b with 0.6, limited
                // to one line.
                val metadataColor = Color.b(ThemeAccessors.colors(composer).foreground, 0.6f)
                val metadataTypography =
                    ThemeAccessors.theme(composer).styles().typography.caption.medium.regular(composer)
                val metadataStyle = TextStyleSpec(metadataTypography, metadataColor, 1)
                val durationColor = Color.b(ThemeAccessors.colors(composer).foreground, 0.6f)
                val durationTypography =
                    ThemeAccessors.theme(composer).styles().typography.caption.medium.regular(composer)
                val durationStyle = TextStyleSpec(durationTypography, durationColor, 1)
                val ratingColor = Color.b(ThemeAccessors.colors(composer).foreground, 0.6f)
                val ratingTypography =
                    ThemeAccessors.theme(composer).styles().typography.overline.large.regular(composer)
                val ratingStyle = TextStyleSpec(ratingTypography, ratingColor, 1)
                // 20 dp horizontal and 12 dp vertical content padding.
                val contentPadding = PaddingValues(Dp(20f), Dp(12f))
                val spacing = 8f
                val smallSpacing = 4f
                // Title and subtitle get 4 dp bottom padding and the description 8 dp. Spacing
                // values alternate between 8 and 4 in the named arguments.
                val titlePadding = PaddingValues(bottom = Dp(smallSpacing))
                val subtitlePadding = PaddingValues(bottom = Dp(smallSpacing))
                val descriptionPadding = PaddingValues(bottom = Dp(spacing))
                val style = InfoPanelStyle(
                    background, border, labelStyle, titleStyle, bodyStyle, subtitleStyle,
                    descriptionStyle = descriptionStyle,
                    metadataStyle = metadataStyle,
                    durationStyle = durationStyle,
                    ratingStyle = ratingStyle,
                    iconSize = 16,
                    imageWidth = 195,
                    contentPadding = contentPadding,
                    titleSpacing = spacing,
                    subtitleSpacing = spacing,
                    metadataSpacing = smallSpacing,
                    durationSpacing = smallSpacing,
                    sectionSpacing = spacing,
                    titlePadding = titlePadding,
                    subtitlePadding = subtitlePadding,
                    buttonHeight = 36,
                    descriptionPadding = descriptionPadding,
                    showImage = true,
                )
                composer.endReplaceGroup()
                style
            }
            // Index 18 builds a SheetStyle on the background, with a divider in foreground through
            // Color.b with 0.1, 1 high.
            18 -> {
                val composer = rawComposer as Composer
                composer.startReplaceGroup(-275951722)
                val colorsLocal = ColorLocals.localColors
                val background = composer.consume(colorsLocal).background
                val dividerColor = Color.b(composer.consume(colorsLocal).foreground, 0.1f)
                val padding = 20f
                // Start, top, end, bottom: 20, 12, 20, 20 dp, so only the top is narrower.
                val contentPadding = PaddingValues(Dp(padding), Dp(12f), Dp(padding), Dp(padding))
                // The sheet is capped at 600 dp wide with an 8 corner radius.
                val maxWidth = Dp(600f)
                val style = SheetStyle(
                    background, dividerColor, maxWidth,
                    cornerRadius = 8,
                    contentPadding = contentPadding,
                    dividerHeight = 1,
                )
                composer.endReplaceGroup()
                style
            }
            // Index 19 builds a BannerStyle from the theme palette and caption.medium text on one
            // line.
            19 -> {
                val composer = rawComposer as Composer
                composer.startReplaceGroup(77927294)
                val colorsLocal = ColorLocals.localColors
                val palette = composer.consume(colorsLocal).palette
                val typography = composer.consume(ThemeLocals.localTheme).styles().typography.caption.medium.regular(composer)
                // The text color comes from ColorLocals.contentColorFor applied to the background
                // rather than from foreground.
                val textColor = ColorLocals.contentColorFor(composer.consume(colorsLocal).background, composer)
                val textStyle = TextStyleSpec(typography, textColor, 1)
                val padding = 16f
                val contentPadding = PaddingValues(horizontal = Dp(padding))
                // height takes the same 16 used for horizontal content padding.
                val style = BannerStyle(
                    palette, textStyle,
                    height = padding,
                    contentPadding = contentPadding,
                    iconSpacing = 4,
                    cornerRadius = 12,
                )
                composer.endReplaceGroup()
                style
            }
            // Indexes 20 to 28 hand off to the private builders above, and each builder opens and
            // closes its own group.
            20 -> progressStyle(rawComposer)
            21 -> tintedInputStyle(rawComposer)
            22 -> overlayInputStyle(rawComposer)
            23 -> inputStyle(rawComposer)
            24 -> secondaryOverlayInputStyle(rawComposer)
            25 -> popupStyle(rawComposer)
            26 -> tagStyle(rawComposer)
            27 -> sectionStyle(rawComposer)
            28 -> indicatorStyle(rawComposer)
            else -> {
                // Any styleName outside 0 to 28, negative values included, lands here and returns
                // CallToActionStyles.defaultStyle, so an unknown index yields that style without
                // any error.
                val composer = rawComposer as Composer
                composer.startReplaceGroup(1906141602)
                val style = CallToActionStyles.defaultStyle(composer)
                composer.endReplaceGroup()
                style
            }
        }
    }
}
