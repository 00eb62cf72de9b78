package app.auth.json

import app.network.json.JsonAdapter
import com.obnomex.utils.network.parser.SimpleJsonReader
import pairing2.TokenState
import pairing2.Unknown
import pairing2.Waiting

/**
 * Reads a token status response: a token that a user has claimed carries that user's `uid`;
 * otherwise a `status` of "waiting" means nobody has used it yet, and anything else is unknown.
 */
internal class UserStatusAdapter : JsonAdapter<TokenState>() {

    override fun read(reader: SimpleJsonReader): TokenState {
        var status = ""
        var uid = ""
        if (reader.skipIfNull()) {
            while (reader.reader.hasNext()) {
                when (reader.reader.nextName()) {
                    "status" -> status = reader.nextStringOrDefault("")
                    "uid" -> uid = reader.nextStringOrDefault("")
                    else -> reader.skipValue()
                }
            }
            reader.reader.endObject()
        }
        return when {
            uid.isNotEmpty() -> TokenState.TokenEncoded(uid)
            status.equals("waiting", ignoreCase = true) -> Waiting
            else -> Unknown
        }
    }
}
