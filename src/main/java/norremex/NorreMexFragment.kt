package norremex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.obnomex.feature.norremex.presentation.NorreMexViewModel
import com.obnomex.feature.norremex.presentation.updateCoroutine
import com.obnomex.tornado.tv.molecule.ExtendedSwitch
import kotlinx.coroutines.launch
import scope.ScopeFactory

/**
 * The parental filter screen, host of [NorreMexViewModel]: one switch that turns the signed-in
 * user's parental filter on or off, behind a loading and an error state. The tree holds no body of
 * it: it is written from its collectors (NorreMexStateCollector renders the states into [views],
 * NorreMexEventCollector shows the failed updates) and its switch listener (a toggle by the user launches an
 * update carrying the new checked value).
 */
class NorreMexFragment : Fragment() {

    val viewModelFlow: Lazy<NorreMexViewModel> = viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    val viewModel: NorreMexViewModel
        get() = viewModelFlow.value

    /**
     * The views of the current view lifecycle; null between onDestroyView and the next view.
     */
    var views: Views? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_norremex, container, false)
        val extendedSwitch = view.findViewById<ExtendedSwitch>(R.id.norremex_switch)
        val resourceManager = viewModel.norreMexResourceManager
        extendedSwitch.title = resourceManager.title
        extendedSwitch.description = resourceManager.description
        extendedSwitch.onSwitchClickListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            // The switch set from the state (NorreMexHandler) is no change of the user's: only a
            // value that differs from the state is sent.
            if (isChecked != viewModel.state.value.isChecked) updateCoroutine(viewModel, isChecked)
        }
        views = Views(
            switcher = view.findViewById(R.id.norremex_switcher),
            errorView = view.findViewById(R.id.norremex_error),
            extendedSwitch = extendedSwitch,
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The states are rendered and the events handled while the view is started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectNorreMexState() }
                launch { collectNorreMexEvents() }
            }
        }
    }

    override fun onDestroyView() {
        views = null
        super.onDestroyView()
    }

    class Views(
        val switcher: ViewAnimator,
        val errorView: TextView,
        val extendedSwitch: ExtendedSwitch,
    )
}
