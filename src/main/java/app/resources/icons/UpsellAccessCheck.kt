package app.resources.icons

import com.obnomex.component.flashmessage.FlashMessage
import com.obnomex.component.flashmessage.FlashMessageStore
import com.obnomex.feature.alsalor.presentation.tv.strings.CalvaVelStringsResourceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles content access verification for the TV upsell flow.
 * Checks user authentication, then verifies content access via the
 * use case. Shows an error flash message if access is denied.
 *
 * @see LoginTarget when the user is not authenticated or has no id.
 * @see OffersTarget when access is granted.
 */
class UpsellAccessCheck(
    private val viewModel: UpsellViewModel,
) {

    /**
     * Checks run in order: signed-in state, then user id, then the access use case. The first two
     * failures both post LoginTarget and skip the use case.
     */
    suspend fun run() {
        if (!viewModel.userSupplier.isAuthenticated()) {
            viewModel.postEvent(LoginTarget)
            return
        }

        // A signed-in session with no user or no id is treated the same as a signed-out one.
        val userId = viewModel.userSupplier.getUser()?.id
        if (userId == null) {
            viewModel.postEvent(LoginTarget)
            return
        }

        // The use case runs on the IO dispatcher. Execution resumes on the caller's context before
        // an event is posted or a message is published.
        val hasAccess = withContext(Dispatchers.IO) {
            viewModel.canUserAccessToContentUseCase(
                userId,
                viewModel.pendingItems,
            )
        }

        if (hasAccess) {
            viewModel.postEvent(OffersTarget)
        } else {
            (viewModel.flashMessageConsumer as FlashMessageStore).publish(
                FlashMessage(
                    (viewModel.alsalorStringsResource as CalvaVelStringsResourceProvider).context.getString(
                        R.string.tv_alsalor_entitled_content_error_payment_init_error,
                    ),
                    FlashMessage.Severity.ERROR,
                )
            )
        }
    }
}
