/*
 * Ends a SyncJobService job when its Task finishes. It clears the owner's job reference and calls
 * jobFinished, requesting a reschedule when the Boolean result is false.
 */
package app.init;

import android.app.job.JobParameters;

public final class JobCompletionTask extends SyncJobService.Task {

	public final SyncJobService owner;
	public final JobParameters params;

    public JobCompletionTask(SyncJobService owner, JobParameters params) {
		owner.super();
		this.owner = owner;
		this.params = params;
	}

	@Override
	public final void onPostExecute(Object result) {
		Boolean aBoolean = (Boolean) result;
		super.onPostExecute(aBoolean);
        this.owner.job = null;
        SyncJobService jobRunnerService = this.owner;
        JobParameters jobParameters = this.params;

        // A false result becomes needsReschedule true.
        jobRunnerService.jobFinished(jobParameters, !aBoolean);
	}
}
