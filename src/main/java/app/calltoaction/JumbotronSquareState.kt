/*
 * Bundles the content and the click callbacks for a square jumbotron: captions, text, image and
 * logo URIs, progress, incentives, metadata, a service icon, actions, and download and bookmark
 * holders. Each property has a default, so a caller sets only what it needs.
 */
package app.calltoaction

import android.graphics.drawable.Drawable
import android.net.Uri
import app.callaction.DownloadStateHolder
import app.callaction.ScrollHolder
import app.tornado2.ActionItem
import app.tornado2.TornadoAdditionalMetadata
import app.tornado2.TornadoIncentive
import com.obnomex.component.layout.domain.core.model.ProgressBar

/**
 * Text, media and action fields default to null, and callbacks default to no-op lambdas, so a
 * handler can be invoked without a null check. Each instance gets its own new ScrollHolder unless
 * one is passed in. Data-class equality compares the lambdas by reference, so two states with the
 * same content but different lambda instances are not equal.
 */
data class JumbotronSquareState constructor(
    val title: String? = null,
    val extraTitle: String? = null,
    val author: String? = null,
    val extraDetails: String? = null,
    val description: String? = null,
    val imageCaption: String? = null,
    val imageUri: Uri? = null,
    val logoCaption: String? = null,
    val logoUri: Uri? = null,
    val progressBar: ProgressBar? = null,
    val incentives: List<TornadoIncentive>? = null,
    val additionalMetadata: List<TornadoAdditionalMetadata>? = null,
    val serviceIconDrawable: Drawable? = null,
    val serviceIconContentDescription: String? = null,
    val action: ActionItem? = null,
    val stronglyBoundSecondaryActions: List<ActionItem>? = null,
    val weaklyBoundSecondaryActions: List<ActionItem>? = null,
    val downloadHelper: DownloadStateHolder? = null,
    val bookmarkStates: ScrollHolder = ScrollHolder(),
    val onPrimaryActionClick: () -> Unit = {},
    val onSecondaryActionClick: (Int) -> Unit = {},
    val onMoreActionClick: () -> Unit = {},
    val onOverlayClick: () -> Unit = {},
)
