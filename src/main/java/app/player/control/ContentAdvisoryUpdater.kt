package app.player.control

import advisory.AdvisoryIcon
import android.content.Context
import app.layout7.ServiceIconMapper
import com.obnomex.component.layout.domain.core.model.ContentAdvisory
import com.obnomex.feature.player.presentation.control.ContentAdvisoryViewHandler

internal suspend fun ContentAdvisoryViewHandler.updateContentAdvisory(
  contentAdvisory: ContentAdvisory,
  iconsLoader: ServiceIconMapper,
  context: Context,
) {
  // Nothing happens when the view is null. Title and description are set before the suspending
  // icon load finishes.
  this.view?.apply {
    title = contentAdvisory.title
    description = contentAdvisory.description
    val icons = iconsLoader.loadServiceIcons(context, contentAdvisory.pictos)
    this.icons = icons.map { (drawable, caption) -> AdvisoryIcon(drawable, caption) }
  }
}
