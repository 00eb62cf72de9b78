package image.mapper

import android.net.Uri
import app.lifecycle.observer.ObserverContext

class StringToUriMapper : Converter<String, Uri> {
    override fun convert(source: String, observerContext: ObserverContext): Uri {
        // Uri.parse does not validate, so every string, malformed or not, yields a Uri.
        return Uri.parse(source)
    }
}
