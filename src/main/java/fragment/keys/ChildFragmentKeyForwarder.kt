/*
 * Forwards each key callback to the host fragment's visible child fragments that implement
 * KeyEvent.Callback, and stops at the first one that returns true. If there are no children or
 * none handles the event, it returns false. The child list is rebuilt on every access, so each
 * event sees current visibility.
 */
package fragment.keys

import android.view.KeyEvent
import androidx.fragment.app.Fragment

public class ChildFragmentKeyForwarder(val fragment: Fragment) : KeyEvent.Callback {
	// Visible child fragments that handle key events themselves
	private val activeFragments: List<KeyEvent.Callback>
		get() = this.fragment.getChildFragmentManager().getFragments()
			.filter { it.isVisible() }
			.filterIsInstance<KeyEvent.Callback>()

	override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
		// Children are asked in child fragment manager order, so an earlier visible child can
		// consume the event before later ones see it.
		for (callback in this.activeFragments) {
			if (callback.onKeyDown(keyCode, event)) {
				return true
			}
		}
		return false
	}

	override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
		for (callback in this.activeFragments) {
			if (callback.onKeyLongPress(keyCode, event)) {
				return true
			}
		}
		return false
	}

	override fun onKeyMultiple(keyCode: Int, count: Int, event: KeyEvent): Boolean {
		for (callback in this.activeFragments) {
			if (callback.onKeyMultiple(keyCode, count, event)) {
				return true
			}
		}
		return false
	}

	override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
		for (callback in this.activeFragments) {
			if (callback.onKeyUp(keyCode, event)) {
				return true
			}
		}
		return false
	}
}
