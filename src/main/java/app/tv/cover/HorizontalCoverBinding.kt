/*
 * Binds template data onto a HorizontalCoverView, casting the constructor's view at construction,
 * so a mismatched view throws ClassCastException at once. Only the title, the avatar image and
 * caption, and the long-click action reach the view. The title is assigned to the view's title
 * property, and the avatar's uri and caption are set separately on its avatar view. Long clicks go
 * through the Template extension setLongClickAction, with this binding as the receiver.
 */
package app.tv.cover

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import app.tornado2.ActionItem
import app.tornado2.Template
import app.tornado2.setLongClickAction
import com.obnomex.tornado.template.TornadoImageDimensionRatio
import com.obnomex.tornado.tv.molecule.HorizontalCoverView

class HorizontalCoverBinding(override val view: View) : Template {

	val horizontalCoverView = view as HorizontalCoverView

	/**
	 * The getter always returns null, so no mosaic ratio comes from this binding.
	 */
	val mosaicRatio: TornadoImageDimensionRatio?
		get() = null

	override fun clear() {
		super.clear()
	}

	override fun setTitleText(text: String?) {
		// A null text is assigned as is; whatever the view does with null decides what is shown.
		horizontalCoverView.title = text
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
	}

	fun setPrimaryActions(actions: List<ActionItem>?) {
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
		val view = horizontalCoverView.avatarView

		// The uri is applied before the caption; a null uri still lets the caption update.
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
	}

	fun setAllowedTypes(allowedTypes: String?) {
	}

	fun setOnSecondaryClick(action: (() -> Unit)?) {
	}

	fun setOnLongClickAction(action: (() -> Unit)?) {
		// This binding is the receiver, so the extension acts on this binding's view.
		setLongClickAction(action)
	}
}
