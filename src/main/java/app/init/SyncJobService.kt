package app.init

import android.app.job.JobParameters
import android.app.job.JobService
import android.os.AsyncTask

/**
 * Runs [sync] in a background task for each started job; [JobCompletionTask] clears [job] and reports the job
 * finished when the task returns.
 */
abstract class SyncJobService : JobService() {

    /** The task of the job that is running, or null. */
    @JvmField
    var job: Task? = null

    abstract fun sync()

    /** Runs [sync] off the main thread; its result tells the scheduler the job is done (true) or to retry (false). */
    open inner class Task : AsyncTask<Any?, Any?, Any?>() {
        override fun doInBackground(vararg params: Any?): Any? {
            sync()
            return true
        }
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        job = JobCompletionTask(this, params).also { it.execute() }
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean = false
}
