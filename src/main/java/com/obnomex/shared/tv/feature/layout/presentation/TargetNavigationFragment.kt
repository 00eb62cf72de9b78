/*
 * Hosts a stack of child screens and turns navigation requests into shown screens, launched
 * activities or opened links. A request passed to navigate is wrapped in an Event on LiveData and
 * handled once the view exists, by canHandle. canHandle may pop the child back stack, defer to the
 * parent guard, or hand the request to the view model. The view model's navigation events come
 * back through handleNavigationAction, which asks the injected factory for an Android destination
 * and acts on its kind. Child visibility reports are forwarded to the parent, and a hidden report
 * locks them at the current back stack depth, which survives recreation in the saved state.
 */
package com.obnomex.shared.tv.feature.layout.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obnomex.component.layout.presentation.TargetNavigationViewModel
import com.obnomex.component.navigation.domain.usecase.NavigationEvent
import app.navigation3.ActivityDestination
import com.obnomex.component.navigation.presentation.AndroidDestinationFactory
import app.navigation3.DialogFragmentDestination
import app.navigation3.FragmentDestination
import app.navigation3.NavigationGuard
import com.obnomex.component.navigation.presentation.NavigationRequest
import app.navigation3.Navigator
import app.navigation3.NoAndroidDestination
import app.navigation3.ServiceDestination
import app.navigation3.UriDestination
import com.obnomex.component.urilauncher.UriLauncher
import event.Event
import app.lifecycle.EventObserver
import app.common.findOwner as findParentOrNull
import fragment.keys.KeyEventFragment
import scope.ScopeFactory
import toothpick.Toothpick
import toothpick.ktp.delegate.inject
import app.layout.legacy.FlagProvider
import app.layout.legacy.VisibilityListener

class TargetNavigationFragment : KeyEventFragment(), Navigator, VisibilityListener, NavigationGuard, FlagProvider {
    private val uriLauncher by inject<UriLauncher>()
    private val androidDestinationFactory by inject<AndroidDestinationFactory>()

    // Root fragment to show once the view has been created.
    var pendingFragment: Fragment? = null

    /**
     * Back stack depth at which a child reported itself hidden; null means no lock.
     */
    private var visibilityLockBackstackLevel: Int? = null

    override fun isEnabled(): Boolean {
            // Enabled only when the child now in the container is itself an enabled FlagProvider;
            // an empty container gives false.
            val topFragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)
            return topFragment is FlagProvider && topFragment.isEnabled
        }

    private val viewModel by viewModels<TargetNavigationViewModel>(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the injected delegates are read, which first happens in
        // handleNavigationAction.
        Toothpick.inject(this, ScopeFactory.getScope(this))

        visibilityLockBackstackLevel = null
        // -1 marks a missing key and is dropped by takeIf, so only a saved non-negative depth
        // restores the lock.
        savedInstanceState?.getInt(SAVEDSTATE_NAVIGATION_VISIBILITY_LOCK_BACKSTACK, -1)
            ?.takeIf { it >= 0 }
            ?.let { visibilityLockBackstackLevel = it }

        childFragmentManager.addOnBackStackChangedListener(::onBackStackChanged)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.ep_fragment_target_navigation, container, false)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        visibilityLockBackstackLevel?.let { outState.putInt(SAVEDSTATE_NAVIGATION_VISIBILITY_LOCK_BACKSTACK, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On each new view the parent learns the restored state: visible unless a lock came back
        // from the saved state.
        val result = visibilityLockBackstackLevel == null
        findParentOrNull<VisibilityListener>()?.onVisibilityChanged(result)

        viewModel.navigationEvents.observe(viewLifecycleOwner, EventObserver { event ->
            handleNavigationAction(this@TargetNavigationFragment, event as NavigationEvent)
        })
        // A request posted before the view exists stays in the LiveData (only the latest one) and
        // reaches this observer once it starts.
        requestLiveData.observe(viewLifecycleOwner) {
            it.consume { request -> canHandle(request) }
        }

        pendingFragment?.let { showRootFragment(it, true) }
        // Cleared so that a later view creation does not show the same root again.
        pendingFragment = null
    }

    private fun showRootFragment(fragment: Fragment, clearBackStack: Boolean) {
        if (clearBackStack) {
            // Pops every entry up to and including the one named "root", then replaces the
            // container without a back stack entry, tagged so that the root lookup in
            // handleNavigationAction finds it.
            childFragmentManager.popBackStack("root", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment, FRAGMENTTAG_ROOT_FRAGMENT)
                .setPrimaryNavigationFragment(fragment)
                .commit()
        } else {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment, null)
                .setPrimaryNavigationFragment(fragment)
                .addToBackStack(if (childFragmentManager.backStackEntryCount == 0) "root" else null)
                .commit()
        }
    }

    /**
     * Popping back above the level that locked the visibility releases the lock: the child that
     * reported itself hidden is gone, so this reports visible to the parent again.
     */
    private fun onBackStackChanged() {
        val lockLevel = visibilityLockBackstackLevel ?: return
        // Example: lock at depth 2, popping to depth 1 gives 1 < 2, so the lock is released.
        if (childFragmentManager.backStackEntryCount < lockLevel) {
            visibilityLockBackstackLevel = null
            findParentOrNull<VisibilityListener>()?.onVisibilityChanged(true)
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Changes coming from deeper than the locked back stack level are ignored.
        visibilityLockBackstackLevel?.let {
            // Example: lock at 1, a report from depth 3 is dropped, while one from depth 1 or 0
            // passes.
            if (it < childFragmentManager.backStackEntryCount)
                return
        }

        if (!visible)
            // A hidden report locks at the current depth; a visible one leaves any lock as it is.
            visibilityLockBackstackLevel = childFragmentManager.backStackEntryCount

        findParentOrNull<VisibilityListener>()?.onVisibilityChanged(visible)
    }

    override fun canHandle(request: NavigationRequest): Boolean {
        var handled = false
        if (request.popRequest) {
            if (childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStack()
                handled = true
            }
            // If there was nothing to pop, popRequest stays true, so the next handler still pops.
            request.popRequest = !handled
        }

        if (!request.eager) {
            // A non-eager request first goes to the parent guard; if that takes it, nothing is
            // navigated here.
            val capture: Boolean? = findParentOrNull<NavigationGuard>()?.canHandle(request)
            if (capture == true)
                return true

            // After a pop the view model is not asked and the request falls through to navigate
            // below; eager requests always navigate here.
            if (!handled) {
                val canHandle = viewModel.canHandle(request)
                if (canHandle)
                    viewModel.navigate(request)
                return canHandle
            }
        }

        viewModel.navigate(request)
        return true
    }

    private val requestEvents = MutableLiveData<Event<NavigationRequest>>()
    private val requestLiveData: LiveData<Event<NavigationRequest>> = requestEvents

    override fun navigate(request: NavigationRequest) {
        // LiveData's value setter must be called on the main thread.
        requestEvents.value = Event(request)
    }

    companion object {
        private const val SAVEDSTATE_NAVIGATION_VISIBILITY_LOCK_BACKSTACK = "NAVIGATION_VISIBILITY_LOCK_BACKSTACK_LEVEL"

        private const val FRAGMENTTAG_ROOT_FRAGMENT = "ROOT_TAG"

        fun handleNavigationAction(fragment: TargetNavigationFragment, event: NavigationEvent) {
            when (event) {
                is NavigationEvent.DestinationEvent -> {
                    val target = event.destination
                    val destination = fragment.androidDestinationFactory.resolveDestination(
                        fragment.requireContext(),
                        target,
                        fragment.childFragmentManager.findFragmentByTag(FRAGMENTTAG_ROOT_FRAGMENT) == null,
                    )

                    when (destination) {
                        is FragmentDestination -> { fragment.showRootFragment(destination.fragment, !destination.addToBackStack) }
                        is DialogFragmentDestination -> {
                            destination.fragment.run {
                                // Shown in the parent's fragment manager, with this host as its
                                // target fragment and -1 as the request code.
                                setTargetFragment(fragment, -1)
                                show(fragment.parentFragmentManager, destination.tag)
                            }
                        }
                        is UriDestination -> {
                            // When openUri returns false, the same uri is opened in a web view
                            // instead.
                            if (!fragment.uriLauncher.openUri(fragment.requireContext(), destination.uri)) fragment.uriLauncher.openUriInWebView(fragment.requireContext(), destination.uri, true)
                        }
                        is ActivityDestination -> { fragment.startActivity(destination.intent) }
                        is ServiceDestination -> { fragment.requireContext().startService(destination.intent) }
                        NoAndroidDestination -> { }
                    }
                }
                is NavigationEvent.RequestEvent -> {
                    // The request goes back through canHandle; whether it was handled is not used.
                    fragment.canHandle(event.request)
                }
            }
        }
    }
}
