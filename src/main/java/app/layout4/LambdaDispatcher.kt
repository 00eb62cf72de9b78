/*
 * Bundles many small parameterless actions into one Function0, and caseIndex picks which action
 * runs when the instance is invoked. Each case casts receiver and argument to the types it needs.
 * The cases cover collecting semantics over a modifier chain, removing views and listeners,
 * updating accessibility after a scroll change, syncing text field selection, applying annotated
 * text transforms and placing a magnifier. Other cases record writes for every element of a set,
 * and notify listeners of consent, profile and visitor-id changes. Nothing is kept between calls
 * beyond the three constructor values, and a receiver or argument of the wrong type makes its cast
 * throw ClassCastException.
 */
package app.layout4

import android.content.Context
import android.view.KeyEvent
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.h_2
import async.AsyncSupport
import async.Scopes
import channels.EventChannel
import client.WriteBodyTask
import androidx.collection.MutableScatterSet
import androidx.collection.ScatterSet
import consent.ConsentListener
import content.OutgoingBody
import drawing.CacheDrawNode
import drawing.CacheScope
import geometry.Rect
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import interop.ViewHolder
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import lazyfoundation.KeyIndexMap
import lazylayout.ItemContent
import lazylayout.ItemProvider
import lazylayout.LazyState
import measure.LayoutLocals
import modifier.ModifierNode
import pager.LocalConsumerNode
import androidx.compose.foundation.pager.PagerState
import pager.ThresholdProvider
import pagerui.PagerThresholds
import platform.AttachListener
import platform.ComposeViewBase
import platform.DefaultKeyboardController
import platform.LifecycleListener
import androidx.compose.ui.platform.ScrollObservationScope
import platform.SemanticsNodeEntry
import profile.Profile
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionImpl
import runtime.ContentReference
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.ui.semantics.SemanticsConfiguration
import settings.StoreSpec
import shapes.Rects
import sizing.Offsets
import sizing.Sizes
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import textinput.AnnotatedTextCache
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.TextFieldState
import textinput.TransformScope
import tracking.DispatchTask
import tracking.EventHub
import tracking.ProfileListener
import tracking.VisitorIdListener
import androidx.compose.ui.unit.IntSize
import util.Helpers
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset

/**
 * Holds a case number and two untyped operands so that one class can stand in for many closures;
 * any caseIndex above 25 falls through to the page-threshold computation in the else branch.
 */
class LambdaDispatcher(
    val caseIndex: Int,
    val receiver: Any?,
    val argument: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Swaps the order of the operands: node becomes receiver and ref becomes argument, so case 0
     * can read them in that order.
     */
    constructor(ref: Ref.ObjectRef<Any?>, node: ModifierNode, caseIndex: Int) : this(caseIndex, node, ref)

    /**
     * Runs only the branch selected by caseIndex and returns its value, so callers must know which
     * result type their case produces.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            // Semantics are gathered from the node's modifier chain into the
            // SemanticsConfiguration held by ref.element.
            val nodes = (receiver as LayoutNode).nodes
            val ref = argument as Ref.ObjectRef<Any?>
            // The head's aggregate mask says whether any node in the chain has bit 8 set, so a
            // chain without it is skipped entirely.
            if ((nodes.head.aggregateChildKindSet and 8) != 0) {
                var node = nodes.start
                while (node != null) {
                    if ((node.kindSet and 8) != 0) {
                        // Each node is walked depth first through its delegates, using list as an
                        // explicit stack of nodes still to visit.
                        var visit: ModifierNode? = node
                        var list: MutableVector<ModifierNode>? = null
                        while (visit != null) {
                            if (visit is SemanticsModifierNode) {
                                // A clearing node replaces ref.element with a fresh configuration,
                                // so settings applied by earlier nodes no longer reach the caller.
                                if (visit.clearsDescendantSemantics()) {
                                    val config = SemanticsConfiguration()
                                    ref.element = config
                                    config.isClearingSemantics = true
                                }
                                // Merging is flagged on whatever configuration ref.element
                                // currently holds, so ref must already carry a
                                // SemanticsConfiguration, or the cast fails when no earlier node
                                // cleared.
                                if (visit.mergesDescendantSemantics()) {
                                    (ref.element as SemanticsConfiguration).isMergingSemanticsOfDescendants = true
                                }
                                visit.applySemantics(ref.element as SemanticsConfiguration)
                            } else if ((visit.kindSet and 8) != 0 && visit is DelegatingNode) {
                                var el = visit.delegate
                                var count = 0
                                while (el != null) {
                                    if ((el.kindSet and 8) != 0) {
                                        // The first matching delegate stays in visit, and any
                                        // later match pushes it and itself onto list. For example,
                                        // with matches A then B, A and B both end up on the stack
                                        // and visit becomes null.
                                        count++
                                        if (count == 1) {
                                            visit = el
                                        } else {
                                            if (list == null) {
                                                // The stack is created only when a second matching
                                                // delegate turns up, starting with room for 16
                                                // entries.
                                                list = MutableVector(arrayOfNulls<ModifierNode>(16), 0)
                                            }
                                            if (visit != null) {
                                                list.add(visit)
                                                visit = null
                                            }
                                            list.add(el)
                                        }
                                    }
                                    el = el.next
                                }
                                // A single matching delegate is visited next without using the stack.
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Helpers.pop supplies the next node from list; the inner loop ends
                            // once it yields null.
                            visit = Helpers.pop(list)
                        }
                    }
                    node = node.child
                }
            }
            Unit
        }
        1 -> {
            // The rulers block runs only when the measure result provides one, wrapped in a scope
            // built over the placeable.
            val block = (receiver as PlaceableResult).result.rulersBlock()
            if (block != null) {
                val placeable = argument as MeasuredPlaceable
                block.invoke(PlaceableRulerScope(placeable))
            }
            Unit
        }
        2 -> AndroidComposeView.b(receiver as AndroidComposeView, argument as KeyEvent)
        3 -> {
            val composeView = receiver as AndroidComposeView
            val group = composeView.androidViewsHandler
            val viewFactoryHolder = argument as ViewHolder
            // The view leaves the handler's group first, and then both lookup maps are cleared.
            // The layout node returned by removing from holderToLayoutNode is the key used to
            // remove the entry from layoutNodeToHolder.
            group.removeViewInLayout(viewFactoryHolder)
            val layoutNodeToHolder = composeView.androidViewsHandler.layoutNodeToHolder
            val remove = composeView.androidViewsHandler.holderToLayoutNode.remove(viewFactoryHolder)
            layoutNodeToHolder.remove(remove)
            // Zero is Android's automatic importance for accessibility, so the detached holder no
            // longer keeps any forced setting.
            viewFactoryHolder.importantForAccessibility = 0
            Unit
        }
        4 -> {
            val delegate = argument as h_2
            val scope = receiver as ScrollObservationScope
            // Scroll changes are measured against the values stored on the scope by the previous
            // call. For example, a horizontal value of 120 after a stored 100 gives a change of
            // 20.
            val horizontal = scope.horizontalScrollAxisRange
            val vertical = scope.verticalScrollAxisRange
            val oldX = scope.oldXValue
            val oldY = scope.oldYValue
            // A missing axis range or a missing previous value counts as no change on that axis.
            val scrollChangeX = if (horizontal != null && oldX != null) {
                (horizontal.value.invoke() as Number).toFloat() - oldX
            } else {
                0f
            }
            val scrollChangeY = if (vertical != null && oldY != null) {
                (vertical.value.invoke() as Number).toFloat() - oldY
            } else {
                0f
            }
            // Accessibility updates run only when at least one axis actually moved.
            if (scrollChangeX != 0f || scrollChangeY != 0f) {
                val id = delegate.u(scope.semanticsNodeId)
                val semanticsNode = delegate.k().get(delegate.q) as SemanticsNodeEntry?
                if (semanticsNode != null) {
                    try {
                        val info = delegate.r
                        if (info != null) {
                            val rect = delegate.b(semanticsNode)
                            info.unwrapped.setBoundsInScreen(rect)
                        }
                    } catch (ignore: IllegalStateException) {
                        // The bounds are left unchanged.
                    }
                }
                delegate.g.invalidate()
                val config = delegate.k().get(id) as SemanticsNodeEntry?
                if (config != null) {
                    val childNode = config.semanticsNode
                    if (childNode != null) {
                        val layoutNode = childNode.layoutNode
                        if (layoutNode != null) {
                            if (horizontal != null) {
                                delegate.t.set(id, horizontal)
                            }
                            if (vertical != null) {
                                delegate.u.set(id, vertical)
                            }
                            delegate.q(layoutNode)
                        }
                    }
                }
            }
            // The current values are stored after the comparison, so the next call measures its
            // change from this one.
            if (horizontal != null) {
                scope.oldXValue = horizontal.value.invoke() as Float?
            }
            if (vertical != null) {
                scope.oldYValue = vertical.value.invoke() as Float?
            }
            Unit
        }
        5 -> {
            (receiver as ComposeViewBase).removeOnAttachStateChangeListener(argument as AttachListener)
            Unit
        }
        6 -> {
            (receiver as androidx.lifecycle.Lifecycle).removeObserver(argument as LifecycleListener)
            Unit
        }
        7 -> {
            // The content is read from the State each time, so the provider always reflects the
            // latest item content and the nearest range of the scroll position.
            val content = (receiver as State<*>).value as ItemContent
            val state = argument as LazyState
            val keyIndexMap = KeyIndexMap(state.scrollPosition.nearestRangeState.value as IntRange, content)
            ItemProvider(state, content, keyIndexMap)
        }
        8 -> {
            // Explicit bounds win. Otherwise the result is a rectangle at the origin sized to the
            // coordinator's measured size, or null when the coordinator's tail is not attached.
            val bounds = receiver as Rect?
            if (bounds == null) {
                (argument as Coordinator)
                    .takeIf { it.tail().isAttached }
                    ?.let { boundsCoordinates ->
                        Rects.fromOffsetAndSize(0L, Sizes.toSize(boundsCoordinates.measuredSize))
                    }
            } else {
                bounds
            }
        }
        9 -> {
            val value = receiver as TextFieldValue
            val selection = value.selection
            val boundsState = argument as MutableState<Any?>
            // The state is replaced only when the selection or the composition differs, so a
            // change of text alone, with the same selection and composition, leaves it untouched.
            if (!TextRange.areEqual(selection, (boundsState.value as TextFieldValue).selection) ||
                value.composition != (boundsState.value as TextFieldValue).composition
            ) {
                boundsState.value = value
            }
            Unit
        }
        10 -> {
            val cache = receiver as AnnotatedTextCache?
            if (cache != null) {
                val transforms = cache.transforms
                val cached: AnnotatedString?
                if (transforms.isEmpty()) {
                    cached = cache.cached
                } else {
                    val builder = AnnotatedString.Builder()
                    builder.append(cache.text)
                    val transformScope = TransformScope(builder)
                    val size = transforms.size
                    for (index in 0 until size) {
                        (transforms[index] as (TransformScope) -> Unit).invoke(transformScope)
                    }
                    cached = builder.toAnnotatedString()
                }
                // The result is written back to the cache before returning; a null result falls
                // through to the argument as the fallback string.
                cache.cached = cached
                if (cached != null) {
                    return cached
                }
            }
            argument as AnnotatedString
        }
        11 -> {
            val onImeAction = (receiver as TextFieldState).onImeAction
            val imeAction = (argument as ImeOptions).imeAction
            // The IME action from the options is forwarded to the state's handler, and true is
            // returned as the handled flag.
            onImeAction.invoke(ImeAction(imeAction))
            true
        }
        12 -> {
            val state = receiver as TextFieldState
            val focusManager = argument as FocusRequester
            // Without focus, only focusManager.requestFocus() runs. With focus, the keyboard is shown if a
            // controller exists.
            if (!state.hasFocus()) {
                focusManager.requestFocus()
            } else {
                val controller = state.keyboardController
                if (controller != null) {
                    (controller as DefaultKeyboardController).show()
                }
            }
            // Returns true as the handled flag on both branches.
            true
        }
        13 -> {
            val textFieldState = receiver as SelectionManager
            // The magnifier size is an IntSize packed into a Long, with the width in the high 32
            // bits.
            val magnifierSize = ((argument as MutableState<Any?>).value as IntSize).packedValue
            val dragPosition = textFieldState.currentDragPosition()
            val position: Long
            // Every missing input, whether no drag position, empty text, no dragging handle, no
            // layout or no text, yields Offset.UNSPECIFIED.
            if (dragPosition != null) {
                val drag = dragPosition.packedValue
                val text = textFieldState.state?.textDelegate?.text
                if (text != null && text.text.length != 0) {
                    val handle = textFieldState.draggingHandle.value as Handle?
                    if (handle != null) {
                        val offset = when (handle) {
                            // The selection is packed into a Long, with the start in the high 32
                            // bits and the end in the low 32. The cursor and the start handle use
                            // the start, and the end handle uses the end.
                            Handle.Cursor, Handle.SelectionStart -> textFieldState.value().selection shr 32
                            Handle.SelectionEnd -> textFieldState.value().selection and 0xffffffffL
                        }.toInt()
                        val layoutResultProxy = textFieldState.state?.layoutResult()
                        if (layoutResultProxy != null) {
                            val currentText = textFieldState.state?.textDelegate?.text
                            if (currentText != null) {
                                // The original offset is mapped into transformed text and clamped
                                // to the text length, so getLineForOffset gets an index in range.
                                val transformed = textFieldState.offsetMapping
                                    .originalToTransformed(offset)
                                    .coerceIn(0, currentText.text.length)
                                val dragX = Offset.xOf(layoutResultProxy.translateToText(drag))
                                val layoutResult = layoutResultProxy.value
                                val line = layoutResult.getLineForOffset(transformed)
                                val paragraph = layoutResult.multiParagraph
                                val lineLeft = layoutResult.getLineLeft(line)
                                val lineRight = layoutResult.getLineRight(line)
                                // The drag x is clamped between the line's left and right edges,
                                // whichever is smaller first, so right-to-left lines also work.
                                // For example, with edges 10 and 200 and a drag at 260, centerX is
                                // 200.
                                val centerX = dragX.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                                // When the magnifier has a size and the drag lies more than half
                                // its width beyond the line, the position is hidden. For example,
                                // a width of 100 and a distance of 60 from the clamped x exceeds
                                // 50.
                                position = if (!IntSize.areEqual(magnifierSize, 0L) &&
                                    abs(dragX - centerX) > (magnifierSize shr 32).toInt() / 2
                                ) {
                                    Offset.UNSPECIFIED
                                } else {
                                    // The vertical position is the middle of the line: a top of 40
                                    // and a bottom of 60 give 50.
                                    val lineTop = paragraph.getLineTop(line)
                                    Offsets.pack(centerX, (paragraph.getLineBottom(line) - lineTop) / 2 + lineTop)
                                }
                            } else {
                                position = Offset.UNSPECIFIED
                            }
                        } else {
                            position = Offset.UNSPECIFIED
                        }
                    } else {
                        position = Offset.UNSPECIFIED
                    }
                } else {
                    position = Offset.UNSPECIFIED
                }
            } else {
                position = Offset.UNSPECIFIED
            }
            Offset(position)
        }
        // Returns whatever Helpers.storeFile produces for the spec's name in the given context.
        14 -> Helpers.storeFile(receiver as Context, (argument as StoreSpec).name)
        15 -> {
            val context = receiver as CoroutineContext
            // The body write is wrapped in a task, and the returned value comes from the started
            // job built with the global scope and this coroutine context.
            val task = WriteBodyTask(argument as OutgoingBody, null)
            io.ktor.utils.io.W_2.a(Scopes.global, context, false, task).b
        }
        16 -> {
            val reference = argument as ContentReference
            (receiver as Composer).insertMovableContent(reference.content, reference.locals, reference.parameter, true)
            Unit
        }
        17 -> {
            // Every element present in the scatter set is passed to recordWriteOf on the
            // composition.
            val set: ScatterSet<*> = receiver as MutableScatterSet<*>
            val composition = argument as Composition
            val elements = set.elements
            val metadata = set.metadata
            // The metadata holds one byte per slot in 8-slot Long groups plus a trailing entry,
            // hence the size minus 2 as the last group index.
            val lastIndex = metadata.size - 2
            // Walks the occupied slots of each metadata group.
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // Groups whose bytes all match the mask pattern are skipped without any
                    // per-slot checks.
                    if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        // Every group but the last scans 8 slots. For the last group i equals
                        // lastIndex, so the inverted zero shifted right by 31 gives 1 and only 7
                        // slots are scanned.
                        val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until bitCount) {
                            // A byte below 128 marks an occupied slot. Slot j of group i sits at
                            // elements index i times 8 plus j, so group 2, slot 5 is index 21.
                            if ((slot and 0xffL) < 128L) {
                                val element = elements[(i shl 3) + j]
                                (composition as CompositionImpl).recordWriteOf(element)
                            }
                            slot = slot shr 8
                        }
                        // A partial group can only be the last one, so the walk ends after it.
                        if (bitCount != 8) {
                            return Unit
                        }
                    }
                    if (i == lastIndex) {
                        return Unit
                    }
                    i++
                }
            }
            Unit
        }
        18 -> {
            (receiver as CacheDrawNode).block.invoke(argument as CacheScope)
            Unit
        }
        19 -> {
            (argument as Ref.ObjectRef<Any?>).element = (receiver as FocusTargetNode).v0()
            Unit
        }
        20 -> {
            // Hands the hub and the event list to a dispatch task run through
            // AsyncSupport.runBlocking.
            AsyncSupport.runBlocking(DispatchTask(receiver as EventHub, argument as List<*>, null))
            Unit
        }
        21 -> {
            val listeners = (receiver as EventHub).listeners
            val consent = argument as Set<*>
            // Only listeners of the matching type are told about the change, in the order the hub
            // lists them; the same holds for the profile and visitor-id cases below.
            for (listener in listeners) {
                if (listener is ConsentListener) {
                    listener.onConsentChanged(consent)
                }
            }
            Unit
        }
        22 -> {
            val listeners = (receiver as EventHub).listeners
            val profile = argument as Profile
            for (listener in listeners) {
                if (listener is ProfileListener) {
                    listener.onProfileChanged(profile)
                }
            }
            Unit
        }
        23 -> {
            val listeners = (receiver as EventHub).listeners
            val visitorId = argument as String
            for (listener in listeners) {
                if (listener is VisitorIdListener) {
                    listener.onVisitorIdChanged(visitorId)
                }
            }
            Unit
        }
        24 -> {
            (receiver as EventChannel).offer(argument)
            Unit
        }
        25 -> {
            (argument as Ref.ObjectRef<Any?>).element =
                AsyncSupport.currentValueOf(receiver as LocalConsumerNode, LayoutLocals.local)
            Unit
        }
        else -> {
            val provider = receiver as ThresholdProvider
            val state = argument as PagerState
            Helpers.requireLayoutNode(state).density
            state.firstVisible.getIntValue()
            val pageSize = state.pageSize.getIntValue()
            provider as PagerThresholds
            (0.33333334f * pageSize).roundToInt()
        }
    }
}
