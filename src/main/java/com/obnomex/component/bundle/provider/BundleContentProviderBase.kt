package com.obnomex.component.bundle.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.concurrent.thread
import model.BundleInfo

/**
 * Serves the files of the current bundle archive: the uri path names the entry in the zip.
 * A raised flag ([consumeFlag]) means a new bundle was saved, so the archive is looked up again.
 */
abstract class BundleContentProviderBase : ContentProvider() {
    private var bundleInfo: BundleInfo? = null

    abstract fun consumeFlag(): Boolean

    abstract fun getBundleInfo(): BundleInfo?

    override fun onCreate(): Boolean = true

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        if (consumeFlag() || bundleInfo == null) {
            bundleInfo = getBundleInfo()
        }
        val fileName = uri.path.orEmpty().removePrefix("/")
        val input = bundleInfo?.openStream(fileName)
            ?: throw FileNotFoundException("File at path $fileName was requested but not found in bundle")
        val pipe = ParcelFileDescriptor.createPipe()
        thread {
            try {
                ParcelFileDescriptor.AutoCloseOutputStream(pipe[1]).use { output ->
                    input.use { it.copyTo(output) }
                }
            } catch (e: IOException) {
                // The reader closed its end before the copy finished.
            }
        }
        return pipe[0]
    }

    override fun getType(uri: Uri): String? = null

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
