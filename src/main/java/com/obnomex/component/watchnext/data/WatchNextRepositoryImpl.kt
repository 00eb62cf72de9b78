/*
 * Reads and writes the TV provider's Watch Next table through the content resolver on each call,
 * with no caching, so every read sees the provider's current rows. Lookups match on the internal
 * provider id column. Insert returns the new row id, and update and delete take that row id and
 * turn it into a single program URI. AddToWatchNextUseCase uses getProgram first and then update
 * or insert depending on the result.
 */
package com.obnomex.component.watchnext.data

import android.content.ContentUris
import android.content.Context
import androidx.tvprovider.media.tv.TvContractCompat
import androidx.tvprovider.media.tv.WatchNextProgram
import javax.inject.Inject
import watchnext.WatchNextRepository

/**
 * The Watch Next row of the TV provider, read and written through the content resolver. Programs
 * are found by their internal provider id (the content's program id).
 */
class WatchNextRepositoryImpl @Inject constructor(
    private val context: Context,
) : WatchNextRepository {

    /**
     * Only the first matching row is turned into a program. A null cursor or an empty result gives
     * null, and use closes the cursor in both cases.
     */
    override fun getProgram(internalProviderId: String): WatchNextProgram? =
        context
            .contentResolver
            .query(
                TvContractCompat.WatchNextPrograms.CONTENT_URI,
                PROJECTION,
                "${TvContractCompat.WatchNextPrograms.COLUMN_INTERNAL_PROVIDER_ID} = ?",
                arrayOf(internalProviderId),
                null,
            )
            ?.use { cursor -> if (cursor.moveToFirst()) WatchNextProgram.fromCursor(cursor) else null }

    /**
     * ContentUris parses the row id from the last path segment of the returned URI. If insert
     * returns a null URI, the result is null.
     */
    override fun insertProgram(program: WatchNextProgram): Long? =
        context
            .contentResolver
            .insert(TvContractCompat.WatchNextPrograms.CONTENT_URI, program.toContentValues())
            ?.let(ContentUris::parseId)

    /**
     * The row count that update returns is not read, so an id with no row passes silently.
     */
    override fun updateProgram(programId: Long, program: WatchNextProgram) {
        context
            .contentResolver
            .update(TvContractCompat.buildWatchNextProgramUri(programId), program.toContentValues(), null, null)
    }

    /**
     * The row count that delete returns is not read either, so deleting an absent id raises
     * nothing.
     */
    override fun deleteProgram(programId: Long) {
        context
            .contentResolver
            .delete(TvContractCompat.buildWatchNextProgramUri(programId), null, null)
    }

    private companion object {
        /**
         * Only these two columns are queried, and callers such as AddToWatchNextUseCase read only
         * the row id from the program that comes back.
         */
        val PROJECTION = arrayOf(
            TvContractCompat.WatchNextPrograms._ID,
            TvContractCompat.WatchNextPrograms.COLUMN_INTERNAL_PROVIDER_ID,
        )
    }
}
