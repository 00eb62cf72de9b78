/*
 * Runs one of eighteen numbered deferred actions (types 0 through 17), plus a fallback for any
 * other type. Each action reads its inputs from the two untyped values first and second. The
 * caller picks the action with type and must store values matching that branch's casts, or run
 * fails with a ClassCastException. Types 6, 7, 8 and 15 repost this same instance on a view,
 * forming polling loops that end only when their flag or settle check turns false. The only state
 * besides the three constructor values is dismiss, which only type 15 reads.
 */
package app.tasks

import android.app.Application
import android.graphics.Typeface
import android.os.Parcelable
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.y0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.p_2
import androidx.recyclerview.widget.q_2
import androidx.recyclerview.widget.r_2
import androidx.recyclerview.widget.t_2
import androidx.recyclerview.widget.x_2
import androidx.work.Worker
import androidx.work.impl.utils.futures.SettableFuture
import checks.TypeChecks
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.viewtracker.PresentedItemsAggregator
import com.obnomex.tornado.visibilitytracker.AndroidGridListVisibilityTracker
import com.obnomex.tornado.visibilitytracker.LeanbackGridListVisibilityTracker
import com.obnomex.tornado.visibilitytracker.SingleViewVisibilityTracker
import com.google.android.material.behavior.SwipeDismissBehavior
import common.ValuePair
import consumers.ValueConsumer
import continuations.ContinuationUtils
import failure.FailureAccess
import androidx.compose.ui.text.font.TypefaceRequest
import futures.FutureResults
import holders.ValueHolder
import jobs.EntryQueue
import jobs.PendingEntry
import recreation.ActivityRecreation
import recreation.RecreationCallbacks
import requests.Request
import requests.RequestDispatcher
import results.ResultFactory
import sources.ActionSource
import sources.ValueForwarder
import stores.ActionStore
import support.Action
import support.ToStringHelper
import tracking.PresentedBlock
import tracking.PresentedItem
import webview.ScriptRunner
import work.SuspendTask
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

/**
 * Runnable that performs one of several small deferred actions, chosen by [type],
 * on the two values it was created with.
 */
class TaskRunnable : Runnable {

    /**
     * Selects the branch of run and toString: 0 to 17 each have their own branch, and any other
     * value reaches the reflective activity-stop fallback.
     */
    @JvmField
    val type: Int

    /**
     * What first and second hold depends on type: for type 0 first is the future and second its
     * callback, and for types 6 to 8 first is the tracker and second the view it polls.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    private var dismiss = false

    constructor(type: Int, first: Any?, second: Any?) {
        this.type = type
        this.first = first
        this.second = second
    }

    // Takes the two values in the opposite order.
    constructor(type: Int, second: Any?, first: Any?, swapped: Boolean) {
        this.type = type
        this.second = second
        this.first = first
    }

    /**
     * Fixes the type to 14, matching that branch's casts of first to WebView and second to String.
     */
    constructor(runner: ScriptRunner, webView: WebView, script: String) {
        this.type = 14
        this.first = webView
        this.second = script
    }

    /**
     * Stores the view in first and the behavior in second, matching the casts in type 15, and
     * whether the view is dismissed once settled.
     */
    constructor(behavior: SwipeDismissBehavior<*>, view: View, dismiss: Boolean) {
        this.type = 15
        this.second = behavior
        this.first = view
        this.dismiss = dismiss
    }

    override fun run() {
        when (type) {
            0 -> {
                // Failure is found in two ways: a Failure stored in a TrustedFuture, read directly
                // through extractCause, or an exception thrown while getDone reads the result.
                val listener = second as FutureCallback?
                val future = first as ListenableFuture?

                val throwable = if (future is FailureAccess) extractCause(future as BaseFuture?) else null

                if (throwable != null) {
                    listener!!.onFailure(throwable)
                } else {
                    try {
                        // An ExecutionException is unwrapped so the listener receives its cause,
                        // and any other throwable is passed on as it is.
                        FutureResults.getDone(future)
                    } catch (e: ExecutionException) {
                        listener!!.onFailure(e.cause)
                        return
                    } catch (t: Throwable) {
                        listener!!.onFailure(t)
                        return
                    }
                    // onSuccess is called outside the try, so an exception it throws is not turned
                    // into an onFailure call, and the result value itself is not handed on.
                    listener!!.onSuccess()
                }
            }
            1 -> {
                // A null request fails at the !!, while a null callback on the request skips the
                // notification.
                val listener = first as TypefaceRequest?
                val tf = second as Typeface?
                listener!!.callback?.onTypefaceLoaded(tf)
            }
            2 -> {
                (first as ValueConsumer?)!!.accept(second)
            }
            3 -> {
                (second as ValueForwarder?)!!.receiver.receive(first)
            }
            4 -> {
                ((second as ActionSource?)!!.store as ActionStore?)!!.dispatch(first as Action?)
            }
            // The flag is set before removal, so the entry is marked cancelled whether or not it
            // was still in entries.
            5 -> {
                (first as PendingEntry?)!!.cancelled = true
                (second as EntryQueue?)!!.entries.remove(first)
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val vt = first as AndroidGridListVisibilityTracker<Any, Any, Any, Any?>
                // Polling continues only while scanScheduled stays true, because clearing it means
                // no further post is made. For example, if the list's screen y moves from 120 to
                // 80, screenY becomes 80 and visible items are tracked again. If it stays at 120,
                // the tick only reposts.
                if (vt.scanScheduled) {
                    val location = IntArray(2)
                    (second as RecyclerView).getLocationOnScreen(location)
                    val y = location[1]
                    if (y != vt.screenY) {
                        vt.screenY = y
                        vt.trackVisibleItems(second)
                    }
                    second.postDelayed(this, vt.thresholdMillis)
                }
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val vt = first as LeanbackGridListVisibilityTracker<Any, Any, Any, Any?>
                // Same polling as type 6, driven by checkPending and repeated every
                // visibilityDelayMs.
                if (vt.checkPending) {
                    val location = IntArray(2)
                    (second as RecyclerView).getLocationOnScreen(location)
                    val y = location[1]
                    if (y != vt.screenY) {
                        vt.screenY = y
                        vt.trackVisibleItems(second)
                    }
                    second.postDelayed(this, vt.visibilityDelayMs)
                }
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val vt = first as SingleViewVisibilityTracker<Any, Any, Any?, Any>
                if (vt.flushScheduled) {
                    val location = IntArray(2)
                    (second as View).getLocationOnScreen(location)
                    val y = location[1]
                    // Item visibility is re-evaluated on ticks where the view's screen y
                    // changed or an item is still pending.
                    if (y != vt.screenY || vt.pendingItems.isNotEmpty()) {
                        vt.screenY = y
                        val view = second as View
                        if (vt.flushScheduled) {
                            val blockId = vt.blockId
                            // Without a blockId nothing is reported on this tick. With one,
                            // onItemsPresented receives the whole presentedItems list on each
                            // re-evaluated tick, even when itemId is null.
                            if (blockId != null) {
                                val itemId = vt.item.getTrackingId()
                                if (itemId != null) {
                                    val position = vt.positionResolver.positionOf(blockId)
                                    if (vt.isVisible(view) && position != null) {
                                        val parcelable: Parcelable? = vt.item.getBag()
                                        val bag = if (TypeChecks.isBag(parcelable)) parcelable as Bag else null
                                        val presentedItem = PresentedItem(itemId, blockId, position, 0, bag)
                                        // An id already in presentedItems is neither made pending
                                        // nor presented again.
                                        if (!vt.pendingItems.containsKey(itemId) &&
                                            vt.presentedItems.none { it.id == itemId }
                                        ) {
                                            // Remember when the item first became visible.
                                            vt.pendingItems[itemId] = ValuePair(presentedItem, System.currentTimeMillis())
                                        } else if (vt.pendingItems.containsKey(itemId)) {
                                            // For example, an item first seen at 1000 ms is still
                                            // pending at a 1500 ms tick and moves to
                                            // presentedItems at the first tick at or after 2000
                                            // ms.
                                            val visibleSince = vt.pendingItems[itemId]?.second!!
                                            // The item counts as presented once it stayed visible for a second.
                                            if (System.currentTimeMillis() - visibleSince >= TimeUnit.SECONDS.toMillis(1L)) {
                                                presentedItem.presentedAt = System.currentTimeMillis()
                                                vt.presentedItems.add(presentedItem)
                                                vt.pendingItems.remove(itemId)
                                            }
                                        }
                                    } else {
                                        // Losing visibility or a block position drops the pending
                                        // entry, so the one-second wait starts over the next time
                                        // the item shows.
                                        vt.pendingItems.remove(itemId)
                                    }
                                }
                                (vt.aggregator as PresentedItemsAggregator).onItemsPresented(vt.presentedItems)
                                // The block is reported with a fresh presentedAt on each
                                // re-evaluated tick, as long as any item has been presented and
                                // the resolver still gives a position.
                                val blockPosition = vt.positionResolver.positionOf(blockId)
                                if (vt.presentedItems.isNotEmpty() && blockPosition != null) {
                                    val presentedBlock = PresentedBlock(blockId, blockPosition, vt.blockBag)
                                    presentedBlock.presentedAt = System.currentTimeMillis()
                                    (vt.aggregator as PresentedItemsAggregator).onBlockPresented(presentedBlock)
                                }
                            }
                        }
                    }
                    // Reposts whether or not anything was re-evaluated, so the tick repeats every
                    // flushDelayMs until flushScheduled turns false.
                    second.postDelayed(this, vt.flushDelayMs)
                }
            }
            9 -> {
                // Resumes the task's intercepted continuation with a failure result carrying
                // second, so the task gets that throwable as its outcome.
                ContinuationUtils.intercepted(first as SuspendTask)
                    .resumeWith(ResultFactory.failure(second as Throwable))
            }
            10 -> {
                // put may block until the queue accepts the request. If the thread is interrupted,
                // the request is not queued and the interrupt flag is set again so later code on
                // this thread still sees it.
                try {
                    (second as RequestDispatcher).queue.put(first as Request)
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
            }
            11 -> {
                val adapterChange = second as y0_2
                val updater = adapterChange.f as androidx.recyclerview.widget.g_2
                // The change is applied only when updater.g equals adapterChange.b; otherwise the
                // runnable does nothing.
                if (updater.g == adapterChange.b) {
                    val newList = adapterChange.d
                    val diffResult = first as x_2
                    val commitCallback = adapterChange.e as Runnable?
                    updater.e = newList
                    // f gets a read-only view over the same list object stored in e, not a copy,
                    // so both fields reflect one list.
                    updater.f = Collections.unmodifiableList(newList)
                    // Both calls run only after both list fields are set, diffResult.b first and
                    // then updater.a with the commit callback.
                    diffResult.b(updater.a)
                    updater.a(commitCallback)
                }
            }
            12 -> {
                val recyclerView = second as t_2
                @Suppress("UNCHECKED_CAST")
                val changeList = first as ArrayList<r_2>

                // Each entry animates its old view out and its new view in over the same duration,
                // recyclerView.f. Each holder is added to recyclerView.r before its animation
                // starts.
                for (animation in changeList) {
                    val duration = recyclerView.f
                    val oldHolder = animation.a
                    val oldView = oldHolder?.itemView
                    val newHolder = animation.b
                    val newView = newHolder?.itemView

                    if (oldView != null) {
                        val oldViewAnim = oldView.animate().setDuration(duration)
                        recyclerView.r.add(animation.a)
                        // The old view moves by e minus c horizontally and f minus d vertically
                        // while fading to alpha 0. For example, c = 10 and e = 40 give a
                        // translationX of 30.
                        oldViewAnim.translationX((animation.e - animation.c).toFloat())
                        oldViewAnim.translationY((animation.f - animation.d).toFloat())
                        oldViewAnim
                            .alpha(0.0f)
                            .setListener(p_2(recyclerView, animation, oldViewAnim, oldView))
                            .start()
                    }
                    if (newView != null) {
                        val newViewAnimation = newView.animate()
                        recyclerView.r.add(animation.b)
                        newViewAnimation
                            .translationX(0f)
                            .translationY(0f)
                            .setDuration(duration)
                            .alpha(1f)
                            .setListener(q_2(recyclerView, animation, newViewAnimation, newView))
                            .start()
                    }
                }
                // Only after every animation has started is the list emptied and removed from
                // recyclerView.n.
                changeList.clear()
                recyclerView.n.remove(changeList)
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val future = first as SettableFuture<Any?>
                // Any throwable, including a failed cast of second, completes the future with that
                // exception instead of leaving it unset.
                try {
                    future.set((second as Worker).getForegroundInfo())
                } catch (t: Throwable) {
                    future.setException(t)
                }
            }
            14 -> {
                ScriptRunner.execute(first as WebView, second as String)
            }
            15 -> {
                val behavior = second as SwipeDismissBehavior<*>
                // The runnable reposts itself on the next animation frame while continueSettling
                // returns true. A null behavior.a stops it. Once it stops, a settle that dismisses
                // tells the dismiss listener.
                if (behavior.a?.continueSettling() == true) {
                    val view = first as View
                    view.postOnAnimation(this)
                } else if (dismiss) {
                    behavior.listener?.onDismiss(first as View)
                }
            }
            // Stores second unchanged, null included, in the callbacks' recreatingActivity.
            16 -> {
                (first as RecreationCallbacks).recreatingActivity = second
            }
            // Because the cast is nullable, a null second reaches
            // unregisterActivityLifecycleCallbacks unchanged.
            17 -> {
                (first as Application).unregisterActivityLifecycleCallbacks(second as RecreationCallbacks?)
            }
            else -> {
                @Suppress("TooGenericExceptionCaught", "SwallowedException")
                try {
                    val args = second
                    val receiver = first
                    // The stop method that takes a reason is tried first. stopActivity, called
                    // without a reason, is used only when stopActivityWithReason is null. Both
                    // calls receive the receiver, the args and false.
                    val stopWithReason: Method? = ActivityRecreation.stopActivityWithReason
                    if (stopWithReason != null) {
                        stopWithReason.invoke(receiver, args, false, "AppCompat recreation")
                    } else {
                        // If stopActivity is also null, the !! throws a NullPointerException,
                        // whose class is not exactly RuntimeException, so it is ignored.
                        ActivityRecreation.stopActivity!!.invoke(receiver, args, false)
                    }
                } catch (e: RuntimeException) {
                    // Only a failure reported while stopping the activity is passed on.
                    if (e.javaClass == RuntimeException::class.java && e.message != null &&
                        e.message!!.startsWith("Unable to stop")
                    ) {
                        throw e
                    }
                } catch (th: Throwable) {
                    // Any other failure is ignored.
                }
            }
        }
    }

    private fun extractCause(completable: BaseFuture?): Throwable? {
        // Reads the stored Failure only from a TrustedFuture. Any other future, a null, or a
        // non-Failure value gives null, which sends run to the getDone path.
        return if (completable is TrustedFuture && completable.value is Failure) {
            (completable.value as Failure).exception
        } else {
            null
        }
    }

    override fun toString(): String {
        return when (type) {
            0 -> {
                // Type 0 prints the class name with the callback attached as a new tail
                // ValueHolder. Every other type falls back to Object's toString.
                val helper = ToStringHelper(TaskRunnable::class.java.simpleName)
                val callback = second as FutureCallback?
                val holder = ValueHolder(0)
                (helper.tail as ValueHolder).next = holder
                // The new holder is linked after the current tail before tail moves to it; in the
                // other order the link would be lost.
                helper.tail = holder
                holder.value = callback
                helper.toString()
            }
            else -> super.toString()
        }
    }
}
