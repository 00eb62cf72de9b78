package app.tornado.list

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.tv.entity.EntityLifecycleObserver
import app.tv.entity.StateSaver
import com.obnomex.tornado.tv.widget.CustomFocusVerticalGridView
import consent.ConsentLifecycleObserver
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Holds the saved state of a [RecyclerView].
 * @property recyclerView last bound [RecyclerView].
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
    private val lifecycleObserver = EntityLifecycleObserver { recyclerView?.prepareViewStateToSave() }
    var savedState: Bundle? = null

    init {
        // The state is captured on the owner's lifecycle, so it outlives each view, and the
        // registry provider below returns it.
        owner.lifecycle.addObserver(ConsentLifecycleObserver { savedState = recyclerView?.saveViewState() })

        // Provides the saved state under [savedStateKey]
        owner.savedStateRegistry.registerSavedStateProvider(savedStateKey, StateSaver { savedState })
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
}
