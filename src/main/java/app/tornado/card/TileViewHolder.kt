/*
 * Binds tile card content into a view. It looks up its child views once at construction and sets
 * the image foreground from a theme attribute. It also zooms the image, overlay and title
 * container together whenever the root view's focus changes. The working setters load the main
 * image over a theme placeholder colour, put logo and badge drawables into their views, bind chips
 * into the label container and attach click and long-click handlers. Callers fill content after
 * construction, while the focus listener and foreground stay fixed for the holder's lifetime.
 */
package app.tornado.card

import app.common.ThemeUtils
import app.image5.loadInto
import app.badge.showIcon
import app.chip.ChipBinder
import app.tornado2.ActionItem
import app.tornado2.Template
import app.tornado2.setLongClickAction
import app.view.resolvePlaceholderColor
import app.view.wrapAsHandler
import app.view.draw.ImageBinder
import app.zoom.ZoomAnimator

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.obnomex.tornado.molecule.BadgeView
import com.obnomex.tornado.template.TornadoImageDimensionRatio
import com.obnomex.tornado.widget.ForegroundImageView

class TileViewHolder(override val view: View) : Template {

    val image: ForegroundImageView = view.findViewById(R.id.tile_view_image)
    private val titleContainer: View = view.findViewById(R.id.tile_view_text_container)
    val overlayView: View = view.findViewById(R.id.tile_view_image_overlay)
    val logoImage: ImageView = view.findViewById(R.id.background_view_logo)
    private val secondaryImage: ImageView = view.findViewById(R.id.tile_view_secondary_image)
    private val badge: BadgeView = view.findViewById(R.id.badge)
    private val labelContainer: LinearLayout = view.findViewById(R.id.tile_view_label_container)
    /**
     * The three views animate together, driven only by the focus listener set in init.
     */
    private val actionDelegate: ZoomAnimator = ZoomAnimator(arrayOf(image, overlayView, titleContainer))
    /**
     * Read once from the theme and reused on every chip bind.
     */
    private val cornerRadius = ThemeUtils.getThemeDimension(view.context.theme, R.attr.tvModeTileCornerRadius)

    init {
        // A theme gradient drawn as the image's foreground, over whatever image is loaded.
        image.foreground = ThemeUtils.getThemeDrawable(view.context, R.attr.tvModeTileImageForegroundGradient)
        // The focus flag goes straight to the animator, so the zoom follows focus gain and loss.
        view.setOnFocusChangeListener { _, hasFocus -> actionDelegate.animateTo(hasFocus) }
    }

    fun getItems(): List<ActionItem> {
        return emptyList()
    }

    /**
     * A fresh ColorDrawable in the theme's placeholder colour goes to loadInto as the background,
     * and a null URI or loggingId is passed on unchanged.
     */
    override fun setImage(imageUri: Uri?, loggingId: String?) {
        val color = view.context.theme.resolvePlaceholderColor()
        val backgroundDrawable = ColorDrawable(color)
        image.loadInto(imageUri, loggingId, backgroundDrawable)
    }

    /**
     * The parameter named image shadows the image field, and the drawable lands in secondaryImage,
     * not the main tile image.
     */
    fun setLogo(image: Drawable, loggingId: String) {

        ImageBinder.setImageDrawable(secondaryImage, image, loggingId)

    }

    override fun setTitleText(text: String?) {}

    fun getRatio(): TornadoImageDimensionRatio? = null

    override fun clear() {
        super.clear()
    }

    fun setMetadata(metadata: Map<String, *>) {}

    fun updateDownload(status: ActionItem.Download, id: Int) {}

    fun setOptions(list: ArrayList<*>?) {}

    fun setTags(tags: ArrayList<*>?) {}

    fun setProgressLabels(progress: Int, max: Int, elapsedTime: String, totalTime: String) {}

    /**
     * Chips go into labelContainer using the corner radius resolved at construction.
     */
    fun setChips(chips: List<Any>) {
        ChipBinder.bindChips(labelContainer, chips, cornerRadius)
    }

    fun setDrawable(drawable: Drawable, loggingId: String) {}

    fun setHint(hint: String) {}

    fun setBody(text: String) {}

    fun setSecondaryImage(imageUri: Uri, loggingId: String) {}

    fun setUrl(url: Uri, loggingId: String) {}

    fun setItem(item: ActionItem, id: Int) {}

    /**
     * Delegates to the Template extension setLongClickAction.
     */
    fun setLongClick(longClickAction: () -> Unit) {
        setLongClickAction(longClickAction)
    }

    fun setCaption(text: String) {
        return
    }

    override fun setIndex(index: Int?) {}

    fun setLabels(labels: List<Any>) {
    }

    override fun setSubtitle(subtitle: String?) {}

    fun setSelected(selection: ActionItem) {}

    fun setPrimaryAction(primaryAction: () -> Unit) {}

    fun setBadges(badges: List<Any>) {
    }

    override fun setAction(actionItem: ActionItem?) {}

    fun setCallback(callback: (Any?) -> Unit) {
    }

    fun hide() {}

    /**
     * A null clickAction is also passed through wrapAsHandler, so the resulting listener depends
     * on that helper.
     */
    override fun setClickAction(clickAction: (() -> Unit)?) {
        view.setOnClickListener(clickAction.wrapAsHandler())
    }

    fun setText(text: String) {}

    /**
     * Badge images go into logoImage, while setBadgeDrawable below targets the BadgeView instead.
     */
    fun setBadgeImage(image: Drawable, loggingId: String) {
        ImageBinder.setImageDrawable(logoImage, image, loggingId)
    }

    override fun setExtraTitleText(text: String?) {}

    /**
     * Shown through the BadgeView's showIcon extension with the logging id.
     */
    fun setBadgeDrawable(drawable: Drawable, loggingId: String) {
        badge.showIcon(drawable, loggingId)
    }

    override fun reset() {}

    fun setHighlights(highlights: List<Any>) {}

    fun setSecondaryAction(secondaryAction: () -> Unit) {}

    fun setSecondaryCallback(callback: (Any?) -> Unit) {}

}
