/*
 * Wraps one of many composable calls in a single two-argument function object, picking the call by
 * the integer `selector`: branches 0 to 16 each have their own case and any other value falls to a
 * last case. Each constructor stores the selector and three captured values in `firstArg`,
 * `secondArg` and `thirdArg`, in the slots that the matching branch later casts them out of.
 * `invoke` takes a `Composer` and an Int, casts the slots back to their types, and then does one
 * of two things: it forwards them to another composable, mostly with fixed changed flags, or, for
 * branches 3 and 10, it emits layout nodes directly through the composer's node and slot calls.
 * Several branches first skip the whole group when the incoming flags and the composer allow it.
 * Branch 2 remembers its callbacks in positional slots whose order must stay the same between
 * compositions.
 */
package app.layout

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.interaction.MutableInteractionSource
import L.m0_2
import M3.G0_2
import M3.P1_2
import M3.Q1_2
import Y.x_2
import android.net.Uri
import androidx.compose.foundation.layout.FillElement
import atommodel.AtomModel
import atoms.ColorLocals
import atoms.Progress
import button.IconButtonStyle
import button.IconButtons
import button.IconSource
import card.CardCallbacks
import card.CardModel
import cardview.CardViews
import epg.EpgBox
import epg.EpgChannel
import epg.Timeline
import com.obnomex.feature.epg.presentation.EpgViewModel
import com.obnomex.feature.epg.presentation.tv.EpgFragment
import com.obnomex.feature.pairing.presentation.tv.PairingFragment
import com.obnomex.tornado.compose.atom.AtomModifiers
import com.obnomex.tornado.compose.atom.AtomViews
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionViews
import cta.CallToActionModel
import defaults.DefaultValueProvider
import dialog.DialogModel
import epgaction.EpgFragmentAction
import epgscreen.EpgScreenViews
import epgscreen.IndexedComposableLambda
import epgstyle.EpgStyle
import header.HeaderStyle
import app.imagestyle.ImageStyle
import image.ImageViews
import itemstyle.ItemStyle
import itemview.ItemViews
import listitem.ListItem
import listitem.ListItemState
import listitem.LoadingItemState
import listitem.SelectedItemState
import metrics.RowMetrics
import panel.PanelContent
import panel.PanelStyle
import panel.RequestFocusEffect
import panelview.PanelSections
import resources.Drawables
import screen.ScreenModel
import section.SectionModel
import theme.Theme
import themelocal.ThemeLocals
import z.P0_2
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.ui.Alignment

/**
 * All four fields are `val` and set once in a constructor, so an instance always runs the same
 * branch with the same captured values each time it is invoked.
 */
class ComposeContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the case in `invoke`. Values 0 to 16 have their own branch, and any other value,
     * negative ones included, falls to the `AtomViews.Atom` branch.
     */
    @JvmField
    val selector: Int

    /**
     * What each slot means depends on `selector`. For selector 3, `firstArg` is the `PanelStyle`,
     * `secondArg` the `PanelContent` and `thirdArg` the close callback. A value of the wrong type
     * in a slot only shows up when `invoke` casts it.
     */
    @JvmField
    val firstArg: Any?
    @JvmField
    val secondArg: Any?
    @JvmField
    val thirdArg: Any?

    constructor(style: PanelStyle, onClose: () -> Unit, content: PanelContent) {
        // Fixes the selector to 3, the panel branch. `content` lands in `secondArg` and `onClose`
        // in `thirdArg`, the reverse of the parameter order, because branch 3 reads them from
        // those slots.
        this.selector = 3
        this.firstArg = style
        this.thirdArg = onClose
        this.secondArg = content
    }

    /**
     * Puts the `Modifier` in `secondArg`, the slot that branches 0, 1, 5, 6, 11, 12 and 13 cast to
     * `Modifier`. `arg0` goes to `firstArg` and `arg1` to `thirdArg`.
     */
    constructor(modifier: Modifier, arg0: Any?, arg1: Any?, changed: Int, index: Int) {
        this.selector = index
        this.secondArg = modifier
        this.firstArg = arg0
        this.thirdArg = arg1
    }

    /**
     * For branches whose third slot holds a callback, such as 15 and 16: `action` goes to
     * `thirdArg`, `arg0` to `firstArg` and the `Modifier` to `secondArg`.
     */
    constructor(action: () -> Unit, arg0: Any?, modifier: Modifier, changed: Int, index: Int) {
        this.selector = index
        this.thirdArg = action
        this.firstArg = arg0
        this.secondArg = modifier
    }

    /**
     * Same slot layout as the `(modifier, arg0, arg1, ...)` constructor; only the position of the
     * `Modifier` in the parameter list differs.
     */
    constructor(arg0: Any?, arg1: Any?, modifier: Modifier, changed: Int, index: Int) {
        this.selector = index
        this.firstArg = arg0
        this.thirdArg = arg1
        this.secondArg = modifier
    }

    /**
     * Stores the three values in order. This suits branches such as 2, 4, 7, 8 and 10, whose
     * `secondArg` is not a `Modifier`.
     */
    constructor(arg0: Any?, arg1: Any?, arg2: Any?, index: Int) {
        this.selector = index
        this.firstArg = arg0
        this.secondArg = arg1
        this.thirdArg = arg2
    }

    /**
     * Same positional layout as the four-argument constructor; only the parameter list differs.
     */
    constructor(arg0: Any?, arg1: Any?, arg2: Any?, changed: Int, index: Int) {
        this.selector = index
        this.firstArg = arg0
        this.secondArg = arg1
        this.thirdArg = arg2
    }

    /**
     * Always returns Unit. `p1` must be a `Composer` and `p2` an Int; any other type fails the cast
     * before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // All three slots are read once up front. Each branch then casts only what it needs, so a
        // slot of the wrong type throws ClassCastException as soon as that branch starts.
        val selected = selector
        // `Composer.Empty` is what `rememberedValue()` returns for a slot that holds nothing yet.
        // Comparing against it by identity decides whether a value must be created and stored.
        val empty = Composer.Empty
        val modifierCompanion = Modifier
        val second = this.secondArg
        val third = this.thirdArg
        val first = this.firstArg
        when (selected) {
            0 -> {
                // No skip check is made in this branch, so every invoke calls
                // `ScreenViews.ScreenView` with the three slots.
                val state = first as ScreenModel
                val modifier = second as Modifier
                val onAction = third as () -> Unit
                val composer = p1 as Composer
                // The cast only checks the type. The flags passed on are a fixed `updateChangedFlags(385)`,
                // not `p2`.
                p2 as Int
                ScreenViews.ScreenView(state, modifier, onAction, composer, updateChangedFlags(385))
                return Unit
            }
            1 -> {
                // Pass-through branch: label, modifier and item style go straight to
                // `ItemViews.LabeledItem`, and `p2` is only type-checked.
                val label = first as String
                val modifier = second as Modifier
                val itemStyle = third as ItemStyle
                val composer = p1 as Composer
                p2 as Int
                ItemViews.LabeledItem(label, modifier, itemStyle, composer, updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val content = first as EpgViewModel.State.Content
                val fragment = second as EpgFragment
                // `thirdArg` must be a `MutableState`. It is only read, through the `State` type,
                // to get the selected index passed to the screen.
                val selectedState: State = third as MutableState
                val composer = p1 as Composer
                val changed = p2 as Int
                // Skip test on the low two bits of `changed`. For example, 6 gives 6 and 3 = 2, so
                // if the composer is also skipping, the group is left as it was. A value of 3 or 7
                // gives 3, and the branch always recomposes.
                if ((changed and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // `G0_2.d_2` gets an empty list and two nulls. Its result goes through `Su.p_2`,
                // then into `Q1_2` with three constants, then through `Su.p_2` again. None of this
                // is remembered, so it is rebuilt on every pass through this branch.
                val emptyList = emptyList()
                val staticPage = G0_2.d_2(emptyList, null, null)
                val pageFlow = Su.p_2(staticPage)
                val noUiReceiver = Q1_2.f
                val noHintReceiver = Q1_2.g
                val cachedEvent = P1_2.l
                val pagingData = Q1_2(pageFlow, noUiReceiver, noHintReceiver, cachedEvent)
                val pagingFlow = Su.p_2(pagingData)
                val timelines = content.timelines
                val selection = content.selection
                val model = fragment.viewModel
                val composerImpl = composer as Composer
                // This remember pattern repeats for each view-model callback below. The slot gets
                // a new method reference when `changedInstance` reports a different view model or
                // the slot is still empty; otherwise the stored reference is reused, so
                // `EpgScreen` keeps the same callback object. Slots are positional, so these reads
                // must keep their order and count on every composition.
                val modelChanged = composerImpl.changedInstance(model)
                var dateClick = composerImpl.rememberedValue()
                if (modelChanged || dateClick === empty) {
                    val reference: (Timeline) -> Unit = model::onEpgDateClick
                    composerImpl.updateRememberedValue(reference)
                    dateClick = reference
                }
                val onDateClick = dateClick as (Timeline) -> Unit
                val colors = (composerImpl.consume(ThemeLocals.localTheme) as Theme).epg.colors
                // The fixed-key replace group wraps only the creation of
                // `DefaultValueProvider(11)`. That value is then passed to `Xu.c_2.K`, whose
                // result must cast to `EpgStyle`.
                composerImpl.startReplaceGroup(-867403127)
                val styleFactory = DefaultValueProvider(11)
                composerImpl.endReplaceGroup()
                val epgStyle = Xu.c_2.K(styleFactory, composerImpl, 0, 1) as EpgStyle
                val boxModel = fragment.viewModel
                val boxModelChanged = composerImpl.changedInstance(boxModel)
                var boxClick = composerImpl.rememberedValue()
                if (boxModelChanged || boxClick === empty) {
                    val reference: (EpgBox, EpgChannel) -> Unit = boxModel::onEpgBoxClick
                    composerImpl.updateRememberedValue(reference)
                    boxClick = reference
                }
                val channelModel = fragment.viewModel
                val channelModelChanged = composerImpl.changedInstance(channelModel)
                var channelClick = composerImpl.rememberedValue()
                if (channelModelChanged || channelClick === empty) {
                    val reference: (EpgChannel) -> Unit = channelModel::onChannelClick
                    composerImpl.updateRememberedValue(reference)
                    channelClick = reference
                }
                val liveState = content.liveState
                val isLoading = content.isLoading
                val epgConfig = fragment.epgConfig
                val uiConfig = fragment.uiConfig
                val liveModel = fragment.viewModel
                val liveModelChanged = composerImpl.changedInstance(liveModel)
                var liveClick = composerImpl.rememberedValue()
                if (liveModelChanged || liveClick === empty) {
                    val reference: () -> Unit = liveModel::onLiveClick
                    liveClick = reference
                    composerImpl.updateRememberedValue(liveClick)
                }
                // The state's value may be null, in which case `selectedIndex` is null. Reading
                // `value` during composition also makes this lambda recompose when `selectedState`
                // changes.
                val selectedIndex = selectedState.value as Int?
                val errorModel = fragment.viewModel
                val errorModelChanged = composerImpl.changedInstance(errorModel)
                var errorClick = composerImpl.rememberedValue()
                if (errorModelChanged || errorClick === empty) {
                    val reference: () -> Unit = errorModel::onErrorClick
                    errorClick = reference
                    composerImpl.updateRememberedValue(errorClick)
                }
                val onBoxClick = boxClick as (EpgBox, EpgChannel) -> Unit
                val onChannelClick = channelClick as (EpgChannel) -> Unit
                val onLiveClick = liveClick as () -> Unit
                // The two `EpgFragmentAction` objects differ only in their index, 0 and 1. Each is
                // remembered in its own slot and is rebuilt only when `changedInstance(fragment)`
                // reports a different fragment.
                val fragmentChanged = composerImpl.changedInstance(fragment)
                var firstAction = composerImpl.rememberedValue()
                if (fragmentChanged || firstAction === empty) {
                    firstAction = EpgFragmentAction(fragment, 0)
                    composerImpl.updateRememberedValue(firstAction)
                }
                val onFirstAction = firstAction as () -> Unit
                val fragmentChangedAgain = composerImpl.changedInstance(fragment)
                var secondAction = composerImpl.rememberedValue()
                if (fragmentChangedAgain || secondAction === empty) {
                    secondAction = EpgFragmentAction(fragment, 1)
                    composerImpl.updateRememberedValue(secondAction)
                }
                // Arguments are positional. The `false`, `true` and null values and the three
                // trailing Ints are fixed here and do not come from `content` or the fragment.
                EpgScreenViews.EpgScreen(
                    pagingFlow, timelines, selection, onDateClick, epgStyle, onBoxClick, onChannelClick, onLiveClick,
                    liveState, false, isLoading, epgConfig, uiConfig, onFirstAction, null, selectedIndex,
                    secondAction as () -> Unit, true, errorClick as () -> Unit, null, null, null, composerImpl,
                    805306368, 12582912, 3686400
                )
                return Unit
            }
            3 -> {
                val style = first as PanelStyle
                val onClose = third as () -> Unit
                val content = second as PanelContent
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Four style fields shape the panel: `hasCloseButton` picks one of the two groups
                // below, `contentHeight` and `itemSpacing` go into the inner column, and
                // `contentPadding` pads the outer box.
                val hasCloseButton = style.hasCloseButton
                val contentHeight = style.contentHeight
                val spacing = style.itemSpacing
                val padding = style.contentPadding
                if (hasCloseButton) {
                    val composerImpl = composer as Composer
                    // Each layout uses its own replace-group key, so when `hasCloseButton` flips,
                    // the composer replaces the group's slots instead of matching them against the
                    // other layout's.
                    composerImpl.startReplaceGroup(-155285795)
                    val applier = composerImpl.applier
                    // With a close button, the outer box fills the full size and is then padded.
                    // That modifier is combined with `P0_2.b(composerImpl)` through `P0_2.c`.
                    val boxModifier = P0_2.c(
                        Modifier.fillMaxSize().padding(padding),
                        P0_2.b(composerImpl)
                    )
                    // Top-start box policy with `propagateMinConstraints` set to false. Children
                    // are placed from the top-left unless they set their own alignment, as the
                    // close button does.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxHash = composerImpl.compoundKeyHash
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val boxMaterialized = materializeModifier(composerImpl, boxModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // A null `a` stops composition: `invalidApplier()` runs, then NullPointerException is
                    // thrown before any node is added.
                    if (applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    // Opens the box node: on insert a new node is made with
                    // `ComposeUiNode.Constructor`, and on later passes the existing node is used.
                    // Its matching `endNode` is the last one in this group, after the close
                    // button.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setPolicy = ComposeUiNode.SetMeasurePolicy
                    // Policy, locals and modifier are applied on every pass through `Updater.set`,
                    // which writes to the node only on insert or when the value differs from the
                    // remembered one.
                    Updater<ComposeUiNode>(composerImpl).set(boxPolicy, setPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composerImpl).set(boxLocals, setLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // `app.helpers.M_2.w` is called only on insert or when the remembered value
                    // differs from `boxHash`; otherwise this step does nothing.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
                        app.helpers.M_2.w(boxHash, composerImpl, boxHash, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composerImpl).set(boxMaterialized, setModifier)
                    // Column children are spaced by `itemSpacing` dp; for example, 8f puts 8 dp
                    // between the header and the items. The column modifier is made by
                    // `androidx.compose.foundation.layout.d_2.n` from the companion and
                    // `contentHeight`.
                    val arrangement = Arrangement.spacedBy(Dp(spacing))
                    val columnModifier = androidx.compose.foundation.layout.d_2.n(modifierCompanion, 0.0f, contentHeight, 1)
                    val columnPolicy = columnMeasurePolicy(arrangement, Alignment.Start, composerImpl, 0)
                    val columnHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = materializeModifier(composerImpl, columnModifier)
                    // Second applier check, this one guarding the column node inside the box.
                    if (applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setPolicy)
                    Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                        app.helpers.M_2.w(columnHash, composerImpl, columnHash, setHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(columnMaterialized, setModifier)
                    // Header, then items, inside the column. The `endNode` right after closes the
                    // column, so the close button below becomes the column's sibling in the box
                    // rather than a column child.
                    PanelSections.Header(content, style, null, composerImpl, 0)
                    PanelSections.Items(content, style, null, composerImpl, 0)
                    composerImpl.endNode()
                    // The icon-button style is read from the current theme's components, passed
                    // through `Xu.c_2.K` as in branch 2, and must cast to `IconButtonStyle`.
                    val buttonStyle = Xu.c_2.K(
                        (composerImpl.consume(ThemeLocals.localTheme) as Theme).components().iconButton.style(composerImpl),
                        composerImpl, 0, 1
                    ) as IconButtonStyle
                    // The close button is aligned inside the box by `Alignment.TopEnd` and draws after the
                    // column.
                    val alignment = Alignment.TopEnd
                    val buttonModifier = androidx.compose.foundation.layout.b.a.a(modifierCompanion, alignment)
                    val crossIcon = Drawables.ic_cross
                    // `onClose` is the only caller-supplied value the button gets; the icon is
                    // always `Drawables.ic_cross` and the modifier carries the top-end alignment.
                    IconButtons.IconButton(
                        null, onClose, buttonModifier, buttonStyle, null, IconSource(crossIcon), false, null, null,
                        composerImpl, 6, 0, 1968
                    )
                    // Closes the box and then the replace group. This balances the two
                    // `startReusableNode` calls and the `startReplaceGroup` above.
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(-154239421)
                    val applier = composerImpl.applier
                    // Without a close button, the box is only padded, not filled. The column
                    // modifier is first passed through `d_2.a(modifierCompanion, 1.0f)` before
                    // `contentHeight` is applied.
                    val boxModifier = modifierCompanion.padding(padding)
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxHash = composerImpl.compoundKeyHash
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val boxMaterialized = materializeModifier(composerImpl, boxModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    if (applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setPolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composerImpl).set(boxPolicy, setPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composerImpl).set(boxLocals, setLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
                        app.helpers.M_2.w(boxHash, composerImpl, boxHash, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composerImpl).set(boxMaterialized, setModifier)
                    val arrangement = Arrangement.spacedBy(Dp(spacing))
                    val columnModifier = androidx.compose.foundation.layout.d_2.n(
                        androidx.compose.foundation.layout.d_2.a(modifierCompanion, 1.0f), 0.0f, contentHeight, 1
                    )
                    val columnPolicy = columnMeasurePolicy(arrangement, Alignment.Start, composerImpl, 0)
                    val columnHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = materializeModifier(composerImpl, columnModifier)
                    if (applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setPolicy)
                    Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                        app.helpers.M_2.w(columnHash, composerImpl, columnHash, setHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(columnMaterialized, setModifier)
                    // `scrollState` and `focusRequester` both feed `x_2.j`. The focus-requester
                    // slot is read once; if it is empty, the value comes from
                    // `m0_2.a(composerImpl)` instead.
                    val scrollState = P0_2.b(composerImpl)
                    val remembered = composerImpl.rememberedValue()
                    val focusRequester = (if (remembered === empty) m0_2.a(composerImpl) else remembered) as FocusRequester
                    PanelSections.Header(content, style, null, composerImpl, 0)
                    // Items are drawn through `IndexedComposableLambda(2, content, style)`,
                    // wrapped by `rememberComposableLambda` under a fixed key. The same lambda
                    // object is kept across recompositions, and only its captured block is
                    // updated.
                    x_2.j(
                        style.itemSpacing, scrollState, focusRequester, null,
                        rememberComposableLambda(-1359718172, true, IndexedComposableLambda(2, content, style), composerImpl, 54),
                        composerImpl, 24960
                    )
                    // The focus effect is remembered without keys. It is built once with the first
                    // `focusRequester` and kept, so a different requester on a later pass does not
                    // replace it.
                    var focusEffect = composerImpl.rememberedValue()
                    if (focusEffect === empty) {
                        focusEffect = RequestFocusEffect(focusRequester, null)
                        composerImpl.updateRememberedValue(focusEffect)
                    }
                    T.Q_2.d(composerImpl, focusEffect as Function2<Any?, Any?, Any?>, Unit)
                    // Two `endNode` calls close the column and then the box, in the reverse of the
                    // order they were opened.
                    composerImpl.endNode()
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                }
                return Unit
            }
            4 -> {
                // The color state, padding and body come from the three slots. The skip check
                // below works as in branches 2 and 3.
                val colorState: State = first as MutableState
                val padding = second as PaddingValues
                val body = third as ComposableLambda
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val contentColorLocal = ColorLocals.contentColor
                // The color is read out of the state's `Color` and wrapped again, so the local gets
                // a fresh `Color` holding that value.
                val color = (colorState.value as Color).a
                // The provided content is `PaddedContentLambda(padding, body, 0)`, remembered
                // under a fixed key so that new `padding` and `body` values update the same lambda
                // object.
                CompositionLocalProvider(contentColorLocal.c(Color(color)), rememberComposableLambda(2078626696, true, provided.PaddedContentLambda(padding, body, 0), composer, 54), composer, 56)
                return Unit
            }
            5 -> {
                // Pass-through branch: card, modifier and callbacks go to `CardViews.Card` with
                // fixed flags, and `p2` is only type-checked.
                val card = first as CardModel
                val modifier = second as Modifier
                val callbacks = third as CardCallbacks
                val composer = p1 as Composer
                p2 as Int
                CardViews.Card(card, modifier, callbacks, composer, updateChangedFlags(1))
                return Unit
            }
            6 -> {
                val imageStyle = first as ImageStyle
                // Here the `Uri` sits in `thirdArg` and the `Modifier` in `secondArg`, while
                // branch 7 reads the `Uri` from `secondArg`, so the constructor used must match
                // the selector.
                val uri = third as Uri
                val modifier = second as Modifier
                val composer = p1 as Composer
                p2 as Int
                ImageViews.StyledImage(imageStyle, uri, modifier, composer, updateChangedFlags(385))
                return Unit
            }
            7 -> {
                val imageStyle = first as ImageStyle
                val uri = second as Uri
                val description = third as String
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The image always fills the available size. `scale` and `s0.b` applied to
                // `imageStyle.backgroundColor` go to `m7.k_2.b`, with `description` as its second
                // argument.
                val fill: FillElement = Modifier.fillMaxSize()
                val scale = D0.o_2.g
                val background = imageStyle.backgroundColor
                m7.k_2.b(uri, description, fill, s0.b(background, null), null, null, scale, 0.0f, 0, 0, composer, 384, 6, 31728)
                return Unit
            }
            8 -> {
                val style = first as CallToActionStyle
                val model = second as CallToActionModel
                val trailing = third as (Composer, Int) -> Unit
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Shows the model's label. Flags are 0 here, while branch 9 passes `updateChangedFlags(1)`
                // with a raw CharSequence.
                CallToActionViews.CallToAction(style, model.label, trailing, composer, 0)
                return Unit
            }
            9 -> {
                val style = first as CallToActionStyle
                val sequence = second as CharSequence
                val trailing = third as (Composer, Int) -> Unit
                val composer = p1 as Composer
                p2 as Int
                CallToActionViews.CallToAction(style, sequence, trailing, composer, updateChangedFlags(1))
                return Unit
            }
            10 -> {
                val metrics = first as RowMetrics
                val item = second as ListItem
                val itemState = third as ListItemState
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The row spans the full width and is padded by `metrics.padding`. Children are
                // placed from the start and centered vertically.
                val rowModifier = modifierCompanion.fillMaxWidth(1.0f).padding(metrics.padding)
                val verticalAlignment = Alignment.CenterVertically
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                // Here the key hash comes from `currentCompositeKeyHash` rather than
                // `compoundKeyHash` as in branch 3. Either way, it is compared with the remembered
                // value before `M_2.w` is called.
                val rowHash = currentCompositeKeyHash
                val composerImpl = composer as Composer
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowMaterialized = materializeModifier(composer, rowModifier)
                val nodeFactory = ComposeUiNode.Constructor
                // Same null check as in branch 3. `composerImpl.applier` must be set before the row node
                // is added.
                if (composerImpl.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                    app.helpers.M_2.w(rowHash, composerImpl, rowHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
                // The image modifier is square, `metrics.imageSize` dp on each side; for example,
                // 48f gives 48 by 48 dp. A `RoundedCornerShape` of `metrics.cornerRadius` dp is
                // passed with it to `Xu.f_2.l`.
                val imageModifier = Xu.f_2.l(
                    modifierCompanion.size(Dp(metrics.imageSize)),
                    RoundedCornerShape(Dp(metrics.cornerRadius))
                )
                val imageUrl = item.imageUrl
                m7.k_2.c(imageUrl, null, imageModifier, null, D0.o_2.b, 0.0f, 0, 0, composer, 48, 6)
                // Selection is reduced to a Boolean: only a `SelectedItemState` passes true, and a
                // loading or any other state passes false.
                androidx.leanback.transition.c_2.A(item, itemState is SelectedItemState, metrics, composer, 8)
                // Both paths open a replace group with different keys and share the
                // `endReplaceGroup` below. Entering or leaving the loading state therefore
                // replaces the group's slots instead of reusing them.
                if (itemState is LoadingItemState) {
                    composerImpl.startReplaceGroup(-4350044)
                    // Drawn only for `LoadingItemState`, with
                    // `AtomModifiers.overlay(modifierCompanion)` sized to `metrics.loaderSize` dp.
                    Progress.CircularProgress(
                        0.0f, 0, 0, 30, 0L, 0L, composer,
                        AtomModifiers.overlay(modifierCompanion).size(Dp(metrics.loaderSize))
                    )
                } else {
                    composerImpl.startReplaceGroup(-8008540)
                }
                composerImpl.endReplaceGroup()
                // Closes the row node opened above, after the image, the item call and the
                // optional progress group.
                composerImpl.endNode()
                return Unit
            }
            11 -> {
                // Pass-through branch: painter, modifier and scale go to `m7.k_2.a` with fixed
                // flags, and `p2` is only type-checked.
                val painter = first as m7.f_2
                val modifier = second as Modifier
                val scale = third as D0.p_2
                val composer = p1 as Composer
                p2 as Int
                m7.k_2.a(painter, modifier, scale, composer, updateChangedFlags(1))
                return Unit
            }
            12 -> {
                val modifier = second as Modifier
                // The section model is read from `firstArg` and the modifier from `secondArg`, but
                // `Xu.c_2.c` takes the modifier first.
                val section = first as SectionModel
                val body = third as ComposableLambda
                val composer = p1 as Composer
                p2 as Int
                Xu.c_2.c(modifier, section, body, composer, updateChangedFlags(385))
                return Unit
            }
            13 -> {
                val modifier = second as Modifier
                val title = first as String
                // The title comes from `firstArg` and is passed after the modifier, as in branch
                // 12.
                val headerStyle = third as HeaderStyle
                val composer = p1 as Composer
                p2 as Int
                androidx.leanback.transition.c_2.q(modifier, title, headerStyle, composer, updateChangedFlags(1))
                return Unit
            }
            14 -> {
                // Unlike the other pass-through branches, this one passes `p2` on unchanged
                // instead of replacing it with fixed flags.
                PairingFragment.PairingContent(first as PairingFragment, second as State, third as State, p1 as Composer, p2 as Int)
                return Unit
            }
            15 -> {
                // The slots are crossed here: `thirdArg` becomes the first action argument and
                // `firstArg` the second.
                val firstAction = third as () -> Unit
                val secondAction = first as () -> Unit
                val modifier = second as Modifier
                val composer = p1 as Composer
                p2 as Int
                Xu.m_2.d(firstAction, secondAction, modifier, composer, updateChangedFlags(1))
                return Unit
            }
            16 -> {
                // The dismiss callback is read from `thirdArg` but passed first, ahead of the
                // dialog model from `firstArg`.
                val onDismiss = third as () -> Unit
                val dialog = first as DialogModel
                val modifier = second as Modifier
                val composer = p1 as Composer
                p2 as Int
                Y1.v_2.c(onDismiss, dialog, modifier, composer, updateChangedFlags(7))
                return Unit
            }
            else -> {
                // Any selector outside 0 to 16 lands here, so its slots must hold an `AtomModel`,
                // a `Modifier` and a `MutableInteractionSource`, in that slot order.
                val atom = first as AtomModel
                val interactionSource = third as MutableInteractionSource
                val modifier = second as Modifier
                val composer = p1 as Composer
                p2 as Int
                AtomViews.Atom(atom, interactionSource, modifier, composer, updateChangedFlags(1))
                return Unit
            }
        }
    }
}
