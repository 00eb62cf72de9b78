/*
 * Binds a TV card view to the Template interface. It looks up the image, badge, title, subtitle
 * and focus views once, installs a focus listener that zooms the card and swaps its focus
 * background, and implements only a few of the setters. The title and subtitle setters hide empty
 * text and then rebuild the image foreground, so the foreground depends on which of them was
 * called last. Images load through loadInto with a placeholder in the theme's colour, and the
 * layout ratio is forced to 3:1 when the template asks for it.
 */
package app.tv.cards

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.ThemeUtils
import app.image5.loadInto
import app.view.setTextOrHide
import app.view.resolvePlaceholderColor
import app.view.wrapAsHandler
import app.resources.StyleableAttributes
import app.service.icon.gradientFactory
import app.tornado2.ActionItem
import app.tornado2.Template
import app.tornado2.setLongClickAction
import app.ui.focus.setupBackground
import app.zoom.ZoomAnimator
import com.obnomex.tornado.template.TornadoImageDimensionRatio
import com.obnomex.tornado.tv.template.ZoomFactor
import com.obnomex.tornado.tv.util.FocusBackground
import com.obnomex.tornado.widget.ForegroundImageView

class TvCardViewHolder(val itemView: View) : Template {
    val image = itemView.findViewById<ForegroundImageView>(R.id.image)
    val badge = itemView.findViewById<ImageView>(R.id.badge)
    val titleView = itemView.findViewById<TextView>(R.id.title)
    val subtitleView = itemView.findViewById<TextView>(R.id.subtitle)
    val focusView = itemView.findViewById<View>(R.id.focusView)
    /**
     * Zooms the image and the focus frame together at MEDIUM strength; the focus listener drives
     * it.
     */
    val zoomHelper = ZoomAnimator(arrayOf(image, focusView), ZoomFactor.MEDIUM)
    /**
     * Resolved from the theme once and reused either as the plain foreground or as the top layer
     * over a text gradient; it may be null.
     */
    val focusForeground = ThemeUtils.resolveDrawable(itemView.context, R.attr.focusForeground)

    init {
        // Clips the image to its outline so the view's outline shape applies to the loaded picture
        // and its foreground.
        image.clipToOutline = true
        val array = itemView.context.obtainStyledAttributes(
            null,
            StyleableAttributes.Badge,
            R.attr.focusTheme,
            0
        )
        // Reads index 1 of Badge and falls back to 3 when it is unset. The result indexes
        // FocusBackground.entries, so a value outside its range throws.
        val background = FocusBackground.entries[array.getInt(1, 3)]
        // Kind 0 of the merged FocusChangeDispatcher (listed: its kind 1 names a missing search
        // fragment): zooms the card and swaps its focus background on every focus change.
        itemView.setOnFocusChangeListener { _, hasFocus ->
            zoomHelper.animateTo(hasFocus)
            focusView.setupBackground(itemView.context, hasFocus, background)
        }
        // Recycling after the listener is set is fine, because background was already read out of
        // the array into a local value.
        array.recycle()
    }

    override val view: View get() = itemView

    fun setItem(item: ActionItem) = Unit

    fun setLabel(label: String) = Unit

    override fun setProgress(current: Int, duration: Int, durationString: String?, progressString: String?) = Unit

    override fun setTitleText(text: String?) {
        titleView.setTextOrHide(text)
        updateForeground(titleView)
    }

    override fun setExtraTitleText(text: String?) = Unit

    override fun setSubtitleText(text: String?) = Unit

    fun setRating(rating: Int?) = Unit

    fun setCategories(values: List<String>) = Unit

    fun setGenres(genres: ArrayList<String>) = Unit

    fun setDuration(duration: String) = Unit

    fun setPoster(drawable: Drawable, imagePath: String) = Unit

    override fun setSubtitle(text: String?) {
        subtitleView.setTextOrHide(text)
        updateForeground(subtitleView)
    }

    override fun getImageDimensionRatio(): TornadoImageDimensionRatio {
        val ratio = TornadoImageDimensionRatio.RATIO_3_1
        val layoutParams = image.layoutParams as ConstraintLayout.LayoutParams
        // With the H prefix the height follows the width at 3:1, so an image 300 px wide becomes
        // 100 px tall.
        layoutParams.dimensionRatio = "H,3:1"
        image.layoutParams = layoutParams
        return ratio
    }

    fun setImages(images: ArrayList<String>) = Unit

    override fun setImage(uri: Uri?, imagePath: String?) {
        // A new ColorDrawable is built on each call from the theme's placeholder colour.
        val color = itemView.context.theme.resolvePlaceholderColor()
        image.loadInto(uri, imagePath, ColorDrawable(color))
    }

    override fun setImageUri(uri: Uri?, imagePath: String?) = Unit

    fun setBadgeImage(imageUri: Uri, path: String) {
        badge.loadInto(imageUri, path)
    }

    override fun setBadgeText(text: String?) = Unit

    fun setOnClickListener(action: () -> Unit) {
        // wrapAsHandler turns the lambda into a click handler, which replaces any earlier click
        // listener on the card.
        itemView.setOnClickListener(action.wrapAsHandler())
    }

    fun setOnLongClick(action: () -> Unit) = Unit

    fun setOnFocus(action: () -> Unit) = Unit

    fun setOnSelect(action: (Any?) -> Unit) = Unit

    fun setOnSelected(action: (Any?) -> Unit) = Unit

    fun setLongClickAction(action: () -> Unit) {
        (this as Template).setLongClickAction(action)
    }

    fun updateDownload(download: ActionItem.Download, index: Int) = Unit

    fun setPlaylist(playlist: List<ActionItem>) = Unit

    fun setDescriptions(descriptions: List<String>) = Unit

    fun setLogo(drawable: Drawable, imagePath: String) = Unit

    override fun setTags(tags: List<*>?) = Unit

    fun setBackgroundImage(drawable: Drawable, imagePath: String) = Unit

    override fun setIcon(drawable: Drawable?, imagePath: String?) = Unit

    fun setMetadata(metadata: Map<String, Object>) = Unit

    override fun clear() {
        // Delegates to Template's default clear and adds no card-specific work.
        super.clear()
    }

    override fun reset() = Unit

    override fun setAction(action: ActionItem?) = Unit

    fun showPlaceholder() = Unit

    fun updateItem(item: ActionItem, index: Int) = Unit

    fun getItems(): List<ActionItem> = emptyList()

    // While the text is visible, a gradient is layered under the focus foreground to keep it readable
    fun updateForeground(view: TextView) {
        // Each call overwrites image.foreground, so the last caller wins: a visible title followed
        // by a hidden subtitle leaves only the plain focusForeground. The layer gets its own
        // drawable built from focusForeground's constant state rather than the shared instance.
        val background = if (view.visibility == View.VISIBLE) {
            LayerDrawable(arrayOf(
                view.gradientFactory().createGradient(-77.0f, 0.81f),
                focusForeground?.constantState?.newDrawable()
            ))
        } else {
            focusForeground
        }
        image.foreground = background
    }
}
