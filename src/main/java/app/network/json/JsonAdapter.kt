package app.network.json

import com.obnomex.utils.network.parser.SimpleJsonReader
import java.io.IOException

/**
 * Reads one value of type T from the reader, consuming exactly that value.
 */
internal abstract class JsonAdapter<T> {
    @Throws(IOException::class)
    abstract fun read(reader: SimpleJsonReader): T
}
