/*
 * Bridges Android JobService callbacks to coroutines. onStartJob launches a JobStartContinuation
 * block in the IO scope and records the returned Job under its JobParameters; the entry is dropped
 * when that Job completes. onStopJob removes and cancels the entry. onDestroy cancels the job that
 * was folded into the scope's context.
 */
package app.init;

import kotlin.coroutines.Continuation;
import coroutines.core.CoroutineBuilders;
import coroutines.core.CoroutineJob;
import kotlinx.coroutines.Dispatchers;
import coroutines.scheduling.DefaultDispatcher;
import coroutines.scheduling.IoDispatcher;
import kotlinx.coroutines.CoroutineScope;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlinx.coroutines.Job;

import scopes.ScopeFactory;

/**
 * Runs runJob on an IO-dispatched scope tied to one job that is cancelled on destroy; each
 * started job's coroutine is cancelled on its own stop.
 */
public abstract class CoroutineJobService extends JobService {
	public final CoroutineJob job;
	public final CoroutineScope scope;
	private final ConcurrentHashMap<JobParameters, Job> runningJobs = new ConcurrentHashMap<>();

	public CoroutineJobService() {
		this.job = CoroutineBuilders.createJob();
		DefaultDispatcher defaultDispatcher = Dispatchers.getDefault();
		this.scope = ScopeFactory.createScope(IoDispatcher.INSTANCE.plus(this.job));
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		this.job.cancel(null);
	}

	@Override
	public final boolean onStartJob(JobParameters jobParameters) {
		JobStartContinuation startBlock = new JobStartContinuation(this, jobParameters, null);
		Job launched = CoroutineBuilders.launch(this.scope, null, null, startBlock, 3);
		if (jobParameters != null) {
			this.runningJobs.put(jobParameters, launched);
			launched.invokeOnCompletion(cause -> {
				// The two-argument remove drops the entry only while it still maps to this Job, so
				// a newer launch stored under equal parameters stays in the map.
				this.runningJobs.remove(jobParameters, launched);
				return Unit.INSTANCE;
			});
		}
		// Returning true tells the system the work goes on after this method returns.
		return true;
	}

	@Override
	public final boolean onStopJob(JobParameters jobParameters) {
		// Null parameters were never stored, so there is nothing to cancel for them.
		Job running = jobParameters == null ? null : this.runningJobs.remove(jobParameters);
		if (running != null) {
			running.cancel(null);
		}
		// Returning true asks the system to reschedule the stopped job.
		return true;
	}

	public abstract Object runJob(PersistableBundle persistableBundle, Continuation continuation);
}
