/*
 * Builds user-facing error text from an error response and string resources. Each subclass fixes
 * which resources apply. resolveText tries the primary resource first, then a resource named after
 * the server error code, then the fallback resource, then the server's own message.
 */
package app.error3

import android.content.Context
import androidx.annotation.StringRes
import app.gigya3.GigyaApiResponseError
import app.gigya3.GigyaResult
import app.identity.LabeledIdentity
import java.util.Locale

sealed class ErrorMessage(
    open val errorResponse: GigyaResult,
    @StringRes open val messageResId: Int? = null,
    @StringRes val fallbackResId: Int? = null,
    override val count: Int? = null,
    override val message: String? = null,

) : LabeledIdentity {

    /**
     * Priority order is the non-empty primary text, then the code-specific resource, then
     * fallbackResId, then errorMessage, then "".
     */
    fun resolveText(context: Context): String {
        var text = messageResId?.let { context.getString(it) }

        if (text.isNullOrEmpty()) {
            // From here on, errorResponse is cast to GigyaApiResponseError, and the cast throws if
            // it is another GigyaResult.
            text = fallbackResId?.let { context.getString(it) }
                ?: (errorResponse as GigyaApiResponseError).errorMessage ?: ""

            val errorCode = (errorResponse as GigyaApiResponseError).response.errorCode
            // A code-specific string resource is found by its name, built from a format string and
            // the error code. If found, it replaces the fallback.
            val messageResourceId = try {
                context.resources.getIdentifier(
                    context.getString(R.string.wyz_generic_error_message_code)
                        .format(Locale.getDefault(), errorCode),
                    "string",
                    context.packageName
                )
            } catch (e: NumberFormatException) {
                // A NumberFormatException counts as no resource found.
                0
            }

            if (messageResourceId != 0) {
                text = context.getString(messageResourceId)
            }
        }

        return text ?: ""
    }
}
