/*
 * Binds a grid tile: title, extra title, subtitle, description, icon, thumbnail, main image,
 * backdrop, genre chips, a progress bar and three call-to-action buttons. Actions go through a
 * SecondaryActionBinder made of the primary button plus two secondary bindings keyed 0 and 1; the
 * tertiary button sits outside that binder and only receives a click listener. At construction the
 * backdrop gets two stacked gradients, and a task is posted that moves focus to the first visible
 * action button. cancelPending removes that task if it has not yet run.
 */
package tv.tile

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.R
import ui.callaction.CallToActionBinding
import ui.callaction.SecondaryActionBinder
import app.chip.ChipBinder
import com.obnomex.tornado.atom.HorizontalProgressBar
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionView
import com.obnomex.tornado.template.TornadoImageDimensionRatio
import com.obnomex.tornado.tv.actionbinder.ActionDescriptionFactory
import com.obnomex.tornado.widget.ForegroundImageView
import com.obnomex.tornado.widget.ObservableImageView
import app.view.draw.ImageBinder
import app.image5.loadInto
import app.tornado2.ActionItem
import app.tornado2.Template
import app.view.setTextOrHide
import app.view.wrapAsHandler
import app.view.resolvePlaceholderColor
import app.service.icon.gradientFactory
import util.updateProgress
import app.common.ThemeUtils

/**
 * actionDescriptionFactory is not kept as a field; it is used during construction only, to give
 * all three action bindings the same actionBinder.
 */
class TileViewHolder(
    override val view: View,
    actionDescriptionFactory: ActionDescriptionFactory,
) : Template {
    private val foreground = view.findViewById<ForegroundImageView>(R.id.backdrop)
    private val image = view.findViewById<ObservableImageView>(R.id.image)
    private val container = view.findViewById<LinearLayout>(R.id.container)
    /**
     * Padding resolved once from the gridTile2Padding theme attribute and passed to every genre
     * chip binding.
     */
    private val dimension = ThemeUtils.resolveDimension(view.context.theme, R.attr.gridTile2Padding)

    private val title = view.findViewById<TextView>(R.id.title)
    private val extraTitle = view.findViewById<TextView>(R.id.extraTitle)
    private val subtitle = view.findViewById<TextView>(R.id.subtitle)
    private val description = view.findViewById<TextView>(R.id.description)
    private val iconImage = view.findViewById<ImageView>(R.id.icon)
    private val thumbnailImage = view.findViewById<ImageView>(R.id.thumbnail)

    private val primaryAction = view.findViewById<CallToActionView>(R.id.primary_action)
    private val secondaryAction = view.findViewById<CallToActionView>(R.id.secondary_action)
    private val tertiaryAction = view.findViewById<CallToActionView>(R.id.tertiary_action)

    /**
     * Shown only when setProgress receives a positive first value.
     */
    private val progressBar = view.findViewById<HorizontalProgressBar>(R.id.secondary_progress_bar)
    /**
     * The two secondary bindings are keyed 0 and 1, and targetTypes reports the presenter's
     * keys (the item's bookmark and layout actions are its own). All three bindings share the same action description context.
     */
    private val presenter = SecondaryActionBinder(
        primaryAction = CallToActionBinding(
            callToActionView = primaryAction,
            actionBinder = actionDescriptionFactory.actionBinder,
        ),
        secondaryActions = mapOf(
            0 to CallToActionBinding(
                callToActionView = secondaryAction,
                actionBinder = actionDescriptionFactory.actionBinder,
            ),
            1 to CallToActionBinding(
                callToActionView = view.findViewById(R.id.extra_action),
                actionBinder = actionDescriptionFactory.actionBinder,
            )
        ),
    )

    /**
     * Checks primary, then secondary, then tertiary: if primary is GONE and secondary is VISIBLE,
     * secondary takes focus; if none is visible, focus is left unchanged.
     */
    private val revealTask = Runnable {
        listOf(primaryAction, secondaryAction, tertiaryAction).firstOrNull { it.visibility == View.VISIBLE }?.requestFocus()
    }

    init {
        // The two gradients are created with arguments (0f, 0.75f) and (270f, 0.25f).
        val imageForegroundColorFilter = foreground.gradientFactory().createGradient(0f, 0.75f)
        val textForegroundColorFilter = foreground.gradientFactory().createGradient(270f, 0.25f)

        // LayerDrawable draws later entries on top, so the second gradient covers the first.
        foreground.foreground = LayerDrawable(arrayOf(imageForegroundColorFilter, textForegroundColorFilter))

        // Posting runs the focus task on a later pass of the main thread rather than inside the
        // constructor, so the binding calls made right after construction can set button
        // visibility first.
        primaryAction.post(revealTask)
    }

    override fun setOnBookmarkClickListener(listener: ((Int) -> Unit)?) {
        // A null listener is passed on unchanged to the binder.
        presenter.setOnClickListeners(listener)
    }

    override fun updateSecondaryAction(action: ActionItem, position: Int) {
        presenter.bindSecondaryAction(action, position)
    }

    fun bindPrimaryAction(action: ActionItem) {
        // When the binder has no primary binding, the action is dropped without error.
        presenter.primaryAction?.let {
            SecondaryActionBinder.bindAction(action, it)
        }
    }

    override fun setImage(uri: Uri?, caption: String?) {
        image.loadInto(uri, caption, null)
    }

    override fun setBackgroundImage(uri: Uri?, caption: String?) {
        val foregroundColor =  view.context.theme.resolvePlaceholderColor()
        // Unlike setImage, the backdrop shows a theme placeholder color while its image loads.
        foreground.loadInto(uri, caption, ColorDrawable(foregroundColor))
    }

    fun setPreviewImage(uri: Uri, caption: String) {}

    fun setRecommendations(player: List<Pair<Uri, String>>) {}

    override fun setSubtitle(string: String?) {
        subtitle.setTextOrHide(string)
    }

    fun setLogo(uri: Drawable, caption: String) {
        // The logo drawable goes into the icon view, and the thumbnail into its own view below.
        ImageBinder.bindDrawable(iconImage, uri, caption)
    }

    fun setThumbnail(uri: Drawable, caption: String) {
        ImageBinder.bindDrawable(thumbnailImage, uri, caption)
    }

    fun setCaption(caption: String) {}

    override fun setDescriptionText(string: String?) {
        description.setTextOrHide(string)
    }

    fun setLabels(labels: List<*>) {}

    fun setLabel(string: String) {}

    override fun setTitleText(string: String?) {
        title.setTextOrHide(string)
    }

    override fun setExtraTitleText(string: String?) {
        extraTitle.setTextOrHide(string)
    }

    fun setHeadline(string: String) {}

    override fun getImageDimensionRatio(): TornadoImageDimensionRatio? {
        return null
    }

    override fun setProgress(ms: Int, ms1: Int, string: String?, string1: String?) {
        progressBar.updateProgress(ms, ms1)
        // The bar is updated before the visibility check, so a first value of 0 still writes
        // progress but hides the bar; for example, (1200, 3600) shows it. Both string arguments
        // are ignored.
        progressBar.visibility = if (ms > 0) View.VISIBLE else View.GONE
    }

    override fun resetProgressColor() {
        // Passing null hands color selection back to the progress bar.
        progressBar.setProgressColor(null)
    }

    fun setChips(chips: ArrayList<*>) {}

    fun setGenres(genres: List<*>) {
        // Chips are placed in the container with the theme padding resolved at construction.
        ChipBinder.bindChips(container, genres, dimension)
    }

    override fun setStrongActions(actions: List<ActionItem?>) {
        // Null entries in the list are forwarded as is.
        presenter.bindActions(actions)
    }

    fun setTagList(tags: ArrayList<*>) {}

    override val targetTypes: List<Int>
        get() = presenter.secondaryActions.keys.toList()

    fun setState(onStateChanged: Function1<Any?, Unit?>) {}

    override fun setIcon(logo: Drawable?, label: String?) {}

    fun setAction(onLaunchClick: Function0<Unit?>) {}

    fun setOnClickAction(onClickAction: Function0<Unit?>) {
        // The listener is attached only when the binder holds a primary binding with a view.
        presenter.primaryAction?.callToActionView?.setOnClickListener(onClickAction.wrapAsHandler())
    }

    fun setOnSecondaryClickAction(onSelectVariant: Function0<Unit?>) {
        val handlerListener = onSelectVariant.wrapAsHandler()
        // The tertiary button is wired directly, because it has no binding in the presenter.
        tertiaryAction.setOnClickListener(handlerListener)
    }

    fun setHeroAction(onTabSelected: Function0<Unit?>) {}

    fun setBackground(uri: Drawable, caption: String) {}

    fun setRank(position: Int?) {}

    override fun setExtras(nonPlayerActionController: Map<*, *>?) {}

    override fun clear() {
        // Keeps only Template's default clearing behavior.
        super.clear()
    }

    fun setBadge(metadata: ActionItem.Download, position: Int) {}

    fun setItem(data: ActionItem) {}

    fun cancelPending() {
        // Removing a task that has already run, or was never queued, has no effect.
        primaryAction.removeCallbacks(revealTask)
    }
}
