/*
 * Drives RecommendationsRepository.checkStatus through the start scope's config and whether a
 * content provider answers at the TV authority. The status helper rewrites the config before each
 * read. The three asserts run in order: no flag, flag on without a provider, then flag on with
 * one. The provider is registered only before the last assert because, once registered, it stays
 * for the rest of the test.
 */
package com.obnomex.plugin.recommendation

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import app.recommendations.RecommendationsRepository
import com.obnomex.component.recommendations.RecommendationsSyncServiceStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.applyConfig
import testing.openStartScope
import toothpick.Toothpick

/** Whether the Android TV home channels can be synced: the app-launch flag, then the system's TV provider. */
@RunWith(RobolectricTestRunner::class)
class RecommendationsStatusTest {

    /** The system TV provider of a device that has one, with no channel yet. */
    class TvProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns a cursor with the requested columns, or just _id if none are requested, and no
         * rows: a provider that exists but holds no channel.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(projection ?: arrayOf("_id"))
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * Opened when each test instance is built; tearDown resets Toothpick, so the next test gets a
     * new scope.
     */
    private val scope = openStartScope(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        Toothpick.reset()
    }

    private fun status(enabled: String?): RecommendationsSyncServiceStatus {
        // A null flag applies an empty map, which leaves the key absent rather than set to an off
        // value.
        applyConfig(scope, if (enabled == null) emptyMap() else mapOf("recommendationsChannelEnabled" to enabled))
        return scope.getInstance(RecommendationsRepository::class.java).checkStatus()
    }

    @Test
    fun channelsAreOffUnlessTheAppLaunchEnablesThemAndUnsupportedWithoutATvProvider() {
        assertEquals(RecommendationsSyncServiceStatus.DISABLED_BY_CONFIG, status(null))
        assertEquals(RecommendationsSyncServiceStatus.UNSUPPORTED, status("1"))

        // android.media.tv is the TvContract authority; registering it is the only change between
        // the UNSUPPORTED and AVAILABLE asserts.
        Robolectric.setupContentProvider(TvProvider::class.java, "android.media.tv")
        assertEquals(RecommendationsSyncServiceStatus.AVAILABLE, status("1"))
    }
}
