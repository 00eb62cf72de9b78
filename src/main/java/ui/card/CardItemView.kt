/*
 * Binds card content onto an already inflated view: the constructor looks up each child view once,
 * and the setters push text, images and progress into those children, while many of the other
 * setters and getters have empty or fixed bodies. The label and overlay setters run only when
 * showOverlayImage is true, and each one then recomputes whether the footer is shown from the
 * label's visibility and the overlay's drawable. The icon setter runs only when showLeftImage is
 * true. Focus changes on the root view drive a zoom animation of the image and focus views, wired
 * up once at construction.
 */
package ui.card

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.badge.showIcon
import com.obnomex.tornado.atom.HorizontalProgressBar
import com.obnomex.tornado.molecule.BadgeView
import com.obnomex.tornado.template.TornadoImageDimensionRatio
import com.obnomex.tornado.widget.ForegroundImageView
import app.view.resolvePlaceholderColor
import app.view.wrapAsHandler
import app.view.draw.ImageBinder
import app.image5.loadInto
import app.tornado2.Template
import app.view.setTextOrHide
import app.zoom.ZoomAnimator

/**
 * Both flags are fixed for the life of the instance; when one is false, the gated setters return
 * before touching their views, so those views keep whatever state the layout gave them.
 */
class CardItemView(
    override val view: View,
    private val showLeftImage: Boolean,
    private val showOverlayImage: Boolean
) : Template {
    override fun setTitleText(text: String?) {
        titleText.setTextOrHide(text)
    }

    override fun setExtraTitleText(text: String?) {
        extraTitleText.setTextOrHide(text)
    }

    override fun setSubtitleText(text: String?) {
        subtitleText.setTextOrHide(text)
    }

    fun setMessageText(text: String?) {
        messageText.setTextOrHide(text)
    }

    override fun setCaptionText(text: String?) {
        captionText.setTextOrHide(text)
    }

    override fun setLabelText(text: String?) {
        // Returning here also skips updateFooterVisibility, so with overlays disabled the footer
        // keeps its layout visibility.
        if (!showOverlayImage) return
        labelText.setTextOrHide(text)
        // This runs after the label is updated so the visibility check reads the label's new
        // state.
        updateFooterVisibility()
    }

    fun setBadge(drawable: Drawable?, contentDescription: String?) {
        badgeView.showIcon(drawable, contentDescription)
    }

    fun setLogoImage(drawable: Drawable?, contentDescription: String?) {
        ImageBinder.bind(logoImage, drawable, contentDescription)
    }

    fun setIconImage(drawable: Drawable?, contentDescription: String?) {
        if (!showLeftImage) return
        ImageBinder.bind(iconImage, drawable, contentDescription)
    }

    fun setOverlayImage(drawable: Drawable?, contentDescription: String?) {
        if (!showOverlayImage) return
        ImageBinder.bind(overlayImage, drawable, contentDescription)
        // This runs after binding so the footer check sees the new drawable, not the previous one.
        updateFooterVisibility()
    }

    override fun setImage(uri: Uri?, contentDescription: String?) {
        // The placeholder colour is resolved from the view's current theme on every call, so the
        // image shows a solid fill in that colour until the load completes.
        val theme = view.context.theme
        val placeholderColor = theme.resolvePlaceholderColor()
        val placeholder = ColorDrawable(placeholderColor)
        imageView.loadInto(uri, contentDescription, placeholder)
    }

    fun setMeasurements(list: ArrayList<*>?) {
    }

    fun setSecondaryItemState(state: Any?) {
    }

    fun setAccentColor(color: Int?) {
    }

    fun setImageShape(shape: Any?) {
    }

    override fun getImageDimensionRatio(): TornadoImageDimensionRatio? = null

    override fun resetProgressColor() {
        progressBar.setProgressColor(null)
    }

    override fun setProgress(progressionInSeconds: Int, durationInSeconds: Int, colorPrimary: String?, colorSecondary: String?) {
        // Max is set before progress so the new value is measured against the new duration; for
        // example, progress 30 with duration 120 fills a quarter of the bar, and the secondary
        // track is always full.
        progressBar.max = durationInSeconds
        progressBar.setProgress(progressionInSeconds, true)
        progressBar.secondaryProgress = durationInSeconds
        // A bar with progress 0 or below is made invisible rather than gone, so it still keeps its
        // layout space.
        progressBar.isInvisible = progressionInSeconds <= 0
    }

    override fun setBackgroundImage(uri: Uri?, contentDescription: String?) {
    }

    fun updateItemState(state: Any?, percent: Int) {
        // No op
    }

    override fun setClickAction(clickListener: (() -> Unit)?) {
        view.setOnClickListener(clickListener.wrapAsHandler())
    }

    fun setLongClickAction(longClickListener: (() -> Unit)?) {
    }

    override fun reset() {
    }

    fun setSecondaryAction(action: (() -> Unit)?) {
    }

    fun setStateVariant(variant: Any?, position: Int) {
    }

    fun setPrimaryItems(list: List<*>?) = Unit

    fun setSecondaryItems(list: List<*>?) {
    }

    fun setShape(shape: Any?) {
    }

    fun setExtraItems(list: List<*>?) {
    }

    fun getItems(): List<*> = emptyList<Any>()

    fun setAttributes(map: Map<*, *>?) {
    }

    fun setItemState(state: Any?) {
    }

    fun setDetails(list: ArrayList<*>?) {
    }

    override fun setDescriptionText(text: String?) {
    }

    fun setPosterImage(uri: Uri?, contentDescription: String?) {
    }

    fun setTagItems(list: List<*>?) {
    }

    // The footer is shown only while it has a visible label or an overlay image
    private fun updateFooterVisibility() {
        // A label that is INVISIBLE or GONE counts as absent; for example, a hidden label with no
        // overlay drawable hides the footer.
        val labelTextVisible = labelText.visibility == View.VISIBLE
        val overlayImagePresent = overlayImage.drawable != null
        footerView.isVisible = labelTextVisible || overlayImagePresent
    }

    /**
     * Every child view is looked up once here, and a missing id throws at construction because the
     * fields are non-null.
     */
    private val imageView: ForegroundImageView = view.findViewById(2131428178)
    private val badgeView: BadgeView = view.findViewById(2131427507)
    private val logoImage: ImageView = view.findViewById(2131428175)
    private val iconImage: ImageView = view.findViewById(2131428176)
    private val overlayImage: ImageView = view.findViewById(2131428177)
    private val progressBar: HorizontalProgressBar = view.findViewById(2131428525)
    private val titleText: TextView = view.findViewById(2131428953)
    private val extraTitleText: TextView = view.findViewById(2131428951)
    private val subtitleText: TextView = view.findViewById(2131428952)
    private val messageText: TextView = view.findViewById(2131428948)
    private val captionText: TextView = view.findViewById(2131428949)
    private val labelText: TextView = view.findViewById(2131428950)
    private val focusView: View = view.findViewById(2131429105)
    /**
     * Property initializers run in declaration order, so this line needs imageView and focusView
     * declared above it.
     */
    private val zoomAnimator = ZoomAnimator(arrayOf(imageView, focusView))
    private val footerView: View = view.findViewById(2131429106)

    init {
        // This replaces any earlier focus listener on the root view and passes each focus change
        // to the animator.
        view.setOnFocusChangeListener { _, hasFocus -> zoomAnimator.animateTo(hasFocus) }
    }
}
