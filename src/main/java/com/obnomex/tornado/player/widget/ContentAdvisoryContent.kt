package com.obnomex.tornado.player.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.StateFlow

/**
 * ContentAdvisoryView's content: the advisory molecule with the view's current title, description
 * and icons, in the theme's content-advisory style (the view's own visibility shows and hides it).
 */
@Composable
fun ContentAdvisory(state: StateFlow<ContentAdvisoryView.ContentAdvisoryState>) {
    val current by state.collectAsState()
    compose.contentadvisory.ContentAdvisory(
        modifier = Modifier,
        title = current.title,
        description = current.description,
        icons = current.icons.map { it.drawable to it.contentDescription },
    )
}
