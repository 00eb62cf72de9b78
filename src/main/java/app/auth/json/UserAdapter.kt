/*
 * Parses one user object from a streamed JSON reader into a PairedUserEntity, field by field,
 * through parseUser. The two private helpers read a string or a number only when the next token
 * has that type; otherwise they skip the value and give null. A wrongly typed field is therefore
 * left null instead of stopping the parse.
 */
package app.auth.json

import com.obnomex.utils.network.parser.SimpleJsonReader
import com.obnomex.utils.network.parser.SimpleJsonReader.JsonToken
import com.obnomex.utils.user.model.Gender
import pairing2.PairedUserEntity

internal class UserAdapter {
    companion object {

        /**
         * Reads one user object of a box's user list. A JSON null, or a user without an id, gives
         * null; unknown fields are skipped.
         */
        @JvmStatic
        fun parseUser(reader: SimpleJsonReader): PairedUserEntity? {
            // When skipIfNull is false, nothing more is read and no user is produced.
            if (!reader.skipIfNull()) return null
            val user = PairedUserEntity()
            // The last login time is held aside and applied through copy once every field has been
            // read.
            var lastLoginTimestamp: Long? = null
            val json = reader.reader
            while (json.hasNext()) {
                when (json.nextName()) {
                    "id" -> user.id = reader.nextStringOrDefault("")
                    "firstName" -> user.firstName = nextStringOrNull(reader)
                    "lastName" -> user.lastName = nextStringOrNull(reader)
                    "thumbnailUrl" -> user.thumbnailUrl = nextStringOrNull(reader)
                    "photoUrl" -> user.photoUrl = nextStringOrNull(reader)
                    "email" -> user.email = nextStringOrNull(reader)
                    "birthDay" -> user.birthDay = nextLongOrNull(reader)?.toInt()
                    "birthMonth" -> user.birthMonth = nextLongOrNull(reader)?.toInt()
                    "birthYear" -> user.birthYear = nextLongOrNull(reader)?.toInt()
                    "gender" -> user.gender = nextStringOrNull(reader)?.let { gender ->
                        Gender.entries.firstOrNull { it.name.equals(gender, ignoreCase = true) } ?: Gender.UNKNOWN
                    }
                    "accountCreationTimestamp" -> user.accountCreationTimestamp = nextLongOrNull(reader)
                    "lastLoginTimestamp" -> lastLoginTimestamp = nextLongOrNull(reader)
                    else -> reader.skipValue()
                }
            }
            // Closes the object after its last field, so the reader is ready for whatever follows
            // this user.
            json.endObject()
            // An id that was absent, or that was read as an empty string, drops the whole user;
            // otherwise a copy carrying the held-back last login time is returned.
            return if (user.id.isEmpty()) null else user.copy(lastLoginTimestamp = lastLoginTimestamp)
        }

        /**
         * For "firstName": 5, the peek sees NUMBER, the 5 is skipped and the result is null.
         */
        private fun nextStringOrNull(reader: SimpleJsonReader): String? =
            if (reader.peekToken == JsonToken.STRING) reader.reader.nextString() else null.also { reader.skipValue() }

        /**
         * A numeric string such as "1990" is skipped rather than converted, giving null; the birth
         * fields then narrow a present Long with toInt.
         */
        private fun nextLongOrNull(reader: SimpleJsonReader): Long? =
            if (reader.peekToken == JsonToken.NUMBER) reader.reader.nextLong() else null.also { reader.skipValue() }
    }
}
