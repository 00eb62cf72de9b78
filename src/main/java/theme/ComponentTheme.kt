/*
 * Singleton ThemeContainer that builds three style bundles once, when the object is first
 * initialized, and hands each out through one of its three getter overrides. Focus entries go into
 * an AtomStyleFamilies served by getTransitions. Component styles, most of them copied from
 * defaultComponentStyles, go into a MoleculeStyleFamilies served by getTheme. Colors, elevations,
 * shapes, the inherited treatments and a full typography set go into a TokenStyleFamilies served
 * by getColors. None of the three private properties reads another, and because they are vals,
 * each getter returns the same instance on every call.
 */
package theme

import alertviews.AlertViewStyles
import app.theme4.ThemeContainer
import app.compose.ComposeFactory
import buttons.ButtonStyles
import app.calltoaction2.CallToActionStyleFactory
import app.theme2.BedrockColors
import app.ui.components.ComposableSwitchFactory as CommonTextStyleProviders
import app.ui.components.ComposableEntryProvider
import elevations.ElevationsProvider
import app.atom.AtomStyleFamilies
import app.subscription2.MoleculeStyleFamilies
import shapes.ShapesProvider
import textstyles.TextStyleFactories
import app.theme.TextStyleSet as TextStyleGetters
import app.theme.EpgTextStyles as TextStyleProviders
import app.theme.TextStyleCompact as TextStyleSuppliers
import tiles.TileStyles
import buttonstyle.TokenStyleFamilies
import typography.TornadoTypographyBerlin as BodyTextStyles
import typography.TornadoTypographyLyon as ButtonTextStyles
import typography.TornadoTypographyBoston as CaptionTextStyles
import typography.TornadoTypographyOslo as DisplayTextStyles
import typography.TornadoTypographyParis as HeadlineTextStyles
import typography.TornadoTypographyTokyo as HeroTextStyles
import typography.TornadoTypographyMadrid as LabelTextStyles
import typography.TornadoTypographyMexico as OverlineTextStyles
import typography.TornadoTypographyOttawa as SubtitleTextStyles
import typography.TornadoTypographyWithVariant as TextStyleVariants
import typography.TornadoTypographyKinshasa as TitleTextStyles
import typography.TornadoTypography as Typography

/**
* Defines component styles and configurations that can be used across the application.
 *
 * focusStyle: Contains focus-related styles.
 *
 * componentStyles: Configuration settings for various UI components.
 *
 * themeConfig: Configuration settings for the overall theme.
*/
object ComponentTheme : ThemeContainer() {

    /**
     * The arguments are positional: focus.focus first, then ComposableEntryProvider.INSTANCE, then
     * focus.pageIndicator, so their order has to match the AtomStyleFamilies constructor. The
     * property is private, so getTransitions is the only way this bundle leaves the object. That
     * getter hands it out unchanged, which means anything read through getTransitions comes from
     * these three focus and page indicator arguments and nothing else.
     */
    private val focusStyle: AtomStyleFamilies = AtomStyleFamilies(
        focus.focus,
        ComposableEntryProvider.INSTANCE,
        focus.pageIndicator
    )

    // Starts from the inherited component styles and replaces the entries specific to this theme.
    private val componentStyles: MoleculeStyleFamilies = MoleculeStyleFamilies(
        AlertViewStyles,
        defaultComponentStyles.article,
        ComposeFactory.INSTANCE,
        ButtonStyles.Primary,
        defaultComponentStyles.bottomBar,
        defaultComponentStyles.bottomSheet,
        ButtonStyles.Secondary,
        CallToActionStyleFactory.INSTANCE,
        defaultComponentStyles.checkboxWithTextForm,
        defaultComponentStyles.contentAdvisory,
        defaultComponentStyles.cover,
        defaultComponentStyles.horizontalCard,
        defaultComponentStyles.mimeRel,
        defaultComponentStyles.iconList,
        defaultComponentStyles.modalPicker,
        defaultComponentStyles.navigationArrow,
        defaultComponentStyles.offerCard,
        defaultComponentStyles.subscriptionCard,
        defaultComponentStyles.paper,
        defaultComponentStyles.pill,
        defaultComponentStyles.playerPill,
        defaultComponentStyles.radioButton,
        defaultComponentStyles.restrictedInput,
        defaultComponentStyles.searchBar,
        defaultComponentStyles.seekBar,
        defaultComponentStyles.privaNia,
        defaultComponentStyles.storyBoard,
        defaultComponentStyles.tab,
        defaultComponentStyles.textBlockForm,
        TileStyles,
        defaultComponentStyles.topNavEpg,
        defaultComponentStyles.scaffold,
    )

    // Keeps the inherited treatments and replaces the other token families.
    private val themeConfig: TokenStyleFamilies = TokenStyleFamilies(
        BedrockColors,
        ElevationsProvider,
        ShapesProvider,
        defaultThemeConfig.treatments,
        Typography(
            HeroTextStyles(
                TextStyleVariants(TextStyleProviders(21), TextStyleGetters(2), _firstBaselineToTopHeight = TextStyleGetters(13), _lastBaselineToBottomHeight = TextStyleGetters(24))
            ),
            DisplayTextStyles(
                TextStyleVariants(TextStyleSuppliers(5), TextStyleSuppliers(16), _firstBaselineToTopHeight = TextStyleSuppliers(27), _lastBaselineToBottomHeight = TextStyleFactories(8)),
                TextStyleVariants(TextStyleFactories(19), TextStyleProviders(8), _firstBaselineToTopHeight = TextStyleProviders(12), _lastBaselineToBottomHeight = TextStyleProviders(13)),
                TextStyleVariants(TextStyleProviders(14), TextStyleProviders(15), _firstBaselineToTopHeight = TextStyleProviders(16), _lastBaselineToBottomHeight = TextStyleProviders(17))
            ),
            HeadlineTextStyles(
                TextStyleVariants(TextStyleProviders(18), TextStyleProviders(19), _firstBaselineToTopHeight = TextStyleProviders(20), _lastBaselineToBottomHeight = TextStyleProviders(22)),
                TextStyleVariants(TextStyleProviders(23), TextStyleProviders(24), _firstBaselineToTopHeight = TextStyleProviders(25), _lastBaselineToBottomHeight = TextStyleProviders(26)),
                TextStyleVariants(TextStyleProviders(27), TextStyleProviders(28), _firstBaselineToTopHeight = TextStyleProviders(29), _lastBaselineToBottomHeight = TextStyleGetters(0))
            ),
            TitleTextStyles(
                TextStyleVariants(TextStyleGetters(1), TextStyleGetters(3), _firstBaselineToTopHeight = TextStyleGetters(4), _lastBaselineToBottomHeight = TextStyleGetters(5)),
                TextStyleVariants(TextStyleGetters(6), TextStyleGetters(7), _firstBaselineToTopHeight = TextStyleGetters(8), _lastBaselineToBottomHeight = TextStyleGetters(9)),
                TextStyleVariants(TextStyleGetters(10), TextStyleGetters(11), _firstBaselineToTopHeight = TextStyleGetters(12), _lastBaselineToBottomHeight = TextStyleGetters(14))
            ),
            SubtitleTextStyles(
                TextStyleVariants(TextStyleGetters(15), TextStyleGetters(16), _firstBaselineToTopHeight = TextStyleGetters(17), _lastBaselineToBottomHeight = TextStyleGetters(18)),
                TextStyleVariants(TextStyleGetters(19), TextStyleGetters(20), _firstBaselineToTopHeight = TextStyleGetters(21), _lastBaselineToBottomHeight = TextStyleGetters(22)),
                TextStyleVariants(TextStyleGetters(23), TextStyleGetters(25), _firstBaselineToTopHeight = TextStyleGetters(26), _lastBaselineToBottomHeight = TextStyleGetters(27))
            ),
            BodyTextStyles(
                TextStyleVariants(TextStyleGetters(28), TextStyleGetters(29), _firstBaselineToTopHeight = TextStyleSuppliers(0), _lastBaselineToBottomHeight = TextStyleSuppliers(1)),
                TextStyleVariants(TextStyleSuppliers(2), TextStyleSuppliers(3), _firstBaselineToTopHeight = TextStyleSuppliers(4), _lastBaselineToBottomHeight = TextStyleSuppliers(6)),
                TextStyleVariants(TextStyleSuppliers(7), TextStyleSuppliers(8), _firstBaselineToTopHeight = TextStyleSuppliers(9), _lastBaselineToBottomHeight = TextStyleSuppliers(10))
            ),
            LabelTextStyles(
                TextStyleVariants(TextStyleSuppliers(11), TextStyleSuppliers(12), _firstBaselineToTopHeight = TextStyleSuppliers(13), _lastBaselineToBottomHeight = TextStyleSuppliers(14)),
                TextStyleVariants(TextStyleSuppliers(15), TextStyleSuppliers(17), _firstBaselineToTopHeight = TextStyleSuppliers(18), _lastBaselineToBottomHeight = TextStyleSuppliers(19)),
                TextStyleVariants(TextStyleSuppliers(20), TextStyleSuppliers(21), _firstBaselineToTopHeight = TextStyleSuppliers(22), _lastBaselineToBottomHeight = TextStyleSuppliers(23))
            ),
            CaptionTextStyles(
                TextStyleVariants(TextStyleSuppliers(24), TextStyleSuppliers(25), _firstBaselineToTopHeight = TextStyleSuppliers(26), _lastBaselineToBottomHeight = TextStyleSuppliers(28)),
                TextStyleVariants(TextStyleSuppliers(29), TextStyleFactories(0), _firstBaselineToTopHeight = TextStyleFactories(1), _lastBaselineToBottomHeight = TextStyleFactories(2)),
                TextStyleVariants(TextStyleFactories(3), TextStyleFactories(4), _firstBaselineToTopHeight = TextStyleFactories(5), _lastBaselineToBottomHeight = TextStyleFactories(6))
            ),
            OverlineTextStyles(
                TextStyleVariants(TextStyleFactories(7), TextStyleFactories(9), _firstBaselineToTopHeight = TextStyleFactories(10), _lastBaselineToBottomHeight = TextStyleFactories(11)),
                TextStyleVariants(TextStyleFactories(12), TextStyleFactories(13), _firstBaselineToTopHeight = TextStyleFactories(14), _lastBaselineToBottomHeight = TextStyleFactories(15)),
                TextStyleVariants(TextStyleFactories(16), TextStyleFactories(17), _firstBaselineToTopHeight = TextStyleFactories(18), _lastBaselineToBottomHeight = CommonTextStyleProviders(28))
            ),
            ButtonTextStyles(
                TextStyleVariants(CommonTextStyleProviders(29), TextStyleProviders(0), _firstBaselineToTopHeight = TextStyleProviders(1), _lastBaselineToBottomHeight = TextStyleProviders(2)),
                TextStyleVariants(TextStyleProviders(3), TextStyleProviders(4), _firstBaselineToTopHeight = TextStyleProviders(5), _lastBaselineToBottomHeight = TextStyleProviders(6)),
                TextStyleVariants(TextStyleProviders(7), TextStyleProviders(9), _firstBaselineToTopHeight = TextStyleProviders(10), _lastBaselineToBottomHeight = TextStyleProviders(11))
            )
        )
    )

    // ThemeContainer is Java: its three open families are the getters, which a Kotlin property cannot override.
    override fun getTransitions(): AtomStyleFamilies = focusStyle

    /**
     * Returns the 32-entry component bundle. Six entries are specific to this theme:
     * AlertViewStyles, ComposeFactory.INSTANCE, ButtonStyles.Primary, ButtonStyles.Secondary,
     * CallToActionStyleFactory.INSTANCE and TileStyles. The other 26 are read from
     * defaultComponentStyles. The constructor is called positionally, so each replacement must sit
     * in the slot its inherited counterpart would fill. For example, ButtonStyles.Secondary is the
     * seventh argument, between bottomSheet and the call-to-action factory. Moving, adding or
     * dropping an entry shifts every later entry into a different slot.
     */
    override fun getTheme(): MoleculeStyleFamilies = componentStyles

    /**
     * Returns the token bundle, which covers more than colors: BedrockColors, ElevationsProvider,
     * ShapesProvider, defaultThemeConfig.treatments and the Typography instance. Typography takes
     * ten families in a fixed order, with Hero first and Button last. HeroTextStyles holds one
     * TextStyleVariants and each of the other nine holds three, giving 28 variants in all. Every
     * variant gets two positional styles followed by the named _firstBaselineToTopHeight and
     * _lastBaselineToBottomHeight, each taken from one of five aliased style sources by an integer
     * argument. Because the aliases hide the imported types, check the import list before changing
     * which source a slot uses.
     */
    override fun getColors(): TokenStyleFamilies = themeConfig
}
