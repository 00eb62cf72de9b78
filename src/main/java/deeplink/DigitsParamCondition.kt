/*
 * Passes unless one of the named parameters is present with a value that is not all digits; if
 * none is present, it passes.
 */
package deeplink

import android.net.Uri
import android.text.TextUtils

class DigitsParamCondition(vararg parameters: String) : DeepLinkMatcher {
    private val allowedParameters = parameters.toSet()

    override fun matches(uri: Uri, parameters: Map<String, String>): Boolean {
        return parameters
            .filterKeys { allowedParameters.contains(it) }
            .takeIf(Map<String, String>::isNotEmpty)
            ?.all { (_, value) -> TextUtils.isDigitsOnly(value) }
            ?: true
    }
}
