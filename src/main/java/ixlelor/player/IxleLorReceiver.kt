/*
 * Broadcast receiver that turns overlay SDK broadcasts into changes on IxleLorView. A level-100
 * error and a "disabled" status report or release the overlay and drop its container. A "ui.ready"
 * bridge message and an "enabled" status may reveal the container through canShowView. A "hidden"
 * status conceals the container.
 */
package ixlelor.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import org.json.JSONObject
import tv.ixlelor.easelivesdk.model.Error

/**
 * Every branch acts on the IxleLorView the callback is; the casts throw if it is anything else.
 */
public class IxleLorReceiver(private val callback: IxleLorCallback) : BroadcastReceiver() {
	public override fun onReceive(context: Context, intent: Intent) {
		// Intents without an action are ignored.
		val act: String = intent.action ?: return
		when (act) {
			"ixlelor.error" -> {
				// Errors with any other level, or with no error extra, leave the overlay running.
				val error: Error? = intent.getParcelableExtra("error")
				// Error code 100 tears the overlay down
				if (error != null && error.level == 100) {
					val owner = callback as IxleLorView
					owner.playerOverlayTaggingPlan.reportError(owner.eventId, owner.eventKey)
					owner.release()
					// With container null, later start() calls return early until a container is
					// set again.
					owner.container = null
					owner.visibilityListener = null
				}
			}
			"ixlelor.ready" -> {
			}
			"ixlelor.bridge.message" -> {
				try {
					val jsonString: String? = intent.getStringExtra("jsonString")
					// Malformed JSON or a missing "event" key throws inside the try and is
					// ignored, as is any other event name.
					if (jsonString != null && JSONObject(jsonString).getString("event") == "ui.ready") {
						val owner = callback as IxleLorView
						owner.playerOverlayTaggingPlan.reportUiReady(owner.eventId, owner.eventKey)
						owner.uiReady = true
						// The container appears only if controls are hidden and the overlay is not
						// hidden; otherwise it appears later when those flags change.
						if (owner.canShowView()) {
							owner.container?.setVisibility(View.VISIBLE)
						}
					}
				} catch (e: Exception) {
				}
			}
			"ixlelor.bridge.app.status" -> {
				// A missing or unknown status does nothing.
				when (intent.getStringExtra("status")) {
					"enabled" -> {
						val owner = callback as IxleLorView
						owner.overlayHidden = false
						if (owner.canShowView()) {
							owner.container?.setVisibility(View.VISIBLE)
						}
					}
					"hidden" -> {
						val owner = callback as IxleLorView
						owner.overlayHidden = true
						// Hiding does not consult canShowView, so it takes effect whatever the
						// other flags are.
						owner.container?.setVisibility(View.INVISIBLE)
					}
					"disabled" -> {
						val owner = callback as IxleLorView
						owner.release()
						owner.container = null
						owner.visibilityListener = null
					}
				}
			}
		}
	}
}
