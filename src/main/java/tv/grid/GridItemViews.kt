package tv.grid

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnomex.tornado.widget.ForegroundImageView
import app.zoom.ZoomAnimator
import player.ui.FocusChangeListener
import ui.resources.color
import ui.theme.themeDrawable

 /**
  * Holds the views of a grid item, found by ID in one inflated item view, plus a ZoomAnimator
  * built on that view. The constructor is private, so instances come only from the View-taking
  * constructor. That constructor also gives the root a grey background tint and gives the image a
  * foreground drawable resolved from the theme. It installs a focus listener that receives this
  * holder, so focus changes can reach any of its views.
  */
 class GridItemViews private constructor(
    val root: View,
    val image: ForegroundImageView,
    val container: ConstraintLayout,
    val icon: ImageView,
    val title: TextView,
    val focusState: ZoomAnimator
) {
    constructor(view: View) : this(
        root = view,
        image = view.findViewById(R.id.gridTemplateImage),
        container = view.findViewById(R.id.gridTemplateImageContainer),
        icon = view.findViewById(R.id.gridTemplateIcon),
        title = view.findViewById(R.id.gridTemplateText),
        focusState = ZoomAnimator(view)
    ) {
        view.backgroundTintList = view.context.color(R.color.quantum_grey)
        // Foreground drawable resolved from a theme attribute
        image.foreground = image.context.themeDrawable(2130970296)
        view.setOnFocusChangeListener(FocusChangeListener(this))
    }
}
