package testing

import android.app.Application
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import org.robolectric.Robolectric

/**
 * Starts the one job that the app has scheduled with the system's job scheduler for [service], as the scheduler does
 * once the job's constraints are met: the manifest's service is created and handed the job's id and extras.
 */
fun <T : JobService> startScheduledJob(app: Application, service: Class<T>): T {
    val job = app.getSystemService(JobScheduler::class.java).allPendingJobs.single { it.service.className == service.name }
    return Robolectric.buildService(service).create().get().also {
        it.onStartJob(JobParameters(null, null, job.id, job.extras, null, null, 0, false, job.isExpedited, false, null, null, null))
    }
}
