/*
 * An ArrayAdapter that uses one layout for the closed view and another for each row of the open
 * list.
 */
package widget

import android.content.Context
import android.widget.ArrayAdapter

class DropdownAdapter(context: Context, items: List<Any>) : ArrayAdapter<Any>(context, R.layout.included_dropdown_hidden_header, items) {

    init {
        setDropDownViewResource(R.layout.included_dropdown_item)
    }
}
