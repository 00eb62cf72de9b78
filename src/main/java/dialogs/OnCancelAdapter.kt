/*
 * Adapts a DispatchingCallback into a dialog cancel listener that passes the cancelled dialog
 * through.
 */
package dialogs

import android.content.DialogInterface
import app.dispatch.DispatchingCallback

class OnCancelAdapter(@JvmField val action: DispatchingCallback) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        action(dialog!!)
    }


}
