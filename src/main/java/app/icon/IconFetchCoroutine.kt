/*
 * Suspends to turn a layout Icon into a Drawable: converts it to an IconRef, picks the icon type
 * mapped for the template, resolves both through IconsHelper and publishes the result.
 */
package app.icon

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import app.icons2.ServiceIconMapper
import app.tornado2.toIconRef
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.Icon
import com.obnomex.tornado.drawable.IconsHelper

internal suspend fun IconFetchCoroutine(
    iconsHelper: IconsHelper,
    context: Context,
    icon: Icon,
    iconTypeMapper: ServiceIconMapper,
    templateId: ContentTemplateId,
    output: MutableState<Drawable?>,
) {
    val iconRef = icon.toIconRef()
    val iconType = iconTypeMapper.iconTypeFor(templateId)
    // Writing the Compose state lets its readers pick up the new drawable, and a null result is
    // stored as null.
    output.value = iconsHelper.resolveIcon(context, iconRef, iconType) as Drawable?
}
