package app.livelock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.common.ThemeUtils
import app.navigation3.Navigator
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.shared.common.feature.catalog.LiveLockViewModel
import com.obnomex.shared.common.feature.catalog.LiveLockViewModel.LiveLockState
import scope.ScopeFactory
import java.util.Optional

/**
 * The live lock screen (a LiveLockDestination's): a live that has not started yet. It shows when
 * the next broadcast starts, or that none is scheduled; when the broadcast starts (the view model's
 * Loading), it asks the host's navigator for the live itself. The tree holds no body of it: it is
 * written from LiveLockViewModel, its states and the destination it opens for.
 */
class LiveLockFragment : Fragment() {

    val viewModel: LiveLockViewModel by viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    val target: Target.Lock.LiveLock
        get() = requireArguments().getParcelable(ARG_TARGET)!!

    /** The message view of the current view lifecycle; null between onDestroyView and the next view. */
    var messageView: TextView? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.nextDiffusionRelay.accept(Optional.ofNullable(target.attributes?.nextDiffusion))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_live_lock, container, false)
        messageView = view.findViewById(R.id.live_lock_message)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LiveLockState.Scheduled -> messageView?.text = getString(R.string.live_lock_scheduled, state.formattedNextDiffusion)
                LiveLockState.Unscheduled -> messageView?.text = getString(R.string.live_lock_unscheduled)
                // The broadcast has started: the live itself is requested in place of this screen.
                LiveLockState.Loading -> ThemeUtils.findParentCallback(this, Navigator::class.java)
                    ?.navigate(NavigationRequest.TargetRequest(target.originalTarget))
            }
        }
    }

    override fun onDestroyView() {
        messageView = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_TARGET = "ARG_TARGET"

        fun newInstance(target: Target.Lock.LiveLock) = LiveLockFragment().apply {
            arguments = bundleOf(ARG_TARGET to target)
        }
    }
}
