/*
 * Fetches partner user data for a token and turns the HTTP response into a Result. A successful
 * status decodes the body as either partner data or a failure reported by the server. An
 * unsuccessful status parses the error body with moshi as a failure. Every failure except a null
 * success body is reported through taggingPlan with a code and message before it returns.
 */
package plugin.sfr.remote

import app.core2.Result

import com.obnomex.plugin.sfr.data.SfrServerImpl
import com.obnomex.plugin.sfr.data.model.SfrPartnerDataResponse

import plugin.sfr.user.SfrPartnerData

internal suspend fun SfrServerImpl.fetchPartnerId(token: String): Result<SfrPartnerData> {
    val reporter = taggingPlan
    // The token goes out as a Bearer Authorization header, and the status and error body are
    // captured up front for the error branches.
    val apiResponse = lazyApi.value.fetchUserInfo("Bearer $token")
    val errorCode = apiResponse.raw().code
    val errorBody = apiResponse.errorBody()?.string()
    val rawResponse = apiResponse.raw()

    return if (rawResponse.isSuccessful) {
        when (val userInfo = apiResponse.body()) {
            null -> Result.Failure(Exception("Failed to get partner id, body is null"))
            is SfrPartnerDataResponse.Success -> Result.Success(
                SfrPartnerData(
                    userInfo.partnerUserId,
                    userInfo.adsId,
                    userInfo.rights
                )
            )
            is SfrPartnerDataResponse.Failure -> {
                reporter.reportEvent(userInfo.userCode, userInfo.userMessage)
                Result.Failure(Exception("Failed to get partner id, error number : ${userInfo.userCode} - ${userInfo.userMessage}"))
            }
        }
    } else when (val errorAsPartnerData = errorBody?.let { moshi.adapter(SfrPartnerDataResponse.Failure::class.java).fromJson(it) }) {

        // Reached when there is no error body or it decodes to null; the event then carries the
        // status code and the raw body text.
        null -> {
            reporter.reportEvent(
                "error_unknown_issue_get_partner_id",
                "$errorCode - $errorBody"
            )
            Result.Failure(Exception("Failed to get partner id, error = $errorCode - $errorBody"))
        }
        else -> {
            reporter.reportEvent(errorAsPartnerData.userCode, errorAsPartnerData.userMessage)
            Result.Failure(Exception("Failed to get partner id, error number : ${errorAsPartnerData.userCode} - ${errorAsPartnerData.userMessage}"))
        }
    }
}
