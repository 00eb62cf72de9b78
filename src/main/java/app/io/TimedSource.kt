package app.io

import app.diskcache.CacheEditor
import app.diskcache.DiskCache
import java.io.IOException
import okhttp3.c_2
import okio.BufferedSource
import stream.Buffer
import stream.ByteSink
import stream.Source
import util.discard

/**
 * A [Source] that copies everything read from [source] into [sink]. With [kind] 0, [closeable] is a
 * [CacheEditor] that is committed once the whole body has been read; otherwise it is a [c_2.d_2].
 * Both are aborted when reading fails or stops early.
 */
internal class TimedSource(
  private val source: BufferedSource,
  private val closeable: Any,
  private val sink: ByteSink,
  private val kind: Int,
) : Source {
  /**
   * Set by the first commit, abort or sink close, so each of these happens at most once.
   */
  private var closed = false

  @Throws(IOException::class)
  override fun read(sink: Buffer, byteCount: Long): Long {
    when (kind) {
      0 -> {
        val editor = closeable as CacheEditor
        val result = try {
          source.read(sink, byteCount)
        } catch (e: IOException) {
          if (!closed) {
            closed = true
            (editor as DiskCache.Editor).abort() // The cache response is being truncated!
          }
          throw e
        }
        // -1 means the source is exhausted. The sink is closed before the commit, so the commit
        // happens only after every byte has been handed over.
        if (result == -1L) {
          if (!closed) {
            closed = true
            this.sink.close() // The cache has successfully captured the entire body.
            (editor as DiskCache.Editor).commit()
          }
          return -1L
        }
        // The bytes just read are the last result bytes of sink. For example, with size 100 after
        // reading 30, this copies offsets 70 to 99.
        sink.copyTo(this.sink.buffer, sink.size - result, result)
        this.sink.flushSegments()
        return result
      }
      else -> {
        val result = try {
          source.read(sink, byteCount)
        } catch (e: IOException) {
          if (!closed) {
            closed = true
            (closeable as c_2.d_2).a() // The cache response is being truncated!
          }
          throw e
        }
        if (result == -1L) {
          // This kind has nothing to commit, so closing the sink is the only step taken at the end
          // of the body.
          if (!closed) {
            closed = true
            this.sink.close() // The cache has successfully captured the entire body.
          }
          return -1L
        }
        sink.copyTo(this.sink.buffer, sink.size - result, result)
        this.sink.flushSegments()
        return result
      }
    }
  }

  override fun timeout() = source.timeout()

  @Throws(IOException::class)
  override fun close() {
    when (kind) {
      0 -> {
        // Closing before end of body aborts unless discard(this) returns true.
        if (!closed && !discard(this)) {
          closed = true
          ((closeable as CacheEditor) as DiskCache.Editor).abort()
        }
        source.close()
      }
      else -> {
        if (!closed && !discard(this)) {
          closed = true
          (closeable as c_2.d_2).a()
        }
        source.close()
      }
    }
  }
}
