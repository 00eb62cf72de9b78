/*
 * Shows avatars in a RecyclerView. Each row is an AvatarView that displays the avatar's image and
 * name, and a tap on a row passes that avatar to the click callback. ListAdapter supplies the
 * items, and its diff callback matches items by id and compares their contents by equality.
 */
package app.profile.avatar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.image5.ImageLocator
import app.image5.keyToUri
import com.obnomex.feature.profile.domain.model.Avatar
import com.obnomex.tornado.molecule.AvatarView

class AvatarAdapter(
    private val itemClickListener: (Avatar) -> Unit
) : ListAdapter<Avatar, AvatarAdapter.AvatarViewHolder>(AvatarDiffCallback()) {
    override fun onBindViewHolder(holder: AvatarAdapter.AvatarViewHolder, position: Int) {
        val item = getItem(position)

        holder.avatarView.apply {
            imageUri = ImageLocator.keyToUri(item.imageExternalKey)
            caption = item.name
            // The listener captures this bound item, so rebinding a recycled holder replaces it
            // with the handler for the new item.
            setOnClickListener {
                itemClickListener.invoke(item)
            }
        }
    }

    class AvatarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: AvatarView = itemView.findViewById(R.id.avatarView)
    }

    class AvatarDiffCallback : DiffUtil.ItemCallback<Avatar>() {
        override fun areItemsTheSame(oldItem: Avatar, newItem: Avatar): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Avatar, newItem: Avatar): Boolean {
            return oldItem == newItem
        }

        /**
         * Returns true only when the ids differ. DiffUtil asks for a payload only for items that
         * areItemsTheSame already matched by id, so in practice this returns null.
         */
        override fun getChangePayload(oldItem: Avatar, newItem: Avatar): Any? {
            if (oldItem.id != newItem.id) {
                return true
            }
            return null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_avatar_picker, parent, false)
        return AvatarViewHolder(view)
    }
}
