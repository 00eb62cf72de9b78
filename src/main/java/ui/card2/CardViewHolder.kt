/*
 * Binds a poster card layout as a Template. It looks up its views once, tints the card, shows a
 * loading foreground on the poster, and zooms the focus view and card together as focus changes.
 * Only the title, the click action and the two image paths change what the card shows. loadImage
 * loads a URI into the poster view, while showImage binds an already decoded drawable into the
 * separate image view. Most other Template setters are empty, so data passed to them is dropped;
 * reset does nothing, and clear defers to the Template default.
 */
package ui.card2

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.obnomex.tornado.template.TornadoImageDimensionRatio
import com.obnomex.tornado.widget.ForegroundImageView
import app.image5.loadInto
import app.view.draw.ImageBinder
import androidx.core.content.ContextCompat
import app.tornado2.ActionItem
import app.tornado2.Template
import app.view.setTextOrHide
import app.common.ThemeUtils
import app.view.wrapAsHandler
import app.zoom.ZoomAnimator

class CardViewHolder(val root: View) : Template {
    override val view: View
        get() = root

    val foregroundImage: ForegroundImageView = root.findViewById(R.id.poster_image)

    val focusView: View = root.findViewById(R.id.poster_grid_item_focused_view)

    val image: ImageView

    val title: TextView

    val focusState: ZoomAnimator

    init {
        val cardView = root.findViewById<CardView>(R.id.card_view)
        image = root.findViewById(R.id.image)
        title = root.findViewById(R.id.title)
        // Both views animate as one unit, driven by the root's focus listener below, so the zoom
        // tracks focus without any bind call.
        focusState = ZoomAnimator(arrayOf(focusView, cardView))
        cardView.backgroundTintList = ContextCompat.getColorStateList(root.context, R.color.mobile_background_alt)
        // The loading drawable is resolved from the current theme's ic_loading_drawable attribute,
        // so it changes with the theme.
        foregroundImage.foreground = ThemeUtils.resolveDrawable(root.context, R.attr.ic_loading_drawable)
        root.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            focusState.animateTo(hasFocus)
        }
    }

    fun loadImage(
        uri: Uri?,
        key: String?,
    ) {
        // Fills the poster view, not image; the key is passed to loadInto together with the URI.
        foregroundImage.loadInto(uri, key)
    }

    fun showImage(
        drawable: Drawable?,
        key: String?,
    ) {
        // Works on the image view, apart from the poster image that loadImage fills.
        ImageBinder.bind(this.image, drawable, key)
    }

    override fun getImageDimensionRatio(): TornadoImageDimensionRatio? {
        return null
    }

    fun setImages(
        images: ArrayList<*>?,
    ) {
        // do nothing
    }

    fun setUri(
        uri: Uri?,
        key: String?,
    ) {
        // do nothing
    }

    fun setImage(
        drawable: Drawable?,
        key: String?,
    ) {
        // do nothing
    }

    fun setOnRequest(
        onRequest: ((Any?) -> Unit)?,
    ) {
        // do nothing
    }

    override fun setTitleText(
        text: String?,
    ) {
        title.setTextOrHide(text)
    }

    override fun setExtraTitleText(value: String?) {
        // do nothing
    }

    override fun setSubtitle(datum: String?) {
        // do nothing
    }

    override fun setDescription(
        datum: String?,
    ) {
        // do nothing
    }

    fun setCounter(first: Int, second: Int, left: String?, right: String?) {
        // do nothing
    }

    override fun setClickAction(action: (() -> Unit)?) {
        // A null action is still passed to wrapAsHandler, and the result replaces any earlier
        // click listener on the root.
        root.setOnClickListener(action.wrapAsHandler())
    }

    fun setLongClickAction(action: (() -> Unit)?) {
        // do nothing
    }

    fun setSelectAction(action: (() -> Unit)?) {
        // do nothing
    }

    override fun setHoverAction(action: (() -> Unit)?) {
        super.setHoverAction(action)
    }

    fun setOnScroll(onScroll: ((Float) -> Unit)?) {
        // do nothing
    }

    override fun reset() {
        // do nothing
    }

    override fun clear() {
        super.clear()
    }

    override fun setIndex(index: Int?) {
        // do nothing
    }

    fun setLabel(label: String?) {
        // do nothing
    }

    override fun setLogoUri(uri: Uri?, key: String?) {
        // do nothing
    }

    override fun setBadgeText(text: String?) {
        // do nothing
    }

    fun clearBadge() {
        // do nothing
    }

    fun getBadges(): List<*> {
        // Returns a new empty list at each call; setBadges stores nothing, so badges set earlier
        // are never returned.
        return emptyList<Any?>()
    }

    fun setBadges(list: List<*>?) {
    }

    override fun setTags(tags: List<*>?) {
        // do nothing
    }

    fun setMetadata(map: Map<*, *>?) {
        // do nothing
    }

    fun setActions(actions: List<*>?) {
        // do nothing
    }

    fun setButtons(buttons: List<*>?) {
        // do nothing
    }

    fun items(items: ArrayList<*>?) {
        // do nothing
    }

    fun setPlayable(item: ActionItem?) {
        // do nothing
    }

    fun onDownloadStatusChanged(
        download: ActionItem.Download?,
        index: Int,
    ) {
        // do nothing
    }

    fun setBackgroundImage(
        drawable: Drawable?,
        key: String?,
    ) {
        // do nothing
    }

    fun setBanner(value: Drawable?, key: String?) {
        // do nothing
    }

    fun setSecondaryAction(item: ActionItem?) {
        // do nothing
    }

    fun setAction(item: ActionItem?, index: Int) {
        // do nothing
    }

    fun setCaption(text: String?) {
        // do nothing
    }
}
