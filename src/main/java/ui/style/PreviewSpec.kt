@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package ui.style

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.avatar.PresenterFactory
import app.basicbutton.BasicButtonFactory
import app.compose2.ModalPicker
import app.contextmenu.TopBar
import app.dimens.ComposableResult
import app.layout10.NavigationArrow
import app.pill.Pill
import app.seekbar.SeekBar
import app.subscription2.SubscriptionCard
import app.topnav.TopNavEpg
import app.ui.bigbutton.ComposableProvider
import app.ui.content.OfferCard
import app.ui.paper.Paper
import bottombar.BottomBar
import bottomsheet.BottomSheet
import compose.contentadvisory.ContentAdvisory2
import config.RestrictedInput
import cover.Cover
import epg.EpgFactory
import miniplayer.MiniPlayer
import player.control.ExpandedPlayerControlMarker
import radiobutton.RadioButton2
import scaffold.Scaffold
import searchbar.SearchBar2
import tabs.Tab
import ui.iconlist.IconList
import app.theme.LocalTheme
import app.ui.text.TornadoTextStyle
import typography.TypographyStyle
import ui.style2.CheckboxWithTextForm
import ui.style2.CheckboxWithTextFormStyle
import ui.style2.TextBlockForm
import ui.style2.TextBlockFormStyle
import variants.StyleVariant

/**
 * One class serves many style interfaces. The constants differ only in kind, and only
 * createPresenter() reads it. Every other method returns the same style whichever constant it is
 * called on. Kotlin form of PreviewSpec.java: its checkbox and text-block styles build Kotlin data
 * classes with Dp arguments, which Java cannot construct; their body text style is read from the
 * theme's typography (the Java reads another theme model, typography().text.body).
 */
class PreviewSpec(@JvmField val kind: Int) : PresenterFactory, ComposableProvider, BottomBar, BottomSheet,
    BasicButtonFactory, CheckboxWithTextForm, ContentAdvisory2, Cover, EpgFactory, ExpandedPlayerControlMarker,
    IconList, MiniPlayer, ModalPicker, NavigationArrow, OfferCard, Paper, Pill, RadioButton2, RestrictedInput,
    Scaffold, SeekBar, SubscriptionCard, Tab, TextBlockForm, TopBar, TopNavEpg, SearchBar2 {

    override fun createPrimary(composer: Composer): ComposableResult<*> = StyleVariant(7)

    // Secondary, disabled, outlined, ghost and destructive all delegate to createPrimary().
    override fun createSecondary(composerImpl: ComposerImpl): ComposableResult<*> = createPrimary(composerImpl)

    override fun createDisabled(composerImpl: ComposerImpl): ComposableResult<*> = createPrimary(composerImpl)

    override fun createOutlined(composerImpl: ComposerImpl): ComposableResult<*> = createPrimary(composerImpl)

    override fun createGhost(composerImpl: ComposerImpl): ComposableResult<*> = createPrimary(composerImpl)

    override fun createDestructive(composerImpl: ComposerImpl): ComposableResult<*> = createPrimary(composerImpl)

    override fun createIconOnly(composer: Composer): ComposableResult<*> = StyleVariant(8)

    override fun createLoading(composer: Composer): ComposableResult<*> = StyleVariant(9)

    /** Ignores kind even though it is an instance method. */
    fun createRegularSpec(composer: Composer): StyleVariant = StyleVariant(12)

    fun createAlternativeSpec(composer: Composer): StyleVariant = StyleVariant(14)

    /**
     * Only kind 0 differs: a new TextFieldStyles on each call, whose AvatarStyle is only built when
     * handle() runs; kinds 1 to 26 all get StyleVariant(5).
     */
    override fun createPresenter(composer: Composer): ComposableResult<*> = when (kind) {
        0 -> TextFieldStyles()
        else -> StyleVariant(5)
    }

    /**
     * The form checkbox: the body family's regular weight, a 20 dp box, 2 dp padding, stroke and
     * corner radius (PreviewSpec.java's createCheckboxStyle).
     */
    override fun createCheckboxStyle(composer: Composer): CheckboxWithTextFormStyle =
        CheckboxWithTextFormStyle(bodyRegular(composer), 20.dp, 2.dp, 2.dp, 2.dp)

    /**
     * The form text block: body, caption and separator all in the body family's regular weight,
     * 12 dp vertical padding (PreviewSpec.java's createTextBlockStyle).
     */
    override fun createTextBlockStyle(composer: Composer): TextBlockFormStyle =
        TextBlockFormStyle(bodyRegular(composer), bodyRegular(composer), bodyRegular(composer), 12.dp)

    /**
     * The theme's body regular text style (typography().text.body.regular in the Java): the theme's
     * body family is Berlin (ComponentTheme names it so), its weights in the order bold, medium,
     * regular.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    @OptIn(InternalComposeApi::class)
    private fun bodyRegular(composer: Composer): TornadoTextStyle {
        val variant = composer.consume(LocalTheme).getColors().typography.berlin._3
        return TornadoTextStyle(
            TypographyStyle(
                variant._main.handle(composer) as TextStyle,
                variant._firstBaselineToTopHeight?.handle(composer) as TextUnit? ?: TextUnit.Unspecified,
                variant._lastBaselineToBottomHeight?.handle(composer) as TextUnit? ?: TextUnit.Unspecified,
            )
        )
    }

    companion object {
        @JvmField val PRESENTER_FACTORY = PreviewSpec(0)
        @JvmField val COMPOSABLE_PROVIDER = PreviewSpec(1)
        @JvmField val BOTTOM_BAR = PreviewSpec(2)
        @JvmField val BOTTOM_SHEET = PreviewSpec(3)
        @JvmField val BASIC_BUTTON_FACTORY = PreviewSpec(4)
        @JvmField val CHECKBOX_WITH_TEXT_FORM = PreviewSpec(5)
        @JvmField val CONTENT_ADVISORY = PreviewSpec(6)
        @JvmField val COVER = PreviewSpec(7)
        @JvmField val EPG_FACTORY = PreviewSpec(8)
        @JvmField val PLAYER_CONTROL = PreviewSpec(9)
        @JvmField val ICON_LIST = PreviewSpec(10)
        @JvmField val MINI_PLAYER = PreviewSpec(11)
        @JvmField val MODAL_PICKER = PreviewSpec(12)
        @JvmField val NAVIGATION_ARROW = PreviewSpec(13)
        @JvmField val OFFER_CARD = PreviewSpec(14)
        @JvmField val PAPER = PreviewSpec(15)
        @JvmField val PILL = PreviewSpec(16)
        @JvmField val RADIO_BUTTON = PreviewSpec(17)
        @JvmField val RESTRICTED_INPUT = PreviewSpec(18)
        @JvmField val SCAFFOLD = PreviewSpec(19)
        @JvmField val SEEK_BAR = PreviewSpec(20)
        @JvmField val SUBSCRIPTION_CARD = PreviewSpec(21)
        @JvmField val TAB = PreviewSpec(22)
        @JvmField val TEXT_BLOCK_FORM = PreviewSpec(23)
        @JvmField val TOP_BAR = PreviewSpec(24)
        @JvmField val TOP_NAV_EPG = PreviewSpec(25)
        @JvmField val SEARCH_BAR = PreviewSpec(26)

        /** Static, so no constant's kind affects it; the same goes for createLargeSpec(). */
        @JvmStatic
        fun createCompactSpec(composer: Composer): StyleVariant = StyleVariant(6)

        @JvmStatic
        fun createLargeSpec(composer: Composer): StyleVariant = StyleVariant(23)
    }
}
