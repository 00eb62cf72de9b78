/*
 * Lists section names as checkable buttons and passes the tapped name and its position to the
 * click callback. The button whose position equals selectedPosition is shown as checked. Nothing
 * in this class reassigns selectedPosition, so the first item stays the checked one.
 */
package app.profile.avatar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obnomex.tornado.compose.molecule.button.TornadoButton

class ButtonListAdapter(
    private val listSection: List<String>,
    private val itemClickListener:  (String, Int) -> Unit
) :
    RecyclerView.Adapter<ButtonListAdapter.ButtonViewHolder>() {

    private var selectedPosition = 0
    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
        val item = listSection[position]

        holder.button.apply {
            text = item
            val isSelected = selectedPosition == holder.absoluteAdapterPosition
            // toggleChecked flips the current state, so it runs only when the state differs from
            // the wanted one. This also returns a recycled, previously checked button to
            // unchecked.
            if(uiState.value.isChecked != isSelected) {
                toggleChecked()
            }
            setOnClickListener {
                // The position is read when the click happens rather than captured at bind time,
                // so the callback gets the holder's current position.
                itemClickListener.invoke(listSection[holder.absoluteAdapterPosition], holder.absoluteAdapterPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        return listSection.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
        val context = parent.context
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_button, parent, false)
        return ButtonViewHolder(itemView)
    }

    class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val button: TornadoButton = itemView.findViewById(R.id.button)
    }
}
