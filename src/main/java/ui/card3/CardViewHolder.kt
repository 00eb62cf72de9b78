package ui.card3

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import app.common.CommonUtils
import app.image5.loadInto
import app.tornado2.ActionItem
import app.tornado.TemplateView
import app.view.TemplateViews
import app.zoom.ZoomAnimator
import com.obnomex.tornado.template.TornadoImageDimensionRatio
import player.ui.FocusChangeListener

/**
 * Card that shows only an image, a subtitle and a duration badge. Most template setters below are
 * empty, so values passed to them are dropped.
 */
class CardViewHolder(itemView: View) : TemplateView {

    val root: View = itemView
    val subtitleView: View = itemView.findViewById(R.id.textSubtitle)
    val imageView: ImageView = itemView.findViewById(R.id.imageView)
    val badgeView: View = itemView.findViewById(R.id.textDuration)
    /**
     * Only the badge and subtitle are passed to the zoom animator. The image is not.
     */
    val focusHelper = ZoomAnimator(arrayOf(badgeView, subtitleView))

    init {
        // The loaded image is cut to the view's outline instead of spilling past it.
        imageView.clipToOutline = true
        itemView.onFocusChangeListener = FocusChangeListener(this, 9)
    }

    override fun getView(): View = root
    override fun setTitleText(text: String) {}
    override fun setExtraTitleText(text: String) {}
    override fun setStateListener(listener: (Any?) -> Unit) {}
    /**
     * Reports no image ratio to the template.
     */
    override fun getImageRatio(): TornadoImageDimensionRatio? = null
    override fun setInfoText(text: String) {}
    /**
     * Always empty, whatever setActions received.
     */
    override fun getActions(): List<app.viewcontroller.ActionButton> = emptyList()
    override fun setActions(actions: List<app.viewcontroller.ActionButton>) {
        go.a_2.a
    }

    override fun setLongClickAction(action: () -> Unit) {
        TemplateViews.setLongClickAction(this, action)
    }

    override fun setColor(color: Int?) {}
    override fun setPrimaryItem(item: ActionItem) {}
    override fun setClickAction(action: () -> Unit) {
        // A View keeps a single click listener, so each call replaces the previous action.
        root.setOnClickListener(CommonUtils.wrapAsHandler(action))
    }

    override fun setSecondaryClickAction(action: () -> Unit) {}
    override fun setDetailsText(text: String) {}
    override fun setExtraClickAction(action: () -> Unit) {}
    override fun setSelectionListener(listener: (Any?) -> Unit) {}
    override fun setCaptionText(text: String) {}
    override fun setDescriptionText(text: String) {}
    override fun setIcon(drawable: Drawable, description: String) {}
    override fun setLabelText(text: String) {}
    override fun setSecondaryItem(item: ActionItem) {}
    override fun setItem(item: ActionItem, index: Int) {}
    override fun setImage(uri: Uri, description: String) {
        // This is the only image setter that draws anything. Background, logo and icon setters are
        // ignored.
        imageView.loadInto(uri, description, null)
    }

    override fun setExtraIcon(drawable: Drawable, description: String) {}
    override fun setBadgeIcon(drawable: Drawable, description: String) {}
    override fun setSecondaryIcon(drawable: Drawable, description: String) {}
    override fun setBackgroundImage(uri: Uri, description: String) {}
    override fun setLogoImage(uri: Uri, description: String) {}
    override fun setTextItems(items: ArrayList<app.viewcontroller.TextFieldTemplate>) {}
    override fun setImageItems(items: ArrayList<app.viewcontroller.BitmapPoolTemplate>) {}
    override fun setLabels(labels: List<String?>) {}
    override fun setBadgeTexts(texts: List<String?>) {}
    override fun setDownload(download: ActionItem.Download, position: Int) {}
    override fun setTags(tags: List<String?>) {}
    override fun release() {}
    override fun prepare() {}
    override fun setProgress(progress: Int, max: Int, text: String, description: String?) {}

    override fun setExtras(extras: Map<String, String>) {}

    override fun clear() {
        // Reset is left to TemplateViews. release and prepare do nothing here.
        TemplateViews.configureView(this)
    }
}
