/*
 * Reads the current SFR user from a content provider and builds an SfrUser from the first row,
 * returning null instead of throwing. Each column is read by name, and a SQL null becomes a null
 * field. Every failure path closes any cursor and reports an error code, while the success path
 * closes the cursor and calls onStarted.
 */
package com.obnomex.plugin.sfr.domain.usecase.user

import android.content.Context
import android.net.Uri
import com.obnomex.plugin.sfr.data.model.SfrTokenStatus
import app.logging2.ErrorReporter as SfrExternalIdTaggingPlan
import javax.inject.Inject
import plugin.sfr.user.SfrToken
import plugin.sfr.user.SfrUser

class DefaultGetSfrUserUseCase @Inject constructor(
    private val context: Context,
    private val taggingPlan: SfrExternalIdTaggingPlan,
) : GetSfrUserUseCase {

    private val projection by lazy { context.packageName }
    private val lazyProjection by lazy { arrayOf(projection) }

    /**
     * A throw from query itself reaches onFailure below, while a throw during reading of the
     * cursor is caught by the inner runCatching and handled in getOrElse.
     */
    override fun getSfrUser() = runCatching {
        // The package-name array fills the selection-arguments slot, and projection, selection and
        // sort order are null, so all columns come back.
        context.contentResolver.query(Uri.parse(CONTENT_PROVIDER_BASE_USER_URI), null, null, lazyProjection, null, null)
    }.fold(
        onSuccess = { cursor ->
            runCatching {
            if (cursor != null && cursor.moveToFirst()) {
                // userAuthenticated is true only for the text "true" in any letter case, so "1"
                // gives false, and a SQL null stays null.
                SfrUser(SfrToken(
                    userToken = cursor.getColumnIndex(USER_TOKEN).let { index ->
                        if (cursor.isNull(index)) null
                        else cursor.getString(index)
                    }.also { userToken ->
                        if (userToken == null) {
                            // A missing token is only reported, and the user is still built with a
                            // null token.
                            taggingPlan.reportError(ERROR_NO_USER_TOKEN_FETCHED, null)
                        }
                    },
                    userTokenStatus = runCatching {
                        // The value is uppercased before valueOf, so "x" is looked up as "X". An
                        // unmatched value or an absent column throws, and this runCatching turns
                        // that into a null status and a report.
                        cursor.getColumnIndex(USER_TOKEN_STATUS).let { index ->
                            if (cursor.isNull(index)) null
                            else cursor.getString(index)?.uppercase()?.let { SfrTokenStatus.valueOf(it) }
                        }
                    }.getOrNull().also { userTokenStatus ->
                        if (userTokenStatus == null) {
                            taggingPlan.reportError(ERROR_NO_USER_TOKEN_STATUS_FETCHED, null)
                        }
                    },
                    userTokenStatusMessage = cursor.getColumnIndex(USER_TOKEN_STATUS_MESSAGE).let { index ->
                        if (cursor.isNull(index)) null
                        else cursor.getString(index)
                    },
                    userTokenExpirationDateMs = cursor.getColumnIndex(USER_TOKEN_EXPIRATION_DATE_MS).let { index ->
                        if (cursor.isNull(index)) null
                        else cursor.getLong(index)
                    }),
                    userAuthenticated = cursor.getColumnIndex(USER_AUTHENTICATED).let { index ->
                        if (cursor.isNull(index)) null
                        else cursor.getString(index)
                    }?.toBoolean(),
                    userPersonalCode = cursor.getColumnIndex(USER_PERSONAL_CODE).let { index ->
                        if (cursor.isNull(index)) null
                        else cursor.getString(index)
                    },
                    userParentalCode = cursor.getColumnIndex(USER_PARENTAL_CODE).let { index ->
                        if (cursor.isNull(index)) null
                        else cursor.getString(index)
                    },
                ).also {
                    // onStarted is signalled only after every column has been read.
                    cursor.close()
                    taggingPlan.onStarted()
                }
            } else {
                // Reached for a null cursor or one with no rows. This report carries no cause.
                cursor?.close()
                taggingPlan.reportError(ERROR_NO_USER_CONTENT_PROVIDER, null)
                null
            }
            }.getOrElse {
                // Closes the cursor whichever read failed, then reports the cause with the same
                // code as a failed query.
                cursor?.close()
                taggingPlan.reportError(ERROR_GET_USER_CONTENT_PROVIDER, it)
                null
            }
        },
        onFailure = {
            taggingPlan.reportError(ERROR_GET_USER_CONTENT_PROVIDER, it)
            null
        }
    )

    private companion object {
        private const val CONTENT_PROVIDER_BASE_USER_URI = "content://com.sfr.partner_api.user_provider/user"

        private const val USER_TOKEN = "user_token"
        private const val USER_TOKEN_STATUS = "user_token_status"
        private const val USER_TOKEN_STATUS_MESSAGE = "user_token_status_message"
        private const val USER_TOKEN_EXPIRATION_DATE_MS = "user_token_expiration_date_ms"
        private const val USER_AUTHENTICATED = "user_authenticated"
        private const val USER_PERSONAL_CODE = "user_personal_code"
        private const val USER_PARENTAL_CODE = "user_parental_code"

        private const val ERROR_NO_USER_TOKEN_FETCHED = "error_no_token"
        private const val ERROR_NO_USER_TOKEN_STATUS_FETCHED = "error_no_token_status"
        private const val ERROR_NO_USER_CONTENT_PROVIDER = "error_no_user"
        private const val ERROR_GET_USER_CONTENT_PROVIDER = "error_no_content_provider"
    }
}
