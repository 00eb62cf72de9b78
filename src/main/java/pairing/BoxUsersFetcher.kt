/*
 * Fetches the users attached to one box from the pairing server on the IO dispatcher. The response
 * goes through checkResponse and is parsed by AdListJsonAdapter into a list, and each entry is
 * copied field by field into a UserProfile. The only value this method returns is Success, so any
 * failure reaches the caller through whatever the called methods throw.
 */
package pairing

import app.auth.json.AdListJsonAdapter
import app.common.Preconditions
import app.core2.Result
import com.obnomex.feature.pairing.data.tv.api.PairingServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BoxUsersFetcher(
    private val server: PairingServer,
    private val boxId: String,
) : suspend () -> Result<List<UserProfile>> {


    override suspend fun invoke(): Result<List<UserProfile>> = withContext(Dispatchers.IO) {
        // Platform code and box type come from the server; only the box id belongs to this
        // fetcher.
        val response = server.api.value.getBoxUsers(
            platformCode = server.platformCode,
            boxType = server.boxType,
            boxId = boxId,
        )
        server.checkResponse(response)
        Preconditions.mapResponse(
            response = response,
            adapter = AdListJsonAdapter(),
        ).map {
            // An empty parsed list yields Success with an empty list.
            UserProfile(
                id = it.id,
                firstName = it.firstName,
                lastName = it.lastName,
                thumbnailUrl = it.thumbnailUrl,
                photoUrl = it.photoUrl,
                email = it.email,
                birthDay = it.birthDay,
                birthMonth = it.birthMonth,
                birthYear = it.birthYear,
                gender = it.gender,
                accountCreationTimestamp = it.accountCreationTimestamp,
                lastLoginTimestamp = it.lastLoginTimestamp,
            )
        }.let { Result.Success(it) }
    }
}
