package com.obnomex.feature.faq.presentation.tv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.faq.tv.FaqSectionContent
import app.theme.TornadoTheme

/**
 * The FAQ screen: the view model's links in the FAQ section, inside the app theme. Kotlin form of
 * the compiled app/faq/tv/TvFaqContent.java (which stays listed); as there, [modifier] is not used.
 */
@Composable
fun TvFaqScreen(viewModel: TvFaqViewModel, modifier: Modifier = Modifier) {
    val state = viewModel.uiState.collectAsState()
    TornadoTheme { FaqSectionContent(state) }
}
