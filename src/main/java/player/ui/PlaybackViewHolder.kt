/*
 * Binds a playback item's title, extra title, background image, logo, progress and click action to
 * views inside rootView, all looked up once at construction. Focus changes on the root view drive
 * a zoom animation over the focus and info views. Many of the template's setters leave the views
 * as they are, so only the methods with bodies change what is shown.
 */
package player.ui

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.view.wrapAsHandler
import util.updateProgress
import app.tornado2.ActionItem
import app.tornado2.Template
import app.view.draw.ImageBinder
import app.zoom.ZoomAnimator
import com.obnomex.tornado.atom.HorizontalProgressBar
import com.obnomex.tornado.template.TornadoImageDimensionRatio

class PlaybackViewHolder(val rootView: View, private val showImage: Boolean) : Template {
    private val titleView: TextView = rootView.findViewById(R.id.title)
    private val extraTitleView: TextView = rootView.findViewById(R.id.extra_title)
    private val backgroundImage: ImageView = rootView.findViewById(R.id.image)
    private val iconImage: ImageView = rootView.findViewById(R.id.little_thumb)
    private val progressBar: HorizontalProgressBar = rootView.findViewById(R.id.progress_bar)
    private val infoView = rootView.findViewById<View>(R.id.info)
    val focusView = rootView.findViewById<View>(R.id.focus_view)

    /**
     * Groups the focus view and info view so one animateTo call moves both together when the root
     * gains or loses focus.
     */
    val focusGroup = ZoomAnimator(arrayOf(focusView, infoView))

    /**
     * Always null here, just as markers is always empty.
     */
    val dimensionRatio: TornadoImageDimensionRatio?
        get() = null
    override val view: View
        get() = rootView
    val markers: List<Any>
        get() = emptyList()

    init {
        rootView.setOnFocusChangeListener { _, hasFocus -> focusGroup.animateTo(hasFocus) }
    }

    fun setBackground(bitmap: Drawable?, mode: String?) {
        // With showImage off, the given drawable and mode are dropped and the image view is bound
        // with null for both.
        if (showImage) {
            ImageBinder.bind(backgroundImage, bitmap, mode)
        } else {
            ImageBinder.bind(backgroundImage, null, null)
        }
    }

    fun setVideoUri(uri: Uri?, format: String?) {
    }

    /**
     * A null title is passed straight to the TextView; the extra title setter below does the same.
     */
    override fun setTitleText(text: String?) {
        titleView.text = text
    }

    fun setTags(value: ArrayList<String>) {
    }

    fun setThumbnail(uri: Uri?, format: String?) {
    }

    override fun setIcon(icon: Drawable?, path: String?) {
    }

    override fun setIndex(index: Int?) {
    }

    fun setPlaylist(actions: ArrayList<ActionItem?>) {
    }

    fun setItemAt(action: Any?, index: Int) {
    }

    fun setEntryAt(entry: Any?, index: Int) {
    }

    fun setCurrent(action: Any?) {
    }

    fun setTimeText(text: String) {
    }

    override fun setExtraTitleText(text: String?) {
        extraTitleView.text = text
    }

    fun setCaption(text: String) {
    }

    fun setBadge(text: String) {
    }

    fun setAvatar(avatar: Drawable?, mode: String?) {
    }

    fun setLabel(text: String) {
    }

    fun setLogo(logo: Drawable?, mode: String?) {
        // INVISIBLE rather than GONE keeps the logo's space in the layout, so a missing logo does
        // not shift neighbouring views.
        iconImage.visibility = if (logo != null) View.VISIBLE else View.INVISIBLE
        ImageBinder.bind(iconImage, logo, mode)
    }

    fun setPoster(uri: Uri?, format: String?) {
    }

    fun setRecommendations(actions: List<ActionItem?>) {
    }

    override fun setProgress(timeMs: Int, maxMs: Int, curTime: String?, endTime: String?) {
        // Progress goes through the shared updateProgress helper, and the secondary progress is
        // then set to the full length maxMs, e.g. 30000 of 60000 ms leaves the secondary at 60000.
        progressBar.updateProgress(timeMs, maxMs)
        progressBar.secondaryProgress = maxMs
    }

    override fun resetProgressColor() {
        progressBar.setProgressColor(null)
    }

    fun refresh() {
    }

    fun setMarkers(list: List<Any?>?) {
    }

    fun setMetadata(metadata: MutableMap<String, Any>) {
    }

    override fun setDescription(text: String?) {
        /* NOOP */
    }

    fun setMedia(media: (Any) -> Unit) {
        /* NOOP */
    }

    fun setOnDismiss(onDismiss: () -> Unit) {
        /* NOOP */
    }

    fun setEpisode(item: Any?) {
        /* NOOP */
    }

    fun setOnClickAction(onClick: () -> Unit) {
        // The lambda is wrapped by wrapAsHandler and set as the root view's click listener,
        // replacing any earlier one.
        rootView.setOnClickListener(onClick.wrapAsHandler())
    }

    fun setOnLongClickAction(onClick: (() -> Unit)?) {
        /* NOOP */
    }

    fun setSubtitle(onSubtitleClick: ((Any) -> Unit)?) {
        /* NOOP */
    }

    fun setItems(actions: List<ActionItem?>?) {
        /* NOOP */
    }

    fun setOptions(actions: List<ActionItem?>?) {
        /* NOOP */
    }
}
