/*
 * Holds the saved state of a suspended DefaultChannelJobService.runJob call. On resume,
 * invokeSuspend stores the incoming result, sets the top bit of state, and re-enters runJob with a
 * null bundle and this continuation.
 */
package app.init;

import com.obnomex.component.recommendations.RecommendationsSyncRequestOrigin;
import com.obnomex.plugin.recommendation.tv.service.DefaultChannelJobService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelSyncContinuation extends ContinuationImpl {

	public final DefaultChannelJobService service;

	public Object result;
	public RecommendationsSyncRequestOrigin origin;
	public int state;

	public ChannelSyncContinuation(DefaultChannelJobService service, Continuation continuation) {
		super(continuation);
		this.service = service;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.state |= Integer.MIN_VALUE;
		return this.service.runJob(null, this);
	}
}
