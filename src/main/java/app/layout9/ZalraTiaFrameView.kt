/*
 * Hosts a layout section as a classic View. attach builds a private lifecycle owner, moves it to
 * RESUMED, gets a LegacyZalraTiaViewModel and a NotificationCenterBadgeViewModel from one store,
 * and adds the view the subclass returns from createContent. onResume and onPause move that
 * lifecycle between RESUMED and CREATED, and clear destroys it, drops the reference, clears the
 * view models and removes the child views. Before attach and after clear the registry is null, so
 * onResume and onPause do nothing.
 */
package app.layout9

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import app.navigation3.NavigationGuard
import com.obnomex.component.layout.domain.cache.LayoutCacheHandle
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import com.obnomex.feature.notificationcenter.presentation.NotificationCenterBadgeViewModel
import com.obnomex.utils.toothpick.ToothpickViewModelFactory
import toothpick.Scope

abstract class ZalraTiaFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LayoutCacheView {

    /**
     * Kept across attach calls, so a second attach before clear returns the same view model
     * instances.
     */
    private val viewModelStore: ViewModelStore = ViewModelStore()

    private var lifecycleRegistry: LifecycleRegistry? = null

    init {
        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    }

    final override fun attach(
        scope: Scope,
        sectionCode: String?,
        layoutCacheHandle: LayoutCacheHandle,
        interceptor: NavigationGuard
    ) {
        val lifecycle = ViewLifecycleOwner()
        val viewModelProvider = ViewModelProvider(
            viewModelStore,
            ToothpickViewModelFactory(scope.getInstance(Application::class.java))
        )
        val viewModel = viewModelProvider[LegacyZalraTiaViewModel::class]
        val badgeViewModel = viewModelProvider[NotificationCenterBadgeViewModel::class]
        lifecycleRegistry = lifecycle.lifecycleRegistry
        // Jumping straight to RESUMED is enough: LifecycleRegistry delivers ON_CREATE, ON_START
        // and ON_RESUME in order to observers, including ones the content adds later.
        lifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        addView(
            createContent(
                scope,
                sectionCode,
                layoutCacheHandle,
                interceptor,
                viewModel,
                badgeViewModel,
                lifecycle
            )
        )
    }


    final override fun onResume() {
        lifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    final override fun onPause() {
        // ON_STOP moves the state down to CREATED, so observers receive ON_PAUSE and then ON_STOP.
        lifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    final override fun clear() {
        lifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // Nulling after ON_DESTROY turns later onResume and onPause calls into no-ops until the
        // next attach.
        lifecycleRegistry = null
        viewModelStore.clear()
        removeAllViews()
    }

    override fun getView(): View {
        return this
    }

    internal abstract fun createContent(
        scope: Scope,
        sectionCode: String?,
        layoutCacheHandle: LayoutCacheHandle?,
        interceptor: NavigationGuard?,
        viewModel: LegacyZalraTiaViewModel,
        badgeViewModel: NotificationCenterBadgeViewModel,
        viewLifecycleOwner: ViewLifecycleOwner
    ): View

    /**
     * Gives the created content a lifecycle and saved-state registry that this view drives instead
     * of the host's.
     */
    internal class ViewLifecycleOwner : SavedStateRegistryOwner {

        val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
        private val savedStateController: SavedStateRegistryController = SavedStateRegistryController.create(this)

        init {
            // Restore must run before the lifecycle reaches STARTED, so it happens here while the
            // state is still INITIALIZED; null means there is no saved state.
            savedStateController.performRestore(null)
        }

        override val lifecycle: Lifecycle
            get() = lifecycleRegistry

        override val savedStateRegistry: SavedStateRegistry
            get() = savedStateController.savedStateRegistry
    }
}
