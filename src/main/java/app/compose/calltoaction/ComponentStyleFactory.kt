/*
 * Builds one of the component styles, or a plain count, from the theme and palette of the current
 * composition, chosen by the selector given at construction. handle opens a replace group keyed by
 * the selector, runs one branch of a when, closes the group and returns the result as Any, so
 * callers must cast it. The private helpers read the theme and palette through composer.consume.
 * They also call the theme's button, big-button and call-to-action factories, whose results are
 * themselves handlers run with the same composer. The file-level suppression lets the code reach
 * internal Compose members such as consume and ComposerImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.calltoaction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.basicbutton.ButtonStyle
import app.button.BasicButtonBorderStroke
import app.callaction.ComposeKey
import app.callaction.IconComposeKey
import app.callaction.PrimaryComposeKey
import app.calltoaction.JumbotronSquareOverlayStyle
import app.calltoaction.JumbotronSquareStyle
import app.chip.ChipStyle
import app.compose.screen.HeroStyle
import app.contract.HorizontalCardStyle
import app.focus.ModalStyle
import app.glass.PrivaNiaStyle
import app.handler.AbstractHandler
import app.icon.IconStyle
import app.imagestyle.ImageStyle
import app.template.IncentivesGapStyle
import app.theme.LocalTheme
import app.theme2.ColorStateUtils
import app.theme2.TornadoColors
import app.theme3.ComposeTreatment
import app.theme4.ThemeContainer
import app.ui.bigbutton.BigButtonStyle
import app.ui.buttonstyle.SecondaryCallToActionStyle
import app.ui.square.SquareStyle
import app.ui.style.ColumnContainerStyle
import app.ui.style.RowContainerStyle
import app.ui.text.TornadoTextStyle
import app.subscription2.SubscriptionCardStyle
import bottomsheet.BottomSheetColors
import bottomsheet.BottomSheetStyle
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle
import com.obnomex.tornado.compose.organism.jumbotronsquare.JumbotronOrientation
import mimerel.MimeRelStyle
import syravo.style.SyravoInfoStyle
import typography.TornadoTypography
import typography.TornadoTypographyWithVariant
import typography.TypographyStyle
import ui.parentalcontrol.ParentalControlInfoStyle
import typography.typographyStyle

/**
 * The Kotlin form of the listed ComponentStyleFactory.java, whose
 * style constructors take value-class (Dp, Color) arguments and default masks that Java cannot
 * pass. Builds a component style from the current theme; the selector picks which style is built
 * (0..13), 14..28 and every other value give a bare count.
 *
 * Joins (the Java's names for classes the tree holds under other names, matched on their
 * constructors and on the callers that cast the result): ChipStyle (app.chip) holds only the members set here;
 * PictureInPictureItem = HorizontalCardStyle, CallToActionCardStyle = JumbotronSquareStyle,
 * SheetDialogStyle = ModalStyle (SubscriptionsDialogLambda casts kind 12 to it), BorderedCardStyle =
 * SquareStyle (PlaybackOptionsPanel reads kind 13 as it), the Java SquareStyle of kind 7 = HeroStyle
 * (the hero slot), TextStyleSpec = TypographyStyle, ComposableProvider = AbstractHandler.
 *
 * The theme is ThemeContainer (LocalTheme), the palette ColorStateUtils.localColors.
 * Typography reads family, size and weight; the theme's typography holds each family by weight only
 * (bold, medium, regular: TornadoTypography, named by ComponentTheme), so the size is not read.
 */
class ComponentStyleFactory(@JvmField val selector: Int) : AbstractHandler() {

    /**
     * Reads the palette composition local straight from the composer, so it only works while
     * handle runs inside a composition. The opt-in is required because consume is marked
     * InternalComposeApi.
     */
    @OptIn(InternalComposeApi::class)
    private fun colors(composer: Composer): TornadoColors = composer.consume(ColorStateUtils.localColors)

    /**
     * Reads the theme local the same way. Every style helper below goes through it, so each call
     * performs a fresh consume instead of using a cached theme.
     */
    @OptIn(InternalComposeApi::class)
    private fun theme(composer: Composer): ThemeContainer = composer.consume(LocalTheme)

    /** A typography slot of the theme, with its baseline heights. */
    private fun type(composer: Composer, slot: (TornadoTypography) -> TornadoTypographyWithVariant): TypographyStyle =
        slot(theme(composer).getColors().typography).typographyStyle(composer)

    /**
     * The theme's button factory returns a handler, and its handle builds the style. The cast
     * throws ClassCastException if that handler yields anything other than a ButtonStyle.
     * Selectors 6, 9, 12 and 25 use it.
     */
    private fun primaryButton(composer: Composer) = theme(composer).getTheme().button.createPrimary(composer).handle(composer) as ButtonStyle

    /**
     * createSecondary takes a ComposerImpl, so a Composer of any other class fails this cast with
     * ClassCastException before the factory is reached.
     */
    private fun secondaryButton(composer: Composer) =
        theme(composer).getTheme().button.createSecondary(composer as ComposerImpl).handle(composer) as ButtonStyle

    /**
     * The outlined button. Kind 12 copies its result with tighter padding to fill the modal's
     * secondary slot, and kind 6 uses it as is for the tertiary slot.
     */
    private fun tertiaryButton(composer: Composer) =
        theme(composer).getTheme().button.createOutlined(composer as ComposerImpl).handle(composer) as ButtonStyle

    /**
     * Kind 6 calls this twice, once for each big-button slot, so both slots get separately built
     * styles of the same presenter.
     */
    private fun primaryBigButton(composer: Composer) = theme(composer).getTheme().bigButton.createPresenter(composer).handle(composer) as BigButtonStyle

    /**
     * The theme's call-to-action family (CallToActionStyleFactory): its primary style for a key is
     * the key's own (exitSpec), its secondary one the fallback look (enterSpec). The hero asks with
     * the primary key, the jumbotron's bookmark and the modal's icon with the icon key.
     */
    private fun primaryCallToAction(composer: Composer, key: ComposeKey) =
        theme(composer).getTheme().callToAction.exitSpec(key, composer, 0).handle(composer) as CallToActionStyle

    /**
     * The same factory as primaryCallToAction but through enterSpec. The final argument is 0 here
     * as well. The hero passes the primary key; the jumbotron bookmark and the modal icon pass the
     * icon key.
     */
    private fun secondaryCallToAction(composer: Composer, key: ComposeKey) =
        theme(composer).getTheme().callToAction.enterSpec(key, composer, 0).handle(composer) as CallToActionStyle

    /**
     * Returns a style for selectors 0 to 13 and 25, and an Int otherwise. For example, selector 16
     * opens the group with GROUP_KEYS[16] and returns 3, while selector -1 takes the fallback key
     * and returns 8.
     */
    override fun handle(composer: Composer): Any {
        // getOrElse keeps negative selectors and those above 28 from throwing; they all share the
        // single fallback key. The group must be closed by the endReplaceGroup after the when.
        composer.startReplaceGroup(GROUP_KEYS.getOrElse(selector) { 1427354169 })
        val style: Any = when (selector) {
            // Kind 0 is delegated entirely to CallToActionStyleFactory, which reads the theme
            // itself through the composer passed in.
            0 -> CallToActionStyleFactory.buildSecondaryStyle(composer)
            1 -> {
                val colors = colors(composer)
                // Both action styles are null here. The gradient is the tertiary colour at 60%
                // opacity, and every other field is a fixed size or count.
                MimeRelStyle(
                    badgeOnTopEnd = false,
                    detailsHighlightsColor = colors.primary,
                    detailsHighlightSeparator = "|",
                    descriptionColor = colors.primary,
                    gradientColor = colors.tertiary.copy(alpha = 0.6f),
                    primaryActionStyle = null,
                    secondaryActionStyle = null,
                    backgroundRadius = 4.dp,
                    containerHeight = 116.dp,
                    containerPadding = 12.dp,
                    horizontalGap = 12.dp,
                    incentiveGap = 4.dp,
                    imageSize = 92.dp,
                    imageBorderRadius = 4.dp,
                    imageFocusedBorder = 2.dp,
                    waveIconSize = 24.dp,
                    descriptionMaxLines = 2,
                    extraTitleMaxLines = 1,
                    shadowBorderWidth = 0.dp,
                )
            }
            // 2 to 4: the pills. 2 draws on primary with resolved (contrasting) text colours, 3 on
            // secondary, 4 on tertiary with the text in the default colour.
            2 -> {
                // Kind 2 passes the resolved contrasting colour for the title, the content and the
                // subtitle alike; the track is tertiary at 30% opacity.
                val colors = colors(composer)
                // resolveColor receives the composer because it reads composition state; its
                // result stands in for the raw tertiary used by kind 3.
                val onColor = ColorStateUtils.resolveColor(colors.tertiary, composer)
                chip(colors.primary, colors.tertiary.copy(alpha = 0.3f),
                    TornadoTextStyle(type(composer) { it.berlin._1 }, onColor, maxLines = 1), onColor,
                    TornadoTextStyle(type(composer) { it.berlin._1 }, onColor, maxLines = 1))
            }
            // Kind 3 uses the same track as kind 2 but puts the texts in the raw tertiary colour
            // instead of a resolved one.
            3 -> {
                val colors = colors(composer)
                chip(colors.secondary, colors.tertiary.copy(alpha = 0.3f),
                    TornadoTextStyle(type(composer) { it.berlin._1 }, colors.tertiary, maxLines = 1), colors.tertiary,
                    TornadoTextStyle(type(composer) { it.berlin._1 }, colors.tertiary, maxLines = 1))
            }
            // Kind 4 inverts the pair: the container is tertiary, and the track and content take
            // primary, the track at 30% opacity. Its text styles pass no colour, so the
            // TornadoTextStyle default applies.
            4 -> {
                val colors = colors(composer)
                chip(colors.tertiary, colors.primary.copy(alpha = 0.3f),
                    TornadoTextStyle(type(composer) { it.berlin._1 }, maxLines = 1), colors.primary,
                    TornadoTextStyle(type(composer) { it.berlin._1 }, maxLines = 1))
            }
            // Positional arguments: tertiary at 60% opacity, then 672 dp and 8 dp, in
            // PrivaNiaStyle's constructor order.
            5 -> PrivaNiaStyle(colors(composer).tertiary.copy(alpha = 0.6f), 672.dp, 8.dp)
            6 -> {
                // Kind 6 puts every text in primary and centres it. The column padding is start
                // 96, top 80, end 96, bottom 40 dp, with 24 dp between children.
                val primary = colors(composer).primary
                SyravoInfoStyle(
                    titleStyle = TornadoTextStyle(type(composer) { it.oslo._3 }, primary, align = TextAlign.Center),
                    messageStyle = TornadoTextStyle(type(composer) { it.paris._3 }, primary, align = TextAlign.Center),
                    actionTitleStyle = TornadoTextStyle(type(composer) { it.paris._3 }, primary, align = TextAlign.Center),
                    primaryButtonStyle = primaryButton(composer),
                    secondaryButtonStyle = secondaryButton(composer),
                    tertiaryButtonStyle = tertiaryButton(composer),
                    primaryBigButtonStyle = primaryBigButton(composer),
                    secondaryBigButtonStyle = primaryBigButton(composer),
                    columnStyle = ColumnContainerStyle(
                        PaddingValues(96.dp, 80.dp, 96.dp, 40.dp), Alignment.CenterHorizontally, Arrangement.spacedBy(24.dp),
                    ),
                    logoHeight = 124.dp,
                    verticalSpacing = 24.dp,
                    messageMaxWidth = 600.dp,
                    mainButtonsSpacing = 24.dp,
                    mainButtonWidth = 300.dp,
                    loginSectionSpacing = 8.dp,
                )
            }
            7 -> {
                val colors = colors(composer)
                // The treatments list is cast without a check, so a list holding other element
                // types would only fail later, when an element is read as a ComposeTreatment.
                @Suppress("UNCHECKED_CAST")
                val treatments = theme(composer).getColors().treatments.colors(composer) as List<ComposeTreatment>
                // The containers match HeroLayout: A is the outer column pushed to the bottom with
                // 32 dp sides; B holds logo and title; C holds the detail rows laid out by F; D
                // holds the action row G; E holds the incentive row H. The image takes the theme's
                // treatments, and the logo takes none.
                HeroStyle(
                    containerA = ColumnContainerStyle(PaddingValues(start = 32.dp, end = 32.dp, bottom = 16.dp), verticalArrangement = Arrangement.Bottom),
                    containerB = ColumnContainerStyle(PaddingValues(bottom = 12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)),
                    containerC = ColumnContainerStyle(PaddingValues(bottom = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)),
                    containerD = ColumnContainerStyle(PaddingValues(bottom = 8.dp), verticalArrangement = Arrangement.spacedBy(16.dp)),
                    containerE = ColumnContainerStyle(),
                    containerF = RowContainerStyle(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically),
                    containerG = RowContainerStyle(horizontalArrangement = Arrangement.spacedBy(8.dp)),
                    containerH = RowContainerStyle(),
                    image = ImageStyle(treatments, contentScale = ContentScale.Crop, imageRatio = 16f / 9f),
                    logo = ImageStyle(emptyList(), contentScale = ContentScale.Crop, imageRatio = 16f / 9f, width = 191.dp),
                    title = TornadoTextStyle(type(composer) { it.oslo._3 }, colors.primary, maxLines = 2),
                    extraDetails = TornadoTextStyle(type(composer) { it.berlin._3 }, colors.primary.copy(alpha = 0.8f), maxLines = 1),
                    details = TornadoTextStyle(type(composer) { it.kinshasa._3 }, colors.primary, maxLines = 2),
                    showDetails = true,
                    primaryAction = primaryCallToAction(composer, PrimaryComposeKey.INSTANCE),
                    secondaryAction = secondaryCallToAction(composer, PrimaryComposeKey.INSTANCE),
                    picto1 = IconStyle(20.dp, colors.primary.copy(alpha = 0.8f)),
                    picto2 = IconStyle(20.dp, Color.Unspecified),
                    contentAdvisory = IconStyle(20.dp, Color.Unspecified),
                    incentives = IncentivesGapStyle(4.dp),
                )
            }
            8 -> {
                // The secondary call-to-action's card with its description in the body style at a
                // 12 sp line height; every other field as that card has it.
                composer.startReplaceGroup(-374560811)
                // Only the construction sits inside the nested replace group. The card itself is
                // built by handle after that group closes, still within the selector's group.
                val base = SecondaryCallToActionStyle()
                composer.endReplaceGroup()
                // The cast throws if SecondaryCallToActionStyle's handler yields anything other
                // than a HorizontalCardStyle.
                val card = base.handle(composer) as HorizontalCardStyle
                // The nested copies keep every field of the body slot and of the card's
                // description except the line height, which is set to 12 sp.
                val body = type(composer) { it.berlin._3 }
                card.copy(
                    description = card.description.copy(
                        typographyStyle = body.copy(textStyle = body.textStyle.copy(lineHeight = 12.sp)),
                    ),
                )
            }
            9 -> {
                val primary = colors(composer).primary
                // Title and message pass no colour and take the text default. The icon is 36 dp in
                // primary, and the description is primary at 50% opacity.
                ParentalControlInfoStyle(
                    titleStyle = TornadoTextStyle(type(composer) { it.kinshasa._3 }, align = TextAlign.Center),
                    iconStyle = IconStyle(36.dp, primary),
                    messageStyle = TornadoTextStyle(type(composer) { it.boston._3 }, align = TextAlign.Center),
                    descriptionStyle = TornadoTextStyle(type(composer) { it.boston._3 }, primary.copy(alpha = 0.5f), align = TextAlign.Center),
                    columnStyle = ColumnContainerStyle(PaddingValues(horizontal = 96.dp), Alignment.CenterHorizontally, Arrangement.spacedBy(24.dp)),
                    innerColumnStyle = ColumnContainerStyle(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(12.dp)),
                    buttonStyle = primaryButton(composer),
                )
            }
            // Kind 10 reads the palette inline and uses it only for the metadata title, at 80%
            // opacity. The two columns hold at most four items each.
            10 -> JumbotronSquareOverlayStyle(
                contentMaxWidth = 720.dp,
                contentPadding = PaddingValues(20.dp),
                columnCount = 2,
                logoHeight = 107.dp,
                maxItemsInColumn = 4,
                metadataMaxWidth = 272.dp,
                metadataDetailTextStyle = TornadoTextStyle(type(composer) { it.kinshasa._3 }, maxLines = 3),
                metadataTitleTextStyle = TornadoTextStyle(type(composer) { it.berlin._3 }, colors(composer).primary.copy(alpha = 0.8f), maxLines = 1),
                shouldDisplayCloseButton = false,
                shouldDisplayServiceIcon = true,
                titleTextStyle = TornadoTextStyle(type(composer) { it.oslo._2 }, maxLines = 2),
                verticalGap = 20.dp,
                formatClickableLinks = false,
            )
            11 -> {
                val primary = colors(composer).primary
                // The extra title and details both use primary at 60% opacity. The progress bar
                // spans 0.33 of the width, and the layout is fixed to horizontal.
                JumbotronSquareStyle(
                    bookmarkCallToActionStyle = secondaryCallToAction(composer, IconComposeKey.INSTANCE),
                    extraDetailsTextStyle = TornadoTextStyle(type(composer) { it.boston._3 }, primary.copy(alpha = 0.6f), maxLines = 2),
                    extraTitleTextStyle = TornadoTextStyle(type(composer) { it.kinshasa._3 }, primary.copy(alpha = 0.6f)),
                    descriptionTextColor = primary,
                    shape = RoundedCornerShape(4.dp),
                    showKebabMenu = false,
                    callToActionGap = 8.dp,
                    displayLargeScreenVersion = true,
                    extraTitleSpacingBottom = 16.dp,
                    extraDetailsSpacingBottom = 4.dp,
                    imageMaxWidth = 220.dp,
                    imagePadding = 0.dp,
                    incentiveGap = 4.dp,
                    incentiveSpacingBottom = 4.dp,
                    kebabMenuPaddingEnd = 0.dp,
                    orientation = JumbotronOrientation.HORIZONTAL,
                    padding = 24.dp,
                    primaryActionMinWidth = 0.dp,
                    progressWidthFraction = 0.33f,
                    progressBarSpacingBottom = 16.dp,
                    titleTextStyle = TornadoTextStyle(type(composer) { it.oslo._2 }, maxLines = 2),
                    formatClickableLinks = false,
                )
            }
            12 -> {
                // The sheet is built inside its own replace group, which closes before the button
                // factories are called.
                composer.startReplaceGroup(-163985571)
                // The Java resolves its sheet from a factory that exists nowhere (VerticalHeaderStyle(6)),
                // and nothing in the tree builds a BottomSheetStyle: the top-rounded sheet on the
                // theme's background is a reading.
                val sheet = BottomSheetStyle(
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                    BottomSheetColors(colors(composer).tertiary, colors(composer).primary),
                )
                composer.endReplaceGroup()
                // Fetched once because only its copy is used: 8 dp padding and a 24 dp minimum
                // height. The theme's secondary button fills the tertiary slot instead.
                val tertiary = tertiaryButton(composer)
                // The shape rounds the top corners by 16 dp and leaves the bottom square, the same
                // outline as the sheet's top-rounded shape.
                ModalStyle(
                    bottomSheetStyle = sheet,
                    backgroundColor = colors(composer).tertiary,
                    shape = RoundedCornerShape(CornerSize(16.dp), CornerSize(16.dp), CornerSize(0.dp), CornerSize(0.dp)),
                    iconStyle = secondaryCallToAction(composer, IconComposeKey.INSTANCE),
                    primaryButtonStyle = primaryButton(composer),
                    secondaryButtonStyle = tertiary.copy(padding = PaddingValues(8.dp), minHeight = 24.dp),
                    tertiaryButtonStyle = secondaryButton(composer),
                    titleStyle = TornadoTextStyle(type(composer) { it.kinshasa._3 }, maxLines = 2),
                    descriptionStyle = TornadoTextStyle(type(composer) { it.berlin._3 }),
                    ratio = 3.75f,
                    iconSize = 24.dp,
                    gap = 12.dp,
                    itemGap = 8.dp,
                    smallButtonGap = 8.dp,
                    sheetMaxWidth = 1000.dp,
                )
            }
            13 -> {
                val colors = colors(composer)
                // The border is 0 dp and transparent at rest, and 1.5 dp in primary when focused,
                // over the theme's container colour.
                SquareStyle(
                    shape = RoundedCornerShape(8.dp),
                    backgroundColor = colors.container,
                    borderStroke = BasicButtonBorderStroke(0.dp, Color.Transparent, focusedWidth = 1.5.dp, focusedColor = colors.primary),
                )
            }
            // These selectors return the count 1 without touching the theme; only the group is
            // opened and closed around them.
            14, 15, 18, 19, 20, 24, 26 -> 1
            25 -> {
                // The subscriptions screen's card (SubscriptionActions' style). Nothing in the tree gives its values: a
                // card on the theme's container, its texts on the modal's type slots, its actions as primary buttons.
                val colors = colors(composer)
                // No border is set, and none of the texts is given a colour. The title is the only
                // text with a line limit, and the single button style comes from primaryButton.
                SubscriptionCardStyle(
                    containerBackground = colors.container,
                    containerBorderStroke = null,
                    titleStyle = TornadoTextStyle(type(composer) { it.kinshasa._3 }, maxLines = 2),
                    priceStyle = TornadoTextStyle(type(composer) { it.kinshasa._3 }),
                    hintStyle = TornadoTextStyle(type(composer) { it.berlin._3 }),
                    subscriptionStateStyle = TornadoTextStyle(type(composer) { it.berlin._3 }),
                    messageStyle = TornadoTextStyle(type(composer) { it.berlin._3 }),
                    buttonStyle = primaryButton(composer),
                    cardWidth = 320.dp,
                    cardRadius = 8.dp,
                    cardPaddings = PaddingValues(8.dp),
                    titlePadding = PaddingValues(8.dp),
                    imageHeight = 48.dp,
                    imageMaxWidth = 160.dp,
                    contentPadding = PaddingValues(16.dp),
                    priceMarginTop = 8.dp,
                    stateMarginTop = 8.dp,
                    messageMarginTop = 8.dp,
                    actionPaddings = PaddingValues(top = 8.dp),
                    textsPadding = PaddingValues(vertical = 8.dp),
                )
            }
            // The remaining counts: 16 gives 3, 17, 21 and 22 give 6, 23 gives 4, and the else
            // branch gives 8 for 27, 28 and every selector outside 0..28.
            16 -> 3
            17, 21, 22 -> 6
            23 -> 4
            else -> 8
        }
        // Closes the group opened before the when, after the branch has finished all its composer
        // reads, so those reads stay inside the selector's group.
        composer.endReplaceGroup()
        return style
    }

    /**
     * Arguments are passed in ChipStyle's constructor order. Size, icon size and both paddings are
     * fixed, so kinds 2 to 4 differ only in colours and text styles.
     */
    private fun chip(
        container: Color,
        track: Color,
        title: TornadoTextStyle,
        content: Color,
        subtitle: TornadoTextStyle,
    ) = ChipStyle(container, track, title, content, subtitle, size = 32.dp, horizontalPadding = 8.dp, verticalPadding = 8.dp, iconSize = 32.dp)

    /**
     * Holds 29 keys indexed directly by the selector, so entry n is the group key used when the
     * selector is n.
     */
    private companion object {
        /** The group key of each selector (0..28); any other selector takes the default's. */
        val GROUP_KEYS = intArrayOf(
            -1024164899, 1718176862, 1118571423, -1583780271, 1069351813, 685607352, 673488588, 2044129448,
            -346027001, 101400612, -1765090906, -275489164, -1713812604, 1597797514, -1051014393, 1293193371,
            2055074682, -1478011303, -716129992, 45751319, 807632630, 1569513941, -1963572044, -1201690733,
            938639206, -439809422, -858289764, -96408453, 665472858,
        )
    }
}
