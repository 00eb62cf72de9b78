package app.init

import android.app.job.JobParameters

/**
 * Runs the job with the parameters' extras and asks for a reschedule when it did not succeed.
 */
class JobStartContinuation(val runner: CoroutineJobService, val jobParameters: JobParameters?) {

    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val extras = jobParameters?.extras
        // A false result from runJob requests a reschedule; null parameters pass null extras.
        runner.jobFinished(jobParameters, !runner.runJob(extras))
    }
}
