package app.tv.cover

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import app.tornado2.ActionItem
import app.tornado2.Template
import app.helpers.resetConfig
import app.helpers.setLongClickAction
import com.obnomex.tornado.template.TornadoImageDimensionRatio
import com.obnomex.tornado.tv.molecule.HorizontalCoverView

/**
 * Template adapter for a HorizontalCoverView. Only the title, avatar image and caption, and
 * long-click action are applied. Every other setter does nothing, including setOnAvatarClick, so
 * the avatar gets no click handler from here.
 */
class HorizontalCoverBinding(override val view: View) : Template {

	/**
	 * Construction throws ClassCastException if view is not a HorizontalCoverView.
	 */
	val horizontalCoverView = view as HorizontalCoverView

	override val mosaicRatio: TornadoImageDimensionRatio?
		get() = null

	override fun clear() {
		resetConfig()
	}

	override fun setTitleText(text: String?) {
		horizontalCoverView.setTitle(text)
	}

	override fun setExtraTitleText(extraText: String?) {
	}

	override fun setEntitlements(entitlements: ArrayList<String>?) {
	}

	override fun showDetails() {
	}

	override fun hideDetails() {
	}

	override fun setSubtitleText(text: String?) {
	}

	override fun setAction(action: ActionItem?) {
	}

	override fun setOverlayAction(overlayAction: ActionItem?) {
	}

	/**
	 * Unlike CoverBinding, primary and overlay actions are ignored, so this view never gets button
	 * text or a foreground from here.
	 */
	override fun setPrimaryActions(actions: List<ActionItem>?) {
	}

	override fun setExtraActions(actions: ArrayList<ActionItem?>?) {
	}

	override fun setExtras(entity: Map<String?, String?>?) {
	}

	override fun setCountdownText(countdownText: String?) {
	}

	override fun setProgress(progress: Int, max: Int, text: String?, contentDescription: String?) {
	}

	override fun setAdTypes(adTypeList: MutableList<String?>?) {
	}

	override fun setLabels(labels: List<String>?) {
	}

	override fun setDownloadAction(
		progressItem: ActionItem.Download?,
		downloadWorkId: Int,
	) {
	}

	override fun setAvatar(uri: Uri?, caption: String?) {
		// This local view shadows the constructor property. uri and caption are passed on as
		// given, null included.
		val view = horizontalCoverView.avatarView

		view.setImageUri(uri)

		view.setCaption(caption)
	}

	override fun setPrimaryIcon(drawable: Drawable?, caption: String?) {
	}

	override fun setSecondaryIcon(drawable: Drawable?, caption: String?) {
	}

	override fun setBadgeIcon(drawable: Drawable?, caption: String?) {
	}

	override fun setImage(uri: Uri?, caption: String?) {
	}

	override fun setBackgroundImage(uri: Uri?, caption: String?) {
	}

	override fun setStatusIcon(drawable: Drawable?, caption: String?) {
	}

	override fun setAccentColor(color: Int?) {
	}

	override fun setTimedAction(action: ActionItem?, durationInMs: Int) {
	}

	override fun setLogo(logo: String?) {
	}

	override fun setBitrate(bitrate: String?) {
	}

	override fun setListener(onCheckChanged: ((Any?) -> Unit)?) {
	}

	override fun setSelectionListener(onSelected: ((Any?) -> Unit)?) {
	}

	/**
	 * Always empty, because setImage and setBackgroundImage drop their input.
	 */
	override val currentImageUris: List<Uri?>
		get() = emptyList()

	override fun setSecondaryActions(actions: List<ActionItem>?) {
	}

	override fun setOnClick(action: (() -> Unit)?) {
	}

	override fun setOnAvatarClick(action: (() -> Unit)?) {
	}

	override fun setAllowedTypes(allowedTypes: String?) {
	}

	override fun setOnSecondaryClick(action: (() -> Unit)?) {
	}

	override fun setOnLongClickAction(action: (() -> Unit)?) {
		setLongClickAction(action)
	}
}
