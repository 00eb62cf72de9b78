package com.obnomex.shared.tv.feature.grid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.component.navigation.domain.DebugMenuDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.shared.tv.feature.fields.presentation.viewmodel.SettingsViewModel
import com.obnomex.tornado.tv.molecule.CoverView
import kotlinx.coroutines.launch
import scope.ScopeFactory
import tv.settings.SettingsNavigationListener
import ui.card2.MosaicBinder
import ui.card2.MosaicPresenter

/**
 * The TV settings screen, host of [SettingsViewModel]: the account cover (the selected profile's, or
 * the signed-in user's, name and avatar), the settings section's primary entries as cards, and the
 * profiles button (the profiles gate entry). The tree holds no body of it: it is written from its
 * callers (SettingsStateCollector renders the states into [views], SettingsNavigationListener
 * opens the entries and requests).
 */
class SettingsFragment : Fragment() {

    /**
     * Binds the entries' cards (MosaicPresenter reads it as a MosaicNavigationEntryBinder).
     */
    private lateinit var templateBinder: MosaicBinder<NavigationEntry>

    val viewModel: SettingsViewModel by viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    /**
     * The views of the current view lifecycle; null between onDestroyView and the next view.
     */
    var views: Views? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        templateBinder = ScopeFactory.getScope(this).getInstance(MosaicNavigationEntryBinder::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        val cover = view.findViewById<CoverView>(R.id.settings_cover)
        // The cover has no action here: its button, left blank, would take the focus before the entries.
        cover.buttonView.visibility = View.GONE
        // A clicked card opens its entry (the listener's first kind).
        val adapter = ArrayObjectAdapter(MosaicPresenter(templateBinder, SettingsNavigationListener(this, 0)))
        view.findViewById<VerticalGridView>(R.id.settings_grid).adapter = ItemBridgeAdapter(adapter)
        views = Views(
            cover = cover,
            clickableView = cover,
            adapter = adapter,
            profileButton = view.findViewById(R.id.settings_profile_button),
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each state is rendered while the view is started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(SettingsStateCollector(this@SettingsFragment))
            }
        }
    }

    override fun onDestroyView() {
        views = null
        super.onDestroyView()
    }

    /**
     * Opens a settings entry through the host's navigator.
     */
    fun navigate(entry: NavigationEntry) {
        SettingsNavigationListener(this, 1).invoke(NavigationRequest.EntryRequest(entry))
    }

    fun onEntryClicked(entry: NavigationEntry) = navigate(entry)

    /**
     * The account cover's action, shown only while the debug menu is enabled: the debug menu.
     */
    fun onAccountClicked() {
        SettingsNavigationListener(this, 1).invoke(NavigationRequest.DestinationRequest(DebugMenuDestination))
    }

    class Views(
        val cover: CoverView,
        val clickableView: View,
        val adapter: ArrayObjectAdapter,
        val profileButton: Button,
    )
}
