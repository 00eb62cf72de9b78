package app.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.faq.tv.FaqSectionContent
import app.functional.AppTheme
import com.obnomex.feature.feedback.presentation.tv.TvFeedbackViewModel

@Composable
fun FeedbackTvScreen (
    viewModel: TvFeedbackViewModel,
    modifier: Modifier = Modifier,
) {
    // Collecting the flow as state recomposes the screen on each new uiState.
    val state by viewModel.uiState.collectAsState()

    AppTheme {
        // Cards are always shown on this screen.
        FaqSectionContent(
            uiState = state,
            showCards = true
        )
    }
}
