package app.applaunch

import Wv.Response
import bw.GET
import bw.Path
import io.ServiceKey

interface AppLaunchApi {
    @ServiceKey(
        key = "applaunch"
    )
    /**
     * Builds the file name from code and version, e.g. abc-2.key.json.
     */
    @GET("{code}-{version}.key.json")
    suspend fun fetchKeys(
        @Path("code") applaunchCode: String,
        @Path("version") version: String
    ): Response<Map<String, ApplaunchValue>>
}
