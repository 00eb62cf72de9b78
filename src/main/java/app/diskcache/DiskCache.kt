/*
 * Stores each key's entry as entryCount files named key.0, key.1 and so on in one directory.
 * Writes go to matching .tmp files, which are renamed over the clean files on commit. A read-write
 * lock per key keeps edits and removals of a key apart from its reads. edit runs the caller's
 * block with an Editor, then commits on success, or deletes the temp files and rethrows on an
 * exception. snapshot hands out readers only when every clean file exists.
 */
package app.diskcache

import okio.Sink
import okio.Source
import okio.sink
import okio.source
import java.io.File
import java.io.FileFilter
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

typealias Entry = String

class DiskCache(
    val directory: File,
    val entryCount: Int = 1
) : Cache {

    /**
     * Creates the directory if it is missing and deletes every leftover .tmp file, so no
     * half-written file from an earlier instance is ever committed.
     */
    init {
        try {
            if (!directory.exists()) {
                directory.mkdir()
            }
        } catch (ignore: IOException) {
        }
        directory.listFiles(FileFilter { it.extension == "tmp" })?.forEach {
            try {
                it.delete()
            } catch (ignore: IOException) {
            }
        }
    }

    private companion object {
        /**
         * Keys are 1 to 120 lowercase letters, digits, underscores or hyphens, so a key can be
         * used directly as a file name prefix.
         */
        val KEY_REGEX = Regex("[a-z0-9_-]{1,120}")

        fun checkKey(key: Entry) {
            check(key.matches(KEY_REGEX)) { "Key did not match pattern /$KEY_REGEX/" }
        }
    }

    private val locks =
        ConcurrentHashMap<String, ReentrantReadWriteLock>()

    fun getLock(key: String) =
        locks.getOrPut(key) {
            ReentrantReadWriteLock()
        }

    override fun snapshot(key: Entry): Snapshot? {
        checkKey(key)
        val lock = getLock(key)
        return lock.read {
            val files = getCleanFiles(key)
            // With entryCount 2: key.0 and key.1 both present gives a Snapshot; only key.0 present
            // removes it and returns null; neither present returns null.
            if (files.isEmpty() || files.all { it.exists() }) return Snapshot(key)
            // An entry with only some of its files present is incomplete and gets removed.
            if (files.any { it.exists() }) {
                remove(key)
            }
            null
        }
    }

    override fun <T> edit(key: Entry, block: CacheEditor.() -> T): T {
        checkKey(key)
        val lock = getLock(key)
        return lock.write {
            val editor = Editor(key)
            // Stale temp files from a failed or earlier edit are cleared before the block runs.
            for (file in getDirtyFiles(key)) {
                if (file.exists()) {
                    file.delete()
                }
            }
            try {
                val result = editor.block()
                editor.commit()
                result
            } catch (e: Exception) {
                editor.abort()
                throw e
            }
        }
    }

    override fun remove(key: Entry) {
        checkKey(key)
        val lock = getLock(key)
        lock.write {
            for (file in getCleanFiles(key)) {
                if (file.exists()) {
                    file.delete()
                }
            }
        }
    }

    /**
     * For key "img" and entryCount 2 this gives img.0 and img.1.
     */
    fun getCleanFiles(key: Entry): ArrayList<File> {
        return ArrayList<File>(10).apply {
            repeat(entryCount) { i ->
                add(File(directory, "$key.$i"))
            }
        }
    }

    /**
     * For key "img" and entryCount 2 this gives img.0.tmp and img.1.tmp.
     */
    fun getDirtyFiles(key: Entry): ArrayList<File> {
        return ArrayList<File>(10).apply {
            repeat(entryCount) { i ->
                add(File(directory, "$key.$i.tmp"))
            }
        }
    }

    inner class Snapshot(key: String) {
        /**
         * Paths are fixed here, but each Source is opened later with no lock held.
         */
        val cleanFiles = getCleanFiles(key)

        fun getSource(index: Int): Source {
            // index must be 0 through entryCount - 1, otherwise IllegalStateException.
            check(index in 0 until entryCount) { "Invalid index" }
            return cleanFiles[index].source()
        }
    }

    inner class Editor(val key: Entry) : CacheEditor {
        val dirtyFiles = getDirtyFiles(key)

        override fun newSink(index: Int): Sink {
            check(index in 0 until entryCount) { "Invalid index" }
            return dirtyFiles[index].sink()
        }

        override fun commit() {
            // zip pairs key.i.tmp with key.i by index.
            for ((dirty, clean) in getDirtyFiles(key).zip(getCleanFiles(key))) {
                dirty.renameTo(clean)
            }
        }

        override fun abort() {
            val files = getDirtyFiles(key)
            for (file in files) {
                if (file.exists()) {
                    file.delete()
                }
            }
        }
    }

}
