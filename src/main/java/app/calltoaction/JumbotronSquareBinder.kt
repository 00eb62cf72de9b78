/*
 * Adapts a JumbotronSquareView to the Template interface so that generic template code can fill
 * it. Most setters copy their arguments straight onto view properties, and setters with empty
 * bodies leave the view unchanged. The view is looked up once at construction, and every later
 * call writes to that same instance. Item and more-action clicks call the caller's listener with
 * this binder as the argument, while secondary-action clicks pass through ActionCallbackAdapter
 * kind 0 and deliver an Int.
 */
package app.calltoaction

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import app.tornado2.ActionItem
import app.tornado2.Template
import app.tornado2.TornadoAdditionalMetadata
import app.tornado2.TornadoIncentive
import com.obnomex.component.layout.domain.core.model.ProgressBar
import com.obnomex.tornado.compose.organism.jumbotronsquare.JumbotronSquareView
import com.obnomex.tornado.template.TornadoImageDimensionRatio

class JumbotronSquareBinder(override val view: View) : Template {
    /**
     * Throws during construction if the view has no JumbotronSquareView with this id, so every
     * other method can rely on the view being present.
     */
    private val jumbotronSquareView = view.findViewById<JumbotronSquareView>(R.id.tornado_jumbotron_square) as JumbotronSquareView

    // The names that TemplateBinderImpl and its action binding call, joined to this template's setters: the bookmark and
    // download actions (getPositions' kinds) stay at their item positions, as the view reads them and as its clicks report them.
    override val targetTypes: List<Int> get() = getPositions()
    override fun setDescriptionText(text: String?) = setDescription(text)
    override fun setImageUri(uri: Uri?, caption: String?) = setImage(uri, caption)
    override fun setLogoUri(uri: Uri?, caption: String?) = setLogo(uri, caption)
    override fun setPrimaryAction(action: ActionItem?) = setAction(action)
    @Suppress("UNCHECKED_CAST")
    override fun setStrongActions(actions: List<ActionItem?>) = setStronglyBoundSecondaryActions(actions as List<ActionItem>)
    @Suppress("UNCHECKED_CAST")
    override fun setOnItemClickListener(listener: Any?) = setOnPrimaryClick { (listener as ((Any?) -> Any?)?)?.invoke(this) }
    @Suppress("UNCHECKED_CAST")
    override fun setOnBookmarkClickListener(listener: ((Int) -> Unit)?) = setOnSecondaryActionClick(listener as ((Any?) -> Unit)?)
    @Suppress("UNCHECKED_CAST")
    override fun setMenuAction(action: ActionItem?, listener: Any?) = setOnMoreActionClick { (listener as ((Any?) -> Any?)?)?.invoke(this) }

    fun setActionVariant(variant: Any?, position: Int) {}

    override fun setIncentives(incentives: List<TornadoIncentive>) {
        jumbotronSquareView.incentives = incentives
    }

    fun setOnClick(onClick: () -> Unit) {}

    fun setStronglyBoundSecondaryActions(actions: List<ActionItem>?) {
        jumbotronSquareView.stronglyBoundSecondaryActions = actions
    }

    fun setOnSelect(onSelect: (Any?) -> Unit) {}

    override fun setProgress(progress: Int, maxProgress: Int, label: String?, contentDescription: String?) {
        jumbotronSquareView.progressBar = ProgressBar(progress, "", "")
    }

    override fun setDescription(description: String?) {
        jumbotronSquareView.description = description
    }

    fun setTextItems(items: List<*>) {}

    // Positions handled by this template
    fun getPositions(): List<Int> = listOf(0, 2)

    override fun setImage(uri: Uri?, caption: String?) {
        // The URI and the caption are always written together, so the view does not keep a caption
        // from an earlier image.
        jumbotronSquareView.let {
            it.imageUri = uri
            it.imageCaption = caption
        }
    }

    fun refresh() {}

    override fun setExtras(extras: Map<*, *>?) {}

    override fun clear() {
        super.clear()
    }

    override fun setColor(color: Int?) {}

    fun setExtraAction(action: ActionItem?) {}

    fun setOnPrimaryClick(onPrimaryClick: () -> Unit) {
        jumbotronSquareView.setOnPrimaryClickListener { onPrimaryClick() }
    }

    fun setOnLongClick(onLongClick: () -> Unit) {}

    override fun setSubtitle(subtitle: String?) {}

    fun setWeaklyBoundSecondaryActions(actions: ArrayList<ActionItem>?) {
        jumbotronSquareView.weaklyBoundSecondaryActions = actions
    }

    override fun setIcon(icon: Drawable?, contentDescription: String?) {}

    /**
     * Works on a copy: the current list is copied, the entry at position is replaced only if that
     * index is in range, and the copy is assigned back even when nothing changed. With three
     * actions, position 1 replaces the middle one, while position 3 or -1 leaves the contents as
     * they were; a null list stays null.
     */
    fun updateStronglyBoundSecondaryAction(action: ActionItem, position: Int) {
        jumbotronSquareView.let {
            val tList = it.stronglyBoundSecondaryActions?.toMutableList()
            tList?.let { list ->
                if (position in list.indices) {
                    list[position] = action
                }
            }
            jumbotronSquareView.stronglyBoundSecondaryActions = tList
        }
    }

    fun setOnMoreActionClick(onMoreActionClick: () -> Unit) {
        jumbotronSquareView.setOnMoreActionClickListener { onMoreActionClick() }
    }

    fun setAdditionalMetadata(metadata: ArrayList<TornadoAdditionalMetadata>?) {
        jumbotronSquareView.additionalMetadata = metadata
    }

    override fun setAction(action: ActionItem?) {
        jumbotronSquareView.action = action
    }

    override fun reset() {}

    fun setHeader(header: String?) {}

    fun setServiceIcon(icon: Drawable?, contentDescription: String?) {
        jumbotronSquareView.let {
            it.serviceIcon = icon
            it.serviceIconContentDescription = contentDescription
        }
    }

    fun setFooter(footer: String?) {}

    fun setBadge(badge: Drawable?, contentDescription: String?) {}

    override fun setExtraTitleText(text: String?) {
        jumbotronSquareView.extraTitle = text
    }

    override fun setTitleText(text: String?) {
        jumbotronSquareView.title = text
    }

    override fun setBackgroundImage(uri: Uri?, caption: String?) {}

    /**
     * Kind 0 casts each reported value to Int and skips the call when the listener is null.
     */
    fun setOnSecondaryActionClick(onSecondaryActionClick: ((Any?) -> Unit)?) {
        jumbotronSquareView.setOnSecondaryActionClickListener(ActionCallbackAdapter(0, onSecondaryActionClick))
    }

    /**
     * Always returns null, so this template reports no image ratio.
     */
    override fun getImageDimensionRatio(): TornadoImageDimensionRatio? = null

    override fun setExtraDetails(details: String?) {
        jumbotronSquareView.extraDetails = details
    }

    override fun setLogo(uri: Uri?, caption: String?) {
        jumbotronSquareView.let {
            it.logoUri = uri
            it.logoCaption = caption
        }
    }

    fun setOverlayIcon(icon: Drawable?, contentDescription: String?) {}

    fun setChips(chips: List<*>) {}
}
