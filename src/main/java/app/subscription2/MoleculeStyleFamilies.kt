/*
 * Bundles one style value for each UI element family into a single immutable holder. The property
 * types come from many packages, and subscriptionCard resolves to a type in this same package.
 * Code that needs a family reads its property directly, so this holder passes them around together
 * rather than one at a time.
 */
package app.subscription2

import articles.Article
import app.avatar.PresenterFactory
import factory.api.ComposableFactory
import app.ui.bigbutton.ComposableProvider
import bottombar.BottomBar
import bottomsheet.BottomSheet
import app.basicbutton.BasicButtonFactory
import app.callaction.TransitionFactory
import ui.style2.CheckboxWithTextForm
import compose.contentadvisory.ContentAdvisory2
import cover.Cover
import app.contract.ContentMarker
import mimerel.MimeRel
import ui.iconlist.IconList
import app.compose2.ModalPicker
import app.layout10.NavigationArrow
import app.ui.content.OfferCard
import app.ui.paper.Paper
import app.pill.Pill
import app.compose5.PlayerPill
import radiobutton.RadioButton2
import config.RestrictedInput
import searchbar.SearchBar2
import app.seekbar.SeekBar
import app.glass.PrivaNia
import app.storyboard.StoryBoard
import tabs.Tab
import ui.style2.TextBlockForm
import app.contextmenu.TopBar
import app.topnav.TopNavEpg
import scaffold.Scaffold

/**
 * As a data class it compares every property in equals and hashCode, and copy() replaces chosen
 * families while keeping the rest.
 */
data class MoleculeStyleFamilies(
    val avatar: PresenterFactory,
    val article: Article,
    val badge: ComposableFactory,
    val bigButton: ComposableProvider,
    val bottomBar: BottomBar,
    val bottomSheet: BottomSheet,
    val button: BasicButtonFactory,
    val callToAction: TransitionFactory,
    val checkboxWithTextForm: CheckboxWithTextForm,
    val contentAdvisory: ContentAdvisory2,
    val cover: Cover,
    val horizontalCard: ContentMarker,
    val mimeRel: MimeRel,
    val iconList: IconList,
    val modalPicker: ModalPicker,
    val navigationArrow: NavigationArrow,
    val offerCard: OfferCard,
    val subscriptionCard: SubscriptionCard,
    val paper: Paper,
    val pill: Pill,
    val playerPill: PlayerPill,
    val radioButton: RadioButton2,
    val restrictedInput: RestrictedInput,
    val searchBar: SearchBar2,
    val seekBar: SeekBar,
    val privaNia: PrivaNia,
    val storyBoard: StoryBoard,
    val tab: Tab,
    val textBlockForm: TextBlockForm,
    val topBar: TopBar,
    val topNavEpg: TopNavEpg,
    val scaffold: Scaffold
)
