/*
 * Builds the wall in a ComposeView whose composition reads the activity-scoped view model's state
 * and the strings taken from the scope's resource provider. Each of the three callbacks sends one
 * fixed choice to onChoice, and only showLoginSection is read from the state.
 */
package com.obnomex.feature.syravo.presentation.tv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.compose.calltoaction.ComponentStyleFactory
import app.syravo.SyravoContent
import app.theme.TornadoTheme
import com.obnomex.feature.syravo.presentation.DefaultSyravoResourceProvider
import com.obnomex.feature.syravo.presentation.EditChoice
import com.obnomex.feature.syravo.presentation.LoginChoice
import com.obnomex.feature.syravo.presentation.PayChoice
import com.obnomex.feature.syravo.presentation.SyravoViewModel
import scope.ScopeFactory
import syravo.SyravoResourceProvider
import syravo.style.SyravoInfoStyle

/**
 * SyravoActivity's content: the wall drawn from the view model's state. The view model is the activity's (its
 * store and extras: FragmentViewModelStoreProvider, FragmentCreationExtrasProvider); each button passes its choice
 * on (SyravoActionHandler: 0 edit, 1 pay, otherwise login).
 */
class SyravoContentFragment : Fragment() {

    /**
     * Only the factory comes from this fragment's scope; the instance lives in the activity's
     * store, so everything using that store shares it.
     */
    val viewModelLazy: Lazy<SyravoViewModel> = activityViewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast fails with ClassCastException if the scope binds any other
        // SyravoResourceProvider implementation.
        val strings = (ScopeFactory.getScope(this).getInstance(SyravoResourceProvider::class.java) as DefaultSyravoResourceProvider).strings
        val viewModel = viewModelLazy.value
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
            // follows the fragment's view rather than window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TornadoTheme {
                    // collectAsState recomposes this content on each new state the StateFlow
                    // emits.
                    val state by viewModel.state.collectAsState()
                    SyravoContent(
                        ComponentStyleFactory(6).handle(currentComposer) as SyravoInfoStyle,
                        { viewModel.onChoice(EditChoice) },
                        { viewModel.onChoice(PayChoice) },
                        { viewModel.onChoice(LoginChoice) },
                        strings,
                        state.showLoginSection,
                    )
                }
            }
        }
    }
}
