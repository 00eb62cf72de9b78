package com.obnomex.feature.parentalcontrol.domain.usecase

import app.core2.Result
import app.core2.onSuccessSuspend
import failure.DefaultFailure
import com.obnomex.component.contentrating.data.model.ContentRating
import com.obnomex.component.contentrating.domain.usecase.GetContentRatingUseCase
import com.obnomex.feature.parentalcontrol.data.repository.ParentalControlRepositoryImpl
import com.obnomex.component.account.domain.exception.UserNotLoggedException
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref
import obdetro.ObdeTroFetcher
import parentalcontrol.FetchRestrictionAction
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Get the content rating matching the user's parental control
 */
class GetParentalControlContentRatingUseCase @Inject constructor(
    val getContentRating : GetContentRatingUseCase,
    private val getParentalControl: GetParentalControlUseCase
) {

    suspend fun execute() : Result<ContentRating?> {
        // Stays DefaultFailure unless parental control loads, so a logout or server error reaches
        // callers as DefaultFailure.
        var contentRating : Result<ContentRating?> = Result.Failure(DefaultFailure)

        val parentalControl = if (getParentalControl.userSupplier.isAuthenticated()) {
            val parentalControlServer =
                (getParentalControl.parentalControlRepository as ParentalControlRepositoryImpl).parentalControlServer
            // The server fetch runs on the IO dispatcher.
            withContext(Dispatchers.IO) {
                FetchRestrictionAction(parentalControlServer)()
            }
        } else {
            Result.Failure(UserNotLoggedException)
        }

        parentalControl
            .onSuccessSuspend {
                // The rating of the restriction's maximum code (ObdeTroFetcher), failure included, is returned unchanged.
                @Suppress("UNCHECKED_CAST")
                contentRating = Ref.ObjectRef<Result<*>>().also { ref -> ObdeTroFetcher(this, ref)(it) }.element as Result<ContentRating?>
            }

        return contentRating
    }

    /** [execute]'s result as the view model folds it: a failure's cause is its error (DefaultFailure when it is no exception). */
    suspend operator fun invoke(): kotlin.Result<ContentRating?> = when (val result = execute()) {
        is Result.Success -> kotlin.Result.success(result.value)
        is Result.Failure -> kotlin.Result.failure(result.error as? Throwable ?: DefaultFailure)
    }
}
