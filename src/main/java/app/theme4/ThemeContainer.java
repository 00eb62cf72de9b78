/*
 * Builds the default style families that a themed UI reads: block, atom, molecule, organism and
 * token families, each assembled from shared constant styles and factories. The constructor does
 * all the work, and the public getters only return the final fields. The protected getters return
 * those same fields directly, so a subclass that overrides the public getters can still start from
 * the defaults. Every constructor call here takes its arguments by position, so the order of each
 * argument list decides which slot each style fills.
 */
package app.theme4;

import app.alertview.AlertViewStyle;
import app.atom.AtomStyleFamilies;
import app.atom.FocusStyle;
import app.block.BlockStyleFamilies;
import app.compose.calltoaction.CallToActionStyleFactory;
import app.compose.defaults.DefaultFactoryProvider;
import app.compose.header.BlockStyle;
import app.marker.StatelessMarker;
import app.organism.OrganismStyleFamilies;
import app.player.pill.PlayerPillStyle;
import app.privania.PrivaNiaStyle;
import source.NoOpSource;
import app.subscription2.MoleculeStyleFamilies;
import app.theme2.BedrockColors;
import app.theme3.ButtonColors;
import app.tokens.SpacingStyle;
import app.tokens.TypographyStyleFactory;
import app.typography.IconStyleFactory;
import app.typography.TextStyleFactory;
import app.typography.TypographyVariantFactory;
import app.ui.buttonstyle.PlaceholderStyle;
import app.ui.card2.CardStyle;
import app.ui.placeholder.EmptyStateProvider;
import buttonstyle.TokenStyleFamilies;
import compose.EmptyComposableProvider;
import compose.tornado.NoopPlaceholder;
import typography.TornadoTypography;
import typography.TornadoTypographyBerlin;
import typography.TornadoTypographyBoston;
import typography.TornadoTypographyKinshasa;
import typography.TornadoTypographyLyon;
import typography.TornadoTypographyMadrid;
import typography.TornadoTypographyMexico;
import typography.TornadoTypographyOslo;
import typography.TornadoTypographyOttawa;
import typography.TornadoTypographyParis;
import typography.TornadoTypographyTokyo;
import typography.TornadoTypographyWithVariant;
import ui.style.DefaultStyles;
import ui.style.PreviewSpec;
import androidx.compose.ui.text.TextStyle;

public class ThemeContainer {
    /**
     * BlockStyleFamilies built from BlockStyle constants, with a no-op placeholder in the third
     * slot.
     */
    public final BlockStyleFamilies navigation;
    /**
     * AtomStyleFamilies holding a focus style and two empty-state providers.
     */
    public final AtomStyleFamilies transitions;
    /**
     * MoleculeStyleFamilies, made mostly of PreviewSpec constants mixed with shared singletons and
     * PlaceholderStyle and CardStyle values.
     */
    public final MoleculeStyleFamilies theme;
    /**
     * OrganismStyleFamilies built from alert, PlaceholderStyle, marker, player and no-op source
     * values.
     */
    public final OrganismStyleFamilies typography;
    /**
     * TokenStyleFamilies holding the colors, the two spacing styles, the button colors and the
     * nested typography tree.
     */
    public final TokenStyleFamilies colors;

    /**
     * All arguments are static constants or factories built from literal numbers, and nothing
     * comes from outside, so every instance is built from the same inputs.
     */
    public ThemeContainer() {
        // Slots are filled in order: FIRST, SECOND, the no-op placeholder, then THIRD, FOURTH and
        // FIFTH, so the placeholder pushes the later three constants one position along.
        this.navigation = new BlockStyleFamilies(BlockStyle.FIRST, BlockStyle.SECOND, NoopPlaceholder.INSTANCE,
                BlockStyle.THIRD, BlockStyle.FOURTH, BlockStyle.FIFTH);
        // A new FocusStyle is created for each container, while EmptyStateProvider.primary and
        // secondary are shared static values; tertiary goes into the theme family below.
        this.transitions = new AtomStyleFamilies(new FocusStyle(1.05f),
                EmptyStateProvider.primary, EmptyStateProvider.secondary);
        // PreviewSpec constants are out of kind order (SUBSCRIPTION_CARD before PAPER, SCAFFOLD last). The position,
        // not the number, decides which slot each one fills.
        this.theme = new MoleculeStyleFamilies(
                PreviewSpec.PRESENTER_FACTORY, DefaultStyles.INSTANCE, EmptyComposableProvider.INSTANCE,
                PreviewSpec.COMPOSABLE_PROVIDER, PreviewSpec.BOTTOM_BAR, PreviewSpec.BOTTOM_SHEET, PreviewSpec.BASIC_BUTTON_FACTORY,
                CallToActionStyleFactory.INSTANCE, PreviewSpec.CHECKBOX_WITH_TEXT_FORM, PreviewSpec.CONTENT_ADVISORY,
                PreviewSpec.COVER, PlaceholderStyle.fourthVariant, CardStyle.INSTANCE, PreviewSpec.ICON_LIST,
                PreviewSpec.MODAL_PICKER, PreviewSpec.NAVIGATION_ARROW, PreviewSpec.OFFER_CARD, PreviewSpec.SUBSCRIPTION_CARD,
                PreviewSpec.PAPER, PreviewSpec.PILL, PlayerPillStyle.INSTANCE, PreviewSpec.RADIO_BUTTON,
                PreviewSpec.RESTRICTED_INPUT, PreviewSpec.SEARCH_BAR, PreviewSpec.SEEK_BAR, PrivaNiaStyle.INSTANCE,
                EmptyStateProvider.tertiary, PreviewSpec.TAB, PreviewSpec.TEXT_BLOCK_FORM, PreviewSpec.TOP_BAR,
                PreviewSpec.TOP_NAV_EPG, PreviewSpec.SCAFFOLD);
        // Slots are filled by position here too: StatelessMarker.SECONDARY comes before PRIMARY,
        // and the PlaceholderStyle variants appear in the order first, third, fifth, seventh,
        // eighth, ninth, second, sixth, so moving any of them changes the style that two slots
        // receive.
        this.typography = new OrganismStyleFamilies(AlertViewStyle.INSTANCE, PreviewSpec.EPG_FACTORY,
                PlaceholderStyle.firstVariant, PlaceholderStyle.thirdVariant, StatelessMarker.SECONDARY,
                StatelessMarker.PRIMARY, PlaceholderStyle.fifthVariant, PlaceholderStyle.seventhVariant,
                PlaceholderStyle.eighthVariant, PlaceholderStyle.ninthVariant, DefaultFactoryProvider.INSTANCE,
                PreviewSpec.PLAYER_CONTROL, PreviewSpec.MINI_PLAYER, NoOpSource.INSTANCE, PlaceholderStyle.secondVariant,
                PlaceholderStyle.sixthVariant);
        // The colors family below nests one TornadoTypography of ten city groups: Tokyo takes one
        // TornadoTypographyWithVariant and each other group takes three. Each variant gets a base
        // factory, two optional slots and two more factories. With mask 6 (binary 110), the second
        // and third arguments take their defaults, so both are null. With mask 2 (binary 010),
        // only the second does, and a factory fills the third, as in the second Ottawa variant and
        // the first Berlin and Madrid variants.
        TextStyle defaultTextStyle = TextStyle.Companion.getDefault();
        // The trailing int and null are the default-argument mask and marker of each variant constructor.
        this.colors = new TokenStyleFamilies(BedrockColors.INSTANCE, SpacingStyle.FIRST, SpacingStyle.SECOND,
                ButtonColors.INSTANCE, new TornadoTypography(
                new TornadoTypographyTokyo(new TornadoTypographyWithVariant(new TypographyStyleFactory(24),
                        null, null, new TextStyleFactory(5), new TextStyleFactory(16), 6, null)),
                new TornadoTypographyOslo(new TornadoTypographyWithVariant(new TextStyleFactory(27),
                        null, null, new IconStyleFactory(8), new IconStyleFactory(19), 6, null),
                        new TornadoTypographyWithVariant(new TypographyVariantFactory(0),
                                null, null, new TypographyVariantFactory(9), new TypographyVariantFactory(10), 6, null),
                        new TornadoTypographyWithVariant(new TypographyStyleFactory(14),
                                null, null, new TypographyStyleFactory(15), new TypographyStyleFactory(16), 6, null)),
                new TornadoTypographyParis(new TornadoTypographyWithVariant(new TypographyStyleFactory(17),
                        null, null, new TypographyStyleFactory(18), new TypographyStyleFactory(19), 6, null),
                        new TornadoTypographyWithVariant(new TypographyStyleFactory(20),
                                null, null, new TypographyStyleFactory(21), new TypographyStyleFactory(22), 6, null),
                        new TornadoTypographyWithVariant(new TypographyStyleFactory(23),
                                null, null, new TypographyStyleFactory(25), new TypographyStyleFactory(26), 6, null)),
                new TornadoTypographyKinshasa(new TornadoTypographyWithVariant(new TypographyStyleFactory(27),
                        null, null, new TypographyStyleFactory(28), new TypographyStyleFactory(29), 6, null),
                        new TornadoTypographyWithVariant(new TextStyleFactory(0),
                                null, null, new TextStyleFactory(1), new TextStyleFactory(2), 6, null),
                        new TornadoTypographyWithVariant(new TextStyleFactory(3),
                                null, null, new TextStyleFactory(4), new TextStyleFactory(6), 6, null)),
                new TornadoTypographyOttawa(new TornadoTypographyWithVariant(new TextStyleFactory(7),
                        null, null, new TextStyleFactory(8), new TextStyleFactory(9), 6, null),
                        new TornadoTypographyWithVariant(new TextStyleFactory(10),
                                null, new TextStyleFactory(11), new TextStyleFactory(12), new TextStyleFactory(13), 2, null),
                        new TornadoTypographyWithVariant(new TextStyleFactory(14),
                                null, null, new TextStyleFactory(15), new TextStyleFactory(17), 6, null)),
                new TornadoTypographyBerlin(new TornadoTypographyWithVariant(new TextStyleFactory(18),
                        null, new TextStyleFactory(19), new TextStyleFactory(20), new TextStyleFactory(21), 2, null),
                        new TornadoTypographyWithVariant(new TextStyleFactory(22),
                                null, null, new TextStyleFactory(23), new TextStyleFactory(24), 6, null),
                        new TornadoTypographyWithVariant(new TextStyleFactory(25),
                                null, null, new TextStyleFactory(26), new TextStyleFactory(28), 6, null)),
                new TornadoTypographyMadrid(new TornadoTypographyWithVariant(new TextStyleFactory(29),
                        null, new IconStyleFactory(0), new IconStyleFactory(1), new IconStyleFactory(2), 2, null),
                        new TornadoTypographyWithVariant(new IconStyleFactory(3), null,
                                null, new IconStyleFactory(4), new IconStyleFactory(5), 6, null),
                        new TornadoTypographyWithVariant(new IconStyleFactory(6), null,
                                null, new IconStyleFactory(7), new IconStyleFactory(9), 6, null)),
                new TornadoTypographyBoston(new TornadoTypographyWithVariant(new IconStyleFactory(10), null,
                        null, new IconStyleFactory(11), new IconStyleFactory(12), 6, null),
                        new TornadoTypographyWithVariant(new IconStyleFactory(13), null,
                                null, new IconStyleFactory(14), new IconStyleFactory(15), 6, null),
                        new TornadoTypographyWithVariant(new IconStyleFactory(16), null,
                                null, new IconStyleFactory(17), new IconStyleFactory(18), 6, null)),
                new TornadoTypographyMexico(new TornadoTypographyWithVariant(new IconStyleFactory(20), null,
                        null, new IconStyleFactory(21), new IconStyleFactory(22), 6, null),
                        new TornadoTypographyWithVariant(new IconStyleFactory(23),
                                null, null, new IconStyleFactory(24), new IconStyleFactory(25), 6, null),
                        new TornadoTypographyWithVariant(new IconStyleFactory(26),
                                null, null, new IconStyleFactory(27), new IconStyleFactory(28), 6, null)),
                new TornadoTypographyLyon(new TornadoTypographyWithVariant(new IconStyleFactory(29),
                        null, null, new TypographyVariantFactory(1),
                        new TypographyVariantFactory(2), 6, null),
                        new TornadoTypographyWithVariant(new TypographyVariantFactory(3),
                                null, null, new TypographyVariantFactory(4),
                                new TypographyVariantFactory(5), 6, null),
                        new TornadoTypographyWithVariant(new TypographyVariantFactory(6),
                                null, null, new TypographyVariantFactory(7),
                                new TypographyVariantFactory(8), 6, null))));
    }

    /**
     * Public accessor that a subclass may override; the value built here stays reachable through
     * getFocus.
     */
    public AtomStyleFamilies getTransitions() {
        return transitions;
    }

    /**
     * Public accessor that a subclass may override; the value built here stays reachable through
     * getDefaultComponentStyles.
     */
    public MoleculeStyleFamilies getTheme() {
        return theme;
    }

    /**
     * Public accessor that a subclass may override; the value built here stays reachable through
     * getDefaultThemeConfig.
     */
    public TokenStyleFamilies getColors() {
        return colors;
    }

    /**
     * The families built here, whatever a subclass returns from the getters above. A subclass
     * starts from these and replaces the entries it changes.
     */
    protected AtomStyleFamilies getFocus() {
        return transitions;
    }

    /**
     * Default counterpart of getTheme, read straight from the field.
     */
    protected MoleculeStyleFamilies getDefaultComponentStyles() {
        return theme;
    }

    /**
     * Default counterpart of getColors, read straight from the field.
     */
    protected TokenStyleFamilies getDefaultThemeConfig() {
        return colors;
    }
}
