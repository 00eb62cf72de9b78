package app.badge

import android.graphics.drawable.Drawable
import android.view.View
import com.obnomex.tornado.molecule.BadgeView

/**
 * Shows [drawable] in the badge (tinted by the badge) with its description; no drawable hides the
 * badge.
 */
fun BadgeView.showIcon(drawable: Drawable?, contentDescription: String?) {
    icon = drawable
    this.contentDescription = contentDescription
    visibility = if (drawable != null) View.VISIBLE else View.GONE
}
