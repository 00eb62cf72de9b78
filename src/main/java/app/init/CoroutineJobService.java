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

import scopes.ScopeFactory;

/**
 * Runs runJob on an IO-dispatched scope tied to one job that is cancelled on stop or destroy.
 */
public abstract class CoroutineJobService extends JobService {
	public final CoroutineJob job;
	public final CoroutineScope scope;

	public CoroutineJobService() {
		this.job = CoroutineBuilders.createJob();
		DefaultDispatcher defaultDispatcher = Dispatchers.getDefault();
		this.scope = ScopeFactory.createScope(IoDispatcher.INSTANCE.plus(this.job));
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Cancels every coroutine launched in scope, since all share this job.
		this.job.cancel(null);
	}

	@Override
	public final boolean onStartJob(JobParameters jobParameters) {
		JobStartContinuation startBlock = new JobStartContinuation(this, jobParameters, null);
		CoroutineBuilders.launch(this.scope, null, null, startBlock, 3);
		// True tells the system work continues after returning; completion must be reported with
		// jobFinished.
		return true;
	}

	@Override
	public final boolean onStopJob(JobParameters jobParameters) {
		// True asks the system to reschedule the stopped job.
		this.job.cancel(null);
		return true;
	}

	public abstract Object runJob(PersistableBundle persistableBundle, Continuation continuation);
}
