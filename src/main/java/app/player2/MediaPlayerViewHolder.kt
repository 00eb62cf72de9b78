/*
 * Looks up the player's child views once, at construction, from the given root layout by resource
 * id, and exposes them as read-only properties; each id is expected to be present in that layout.
 * clickableViews groups four of those views so callers can handle them together, and setSideAnchor
 * changes the side container's layout rules at runtime.
 */
package app.player2

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.compose.ui.platform.ComposeView
import android.view.View
import app.player.events2.ViewHolder

class MediaPlayerViewHolder(
    mediaPlayerRootView: RelativeLayout,
) : ViewHolder {
    val rootView: RelativeLayout = mediaPlayerRootView

    val logoView: ImageView =
        rootView.findViewById(R.id.bedrock_player_logo)

    val hostLayout: RelativeLayout =
        rootView.findViewById(R.id.bedrock_player_logo_layout)

    val bottomContainer: FrameLayout =
        rootView.findViewById(R.id.bedrock_player_bottom_controller_container)

    /**
     * Annotated so Java code reads it as a public field instead of through a getter; it is the
     * view that setSideAnchor edits.
     */
    @JvmField val sideContainer: FrameLayout =
        rootView.findViewById(R.id.bedrock_player_side_container)

    val centerContainer: FrameLayout =
        rootView.findViewById(R.id.bedrock_player_center_controller_container)

    val controlsContainer: FrameLayout =
        rootView.findViewById(R.id.bedrock_player_controller_container)

    val thumbnailView: ImageView =
        rootView.findViewById(R.id.bedrock_player_thumbnail)

    val loadingIndicator: ProgressBar =
        rootView.findViewById(R.id.bedrock_player_loading_indicator)

    val overlayContainer: FrameLayout =
        rootView.findViewById(R.id.bedrock_player_overlay_container)

    val composeView: ComposeView =
        rootView.findViewById(R.id.bedrock_player_middle_button)

    val topContainer: FrameLayout =
        rootView.findViewById(R.id.bedrock_player_top_controller_container)

    /**
     * Built from the properties above, which Kotlin initializes first because they are declared
     * earlier; moving this list above them would fill it with nulls.
     */
    val clickableViews: List<View> = listOf(
        thumbnailView,
        bottomContainer,
        centerContainer,
        composeView
    )


    // place le conteneur latéral avant le conteneur d'overlay, ou retire la règle
    fun setSideAnchor(top: Boolean) {
        // The cast requires sideContainer's parent to be a RelativeLayout, since the params type
        // follows the parent; any other type throws ClassCastException.
        val params = sideContainer.layoutParams as RelativeLayout.LayoutParams

        val anchorId =
            if (top) R.id.bedrock_player_overlay_container
            else 0

        // Both START_OF and LEFT_OF get the same anchor, which covers relative and absolute
        // direction rules; when top is false, both get 0.
        params.addRule(RelativeLayout.START_OF, anchorId)
        params.addRule(RelativeLayout.LEFT_OF, anchorId)

        sideContainer.layoutParams = params
    }
}
