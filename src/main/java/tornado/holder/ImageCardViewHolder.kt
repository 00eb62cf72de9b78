/*
 * Binds card data to an image card: a main image, an overlay image under two gradients, a start
 * logo, an end badge, a labels row, a title and a subtitle. Views and the label stroke width are
 * resolved once at construction, and init registers the holder as the main image's listener and
 * sets the overlay foreground. Only the title, subtitle, images and labels reach the views; the
 * action, progress, click and focus setters are empty and getActionKeys returns an empty list, so
 * this card exposes no actions.
 */
package tornado.holder

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.view.draw.ImageListener
import app.view.draw.setDrawableOrHide
import com.obnomex.tornado.R
import com.obnomex.tornado.template.TornadoImageDimensionRatio
import com.obnomex.tornado.widget.ForegroundImageView
import com.obnomex.tornado.widget.ObservableImageView
import app.image5.loadInto
import label.bindLabels
import app.tornado2.ActionItem
import app.tornado2.Template
import app.view.setTextOrHide
import app.service.icon.gradientFactory
import app.view.resolvePlaceholderColor
import app.common.ThemeUtils

class ImageCardViewHolder(override val view: View) : Template, ImageListener {
    val mainImage: ObservableImageView = view.findViewById(R.id.imageView_main)
    val overlayImage: ForegroundImageView = view.findViewById(R.id.imageView_overlay)
    val logoImage: ImageView = view.findViewById(R.id.imageView_logo)
    val badgeImage: ImageView = view.findViewById(R.id.card_image_badge)
    val labelContainer: LinearLayout = view.findViewById(R.id.labels_container)

    val subtitleView: TextView = view.findViewById(R.id.textView_subtitle)
    val titleView: TextView = view.findViewById(R.id.textView_title)

    /**
     * Read from the theme attribute once and reused by every setLabels call, so a later theme
     * change does not reach it.
     */
    val strokeWidth: Float = ThemeUtils.resolveDimension(view.context.theme, R.attr.tornado_card_view_metadata_stroke_width)

    init {
        // The holder itself receives the main image's ImageListener callbacks for as long as the
        // view lives.
        mainImage.listener = this

        // Two gradients, at angles 0 and 270 with 0.5 as second argument, are stacked as the
        // overlay's foreground, above the image that loadImage puts in it.
        val stack = arrayOf<Drawable>(
            overlayImage.gradientFactory().createGradient(0.0f, 0.5f),
            overlayImage.gradientFactory().createGradient(270.0f, 0.5f),
        )
        overlayImage.foreground = LayerDrawable(stack)
    }

    override fun setTitleText(text: String?) {
        // Set directly, so this never changes the title view's visibility, unlike the subtitle,
        // which goes through setTextOrHide.
        titleView.text = text
    }

    override fun setSubtitle(text: String?) {
        subtitleView.setTextOrHide(text)
    }

    override fun setBadgeText(text: String?) {
    }

    override fun setSubtitleText(text: String?) {
    }

    fun setStartImage(drawable: Drawable?, contentDesc: String?) {
        // The start image goes to the logo view, while setEndImage sends the end image to the
        // badge view.
        logoImage.setDrawableOrHide(drawable, contentDesc)
    }

    override fun setAccessibilityText(text: String?) {
    }

    fun setChips(chips: ArrayList<*>?) {
    }

    fun setRibbons(ribbons: ArrayList<*>?) {
    }

    fun setBackdrop(uri: Uri?, contentDesc: String?) {
        // The backdrop loads into the main image, whose listener is this holder, while loadImage
        // targets the overlay instead.
        mainImage.loadInto(uri, contentDesc)
    }

    fun setBannerImage(uri: Uri?, accessibilityText: String?) {
    }

    fun setLabels(labels: List<*>?) {
        // Labels are laid out in the container with the stroke width resolved at construction.
        labelContainer.bindLabels(labels, strokeWidth)
    }

    fun setLinks(links: List<*>?) {
    }

    fun setCaption(text: String?) {
    }

    fun setGenres(genres: List<*>?) {
    }

    fun loadImage(imageUri: Uri?, accessibilityText: String?) {
        // A placeholder colour resolved from the current theme is handed to loadInto along with
        // the overlay image.
        val placeholder = ColorDrawable(view.context.theme.resolvePlaceholderColor())
        overlayImage.loadInto(imageUri, accessibilityText, placeholder)
    }

    override fun getImageDimensionRatio(): TornadoImageDimensionRatio? {
        return null
    }

    fun setBackground(background: Drawable?, contentDesc: String?) {
    }

    fun setEndImage(logo: Drawable?, contentDesc: String?) {
        badgeImage.setDrawableOrHide(logo, contentDesc)
    }

    override fun setIcon(icon: Drawable?, contentDesc: String?) {
    }

    fun setDecoration(decoration: ActionItem?) {
    }

    fun bindAction(action: ActionItem?) {
    }

    fun setSecondaryAction(action: ActionItem?, index: Int) {
    }

    fun setMetadataList(metadata: List<*>?) {
    }

    override fun setIndex(index: Int?) {
    }

    override fun setProgress(progress: Int, max: Int, startText: String?, endText: String?) {
    }

    override fun resetProgressColor() {
    }

    fun onStateChanged(state: Any?, index: Int) {
    }

    override fun setClickAction(action: (() -> Unit)?) {
    }

    fun setLongClickAction(action: (() -> Unit)?) {
    }

    fun setFocusAction(action: (() -> Unit)?) {
    }

    fun setSecondaryClickAction(action: (() -> Unit)?) {
    }

    fun setFocusListener(listener: Function1<*, *>?) {
    }

    fun setActionStyle(style: Function1<*, *>?) {
    }

    override fun setExtras(extras: Map<*, *>?) {
    }

    fun onDetached() {
    }

    override fun setExtraTitleText(text: String?) {

    }

    /**
     * Nothing is ever bound as an action here, so there are no keys to report.
     */
    fun getActionKeys(): List<Int> = emptyList()
}
