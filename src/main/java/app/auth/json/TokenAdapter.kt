/*
 * Reads a JSON object into a TokenResponse, keeping only a string-valued token field and skipping
 * every other field. A JSON null, a missing token or a non-string token all give a response whose
 * token is null.
 */
package app.auth.json

import app.network.json.JsonAdapter
import com.obnomex.utils.network.parser.SimpleJsonReader
import com.obnomex.utils.network.parser.SimpleJsonReader.JsonToken

/**
 * Reads the `token` of a box creation response; other fields are skipped.
 */
internal class TokenAdapter : JsonAdapter<TokenAdapter.TokenResponse>() {

    class TokenResponse(val token: String?)

    override fun read(reader: SimpleJsonReader): TokenResponse {
        var token: String? = null
        if (reader.skipIfNull()) {
            while (reader.reader.hasNext()) {
                // A token field holding a number, for example, fails the STRING check and is
                // skipped, so the token stays null.
                if (reader.reader.nextName() == "token" && reader.peekToken == JsonToken.STRING) {
                    token = reader.reader.nextString()
                } else {
                    reader.skipValue()
                }
            }
            reader.reader.endObject()
        }
        return TokenResponse(token)
    }
}
