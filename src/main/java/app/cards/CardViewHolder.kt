package app.cards

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image5.loadInto
import app.tornado2.Template
import app.view.resolvePlaceholderColor
import app.view.setTextOrHide
import app.zoom.ZoomAnimator

/**
 * The Totem card template (template_totem_card): the item's image with its title. The image and the
 * focus overlay zoom together as one focus group; the other parts of a template are not shown.
 */
class CardViewHolder(val itemView: View) : Template {
    private val image: ImageView = itemView.findViewById(R.id.image)
    private val titleView: TextView = itemView.findViewById(R.id.title)
    val overlay: View = itemView.findViewById(R.id.overlay)
    val focusGroup = ZoomAnimator(arrayOf(image, overlay))

    override val view: View
        get() = itemView

    init {
        itemView.setOnFocusChangeListener { _, hasFocus -> focusGroup.animateTo(hasFocus) }
    }

    override fun setTitleText(text: String?) {
        titleView.setTextOrHide(text)
    }

    override fun setExtraTitleText(text: String?) {}

    override fun setImageUri(uri: Uri?, caption: String?) {
        // The theme's placeholder colour shows while the image loads.
        image.loadInto(uri, caption, ColorDrawable(itemView.context.theme.resolvePlaceholderColor()))
    }
}
