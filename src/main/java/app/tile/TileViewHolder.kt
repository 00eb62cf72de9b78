/*
 * Binds tile content to an inflated tile view through the Template interface. Construction looks
 * up the child views once, sets the image foreground from the theme and ties focus changes to a
 * zoom animator over the image, focus ring and container. Of the setters, loadImage,
 * setOnItemClick, setItems, setLogo, setThumbnail and setBadgeIcon write to the views, while most
 * others have empty bodies.
 */
package app.tile

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.badge.showIcon
import app.chip.ChipBinder
import app.image5.loadInto
import app.tornado2.ActionItem
import app.tornado2.Template
import app.common.ThemeUtils
import app.view.draw.ImageBinder
import app.view.resolveFloatAttribute
import app.view.resolvePlaceholderColor
import app.view.wrapAsHandler
import app.zoom.ZoomAnimator
import com.obnomex.tornado.molecule.BadgeView
import com.obnomex.tornado.template.TornadoImageDimensionRatio
import com.obnomex.tornado.widget.ForegroundImageView

class TileViewHolder(override val view: View) : Template {
    /**
     * Views declared with a non-null type are null-checked on assignment, so a layout missing one
     * of these ids makes construction throw.
     */
    private val tornadoView: ForegroundImageView = view.findViewById(R.id.tileImageView)
    private val chipsContainer: LinearLayout = view.findViewById(R.id.chipsContainer)
    /**
     * Resolved once from the theme at construction and reused by every setItems call.
     */
    private val chipTextColor = view.context.theme.resolveFloatAttribute(R.attr.chip_textColor)
    private val tornadoViewContainer: View = view.findViewById(R.id.tileViewContainer)
    private val zoomFocusRing: View = view.findViewById(R.id.zoomFocusRing)
    private val titleContainer: ImageView = view.findViewById(R.id.titleContainer)
    private val zoomThumbnail: ImageView = view.findViewById(R.id.zoomThumbnail)
    private val badge = view.findViewById<BadgeView>(R.id.badge)
    /**
     * One animator drives all three views, so each focus change reaches them together.
     */
    private val tiltZoomAnimator = ZoomAnimator(arrayOf(tornadoView, zoomFocusRing, tornadoViewContainer))

    init {
        tornadoView.foreground = ThemeUtils.resolveDrawable(view.context, R.attr.tileImageForeground)

        // Gaining focus calls animateTo(true) and losing it calls animateTo(false); this replaces
        // any focus listener set on the root view before.
        view.setOnFocusChangeListener { _, hasFocus ->
            tiltZoomAnimator.animateTo(hasFocus)
        }
    }

    override fun clear() {
        super.clear()
    }

    override fun setIndex(integer: Int?) {}

    override fun setTitleText(s: String?) {}

    override fun setExtraTitleText(s: String?) {}

    override fun setSubtitleText(s: String?) {}

    override fun getImageDimensionRatio(): TornadoImageDimensionRatio? = null

    override fun setBadgeText(s: String?) {}

    fun setState(f: ActionItem?) {}

    override fun setDescription(s: String?) {}

    fun loadBackdrop(uri: Uri?, s: String?) {}

    fun setAvailability(f: ActionItem?) {}

    fun setTags(list: ArrayList<*>?) {}

    fun setRatings(list: ArrayList<*>?) {}

    fun loadThumbnail(uri: Uri?, s: String?) {}

    fun loadImage(uri: Uri?, s: String?) {
        // Plain theme colour shown until the image is loaded
        tornadoView.loadInto(uri, s, ColorDrawable(view.context.theme.resolvePlaceholderColor()))
    }

    fun setOnLongClick(a: Function0<*>?) {}

    /**
     * Sets the click listener on the whole tile view, replacing any earlier one, after a is
     * wrapped by wrapAsHandler.
     */
    fun setOnItemClick(a: Function0<*>?) {
        view.setOnClickListener(a.wrapAsHandler())
    }

    override fun bindActions(a: Function0<*>?) {
        super.bindActions(a)
    }

    fun setAgeRating(s: String?) {}

    fun setCategories(list: List<*>?) {}

    override fun setSubtitle(s: String?) {}

    fun setGenres(list: List<*>?) {}

    fun setOnFocus(a: Function0<*>?) {}

    /**
     * Returns a fresh empty list, not the items last passed to setItems, which are not stored.
     */
    fun getItems(): List<*> = emptyList<Any>()

    /**
     * Chips are rebuilt in chipsContainer from list, coloured with the chip text colour resolved
     * at construction.
     */
    fun setItems(list: List<*>?) {
        ChipBinder.bindChips(chipsContainer, list, chipTextColor)
    }

    fun onPositionChanged(c: ActionItem.Download?, i: Int) {
        // do nothing
    }

    fun setProgressInfo(i: Int, i1: Int, s: String?, s1: String?) {}

    fun setProgress(f: ActionItem?, i: Int) {}

    fun setPlaceholder(k: Function1<*, *>?) {}

    fun onRecycle() {}

    fun onDetached() {}

    /**
     * The logo goes into the titleContainer ImageView, not a text view.
     */
    fun setLogo(drawable: Drawable?, s: String?) { ImageBinder.bind(titleContainer, drawable, s) }

    /**
     * Thumbnail images bind to zoomThumbnail, which is not among the views passed to the zoom
     * animator.
     */
    fun setThumbnail(drawable: Drawable?, s: String?) { ImageBinder.bind(zoomThumbnail, drawable, s) }

    fun setBackground(drawable: Drawable?, s: String?) {}

    override fun setExtras(map: Map<*, *>?) {}

    fun setBadgeIcon(drawable: Drawable?, s: String?) { badge.showIcon(drawable, s) }

    fun setCover(k: Function1<*, *>?) {}

    fun setLabels(list: List<*>?) {}
}
