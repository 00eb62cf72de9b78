/*
 * Packs many small no-argument actions into one function object: arity picks a branch in invoke,
 * and captured is cast to whatever that branch works on, so the two must be built to match.
 * Branches include clearing a node field and invalidating the node, assembling coroutine contexts
 * and dispatchers, validating a preferences file, and grouping entries by key. Others resume a
 * frame awaiter, look up input-method objects, dispatch clicks and search modifier nodes for a
 * focus target. Beyond its two constructor fields this object keeps no state between calls.
 */
package app.lambda

import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.text.modifiers.a_2
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.g_2
import androidx.lifecycle.A0_2
import androidx.lifecycle.k_2
import androidx.lifecycle.m0_2
import animation.AnimationTicker
import box.ContentSource
import box.ValueBox
import client.ClientEngine
import com.torvetia.app.sdk.J_2
import connection.TlsConnection
import coroutine.AwaitingContinuation
import coroutine.AwaitingContinuationImpl
import coroutine.ContextName
import coroutine.Dispatch
import coroutine.RootJob
import coroutine.ScopeOwner
import coroutine.SilentHandler
import coroutine.TaskDispatcher
import counter.VersionedItem
import drawcache.CachedDrawNode
import drawcache.LayerCache
import engine.EngineBase
import errors.Cancellations
import events.ResetEvent
import focusnav.FocusActions
import focusnav.NavDirection
import focussearch.FocusTraversal
import geometry.PackedOffset
import handler.ErrorHandlerElement
import imageresult.ResolvedRequest
import images.ImageRequestHolder
import interaction.ClickNode
import interaction.CombinedClickNode
import interaction.FocusRequestNode
import interaction.IndicatorMode
import interaction.OffsetIndicatorState
import jobs.JobLookup
import layoutnode.MeasureInvalidation
import modifier.ChainNode
import overlay.OverlayNode
import popup.PopupHostLayout
import runtime.CompositeKey
import runtime.EntryGroup
import runtime.EntryLookup
import runtime.MapDefaults
import runtime.RecomposeScheduler
import runtime.SchedulerState
import saveable.SaveableValueHolder
import scatter.SlotMap
import scheduling.BlockingDispatcher
import scheduling.SchedulerConfig
import selection.HandlePositionHolder
import textinput.InputConnectionHost
import textinput.InputMethodHost
import tracking.TrackerRegistry
import tracking.TypedTrackerListener
import treenode.NodeTree
import uinode.DelegateHolderNode
import uinode.SemanticsInvalidation
import vector.NodeVector
import java.io.File
import java.security.cert.X509Certificate
import java.util.concurrent.Callable

/**
 * captured is the sole input of every branch and arity selects which branch runs. A captured value
 * whose runtime type does not fit that branch's cast makes invoke throw ClassCastException. Any
 * arity not matched by 0 to 27 falls to the final branch, which reads an image request holder.
 */
class MultiLambda(
    @JvmField val captured: Any?,
    @JvmField val arity: Int
) : () -> Any? {

    /**
     * Fixes arity at 5, so each invoke calls produceFile and checks the extension of the file it
     * returns.
     */
    constructor(produceFile: () -> File) : this(produceFile, 5)

    /**
     * Every call reruns the selected branch, so branches with side effects repeat each time invoke
     * is called, such as the counter bump, the click callbacks or the continuation resume.
     */
    override fun invoke(): Any? {
        return when (arity) {
            // Clears D on the node, invalidates its semantics and then its measurement before
            // handing it to J_2.C, and reports true.
            0     -> run { val s = captured as a_2; s.D = null; SemanticsInvalidation.invalidateSemantics(s); MeasureInvalidation.invalidateMeasurement(s); J_2.C(s); true }
            // Same sequence as branch 0, applied to a TextNode with substitution as the cleared
            // field.
            1     -> run { val s = captured as TextNode; s.substitution = null; SemanticsInvalidation.invalidateSemantics(s); MeasureInvalidation.invalidateMeasurement(s); J_2.C(s); true }
            // Joins a new RootJob(null) with an error handler around SilentHandler, then adds the
            // engine's dispatcher and a name; an engine named api yields api-context. captured is
            // cast to both ClientEngine and EngineBase, so it must be both.
            2     -> run { val b = RootJob(null); val listener = SilentHandler.instance; val engine = captured as ClientEngine; J_2.K(ErrorHandlerElement(listener), b).plus((captured as EngineBase).dispatcher.value as TaskDispatcher).plus(ContextName(engine.engineName + "-context")) }
            // The first three expressions only read values and discard them; the branch's result
            // is BlockingDispatcher.instance limited to 4.
            3     -> run { Dispatch.defaultScheduler; (captured as EngineBase).config.javaClass; SchedulerConfig.instance.javaClass; BlockingDispatcher.instance.limitedTo(4) }
            // Returns Unit, discarding whatever J_2.C yields.
            4     -> run { J_2.C(captured as OverlayNode); Unit }
            5     -> run {
                                @Suppress("UNCHECKED_CAST")
                                val property = captured as () -> File
                                // The supplier is called on every invoke, so each call can yield a
                                // different file.
                                val file = property()
                                // The extension is the text after the last dot of the name, so
                                // settings.preferences_pb passes while settings.pb throws
                                // IllegalStateException with this message.
                                check(file.extension == "preferences_pb") {
                                    "File extension for file: $file does not match required extension for Preferences file: ${"preferences_pb"}"
                                }
                                file
                            }

            // Groups entries by key into a SlotMap: a key seen once maps to its entry, and a
            // repeated key maps to a list of its entries in input order. For A and B under k1 and
            // C under k2, the result holds k1 to [A, B] and k2 to C.
            6     -> run {
                                val data = captured as EntryGroup
                                val size = data.entries.size
                                MapDefaults.empty
                                // Initial capacity equals the entry count; MapDefaults.empty on
                                // the line above is read and discarded.
                                val outputMap = SlotMap(size)
                                
                                for (vertex in data.entries) {
                                    // The map key is the plain key unless objectKey is non-null,
                                    // in which case both are wrapped in a CompositeKey.
                                    var listToSet: Any = vertex.key
                                    if (vertex.objectKey != null) {
                                        listToSet = CompositeKey(vertex.key, vertex.objectKey)
                                    }
                                    val newList = listToSet
                                    // A negative slot is the bitwise inverse of the insertion index for a missing key
                                    val index = outputMap.findSlot(newList)
                                    val exists = index >= 0
                                    // currentVal stays null for a missing key, so the first entry
                                    // under a key is stored as itself.
                                    val currentVal = if (exists) outputMap.values[index] else null
                                    
                                    var newVal: Any = vertex
                                    
                                    if (currentVal != null) {
                                        // The second entry under a key finds a single entry and
                                        // replaces it with a two-element list; a third or later
                                        // entry finds that list and appends to it in place.
                                        if (currentVal is MutableList<*>) {
                                            @Suppress("UNCHECKED_CAST")
                                            val list = currentVal as MutableList<Any?>
                                            list.add(newVal)
                                            newVal = list
                                        } else {
                                            newVal = mutableListOf(currentVal, newVal)
                                        }
                                    }
                                    
                                    if (!exists) {
                                        // For a missing key, findSlot returning -4 gives
                                        // insertionIndex 3, and both the key and the value are
                                        // written into slot 3.
                                        val insertionIndex = index.inv()
                                        outputMap.keys[insertionIndex] = newList
                                        outputMap.values[insertionIndex] = newVal
                                    } else {
                                        outputMap.values[index] = newVal
                                    }
                                }
                                
                                EntryLookup(outputMap)
                            }

            // Takes any pending frame continuation and checks the recomposer state together under
            // stateLock. It resumes the continuation with Unit only after leaving the lock, so the
            // resumed code never runs while this branch holds stateLock.
            7     -> run {
                                val recomposer = captured as RecomposeScheduler
                                var result: AwaitingContinuation?
                                
                                synchronized(recomposer.stateLock) {
                                    result = recomposer.takeFrameContinuation()
                                    val state = recomposer.state.value as SchedulerState
                                    // A compareTo result at or below zero covers ShuttingDown and
                                    // every state ordered before it; those make this branch throw
                                    // the cancellation built from closeCause.
                                    if (state.compareTo(SchedulerState.ShuttingDown) <= 0) {
                                        throw Cancellations.create("Recomposer shutdown; frame clock awaiter will never resume", recomposer.closeCause)
                                    }
                                }
                                
                                // With no waiting continuation nothing is resumed, and the branch
                                // still returns Unit.
                                if (result != null) {
                                    val dispatchResult = Unit
                                    (result as AwaitingContinuationImpl).resumeWith(Result.success(dispatchResult))
                                }
                                
                                Unit
                            }

            8     -> run {
                                @Suppress("UNCHECKED_CAST")
                                val c = captured as Callable<File>
                                // Anything call throws propagates out of invoke unchanged.
                                val file: File = c.call()
                                file
                            }
            // Looks up the input method service through the view's context; a null service makes
            // the non-null cast throw.
            9     -> run { val callback = captured as InputMethodHost; callback.view.context.getSystemService("input_method") as InputMethodManager }
            // Passes false as fullEditor, so the connection is created in its non-editor mode.
            10    -> BaseInputConnection((captured as InputConnectionHost).view, false)
            11    -> run {
                                    val block = captured as HandlePositionHolder
                                    val handleState = block.position
                                    // Maps the stored position only when its packed value is
                                    // neither the constant 9205357640488583168L nor judged invalid
                                    // by PackedOffset.isInvalid; otherwise the branch yields null.
                                    if ((handleState.value as PackedOffset).packedValue != 9205357640488583168L && !PackedOffset.isInvalid((handleState.value as PackedOffset).packedValue)) {
                                        block.mapper.map((handleState.value as PackedOffset).packedValue)
                                    } else null
                                }
            12    -> run { (captured as k_2).m = null; Unit }
            13    -> m0_2.c(captured as A0_2)
            14    -> run {
                                    val property = captured as SaveableValueHolder
                                    val saver = property.saver
                                    // A null value throws IllegalArgumentException instead of
                                    // reaching the saver; the saver receives the holder itself
                                    // along with the value.
                                    val value = property.value ?: throw IllegalArgumentException("Value should be initialized")
                                    saver.save(property, value)
                                }
            15    -> run {
                                    val trigger = captured as PopupHostLayout
                                    // Yields true only when parent coordinates exist, are attached
                                    // and popupContentSize is set; any missing piece gives false.
                                    val controller = PopupHostLayout.parentCoordinatesOf(trigger)
                                    val handle = if (controller != null && controller.isAttached()) controller else null
                                    if (handle != null && trigger.popupContentSize != null) true else false
                                }
            // Creates the LayerCache once and stores it on the node, so later calls reuse it. When
            // the cache has no graphicsContext, release runs first, and then the owner's
            // graphicsContext from NodeTree.requireOwner is assigned.
            16    -> run {
                                    val property = captured as CachedDrawNode
                                    var cache = property.layerCache
                                    if (cache == null) {
                                        cache = LayerCache()
                                        property.layerCache = cache
                                    }
                                    if (cache.graphicsContext == null) {
                                        val graphicsContext = NodeTree.requireOwner(property).graphicsContext
                                        cache.release()
                                        cache.graphicsContext = graphicsContext
                                    }
                                    cache
                                }
            // The handshake is asserted non-null with !!, so a missing handshake throws
            // NullPointerException. Each certificate returned by a() must be an X509Certificate,
            // or the cast throws.
            17    -> run { (captured as TlsConnection).handshake!!.a().map { it as X509Certificate } }
            18    -> run {
                                val property = captured as VersionedItem
                                val propertyData = property.version
                                val counter = property.counterState
                                // The counter advances only when the item's version equals its
                                // current value: version 3 with counter 3 gives 4, and invoking
                                // again leaves 4, so repeated calls with one version bump it at
                                // most once.
                                if (propertyData == counter.intValue) {
                                    counter.intValue = counter.intValue + 1
                                }
                                Unit
                            }
            // Only TypedTrackerListener instances receive the ResetEvent class; other listeners
            // are passed over.
            19    -> run { for (listener in (captured as TrackerRegistry).listeners) { if (listener is TypedTrackerListener) listener.onEvent(ResetEvent::class.java) }; Unit }
            20    -> JobLookup.jobFrom((captured as ScopeOwner).coroutineContext)
            // With no animation the duration becomes 0; otherwise durationState's Number is
            // converted with toLong, dropping any fraction.
            21    -> run { val property = captured as AnimationTicker; val adapter = property.animation; property.durationNanos = if (adapter != null) (adapter.durationState.value as Number).toLong() else 0L; Unit }
            22-> run { (captured as ValueBox).content }
            23    -> (captured as ContentSource).compute()
            // Reports true after running onClick, whatever the callback does.
            24    -> run { (captured as ClickNode).onClick.invoke(); true }
            // onLongClick may be null; the branch still reports true.
            25    -> run { val handler = captured as CombinedClickNode; handler.onLongClick?.invoke(); true }
            26    -> run {
                                // Finds the first focus target among this node's delegates, then among its children
                                val delegate: ChainNode = captured as FocusRequestNode
                                // requestFocus is passed as the third argument of
                                // FocusTraversal.requestIn on both request paths.
                                val index = FocusActions.requestFocus
                                var node: ChainNode? = delegate.node
                                // nodeList holds pending delegates when a holder has more than one
                                // matching delegate; it is created only when first needed.
                                var nodeList: NodeVector<ChainNode>? = null
                                var result = false
                                
                                eventLoop@ while (true) {
                                    if (node == null) {
                                        // The children phase throws IllegalStateException if the
                                        // node is no longer attached.
                                        if (!delegate.node.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val queue = NodeVector(arrayOfNulls<ChainNode>(16), 0)
                                        val root = delegate.node
                                        // The queue starts from root's child when there is one,
                                        // otherwise from whatever NodeTree.addChildren adds for
                                        // root.
                                        val child = root.child
                                        if (child == null) {
                                            NodeTree.addChildren(queue, root)
                                        } else {
                                            queue.add(child)
                                        }
                                        searchLoop@ while (queue.isNotEmpty()) {
                                            // Taking from the end makes the queue a stack, so the
                                            // most recently added node is examined next.
                                            val next = queue.removeAt(queue.size - 1) as ChainNode
                                            // A node whose aggregateChildKindSet lacks the 0x400
                                            // bit is not examined itself; only its children are
                                            // queued.
                                            if ((next.aggregateChildKindSet and 0x400) == 0) {
                                                NodeTree.addChildren(queue, next)
                                                continue
                                            }
                                            // Walks child links from next to the first node whose
                                            // own kindSet has the 0x400 bit, searches that node's
                                            // delegates as in the first phase, then stops this
                                            // walk. If no target turned up, searchLoop moves to
                                            // the next queued node without queuing this one's
                                            // children.
                                            var current: ChainNode? = next
                                            while (current != null) {
                                                if ((current.kindSet and 0x400) != 0) {
                                                    var sublist: NodeVector<ChainNode>? = null
                                                    var target: ChainNode? = current
                                                    while (target != null) {
                                                        if (target is FocusTargetNode) {
                                                            // Which request path runs depends on v0().a; either
                                                            // way its Boolean becomes result and both loops end.
                                                            if (target.v0().a) {
                                                                result = g_2.g(target)
                                                            } else {
                                                                result = FocusTraversal.requestIn(target, NavDirection.Enter, index)
                                                            }
                                                            break@searchLoop
                                                        }
                                                        if ((target.kindSet and 0x400) != 0 && target is DelegateHolderNode) {
                                                            var childNode = target.firstDelegate
                                                            var count = 0
                                                            while (childNode != null) {
                                                                if ((childNode.kindSet and 0x400) != 0) {
                                                                    count++
                                                                    if (count == 1) {
                                                                        target = childNode
                                                                    } else {
                                                                        if (sublist == null) {
                                                                            sublist = NodeVector(arrayOfNulls<ChainNode>(16), 0)
                                                                        }
                                                                        
                                                                        if (target != null) {
                                                                            sublist.add(target)
                                                                            target = null
                                                                        }
                                                                        
                                                                        sublist.add(childNode)
                                                                    }
                                                                }
                                                                childNode = childNode.child
                                                            }
                                                            
                                                            if (count == 1) {
                                                                continue
                                                            }
                                                        }
                                                        // Delegates still pending in sublist are tried next;
                                                        // a null from popOrNull ends the search of this
                                                        // node.
                                                        target = NodeTree.popOrNull(sublist)
                                                    }
                                                    break
                                                }
                                                current = current.child
                                            }
                                        }
                                        break@eventLoop
                                    } else {
                                        if (node !is FocusTargetNode) {
                                            // Only a DelegateHolderNode with the 0x400 bit is
                                            // opened, and one matching delegate is descended into
                                            // directly. With matching delegates D2 and D3, D2 is
                                            // pushed when D3 is found, D3 follows it, and the
                                            // search resumes from popOrNull. With no matching
                                            // delegate, the next pending node is taken.
                                            if ((node.kindSet and 0x400) != 0 && node is DelegateHolderNode) {
                                                var childNode = node.firstDelegate
                                                var count = 0
                                                while (childNode != null) {
                                                    if ((childNode.kindSet and 0x400) != 0) {
                                                        count++
                                                        if (count == 1) {
                                                            node = childNode
                                                        } else {
                                                            if (nodeList == null) {
                                                                nodeList = NodeVector(arrayOfNulls<ChainNode>(16), 0)
                                                            }
                                                            
                                                            if (node != null) {
                                                                nodeList.add(node)
                                                                node = null
                                                            }
                                                            
                                                            nodeList.add(childNode)
                                                        }
                                                    }
                                                    childNode = childNode.child
                                                }
                                                
                                                if (count == 1) {
                                                    continue@eventLoop
                                                }
                                            }
                                            // When popOrNull yields null, the first phase is over
                                            // and the next pass starts the children search.
                                            node = NodeTree.popOrNull(nodeList)
                                        } else {
                                            if (node.v0().a) {
                                                result = g_2.g(node)
                                            } else {
                                                result = FocusTraversal.requestIn(node, NavDirection.Enter, index)
                                            }
                                            break@eventLoop
                                        }
                                    }
                                }
                                // Stays false when no focus target exists in either phase.
                                result
                            }
            // Yields a float position only when the offset exceeds minOffset and either the mode
            // is not Idle or forcedState is true; otherwise it yields null. With minOffset 0,
            // offset 12, baseOffset 40 and a non-Idle mode, the result is 52.0f; an offset equal
            // to minOffset gives null.
            27-> run {
                                    val property = captured as OffsetIndicatorState
                                    val offset = property.offsetState
                                    if (offset.intValue > property.minOffsetState.intValue) {
                                        val mode = (property.modeState.value as IndicatorMode).value
                                        if (mode != IndicatorMode.Idle || (property.forcedState.value as Boolean)) {
                                            val publishedPosition = offset.intValue
                                            (property.baseOffset() + publishedPosition).toFloat()
                                        } else null
                                    } else null
                                }
            else  -> run { val loader = captured as ImageRequestHolder; loader.resolved.value as ResolvedRequest }
        }
    }
}
