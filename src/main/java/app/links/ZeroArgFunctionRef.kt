/*
 * Runs one of many zero-argument actions on a bound receiver, picked by id in invoke: view focus
 * and content-capture setup, overlay and view-model dispatches, visibility-tracker flushes, two
 * Room database steps, and a focus invalidation pass. Every branch casts receiver to the type its
 * id expects, so an id paired with the wrong receiver fails with ClassCastException. Most branches
 * return Unit; id 0 returns a session wrapper or null, and id 2 returns whatever w() returns. The
 * private helpers below walk a NodeSet's packed table and a node tree's focus targets, and only
 * the invalidation pass under id 25 uses them.
 */
package app.links

import accountcompletion.NegativeAction
import accountcompletion.PositiveAction
import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.room.MultiInstanceInvalidationClient
import checks.Failures
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.component.viewtracker.PresentedItemsAggregator
import com.obnomex.feature.authentication.presentation.tv.completeaccount.dialog.CompleteAccountDialogViewModel
import com.obnomex.feature.epg.presentation.EpgViewModel
import com.obnomex.feature.premium.presentation.offer.DefaultPremiumOffersViewModel
import com.obnomex.feature.premium.presentation.offer.PremiumOffersViewModel
import com.obnomex.feature.premium.presentation.offer.PrimaryAction
import com.obnomex.feature.premium.presentation.offer.SecondaryAction
import com.obnomex.feature.premium.presentation.subscription.model.PremiumMiroTraSubmissionRequest
import com.obnomex.feature.premium.presentation.subscription.retrieve.RetrieveSubscriptionsAction
import com.obnomex.feature.premium.presentation.subscription.retrieve.RetrieveSubscriptionsDialogFragment
import com.obnomex.feature.premium.presentation.subscription.retrieve.RetrieveSubscriptionsDialogViewModel
import com.obnomex.tornado.visibilitytracker.AndroidGridListVisibilityTracker
import com.obnomex.tornado.visibilitytracker.LeanbackGridListVisibilityTracker
import com.obnomex.tornado.visibilitytracker.LinearListVisibilityTracker
import com.obnomex.tornado.visibilitytracker.PagerVisibilityTracker
import com.obnomex.tornado.visibilitytracker.SingleViewVisibilityTracker
import contentcapture.ContentCaptureApi29
import contentcapture.ContentCaptureApi30
import contentcapture.ContentCaptureSessionWrapper
import coupon.CouponState
import coupon.PendingCoupon
import coupon.ValidatedCoupon
import delegation.DelegatingTreeNode
import androidx.compose.ui.focus.FocusEventNode
import focusing.FocusInvalidator
import focusing.FocusStateValue
import focusutil.FocusNodes
import nodes.TreeNode
import nodesets.NodeSet
import overlay.OverlayController
import traversal.NodeTraversal
import vectors.NodeStack
import viewtracking.ContentClickHandler
import viewtracking.PresentedBlock
import viewtracking.PresentedItem
import java.util.Arrays
import java.util.concurrent.TimeUnit

/** Bound function reference; [id] selects which target is invoked. */
class ZeroArgFunctionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val id: Int,
) : kotlin.jvm.internal.j_2(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * Any id not matched below, including negative ids and ids above 27, falls through to the
     * final branch, which looks up the FAQ code.
     */
    override fun invoke(): Any? = when (id) {
        0 -> {
            val view = this.receiver as View
            // On API 30 and above, the view is marked important for content capture with value 1
            // before a session is looked up; on older levels this step is skipped.
            if (Build.VERSION.SDK_INT >= 30) {
                ContentCaptureApi30.setImportantForContentCapture(view, 1)
            }
            if (Build.VERSION.SDK_INT >= 29) {
                // From API 29 a session is fetched; when the view has none, or the API level is
                // below 29, the branch returns null instead of a wrapper.
                val session: ContentCaptureSession? = ContentCaptureApi29.getContentCaptureSession(view)
                if (session != null) {
                    ContentCaptureSessionWrapper(session, view)
                } else {
                    null
                }
            } else {
                null
            }
        }

        1 -> {
            val view = this.receiver as androidx.compose.ui.platform.f_2
            // Focus is cleared only when the view itself or one of its descendants holds it, so an
            // unfocused view is left alone.
            if (view.isFocused || view.hasFocus()) {
                view.clearFocus()
            }
            Unit
        }

        2 -> (this.receiver as androidx.compose.ui.platform.f_2).w()
        // Ids 3 to 5 only push a boolean into the overlay's visibility; ids 4 and 5 both set it to
        // false.
        3 -> {
            (this.receiver as OverlayController).visibility.update(true)
            Unit
        }
        4 -> {
            (this.receiver as OverlayController).visibility.update(false)
            Unit
        }
        5 -> {
            (this.receiver as OverlayController).visibility.update(false)
            Unit
        }
        // Ids 6 and 7 both call onSelectorHidden, and id 8 reports the player UI as visible.
        6 -> {
            (this.receiver as EpgViewModel).onSelectorHidden()
            Unit
        }
        7 -> {
            (this.receiver as EpgViewModel).onSelectorHidden()
            Unit
        }
        8 -> {
            (this.receiver as EpgViewModel).onPlayerUiVisibilityChanged(true)
            Unit
        }
        9 -> {
            (this.receiver as ContentClickHandler).playContentClick()
            Unit
        }
        10 -> {
            (this.receiver as AndroidGridListVisibilityTracker).trackVisibleItems()
            Unit
        }
        11 -> {
            (this.receiver as LeanbackGridListVisibilityTracker).trackVisibleItems()
            Unit
        }
        12 -> {
            // Flushes the items shown for at least one second. Each presentedItems entry pairs an
            // item with the time it appeared: an item shown at 5000 ms and checked at 6200 ms has
            // 1200 ms elapsed, so it is stamped with the current time and queued.
            val tracker = this.receiver as LinearListVisibilityTracker
            val visibleItemsExceedMinimumTimeDisplayed = tracker.visibleItems
            val presentedItems = tracker.presentedItems
            // The aggregator below receives the list even when no item passed the threshold, so it
            // can be handed an empty list.
            for (entry in presentedItems.entries) {
                val shownSince = entry.value as Pair<*, *>
                if (System.currentTimeMillis() - (shownSince.second as Number).toLong() >= TimeUnit.SECONDS.toMillis(1L)) {
                    val item = shownSince.first
                    (item as PresentedItem).presentedAt = System.currentTimeMillis()
                    visibleItemsExceedMinimumTimeDisplayed.add(item)
                }
            }
            (tracker.listener as PresentedItemsAggregator).onItemsPresented(visibleItemsExceedMinimumTimeDisplayed)
            visibleItemsExceedMinimumTimeDisplayed.isEmpty()
            // Every entry is cleared afterwards, including those under one second, so an item that
            // has not reached the threshold is dropped rather than kept for the next flush.
            presentedItems.clear()
            visibleItemsExceedMinimumTimeDisplayed.clear()
            Unit
        }
        13 -> {
            // Runs the same flush as id 12 for a pager tracker: qualifying items are reported,
            // then both collections are emptied whether or not anything was reported.
            val tracker = this.receiver as PagerVisibilityTracker
            val visibleItemsExceedMinimumTimeDisplayed = tracker.visibleItems
            val presentedItems = tracker.presentedItems
            for (entry in presentedItems.entries) {
                val shownSince = entry.value as Pair<*, *>
                if (System.currentTimeMillis() - (shownSince.second as Number).toLong() >= TimeUnit.SECONDS.toMillis(1L)) {
                    val item = shownSince.first
                    (item as PresentedItem).presentedAt = System.currentTimeMillis()
                    visibleItemsExceedMinimumTimeDisplayed.add(item)
                }
            }
            (tracker.listener as PresentedItemsAggregator).onItemsPresented(visibleItemsExceedMinimumTimeDisplayed)
            visibleItemsExceedMinimumTimeDisplayed.isEmpty()
            presentedItems.clear()
            visibleItemsExceedMinimumTimeDisplayed.clear()
            Unit
        }
        14 -> {
            // Applies the same one-second filter as id 12, after which the tracker's block may
            // also be reported as presented.
            val tracker = this.receiver as SingleViewVisibilityTracker
            val presentedItemsListener = tracker.listener
            val visibleItemsExceedMinimumTimeDisplayed = tracker.visibleItems
            val presentedItems = tracker.presentedItems
            for (entry in presentedItems.entries) {
                val shownSince = entry.value as Pair<*, *>
                if (System.currentTimeMillis() - (shownSince.second as Number).toLong() >= TimeUnit.SECONDS.toMillis(1L)) {
                    val item = shownSince.first
                    (item as PresentedItem).presentedAt = System.currentTimeMillis()
                    visibleItemsExceedMinimumTimeDisplayed.add(item)
                }
            }
            val presentedItemsAggregator = presentedItemsListener as PresentedItemsAggregator
            presentedItemsAggregator.onItemsPresented(visibleItemsExceedMinimumTimeDisplayed)
            // The block's position is looked up only when blockId is set; a null id leaves
            // blockIndex null.
            val currentBlockIdentifier = tracker.blockId
            val blockIndex = if (currentBlockIdentifier != null) {
                tracker.positionProvider.positionOf(currentBlockIdentifier)
            } else {
                null
            }
            // The block is reported only if at least one item qualified and a position was found,
            // so a block whose items were all shown briefly produces no block event.
            if (!visibleItemsExceedMinimumTimeDisplayed.isEmpty() && blockIndex != null) {
                val blockInfo = PresentedBlock(currentBlockIdentifier, blockIndex, tracker.blockData)
                blockInfo.presentedAt = System.currentTimeMillis()
                presentedItemsAggregator.onBlockPresented(blockInfo)
            }
            presentedItems.clear()
            visibleItemsExceedMinimumTimeDisplayed.clear()
            Unit
        }
        // Ids 15 and 16 make the same d() call on the receiver.
        15 -> {
            (this.receiver as androidx.activity.x_2).d()
            Unit
        }
        16 -> {
            (this.receiver as androidx.activity.x_2).d()
            Unit
        }
        17 -> {
            val db = this.receiver as androidx.room.l_2
            // Everything in this branch runs while holding db.l. The keys of db.d are copied into
            // a list while lock e is held, so the filtering after it works on a snapshot rather
            // than on the live map.
            synchronized(db.l) {
                val client: MultiInstanceInvalidationClient? = db.k
                if (client != null) {
                    val lock = db.e
                    lock.lock()
                    val afterTransactionIds = try {
                        db.d.keys.toList()
                    } finally {
                        lock.unlock()
                    }
                    val afterTransactionOthers = mutableListOf<Any?>()
                    // Keys that are instances of t_2 are ignored, so client.a() runs only when
                    // every key is a t_2 or when there are no keys at all.
                    for (element in afterTransactionIds) {
                        if (element !is androidx.room.t_2) {
                            afterTransactionOthers.add(element)
                        }
                    }
                    if (afterTransactionOthers.isEmpty()) {
                        client.a()
                    }
                }
                // This part runs whether or not db.k is null. With the observer's lock held, every
                // needsSync flag is reset to false and d is set to true, so both writes happen
                // under one lock acquisition.
                val observer = db.c.h
                val observedTableStates = observer.a
                observedTableStates.lock()
                try {
                    val needsSync = observer.c
                    Arrays.fill(needsSync, 0, needsSync.size, false)
                    observer.d = true
                } finally {
                    observedTableStates.unlock()
                }
            }
            Unit
        }
        18 -> {
            androidx.room.H_2.`_access$onClosed`(this.receiver as androidx.room.H_2)
            Unit
        }
        19 -> {
            val viewModel = this.receiver as DefaultPremiumOffersViewModel
            // This empty code list is sent by the pending-coupon branch below.
            val couponValidationUiModel = emptyList<Nothing>()
            // couponState() is read afresh before each of the three checks instead of reusing the
            // first result. A validated coupon submits its codes(), and a pending one submits the
            // empty list.
            val couponValidation: CouponState? = viewModel.couponState()
            if (couponValidation is ValidatedCoupon) {
                viewModel.dispatch(
                    PremiumOffersViewModel.Action.SubmitMiroTra(
                        PremiumMiroTraSubmissionRequest(couponValidation.codes())
                    )
                )
            }
            val couponValidation2 = viewModel.couponState()
            if (couponValidation2 is Error) {
                viewModel.dispatch(
                    PremiumOffersViewModel.Action.SubmitMiroTra(
                        PremiumMiroTraSubmissionRequest(couponValidationUiModel)
                    )
                )
            }
            val couponValidation3 = viewModel.couponState()
            if (couponValidation3 is PendingCoupon) {
                viewModel.dispatch(
                    PremiumOffersViewModel.Action.SubmitMiroTra(
                        PremiumMiroTraSubmissionRequest(couponValidationUiModel)
                    )
                )
            }
            Unit
        }
        20 -> {
            // Ids 20 and 22 both dispatch PrimaryAction and id 21 dispatches SecondaryAction, each
            // through the PremiumOffersViewModel interface.
            val viewModel: PremiumOffersViewModel = this.receiver as DefaultPremiumOffersViewModel
            viewModel.dispatch(PrimaryAction)
            Unit
        }
        21 -> {
            val viewModel: PremiumOffersViewModel = this.receiver as DefaultPremiumOffersViewModel
            viewModel.dispatch(SecondaryAction)
            Unit
        }
        22 -> {
            val viewModel: PremiumOffersViewModel = this.receiver as DefaultPremiumOffersViewModel
            viewModel.dispatch(PrimaryAction)
            Unit
        }
        // Ids 23 and 24 send the dialog's positive and negative actions.
        23 -> {
            (this.receiver as CompleteAccountDialogViewModel).onAction(PositiveAction)
            Unit
        }
        24 -> {
            (this.receiver as CompleteAccountDialogViewModel).onAction(NegativeAction)
            Unit
        }
        25 -> {
            // Three phases run in a fixed order. Property nodes first add their targets to
            // targetNodes, event nodes are then resolved against that set, and only then are
            // targets updated, so the event phase sees every target the first phase queued.
            val invalidator = this.receiver as FocusInvalidator
            val inactive = FocusStateValue.Inactive
            val eventNodes = invalidator.eventNodes
            val targetsWithEvents = invalidator.targetsWithEvents
            val targetNodes = invalidator.targetNodes
            val propertiesNodes = invalidator.propertiesNodes
            forEachElement(propertiesNodes) { element ->
                val node = element as TreeNode
                // Only attached property nodes contribute targets; detached ones are dropped when
                // the set is cleared below.
                if (node.node.isAttached) {
                    visitSelfAndChildren(node) { target -> targetNodes.add(target) }
                }
            }
            propertiesNodes.clear()
            forEachElement(eventNodes) { element ->
                val eventNode = element as FocusEventNode
                val node = eventNode as TreeNode
                // A detached event node gets Inactive straight away, without any target being
                // visited.
                if (!node.node.isAttached) {
                    eventNode.onFocusEvent(inactive)
                } else {
                    var focusTarget: FocusTargetNode? = null
                    var hasMultipleTargets = false
                    var requiresUpdate = true
                    // Visits every target under the event node, noting whether more than one is
                    // found and whether any of them is already queued in targetNodes.
                    visitSelfAndChildren(node) { target ->
                        if (focusTarget != null) {
                            hasMultipleTargets = true
                        }
                        // A queued target is recorded in targetsWithEvents and suppresses the
                        // direct update here, because the target phase below refreshes event nodes
                        // for it.
                        if (targetNodes.contains(target)) {
                            targetsWithEvents.add(target)
                            requiresUpdate = false
                        }
                        focusTarget = target
                    }
                    // With no queued target, the value sent depends on how many targets were
                    // found: several use FocusNodes.getFocusState, exactly one uses that target's
                    // w0(), and none sends Inactive.
                    if (requiresUpdate) {
                        val lastTarget = focusTarget
                        eventNode.onFocusEvent(
                            if (hasMultipleTargets) {
                                FocusNodes.getFocusState(eventNode)
                            } else if (lastTarget != null) {
                                lastTarget.w0()
                            } else {
                                inactive
                            }
                        )
                    }
                }
            }
            eventNodes.clear()
            forEachElement(targetNodes) { element ->
                val target = element as FocusTargetNode
                if (target.isAttached) {
                    // w0() is compared before and after z0(). Event nodes are refreshed when the
                    // value changed or when the event phase recorded the target, so an unchanged
                    // target that an event node deferred to is still refreshed.
                    val previousState = target.w0()
                    target.z0()
                    if (previousState != target.w0() || targetsWithEvents.contains(target)) {
                        FocusNodes.refreshFocusEventNodes(target)
                    }
                }
            }
            targetNodes.clear()
            targetsWithEvents.clear()
            // onInvalidated runs after the three sets are cleared; the checks that follow throw if
            // any set has gained entries again, for example from that callback.
            invalidator.onInvalidated.invoke()
            if (!propertiesNodes.isEmpty()) {
                Failures.throwIllegalState("Unprocessed FocusProperties nodes")
            }
            if (!eventNodes.isEmpty()) {
                Failures.throwIllegalState("Unprocessed FocusEvent nodes")
            }
            if (!targetNodes.isEmpty()) {
                Failures.throwIllegalState("Unprocessed FocusTarget nodes")
            }
            Unit
        }
        26 -> {
            val owner = this.receiver as FocusOwnerImpl
            // owner.c is invoked only when owner.f.w0() equals Inactive; any other value leaves
            // this branch with nothing done.
            if (owner.f.w0() == FocusStateValue.Inactive) {
                owner.c.invoke()
            }
            Unit
        }
        27 -> {
            (this.receiver as RetrieveSubscriptionsDialogFragment).dismiss()
            Unit
        }
        else -> {
            val viewModel = this.receiver as RetrieveSubscriptionsDialogViewModel
            val availableFaqCodes = (viewModel.config as ConfigImpl).getValues()
            var faqCode: String? = null
            // If getString throws MissingAppLaunchKeyException, the exception is swallowed and
            // faqCode stays null, so no OpenFaq action is sent and nothing propagates to the
            // caller.
            try {
                faqCode = ConfigImpl.getString(availableFaqCodes, "webviewFAQUrl")
            } catch (e: MissingAppLaunchKeyException) {
            }
            if (faqCode != null) {
                viewModel.onAction(RetrieveSubscriptionsAction.OpenFaq(faqCode))
            }
            Unit
        }
    }
}

/** Calls [action] for every occupied slot of [set]'s open-addressed table. */
private inline fun forEachElement(set: NodeSet, action: (Any?) -> Unit) {
    // metadata packs eight one-byte slot states into each long, and byte k of word i maps to
    // elements[8 * i + k]; a byte below 128, meaning its top bit is clear, marks an occupied slot.
    val elements = set.elements
    val metadata = set.metadata
    // The last metadata word is never scanned: with two words only word 0 is read, and with fewer
    // than two words nothing is visited.
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
        var i = 0
        while (true) {
            var slot = metadata[i]
            // The mask equals 0x8080808080808080, so the test keeps the top bit of each byte whose
            // top bit is set and whose lowest bit is clear. When all eight bytes match, the whole
            // word is skipped without examining its slots.
            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // count is 8 for every word before lastIndex and 7 at lastIndex. For i below
                // lastIndex, i - lastIndex is negative, its inverse is non-negative and the shift
                // yields 0; at i == lastIndex the inverse is -1 and the shift yields 1.
                val count = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until count) {
                    if ((slot and 0xffL) < 128L) {
                        // For example, word 2, byte 3 reads elements[19]; shifting slot right by 8
                        // then brings the next byte into the low position.
                        action(elements[(i shl 3) + j])
                    }
                    slot = slot shr 8
                }
                // A count other than 8 means the final word was just scanned, so the loop ends.
                if (count != 8) {
                    break
                }
            }
            if (i == lastIndex) {
                break
            }
            i++
        }
    }
}

/** Calls [action] for each focus target reached from [start], following delegates whose kind set has bit 0x400. */
private inline fun forEachDelegatedTarget(start: TreeNode, action: (FocusTargetNode) -> Unit) {
    // Walks depth-first. Focus targets are handed to action and not descended into; a delegating
    // node whose kindSet has bit 0x400 is followed to its matching delegates, and any other node
    // ends that path.
    var current: TreeNode? = start
    var stack: NodeStack? = null
    while (current != null) {
        if (current is FocusTargetNode) {
            action(current)
        } else if ((current.kindSet and 0x400) != 0 && current is DelegatingTreeNode) {
            var delegate = current.delegate
            var count = 0
            // The delegate chain is walked through child. The first matching delegate becomes
            // current directly, so a single match continues without allocating the stack.
            while (delegate != null) {
                if ((delegate.kindSet and 0x400) != 0) {
                    count++
                    if (count == 1) {
                        current = delegate
                    } else {
                        // On a second match, the stack is created with room for 16, the first
                        // match held in current is moved onto it, and every further match is
                        // pushed. With delegates A and B both matching, both end up on the stack
                        // and current is null.
                        if (stack == null) {
                            stack = NodeStack(arrayOfNulls<TreeNode>(16), 0)
                        }
                        if (current != null) {
                            stack.add(current)
                            current = null
                        }
                        stack.add(delegate)
                    }
                }
                delegate = delegate.child
            }
            // With exactly one match, the loop restarts at that delegate. Otherwise, and after
            // visiting a target, the next node comes from NodeTraversal.pop, and the walk ends
            // once that yields null.
            if (count == 1) {
                continue
            }
        }
        current = NodeTraversal.pop(stack)
    }
}

/** Visits the focus targets of [node] itself, then those of the first matching node in each child branch. */
private inline fun visitSelfAndChildren(node: TreeNode, action: (FocusTargetNode) -> Unit) {
    // The node's own targets are visited before the attached check, so a detached node still
    // reaches action before the exception is thrown.
    forEachDelegatedTarget(node.node, action)
    if (!node.node.isAttached) {
        throw IllegalStateException("visitChildren called on an unattached node")
    }
    val branches = NodeStack(arrayOfNulls<TreeNode>(16), 0)
    val self = node.node
    val child = self.child
    // The walk starts from the node's child when it has one, and otherwise from whatever
    // NodeTraversal.addChildren pushes for the node.
    if (child == null) {
        NodeTraversal.addChildren(branches, self)
    } else {
        branches.add(child)
    }
    while (branches.isNotEmpty()) {
        val removed = branches.removeAt(branches.size - 1) as TreeNode
        // A branch whose aggregateChildKindSet lacks bit 0x400 is not scanned itself; its children
        // are pushed instead.
        if ((removed.aggregateChildKindSet and 0x400) == 0) {
            NodeTraversal.addChildren(branches, removed)
            continue
        }
        var branch: TreeNode? = removed
        // Walks down the child chain to the first node with bit 0x400, visits its targets and
        // stops, so matching nodes deeper in the same chain are not visited here.
        while (branch != null) {
            if ((branch.kindSet and 0x400) != 0) {
                forEachDelegatedTarget(branch, action)
                break
            }
            branch = branch.child
        }
    }
}
