/*
 * Binds a content card's data to a view with fixed child ids, looked up once at construction: a
 * gradient-covered poster, a hero image, texts, a progress bar, icon, badge and three
 * call-to-action views. Callers drive it through the Template setters; many are no-ops because the
 * layout has no matching view. The summary text is shared by setSummary and setProgress,
 * coordinated through progressTextShown until clear().
 */
package app.zoom

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import app.service.icon.gradientFactory
import app.view.resolvePlaceholderColor
import app.view.wrapAsHandler
import util.updateProgress
import app.image5.loadInto
import app.view.setTextOrHide
import app.tornado2.ActionItem
import app.tornado2.Template
import app.view.draw.ImageBinder
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionView
import com.obnomex.tornado.template.TornadoImageDimensionRatio
import com.obnomex.tornado.tv.actionbinder.ActionDescriptionFactory
import com.obnomex.tornado.widget.ForegroundImageView
import com.obnomex.tornado.widget.ObservableImageView
import ui.callaction.CallToActionBinding
import ui.callaction.SecondaryActionBinder

class ContentCardHolder(
    override val view: View,
    actionDescriptionFactory: ActionDescriptionFactory,
) : Template {

    private val posterImage: ForegroundImageView = view.findViewById(R.id.template_image)
    private val heroImage: ObservableImageView = view.findViewById(R.id.template_hero_image)
    private val titleView: TextView = view.findViewById(R.id.template_title)
    private val subtitleView: TextView = view.findViewById(R.id.template_subtitle)
    private val summaryView: TextView = view.findViewById(R.id.template_summary)
    private val metaView: TextView = view.findViewById(R.id.template_meta)
    private val progressBar: ProgressBar = view.findViewById(R.id.template_progress)
    private val iconView: ImageView = view.findViewById(R.id.template_icon)
    private val badgeView: ImageView = view.findViewById(R.id.template_badge)
    /**
     * Wraps the first call-to-action view as the primary binding and the other two as secondary
     * bindings keyed 0 and 1, all sharing the factory's actionBinder context.
     */
    private val actionBinder = actionDescriptionFactory.actionBinder.let { actionContext ->
        val primaryView: CallToActionView = view.findViewById(R.id.actionCallToAction)
        val secondView: CallToActionView = view.findViewById(R.id.actionCallToAction2)
        val thirdView: CallToActionView = view.findViewById(R.id.actionCallToAction3)
        SecondaryActionBinder(
            CallToActionBinding(primaryView, actionContext),
            mapOf(
                0 to CallToActionBinding(secondView, actionContext),
                1 to CallToActionBinding(thirdView, actionContext),
            ),
        )
    }

    /**
     * Set once at construction, so every poster later loaded into posterImage is drawn beneath the
     * same gradient foreground.
     */
    init {
        posterImage.foreground = posterImage
            .gradientFactory()
            .createGradient(270f, 0.7f)
    }

    override fun clear() {
        super.clear()
        // Reset so the next item's setSummary is not suppressed by time labels shown for the
        // previous item.
        progressTextShown = false
    }

    // region Texts

    private var progressTextShown = false
    override fun setTitleText(title: String?) {
        titleView.setTextOrHide(title)
    }

    override fun setExtraTitleText(extraTitle: String?) {
        // No extra title
    }

    override fun getImageDimensionRatio(): TornadoImageDimensionRatio? = null

    override fun setSubtitle(subtitle: String?) {
        subtitleView.setTextOrHide(subtitle)
    }

    override fun setDescription(description: String?) {
        // No description
    }

    fun setSummary(summary: String?) {
        // Once setProgress has written time labels into the summary, setSummary is dropped until
        // clear(); calling setSummary first lets the labels overwrite it instead.
        if (progressTextShown) return
        updateSummary(summary)
        progressTextShown = false
    }

    fun setMetaText(metaText: String?) {
        metaView.setTextOrHide(metaText)
    }

    fun setMeta(meta: String?) {
        // No meta textView
    }

    override fun setProgress(progress: Int, duration: Int, beginTimeLabel: String?, endTimeLabel: String?) {
        progressBar.updateProgress(progress, duration)
        progressBar.secondaryProgress = duration
        // A progress of 0 or less hides the bar even when duration is set.
        progressBar.isVisible = progress > 0
        // Both labels must be non-null: "10:00" and "11:00" give the summary "10:00 - 11:00" and
        // lock out setSummary, while one null label leaves summary and flag untouched.
        if (beginTimeLabel != null && endTimeLabel != null) {
            progressTextShown = true
            updateSummary("$beginTimeLabel - $endTimeLabel")
        }
    }

    fun clearProgress() {}

    /**
     * A visible summary goes through setTextOrHide; a hidden one gets the text assigned directly
     * and is shown only for non-empty text, so null or "" keeps it hidden while still replacing
     * the old text.
     */
    private fun updateSummary(text: String?) = summaryView.run {
        if (isVisible) {
            setTextOrHide(text)
            return@run
        }
        this.text = text
        isVisible = !text.isNullOrEmpty()
    }

    // endregion

    // region Images

    fun clearImages() = Unit

    override fun setIcon(drawable: Drawable?, source: String?) =
        ImageBinder.bind(iconView, drawable, source)

    fun setLogo(drawable: Drawable?, source: String?) = Unit  // No logo view

    fun setBadge(drawable: Drawable?, source: String?) =
        ImageBinder.bind(badgeView, drawable, source)

    fun setBadgeImage(drawable: Drawable?, contentDescription: String?) = Unit

    /**
     * The placeholder colour is resolved from the view's current theme on each call and passed to
     * loadInto as a ColorDrawable; the hero image gets no placeholder.
     */
    fun setPosterImage(poster: Uri?, source: String?) = posterImage.loadInto(
        poster,
        source,
        ColorDrawable(view.context.theme.resolvePlaceholderColor()),
    )

    fun setHeroImage(hero: Uri?, source: String?) =
        heroImage.loadInto(hero, source)

    fun setBackdrop(backdrop: Uri?, source: String?) = Unit  // No backdrop view

    // endregion

    // region Actions and click

    fun setActions(actions: List<ActionItem>?) {
        actionBinder.bindActions(actions)
    }

    override fun setPrimaryAction(item: ActionItem?) {
        // Ignored when the binder exposes no primary binding; otherwise the item is bound through
        // SecondaryActionBinder's shared bindAction.
        actionBinder.primaryAction?.let { SecondaryActionBinder.bindAction(item, it) }
    }

    fun setSecondaryAction(item: ActionItem?, index: Int) {
        actionBinder.bindSecondaryAction(item, index)
    }

    fun setOnClickListeners(listener: (() -> Unit)?) {
        // No on click listener
    }

    fun setOnPrimaryClick(listener: (() -> Unit)?) {
        // The listener, even null, goes through wrapAsHandler; nothing is set if the primary
        // binding or its view is absent.
        actionBinder.primaryAction?.callToActionView?.setOnClickListener(listener.wrapAsHandler())
    }

    fun setOnSecondaryClick(listener: (() -> Unit)?) {
        // No secondary click
    }

    fun setOnLongClick(listener: (() -> Unit)?) {
        // No on long click listener
    }

    fun setOnItemClick(listener: ((Int) -> Unit)?) {
        actionBinder.setOnClickListeners(listener)
    }

    // unsupported setters

    override fun setActionItem(actionItem: ActionItem?) = Unit
    fun setActionIds(ids: List<String?>?) = Unit
    fun setDownloadItem(item: ActionItem.Download?, progress: Int) = Unit
    /**
     * Unlike the no-op setters around it, this reports the keys of the binder's secondaryActions,
     * in that map's iteration order.
     */
    fun getActionIds(): List<Int> = actionBinder.secondaryActions.keys.toList()
    fun setOnItemSelected(itemSelectedListener: ((Any?) -> Unit)?) = Unit

    override fun setTags(tags: List<*>?) = Unit

    fun setSeasons(seasons: MutableList<*>?) = Unit

    fun setChapters(chapters: ArrayList<*>?) = Unit

    fun setGallery(gallery: ArrayList<*>?) = Unit

    fun setExtraActions(extraActions: MutableMap<String, ActionItem>?) = Unit

    override fun setIndex(index: Int?) = Unit

    // endregion
}
