package mimerel

import android.graphics.drawable.Drawable
import com.obnomex.component.layout.domain.core.model.Image
import app.callaction.DownloadStateHolder
import app.callaction.ScrollHolder
import app.tornado2.ActionItem
import app.tornado2.TornadoIncentive

/**
 * Every field has a default, so MimeRelState() needs no arguments. bookmarkStates gets a
 * new ScrollHolder per construction, though copy() keeps the same one. onSecondaryActionClick
 * alone is nullable.
 */
internal data class MimeRelState(
    val action: ActionItem? = null,
    val image: Image? = null,
    val incentive: List<TornadoIncentive>? = null,
    val details: String? = null,
    val downloadHelper: DownloadStateHolder? = null,
    val highlight: String? = null,
    val extraTitle: String? = null,
    val description: String? = null,
    val progress: Float? = null,
    val stronglyBoundSecondaryActions: List<ActionItem>? = null,
    val weaklyBoundSecondaryActions: List<ActionItem>? = null,
    val bookmarkStates: ScrollHolder = ScrollHolder(),
    val serviceIconDrawable: Drawable? = null,
    val onClick: () -> Unit = {},
    val isPlaying: Boolean = false,
    val onSecondaryActionClick: ((ActionItem) -> Unit)? = {},
    val onMoreActionClick: () -> Unit = {},
)
