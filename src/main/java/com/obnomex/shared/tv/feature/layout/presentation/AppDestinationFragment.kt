/*
 * Shows one app destination inside a TV screen. The destination comes from the fragment arguments
 * and goes to a fragment-scoped view model. A three-child animator switches between content, alert
 * and loading as the view model's state changes. Each navigation result is acted on in one of
 * three ways: redirections to known frontspace entities go to the owning Navigator, other
 * redirections load a layout fragment into the child container, and pass-through destinations
 * become a fragment, dialog, activity, service or URI launch. Flag queries are forwarded to
 * whichever child currently fills the container.
 */
package com.obnomex.shared.tv.feature.layout.presentation

import app.tv.entity.AlertBinder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import fragment.keys.KeyEventFragment
import bundle.Bundles
import com.obnomex.component.navigation.domain.AppDestination
import com.obnomex.component.navigation.domain.DevicesGateDestination
import com.obnomex.component.navigation.domain.LandingDestination
import com.obnomex.component.navigation.domain.LayoutData
import com.obnomex.component.navigation.domain.OffersDestination
import app.navigation3.ActivityDestination
import com.obnomex.component.navigation.presentation.AndroidDestinationFactory
import app.navigation3.DialogFragmentDestination
import app.navigation3.FragmentDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import app.navigation3.Navigator
import app.navigation3.NoAndroidDestination
import app.navigation3.ServiceDestination
import app.navigation3.UriDestination
import com.obnomex.component.urilauncher.UriLauncher
import com.obnomex.feature.catalog.presentation.tv.ZalraTiaFragmentFactory
import com.obnomex.shared.common.feature.layout.presentation.AppDestinationViewModel
import com.obnomex.shared.common.feature.layout.presentation.Idle
import com.obnomex.shared.common.feature.layout.presentation.Loading
import com.obnomex.shared.tv.feature.layout.R
import com.obnomex.tornado.drawable.IconsHelper
import app.service.icon.IconsProvider
import com.obnomex.tornado.tv.widget.AlertView
import app.layout.legacy.FlagProvider
import app.lifecycle.EventObserver
import app.common.findOwner
import scope.ScopeFactory
import toothpick.Toothpick
import toothpick.ktp.delegate.inject

/**
 * Suppresses deprecation warnings, which covers the setTargetFragment call made for dialog
 * destinations.
 */
@Suppress("DEPRECATION")
class AppDestinationFragment :
    KeyEventFragment(),
    FlagProvider {

    /**
     * The view model is created through the factory from ScopeFactory and scoped to this fragment,
     * so its state and last request outlive view recreation.
     */
    private val viewModel: AppDestinationViewModel by viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    private val androidDestinationFactory: AndroidDestinationFactory by inject()

    private val zalraTiaFragmentFactory: ZalraTiaFragmentFactory by inject()

    private val uriLauncher: UriLauncher by inject()

    private val iconsHelper: IconsHelper by inject()

    private val iconsProvider: IconsProvider by inject()

    /**
     * Returns true only when the container holds a child that is itself a FlagProvider and reports
     * enabled; an empty container gives false.
     */
    override fun isEnabled(): Boolean {
            val fragment = childFragmentManager.findFragmentById(R.id.destinationFragmentContainer)
            return fragment is FlagProvider && fragment.isEnabled
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before any injected property is read, since those delegates resolve
        // from this scope.
        Toothpick.inject(this, ScopeFactory.getScope(this))
        val viewModel = this.viewModel
        // The destination argument is required; if it is missing, the non-null assertion throws
        // here.
        val destination = Bundles.getParcelableCompat(requireArguments(), "app_destination", AppDestination::class.java)!!
        val ignoreErrors = requireArguments().getBoolean("ignore_errors")
        // This is true when a child fragment already fills the container, for example one restored
        // by the fragment manager, and it is passed along with the request.
        val hasContent = childFragmentManager.findFragmentById(R.id.destinationFragmentContainer) != null
        // The same destination is already displayed: no need to load it again
        if (viewModel.state.value == Idle && viewModel.layoutSubject.value?.destination == destination) return
        viewModel.layoutSubject.onNext(AppDestinationViewModel.Request(destination, ignoreErrors, hasContent))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.app_destination_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewHolder = ViewHolder(view)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                // The animator's child order must be content at 0, alert at 1 and loading at 2,
                // matching the layout.
                Idle -> viewHolder.animator.displayedChild = 0
                is AppDestinationViewModel.AlertResult.Error -> {
                    // The alert is bound before it is revealed, so it never appears with stale
                    // content.
                    AlertBinder.bindAlert(viewHolder.alertView, state.alertModel, iconsHelper, iconsProvider)
                    viewHolder.animator.displayedChild = 1
                }
                Loading -> viewHolder.animator.displayedChild = 2
            }
        }
        viewModel.results.observe(viewLifecycleOwner, EventObserver { result ->
            when (result) {
                is AppDestinationViewModel.NavigationResult.Redirection -> {
                    val target = result.destination.target
                    val request = with(result.layoutCacheHandle) {
                        when {
                            // Only the entity type and id of the cache handle pick the route. For
                            // example, "frontspace" with "offers" becomes an OffersDestination
                            // with its flag true, and the request is built with a second argument
                            // of true. Any other pair yields null and falls through to a layout
                            // fragment.
                            entityType == "frontspace" && entityId == "landing" ->
                                NavigationRequest.DestinationRequest(LandingDestination(target))
                            entityType == "frontspace" && entityId == "offers" ->
                                NavigationRequest.DestinationRequest(OffersDestination(true, target), true)
                            entityType == "frontspace" && entityId == "devicesgate" ->
                                NavigationRequest.DestinationRequest(DevicesGateDestination(LayoutData(this)))
                            else -> null
                        }
                    }
                    if (request != null) {
                        // If no Navigator owner is found, the safe call makes the redirection do
                        // nothing.
                        findOwner<Navigator>()?.navigate(request)
                    } else {
                        // The layout fragment is built from the target's section and the
                        // redirection's cache handle, with its toolbar turned off.
                        val layoutFragment = zalraTiaFragmentFactory.createFragment(target.section, LayoutData(result.layoutCacheHandle), showToolbar = false)
                        childFragmentManager.commit {
                            replace(R.id.destinationFragmentContainer, layoutFragment)
                            // Making the new child the primary navigation fragment sends back
                            // handling to its own fragment manager first.
                            setPrimaryNavigationFragment(layoutFragment)
                        }
                    }
                }
                is AppDestinationViewModel.NavigationResult.Pass -> when (val destination = androidDestinationFactory.resolveDestination(requireContext(), result.destination, requireArguments().getBoolean(ARG_IS_ROOT))) {
                    is FragmentDestination -> {
                        // Dismiss the dialogs still shown before replacing the content
                        parentFragmentManager.fragments.asSequence().filterNotNull().filterIsInstance(DialogFragment::class.java).forEach {
                            // A dialog whose state is already saved is skipped. If dismiss still
                            // throws IllegalStateException, it is dismissed allowing state loss
                            // instead.
                            if (!it.isStateSaved && it.isAdded) try {
                                it.dismiss()
                            } catch (e: IllegalStateException) {
                                it.dismissAllowingStateLoss()
                            }
                        }
                        val fragment = destination.fragment
                        childFragmentManager.commit {
                            replace(R.id.destinationFragmentContainer, fragment)
                            setPrimaryNavigationFragment(fragment)
                        }
                    }
                    is DialogFragmentDestination -> {
                        with(destination) {
                            // When the same tag must be replaced, an existing dialog under that
                            // tag is dismissed first. A missing fragment, or one that is not a
                            // dialog, is left alone.
                            if (replaceWithSameTag) parentFragmentManager.findFragmentByTag(tag).let { if (it is DialogFragment) it.dismiss() }
                            // The dialog is given this fragment as its target with request code
                            // -1, so it can reach this host.
                            fragment.setTargetFragment(this@AppDestinationFragment, -1)
                            fragment.show(parentFragmentManager, tag)
                        }
                    }
                    // The activity opens over this screen, which then holds nothing: off the stack, back from the
                    // activity shows the screen it was opened from.
                    is ActivityDestination -> startActivity(destination.intent).also { if (!requireArguments().getBoolean(ARG_IS_ROOT)) parentFragmentManager.popBackStack() }
                    is ServiceDestination -> requireContext().startService(destination.intent)
                    is UriDestination -> if (!uriLauncher.openUri(requireContext(), destination.uri)) uriLauncher.openUriInWebView(requireContext(), destination.uri, true)
                    // There is nothing to launch, so the lambda returns without any side effect.
                    NoAndroidDestination -> return@EventObserver
                }
                is AppDestinationViewModel.NavigationResult.Request -> findOwner<Navigator>()?.navigate(result.request)
            }
        })
    }

    /**
     * Holds the two views looked up once for each created view, for use by the state observer.
     */
    private class ViewHolder(view: View) {
        val alertView: AlertView = view.findViewById(R.id.alertView)
        val animator: ViewAnimator = view.findViewById(R.id.animator)
    }

    companion object {
        /**
         * The key is read with Bundle's default of false when absent. A non-root host is popped
         * after launching an activity.
         */
        private const val ARG_IS_ROOT = "is_root"
    }
}
