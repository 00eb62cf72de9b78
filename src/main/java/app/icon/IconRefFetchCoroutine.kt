/*
 * Does the same resolution as IconFetchCoroutine for an already-built IconRef: maps the template
 * to an icon type, resolves through IconsHelper and writes the Drawable, possibly null, into the
 * Compose state.
 */
package app.icon

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import app.icons2.ServiceIconMapper
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.tornado.drawable.IconRef
import com.obnomex.tornado.drawable.IconsHelper

internal suspend fun IconRefFetchCoroutine(
    iconsHelper: IconsHelper,
    context: Context,
    iconRef: IconRef,
    iconTypeMapper: ServiceIconMapper,
    templateId: ContentTemplateId,
    output: MutableState<Drawable?>,
) {
    val iconType = iconTypeMapper.iconTypeFor(templateId)
    output.value = iconsHelper.resolveIcon(context, iconRef, iconType) as Drawable?
}
