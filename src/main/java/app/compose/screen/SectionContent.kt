package app.compose.screen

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
     * Kind 1 holds five slots. invoke calls them as model, fourth, first, second and third, in
     * that order.
     */
    constructor(
        model: b0.b,
        fourth: b0.b,
        first: b0.b,
        second: b0.b,
        third: Function2<T.n_2, Int, Any?>,
    ) : this(third, model, fourth, first, second, 1)

    /**
     * Kind 0. second holds the SectionStyle and third is the header slot.
     */
    constructor(
        third: Function2<T.n_2, Int, Any?>,
        second: SectionStyle,
        model: Function2<T.n_2, Int, Any?>,
        fourth: Function2<T.n_2, Int, Any?>,
        first: Function2<T.n_2, Int, Any?>,
    ) : this(third, model, fourth, first, second, 0)

    /**
     * Kinds 2, 3 and higher have no secondary constructor. They go through the primary constructor
     * with the kind passed in, and each branch casts the fields to the types it expects.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val header = third as Function2<T.n_2, Int, Any?>
                val style = second as SectionStyle
                val rowFirst = model as Function2<T.n_2, Int, Any?>
                val rowSecond = fourth as Function2<T.n_2, Int, Any?>
                val rowThird = first as Function2<T.n_2, Int, Any?>
                val composer = p2 as T.n_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val impl = composer as T.o_2
                    if (impl.D()) {
                        impl.T()
                        return Unit
                    }
                }
                header.invoke(composer, 0)
                TornadoComponents.row(
                    style.secondaryRowStyle,
                    null,
                    b0.c_2.d(556932420, RowContent(rowFirst, rowSecond, rowThird, 0), composer),
                    composer,
                    384,
                    2,
                )
                return Unit
            }
            1 -> {
                val modelContent = model as b0.b
                val fourthContent = fourth as b0.b
                val firstContent = first as b0.b
                val secondContent = second as b0.b
                val thirdContent = third as Function2<T.n_2, Int, Any?>
                val composer = p2 as T.n_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val impl = composer as T.o_2
                    if (impl.D()) {
                        impl.T()
                        return Unit
                    }
                }
                // Call order fixes emission order, and it does not follow the field names: model
                // runs first and third runs last.
                modelContent.invoke(composer, 0)
                fourthContent.invoke(composer, 0)
                firstContent.invoke(composer, 0)
                secondContent.invoke(composer, 0)
                thirdContent.invoke(composer, 0)
                return Unit
            }
            2 -> {
                val style = third as RowLayoutStyle
                val modelContent = model as b0.b
                val fourthContent = fourth as b0.b
                val firstContent = first as b0.b
                val secondContent = second as b0.b
                val composer = p2 as T.n_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val impl = composer as T.o_2
                    if (impl.D()) {
                        impl.T()
                        return Unit
                    }
                }
                // The column and the row both receive a modifier built from the same 1.0f call.
                TornadoColumns.column(
                    style.innerColumnStyle,
                    androidx.compose.foundation.layout.d_2.b(g0.l_2.b, 1.0f),
                    b0.c_2.d(2046311576, SlotPairContent(modelContent, fourthContent, 1), composer),
                    composer,
                    432,
                    0,
                )
                TornadoComponents.row(
                    style.innerRowStyle,
                    androidx.compose.foundation.layout.d_2.b(g0.l_2.b, 1.0f),
                    b0.c_2.d(1732665194, SlotPairContent(firstContent, secondContent, 2), composer),
                    composer,
                    432,
                    0,
                )
                return Unit
            }
            // This branch has no early return and never reads p3, so it always emits its node.
            3 -> {
                val buttonState = third as ButtonState
                val dimensions = model as ButtonDimensions
                val onClick = fourth as Function0<*>
                val onReset = first as Function0<*>
                val widthState = second as T.m0_2
                val composer = p2 as T.n_2
                val measurePolicy = E.r_2.e(g0.b.f, false)
                val keyHash = T.v_2.v(composer)
                val impl = composer as T.o_2
                val localMap = impl.m()
                val modifier = g0.p_2.c(composer, g0.l_2.b)
                val nodeFactory = F0.j_2.b
                // A null impl.a calls T.v_2.x() and then throws NullPointerException, so nothing
                // below runs.
                if (impl.a == null) {
                    T.v_2.x()
                    throw NullPointerException()
                }
                impl.d0()
                // impl.O chooses between l(nodeFactory) and m0(). The last branch repeats the same
                // pattern.
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.m0()
                }
                T.v_2.K(composer, F0.j_2.e, measurePolicy)
                T.v_2.K(composer, F0.j_2.d, localMap)
                val setKeyHash = F0.j_2.f
                // The key hash is written when impl.O is true or when the stored value differs
                // from keyHash.
                if (impl.O || impl.O() != keyHash) {
                    NodeOutlines.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                T.v_2.K(composer, F0.j_2.c, modifier)
                val widthPx = (widthState as T.Y0_2).f()
                // The width from the state is converted by S before it is compared with the
                // breakpoint.
                val widthDp = (impl.k(G0.A0_2.f) as a1.c_2).S(widthPx)
                val threshold = WidthBreakpoints.wideThreshold
                // Wide layouts show the full button, narrow ones the compact variant
                val isWide = widthDp.compareTo(threshold) >= 0
                // Idle, Active and Selected states take the else branch. Loading, Reset and
                // Unavailable are matched by equality, and any other state throws the error built
                // by GroupOutlines.noBranchError.
                if (buttonState !is IdleButtonState &&
                    buttonState !is ActiveButtonState &&
                    buttonState !is SelectedButtonState
                ) {
                    if (buttonState == LoadingButtonState) {
                        impl.Z(1807168657)
                        // The loader and the placeholder get opposite visibilities: wide shows the
                        // placeholder, narrow shows the loader. Both stay in the layout, with one
                        // marked INVISIBLE.
                        Loaders.circularLoader(
                            0.0f, 0, 0, 30, 0L, 0L, composer,
                            VisibilityModifier.visibility(
                                androidx.compose.foundation.layout.d_2.f(g0.l_2.b, dimensions.loaderSize),
                                if (isWide) ComposableVisibility.INVISIBLE else ComposableVisibility.VISIBLE,
                            ),
                        )
                        Placeholders.buttonPlaceholder(
                            VisibilityModifier.visibility(
                                g0.l_2.b,
                                if (isWide) ComposableVisibility.VISIBLE else ComposableVisibility.INVISIBLE,
                            ),
                            null,
                            composer,
                            0,
                        )
                        impl.q(false)
                    } else if (buttonState == ResetButtonState) {
                        impl.Z(1808150706)
                        // onReset runs on every pass that sees ResetButtonState, before an idle
                        // button is drawn from a new IdleButtonState.
                        onReset.invoke()
                        androidx.leanback.transition.c_2.B(IdleButtonState(), null, null, dimensions, composer, 8, 6)
                        impl.q(false)
                    } else {
                        if (buttonState != UnavailableButtonState) {
                            throw GroupOutlines.noBranchError(impl, 2136460797, false)
                        }
                        impl.Z(1808453142)
                        androidx.leanback.transition.c_2.B(IdleButtonState(), null, null, dimensions, composer, 8, 6)
                        impl.q(false)
                    }
                } else {
                    impl.Z(1805945583)
                    val iconModifier = VisibilityModifier.visibility(
                        androidx.compose.foundation.layout.d_2.f(g0.l_2.b, dimensions.indicatorSize),
                        if (isWide) ComposableVisibility.INVISIBLE else ComposableVisibility.VISIBLE,
                    )
                    // The icon receives true only for SelectedButtonState.
                    TornadoComponents.stateIcon(buttonState is SelectedButtonState, iconModifier, null, composer, 0, 4)
                    val buttonModifier = VisibilityModifier.visibility(
                        g0.l_2.b,
                        if (isWide) ComposableVisibility.VISIBLE else ComposableVisibility.INVISIBLE,
                    )
                    // Idle, Active and Selected states must also be ButtonContentState, or this
                    // cast throws.
                    androidx.leanback.transition.c_2.B(
                        buttonState as ButtonContentState,
                        buttonModifier,
                        onClick,
                        null,
                        composer,
                        0,
                        8,
                    )
                    impl.q(false)
                }
                // Each branch pairs its Z call with q(false) before this q(true).
                impl.q(true)
                return Unit
            }
            else -> {
                val item = third as StackItem
                val selectedItem = model as StackItem
                val items = fourth as ArrayList<*>
                val handler = first as ItemHandler
                val heightState = second as T.l0_2
                val children = p1 as Function2<T.n_2, Int, Any?>
                val composer = p2 as T.n_2
                var dirty = p3 as Int
                // This repeats the dirty logic for the children lambda, with h(children) choosing
                // bit 4 or 2.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if ((composer as T.o_2).h(children)) 4 else 2)
                }
                if ((dirty and 0x13) == 18) {
                    val impl = composer as T.o_2
                    if (impl.D()) {
                        impl.T()
                        return Unit
                    }
                }
                val isSelected = item == selectedItem
                // A selected item gets duration 700 and delay 500, or delay 0 when G(items) has
                // exactly one element. Any other item gets 500 and 0.
                val duration = if (isSelected) 700 else 500
                val delay = if (!isSelected || Ts.J_2.G(items).size == 1) 0 else 500
                val height = (heightState as T.X0_2).f()
                val easing = y.A_2(0.4f, 1.0f, 0.64f, 1.0f)
                val animationSpec = y.J0_2(duration, delay, easing)
                val impl = composer as T.o_2
                val callbackChanged = impl.h(item) or impl.h(handler)
                var callback = impl.O()
                val empty = T.m_2.a
                // The callback is rebuilt only when item or handler changed or the slot still
                // holds T.m_2.a. Otherwise the stored instance is reused, so its identity stays
                // stable.
                if (callbackChanged || callback == empty) {
                    callback = ItemCallback(12, item, handler)
                    impl.j0(callback)
                }
                val onSelected = callback as Function0<*>
                var offsetHolder = impl.O()
                if (offsetHolder == empty) {
                    // The offset starts at 0 when not selected and at height when selected. It is
                    // created only once, so later selection or height changes do not reset it
                    // here.
                    offsetHolder = y.e_2.a(if (!isSelected) 0.0f else height)
                    impl.j0(offsetHolder)
                }
                val offset = offsetHolder as y.d_2
                val latestOnSelected = T.v_2.I(onSelected, impl)
                // Non-short-circuit or is used, so all five calls run on every pass. If any of
                // them reports a change, the animation is rebuilt.
                val effectChanged = impl.h(offset) or impl.g(isSelected) or impl.c(height) or
                    impl.h(animationSpec) or impl.f(latestOnSelected)
                var effect = impl.O()
                if (effectChanged || effect == empty) {
                    effect = ItemOffsetAnimation(offset, isSelected, height, animationSpec, latestOnSelected, null)
                    impl.j0(effect)
                }
                // The effect is keyed on isSelected.
                T.Q_2.d(impl, effect as Function2<Any?, Any?, Any?>, isSelected)
                val offsetState = offset.c
                var sizeRecorder = impl.O()
                if (sizeRecorder == empty) {
                    // SizeRecorder is created only once and keeps the same heightState.
                    sizeRecorder = SizeRecorder(heightState, 1)
                    impl.j0(sizeRecorder)
                }
                // The current offset value is read during this pass and passed as the fifth float
                // argument.
                val layerModifier = androidx.compose.ui.graphics.a_2.b(
                    androidx.compose.ui.layout.a_2.d(g0.l_2.b, sizeRecorder as Function1<Any?, Unit>),
                    0.0f,
                    0.0f,
                    0.0f,
                    (offsetState.b.value as Number).toFloat(),
                    null,
                    131055,
                )
                val semanticsChanged = impl.h(item)
                var semantics = impl.O()
                // Semantics are rebuilt only when item changes.
                if (semanticsChanged || semantics == empty) {
                    semantics = ItemSemantics(item, 0)
                    impl.j0(semantics)
                }
                val itemModifier = M0.q_2.b(layerModifier, false, semantics as Function1<Any?, Unit>)
                val measurePolicy = E.r_2.e(g0.b.b, false)
                val keyHash = impl.P
                val localMap = impl.m()
                val modifier = g0.p_2.c(impl, itemModifier)
                val nodeFactory = F0.j_2.b
                if (impl.a == null) {
                    T.v_2.x()
                    throw NullPointerException()
                }
                impl.d0()
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.m0()
                }
                T.v_2.K(impl, F0.j_2.e, measurePolicy)
                T.v_2.K(impl, F0.j_2.d, localMap)
                val setKeyHash = F0.j_2.f
                if (impl.O || impl.O() != keyHash) {
                    NodeOutlines.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                T.v_2.K(impl, F0.j_2.c, modifier)
                // Only bits 0xe of dirty are forwarded to children. For example, 0x14 becomes 0x4.
                children.invoke(impl, dirty and 0xe)
                impl.q(true)
                return Unit
            }
        }
    }
}
