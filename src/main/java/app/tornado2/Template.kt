package app.tornado2

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import com.obnomex.tornado.template.TornadoImageDimensionRatio

/**
 * A tornado template: a view that the binders fill with texts, images, actions and listeners. Every
 * template has a [view] and a title; the other parts are optional, so their setters do nothing unless
 * a template shows that part.
 */
interface Template {
    val view: View

    fun setTitleText(text: String?)

    fun setExtraTitleText(text: String?)

    /** The image ratio of the template, or null when it has none; binders pick the image key from it. */
    fun getImageDimensionRatio(): TornadoImageDimensionRatio? = null

    /** Resets every part, so a reused template keeps nothing from its previous item. */
    fun clear() {}

    fun reset() {}

    fun show() {}

    fun bindData(data: Map<*, *>?) {}

    // Texts
    fun setSubtitle(text: String?) {}
    fun setSubtitleText(text: String?) {}
    fun setDescription(text: String?) {}
    fun setDescriptionText(text: String?) {}
    fun setDetails(text: String?) {}
    fun setDetailsText(text: String?) {}
    fun setExtraDetails(text: String?) {}
    fun setExtraDetailsText(text: String?) {}
    fun setHighlightText(text: String?) {}
    fun setExtraHighlightText(text: String?) {}
    fun setHeaderText(text: String?) {}
    fun setCaptionText(text: String?) {}
    fun setLabelText(text: String?) {}
    fun setBadgeText(text: String?) {}
    fun setStatusText(text: String?) {}
    fun setInfoText(text: String?) {}
    fun setFooterText(text: String?) {}
    fun setOverlayText(text: String?) {}
    fun setAccessibilityText(text: String?) {}
    fun setColor(color: Int?) {}
    fun setIndex(index: Int?) {}
    fun setBadge(badge: Any?) {}
    fun setRating(rating: Any?) {}
    fun setDuration(duration: Any?) {}
    fun setExtras(extras: Map<*, *>?) {}
    fun setTags(tags: List<*>?) {}
    fun setIncentives(incentives: List<TornadoIncentive>) {}
    fun setAdditionalMetadata(metadata: List<TornadoAdditionalMetadata>) {}

    // Images
    fun setImage(uri: Uri?, caption: String?) {}
    fun setImageUri(uri: Uri?, caption: String?) {}
    fun setThumbnailUri(uri: Uri?, caption: String?) {}
    fun setBackgroundImage(uri: Uri?, caption: String?) {}
    fun setLogo(uri: Uri?, caption: String?) {}
    fun setLogoUri(uri: Uri?, caption: String?) {}
    fun setIcon(icon: Drawable?, contentDescription: String?) {}
    fun setItemIcon(icon: Drawable?, contentDescription: String?) {}
    fun setLinkIcon(icon: Drawable?, contentDescription: String?) {}
    fun setTypedIcon(icon: Drawable?, contentDescription: String?) {}
    fun setSlotIcon(icon: Drawable?, contentDescription: String?) {}
    fun showAdvisoryIcons(icons: List<Pair<Drawable, String>>) {}
    fun setBackground(background: Any?) {}

    // Progress
    fun setProgress(progress: Int, max: Int, startText: String?, endText: String?) {}
    fun hideProgress() {}
    fun resetProgressColor() {}

    // Actions
    /** The Target type codes whose entries this template shows as its own actions. */
    val targetTypes: List<Int> get() = emptyList()
    fun setAction(action: ActionItem?) {}
    fun setActionItem(action: ActionItem?) {}
    fun setActionItems(actions: List<ActionItem?>) {}
    fun setPrimaryAction(action: ActionItem?) {}
    fun setPrimaryAction(action: ActionItem?, listener: Any?) {}
    fun setSecondaryAction(action: Any?) {}
    fun setSecondaryAction(action: ActionItem?, listener: Any?) {}
    fun setTertiaryAction(action: ActionItem?, listener: Any?) {}
    fun setMenuAction(action: ActionItem?, listener: Any?) {}
    fun setStrongActions(actions: List<ActionItem?>) {}
    fun setWeakActions(actions: List<ActionItem?>) {}
    fun updatePrimaryAction(action: ActionItem) {}
    fun updateSecondaryAction(action: ActionItem, position: Int) {}
    fun updateLinkAction(action: ActionItem, position: Int) {}

    // Listeners
    fun setClickAction(action: (() -> Unit)?) {}
    fun setHoverAction(action: (() -> Unit)?) {}
    fun bindActions(action: Function0<*>?) {}
    fun setPrimaryCallback(callback: (() -> Unit)?) {}
    fun setSecondaryCallback(callback: (() -> Unit)?) {}
    fun setClickHandler(handler: Any?) {}
    fun setFocusCallback(callback: Any?) {}
    fun setActionHandler(handler: Any?) {}
    fun setSecondaryActionHandler(handler: Any?) {}
    /**
     * A click on the template's view calls [listener] (a `binder.TemplateListener`) with the template; null clears it.
     */
    @Suppress("UNCHECKED_CAST")
    fun setOnItemClickListener(listener: Any?) {
        view.setOnClickListener((listener as ((Any?) -> Any?)?)?.let { onClick -> View.OnClickListener { onClick(this) } })
    }
    fun setOnItemLongClickListener(listener: Any?) {}
    /** A click on one of the template's own actions calls [listener] with that action's index among the item's actions. */
    fun setOnBookmarkClickListener(listener: ((Int) -> Unit)?) {}
    fun setOnStartDownloadListener(listener: Any?) {}
}
