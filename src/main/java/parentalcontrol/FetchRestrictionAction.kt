/*
 * Fetches the parental restriction for the server's customer name and platform code and wraps it
 * in Result.Success; any Exception thrown by the request comes back as Result.Failure instead of
 * propagating to the caller.
 */
package parentalcontrol

import app.core2.Result
import com.obnomex.feature.parentalcontrol.data.api.ParentalControlServer
import com.obnomex.feature.parentalcontrol.domain.model.ParentalRestriction

class FetchRestrictionAction(
    private val parentalControlServer: ParentalControlServer,
) {
    suspend operator fun invoke(): Result<ParentalRestriction> = try {
        val restriction = parentalControlServer.api.getRestriction(
            customerCode = parentalControlServer.customerName,
            platformCode = parentalControlServer.platformCode,
        )
        Result.Success(restriction)
    } catch (error: Exception) {
        Result.Failure(
            error = error,
        )
    }
}
