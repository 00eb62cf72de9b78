package app.playback.error

import android.content.Context
import callbacks.PlayerError
import com.obnomex.component.layout.domain.core.model.Icon

/**
 * The PlaybackError mappings of PlaybackIssueMapper.kt, for callers that call them on the mapper.
 */
object PlaybackIssueMapper {
    @JvmStatic
    fun toDisplayModel(error: PlaybackError): PlayerError = error.toDisplayModel()

    @JvmStatic
    fun toMessage(error: PlaybackError, context: Context): String = error.toMessage(context)

    @JvmStatic
    fun toSecondaryMessage(error: PlaybackError, context: Context): String = error.toSecondaryMessage(context)

    @JvmStatic
    fun toIcon(error: PlaybackError): Icon? = error.toIcon()
}
