/*
 * Looks up the content rating that matches a restriction's maximum CSA code. It does not return
 * the outcome; it writes it into the shared resultRef, so callers read resultRef.element once
 * invoke has finished.
 */
package obdetro

import com.obnomex.feature.parentalcontrol.domain.model.ParentalRestriction
import com.obnomex.feature.parentalcontrol.domain.usecase.GetParentalControlContentRatingUseCase
import app.core2.Result
import app.core2.onFailureSuspend
import app.core2.onSuccessSuspend
import kotlin.jvm.internal.Ref

internal class ObdeTroFetcher(
    private val useCase: GetParentalControlContentRatingUseCase,
    private val resultRef: Ref.ObjectRef<Result<*>>,
) {
    suspend operator fun invoke(restriction: ParentalRestriction) {
        val targetCode = restriction.maxCsaCode
        // No code means there is no rating limit, so store Success(null) and skip the repository
        // fetch.
        if (targetCode == null) {
            resultRef.element = Result.Success(null)
            return
        }

        useCase.getContentRating.contentRatingRepository.fetchContentRatings()
            .onSuccessSuspend { contentRatings ->
                resultRef.element = Result.Success(
                    when {
                        // The exact code match wins and the first rating is the fallback, so a
                        // target code missing from the list yields contentRatings.first().
                        contentRatings.isEmpty() -> null
                        else -> contentRatings.find { it.code == targetCode } ?: contentRatings.first()
                    },
                )
            }
            .onFailureSuspend { resultRef.element = Result.Failure(Unit) }
    }
}
