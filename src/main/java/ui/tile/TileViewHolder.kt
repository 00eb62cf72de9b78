/*
 * Binds data into one tile layout. Child views are looked up once when the holder is built, then
 * callers push text, progress, chips, images and click handlers through setters that write into
 * those views. Focus changes on the root view drive a zoom animation on the thumbnail and focus
 * frame together. Many setters and callbacks in this class take no action.
 */
package ui.tile

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import app.common.R
import app.badge.showIcon
import app.chip.ChipBinder
import app.common.ThemeUtils
import app.common.resolveBackgroundColor
import com.obnomex.tornado.atom.HorizontalProgressBar
import com.obnomex.tornado.molecule.BadgeView
import com.obnomex.tornado.template.TornadoImageDimensionRatio
import com.obnomex.tornado.widget.ForegroundImageView
import app.image5.loadInto
import app.view.draw.ImageBinder
import app.tornado2.ActionItem
import app.tornado2.Template
import app.view.setTextOrHide
import app.view.wrapAsHandler
import util.updateProgress
import app.zoom.ZoomAnimator

/**
 * Every child is found from the root view when the holder is built, so the inflated layout must
 * contain each of these ids or the lookup fails before any setter runs.
 */
class TileViewHolder(override val view: View) : Template {

    private val thumbnail: ForegroundImageView = view.findViewById(R.id.thumbnail)

    private val thumbnailContainer: LinearLayout = view.findViewById(R.id.container)

    /**
     * Resolved once from the theme and reused by every setChips call.
     */
    private val borderWidth: Float = ThemeUtils.resolveDimension(view.context.theme, R.attr.atomStrokeBasicWidth)

    private val focusFrame: View = view.findViewById(R.id.initiativeFrame)

    /**
     * The thumbnail and the focus frame share one animator, so on focus they scale together as one
     * group.
     */
    private val focusGroup = ZoomAnimator(
        arrayOf(thumbnail, focusFrame)
    )

    private val summaryView: TextView = view.findViewById(R.id.summary)

    private val extraTitleView: TextView = view.findViewById(R.id.extraTitle)

    private val titleView: TextView = view.findViewById(R.id.title)

    private val badgeView: BadgeView = view.findViewById(R.id.badge)

    private val logoImage: ImageView = view.findViewById(R.id.logo)

    private val iconImage: ImageView = view.findViewById(R.id.icon)

    private val progressBar: HorizontalProgressBar = view.findViewById(R.id.progress)

    private val labelView: TextView = view.findViewById(R.id.label)

    init {
        // Registered in init, so focus animation works from construction, and any later
        // setOnFocusChangeListener on the same view replaces it.
        view.setOnFocusChangeListener { _, hasFocus -> focusGroup.animateTo(hasFocus) }
    }

    override fun setExtras(extras: Map<*, *>?) {
    }

    fun setItem(item: ActionItem) {
    }

    override fun setProgress(percentage: Int, watchedTime: Int, watchedTimeText: String?, remainingTimeText: String?) {
        progressBar.updateProgress(percentage, watchedTime)
        // The bar becomes invisible rather than gone, so it keeps its layout space. For example, 0
        // hides it and 35 shows it; negative values are also hidden.
        progressBar.isInvisible = percentage <= 0
    }

    fun onEvent(callback: (Any?) -> Unit) {
    }

    fun onItemChanged(element: ActionItem, index: Int) {
    }

    override fun getImageDimensionRatio(): TornadoImageDimensionRatio? = null

    fun onRecycled() {
    }

    fun setMedia(episode: ActionItem) {
    }

    fun onItemState(download: ActionItem.Download, info: Int) {
    }

    fun setGenres(genres: List<String>) {
    }

    fun bindAction(action: () -> Unit) {
        bindActions(action)
    }

    fun setRating(rating: String?) {
    }

    override fun setTags(value: List<*>?) {
    }

    fun setBackgroundImage(loader: Drawable, url: String) {
    }

    fun getItems(): List<Any> = emptyList()

    fun setPosition(value: Int?) {
    }

    fun setAvatar(image: Uri, title: String) {
    }

    override fun clear() {
        // Only the inherited clear runs, so this class resets none of its own views here.
        super.clear()
    }

    fun setPlaylist(values: ArrayList<*>) {
    }

    override fun setBadgeText(text: String?) {
    }

    fun setBadgeLabel(label: String?) {
    }

    override fun setTitleText(text: String?) {
        titleView.setTextOrHide(text)
    }

    override fun setExtraTitleText(text: String?) {
        extraTitleView.setTextOrHide(text)
    }

    override fun setLabelText(text: String?) {
        labelView.setTextOrHide(text)
    }

    fun setActions(actions: List<*>?) {
    }

    fun setBackdrop(image: Uri, title: String) {
    }

    fun setAvailability(data: () -> Unit) {
    }

    fun setSummaryText(text: String) {
        summaryView.setTextOrHide(text)
    }

    fun setChips(value: List<*>?) {
        // Chips go into the thumbnail container, using the stroke width resolved at construction.
        ChipBinder.bindChips(thumbnailContainer, value, borderWidth)
    }

    fun setSections(values: ArrayList<*>) {
    }

    fun setOnFocusAction(action: (Boolean) -> Unit) {
    }

    fun setBadgeImage(loader: Drawable, id: String) {
        badgeView.showIcon(loader, id)
    }

    override fun resetProgressColor() {
        progressBar.setProgressColor(null)
    }

    fun setLogoImage(loader: Drawable, id: String) {
        ImageBinder.bind(logoImage, loader, id)
    }

    fun setIconImage(loader: Drawable, id: String) {
        ImageBinder.bind(iconImage, loader, id)
    }

    fun setOnClickAction(action: () -> Unit) {
        // Setting a click listener replaces any earlier one, so only the last action passed here
        // is kept.
        view.setOnClickListener(action.wrapAsHandler())
    }

    fun setOnLongClickAction(action: () -> Unit) {
    }

    fun loadImage(image: Uri, title: String?) {
        // The background color is resolved from the current theme on each call and wrapped in a
        // ColorDrawable, which is passed to loadInto along with the image and title.
        val backgroundColor = view.context.theme.resolveBackgroundColor()
        thumbnail.loadInto(image, title, ColorDrawable(backgroundColor))
    }

}
