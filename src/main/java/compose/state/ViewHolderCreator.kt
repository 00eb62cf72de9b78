package compose.state

import android.view.View
import templates.TemplateFactory
import templates.ThemedTemplateFactory
import tornado.holder.ActionCardViewHolder
import app.zoom.ContentCardHolder
import com.obnomex.tornado.tv.actionbinder.ActionDescriptionFactory
import tv.tile.TileViewHolder

/**
 * Types 0, 4 and 5 build a view holder from a view; types 1 to 3 build the template
 * factories that use them (their input is the context, which is not used).
 */
@Suppress("UNCHECKED_CAST")
class ViewHolderCreator<out R>(val descriptionFactory: ActionDescriptionFactory, val type: Int) : (Any?) -> R {
  /**
   * Only types 0, 4 and 5 cast the input to View. Any type other than 0 to 4 builds a tv.tile
   * TileViewHolder.
   */
  override fun invoke(input: Any?): R = when (type) {
    0 -> ActionCardViewHolder(input as View, descriptionFactory)
    // Each factory pairs with a creator of its holder type: 1 with 4, 2 with 0, 3 with 5. Changing
    // one side alone breaks the pairing.
    1 -> TemplateFactory(ContentCardHolder::class.java, 2131624208, ViewHolderCreator(descriptionFactory, 4))
    2 -> TemplateFactory(ActionCardViewHolder::class.java, 2131624213, ViewHolderCreator(descriptionFactory, 0))
    3 -> ThemedTemplateFactory(TileViewHolder::class.java, 2131624201, ViewHolderCreator(descriptionFactory, 5), 2132083756, null)
    4 -> ContentCardHolder(input as View, descriptionFactory)
    else -> TileViewHolder(input as View, descriptionFactory)
  } as R
}
