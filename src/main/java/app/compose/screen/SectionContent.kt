/*
 * Builds one of five composable bodies chosen by kind, all reading five untyped fields through
 * casts, so each field's meaning depends on kind. Kinds 0 to 2 only compose stored lambdas,
 * directly or through a remembered RowContent or SlotPairContent under a row or column style. Kind
 * 3 emits a centred box node holding a button, loader or status icon chosen from a ButtonState and
 * the current width. Any other kind emits a box for one StackItem with an animated offset. That
 * last kind keeps its callback, offset holder, effect, size recorder and semantics in remembered
 * slots read in a fixed order.
 */
package app.compose.screen

import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.runtime.MutableIntState
import breakpoints.WidthBreakpoints
import button.ActiveButtonState
import button.ButtonContentState
import button.ButtonState
import button.IdleButtonState
import button.LoadingButtonState
import button.ResetButtonState
import button.SelectedButtonState
import button.UnavailableButtonState
import buttonstyle.ButtonDimensions
import callbacks.ItemCallback
import columns.TornadoColumns
import columnslots.SlotPairContent
import com.obnomex.tornado.compose.utils.ComposableVisibility
import components.TornadoComponents
import handler.ItemHandler
import loader.Loaders
import measure.SizeRecorder
import nodes.NodeOutlines
import outline.GroupOutlines
import placeholder.Placeholders
import rowlayout.RowLayoutStyle
import stack.ItemOffsetAnimation
import stack.ItemSemantics
import stack.StackItem
import visibility.VisibilityModifier
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.Alignment

/**
 * Composable content whose meaning depends on [kind]: column content (0 to 2),
 * an animated button area (3) or a stacked item that slides in when selected (any other kind).
 */
@Suppress("UNCHECKED_CAST")
internal class SectionContent(
    @JvmField val third: Any?,
    @JvmField val model: Any?,
    @JvmField val fourth: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 1: invoke composes model, fourth, first, second, then third, each with flag 0, so call
     * order follows argument order.
     */
    constructor(
        model: ComposableLambda,
        fourth: ComposableLambda,
        first: ComposableLambda,
        second: ComposableLambda,
        third: Function2<Composer, Int, Any?>,
    ) : this(third, model, fourth, first, second, 1)

    /**
     * Kind 0: the style goes to second, and invoke composes third, then a secondary-style row of
     * model, fourth and first in that order.
     */
    constructor(
        third: Function2<Composer, Int, Any?>,
        second: SectionStyle,
        model: Function2<Composer, Int, Any?>,
        fourth: Function2<Composer, Int, Any?>,
        first: Function2<Composer, Int, Any?>,
    ) : this(third, model, fourth, first, second, 0)

    /**
     * p2 must be a Composer and p3 an Int for every kind. p1 is read only by the last kind, where
     * it must be the children lambda. A wrong type fails with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val header = third as Function2<Composer, Int, Any?>
                val style = second as SectionStyle
                val rowFirst = model as Function2<Composer, Int, Any?>
                val rowSecond = fourth as Function2<Composer, Int, Any?>
                val rowThird = first as Function2<Composer, Int, Any?>
                val composer = p2 as Composer
                val changed = p3 as Int
                // As in kinds 1 and 2, a masked value of 16 on a skipping composer ends the group
                // before the header or the row is composed.
                if ((changed and 0x11) == 16) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                header.invoke(composer, 0)
                TornadoComponents.row(
                    style.secondaryRowStyle,
                    null,
                    rememberComposableLambda(556932420, true, RowContent(rowFirst, rowSecond, rowThird, 0), composer, 54),
                    composer,
                    384,
                    2,
                )
                return Unit
            }
            1 -> {
                val modelContent = model as ComposableLambda
                val fourthContent = fourth as ComposableLambda
                val firstContent = first as ComposableLambda
                val secondContent = second as ComposableLambda
                val thirdContent = third as Function2<Composer, Int, Any?>
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                modelContent.invoke(composer, 0)
                fourthContent.invoke(composer, 0)
                firstContent.invoke(composer, 0)
                secondContent.invoke(composer, 0)
                thirdContent.invoke(composer, 0)
                return Unit
            }
            2 -> {
                val style = third as RowLayoutStyle
                val modelContent = model as ComposableLambda
                val fourthContent = fourth as ComposableLambda
                val firstContent = first as ComposableLambda
                val secondContent = second as ComposableLambda
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The inner column and the inner row both fill the full width and are emitted
                // column first. SlotPairContent pairs model with fourth in the column and first
                // with second in the row.
                TornadoColumns.column(
                    style.innerColumnStyle,
                    Modifier.fillMaxWidth(1.0f),
                    rememberComposableLambda(2046311576, true, SlotPairContent(modelContent, fourthContent, 1), composer, 54),
                    composer,
                    432,
                    0,
                )
                TornadoComponents.row(
                    style.innerRowStyle,
                    Modifier.fillMaxWidth(1.0f),
                    rememberComposableLambda(1732665194, true, SlotPairContent(firstContent, secondContent, 2), composer, 54),
                    composer,
                    432,
                    0,
                )
                return Unit
            }
            3 -> {
                val buttonState = third as ButtonState
                val dimensions = model as ButtonDimensions
                val onClick = fourth as Function0<*>
                val onReset = first as Function0<*>
                val widthState = second as MutableIntState
                val composer = p2 as Composer
                // Unlike kinds 0 to 2, this branch has no skip check, so the box node below is
                // emitted on every call. The box uses a centred measure policy and a plain
                // Modifier materialized against the composer.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val keyHash = currentCompositeKeyHash
                val impl = composer as Composer
                val localMap = impl.currentCompositionLocalMap
                val modifier = materializeModifier(composer, Modifier)
                val nodeFactory = ComposeUiNode.Constructor
                // A null impl.applier calls invalidApplier() and then throws NullPointerException, so nothing
                // below runs.
                if (impl.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                // The node opened here is closed by endNode after the button content, so
                // everything emitted in between becomes the box's children.
                impl.startReusableNode()
                // impl.inserting chooses between l(nodeFactory) and m0(). The last branch repeats the same
                // pattern.
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                // Measure policy, resolved locals, key hash and modifier are applied to the
                // created or reused node in that order.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written when impl.inserting is true or when the stored value differs
                // from keyHash.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    NodeOutlines.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                // Reading intValue during composition ties this group to widthState, so a new
                // width recomposes it and can flip isWide.
                val widthPx = widthState.intValue
                val widthDp = (impl.consume(LocalDensity) as Density).S(widthPx)
                val threshold = WidthBreakpoints.wideThreshold
                // Wide layouts show the full button, narrow ones the compact variant
                val isWide = widthDp.compareTo(threshold) >= 0
                // Idle, active and selected states take the else branch. Loading, Reset and
                // Unavailable are matched by equality below, and any other ButtonState throws
                // GroupOutlines.noBranchError.
                if (buttonState !is IdleButtonState &&
                    buttonState !is ActiveButtonState &&
                    buttonState !is SelectedButtonState
                ) {
                    if (buttonState == LoadingButtonState) {
                        impl.startReplaceGroup(1807168657)
                        // The loader and the placeholder are both always composed; only their
                        // visibility differs. Wide makes the loader INVISIBLE and the placeholder
                        // VISIBLE, and narrow does the reverse. dimensions.loaderSize is passed
                        // through d_2.f.
                        Loaders.circularLoader(
                            0.0f, 0, 0, 30, 0L, 0L, composer,
                            VisibilityModifier.visibility(
                                androidx.compose.foundation.layout.d_2.f(Modifier, dimensions.loaderSize),
                                if (isWide) ComposableVisibility.INVISIBLE else ComposableVisibility.VISIBLE,
                            ),
                        )
                        Placeholders.buttonPlaceholder(
                            VisibilityModifier.visibility(
                                Modifier,
                                if (isWide) ComposableVisibility.VISIBLE else ComposableVisibility.INVISIBLE,
                            ),
                            null,
                            composer,
                            0,
                        )
                        impl.endReplaceGroup()
                    } else if (buttonState == ResetButtonState) {
                        impl.startReplaceGroup(1808150706)
                        // onReset runs during composition on every pass that sees
                        // ResetButtonState. A fresh IdleButtonState is then drawn with null in the
                        // two positions where the idle branch passes its modifier and onClick.
                        onReset.invoke()
                        androidx.leanback.transition.c_2.B(IdleButtonState(), null, null, dimensions, composer, 8, 6)
                        impl.endReplaceGroup()
                    } else {
                        if (buttonState != UnavailableButtonState) {
                            throw GroupOutlines.noBranchError(impl, 2136460797, false)
                        }
                        // Unavailable is drawn the same way as Reset but without calling onReset.
                        impl.startReplaceGroup(1808453142)
                        androidx.leanback.transition.c_2.B(IdleButtonState(), null, null, dimensions, composer, 8, 6)
                        impl.endReplaceGroup()
                    }
                } else {
                    // Each state branch opens its own keyed replace group, so switching states
                    // replaces the emitted content rather than reusing another branch's slots.
                    impl.startReplaceGroup(1805945583)
                    val iconModifier = VisibilityModifier.visibility(
                        androidx.compose.foundation.layout.d_2.f(Modifier, dimensions.indicatorSize),
                        if (isWide) ComposableVisibility.INVISIBLE else ComposableVisibility.VISIBLE,
                    )
                    // The icon gets true only for SelectedButtonState, so Idle and Active make the
                    // same call with false. Wide hides the icon and shows the button, and narrow
                    // does the reverse; both stay composed.
                    TornadoComponents.stateIcon(buttonState is SelectedButtonState, iconModifier, null, composer, 0, 4)
                    val buttonModifier = VisibilityModifier.visibility(
                        Modifier,
                        if (isWide) ComposableVisibility.VISIBLE else ComposableVisibility.INVISIBLE,
                    )
                    // The cast needs Idle, Active and Selected states to be ButtonContentState.
                    // onClick is passed only on this path.
                    androidx.leanback.transition.c_2.B(
                        buttonState as ButtonContentState,
                        buttonModifier,
                        onClick,
                        null,
                        composer,
                        0,
                        8,
                    )
                    impl.endReplaceGroup()
                }
                impl.endNode()
                return Unit
            }
            else -> {
                // Last kind: the fields hold the item, the selected item, the item list, a handler
                // and a height holder. p1 is the children composable placed inside the box.
                val item = third as StackItem
                val selectedItem = model as StackItem
                val items = fourth as ArrayList<*>
                val handler = first as ItemHandler
                val heightState = second as T.l0_2
                val children = p1 as Function2<Composer, Int, Any?>
                val composer = p2 as Composer
                var dirty = p3 as Int
                // Only when dirty and 6 is zero does the children instance decide those bits: 4 if
                // changedInstance reports a new instance, 2 if not. Example: p3 = 16 with the same
                // children gives 18, and 18 and 0x13 = 18, so a skipping composer skips.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if ((composer as Composer).changedInstance(children)) 4 else 2)
                }
                if ((dirty and 0x13) == 18) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val isSelected = item == selectedItem
                // A selected item runs 700 ms after a 500 ms delay, or with no delay when
                // Ts.J_2.G(items) has exactly one entry. Any other item runs 500 ms with no delay.
                // The easing control points are (0.4, 1.0) and (0.64, 1.0).
                val duration = if (isSelected) 700 else 500
                val delay = if (!isSelected || Ts.J_2.G(items).size == 1) 0 else 500
                val height = (heightState as T.X0_2).f()
                val easing = CubicBezierEasing(0.4f, 1.0f, 0.64f, 1.0f)
                val animationSpec = TweenSpec(duration, delay, easing)
                val impl = composer as Composer
                // Infix or, unlike ||, runs both changedInstance calls. Each therefore reads its
                // own remembered slot in the same order on every composition.
                val callbackChanged = impl.changedInstance(item) or impl.changedInstance(handler)
                var callback = impl.rememberedValue()
                val empty = Composer.Empty
                // The callback is rebuilt only when item or handler changed or the slot still
                // holds Composer.Empty. Otherwise the stored instance is reused, so its identity stays
                // stable.
                if (callbackChanged || callback == empty) {
                    callback = ItemCallback(12, item, handler)
                    impl.updateRememberedValue(callback)
                }
                val onSelected = callback as Function0<*>
                // The offset holder is created only once, starting at height when selected and 0
                // otherwise. Later changes to isSelected or height do not recreate it and are left
                // to the effect.
                var offsetHolder = impl.rememberedValue()
                if (offsetHolder == empty) {
                    offsetHolder = y.e_2.a(if (!isSelected) 0.0f else height)
                    impl.updateRememberedValue(offsetHolder)
                }
                val offset = offsetHolder as Animatable
                // rememberUpdatedState returns the same State on each composition and only
                // replaces its value. A new onSelected therefore reaches the effect without that
                // State counting as changed.
                val latestOnSelected = rememberUpdatedState(onSelected, impl)
                val effectChanged = impl.changedInstance(offset) or impl.changed(isSelected) or impl.changed(height) or
                    impl.changedInstance(animationSpec) or impl.changed(latestOnSelected)
                var effect = impl.rememberedValue()
                // The effect is rebuilt when the offset holder, isSelected, height, the spec
                // instance or the updated State differs, or on first composition. It is then
                // passed to T.Q_2.d along with isSelected.
                if (effectChanged || effect == empty) {
                    effect = ItemOffsetAnimation(offset, isSelected, height, animationSpec, latestOnSelected, null)
                    impl.updateRememberedValue(effect)
                }
                T.Q_2.d(impl, effect as Function2<Any?, Any?, Any?>, isSelected)
                val offsetState = offset.c
                var sizeRecorder = impl.rememberedValue()
                // The recorder is created once, around heightState, the same holder that height is
                // read from. It is given to onSizeChanged, so this item's size changes are
                // delivered to a recorder built on that holder.
                if (sizeRecorder == empty) {
                    sizeRecorder = SizeRecorder(heightState, 1)
                    impl.updateRememberedValue(sizeRecorder)
                }
                // The value is read during composition, so the modifier carries whatever
                // offsetState.b held at this pass.
                val layerModifier = androidx.compose.ui.graphics.a_2.b(
                    Modifier.onSizeChanged(sizeRecorder as Function1<Any?, Unit>),
                    0.0f,
                    0.0f,
                    0.0f,
                    (offsetState.b.value as Number).toFloat(),
                    null,
                    131055,
                )
                val semanticsChanged = impl.changedInstance(item)
                var semantics = impl.rememberedValue()
                // Semantics are keyed on item only, so a new handler or selection keeps the stored
                // ItemSemantics.
                if (semanticsChanged || semantics == empty) {
                    semantics = ItemSemantics(item, 0)
                    impl.updateRememberedValue(semantics)
                }
                val itemModifier = M0.q_2.b(layerModifier, false, semantics as Function1<Any?, Unit>)
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                // Unlike kind 3, the key hash comes from impl.compoundKeyHash, and the item
                // modifier is materialized instead of a plain Modifier.
                val modifier = materializeModifier(impl, itemModifier)
                val nodeFactory = ComposeUiNode.Constructor
                if (impl.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    NodeOutlines.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(impl).set(modifier, ComposeUiNode.SetModifier)
                // children is composed inside the box node after its modifier is set, receiving
                // dirty masked with 0xe. endNode then closes the node around it.
                children.invoke(impl, dirty and 0xe)
                impl.endNode()
                return Unit
            }
        }
    }
}
