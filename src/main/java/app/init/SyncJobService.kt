package app.init

import android.app.job.JobParameters
import android.app.job.JobService

/**
 * Runs [sync] on a background thread for each started job and reports the job finished when it
 * returns.
 */
abstract class SyncJobService : JobService() {

    abstract fun sync()

    override fun onStartJob(params: JobParameters): Boolean {
        Thread {
            try {
                sync()
            } finally {
                jobFinished(params, false)
            }
        }.start()
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean = false
}
