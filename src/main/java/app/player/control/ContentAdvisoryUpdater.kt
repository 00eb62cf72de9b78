package app.player.control

import android.content.Context
import app.layout7.ServiceIconMapper
import com.obnomex.component.layout.domain.core.model.ContentAdvisory
import com.obnomex.feature.player.presentation.control.ContentAdvisoryViewHandler

suspend fun ContentAdvisoryViewHandler.updateContentAdvisory(
  contentAdvisory: ContentAdvisory,
  iconsLoader: ServiceIconMapper,
  context: Context,
) {
  // Nothing happens when advisoryView is null. Title and description are set before the suspending
  // icon load finishes.
  this.advisoryView?.apply {
    setTitle(contentAdvisory.title)
    setDescription(contentAdvisory.description)
    val icons = iconsLoader.loadServiceIcons(context, contentAdvisory.pictos)
    setIcons(icons)
  }
}
