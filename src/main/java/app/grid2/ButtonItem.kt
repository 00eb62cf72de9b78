/*
 * Supplies a button row for WrappingAdapter that inflates app_more_button_item and forwards clicks
 * to the given ButtonData.
 */
package app.grid2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obnomex.tornado.compose.molecule.button.TornadoButton

class ButtonItem(val buttonData: ButtonData? = null) : WrappingAdapter.ExtraItem(R.layout.app_more_button_item) {

    /**
     * One listener is built per item and reattached on every bind; with no buttonData a click does
     * nothing.
     */
    private val clickHandler = View.OnClickListener { buttonData?.click() }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val ch = parent.context

        val binding = LayoutInflater.from(
            ch
        ).inflate(R.layout.app_more_button_item, parent, false)
        return ButtonViewHolder(binding)
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        val actualHolder = holder as ButtonViewHolder
        actualHolder.button.setOnClickListener(clickHandler)
    }

    /**
     * The button is looked up once when the holder is created, so each bind reuses it.
     */
    class ButtonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val button: TornadoButton = itemView.findViewById(R.id.app_button)
    }
}
