/*
 * Flow decorator over an upstream flow. Each collect wraps the downstream collector in a new
 * ProfileErrorMappingCollector bound to the repository, then collects the upstream into it, so
 * upstream values reach that wrapper first.
 */
package app.profile.data;

import com.obnomex.feature.profile.data.repository.ProfileRepositoryImpl;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class ProfileFlow implements Flow {

    public final Flow upstream;
    public final ProfileRepositoryImpl repository;

    public ProfileFlow(Flow flow2, ProfileRepositoryImpl profileRepositoryImpl) {
        this.upstream = flow2;
        this.repository = profileRepositoryImpl;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collectResult = this.upstream.collect(new ProfileErrorMappingCollector(flowCollector, this.repository), continuation);
        // A suspended upstream collection must be passed back as COROUTINE_SUSPENDED; any other
        // outcome completes with Unit.
        if (collectResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }
}
