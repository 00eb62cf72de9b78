/*
 * Wraps a Gigya API response as a GigyaResult and turns its error content into a list of typed app
 * errors. Construction reads the errorMessage, regToken and UID fields, each falling back to null
 * if reading throws. It then decodes validation errors from the response JSON with Moshi and maps
 * each one to an error class chosen by field and code. getPayloadOrThrow and throwIfError both
 * decide only on the response's error code.
 */
package app.gigya3

import com.obnomex.plugin.gigya.exception.GigyaExceptionImpl
import com.obnomex.plugin.gigya.validation.RawValidationError
import com.obnomex.plugin.gigya.validation.RawValidationErrorList
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.squareup.moshi.Moshi
import app.error3.ErrorWithCode
import app.error3.ErrorWithMessage
import app.error3.ErrorWithText
import app.error3.ErrorWithTitle
import app.error3.GenericError
import app.error3.RegTokenError
import app.error3.ServerError

class GigyaApiResponseError(
    val response: GigyaApiResponse,
    val payload: Any? = null,
) : GigyaResult {
    /**
     * Each field read is wrapped so that a missing or mistyped field gives null instead of failing
     * construction; regToken and UID below follow the same pattern.
     */
    val errorMessage: String? =
        try {
            response.getField("errorMessage", String::class.java)
        } catch (e: Exception) {
            null
        }
    val regToken: String? =
        try {
            response.getField("regToken", String::class.java)
        } catch (e: Exception) {
            null
        }
    private val uid: String? =
        try {
            response.getField("UID", String::class.java)
        } catch (e: Exception) {
            null
        }
    /**
     * Decoded from the full response JSON. If the validationErrors array is empty or absent and
     * the top-level errorCode is positive, one entry is built from errorCode, errorDetails and
     * errorMessage, so code 403043 with no array gives a single entry. A zero code gives an empty
     * list, and any parse failure also gives an empty list.
     */
    private val rawValidationErrors: List<RawValidationError> =
        try {
            Moshi.Builder().build()
                .adapter(RawValidationErrorList::class.java)
                .fromJson(response.asJson())
                ?.validationErrors
                .orEmpty()
                .let { validationErrors ->
                    when {
                        validationErrors.isNotEmpty() -> validationErrors
                        response.errorCode > 0 ->
                            listOf(
                                RawValidationError(
                                    response.errorCode,
                                    response.errorDetails,
                                    errorMessage,
                                ),
                            )

                        else -> validationErrors
                    }
                }
        } catch (e: Exception) {
            emptyList()
        }

    /**
     * Builds the response from the data carried by a GigyaError, with no payload.
     */
    constructor(error: GigyaError) : this(GigyaApiResponse(error.data))

    /**
     * Must stay below rawValidationErrors and regToken, because property initializers run in
     * declaration order and would otherwise read unset values. With no raw errors, the list holds
     * one ServerError for the whole response.
     */
    val errors =
        if (rawValidationErrors.isEmpty()) {
            listOf(ServerError(this))
        } else {
            rawValidationErrors.map { validationError ->
                with(validationError) {
                    // Field checks run before code checks, so a password entry with code 403012
                    // becomes ErrorWithMessage, not ErrorWithText. Inside each field branch, a
                    // known code selects a specific string resource; other codes keep only the
                    // code, passed as count, and the field name.
                    when {
                        mentions("email") || mentions("loginid") ->
                            when (errorCode) {
                                400003 -> ErrorWithTitle(this@GigyaApiResponseError, errorCode, fieldName)
                                400006 -> GenericError(this@GigyaApiResponseError, R.string.error_generic_email, errorCode, fieldName)
                                else -> GenericError(this@GigyaApiResponseError, count = errorCode, message = fieldName)
                            }
                        mentions("password") ->
                            when (errorCode) {
                                400006 -> ErrorWithMessage(this@GigyaApiResponseError, R.string.error_password_format, errorCode, fieldName)
                                else -> ErrorWithMessage(this@GigyaApiResponseError, count = errorCode, message = fieldName)
                            }
                        mentions("birthyear") ->
                            when (errorCode) {
                                400009 -> ErrorWithCode(this@GigyaApiResponseError, R.string.error_invalid_birthyear, errorCode, fieldName)
                                else -> ErrorWithCode(this@GigyaApiResponseError, count = errorCode, message = fieldName)
                            }
                        // These four codes give ErrorWithText for any field that none of the
                        // branches above matched.
                        errorCode in listOf(
                            403012,
                            403009,
                            403011,
                            403005,
                        ) -> ErrorWithText(this@GigyaApiResponseError, errorCode, fieldName)
                        // Code 403043 becomes a RegTokenError only if the response carried a
                        // regToken; otherwise it falls back to ServerError.
                        errorCode == 403043 ->
                            regToken?.let { token ->
                                RegTokenError(this@GigyaApiResponseError, token, count = errorCode, message = fieldName)
                            } ?: ServerError(this@GigyaApiResponseError, errorCode, fieldName)
                        else -> ServerError(this@GigyaApiResponseError, errorCode, fieldName)
                    }
                }
            }
        }

    /**
     * The payload obtained after a successful API response. Throws an exception if an error is detected.
     */
    override fun getPayloadOrThrow(): Any {
            // The code is checked first, so an error response throws before payload is looked at;
            // a zero code with a null payload still throws.
            throwIfError()
            return payload ?: throw GigyaExceptionImpl(response)
        }

    override fun throwIfError() {
        // Throws on any nonzero code, negative ones included, while the fallback entry in
        // rawValidationErrors is built only for positive codes.
        if (response.errorCode != 0) {
            throw GigyaExceptionImpl(response)
        }
    }
}
