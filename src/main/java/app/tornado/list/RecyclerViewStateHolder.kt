package app.tornado.list

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.savedstate.SavedStateRegistry
import com.obnomex.tornado.tv.widget.CustomFocusVerticalGridView
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Holds the saved state of a [RecyclerView].
 * @property recyclerView bound [RecyclerView], until its view lifecycle is destroyed.
 * @property observedLifecycle [Lifecycle] of the last bound view lifecycle owner.
 * @property savedState last saved state.
 */
class RecyclerViewStateHolder(owner: SavedStateRegistryOwner, savedStateKey: String) {

    var recyclerView: RecyclerView? = null
    private var observedLifecycle: Lifecycle? = null
    /**
     * One observer instance is moved between view lifecycles by bind. It always acts on the
     * currently bound RecyclerView.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            recyclerView?.prepareViewStateToSave()
            recyclerView = null
        }
    }
    var savedState: Bundle? = null

    /** The blocks' own view states (their rows' scroll), keyed by block id, while the screen lives. */
    val registry = Bundle()

    init {
        // The state is captured on the owner's lifecycle, so it outlives each view, and the
        // registry provider below returns it.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) { savedState = recyclerView?.saveViewState() ?: savedState }
        })

        // Provides the saved state under [savedStateKey]
        owner.savedStateRegistry.registerSavedStateProvider(savedStateKey, SavedStateRegistry.SavedStateProvider { savedState ?: Bundle() })
    }

    /** The view's scroll state: its layout manager's saved state. */
    private fun RecyclerView.saveViewState(): Bundle =
        Bundle().apply { putParcelable(LAYOUT_MANAGER_STATE_KEY, layoutManager?.onSaveInstanceState()) }

    /** Keeps the view's state while the view still stands (its view lifecycle ends). */
    private fun RecyclerView.prepareViewStateToSave() {
        savedState = saveViewState()
    }

    fun bind(recyclerView: CustomFocusVerticalGridView, viewLifecycleOwner: LifecycleOwner) {
        // Detaching first stops an old view lifecycle from triggering prepareViewStateToSave on
        // the newly bound RecyclerView.
        observedLifecycle?.removeObserver(lifecycleObserver)

        this.recyclerView = recyclerView

        viewLifecycleOwner.lifecycle.also {
            it.addObserver(lifecycleObserver)
            observedLifecycle = it
        }
    }

    private companion object {
        const val LAYOUT_MANAGER_STATE_KEY = "LAYOUT_MANAGER_STATE"
    }
}
