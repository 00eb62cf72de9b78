/*
 * A Leanback presenter that inflates an avatar item for each row and fills a horizontal cover
 * template with a profile's name and avatar image. The work is done by an inner view holder, which
 * clears the template again on unbind.
 */
package profile.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.image5.ImageLocator
import app.image5.keyToUri
import app.tornado2.ActionItem
import app.tv.cover.HorizontalCoverBinding
import com.obnomex.feature.profile.presentation.list.ProfileItemBinderImpl

internal class ProfileListAdapter(
    private val binder: ProfileItemBinder<ProfileModel>,
    private val clickListener: (ProfileModel) -> Unit
) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        // Passing false keeps the view detached, so Leanback can add it to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_avatar, parent, false)
        return ProfileViewHolder(view)
    }

    /**
     * Because of the as? cast, holders of any other type are skipped.
     */
    override fun onBindViewHolder(holder: Presenter.ViewHolder, item: Any?) {
        (holder as? ProfileViewHolder)?.bind(item)
    }

    /**
     * Binding null sends control to template.clear(), which drops the previous profile's text and
     * image.
     */
    override fun onUnbindViewHolder(holder: Presenter.ViewHolder) {
        (holder as? ProfileViewHolder)?.bind(null)
    }

    private inner class ProfileViewHolder(itemView: View) : Presenter.ViewHolder(itemView) {
        private val template = HorizontalCoverBinding(itemView)

        fun bind(data: Any?) {
            // The cast throws if the binder is another implementation; the context used below
            // comes from it.
            val impl = binder as ProfileItemBinderImpl
            // A null item falls through to clear, while an item that is not a ProfileModel throws
            // here.
            val profile = data as ProfileModel?
            if (profile != null) {
                template.setTitleText(profile.name)
                template.setImage(ImageLocator.keyToUri(profile.avatarImageKey), profile.avatarImageCaption)
                // The action list is built but not passed to the template
                listOf(ActionItem.Simple(impl.context.getString(2132018435), null, null))
                // Returning here keeps the clear below for the null case only.
                return
            }
            template.clear()
        }
    }
}
