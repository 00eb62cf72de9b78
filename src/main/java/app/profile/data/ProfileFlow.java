package app.profile.data;

import com.obnomex.feature.profile.data.repository.ProfileRepositoryImpl;

import continuations.Continuation;

import flow.Flow2;
import flow.FlowCollector;

import intrinsics.CoroutineSingletons;

import runtime.Unit;

/**
 * Wraps upstream so every emission passes through ProfileErrorMappingCollector before reaching the
 * downstream collector.
 */
public final class ProfileFlow implements Flow2 {

    public final Flow2 upstream;
    public final ProfileRepositoryImpl repository;

    public ProfileFlow(Flow2 flow2, ProfileRepositoryImpl profileRepositoryImpl) {
        this.upstream = flow2;
        this.repository = profileRepositoryImpl;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collectResult = this.upstream.collect(new ProfileErrorMappingCollector(flowCollector, this.repository), continuation);
        // A suspended collect passes the marker back so the caller suspends too; otherwise
        // collection has finished and Unit is returned.
        if (collectResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }
}
