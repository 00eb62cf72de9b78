package com.obnomex.shared.tv.feature.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.common.findOwner
import app.image5.ImageLocator
import app.image5.keyToUri
import app.layout.legacy.VisibilityListener
import app.navigation3.FragmentDestination
import app.navigation3.Navigator
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.component.navigation.presentation.AndroidDestinationFactory
import com.obnomex.component.navigation.presentation.NavigationContext
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.shared.common.feature.home.presentation.viewmodel.HomeViewModel
import com.obnomex.shared.tv.R
import com.obnomex.shared.tv.feature.layout.presentation.TargetNavigationFragment
import com.obnomex.tornado.tv.molecule.sidenavigation.SideNavigationView
import event.Event
import home2.HomeFragmentCallback
import scope.ScopeFactory
import sidenav.SideNavigationImage
import sidenav.SideNavigationItem
import toothpick.Toothpick
import toothpick.ktp.delegate.inject

/**
 * The TV home screen: the side navigation lists the root entries of the navigation, and the
 * content area shows the screen of the selected entry, in a navigation stack of its own
 * (TargetNavigationFragment). Each entry keeps its stack, so coming back to an entry restores it
 * rather than loading it again. The entries' stacks report up whether their screen lets the side
 * navigation show (VisibilityListener): a screen that hides it keeps it hidden until it is popped.
 */
class HomeFragment : Fragment(), VisibilityListener {

    private val androidDestinationFactory by inject<AndroidDestinationFactory>()

    val viewModel: HomeViewModel by viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    var holder: Holder? = null
        private set

    /** The screen shown for each entry already opened in the current navigation context. */
    val fragmentByNavigationEntry: MutableMap<NavigationEntry, Fragment> = mutableMapOf()

    private var navigationContext: NavigationContext? = null

    /** Whether the selected entry's stack lets the side navigation show, as it last reported. */
    private var navigationVisible = true

    /** The request this screen was opened with, until the first navigation has been shown. */
    private var pendingRequest: NavigationRequest? = null

    private val eventObserver = HomeFragmentCallback(this, 0).let { callback -> Observer<Any?> { callback(it) } }
    private val stateObserver = HomeFragmentCallback(this, 1).let { callback -> Observer<Any?> { callback(it) } }

    /**
     * Back on another entry's screen selects the default entry again (that screen's own stack pops first); on the
     * default entry's screen it is disabled, so back leaves the app.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            viewModel.currentContent()?.let { handleEvent(Event(HomeViewModel.Action.ChangeTab(it.defaultIndex))) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Toothpick.inject(this, ScopeFactory.getScope(this))
        // A view model that survived a configuration change already holds its navigation.
        if (savedInstanceState == null) {
            pendingRequest = arguments?.getParcelable(ARG_NAVIGATION_REQUEST)
        }
        if (viewModel.state.value == null) {
            viewModel.refresh(pendingRequest)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val holder = Holder(
            view = view,
            sideNavigationView = view.findViewById(R.id.home_side_navigation),
            focusView = view.findViewById(R.id.home_content_container),
            alertView = view.findViewById(R.id.home_alert),
        )
        this.holder = holder
        val entrySelectionListener = EntrySelectionListener(this, holder)
        holder.sideNavigationView.setSideNavigationItemClickListener { index ->
            entrySelectionListener.onEntrySelected(index, animated = false)
        }
        // The side navigation opens while the focus is inside it and closes when it leaves.
        view.viewTreeObserver.addOnGlobalFocusChangeListener { _, newFocus ->
            val insideNavigation = newFocus != null && holder.sideNavigationView.isAncestorOf(newFocus)
            updateState(holder, if (insideNavigation) State.OPEN else State.CLOSED, animate = true)
        }
        viewModel.state.observe(viewLifecycleOwner, stateObserver)
        viewModel.actions.observe(viewLifecycleOwner, eventObserver)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        holder = null
    }

    fun showContent(state: HomeViewModel.State) {
        val holder = holder ?: return
        when (state) {
            is HomeViewModel.State.Content -> {
                holder.alertView.visibility = View.GONE
                holder.sideNavigationView.visibility = if (navigationVisible) View.VISIBLE else View.GONE
                showNavigation(state.context, state.navigation)
                handleEvent(state.data)
                // A request that matches no entry opens above the home screen.
                pendingRequest?.let { request ->
                    pendingRequest = null
                    if (with(HomeViewModel) { state.navigation.indexOfRequest(request) } < 0) {
                        viewModel.handleRequest(request)
                    }
                }
            }
            is HomeViewModel.State.Error -> {
                holder.sideNavigationView.visibility = View.GONE
                holder.alertView.visibility = View.VISIBLE
                holder.alertView.text = listOfNotNull(state.alertModel.title, state.alertModel.message).joinToString("\n")
            }
        }
    }

    /**
     * Lists the entries in the side navigation. A new navigation context (another profile or
     * section) drops the screens opened for the previous one.
     */
    fun showNavigation(navigationContext: NavigationContext, entryList: List<NavigationEntry>) {
        val holder = holder ?: return
        if (navigationContext != this.navigationContext) {
            this.navigationContext = navigationContext
            if (fragmentByNavigationEntry.isNotEmpty()) {
                childFragmentManager.beginTransaction().apply {
                    fragmentByNavigationEntry.values.forEach { remove(it) }
                }.commitNow()
                fragmentByNavigationEntry.clear()
            }
        }
        SideNavigationView.distributeItems(
            holder.sideNavigationView,
            entryList.map { entry ->
                val image = entry.image?.let { SideNavigationImage(ImageLocator.keyToUri(it.id), it.caption) }
                SideNavigationItem(entry.label, null, image, false)
            }
        )
    }

    fun handleEvent(event: Event<HomeViewModel.Action>) {
        when (val action = event.consume() ?: return) {
            is HomeViewModel.Action.ChangeTab -> holder?.let { holder ->
                EntrySelectionListener(this, holder).onEntrySelected(action.index, animated = false)
            }
            is HomeViewModel.Action.ReplaceContent -> {
                val destination = androidDestinationFactory.resolveDestination(requireContext(), action.destination, true)
                if (destination is FragmentDestination) {
                    fragmentByNavigationEntry.remove(action.entry)?.let { previous ->
                        childFragmentManager.beginTransaction().remove(previous).commit()
                    }
                    // Each entry's screen is the root of its own navigation stack, which takes the
                    // screen's navigation requests (the NavigationGuard its callbacks look for).
                    val entryFragment = TargetNavigationFragment().apply { pendingFragment = destination.fragment }
                    fragmentByNavigationEntry[action.entry] = entryFragment
                    showEntryFragment(entryFragment)
                } else {
                    // Not a screen of its own (an activity, a dialog, a link): the owner opens it.
                    findOwner<Navigator>()?.navigate(NavigationRequest.DestinationRequest(action.destination))
                }
            }
            is HomeViewModel.Action.RestoreContent -> fragmentByNavigationEntry[action.entry]?.let { showEntryFragment(it) }
            is HomeViewModel.Action.OpenInNewScreen -> HomeFragmentCallback(this, 2).invoke(action.navigationRequest)
            is HomeViewModel.Action.OpenInPlace -> {
                // The selected entry's screen opens the request in its own stack when it can.
                val current = childFragmentManager.findFragmentByTag(TAG)
                if (current is Navigator) {
                    current.navigate(action.navigationRequest)
                } else {
                    HomeFragmentCallback(this, 2).invoke(action.navigationRequest)
                }
            }
        }
    }

    /** Shows or hides the side navigation; while the error shows, it stays hidden. */
    override fun onVisibilityChanged(visible: Boolean) {
        navigationVisible = visible
        val holder = holder ?: return
        if (holder.alertView.visibility != View.VISIBLE) {
            holder.sideNavigationView.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /** Highlights the entry at [index] in the side navigation. */
    fun selectEntry(index: Int) {
        holder?.sideNavigationView?.selectedIndex = index
    }

    fun updateState(holder: Holder, state: State, animate: Boolean) {
        if (holder.state == state) return
        holder.state = state
        holder.sideNavigationView.expanded = state == State.OPEN
        if (!animate) {
            // Settles the side navigation at once instead of leaving it mid-animation.
            holder.sideNavigationView.animate().cancel()
        }
    }

    /** Shows [fragment] in the content area and hides the screen of the previous entry. */
    private fun showEntryFragment(fragment: Fragment) {
        val defaultEntry = viewModel.currentContent()?.let { it.navigation.getOrNull(it.defaultIndex) }
        backPressedCallback.isEnabled = defaultEntry != null && fragmentByNavigationEntry[defaultEntry] !== fragment
        val current = childFragmentManager.findFragmentByTag(TAG)
        if (current === fragment && !fragment.isDetached) return
        childFragmentManager.beginTransaction().apply {
            if (current != null && current !== fragment) detach(current)
            if (fragment.isDetached) attach(fragment) else if (!fragment.isAdded) add(R.id.home_content_container, fragment, TAG)
            setPrimaryNavigationFragment(fragment)
        }.commit()
    }

    private fun View.isAncestorOf(view: View): Boolean {
        var parent = view.parent
        if (view === this) return true
        while (parent is View) {
            if (parent === this) return true
            parent = parent.parent
        }
        return false
    }

    class Holder(
        val view: View,
        val sideNavigationView: SideNavigationView,
        val focusView: View,
        val alertView: TextView,
    ) {
        var state: State = State.CLOSED
    }

    enum class State { OPEN, CLOSED }

    companion object {
        /** The tag of the selected entry's screen in the content area. */
        const val TAG: String = "HomeFragment.ENTRY"

        private const val ARG_NAVIGATION_REQUEST = "ARG_NAVIGATION_REQUEST"

        fun newInstance(navigationRequest: NavigationRequest?): HomeFragment = HomeFragment().apply {
            arguments = bundleOf(ARG_NAVIGATION_REQUEST to navigationRequest)
        }
    }
}
