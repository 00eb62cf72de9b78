package app.player5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import alsalor.BlockProvider
import app.layout.CallbackInvoker
import app.resources.icons.UpsellSetUp
import app.theme.TornadoTheme
import bundle.Bundles
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.feature.alsalor.presentation.tv.screen.TvAlsalorViewModel
import kotlinx.coroutines.launch
import scope.ScopeFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The upsell (Alsalor) screen that a subscription lock to an upsell opens (UpsellDestination), over
 * the player or a page: the upsell's texts, the steps to subscribe from a computer, the QR code
 * when the upsell has a link, and a footer button that leads to the login (signed out) or, after
 * the access check, to the offers (CollectAlsalorStateJob). Build it with [newInstance].
 */
class AlsalorFragment : Fragment() {

    val viewModel: TvAlsalorViewModel by viewModels(
        factoryProducer = ScopeFactory.viewModelFactoryProducer(this)
    )

    /** The locked target, which the login leads back to. */
    val target: Target
        get() = Bundles.getParcelableCompat(requireArguments(), ARG_ORIGINAL_TARGET, Target::class.java)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val upsell = Bundles.getParcelableCompat(requireArguments(), ARG_UPSELL, Target.App.Upsell::class.java)!!
            viewModel.onEvent(UpsellSetUp(upsell.details))
            viewModel.onEvent(BlockProvider)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent { TornadoTheme { Panel() } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                CollectAlsalorStateJob(this@AlsalorFragment).run()
            }
        }
    }

    /** The panel, its arguments in the order of the compiled renderer (PlayerScreenRenderer). */
    @androidx.compose.runtime.Composable
    private fun Panel() {
        val state by viewModel.uiState.collectAsState()
        val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        val overlay = state.modalScreenState is PlayerOverlayState
        AlsalorPanel(
            state.modalScreenState,
            state.playThisContentTitle,
            state.redirectionLinkText,
            state.suitablePackageText,
            state.completeSubscriptionText,
            state.instructionMenuPanTitle,
            state.menuItemButtonTitle,
            { CallbackInvoker(dispatcher, 3).invoke() },
            state.footerButtonTitle,
            { PlayerScreenActions(this, 0).invoke() },
            Modifier.fillMaxSize(),
            state.alsalorQrCodeUrl,
            { PlayerScreenActions(this, 1).invoke() },
            if (overlay) state.fromWebMenuButtonTitle else null,
            if (overlay) state.fromMobileMenuButtonTitle else null,
            { PlayerScreenActions(this, 2).invoke() },
        )
    }

    companion object {
        @JvmField
        val instance: Companion = this

        private const val ARG_UPSELL = "ARG_UPSELL"
        private const val ARG_ORIGINAL_TARGET = "ARG_ORIGINAL_TARGET"

        fun newInstance(upsell: Target.App.Upsell, originalTarget: Target): AlsalorFragment =
            AlsalorFragment().apply {
                arguments = bundleOf(ARG_UPSELL to upsell, ARG_ORIGINAL_TARGET to originalTarget)
            }
    }
}

// Producers backing the fragment's view model delegate.
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the fragment given at construction.
     */
    override operator fun invoke(): Fragment = fragment
}

/**
 * Calls the producer on each invoke and caches nothing, so it yields whatever owner the producer
 * returns at that moment.
 */
class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}

class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    /**
     * Reading owner.value forces the lazy owner, so the owner is only resolved when the store is
     * first asked for.
     */
    override operator fun invoke(): ViewModelStore = owner.value.viewModelStore
}

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    // Explicit extras first, then the owner's defaults, else empty extras.
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
