/*
 * Binds a card view to the Template contract, where only the image, the click and long-click
 * actions and a focus zoom do anything; every other setter is empty and the getters return null or
 * an empty list. The constructor looks up the subtitle, image and badge views once. It wires focus
 * changes to a ZoomAnimator over the badge and subtitle, so those two views follow the card's
 * focus state.
 */
package ui.card3

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import app.image5.loadInto
import app.tornado2.ActionItem
import app.tornado2.Template
import app.tornado2.setLongClickAction
import app.view.wrapAsHandler
import app.zoom.ZoomAnimator
import com.obnomex.tornado.template.TornadoImageDimensionRatio

class CardViewHolder(itemView: View) : Template {

    val root: View = itemView
    /**
     * The layout must contain these ids: a missing one makes findViewById return null, and
     * assigning that to a non-null property throws when the holder is built.
     */
    val subtitleView: View = itemView.findViewById(R.id.textSubtitle)
    val imageView: ImageView = itemView.findViewById(R.id.imageView)
    val badgeView: View = itemView.findViewById(R.id.textDuration)
    val focusHelper = ZoomAnimator(arrayOf(badgeView, subtitleView))

    init {
        // Clips drawn image content to the view's outline, so a loaded image takes the outline's
        // shape.
        imageView.clipToOutline = true
        itemView.setOnFocusChangeListener { _, hasFocus -> focusHelper.animateTo(hasFocus) }
    }

    override val view: View get() = root
    override fun setTitleText(text: String?) {}
    override fun setExtraTitleText(text: String?) {}
    fun setStateListener(listener: (Any?) -> Unit) {}
    fun getImageRatio(): TornadoImageDimensionRatio? = null
    override fun setInfoText(text: String?) {}
    fun getActions(): List<ActionItem> = emptyList()
    fun setActions(actions: List<ActionItem>) {
    }

    /**
     * The cast makes the call resolve to the Template extension from app.tornado2; called on this
     * type, it would pick this member instead and recurse without end.
     */
    fun setLongClickAction(action: () -> Unit) {
        (this as Template).setLongClickAction(action)
    }

    override fun setColor(color: Int?) {}
    fun setPrimaryItem(item: ActionItem) {}
    /**
     * The listener goes on root, the whole item view, rather than on one child view.
     */
    override fun setClickAction(action: (() -> Unit)?) {
        root.setOnClickListener(action.wrapAsHandler())
    }

    fun setSecondaryClickAction(action: () -> Unit) {}
    override fun setDetailsText(text: String?) {}
    fun setExtraClickAction(action: () -> Unit) {}
    fun setSelectionListener(listener: (Any?) -> Unit) {}
    override fun setCaptionText(text: String?) {}
    override fun setDescriptionText(text: String?) {}
    override fun setIcon(drawable: Drawable?, description: String?) {}
    override fun setLabelText(text: String?) {}
    fun setSecondaryItem(item: ActionItem) {}
    fun setItem(item: ActionItem, index: Int) {}
    override fun setImage(uri: Uri?, description: String?) {
        imageView.loadInto(uri, description, null)
    }

    fun setExtraIcon(drawable: Drawable, description: String) {}
    fun setBadgeIcon(drawable: Drawable, description: String) {}
    fun setSecondaryIcon(drawable: Drawable, description: String) {}
    override fun setBackgroundImage(uri: Uri?, description: String?) {}
    fun setLogoImage(uri: Uri, description: String) {}
    fun setTextItems(items: ArrayList<*>) {}
    fun setImageItems(items: ArrayList<*>) {}
    fun setLabels(labels: List<String?>) {}
    fun setBadgeTexts(texts: List<String?>) {}
    fun setDownload(download: ActionItem.Download, position: Int) {}
    override fun setTags(tags: List<*>?) {}
    fun release() {}
    fun prepare() {}
    override fun setProgress(progress: Int, max: Int, text: String?, description: String?) {}

    override fun setExtras(extras: Map<*, *>?) {}

    override fun clear() {
        // Reset is left to the Template default. release and prepare do nothing here.
        super.clear()
    }
}
