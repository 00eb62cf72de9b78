/*
 * Forwards a view's attach and detach callbacks to a target whose type depends on kind, so a
 * mismatched kind and target throws ClassCastException on the first callback. On attach only kinds
 * 0, 3, 4 and 8 act, while on detach every kind acts. Any kind other than 0 to 9, negative ones
 * included, falls to the last branch. Kinds 0, 3 and 4 pair what they register on attach with a
 * removal on detach. Kinds 2, 9 and the fallback also unregister this listener from the view, so
 * they respond to only one detach.
 */
package app.links

import android.view.View
import com.obnomex.tornado.visibilitytracker.AndroidGridListVisibilityTracker
import com.obnomex.tornado.visibilitytracker.LeanbackGridListVisibilityTracker
import com.obnomex.tornado.visibilitytracker.SingleViewVisibilityTracker
import com.google.android.material.search.SearchBar
import androidx.compose.ui.platform.h_2
import app.fade.AbstractControlsOverlay
import viewcompat.ParentPredicate
import accessibility.TouchExplorationListener
import sequences.ViewHierarchy
import jobs.CoroutineJob
import dispatch.DispatchingView
import popup.GlobalLayoutHolder
import popup.GlobalLayoutHolder2

class ViewAttachListener(
    val target: Any,
    val kind: Int,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        when (kind) {
            0 -> {
                // Kind 0 adds the delegate's two listeners here, and the detach branch removes the
                // same two objects.
                val delegate = target as h_2
                val manager = delegate.j
                manager.addAccessibilityStateChangeListener(delegate.l)
                manager.addTouchExplorationStateChangeListener(delegate.m)
            }

            3 -> {
                with(target as SearchBar) {
                    val manager = X0
                    val searchView = Y0
                    manager.addTouchExplorationStateChangeListener(
                        TouchExplorationListener(searchView)
                    )
                }
            }

            4 -> {
                with(target as DispatchingView) {
                    val manager = accessibilityManager
                    // Nothing is registered when the callback or the manager is null, or when the
                    // target is not attached to a window.
                    if (explorationCallback != null && manager != null) {
                        if (isAttachedToWindow) {
                            val callback = explorationCallback
                            manager.addTouchExplorationStateChangeListener(
                                TouchExplorationListener(callback)
                            )
                        }
                    }
                }
            }

            8 -> {
                with(target as AbstractControlsOverlay) {
                    // Kind 8 hands the attach event on to the overlay, and its detach branch calls
                    // onDetached instead.
                    onViewAttachedToWindow(v)
                }
            }

        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            0 -> {
                val delegate = target as h_2
                // Kind 0 calls removeCallbacks for N before it removes the two listeners added on
                // attach.
                delegate.o_3.removeCallbacks(delegate.N)
                val manager = delegate.j
                manager.removeAccessibilityStateChangeListener(delegate.l)
                manager.removeTouchExplorationStateChangeListener(delegate.m)
            }

            1 -> {
                with(target as PlaybackIssue) {
                    // Cancellation is skipped if any View in the sequence generated from parent
                    // has a bottomBarManaged tag equal to true. A missing or non-Boolean tag
                    // counts as false, and any stops at the first match.
                    val shouldCancel = ViewHierarchy.generate(ParentPredicate.INSTANCE, parent)
                        .any { it is View && (it.getTag(R.id.bottomBarManaged) as? Boolean ?: false) }
                    if (!shouldCancel) {
                        cancelGroup()
                    }
                }
            }

            // The listener removes itself before cancelling, so a later detach of the same view
            // does not cancel the job again.
            2 -> {
                // Stop reacting to view detach state changes
                v.removeOnAttachStateChangeListener(this)
                (target as CoroutineJob).cancel(null)
            }

            3 -> {
                with(target as SearchBar) {
                    val manager = X0
                    val searchView = Y0
                    manager.removeTouchExplorationStateChangeListener(
                        TouchExplorationListener(searchView)
                    )

                }
            }

            4 -> {
                with(target as DispatchingView) {
                    val callback = explorationCallback
                    // With no callback there was nothing to register on attach, so nothing is
                    // removed, and a null manager is skipped by the safe call.
                    if (callback != null) {
                        val manager = accessibilityManager
                        manager?.removeTouchExplorationStateChangeListener(
                            TouchExplorationListener(callback)
                        )
                    }
                }
            }

            // Kinds 5 to 7 each call transient on the tracker type that matches their kind.
            5 -> {
                (target as AndroidGridListVisibilityTracker).transient()
            }

            6 -> {
                (target as LeanbackGridListVisibilityTracker).transient()
            }

            7 -> {
                (target as SingleViewVisibilityTracker).transient()
            }

            8 -> {
                (target as AbstractControlsOverlay).onDetached()
            }

            9 -> {
                with(target as GlobalLayoutHolder) {
                    val observer = treeObserver
                    if (observer != null) {
                        // A ViewTreeObserver that is no longer alive throws IllegalStateException
                        // when it is used, so it is first replaced with the view's current
                        // observer. A null stored observer means there is nothing to remove.
                        if (!observer.isAlive) {
                            treeObserver = v.viewTreeObserver
                        }
                        treeObserver?.removeGlobalOnLayoutListener(listener)
                    }
                    v.removeOnAttachStateChangeListener(this@ViewAttachListener)
                }
            }

            else -> {
                // The same steps as kind 9, applied to a GlobalLayoutHolder2.
                with(target as GlobalLayoutHolder2) {
                    val observer = treeObserver
                    if (observer != null) {
                        if (!observer.isAlive) {
                            treeObserver = v.viewTreeObserver
                        }
                        treeObserver?.removeGlobalOnLayoutListener(listener)
                    }
                    v.removeOnAttachStateChangeListener(this@ViewAttachListener)
                }
            }
        }
    }
}
