/*
 * Binds tile data onto a fixed set of child views and highlights the tile while it has focus. The
 * title is built from two cached strings: updatePrimaryText and updateSecondaryText each store one
 * part and rebuild the title through updateTitleText, while setTitleText does nothing. Image,
 * badge, subtitle, extra title, chips, progress and click are wired to views, and most other
 * Template callbacks are no-ops. The focus listener is attached once at construction.
 */
package app.ui.tile

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.badge.showIcon as bindIcon
import app.chip.ChipBinder
import app.view.wrapAsHandler as asHandler
import app.view.resolvePlaceholderColor as resolveDefaultImageBackgroundColor
import app.common.ThemeUtils
import util.updateProgress
import app.image5.loadInto
import app.tornado2.ActionItem
import app.tornado2.Template
import app.view.setTextOrHide
import com.obnomex.tornado.atom.HorizontalProgressBar
import com.obnomex.tornado.molecule.BadgeView
import com.obnomex.tornado.template.TornadoImageDimensionRatio
import com.obnomex.tornado.tv.util.FocusBackground
import androidx.core.view.isVisible
import app.ui.focus.setupBackground

/**
 * Holds the child view references and the two title parts; view is both the constructor argument
 * and the overridden Template.view.
 */
class TileViewHolder(view: View) : Template {
    val imageView: ImageView = view.findViewById(R.id.image_tile)
    val badgeView: BadgeView = view.findViewById(R.id.badge_tile)
    val titleView: TextView = view.findViewById(R.id.text_tile_title)
    val container: LinearLayout = view.findViewById(R.id.container_tags)
    val extraTitleView: TextView = view.findViewById(R.id.text_tile_extra_title)
    val subtitleView: TextView = view.findViewById(R.id.text_tile_subtitle)
    val progressBar: HorizontalProgressBar = view.findViewById(R.id.progress_bar)
    val overlayView: View = view.findViewById(R.id.overlay_tile)
    val secondaryOverlayView: View = view.findViewById(2131429108)

    /**
     * Resolved once from the theme and handed to ChipBinder.bindChips on every setChips call.
     */
    val spacing: Float =
        ThemeUtils.resolveDimension(view.context.theme, 2130969399)

    /**
     * Cached title parts, which updateTitleText joins with secondaryText placed first.
     */
    var primaryText: String? = null
    var secondaryText: String? = null

    // Resolves to the string "null" when the attribute is missing
    val separator = ThemeUtils.resolveAttribute(view.context.theme, 2130970302)?.string.toString()

    init {
        // Attached once, at construction, with this holder as the target. The secondary overlay is
        // the border: shown while focused, with a filled frame under the overlay's outline.
        view.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            secondaryOverlayView.isVisible = hasFocus
            // The overlay gets the rounded outline and the secondary overlay gets the rounded
            // fill; both use the same hasFocus, so they switch together.
            overlayView.setupBackground(view.context, hasFocus, FocusBackground.OUTLINE_ROUNDED)
            secondaryOverlayView.setupBackground(view.context, hasFocus, FocusBackground.FILLED_ROUNDED)
        }
    }

    /**
     * Always null, so this tile reports no image ratio.
     */
    val imageRatio: TornadoImageDimensionRatio?
        get() = null

    /**
     * Returns a new empty list on each read, so this tile exposes no action items.
     */
    val items: List<ActionItem>
        get() = listOf()

    fun setPreviewImage(url: Uri?, transactionId: String?) {
        // Not supported
    }

    override fun setBackgroundImage(url: Uri?, transactionId: String?) {
        // Not supported
    }

    fun setBadgeIcon(drawable: Drawable?, transactionId: String?) {
        badgeView.bindIcon(drawable, transactionId)
    }

    override fun setBadgeText(text: String?) {
        // Not supported
    }

    fun setContentDescription(description: String?) {
    }

    fun setDownload(download: ActionItem.Download, position: Int) {
        // Not supported
    }

    override fun setExtraTitleText(text: String?) {
        extraTitleView.setTextOrHide(text)
    }

    fun setIconDrawable(drawable: Drawable?, transactionId: String?) {
        // Not supported
    }

    /**
     * Builds a fresh ColorDrawable from the theme's resolved placeholder color on every call and
     * passes it to loadInto together with url and transactionId.
     */
    override fun setImage(url: Uri?, transactionId: String?) {
        imageView.loadInto(
            url,
            transactionId,
            ColorDrawable(
                view.context.theme.resolveDefaultImageBackgroundColor()
            )
        )
    }

    fun setImages(images: List<Uri>) {
        // Not supported
    }

    fun setOverlay(drawable: Drawable?, transactionId: String?) {
        // Not supported
    }

    override fun setSubtitle(text: String?) {
        subtitleView.setTextOrHide(text)
    }

    fun setSubtitleItems(items: List<ActionItem>) {
        // Not supported
    }

    fun setTitleIcon(drawable: Drawable?, transactionId: String?) {
        // Not supported
    }

    /**
     * Title text is set only through updatePrimaryText and updateSecondaryText, which rebuild
     * titleView through updateTitleText.
     */
    override fun setTitleText(text: String?) {
        // Not supported
    }

    /**
     * Either setter can be called first; each stores its part and rebuilds the whole title, so the
     * title reflects the latest value of both.
     */
    fun updateSecondaryText(text: String?) {
        secondaryText = text
        updateTitleText()
    }

    fun updatePrimaryText(text: String?) {
        primaryText = text
        updateTitleText()
    }

    /**
     * Visibility depends only on value: value 0 with secondaryValue 40 still sets GONE, while
     * value 1 shows the bar. secondaryValue is passed both to updateProgress and to
     * setSecondaryProgress.
     */
    override fun setProgress(value: Int, secondaryValue: Int, color: String?, secondaryColor: String?) {
        progressBar.updateProgress(value, secondaryValue)
        progressBar.setSecondaryProgress(secondaryValue)
        progressBar.visibility = if (value > 0) View.VISIBLE else View.GONE
    }

    override fun resetProgressColor() {
        progressBar.setProgressColor(null)
    }

    override val view: View = view

    override fun setAction(action: ActionItem?) {
    }

    override fun clear() {
        super.clear()
    }

    fun release() {
    }

    fun setItemAt(action: ActionItem, index: Int) {
        // Not supported
    }

    fun setPosition(position: Int?) {
    }

    override fun setTags(tags: List<*>?) {
    }

    fun setChildren(children: ArrayList<ActionItem>) {
    }

    fun setChips(chips: List<*>) {
        ChipBinder.bindChips(container, chips, spacing)
    }

    fun setLabels(labels: ArrayList<*>) {
    }

    override fun setExtras(extras: Map<*, *>?) {
    }

    fun setParent(action: ActionItem) {
    }

    fun updateTitleText() {
        // Null and empty parts are dropped before joining, so the separator appears only between
        // two non-empty parts. For example, secondaryText "S2" and primaryText "Pilot" give "S2" +
        // separator + "Pilot", a null secondaryText gives just "Pilot", and two empty parts pass
        // "" to setTextOrHide.
        val title = listOf(secondaryText, primaryText)
            .filter { !it.isNullOrEmpty() }
            .joinToString(separator)
        titleView.setTextOrHide(title)
    }

    fun setOnClick(listener: () -> Unit) {
        // asHandler wraps the lambda into the click listener, and View.setOnClickListener replaces
        // any listener set by an earlier call.
        view.setOnClickListener(listener.asHandler())
    }

    fun setOnLongClick(listener: () -> Unit) {
        // Not supported: the template default sets no long click.
    }

    fun setOnSelected(callback: ((ActionItem) -> Unit)?) {
        // Not supported
    }

    fun setOnFocus(focus: () -> Unit) {
    }

    fun setOnItemSelected(callback: ((ActionItem) -> Unit)?) {
        // Not supported
    }

    fun setOnRetry(retry: () -> Unit) {
        // Not supported
    }
}
