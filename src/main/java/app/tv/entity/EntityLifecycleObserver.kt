/*
 * Lets one DefaultLifecycleObserver serve three owners, switching on kind in every callback. On
 * resume, kind 0 reports the layout's elapsed time to the view model's tagging plan, kind 1
 * schedules a delayed main-thread task and unregisters itself, and other kinds defer to
 * ObserverDefaults. On destroy, kind 0 and the other kinds clear view references held by their
 * owner, and StateSaver's fallback branch then finds no RecyclerView. Create and start go to
 * ObserverDefaults for every kind.
 */
package app.tv.entity

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import app.lifecycle.ObserverDefaults
import app.tornado.list.RecyclerViewStateHolder
import app.util.HandlerFactory
import app.util.TaskRunnable
import app.util.ViewRequests
import com.obnomex.feature.catalog.presentation.tv.ZalraTiaDelegate

/**
 * One observer for three owners chosen by kind: 0 is an ZalraTiaDelegate, 1 a Lifecycle, and any
 * other value a RecyclerViewStateHolder. onPause and onStop do nothing for any kind.
 */
class EntityLifecycleObserver(private val owner: Any, private val kind: Int) : DefaultLifecycleObserver {
    /**
     * The EmojiCompatInitializer argument is not kept; the Lifecycle becomes the owner with kind 1.
     */
    constructor(emojiCompatInitializer: EmojiCompatInitializer, it: Lifecycle) : this(it, 1)

    private fun ignoreOwnerB(owner: LifecycleOwner) {
    }

    private fun ignoreOwnerE(owner: LifecycleOwner) {
    }

    private fun ignoreOwnerA(owner: LifecycleOwner) {
    }

    private fun ignoreOwnerH(owner: LifecycleOwner) {
    }

    private fun ignoreOwnerC(owner: LifecycleOwner) {
    }

    private fun ignoreOwnerF(owner: LifecycleOwner) {
    }

    private fun ignoreOwnerD(owner: LifecycleOwner) {
    }

    /**
     * Every branch makes the same call, so kind has no effect on create.
     */
    override fun onCreate(owner: LifecycleOwner) {
        when (this.kind) {
            0 -> {
                ObserverDefaults.onCreate(owner)
            }
            1 -> {
                ObserverDefaults.onCreate(owner)
            }
            else -> {
                ObserverDefaults.onCreate(owner)
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        when (this.kind) {
            0 -> {
            }
            1 -> {
            }
            else -> {
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        when (this.kind) {
            0 -> {
                val zalraTiaDelegate = this.owner as ZalraTiaDelegate
                val viewModel = zalraTiaDelegate.viewModel
                val layoutState2 = viewModel.getLayoutState()
                val layoutInfo2 = viewModel.getLayoutInfo()
                // Both layout state and layout info must be present. If either is still null, this
                // resume is not reported.
                if (layoutState2 != null && layoutInfo2 != null) {
                    val legacyEntityTaggingPlan3 = viewModel.taggingPlan
                    val pageName2 = layoutInfo2.pageName
                    val sectionName2 = layoutInfo2.sectionName
                    val itemName2 = layoutInfo2.itemName
                    val startElapsedRealtime = viewModel.startElapsedRealtime
                    // The last argument is the number of milliseconds since the view model's
                    // start, on the elapsedRealtime clock. For example, a start of 10000 and a
                    // resume at 12500 give 2500.
                    legacyEntityTaggingPlan3.onEventTracked(layoutState2, pageName2, sectionName2, itemName2, SystemClock.elapsedRealtime() - startElapsedRealtime)
                }
            }
            1 -> {
                val loadingTask = TaskRunnable(0)
                // From API 28 the handler comes from HandlerFactory.createAsync, and older
                // releases use a plain Handler. Both are bound to the main looper.
                val mainThreadHandler = if (Build.VERSION.SDK_INT >= 28) {
                    HandlerFactory.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // The task runs about 500 ms later. Because the observer removes itself right
                // after, only the first resume posts the task, while a task already posted still
                // runs.
                mainThreadHandler.postDelayed(loadingTask, 500)
                (this.owner as Lifecycle).removeObserver(this)
            }
            else -> {
                ObserverDefaults.onResume(owner)
            }
        }
    }

    /**
     * As with create, every kind makes the same call.
     */
    override fun onStart(owner: LifecycleOwner) {
        when (this.kind) {
            0 -> {
                ObserverDefaults.onStart(owner)
            }
            1 -> {
                ObserverDefaults.onStart(owner)
            }
            else -> {
                ObserverDefaults.onStart(owner)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        when (this.kind) {
            0 -> {
            }
            1 -> {
            }
            else -> {
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        when (this.kind) {
            0 -> {
                val zalraTiaDelegate = this.owner as ZalraTiaDelegate
                val viewHolder2 = zalraTiaDelegate.viewHolder
                if (viewHolder2 != null) {
                    // The grid's adapter is detached and pending requests for the logo are cleared
                    // before the delegate's holder is set to null. With no holder present, only
                    // the nulling runs.
                    viewHolder2.gridView.setAdapter(null)
                    ViewRequests.forView(viewHolder2.logo).clear()
                }
                zalraTiaDelegate.viewHolder = null
            }
            1 -> {
            }
            else -> {
                // With recyclerView null, StateSaver's fallback branch skips its per-child loop
                // and returns only the registry.
                val viewStateHolder = this.owner as RecyclerViewStateHolder
                viewStateHolder.recyclerView = null
                viewStateHolder.observedLifecycle = null
            }
        }
    }
}
