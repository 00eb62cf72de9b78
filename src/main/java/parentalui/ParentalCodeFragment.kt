package parentalui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.theme.TornadoTheme
import com.obnomex.feature.parentalcontrol.presentation.ParentalControlContent
import com.obnomex.feature.parentalcontrol.presentation.ParentalControlViewModel
import com.obnomex.feature.parentalcontrol.presentation.R
import scope.ScopeFactory

/**
 * The parental control screen (the account's parental control entry), host of
 * [ParentalControlViewModel]: the header over the user's parental control state (loading, the
 * restriction's message card with its button, or the error). Written from its compiled content
 * (ComposeLambda kind 24, listed): a full-size column with the header's string, then the content at
 * weight 1 with the button's string; the button closes the screen.
 */
class ParentalCodeFragment : Fragment() {

    val viewModel: ParentalControlViewModel by viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { TornadoTheme { Screen() } }
        }

    @Composable
    private fun Screen() {
        val state by viewModel.uiState.collectAsState()
        Column(Modifier.fillMaxSize()) {
            ParentalHeader.header(stringResource(R.string.compose_lambda))
            ParentalControlContent(
                state,
                Modifier.weight(1f),
                getString(R.string.compose_lambda_description),
                ::close,
            )
        }
    }

    /** The button's action: back to the screen before. */
    fun close() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
