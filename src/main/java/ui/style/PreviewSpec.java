/*
 * One class implements 27 component style interfaces and exposes 27 shared static instances, with
 * kinds 0 to 26 in declaration order. Each factory method opens a Compose group on the given
 * Composer, builds a style object and closes the group before returning, so group starts and ends
 * stay balanced. Most variant methods return a new StyleVariant built from a fixed number.
 * createSecondary, createDisabled, createOutlined, createGhost and createDestructive instead
 * delegate to createPrimary inside their own group. The kind field is read only by
 * createPresenter: kind 0 yields a TextFieldStyles, and every other kind yields a StyleVariant.
 */
package ui.style;

import runtime.Composables;

import app.subscription2.SubscriptionCard;

import app.avatar.PresenterFactory;

import layout.ArrangementSpec;

import bottombar.BottomBar;

import bottomsheet.BottomSheet;

import app.basicbutton.BasicButtonFactory;

import app.layout10.NavigationArrow;

import app.ui.bigbutton.ComposableProvider;

import app.dimens.ComposableResult;

import variants.StyleVariant;

import appearance.TextAppearance;

import theme.Theme;

import app.ui.text.TornadoTextStyle;

import ui.style2.CheckboxWithTextForm;
import ui.style2.CheckboxWithTextFormStyle;
import ui.style2.TextBlockForm;
import ui.style2.TextBlockFormStyle;

import compose.contentadvisory.ContentAdvisory2;

import cover.Cover;

import epg.EpgFactory;

import player.control.ExpandedPlayerControlMarker;

import ui.iconlist.IconList;

import miniplayer.MiniPlayer;

import app.compose2.ModalPicker;

import app.ui.content.OfferCard;

import app.ui.paper.Paper;

import app.pill.Pill;

import radiobutton.RadioButton2;

import config.RestrictedInput;

import scaffold.Scaffold;

import app.seekbar.SeekBar;

import tabs.Tab;

import app.contextmenu.TopBar;

import app.topnav.TopNavEpg;

import searchbar.SearchBar2;

import app.theme.ThemeKey;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class PreviewSpec implements PresenterFactory, ComposableProvider, BottomBar, BottomSheet, BasicButtonFactory, CheckboxWithTextForm, ContentAdvisory2, Cover, EpgFactory, ExpandedPlayerControlMarker, IconList, MiniPlayer, ModalPicker, NavigationArrow, OfferCard, Paper, Pill, RadioButton2, RestrictedInput, Scaffold, SeekBar, SubscriptionCard, Tab, TextBlockForm, TopBar, TopNavEpg, SearchBar2 {
    // Selects which style set createPresenter() builds.
    public final int kind;
    /**
     * Only PRESENTER_FACTORY's kind 0 changes what createPresenter returns. All the other
     * instances share its default branch and behave the same in every method.
     */
    public static final PreviewSpec PRESENTER_FACTORY = new PreviewSpec(0);
    public static final PreviewSpec COMPOSABLE_PROVIDER = new PreviewSpec(1);
    public static final PreviewSpec BOTTOM_BAR = new PreviewSpec(2);
    public static final PreviewSpec BOTTOM_SHEET = new PreviewSpec(3);
    public static final PreviewSpec BASIC_BUTTON_FACTORY = new PreviewSpec(4);
    public static final PreviewSpec CHECKBOX_WITH_TEXT_FORM = new PreviewSpec(5);
    public static final PreviewSpec CONTENT_ADVISORY = new PreviewSpec(6);
    public static final PreviewSpec COVER = new PreviewSpec(7);
    public static final PreviewSpec EPG_FACTORY = new PreviewSpec(8);
    public static final PreviewSpec PLAYER_CONTROL = new PreviewSpec(9);
    public static final PreviewSpec ICON_LIST = new PreviewSpec(10);
    public static final PreviewSpec MINI_PLAYER = new PreviewSpec(11);
    public static final PreviewSpec MODAL_PICKER = new PreviewSpec(12);
    public static final PreviewSpec NAVIGATION_ARROW = new PreviewSpec(13);
    public static final PreviewSpec OFFER_CARD = new PreviewSpec(14);
    public static final PreviewSpec PAPER = new PreviewSpec(15);
    public static final PreviewSpec PILL = new PreviewSpec(16);
    public static final PreviewSpec RADIO_BUTTON = new PreviewSpec(17);
    public static final PreviewSpec RESTRICTED_INPUT = new PreviewSpec(18);
    public static final PreviewSpec SCAFFOLD = new PreviewSpec(19);
    public static final PreviewSpec SEEK_BAR = new PreviewSpec(20);
    public static final PreviewSpec SUBSCRIPTION_CARD = new PreviewSpec(21);
    public static final PreviewSpec TAB = new PreviewSpec(22);
    public static final PreviewSpec TEXT_BLOCK_FORM = new PreviewSpec(23);
    public static final PreviewSpec TOP_BAR = new PreviewSpec(24);
    public static final PreviewSpec TOP_NAV_EPG = new PreviewSpec(25);
    public static final PreviewSpec SEARCH_BAR = new PreviewSpec(26);

    /**
     * The constructor is public, so callers may create more instances. Any value other than 0,
     * including negative or out-of-range numbers, takes the default presenter branch.
     */
    public PreviewSpec(int i) {
        this.kind = i;
    }

    /**
     * Accepts the Composer interface but casts it to ComposerImpl, so a Composer of any other
     * implementation fails with ClassCastException. A fresh StyleVariant is allocated on every
     * call.
     */
    @Override
    public ComposableResult createPrimary(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.startReplaceGroup(63657506);
        CompositionLocal compositionLocal = Composables.INSTANCE;
        StyleVariant styleVariant = new StyleVariant(7);
        composerImpl.endReplaceGroup();
        return styleVariant;
    }

    /**
     * Unlike createPrimary, this takes ComposerImpl directly and uses startGroup/endGroup.
     * createPrimary's replace group nests inside this one and must close first, which the call
     * order guarantees.
     */
    @Override
    public ComposableResult createSecondary(ComposerImpl $composer) {
        $composer.startGroup(927376634);
        CompositionLocal compositionLocal = Composables.INSTANCE;
        ComposableResult bVarCreatePrimary = createPrimary($composer);
        $composer.endGroup(false);
        return bVarCreatePrimary;
    }

    /**
     * Like createSecondary, this differs from createPrimary only in the group key around the call.
     * Changing createPrimary therefore changes this variant and the outlined, ghost and
     * destructive variants as well.
     */
    @Override
    public ComposableResult createDisabled(ComposerImpl $composer) {
        $composer.startGroup(1819079327);
        CompositionLocal compositionLocal = Composables.INSTANCE;
        ComposableResult bVarCreatePrimary = createPrimary($composer);
        $composer.endGroup(false);
        return bVarCreatePrimary;
    }

    @Override
    public ComposableResult createOutlined(ComposerImpl $composer) {
        $composer.startGroup(-1087548007);
        CompositionLocal compositionLocal = Composables.INSTANCE;
        ComposableResult bVarCreatePrimary = createPrimary($composer);
        $composer.endGroup(false);
        return bVarCreatePrimary;
    }

    @Override
    public ComposableResult createGhost(ComposerImpl $composer) {
        $composer.startGroup(735247186);
        CompositionLocal compositionLocal = Composables.INSTANCE;
        ComposableResult bVarCreatePrimary = createPrimary($composer);
        $composer.endGroup(false);
        return bVarCreatePrimary;
    }

    /**
     * This is the last of the five delegating variants. Its result is whatever createPrimary
     * returns under this group key.
     */
    @Override
    public ComposableResult createDestructive(ComposerImpl $composer) {
        $composer.startGroup(824915308);
        CompositionLocal compositionLocal = Composables.INSTANCE;
        ComposableResult bVarCreatePrimary = createPrimary($composer);
        $composer.endGroup(false);
        return bVarCreatePrimary;
    }

    /**
     * The icon-only and loading variants build their own StyleVariant, numbers 8 and 9, rather
     * than delegating to createPrimary, so they do not follow changes to it.
     */
    @Override
    public ComposableResult createIconOnly(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.startReplaceGroup(-1232411884);
        CompositionLocal compositionLocal = Composables.INSTANCE;
        StyleVariant styleVariant = new StyleVariant(8);
        composerImpl.endReplaceGroup();
        return styleVariant;
    }

    @Override
    public ComposableResult createLoading(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.startReplaceGroup(1405540174);
        CompositionLocal compositionLocal = Composables.INSTANCE;
        StyleVariant styleVariant = new StyleVariant(9);
        composerImpl.endReplaceGroup();
        return styleVariant;
    }

    /**
     * This method is static, so it needs no instance, but it still needs a Composer backed by
     * ComposerImpl.
     */
    public static StyleVariant createCompactSpec(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.startReplaceGroup(-163985571);
        CompositionLocal compositionLocal = Composables.INSTANCE;
        StyleVariant styleVariant = new StyleVariant(6);
        composerImpl.endReplaceGroup();
        return styleVariant;
    }

    /**
     * createLargeSpec is the other static builder. createRegularSpec and createAlternativeSpec
     * below are instance methods, yet they read no instance state.
     */
    public static StyleVariant createLargeSpec(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.startReplaceGroup(-717526741);
        CompositionLocal compositionLocal = Composables.INSTANCE;
        StyleVariant styleVariant = new StyleVariant(23);
        composerImpl.endReplaceGroup();
        return styleVariant;
    }

    public StyleVariant createRegularSpec(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.startReplaceGroup(-1035031655);
        CompositionLocal compositionLocal = Composables.INSTANCE;
        StyleVariant styleVariant = new StyleVariant(12);
        composerImpl.endReplaceGroup();
        return styleVariant;
    }

    /**
     * Reads the theme through LocalTheme and resolves its body regular text style against this
     * composer, so the checkbox text follows whichever theme the composition provides. The
     * remaining TextAppearance arguments are fixed constants.
     */
    public CheckboxWithTextFormStyle createCheckboxStyle(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.startReplaceGroup(-1759992746);
        CompositionLocal compositionLocal = Composables.INSTANCE;
        TextAppearance textAppearance = new TextAppearance(((Theme) composerImpl.consume(ThemeKey.LocalTheme)).typography().text.body.regular.resolve(composerImpl), 0L, 0, 0, 0, 30, null);
        ArrangementSpec arrangementSpec = Arrangement.defaultSpec;
        // One float, 2, fills three size arguments of the checkbox style, so changing f changes
        // all three together.
        float f = 2;
        CheckboxWithTextFormStyle checkboxWithTextFormStyle = new CheckboxWithTextFormStyle(textAppearance, 20, f, f, f, null);
        composerImpl.endReplaceGroup();
        return checkboxWithTextFormStyle;
    }

    /**
     * Consumes LocalTheme three times and builds three separate TextAppearance objects from the
     * same body regular style. The three text slots of the form therefore look alike but are
     * distinct instances.
     */
    public TextBlockFormStyle createTextBlockStyle(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.startReplaceGroup(2093996426);
        CompositionLocal compositionLocal = Composables.INSTANCE;
        ProvidableCompositionLocal themeLocal = ThemeKey.LocalTheme;
        TornadoTextStyle tornadoTextStyle = ((Theme) composerImpl.consume(themeLocal)).typography().text.body.regular.resolve(composerImpl);
        TextAppearance textAppearance = new TextAppearance(tornadoTextStyle, 0L, 0, 0, 0, 30, null);
        TornadoTextStyle tornadoTextStyle2 = ((Theme) composerImpl.consume(themeLocal)).typography().text.body.regular.resolve(composerImpl);
        TextAppearance textAppearance2 = new TextAppearance(tornadoTextStyle2, 0L, 0, 0, 0, 30, null);
        TornadoTextStyle tornadoTextStyle3 = ((Theme) composerImpl.consume(themeLocal)).typography().text.body.regular.resolve(composerImpl);
        TextAppearance textAppearance3 = new TextAppearance(tornadoTextStyle3, 0L, 0, 0, 0, 30, null);
        ArrangementSpec arrangementSpec = Arrangement.defaultSpec;
        TextBlockFormStyle textBlockFormStyle = new TextBlockFormStyle(textAppearance, textAppearance2, textAppearance3, 12, null);
        composerImpl.endReplaceGroup();
        return textBlockFormStyle;
    }

    public StyleVariant createAlternativeSpec(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.startReplaceGroup(-184300323);
        CompositionLocal compositionLocal = Composables.INSTANCE;
        StyleVariant styleVariant = new StyleVariant(14);
        composerImpl.endReplaceGroup();
        return styleVariant;
    }

    /**
     * The only method that reads kind. Each branch opens and closes its own replace group with a
     * different key, so the group Compose records depends on kind. The TextFieldStyles returned
     * for kind 0 builds its avatar styles only when its handle() runs.
     */
    @Override
    public ComposableResult createPresenter(Composer $composer) {
        switch (this.kind) {
            case 0: {
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                composerImpl.startReplaceGroup(-1287214621);
                CompositionLocal compositionLocal = Composables.INSTANCE;
                TextFieldStyles textFieldStyles = new TextFieldStyles();
                composerImpl.endReplaceGroup();
                return textFieldStyles;
            }
            default: {
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                composerImpl.startReplaceGroup(-1723528871);
                CompositionLocal compositionLocal = Composables.INSTANCE;
                StyleVariant styleVariant = new StyleVariant(5);
                composerImpl.endReplaceGroup();
                return styleVariant;
            }
        }
    }
}
