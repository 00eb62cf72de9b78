package focusout

import android.view.View

/**
 * Holds, for a layout [view], whether focus may leave it in each direction. All directions are
 * open until told otherwise.
 */
class FocusOutHelper(val view: View) {
    var focusOutDown: Boolean = true
    var focusOutEnd: Boolean = true
    var focusOutStart: Boolean = true
    var focusOutUp: Boolean = true
}
