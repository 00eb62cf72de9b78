/*
 * Mirrors the app's recommendation channels, their preview programs and the Watch Next row into
 * the Android TV provider through the content resolver. checkStatus gates everything on a config
 * flag and a probe query. syncChannels and syncWatchNext read the current provider rows, key them
 * the same way as the incoming data, and pass both sides to the shared reconcile helper, which
 * calls the delete, update and create helpers below. Channels are matched by their 1-based display
 * position and programs by internal provider id. Once channels and their programs are written,
 * syncPlayNext may ask the system to make the first synced channel browsable.
 */
package com.obnomex.plugin.recommendation.tv.data

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.media.tv.TvContract
import android.os.Build
import androidx.tvprovider.media.tv.BaseProgram
import androidx.tvprovider.media.tv.Channel
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat
import androidx.tvprovider.media.tv.WatchNextProgram
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.recommendations.RecommendationsSyncServiceStatus
import com.obnomex.component.config.domain.Config
import app.recommendations.RecommendationsRepository
import util.filterNotNullValues
import java.io.IOException
import javax.inject.Inject

@SuppressLint("RestrictedApi")
class DefaultRecommendationsRepository @Inject constructor(
    val context: Context,
    private val config: Config
) :
    RecommendationsRepository {
    /**
     * Returns one of three states. The result is DISABLED_BY_CONFIG when the flag is false or
     * absent, since absent defaults to false. It is AVAILABLE when the provider answers a channel
     * query with a cursor. It is UNSUPPORTED when that query throws IllegalArgumentException or
     * returns null.
     */
    override fun checkStatus(): RecommendationsSyncServiceStatus {
        // The injected Config must be a ConfigImpl; any other type throws ClassCastException here,
        // and that exception is not caught.
        val isEnabled = (config as ConfigImpl).getBooleanOrDefault("recommendationsChannelEnabled", false)

        return if (!isEnabled) {
            RecommendationsSyncServiceStatus.DISABLED_BY_CONFIG
        } else {
            try {
                // The cursor is only opened to prove the provider answers, then closed at once.
                // requireNotNull throws IllegalArgumentException on a null cursor, so a null
                // result falls into the same catch and yields UNSUPPORTED.
                requireNotNull(
                    context.contentResolver.query(
                        TvContractCompat.Channels.CONTENT_URI,
                        CHANNEL_PROJECTION,
                        null,
                        null,
                        null
                    )
                ) { "cursor is null" }.close()
                RecommendationsSyncServiceStatus.AVAILABLE
            } catch (exception: IllegalArgumentException) {
                RecommendationsSyncServiceStatus.UNSUPPORTED
            }
        }
    }

    /**
     * Channels are matched by position, not by id. For example, remote [A, B] gets keys 1 and 2.
     * With local rows whose stored orders are 1 and 3, row 1 is updated with A, row 3 is deleted
     * and B is inserted. If two local rows share an order, associateBy keeps only the last, and
     * the other is neither updated nor deleted.
     */
    override fun syncChannels(channels: List<Pair<Channel, List<PreviewProgram>>>) {
        val remoteChannelList = channels.map { it.first }
        val localChannels = context.localChannels()
            ?.associateBy { channel -> channel.displayOrderOrNull() ?: 1 }
            ?: emptyMap()
        // indexOf gives equal channels the index of the first occurrence, so duplicates collapse
        // onto one key.
        val remoteChannels = remoteChannelList.associateBy { remoteChannelList.indexOf(it) + 1 }

        // Maps each kept or inserted remote Channel to its provider row id; a channel whose insert
        // returned no URI is left out. Writing the position as display order lets the next sync
        // match the same row again.
        val updatedChannels = reconcile(
            local = localChannels,
            remote = remoteChannels,
            getId = { it.id },
            onCreate = { channel -> createChannel(channel.withDisplayOrder(remoteChannelList)) },
            onUpdate = { channelId, channel -> updateChannel(channelId, channel.withDisplayOrder(remoteChannelList)) },
            onDelete = ::deleteChannel
        )

        // A channel with no row id, such as one whose insert failed, is skipped together with its
        // programs.
        for ((channel, programs) in channels) {
            val channelId = updatedChannels[channel] ?: continue
            // Existing programs are read per channel and keyed by internal provider id. Rows
            // without that id are left out of the map, so they are never updated or deleted. A
            // null cursor makes every remote program an insert.
            val localPrograms = context.contentResolver
                .query(
                    TvContractCompat.buildPreviewProgramsUriForChannel(channelId),
                    PROGRAM_PROJECTION,
                    null, null, null
                )
                ?.use { cursor ->
                    buildList(cursor.count) {
                        while (cursor.moveToNext()) add(PreviewProgram.fromCursor(cursor))
                    }
                }
                ?.byInternalProviderId()
                ?: emptyMap()
            // Each program is written with this channel's id and a weight derived from its place
            // in the incoming list.
            reconcile(
                local = localPrograms,
                remote = programs.byInternalProviderId(),
                getId = { it.id },
                onCreate = { program -> createProgram(channelId, program, programs) },
                onUpdate = { programId, program -> updateProgram(programId, channelId, program, programs) },
                onDelete = ::deleteProgram
            )
        }

        // Runs last, so the browsable check sees the channel rows just written.
        syncPlayNext(updatedChannels)
    }

    /**
     * Works like the per-channel program sync, but over the whole Watch Next table, keyed by
     * internal provider id. Provider rows without that id are left alone.
     */
    @Throws(IOException::class)
    override fun syncWatchNext(programs: List<WatchNextProgram>) {
        val localPrograms = context.contentResolver
            .query(
                TvContractCompat.WatchNextPrograms.CONTENT_URI,
                WATCH_NEXT_PROJECTION,
                null, null, null
            )
            ?.use { cursor ->
                buildList(cursor.count) {
                    while (cursor.moveToNext()) add(WatchNextProgram.fromCursor(cursor))
                }
            }
            ?.byInternalProviderId()
            ?: emptyMap()
        reconcile(
            local = localPrograms,
            remote = programs.byInternalProviderId(),
            getId = { it.id },
            onCreate = ::createWatchNext,
            onUpdate = ::updateWatchNext,
            onDelete = ::deleteWatchNext
        )
    }

    // Asks the system to show the first synced channel when none of ours is browsable yet
    private fun syncPlayNext(updatedChannels: Map<Channel, Long>) {
        // Takes the first entry of reconcile's map, which lists updated channels in remote order
        // and then created ones. With no synced channel it returns at once.
        val (_, channelId) = updatedChannels.toList().firstOrNull() ?: return
        // Queries again after the writes, so isBrowsable reflects the current provider state.
        val channels = context.localChannels() ?: emptyList()
        if (channels.any { it.isBrowsable }) return
        // requestChannelBrowsable exists only from API 26, so older devices get no request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TvContract.requestChannelBrowsable(context, channelId)
        }
    }

    /**
     * Returns null when the query gives no cursor; use closes the cursor. Only the
     * CHANNEL_PROJECTION columns are read into each Channel.
     */
    private fun Context.localChannels(): List<Channel>? =
        contentResolver.query(
            TvContractCompat.Channels.CONTENT_URI,
            CHANNEL_PROJECTION,
            null, null, null
        )?.use { cursor ->
            buildList(cursor.count) {
                while (cursor.moveToNext()) add(Channel.fromCursor(cursor))
            }
        }

    // A missing or zero display order yields null so that the caller can fall back to a default
    private fun Channel.displayOrderOrNull(): Int? =
        try {
            // Zero counts as unset. A NullPointerException raised while reading the order is
            // caught and also mapped to null.
            configurationDisplayOrder.takeIf { it != 0 }
        } catch (exception: NullPointerException) {
            null
        }

    /**
     * Stores the channel's 1-based position in the remote list, so the second channel gets 2. A
     * channel not in the list gets 0, which displayOrderOrNull later reads as 1.
     */
    private fun Channel.withDisplayOrder(channels: List<Channel>): Channel =
        Channel.Builder(this)
            .setConfigurationDisplayOrder(channels.indexOf(this) + 1)
            .build()

    /**
     * Programs without an internal provider id are dropped; when ids repeat, toMap keeps the last
     * program.
     */
    private fun <T : BaseProgram> List<T>.byInternalProviderId(): Map<String, T> =
        mapNotNull { program -> program.internalProviderId?.let { it to program } }.toMap()

    /**
     * Returns the new row id parsed from the inserted URI, or null when the insert returns no URI.
     */
    private fun createChannel(channel: Channel): Long? =
        context
            .contentResolver
            .insert(TvContractCompat.Channels.CONTENT_URI, channel.toContentValues())
            ?.let(ContentUris::parseId)

    private fun updateChannel(channelId: Long, channel: Channel) {
        context
            .contentResolver
            .update(TvContractCompat.buildChannelUri(channelId), channel.toContentValues(), null, null)
    }

    /**
     * Uses the row id read from the provider's own channel row.
     */
    private fun deleteChannel(channel: Channel) {
        context
            .contentResolver
            .delete(TvContractCompat.buildChannelUri(channel.id), null, null)
    }

    /**
     * Weight is size minus index, so in a list of 3 the first program gets 3 and the last gets 1.
     * A program not found in the list gets size + 1.
     */
    private fun PreviewProgram.forChannel(channelId: Long, programs: List<PreviewProgram>): PreviewProgram =
        PreviewProgram.Builder(this)
            .setChannelId(channelId)
            .setWeight(programs.size - programs.indexOf(this))
            .build()

    private fun createProgram(channelId: Long, program: PreviewProgram, programs: List<PreviewProgram>): Long? =
        context
            .contentResolver
            .insert(
                TvContractCompat.PreviewPrograms.CONTENT_URI,
                program.forChannel(channelId, programs).toContentValues()
            )
            ?.let(ContentUris::parseId)

    private fun updateProgram(
        programId: Long,
        channelId: Long,
        program: PreviewProgram,
        programs: List<PreviewProgram>
    ) {
        context
            .contentResolver
            .update(
                TvContractCompat.buildPreviewProgramUri(programId),
                program.forChannel(channelId, programs).toContentValues(),
                null,
                null
            )
    }

    private fun deleteProgram(program: PreviewProgram) {
        context
            .contentResolver
            .delete(TvContractCompat.buildPreviewProgramUri(program.id), null, null)
    }

    /**
     * Returns the new row id parsed from the inserted URI, or null when the insert returns no URI;
     * reconcile drops null ids.
     */
    private fun createWatchNext(program: WatchNextProgram): Long? =
        context
            .contentResolver
            .insert(TvContractCompat.WatchNextPrograms.CONTENT_URI, program.toContentValues())
            ?.let(ContentUris::parseId)

    private fun updateWatchNext(programId: Long, program: WatchNextProgram) {
        context
            .contentResolver
            .update(TvContractCompat.buildWatchNextProgramUri(programId), program.toContentValues(), null, null)
    }

    private fun deleteWatchNext(program: WatchNextProgram) {
        context
            .contentResolver
            .delete(TvContractCompat.buildWatchNextProgramUri(program.id), null, null)
    }

    companion object {
        /**
         * Only the id, browsable flag and display order are read, which is all that matching and
         * syncPlayNext use.
         */
        private val CHANNEL_PROJECTION = arrayOf(
            TvContractCompat.Channels._ID,
            TvContractCompat.Channels.COLUMN_BROWSABLE,
            TvContractCompat.Channels.COLUMN_CONFIGURATION_DISPLAY_ORDER
        )

        private val WATCH_NEXT_PROJECTION = arrayOf(
            TvContractCompat.WatchNextPrograms._ID,
            TvContractCompat.WatchNextPrograms.COLUMN_INTERNAL_PROVIDER_ID
        )

        /**
         * Weight is read along with the id and the key, though matching uses only the id and the
         * internal provider id.
         */
        private val PROGRAM_PROJECTION = arrayOf(
            TvContractCompat.PreviewPrograms._ID,
            TvContractCompat.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID,
            TvContractCompat.PreviewPrograms.COLUMN_WEIGHT
        )

        // Deletes local entries missing remotely, updates the shared ones and creates the new ones;
        // returns the provider id of every remote entry that was kept or created
        private fun <K, V> reconcile(
            local: Map<K, V>,
            remote: Map<K, V>,
            getId: (V) -> Long,
            onCreate: (V) -> Long?,
            onUpdate: (Long, V) -> Unit,
            onDelete: (V) -> Unit
        ): Map<V, Long> {
            (local.keys subtract remote.keys).forEach { key -> onDelete(local.getValue(key)) }
            // Deletions above run before any update or insert. Each shared key keeps the local row
            // id and writes the remote value into it.
            val updated = (remote.keys intersect local.keys).associate { key ->
                val id = getId(local.getValue(key))
                val remoteValue = remote.getValue(key)
                onUpdate(id, remoteValue)
                remoteValue to id
            }
            // onCreate may return null for a failed insert; such entries are filtered out below.
            val created = (remote.keys subtract local.keys).associate { key ->
                val remoteValue = remote.getValue(key)
                remoteValue to onCreate(remoteValue)
            }
            // Because the result is keyed by value, equal remote values would share one entry.
            return updated + created.filterNotNullValues()
        }
    }
}
