package com.obnomex.feature.epg.presentation.tv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ComposeView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.obnomex.component.flashmessage.FlashMessage
import com.obnomex.component.flashmessage.FlashMessageConsumer
import com.obnomex.component.layout.domain.cache.LayoutCacheHandle
import com.obnomex.feature.epg.R
import com.obnomex.feature.epg.presentation.EpgViewModel
import com.obnomex.component.navigation.presentation.NavigationRequest
import epg.tv.EpgFragmentLambda
import epg.tv.EpgNavigationLambda
import epg.tv.EpgScreen
import app.theme.TornadoTheme
import event.Event
import scope.ScopeFactory

/**
 * The EPG screen: the guide of the layout given by SECTION_CODE and LAYOUT_CACHE_HANDLE. The grid
 * fills the drawer layout's content; a programme opened from the grid shows in the end drawer
 * (fullscreenContainer), and back closes it before leaving the screen.
 */
class EpgFragment : Fragment() {

    val viewModel: EpgViewModel by viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    val sectionCode: String by lazy { EpgFragmentLambda(this, 4).invoke() as String }

    private val layoutCacheHandle: LayoutCacheHandle by lazy { EpgFragmentLambda(this, 5).invoke() as LayoutCacheHandle }

    @JvmField
    var views: Views? = null

    /** The channel the grid keeps selected; null until one is focused. */
    @JvmField
    val selectedIndexState: MutableState<Int?> = mutableStateOf(null)

    /** True while a programme is open in the drawer: the grid then shows no focus. */
    @JvmField
    val programOpenState: MutableState<Boolean> = mutableStateOf(false)

    /** Set when the programme screen gives a result back, cleared once the view has taken focus again. */
    @JvmField
    val resultReceived: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    var programFragment: Fragment? = null

    @JvmField
    var onBackPressedCallback: OnBackPressedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pager reads the guide's layout, so the layout is set before the first load.
        viewModel.setLayout(sectionCode, layoutCacheHandle)
        if (savedInstanceState == null) {
            viewModel.reload(fallbackOnCurrent = true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_epg, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views = Views(
            drawerLayout = view.findViewById(R.id.epg_drawer),
            contentView = view.findViewById(R.id.epg_content),
            viewAnimator = view.findViewById(R.id.epg_animator),
        )
        views?.let { holder -> (holder.contentView as ComposeView).setContent { TornadoTheme { EpgScreen(this, holder) } } }
        // Programmes open in the end drawer; other requests go to the host (EpgNavigationLambda 0).
        val onNavigation = EpgNavigationLambda(this, 0)
        viewModel.navigationEvents.observe(viewLifecycleOwner, Observer<Event<NavigationRequest>> { event ->
            event.getContentIfNotHandled()?.let(onNavigation)
        })
        val onMessage = EpgNavigationLambda(this, 2)
        viewModel.messageEvents.observe(viewLifecycleOwner, Observer<Event<FlashMessage>> { event ->
            event.getContentIfNotHandled()?.let(onMessage)
        })
        // Back closes an open programme first (the focus back on the grid), else leaves the screen.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val drawer = views?.drawerLayout
                if (drawer != null && drawer.isDrawerOpen(GRAVITY_END)) {
                    views?.contentView?.requestFocus(View.FOCUS_LEFT)
                    closeDrawer()
                    return
                }
                isEnabled = false
                activity?.onBackPressedDispatcher?.onBackPressed()
                isEnabled = true
            }
        }
        onBackPressedCallback = callback
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        views = null
    }

    /**
     * Closes the programme: its fragment leaves the drawer's container and the grid shows its
     * focus again.
     */
    fun closeDrawer() {
        views?.drawerLayout?.closeDrawer(GRAVITY_END)
        programFragment?.let { parentFragmentManager.beginTransaction().remove(it).commit() }
        programFragment = null
        programOpenState.value = false
    }

    class Views(
        @JvmField val drawerLayout: DrawerLayout?,
        @JvmField val contentView: View?,
        @JvmField val viewAnimator: ViewAnimator,
    )

    companion object {
        const val SECTION_CODE = "SECTION_CODE"
        const val LAYOUT_CACHE_HANDLE = "LAYOUT_CACHE_HANDLE"

        /** The programme drawer's gravity (Gravity.RIGHT, as the grid opens it). */
        private const val GRAVITY_END = 5

        fun newInstance(sectionCode: String, layoutCacheHandle: LayoutCacheHandle): EpgFragment =
            EpgFragment().apply {
                arguments = bundleOf(SECTION_CODE to sectionCode, LAYOUT_CACHE_HANDLE to layoutCacheHandle)
            }

        /** Shows the message through the app's flash message store. */
        @JvmStatic
        fun showFlashMessage(fragment: EpgFragment, flashMessage: FlashMessage) {
            ScopeFactory.getScope(fragment).getInstance(FlashMessageConsumer::class.java).consume(flashMessage)
        }
    }
}
