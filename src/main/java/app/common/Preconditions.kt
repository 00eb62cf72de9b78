package app.common

import app.network.json.JsonAdapter
import com.obnomex.utils.network.parser.SimpleJsonReader
import com.squareup.moshi.JsonReader
import okhttp3.ResponseBody
import retrofit2.Response

internal object Preconditions {

    /**
     * Parses the body of a response already checked as successful with the given adapter, and
     * closes the body afterwards.
     */
    fun <T> mapResponse(response: Response<ResponseBody>, adapter: JsonAdapter<T>): T =
        SimpleJsonReader(JsonReader.of(checkNotNull(response.body()).source())).use { adapter.read(it) }
}
