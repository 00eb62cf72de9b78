/*
 * Draws the feedback screen by collecting the view model's UI state and passing it to the FAQ
 * links layout, wrapped in the app theme.
 */
package app.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.faq.tv.LinksSectionContent
import app.theme.TornadoTheme as AppTheme
import com.obnomex.feature.feedback.presentation.tv.TvFeedbackViewModel

@Composable
fun FeedbackTvScreen (
    viewModel: TvFeedbackViewModel,
    modifier: Modifier = Modifier,
) {
    // collectAsState makes this screen recompose whenever uiState emits a new value.
    val state = viewModel.uiState.collectAsState()

    AppTheme {
        // The feedback links in the FAQ section's layout.
        LinksSectionContent(state)
    }
}
