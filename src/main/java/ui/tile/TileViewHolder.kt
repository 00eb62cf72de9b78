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
import badge.loadImage
import chip.chips
import com.obnomex.tornado.atom.HorizontalProgressBar
import com.obnomex.tornado.molecule.BadgeView
import com.obnomex.tornado.template.TornadoImageDimensionRatio
import com.obnomex.tornado.widget.ForegroundImageView
import image.loadImageInto
import loader.loadUri
import app.layout.support.SharedHelpers
import app.tornado2.ActionItem
import app.tornado2.Template
import text.setTextAndHideIfEmpty
import utils.backgroundColor
import utils.clickListenerOf
import utils.resolveDimension
import utils.setProgress
import app.zoom.ZoomAnimator

/**
 * Binds a tile layout. Every view is looked up once here, so the layout must contain all these
 * ids; a missing one fails construction, because each property is declared non-null.
 */
class TileViewHolder(override val view: View) : Template {

    private val thumbnail: ForegroundImageView = view.findViewById(R.id.thumbnail)

    private val thumbnailContainer: LinearLayout = view.findViewById(R.id.container)

    /**
     * Resolved once from the theme when the holder is built, then passed to every chips call.
     */
    private val borderWidth: Float = view.context.theme.resolveDimension(R.attr.atomStrokeBasicWidth)

    private val focusFrame: View = view.findViewById(R.id.initiativeFrame)

    /**
     * Must stay below thumbnail and focusFrame: property initializers run in order, so declaring
     * it earlier would hand it uninitialized views.
     */
    private val focusGroup = ZoomAnimator(
        thumbnail, focusFrame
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
        // Set once for the holder's lifetime, so focus always drives the zoom on both thumbnail
        // and frame.
        view.setOnFocusChangeListener { _, hasFocus -> focusGroup.onFocus(hasFocus) }
    }

    override fun setExtras(extras: Map<*, *>?) {
    }

    fun setItem(item: ActionItem) {
    }

    override fun setProgress(percentage: Int, watchedTime: Int, watchedTimeText: String?, remainingTimeText: String?) {
        progressBar.setProgress(percentage, watchedTime)
        // Zero or negative progress hides the bar but keeps its space, so tiles with and without
        // progress keep the same height.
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
        SharedHelpers.bindAction(this, action)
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
        SharedHelpers.configureView(this)
    }

    fun setPlaylist(values: ArrayList<*>) {
    }

    override fun setBadgeText(text: String?) {
    }

    fun setBadgeLabel(label: String?) {
    }

    override fun setTitleText(text: String?) {
        titleView setTextAndHideIfEmpty text
    }

    override fun setExtraTitleText(text: String?) {
        extraTitleView setTextAndHideIfEmpty text
    }

    override fun setLabelText(text: String?) {
        labelView setTextAndHideIfEmpty text
    }

    fun setActions(actions: List<*>?) {
    }

    fun setBackdrop(image: Uri, title: String) {
    }

    fun setAvailability(data: () -> Unit) {
    }

    fun setSummaryText(text: String) {
        summaryView setTextAndHideIfEmpty text
    }

    fun setChips(value: List<*>?) {
        thumbnailContainer.chips(value, borderWidth)
    }

    fun setSections(values: ArrayList<*>) {
    }

    fun setOnFocusAction(action: (Boolean) -> Unit) {
    }

    fun setBadgeImage(loader: Drawable, id: String) {
        badgeView.loadImage(loader, id)
    }

    override fun resetProgressColor() {
        progressBar.progressColor = null
    }

    fun setLogoImage(loader: Drawable, id: String) {
        loadImageInto(logoImage, loader, id)
    }

    fun setIconImage(loader: Drawable, id: String) {
        loadImageInto(iconImage, loader, id)
    }

    fun setOnClickAction(action: () -> Unit) {
        // Replaces any listener set before, so only the most recent action runs on click.
        view.setOnClickListener(clickListenerOf(action))
    }

    fun setOnLongClickAction(action: () -> Unit) {
    }

    fun loadImage(image: Uri, title: String?) {
        // Read from the current theme on every load rather than cached.
        val backgroundColor = view.context.theme.backgroundColor()
        // The theme background fills the thumbnail until the image arrives.
        thumbnail.loadUri(image, title, ColorDrawable(backgroundColor))
    }

}
