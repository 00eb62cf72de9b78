/*
 * Hosts a Compose content-advisory UI inside a classic Android view. The title, description and
 * icons properties each replace the whole immutable ContentAdvisoryState held in a
 * MutableStateFlow. Content renders ContentAdvisory inside the app theme and hands it the
 * read-only flow, so the composable sees each new state.
 */
package com.obnomex.tornado.player.widget

import advisory.AdvisoryIcon
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.theme.TornadoTheme as AppTheme

class ContentAdvisoryView : AbstractComposeView {

    private val stateFlow = MutableStateFlow(ContentAdvisoryState())
    /**
     * Read-only view of stateFlow; the getters read from it, and Content passes it on so the
     * composable cannot write state back.
     */
    private val scope = stateFlow.asStateFlow()

    var title: String?
        get() = scope.value.title
        set(value) {
            // Copying the current value keeps the other fields, so setting title does not clear
            // description or icons; the same holds for the two setters below.
            stateFlow.value = scope.value.copy(title = value)
        }

    var description: String?
        get() = scope.value.description
        set(value) {
            stateFlow.value = scope.value.copy(description = value)
        }

    var icons: List<AdvisoryIcon>
        get() = scope.value.icons
        set(value) {
            stateFlow.value = scope.value.copy(icons = value)
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @Composable
    override fun Content() {
        AppTheme {
            ContentAdvisory(state = scope)
        }
    }

    data class ContentAdvisoryState(
        val title: String? = null,
        val description: String? = null,
        val icons: List<AdvisoryIcon> = emptyList(),
        val isVisible: Boolean = false
    )

}
