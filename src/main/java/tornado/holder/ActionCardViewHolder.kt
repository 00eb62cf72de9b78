/*
 * Binds card data to a view that shows a background image under two gradients, an icon, a title, a
 * progress bar and a primary plus one secondary call-to-action. Views are looked up once in the
 * property initialisers; init then builds the action binder and the background foreground and asks
 * for focus on the primary action. Only the title, images, progress, click action and action
 * bindings reach the views; most other Template setters are empty, so their data is dropped.
 * Actions flow through actionBinder: bindAction and setClickAction target its primary binding,
 * while setSecondaryAction and setLinks go through the binder as a whole.
 */
package tornado.holder

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ui.callaction.CallToActionBinding
import ui.callaction.SecondaryActionBinder
import com.obnomex.tornado.R
import com.obnomex.tornado.atom.HorizontalProgressBar
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionView
import com.obnomex.tornado.template.TornadoImageDimensionRatio
import com.obnomex.tornado.tv.actionbinder.ActionDescriptionFactory
import com.obnomex.tornado.widget.ForegroundImageView
import app.image5.loadInto
import app.tornado2.ActionItem
import app.tornado2.Template
import app.view.setTextOrHide
import app.view.resolvePlaceholderColor
import app.service.icon.gradientFactory
import app.view.wrapAsHandler
import util.updateProgress

class ActionCardViewHolder(override val view: View, actionDescriptionFactory: ActionDescriptionFactory) : Template {
    val backgroundImage: ForegroundImageView = view.findViewById(R.id.imageView_background)
    val iconImage: ImageView = view.findViewById(R.id.imageView_icon)
    val titleView: TextView = view.findViewById(R.id.textView_title2)
    val primaryAction: CallToActionView = view.findViewById(R.id.primary_action)
    val progressBar: HorizontalProgressBar = view.findViewById(R.id.progressBar)
    /**
     * Built in init, where both bindings share the factory's action binder; getActionKeys,
     * bindAction, setClickAction, setSecondaryAction and setLinks all read it.
     */
    val actionBinder: SecondaryActionBinder

    init {
        val secondaryActionView: CallToActionView = view.findViewById(R.id.secondary_action)
        val actionContext = actionDescriptionFactory.actionBinder
        val primary = CallToActionBinding(primaryAction, actionContext)
        val secondary = CallToActionBinding(secondaryActionView, actionContext)
        // The secondary action is bound at index 0.
        actionBinder = SecondaryActionBinder(primary, mapOf(0 to secondary))
        // Two gradients, one at angle 0 with 0.75 and one at 270 with 0.5 as second argument, are
        // stacked as the foreground, kept apart from the image content that loadImage replaces.
        val stack = arrayOf<Drawable>(
            backgroundImage.gradientFactory().createGradient(0.0f, 0.75f),
            backgroundImage.gradientFactory().createGradient(270.0f, 0.5f),
        )
        backgroundImage.foreground = LayerDrawable(stack)
        // Posting runs the focus request on a later main-thread pass, after this constructor has
        // returned.
        primaryAction.post { primaryAction.requestFocus() }
    }

    override fun setAccessibilityText(text: String?) {
    }

    override fun setTitleText(text: String?) {
        titleView.setTextOrHide(text)
    }

    override fun setSubtitle(text: String?) {
    }

    override fun setBadgeText(text: String?) {
    }

    override fun setSubtitleText(text: String?) {
    }

    fun setStartImage(drawable: Drawable?, contentDesc: String?) {
    }

    fun setBackdrop(uri: Uri?, contentDesc: String?) {
        // The backdrop goes to the icon view, not the background image; loadImage fills the
        // background.
        iconImage.loadInto(uri, contentDesc)
    }

    /**
     * The map passed in init holds only key 0, so that is the one key it starts with.
     */
    fun getActionKeys(): List<Int> = actionBinder.secondaryActions.keys.toList()

    fun setBannerImage(uri: Uri?, accessibilityText: String?) {
    }

    fun setCaption(text: String?) {
    }

    fun setGenres(genres: List<*>?) {
    }

    fun loadImage(imageUri: Uri?, accessibilityText: String?) {
        // A placeholder colour resolved from the current theme is handed to loadInto along with
        // the background image.
        val placeholder = ColorDrawable(view.context.theme.resolvePlaceholderColor())
        backgroundImage.loadInto(imageUri, accessibilityText, placeholder)
    }

    fun setActionStyle(style: Function1<*, *>?) {
        // SecondaryActionBinder takes no style: its call-to-action views read theirs from the theme.
    }

    override fun getImageDimensionRatio(): TornadoImageDimensionRatio? = null

    fun setBackground(background: Drawable?, contentDesc: String?) {
    }

    fun setEndImage(logo: Drawable?, contentDesc: String?) {
    }

    override fun setIcon(icon: Drawable?, contentDesc: String?) {
    }

    fun setLabels(labels: List<*>?) {
    }

    fun bindAction(action: ActionItem?) {
        val primary = actionBinder.primaryAction
        // The static bindAction helper is applied to the primary binding; nothing is bound while
        // primaryAction is null.
        if (primary != null) {
            SecondaryActionBinder.bindAction(action, primary)
        }
    }

    fun setSecondaryAction(action: ActionItem?, index: Int) {
        actionBinder.bindSecondaryAction(action, index)
    }

    fun setMetadataList(metadata: List<*>?) {
    }

    override fun setIndex(index: Int?) {
    }

    override fun resetProgressColor() {
        progressBar.setProgressColor(null)
    }

    override fun setProgress(progress: Int, max: Int, startText: String?, endText: String?) {
        val progressBar = progressBar
        progressBar.updateProgress(progress, max)
        // Visibility depends on progress alone, not max: 0 of 100 hides the bar, 1 of 100 shows
        // it, and a negative value hides it too.
        progressBar.visibility = if (progress > 0) View.VISIBLE else View.GONE
    }

    fun onStateChanged(state: Any?, index: Int) {
    }

    override fun setClickAction(action: (() -> Unit)?) {
        val primary = actionBinder.primaryAction
        if (primary != null) {
            // Only the primary call-to-action view gets the click handler; nothing happens while
            // primaryAction is null.
            primary.callToActionView.setOnClickListener(action.wrapAsHandler())
        }
    }

    fun setLongClickAction(action: (() -> Unit)?) {
    }

    fun setFocusAction(action: (() -> Unit)?) {
    }

    fun setSecondaryClickAction(action: (() -> Unit)?) {
    }

    fun setFocusListener(listener: Function1<*, *>?) {
    }

    override fun setExtras(extras: Map<*, *>?) {
    }

    fun onDetached() {
    }

    override fun setExtraTitleText(text: String?) {

    }

    fun setLinks(links: List<ActionItem>?) {
        // Unlike setSecondaryAction, which binds one item at an index, this hands the whole list
        // to the binder.
        actionBinder.bindActions(links)
    }

    fun setDecoration(decoration: ActionItem?) {
    }

    fun setChips(chips: ArrayList<*>?) {
    }

    fun setRibbons(ribbons: ArrayList<*>?) {
    }
}
