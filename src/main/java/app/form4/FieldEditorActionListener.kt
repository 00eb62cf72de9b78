/*
 * Forwards every editor action of a text field to ValueFieldEditor.handleEditorAction and always
 * returns false, so the TextView's default handling still runs.
 */
package app.form4

import android.view.KeyEvent
import android.widget.TextView
import feature.form.editors.ValueFieldEditor

class FieldEditorActionListener(
    val handler: ValueFieldEditor,
    val kind: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (kind) {
            0 -> handler.handleEditorAction(view, actionId)
            else -> handler.handleEditorAction(view, actionId)
        }
        return false
    }
}
