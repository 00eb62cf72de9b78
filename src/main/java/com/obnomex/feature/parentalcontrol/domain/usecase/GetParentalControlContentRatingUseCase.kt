package com.obnomex.feature.parentalcontrol.domain.usecase

import app.core2.Result
import app.core2.onSuccessSuspend
import failure.DefaultFailure
import com.obnomex.component.contentrating.data.model.ContentRating
import com.obnomex.component.contentrating.domain.usecase.GetContentRatingUseCase
import com.obnomex.feature.parentalcontrol.data.repository.ParentalControlRepositoryImpl
import com.obnomex.component.account.domain.exception.UserNotLoggedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Get the content rating matching the user's parental control
 */
class GetParentalControlContentRatingUseCase @Inject constructor(
    private val getContentRating : GetContentRatingUseCase,
    private val getParentalControl: GetParentalControlUseCase
) {

    suspend fun execute() : Result<ContentRating> {
        // Stays DefaultFailure unless parental control loads, so a logout or server error reaches
        // callers as DefaultFailure.
        var contentRating : Result<ContentRating> = Result.Failure(DefaultFailure)

        val parentalControl = if (getParentalControl.userSupplier.isAuthenticated()) {
            val parentalControlServer =
                (getParentalControl.parentalControlRepository as ParentalControlRepositoryImpl).parentalControlServer
            // The server fetch runs on the IO dispatcher.
            withContext(Dispatchers.IO) {
                parentalControlServer.getParentalControl()
            }
        } else {
            Result.Failure(UserNotLoggedException)
        }

        parentalControl
            .onSuccessSuspend {
                // getContentRating's result, failure included, is returned unchanged.
                contentRating =  getContentRating(it.minAge)
            }

        return contentRating
    }
}
