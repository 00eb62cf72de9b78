/*
 * Parses any string into a Uri without validating it, and never returns null.
 */
package image.mapper

import android.net.Uri
import coil.map.Mapper
import coil.request.Options

class StringToUriMapper : Mapper<String, Uri> {
    override fun map(source: String, observerContext: Options): Uri {
        return Uri.parse(source)
    }
}
