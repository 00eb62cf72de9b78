package image.mapper

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import app.lifecycle.observer.ObserverContext

class ResourceIdMapper : Converter<Int, Uri> {
    override fun convert(source: Int, observerContext: ObserverContext): Uri? {
        val resId = source.toInt()
        val context = observerContext.context
        return try {
            context.resources.getResourceEntryName(resId)?.let {
                Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/${resId}")
            }
        } catch (_: Resources.NotFoundException) {
            null
        }
    }
}
