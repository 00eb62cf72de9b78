/*
 * Turns one combination of seven playback values into a single UI state object and emits it to the
 * collector. When an error is present, it builds an alert dialog from PlaybackIssueMapper, posts
 * it to the view model's mutableState and emits ErrorState. Otherwise it derives text, image and
 * chapters from the current content and picks a state object from the PlaybackManager state. The
 * casts read the array by position, so the combining code must supply values in slots 0 to 6 in
 * this order.
 */
package player.functions

import android.content.Context
import app.mapper.toChapterItems
import app.playback.error.PlaybackError
import app.playback.error.PlaybackIssueMapper
import app.playback.model.LayoutPlaybackContent
import app.playback.model.toApiModels
import app.playback2.Buffering
import app.playback.ui.ErrorState
import app.playback.ui.Idle
import app.playback2.Paused
import app.playback2.PlaybackData
import app.playback2.Playing
import app.playback.ui.Stopped
import com.obnomex.component.layout.domain.core.model.Action
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.domain.AlertViewDialogDestination
import com.obnomex.feature.player.domain.mediaplayer.PlaybackManager
import com.obnomex.feature.player.presentation.playbackcontrol.viewmodel.PlaybackViewModel
import kotlinx.coroutines.flow.FlowCollector

// Maps the combined playback values to a UI state; a playback error opens an alert dialog instead.
internal suspend fun playbackAlert(
    collector: FlowCollector<Any?>,
    it: Array<Any?>,
    viewModel: PlaybackViewModel,
    context: Context,
) {
    // Each slot is cast by position, so a value in the wrong slot or of the wrong type throws
    // ClassCastException; only content and error may be null.
    val state = it[0] as PlaybackManager.PlaybackState
    val playbackData = it[1] as Long
    val duration = it[2] as Long
    val content = it[3] as LayoutPlaybackContent?
    val playbackSpeed = it[4] as Float
    val sleepModeData = it[5] as Long
    val error = it[6] as PlaybackError?
    val uiState: Any = if (error != null) {
        // The retry action exists only when content is present; with null content the dialog is
        // posted with action null.
        val action = content?.run {
            val actionLabel = context.getString(R.string.fast_tagging_error_retry)
            // Retry points at the layout with id main, for the same entity type and id as the
            // current content.
            val layoutTarget = Target.Layout(
                id = "main",
                entityType = entityType,
                entityId = entityId
            )
            Action(
                label = actionLabel,
                iconStringKey = null,
                target = layoutTarget,
                contentAccessibility = null
            )
        }
        // The dialog is posted as a side effect, with the secondary message as its title and the
        // main message as its description, and ErrorState is still emitted afterwards.
        viewModel.mutableState.post(
            AlertViewDialogDestination(
                title = PlaybackIssueMapper.toSecondaryMessage(error, context),
                description = PlaybackIssueMapper.toMessage(error, context),
                errorCode = error.code,
                icon = PlaybackIssueMapper.toIcon(error),
                action = action
            )
        )
        ErrorState
    } else {
        // With no content, every text field falls back to an empty string, image is null, chapters
        // is empty and isRadio is false.
        val formattedTitle = content?.let { viewModel.formatText(it, it.title) } ?: ""
        val title = content?.title ?: ""
        val subtitle = content?.subtitle ?: ""
        val formattedDescription = content?.let { viewModel.formatText(it, it.description) } ?: ""
        val image = content?.image
        val chapters = content?.chapters ?: emptyList()
        val isRadio = content?.entityType == "radio"

        // Only the Playing, Paused and Stopped branches call this, so Idle and Buffering skip
        // building control actions, speeds and chapter items.
        fun buildPlaybackData(): PlaybackData {
            val actions = toApiModels(viewModel.controlActions(isRadio))
            val playbackSpeeds = viewModel.playbackSpeeds
            val chapterItems = toChapterItems(chapters)
            return PlaybackData(
                title,
                formattedTitle,
                subtitle,
                formattedDescription,
                image,
                playbackData,
                duration,
                playbackSpeed,
                playbackSpeeds,
                sleepModeData,
                actions,
                chapterItems,
                isRadio
            )
        }

        // Each of the three data-carrying states gets a freshly built PlaybackData, while Idle and
        // Buffering are used as they are, without data.
        when (state) {
            PlaybackManager.PlaybackState.IDLE -> Idle
            PlaybackManager.PlaybackState.BUFFERING -> Buffering
            PlaybackManager.PlaybackState.PLAYING -> Playing(buildPlaybackData())
            PlaybackManager.PlaybackState.PAUSED -> Paused(buildPlaybackData())
            PlaybackManager.PlaybackState.STOPPED -> Stopped(buildPlaybackData())
        }
    }
    collector.emit(uiState)
}
