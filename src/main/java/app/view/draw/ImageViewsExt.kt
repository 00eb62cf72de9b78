package app.view.draw

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

/**
 * Shows the drawable with its description, or hides the view (GONE) when there is none.
 */
fun ImageView.setDrawableOrHide(drawable: Drawable?, contentDescription: String?) {
    setImageDrawable(drawable)
    this.contentDescription = contentDescription
    visibility = if (drawable != null) View.VISIBLE else View.GONE
}
