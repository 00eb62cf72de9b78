package com.obnomex.feature.catalog.presentation.tv

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import app.common.ThemeUtils
import app.layout.legacy.FlagProvider
import app.navigation3.NavigationGuard
import app.tv.entity.FragmentAccessor
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import com.obnomex.component.navigation.domain.LayoutData
import fragment.keys.KeyEventFragment
import scope.ScopeFactory
import tvlayout.OnListChildSelectedListener
import app.layout.legacy.VisibilityListener

/**
 * The view-based layout screen (ZalraTiaFragmentFactory makes it while compose layouts are off):
 * it hosts a ZalraTiaDelegate, which builds the grid, loads the section's layout through the
 * legacy view model and renders its states. The host fragments above it hide their navigation
 * menu (VisibilityListener: on the home, the entry stack's TargetNavigationFragment, which passes
 * it on to HomeFragment), take its navigation requests (NavigationGuard) and hear its row
 * selection (OnListChildSelectedListener) when they implement those.
 */
class LegacyZalraTiaFragment : KeyEventFragment(), FlagProvider {

    private val viewModel: LegacyZalraTiaViewModel by viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    private var delegate: ZalraTiaDelegate? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The delegate registers its lifecycle observer and saved-state providers, so it is made
        // before the fragment's own onCreate dispatches ON_CREATE to them.
        val arguments = requireArguments()
        delegate = ZalraTiaDelegate(
            scope = ScopeFactory.getScope(this),
            request = ZalraTiaDelegate.Request.Data(
                arguments.getString(ARG_SECTION_CODE)!!,
                arguments.getParcelable(ARG_LAYOUT_DATA)!!,
            ),
            config = ZalraTiaDelegate.Config(
                showTopBar = arguments.getBoolean(ARG_SHOW_TOOLBAR),
                showNavigationMenu = true,
                autoRefresh = false,
                nextFocusUpId = arguments.getInt(ARG_NEXT_FOCUS_UP_ID, View.NO_ID),
                shouldRequestFocus = arguments.getBoolean(ARG_SHOULD_REQUEST_FOCUS),
            ),
            viewModel = viewModel,
            savedStateRegistryOwner = this,
            requireContext = FragmentAccessor(this, 0) as () -> Context,
            viewLifecycleOwnerProvider = FragmentAccessor(this, 1) as () -> LifecycleOwner,
            onBackPressed = FragmentAccessor(this, 2) as () -> Unit,
            navigationVisibilityHandler = ThemeUtils.findParent(this, VisibilityListener::class.java),
            navigationRequestInterceptor = ThemeUtils.findParent(this, NavigationGuard::class.java),
            onListChildSelectedListener = ThemeUtils.findParent(this, OnListChildSelectedListener::class.java),
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        delegate!!.createView(container!!)

    override fun isEnabled(): Boolean = delegate?.isEnabled() == true

    companion object {
        const val ARG_SECTION_CODE = "SECTION_CODE"
        const val ARG_LAYOUT_DATA = "LAYOUT_DATA"
        const val ARG_SHOW_TOOLBAR = "SHOW_TOOLBAR"
        const val ARG_SHOULD_REQUEST_FOCUS = "SHOULD_REQUEST_FOCUS_ARG"
        const val ARG_NEXT_FOCUS_UP_ID = "NEXT_FOCUS_UP_ID"

        fun newInstance(
            sectionCode: String,
            layoutData: LayoutData?,
            showToolbar: Boolean,
            shouldRequestFocus: Boolean,
            nextFocusUpId: Int,
        ): LegacyZalraTiaFragment = LegacyZalraTiaFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_SECTION_CODE, sectionCode)
                putParcelable(ARG_LAYOUT_DATA, layoutData)
                putBoolean(ARG_SHOW_TOOLBAR, showToolbar)
                putBoolean(ARG_SHOULD_REQUEST_FOCUS, shouldRequestFocus)
                putInt(ARG_NEXT_FOCUS_UP_ID, nextFocusUpId)
            }
        }
    }
}
