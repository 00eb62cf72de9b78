/*
 * Binds template data onto a CoverView; the constructor casts the given view, so a view of any
 * other type throws ClassCastException as soon as the binding is built. The title, the avatar
 * image and caption, the overlay foreground drawable and the first primary action's button text
 * are passed straight to the view. The button's click handler reads the stored listener only when
 * a click happens, so setListener and setPrimaryActions may be called in either order. Long-click
 * handling goes through the Template extension setLongClickAction.
 */
package app.tv.cover

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import app.view.wrapAsHandler
import app.tornado2.ActionItem
import app.tornado2.Template
import app.tornado2.setLongClickAction
import com.obnomex.tornado.template.TornadoImageDimensionRatio
import com.obnomex.tornado.tv.molecule.CoverView

class CoverBinding(override val view: View) : Template {

	val coverView = view as CoverView

	/**
	 * Read by the button's click handler at click time; while it is null, clicks on the button do
	 * nothing.
	 */
	@JvmField
	var listener: ((Any?) -> Unit)? = null

	/**
	 * The getter always returns null, so this binding never supplies a mosaic ratio.
	 */
	val mosaicRatio: TornadoImageDimensionRatio?
		get() = null

	override fun clear() {
		super.clear()
	}

	override fun setTitleText(text: String?) {
		coverView.setTitle(text)
	}

	override fun setExtraTitleText(extraText: String?) {
	}

	fun setEntitlements(entitlements: ArrayList<String>?) {
	}

	fun showDetails() {
	}

	fun hideDetails() {
	}

	override fun setSubtitleText(text: String?) {
	}

	override fun setAction(action: ActionItem?) {
	}

	fun setOverlayAction(overlayAction: ActionItem?) {
		// A null overlay passes a null drawable through the safe call; any ActionItem that is not
		// Simple leaves the current foreground drawable as it was.
		if (overlayAction == null || overlayAction is ActionItem.Simple) {
			coverView.setForegroundDrawable(overlayAction?.drawable)
		}
	}

	fun setPrimaryActions(actions: List<ActionItem>?) {
		// Only the first action is used; a null or empty list gives null, which fails the Simple
		// check and leaves the button text and click handler unchanged.
		val action = actions?.firstOrNull()

		if (action is ActionItem.Simple) {
			coverView.setButtonText(action.text)

			// A click passes 0 to whichever listener is set at that moment, not the one set when
			// this line ran.
			coverView.buttonView.setOnClickListener { listener?.invoke(0) }
		}
	}

	fun setExtraActions(actions: ArrayList<ActionItem?>?) {
	}

	override fun setExtras(entity: Map<*, *>?) {
	}

	fun setCountdownText(countdownText: String?) {
	}

	override fun setProgress(progress: Int, max: Int, text: String?, contentDescription: String?) {
	}

	fun setAdTypes(adTypeList: MutableList<String?>?) {
	}

	fun setLabels(labels: List<String>?) {
	}

	fun setDownloadAction(
		progressItem: ActionItem.Download?,
		downloadWorkId: Int,
	) {
	}

	fun setAvatar(uri: Uri?, caption: String?) {
		val view = coverView.avatarView

		// Uri and caption are set separately, so a null uri still updates the caption.
		view.imageUri = uri

		view.caption = caption
	}

	fun setPrimaryIcon(drawable: Drawable?, caption: String?) {
	}

	fun setSecondaryIcon(drawable: Drawable?, caption: String?) {
	}

	fun setBadgeIcon(drawable: Drawable?, caption: String?) {
	}

	override fun setImage(uri: Uri?, caption: String?) {
	}

	override fun setBackgroundImage(uri: Uri?, caption: String?) {
	}

	fun setStatusIcon(drawable: Drawable?, caption: String?) {
	}

	fun setAccentColor(color: Int?) {
	}

	fun setTimedAction(action: ActionItem?, durationInMs: Int) {
	}

	fun setLogo(logo: String?) {
	}

	fun setBitrate(bitrate: String?) {
	}

	fun setListener(onCheckChanged: ((Any?) -> Unit)?) {
		this.listener = onCheckChanged
	}

	fun setSelectionListener(onSelected: ((Any?) -> Unit)?) {
	}

	val currentImageUris: List<Uri?>
		get() = emptyList()

	fun setSecondaryActions(actions: List<ActionItem>?) {
	}

	fun setOnClick(action: (() -> Unit)?) {
	}

	fun setOnAvatarClick(action: (() -> Unit)?) {
		coverView.avatarView.setOnClickListener(action.wrapAsHandler())
	}

	fun setAllowedTypes(allowedTypes: String?) {
	}

	fun setOnSecondaryClick(action: (() -> Unit)?) {
	}

	fun setOnLongClickAction(action: (() -> Unit)?) {
		setLongClickAction(action)
	}
}
