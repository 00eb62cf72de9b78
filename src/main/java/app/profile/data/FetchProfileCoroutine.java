/*
 * Turns a successful response into a domain Profile. It reads the wrapped ResponseBody as a
 * string, parses it with a freshly built Moshi adapter for ProfileEntity, and maps the entity
 * through the repository's profileMapper into Result.Success. A JSON null body gives
 * Result.Failure with NullProfileError. The body has no suspension point, so one call yields the
 * final result.
 */
package app.profile.data;

import app.core2.ErrorData;
import app.core2.Result;

import com.obnomex.feature.profile.data.model.ProfileEntity;
import com.obnomex.feature.profile.data.repository.ProfileRepositoryImpl;
import com.obnomex.feature.profile.domain.model.Profile;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.squareup.moshi.Moshi;

import okhttp3.ResponseBody;

import profileerror.ProfileError;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class FetchProfileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Result response;
    public final ProfileRepositoryImpl repository;

    /**
     * The response must already be a Result.Success whose value is a ResponseBody. invokeSuspend
     * casts it without a check, so any other Result throws ClassCastException.
     */
    public FetchProfileCoroutine(Result response, ProfileRepositoryImpl repositoryImpl, Continuation continuation) {
        super(2, continuation);
        this.response = response;
        this.repository = repositoryImpl;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchProfileCoroutine(this.response, this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy through create, bound to the given continuation, and
        // starts it with Unit. The first argument must be a CoroutineScope.
        return ((FetchProfileCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure, before any parsing happens.
            ResultKt.throwOnFailure(obj);
            Moshi.Builder moshiBuilder = new Moshi.Builder();
            // Malformed JSON or read errors escape as exceptions instead of becoming
            // Result.Failure.
            ProfileEntity profileEntity = (ProfileEntity) moshiBuilder.build().adapter(ProfileEntity.class).fromJson(((ResponseBody) ((Result.Success) this.response).value).string());
            if (profileEntity != null) {
                Profile profile = this.repository.profileMapper.map(profileEntity);
                return new Result.Success(profile);
            }
            ProfileError.NullProfileError error = new ProfileError.NullProfileError(new ErrorData(null, "Profile is null", null, 5, null));
            return new Result.Failure(error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
