/*
 * Binds a description tile: title, description text, preview image, tinted backdrop and thumbnail
 * are filled through the Template setters, while two fade images above and below a scroll view
 * signal whether the description scrolls further. The init block tints the backdrop with a theme
 * color and registers scroll and global-layout listeners on the scroll view's tree observer, so
 * updateScrollIndicators recomputes both fades after every scroll and every layout pass. Text goes
 * through setTextOrHide, and images go through loadInto with no placeholder drawable.
 */
package tv.tile

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import app.common.R
import com.obnomex.tornado.template.TornadoImageDimensionRatio
import com.obnomex.tornado.widget.ForegroundImageView
import com.obnomex.tornado.widget.ObservableImageView
import app.view.draw.ImageBinder
import app.image5.loadInto
import app.tornado2.ActionItem
import app.tornado2.Template
import app.view.setTextOrHide
import app.common.ThemeUtils

/**
 * All child views are looked up once at construction, so later binding calls reuse these
 * references without searching the view tree again.
 */
class DescriptionViewHolder(override val view: View) : Template {

    private val previewImage = view.findViewById<ObservableImageView>(R.id.previewImage)
    /**
     * Backdrop image; init gives it a dimming foreground, so whatever setBackgroundImage loads is
     * drawn beneath that overlay.
     */
    private val foreground = view.findViewById<ForegroundImageView>(R.id.descriptionBackdrop)
    private val title = view.findViewById<TextView>(R.id.descriptionTitle)
    private val thumbnail = view.findViewById<ImageView>(R.id.descriptionThumbnail)

    /**
     * Both fades are switched only by updateScrollIndicators, between VISIBLE and INVISIBLE.
     */
    private val topFade = view.findViewById<ImageView>(R.id.topFade)
    private val bottomFade = view.findViewById<ImageView>(R.id.bottomFade)
    private val scrollView = view.findViewById<ScrollView>(R.id.scrollView)
    private val description = view.findViewById<TextView>(R.id.descriptionText)

    init {
        val foregroundColor = R.attr.lbDimmerLowColor
        // Resolves the lbDimmerLowColor theme attribute to a color through a fresh TypedValue and
        // wraps it in a ColorDrawable used as the backdrop's foreground layer.
        foreground.foreground = ColorDrawable(ThemeUtils.resolveColor(view.context.theme, foregroundColor, TypedValue()))

        // Listeners
        scrollView.viewTreeObserver.apply {
            // Scrolling changes scrollY, which decides the top fade.
            addOnScrollChangedListener { updateScrollIndicators() }
            // A layout pass can change the child's height, for instance after new description text
            // is set, which decides the bottom fade.
            addOnGlobalLayoutListener { updateScrollIndicators() }
        }
    }

    fun bindState(onClickListener: Function1<Any?, Unit>) {

    }

    fun bindItem(item: ActionItem, position: Int) {
    }

    fun bindPrimaryAction(action: ActionItem) {
    }

    override fun setImage(uri: Uri?, caption: String?) {
        // The null third argument means no placeholder drawable is supplied while the preview
        // loads.
        previewImage.loadInto(uri, caption, null)
    }

    override fun setBackgroundImage(uri: Uri?, caption: String?) {
        // Loads into the dimmed backdrop view, again with no placeholder.
        foreground.loadInto(uri, caption, null)
    }

    fun setPreviewImage(uri: Uri, caption: String) {
    }

    fun setRecommendations(player: List<Pair<Uri, String>>) {
    }

    override fun setSubtitle(string: String?) {
    }

    fun setLogo(uri: Drawable, caption: String) {
    }

    fun setThumbnail(uri: Drawable, caption: String) {
        ImageBinder.bindDrawable(thumbnail, uri, caption)
    }

    fun setCaption(caption: String) {
    }

    override fun setDescriptionText(string: String?) {
        // New text can change the content height; the global-layout listener then refreshes the
        // fades.
        description.setTextOrHide(string)
    }

    fun setLabels(labels: List<*>) {
    }

    fun setLabel(string: String) {
    }

    override fun setTitleText(string: String?) {
        title.setTextOrHide(string)
    }

    override fun setExtraTitleText(string: String?) {
    }

    fun setHeadline(string: String) {
    }

    override fun getImageDimensionRatio(): TornadoImageDimensionRatio? {
        // Null means this holder declares no image dimension ratio.
        return null
    }

    override fun setProgress(ms: Int, ms1: Int, string: String?, string1: String?) {
    }

    override fun resetProgressColor() {
    }

    fun setChips(chips: ArrayList<*>) {
    }

    fun setGenres(genres: List<*>) = Unit

    fun setMetadata(iterable: List<*>) {
    }

    fun setTagList(tags: ArrayList<*>) {
    }

    fun getVisibleItems(): List<Int> {
        return emptyList()
    }

    fun setState(onStateChanged: Function1<Any?, Unit?>) {
    }

    override fun setIcon(logo: Drawable?, label: String?) {
    }

    fun setAction(onLaunchClick: Function0<Unit?>) {
    }

    fun setOnClickAction(onClickAction: Function0<Unit?>) {
    }

    fun setOnSecondaryClickAction(onSelectVariant: Function0<Unit?>) {
    }

    fun setHeroAction(onTabSelected: Function0<Unit?>) {
    }

    fun setBackground(uri: Drawable, caption: String) {
    }

    fun setRank(position: Int?) {
    }

    override fun setExtras(nonPlayerActionController: Map<*, *>?) {
    }

    override fun clear() {
        // Keeps only Template's default clearing behavior.
        super.clear()
    }

    fun setBadge(metadata: ActionItem.Download, position: Int) {
    }

    fun setItem(data: ActionItem) {
    }

    fun cancelPending() {

    }

    // Shows the fades only where the scroll view has content beyond its visible area.
    fun updateScrollIndicators() {
        // Any nonzero scrollY means content lies above the visible area; for example, scrollY 40
        // shows the top fade and 0 hides it.
        val hasTopOverflow = scrollView.scrollY != 0
        topFade.visibility = if (hasTopOverflow) View.VISIBLE else View.INVISIBLE
        val hasBottomOverflow = scrollView.canScrollVertically(1)
        // Needs both further scrolling downward and a child taller than the view minus padding:
        // height 300 with paddings 10 and 10 shows the fade for a 320 child (340 > 300) but not
        // for a 280 child; a missing child counts as false.
        val hasMore = hasBottomOverflow && scrollView.getChildAt(0)?.let { child ->
            scrollView.height < child.height + scrollView.paddingTop + scrollView.paddingBottom
        } == true
        // INVISIBLE rather than GONE keeps the fade's layout space, so toggling it does not move
        // surrounding views.
        bottomFade.visibility = if (hasMore) View.VISIBLE else View.INVISIBLE
    }


}
