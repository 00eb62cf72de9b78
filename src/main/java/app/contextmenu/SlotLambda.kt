/*
 * Packs many unrelated two-argument bodies into one class, where the stored variant picks the body
 * and arg and anotherArg carry that body's captured values. Composable variants read param1 as the
 * Composer and param2 as changed flags. Variants 2, 4, 7, 9, 11 and 13 skip their group when
 * (param2 and 3) == 2 and the composer allows skipping. Variants 5 and 6 are measure bodies that
 * take a subcompose scope and packed constraints. Variant 3 takes two numbers, and the fallback
 * launches a coroutine for a route key and value. Variant 5 builds a variant 4 instance for its
 * subcomposed content.
 */
package app.contextmenu

import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.layout.a_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.f_2
import androidx.compose.ui.semantics.AppendedSemanticsElement
import compose.NodeUpdates
import app.core.DispatchLambda
import foundation.FloatPairConsumer
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layouts.Containers
import lazylayout.ItemContentFactory
import lazylayout.ItemProviderState
import lazylayout.LazyMeasureScope
import measure.MeasureBlock
import measure.MeasureOutcome
import measure.SubcomposeScope
import modifier.ModifierMaterializer
import modifier.UiModifier
import panels.PanelState
import panels.Panels
import platform.CompositionWrapper
import events.dispatch.EventRouter
import routing.EventRouterHandler
import routing.RouteValue
import runtime.ActiveComposer
import runtime.ContentHolder
import runtime.GlobalStates
import runtime.RememberMarker
import runtime.ValueState
import saveable.HolderInit
import saveable.SaveLocals
import saveable.SaveRegistry
import saveable.SavedStateHolder
import unit.PackedConstraints
import util.ModifierHelpers
import util.SaveableHelpers
import window.PopupCallbacks
import window.PopupContent
import window.PopupLambdas
import window.PopupMeasure
import window.PopupView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.node.ComposeUiNode

// Two-argument lambda shared by several call sites; [variant] selects the body.
class SlotLambda(
    @JvmField val variant: Int,
    @JvmField val arg: Any?,
    @JvmField val anotherArg: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Builds variant 2, which stores the dispatch lambda in arg and the scope in anotherArg.
     */
    constructor(scope: ComposeHelpers, dispatch: DispatchLambda) : this(2, dispatch, scope)

    /**
     * Builds variant 1 with the content in arg and the scope in anotherArg; flags is not stored.
     */
    constructor(scope: ComposeHelpers, content: ComposableLambda, flags: Int) : this(1, content, scope)

    /**
     * Keeps first and second in that order as arg and anotherArg for any variant chosen by the
     * caller.
     */
    constructor(first: Any?, second: Any?, flags: Int, variant: Int) : this(variant, first, second)

    override fun invoke(param1: Any?, param2: Any?): Any? {
        val variant = variant
        val anotherArg = anotherArg
        val arg = arg
        when (variant) {
            0 -> {
                val composer = param1 as Composer
                (arg as MenuContent).render(
                    anotherArg as ComposeHelpers,
                    composer,
                    updateChangedFlags(1),
                )
                return Unit
            }

            1 -> {
                val composer = param1 as Composer
                // Restarts the menu column with updateChangedFlags(385), which is the 384 that
                // variant 2 passes with its lowest bit also set.
                CommonUtils.menuColumn(
                    anotherArg as ComposeHelpers,
                    arg as ComposableLambda,
                    composer,
                    updateChangedFlags(385),
                )
                return Unit
            }

            2 -> {
                val composer = param1 as Composer
                // Skip when the inputs are unchanged and the composer allows skipping.
                if (((param2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ActiveComposer
                    if (impl.canSkip()) {
                        impl.skipGroup()
                        return Unit
                    }
                }
                val globalState = GlobalStates.current
                val scope = anotherArg as ComposeHelpers
                // Wraps the dispatch lambda and the scope in a ButtonData that is remembered as a
                // composable lambda, then lays it out as the column's content.
                CommonUtils.menuColumn(
                    scope,
                    rememberComposableLambda(1156688164, true, ButtonData(0, arg as DispatchLambda, scope), composer, 54),
                    composer,
                    384,
                )
                return Unit
            }

            3 -> {
                val first = (param1 as Number).toFloat()
                val second = (param2 as Number).toFloat()
                (arg as FloatPairConsumer).accept(first, second)
                (anotherArg as Ref.FloatRef).element = first
                return Unit
            }

            4 -> {
                val composer = param1 as Composer
                if (((param2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ActiveComposer
                    if (impl.canSkip()) {
                        impl.skipGroup()
                        return Unit
                    }
                }
                val globalState = GlobalStates.current
                (arg as ComposableLambda).invoke(anotherArg as c_2, composer, 0)
                return Unit
            }

            5 -> {
                val scope = param1 as SubcomposeScope
                val constraints = (param2 as PackedConstraints).value
                // The box scope is built from this pass's constraints, so the variant 4 content
                // created next always receives the scope for these constraints.
                val boxScope = c_2(scope, constraints, null)
                val content = SlotLambda(4, anotherArg as ComposableLambda, boxScope)
                // Subcomposes under the key Unit, so every measure pass reuses the same slot; the
                // measurables it returns go with the same scope and constraints to the measure
                // block.
                val measurables: List<*> = scope.subcompose(Unit, ComposableLambda(-1945019079, true, content))
                return (arg as MeasureBlock).measure(scope, measurables, constraints)
            }

            6 -> {
                val scope = param1 as SubcomposeScope
                val constraints = (param2 as PackedConstraints).value
                val measureScope = LazyMeasureScope(arg as ItemContentFactory, scope)
                @Suppress("UNCHECKED_CAST")
                return (anotherArg as Function2<Any?, Any?, *>).invoke(
                    measureScope,
                    PackedConstraints(constraints),
                ) as MeasureOutcome
            }

            7 -> {
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                val provider = arg as ItemProviderState
                if ((changed and 3) == 2) {
                    val impl = composer as ActiveComposer
                    if (impl.canSkip()) {
                        impl.skipGroup()
                        return Unit
                    }
                }
                val globalState = GlobalStates.current
                val impl = composer as ActiveComposer
                impl.startGroup(-796080049)
                // With an empty inputs array there are no keys, so only the saver decides when a
                // new holder is made.
                val inputs = arrayOfNulls<Any>(0)
                val holder = SaveableHelpers.rememberSaveable(
                    inputs,
                    SavedStateHolder.saver,
                    HolderInit.instance,
                    impl,
                    3072,
                    4,
                ) as SavedStateHolder
                // The registry is taken from the composition local on each pass that is not
                // skipped, so the holder always uses the registry that is current at that point.
                holder.registry = impl.consume(SaveLocals.localRegistry) as SaveRegistry
                impl.endGroup(false)
                // The provider is given the holder before the content runs, so the content can
                // read this holder from holderState in the same pass.
                provider.holderState.value = holder
                (anotherArg as ComposableLambda).invoke(provider, composer, 0)
                return Unit
            }

            8 -> {
                val composer = param1 as Composer
                // Restarts with forced flags, taking the captured arg as it is, unlike variant 9,
                // which reads owner from a CompositionWrapper.
                AndroidCompositionLocals_androidKt.a(
                    arg as f_2,
                    anotherArg as Function2<*, *, *>,
                    composer,
                    updateChangedFlags(1),
                )
                return Unit
            }

            9 -> {
                val composer = param1 as Composer
                if (((param2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ActiveComposer
                    if (impl.canSkip()) {
                        impl.skipGroup()
                        return Unit
                    }
                }
                val globalState = GlobalStates.current
                AndroidCompositionLocals_androidKt.a(
                    (arg as CompositionWrapper).owner,
                    anotherArg as Function2<*, *, *>,
                    composer,
                    0,
                )
                return Unit
            }

            10 -> {
                val composer = param1 as Composer
                // updateChangedFlags(49) is 48 with the lowest bit set.
                Containers.container(
                    arg as UiModifier,
                    anotherArg as ComposableLambda,
                    composer,
                    updateChangedFlags(49),
                )
                return Unit
            }

            11 -> {
                val composer = param1 as Composer
                if (((param2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ActiveComposer
                    if (impl.canSkip()) {
                        impl.skipGroup()
                        return Unit
                    }
                }
                val globalState = GlobalStates.current
                (arg as ContentHolder).content.invoke(anotherArg, composer, 0)
                return Unit
            }

            12 -> {
                val composer = param1 as Composer
                // Uses the same 385 restart flags as variant 1.
                Panels.panel(
                    arg as PanelState,
                    anotherArg as ComposableLambda,
                    composer,
                    updateChangedFlags(385),
                )
                return Unit
            }

            13 -> {
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                val popup = arg as PopupView
                if ((changed and 3) == 2) {
                    val impl = composer as ActiveComposer
                    if (impl.canSkip()) {
                        impl.skipGroup()
                        return Unit
                    }
                }
                val globalState = GlobalStates.current
                val semantics = PopupLambdas.semantics
                val element = AppendedSemanticsElement(false, semantics)
                val impl = composer as ActiveComposer
                val popupChanged = impl.changed(popup)
                var positionCallback = impl.rememberedValue()
                // The position callback is rebuilt whenever the popup instance changes, so it
                // never keeps pointing at an earlier popup.
                if (popupChanged || positionCallback === RememberMarker.empty) {
                    positionCallback = PopupCallbacks(popup, 1)
                    impl.updateRememberedValue(positionCallback)
                }
                // Hidden until the popup position can be calculated.
                val modifier = ModifierHelpers.alpha(
                    a_2.e(element, positionCallback as Function1<*, *>),
                    if (popup.canCalculatePosition) 1.0f else 0.0f,
                )
                val content = rememberComposableLambda(606497925, true, PopupContent(anotherArg as ValueState, 2), impl, 54)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val materialized = ModifierMaterializer.materialize(impl, modifier)
                val factory = ComposeUiNode.Constructor
                // Emitting a node needs an applier; without one, invalidApplier is called and the
                // NullPointerException follows.
                if (impl.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                // A new ComposeUiNode is created only while inserting; otherwise the existing node
                // is reused, and the measure policy, locals and modifier are then set on it.
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(PopupMeasure.instance, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written on insertion or when the remembered value differs from
                // the current compound key hash.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    NodeUpdates.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
                // The content is called inside the node, so anything it emits becomes a child of
                // this node; endGroup(true) then closes the node.
                content.invoke(impl, 6)
                impl.endGroup(true)
                return Unit
            }

            else -> {
                // Fallback for every variant not matched above: the handler gets the route value,
                // the router in anotherArg and the key, and it runs in the captured coroutine
                // scope.
                val key = param1 as String
                val value = param2 as RouteValue
                (arg as CoroutineScope).launch(
                    block = EventRouterHandler(value, anotherArg as EventRouter, key, null),
                )
                return Unit
            }
        }
    }
}
