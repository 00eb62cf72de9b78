package squarecard

import android.graphics.drawable.Drawable
import androidx.compose.foundation.interaction.MutableInteractionSource
import app.callaction.DownloadStateHolder
import app.tornado2.ActionItem
import app.tornado2.TornadoIncentive
import cardappearance.CardAppearance
import com.obnomex.component.layout.domain.core.model.Image

/**
 * What a square (MimeRel) card shows, in the order the TV MimeRel template passes it: the fields
 * mimerel.MimeRelState holds at the same positions (action, image, incentives, details, download
 * helper, highlight, extra title, description, progress as a fraction, the bound secondary
 * actions), then the card's appearance, its service icon and the interaction source the card's
 * focus is read from.
 */
data class SquareCardData(
    val action: ActionItem?,
    val image: Image?,
    val incentives: List<TornadoIncentive>?,
    val details: String?,
    val downloadHelper: DownloadStateHolder?,
    val highlight: String?,
    val extraTitle: String?,
    val description: String?,
    val progress: Float?,
    val stronglyBoundSecondaryActions: List<ActionItem>?,
    val weaklyBoundSecondaryActions: List<ActionItem>?,
    val appearance: CardAppearance,
    val serviceIconDrawable: Drawable?,
    val interactionSource: MutableInteractionSource,
    val secondaryAction: ActionItem?,
    val onClick: () -> Unit,
)
