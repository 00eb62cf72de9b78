package app.init;

import android.app.job.JobParameters;

public final class JobCompletionTask extends JobRunnerService.Task {

	public final JobRunnerService owner;
	public final JobParameters params;

    public JobCompletionTask(JobRunnerService owner, JobParameters params) {
		owner.super();
		this.owner = owner;
		this.params = params;
	}

	@Override
	public final void onPostExecute(Object result) {
		Boolean aBoolean = (Boolean) result;
		super.onPostExecute(aBoolean);
        // Clears the owner's running job before completion is reported.
        this.owner.job = null;
        JobRunnerService jobRunnerService = this.owner;
        JobParameters jobParameters = this.params;

        // A false result asks the scheduler to reschedule the job, true ends it; a null result
        // throws on unboxing.
        jobRunnerService.jobFinished(jobParameters, !aBoolean);
	}
}
