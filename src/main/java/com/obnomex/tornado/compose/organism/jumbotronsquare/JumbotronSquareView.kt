/*
 * Wraps the Compose JumbotronSquare component in a classic Android View, so layouts and imperative
 * code can drive it through plain properties and listener setters. Every property reads from and
 * writes to one immutable JumbotronSquareState held in a MutableStateFlow, and each setter copies
 * that state with one field changed. Content collects the flow inside TornadoTheme, so any setter
 * call after attachment recomposes the component with the new values. Setting
 * stronglyBoundSecondaryActions also derives a DownloadStateHolder from the download action in
 * that list.
 */
package com.obnomex.tornado.compose.organism.jumbotronsquare

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.AbstractComposeView
import com.obnomex.component.layout.domain.core.model.ProgressBar
import app.callaction.DownloadStateHolder
import app.callaction.DownloadedState
import app.callaction.Downloading as DownloadingState
import app.callaction.FailedState as ErrorState
import app.callaction.IdleState
import app.callaction.Paused as PausedState
import app.callaction.PreparingState
import jumbotron.JumbotronSquare
import app.calltoaction.JumbotronSquareState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.tornado2.ActionItem as ActionResult
import app.tornado2.DownloadState
import app.tornado2.Downloadable as DownloadableState
import app.tornado2.Downloaded
import app.tornado2.Preparing
import app.tornado2.TornadoAdditionalMetadata
import app.tornado2.TornadoIncentive
import app.theme.TornadoTheme

class JumbotronSquareView : AbstractComposeView {

    /**
     * Single source of truth for all displayed data; getters read state.value directly, so they
     * return the latest value set even before the view is composed.
     */
    private val state = MutableStateFlow(JumbotronSquareState())

    /**
     * Read-only view of state that Content collects; setters never write through it.
     */
    private val scope = state.asStateFlow()

    var action: ActionResult?
        get() = state.value.action
        set(value) {
            // update runs copy in a compare-and-set loop, so setter calls from different threads
            // cannot overwrite each other's fields; every setter below follows this pattern.
            state.update { it.copy(action = value) }
        }

    var additionalMetadata: List<TornadoAdditionalMetadata>?
        get() = state.value.additionalMetadata
        set(value) {
            state.update { it.copy(additionalMetadata = value) }
        }

    var author: String?
        get() = state.value.author
        set(value) {
            state.update { it.copy(author = value) }
        }

    var description: String?
        get() = state.value.description
        set(value) {
            state.update { it.copy(description = value) }
        }

    var extraDetails: String?
        get() = state.value.extraDetails
        set(value) {
            state.update { it.copy(extraDetails = value) }
        }

    var extraTitle: String?
        get() = state.value.extraTitle
        set(value) {
            state.update { it.copy(extraTitle = value) }
        }

    var imageCaption: String?
        get() = state.value.imageCaption
        set(value) {
            state.update { it.copy(imageCaption = value) }
        }

    var imageUri: Uri?
        get() = state.value.imageUri
        set(value) {
            state.update { it.copy(imageUri = value) }
        }

    var incentives: List<TornadoIncentive>?
        get() = state.value.incentives
        set(value) {
            state.update { it.copy(incentives = value) }
        }

    /**
     * Listeners live in the state rather than in fields, so replacing one recomposes the component
     * with the new lambda; they have no getters.
     */
    fun setOnMoreActionClickListener(l: () -> Unit) {
        state.update { it.copy(onMoreActionClick = l) }
    }

    fun setOnPrimaryClickListener(l: () -> Unit) {
        state.update { it.copy(onPrimaryActionClick = l) }
    }

    fun setOnSecondaryActionClickListener(l: (Int) -> Unit) {
        state.update { it.copy(onSecondaryActionClick = l) }
    }

    var logoCaption: String?
        get() = state.value.logoCaption
        set(value) {
            state.update { it.copy(logoCaption = value) }
        }

    var logoUri: Uri?
        get() = state.value.logoUri
        set(value) {
            state.update { it.copy(logoUri = value) }
        }

    var progressBar: ProgressBar?
        get() = state.value.progressBar
        set(value) {
            state.update { it.copy(progressBar = value) }
        }

    var serviceIcon: Drawable?
        get() = state.value.serviceIconDrawable
        set(value) {
            state.update { it.copy(serviceIconDrawable = value) }
        }

    var serviceIconContentDescription: String?
        get() = state.value.serviceIconContentDescription
        set(value) {
            state.update { it.copy(serviceIconContentDescription = value) }
        }

    var stronglyBoundSecondaryActions: List<ActionResult>?
        get() = state.value.stronglyBoundSecondaryActions
        set(value) {
            // The download action, when present, is expected at index 2.
            val downloadAction = value?.getOrNull(2)
            // Yields null when the list is null, has fewer than three items, the third item is not
            // a Download action, or its state is null; that null then clears any previous helper.
            val downloadStateHolder = downloadAction
                ?.let { it as? ActionResult.Download }
                ?.let { it.state }
                ?.let {
                    DownloadStateHolder().apply {
                        // Maps each download state onto the matching state type for the component,
                        // and the when is exhaustive over those cases. Progress is divided by 100
                        // to give a fraction, so Downloading with progress 45 becomes
                        // DownloadingState(0.45f).
                        state = when (it) {
                            DownloadableState -> IdleState
                            Preparing -> PreparingState
                            Downloaded -> DownloadedState
                            is DownloadState.Error -> ErrorState
                            is DownloadState.Downloading -> DownloadingState(it.progress.toFloat() / 100)
                            is DownloadState.Paused -> PausedState(it.progress.toFloat() / 100)
                        }
                    }
                }

            // Actions and the derived helper are written in one update, so the component never
            // sees a new action list alongside a stale download helper.
            state.update { it.copy(stronglyBoundSecondaryActions = value, downloadHelper = downloadStateHolder) }
        }

    var title: String?
        get() = state.value.title
        set(value) {
            state.update { it.copy(title = value) }
        }

    var weaklyBoundSecondaryActions: List<ActionResult>?
        get() = state.value.weaklyBoundSecondaryActions
        set(value) {
            state.update { it.copy(weaklyBoundSecondaryActions = value) }
        }

    // View setup

    companion object {
        /**
         * Passed as defStyleAttr by the shorter constructors, meaning no default style attribute
         * is applied.
         */
        private const val NO_FLAGS = 0
    }

    constructor(ctx: Context) : this(ctx, null, NO_FLAGS)
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, NO_FLAGS)
    /**
     * Every constructor ends here; turning off focus and click on the host leaves input handling
     * to the composed content.
     */
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
        isFocusable = false
        isClickable = false
    }

    @Composable
    override fun Content() {
        TornadoTheme {
            // collectAsState starts from the flow's current value, so the first frame already
            // shows properties set before the view was attached.
            val uiState by scope.collectAsState()
            JumbotronSquare(state = uiState)
        }
    }
}
