package app.init

import android.app.job.JobParameters
import android.app.job.JobService
import android.os.PersistableBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Runs runJob on an IO-dispatched scope tied to one job that is cancelled on destroy; each
 * started job's coroutine is cancelled on its own stop.
 * (Kotlin form of CoroutineJobService.java, so that subclasses can override runJob as a suspend
 * function.)
 */
abstract class CoroutineJobService : JobService() {
    val job: Job = Job()
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)
    private val runningJobs = ConcurrentHashMap<JobParameters, Job>()

    final override fun onDestroy() {
        super.onDestroy()
        // Cancels every coroutine launched in scope, since all share this job.
        job.cancel(null)
    }

    final override fun onStartJob(jobParameters: JobParameters?): Boolean {
        val startBlock = JobStartContinuation(this, jobParameters)
        val launched = scope.launch { startBlock(this) }
        if (jobParameters != null) {
            runningJobs[jobParameters] = launched
            launched.invokeOnCompletion { runningJobs.remove(jobParameters, launched) }
        }
        // True tells the system work continues after returning; completion must be reported with
        // jobFinished.
        return true
    }

    final override fun onStopJob(jobParameters: JobParameters?): Boolean {
        // True asks the system to reschedule the stopped job.
        jobParameters?.let { runningJobs.remove(it)?.cancel(null) }
        return true
    }

    abstract suspend fun runJob(persistableBundle: PersistableBundle?): Boolean
}
