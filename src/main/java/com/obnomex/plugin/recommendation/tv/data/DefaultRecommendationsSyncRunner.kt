/*
 * Turns sync requests into JobScheduler jobs: one for the channel sync service and one for the
 * Watch Next service. A job id is picked from the schedule type, then the tagging plan is told the
 * sync started. Any pending job under that id is cancelled, the new job is scheduled, and the
 * result is reported back. A one-off request is expedited on API 31 and later, while a periodic
 * one repeats at its interval. The home screen triggers both kinds.
 */
package com.obnomex.plugin.recommendation.tv.data

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.PersistableBundle
import com.obnomex.component.recommendations.RecommendationsSyncRequestOrigin
import com.obnomex.plugin.recommendation.tv.service.DefaultChannelJobService
import com.obnomex.plugin.recommendation.tv.service.WatchNextSyncJobService
import com.obnomex.shared.tv.feature.home.HomeActivity
import app.recommendations.RecommendationsSyncRequest
import app.recommendations.RecommendationsSyncListener as RecommendationsSyncRunner
import app.recommendations.Schedule
import scheduling.PERIODIC_SYNC_INTERVAL
import app.recommendations.sync.RecommendationsSyncListener as RecommendationsTaggingPlan
import javax.inject.Inject

class DefaultRecommendationsSyncRunner @Inject constructor(
    private val taggingPlan: RecommendationsTaggingPlan
) : RecommendationsSyncRunner {

    override fun syncRecommendations(
        context: Context,
        syncType: Schedule,
        origin: RecommendationsSyncRequestOrigin
    ) {
        // The one-off request maps to id 3 and a periodic schedule to id 4, so the two kinds never
        // replace each other.
        val jobId = when (syncType) {
            RecommendationsSyncRequest -> JOB_ID_ANY_CONNECTIVITY
            is Schedule.Periodic -> JOB_ID_PERIODIC
        }

        // Start is reported before scheduling, so a failure is always reported after a start.
        taggingPlan.onSyncStarted(origin)

        val job = JobInfo
            .Builder(jobId, ComponentName(context, DefaultChannelJobService::class.java))
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setExtras(PersistableBundle().apply { putString("ORIGIN", origin.value) })

        // setExpedited is only available from API 31, and only for a one-off job.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && syncType !is Schedule.Periodic) {
            job.setExpedited(true)
        }

        if (syncType is Schedule.Periodic) {
            job.setPeriodic(syncType.intervalMillis)
        }

        val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

        // Cancels any pending job under the same id first, so only the newest request stays
        // queued.
        scheduler.cancel(jobId)

        val result = scheduler.schedule(job.build())
        // The Watch Next job is scheduled whatever the channel job's result was, and its own
        // result is not checked.
        scheduleWatchNext(context, scheduler, syncType)

        // Success here means JobScheduler accepted the job, not that the sync ran. Any other code
        // is wrapped in an exception carrying that code.
        when (result) {
            JobScheduler.RESULT_SUCCESS -> taggingPlan.onSyncCompleted(origin)
            else -> taggingPlan.onSyncRequestFailed(
                origin,
                RecommendationsSyncRequestException(result)
            )
        }
    }

    /**
     * The Watch Next row syncs in a job of its own, under the same network constraint and with an id of its own for
     * each schedule type; scheduling under an id replaces the job pending under it.
     */
    private fun scheduleWatchNext(context: Context, scheduler: JobScheduler, syncType: Schedule) {
        val job = JobInfo
            .Builder(
                when (syncType) {
                    RecommendationsSyncRequest -> JOB_ID_WATCH_NEXT_ANY_CONNECTIVITY
                    is Schedule.Periodic -> JOB_ID_WATCH_NEXT_PERIODIC
                },
                ComponentName(context, WatchNextSyncJobService::class.java)
            )
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)

        if (syncType is Schedule.Periodic) {
            job.setPeriodic(syncType.intervalMillis)
        }

        // The Watch Next job is not expedited, and no cancel runs before it.
        scheduler.schedule(job.build())
    }

    override fun onHomeActivity(activity: HomeActivity) {
        syncRecommendations(activity, RecommendationsSyncRequest, RecommendationsSyncRequestOrigin.APPLICATION_HOME_SCREEN)
        // Both calls use the same origin, so the tagging plan sees two start events for one
        // home-screen visit.
        syncRecommendations(activity, Schedule.Periodic(PERIODIC_SYNC_INTERVAL), RecommendationsSyncRequestOrigin.APPLICATION_HOME_SCREEN)
    }
}

/**
 * The four ids are distinct, so each schedule type of each service holds its own JobScheduler
 * slot.
 */
internal const val JOB_ID_ANY_CONNECTIVITY = 0x03
internal const val JOB_ID_PERIODIC = 0x04
internal const val JOB_ID_WATCH_NEXT_ANY_CONNECTIVITY = 0x05
internal const val JOB_ID_WATCH_NEXT_PERIODIC = 0x06
