/*
 * Acts as a function object that handles a failed receipt check for a subscribable offer. The
 * public constructor stores its arguments in generic slots, and invoke casts them back before
 * acting. For some store billing results, invoke first starts a background subscription refresh.
 * It then turns the throwable into a CheckReceiptException chosen by exception class and error
 * code, reports that to the tagging plan and throws it.
 */
package app.form.devices

import app.premium5.PremiumFormLambda
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.feature.devicesmanagementcenter.data.factory.DefaultRevokeDeviceConfirmationResourceProvider
import com.obnomex.feature.devicesmanagementcenter.data.factory.RevokeDeviceConfirmationFormFactoryImpl
import com.obnomex.feature.devicesmanagementcenter.domain.model.DevicesManagementCenterScreen
import com.obnomex.feature.form.domain.model.FormItemGroupOrientation
import com.obnomex.feature.form.domain.model.NavigationAction
import com.obnomex.feature.form.domain.model.SubmissionAction
import com.obnomex.feature.premium.domain.mirotra.model.MiroTraErrorCode
import com.obnomex.feature.premium.domain.mirotra.model.MiroTraApiErrorException
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.domain.partner.usecase.AuthenticatePartnerOffersUseCase.AuthenticatePartnerOffersHttpException
import com.obnomex.feature.premium.domain.subscription.model.SubscriptionApiErrorException
import com.obnomex.feature.premium.domain.subscription.usecase.CheckReceiptException
import com.obnomex.feature.premium.domain.subscription.usecase.CheckReceiptUseCase
import form3.FormButtonBuilder
import form3.FormStepBuilder
import form3.LinearFormItemGroupBuilder
import form3.TextBlockBuilder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

// Maps a receipt check failure to a CheckReceiptException, reports it and throws it
class FormStepHandler private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val email: String,
    val deviceId: String,
    val payload: Any?,
) : (Any?) -> Any? {

    /**
     * Fixes kind at 2 and puts the receipt result in first, the use case in second and the offer
     * in payload, which are the slots invoke reads back.
     */
    constructor(
        checkReceiptResult: CheckReceiptUseCase.CheckReceiptResult,
        checkReceiptUseCase: CheckReceiptUseCase,
        subscribableOffer: SubscribableOffer,
        email: String,
        deviceId: String,
    ) : this(2, checkReceiptResult, checkReceiptUseCase, email, deviceId, subscribableOffer)

    /**
     * Takes a Throwable and never returns normally.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        else -> {
            // Every kind value reaches this branch, so these casts need the slot types that the
            // public constructor sets.
            val checkReceiptResult = first as CheckReceiptUseCase.CheckReceiptResult
            val checkReceiptUseCase = second as CheckReceiptUseCase
            val subscribableOffer = payload as SubscribableOffer
            val throwable = value as Throwable
            // Cancellation is rethrown unchanged, so a cancelled coroutine stops with no refresh,
            // no tagging event and no converted error; Kotlin's CancellationException is this same
            // class.
            if (throwable is CancellationException) {
                throw throwable
            }
            // Only a StoreBilling result that is neither an upgrade nor a retrieve starts the
            // refresh; any other result goes straight to conversion.
            if (checkReceiptResult is CheckReceiptUseCase.CheckReceiptResult.StoreBilling &&
                !checkReceiptResult.isUpgrade && !checkReceiptResult.isRetrieve
            ) {
                // launch returns at once, so the error is converted and thrown without waiting;
                // inside the use case scope the two refreshes run in order.
                checkReceiptUseCase.scope.launch {
                    checkReceiptUseCase.refreshAllUserSubscriptionsUseCase.refresh()
                    checkReceiptUseCase.refreshUserAddMetadataUseCase.refresh()
                }
            }

            // For example, a SubscriptionApiErrorException with error code 404 gives code "404"
            // and RECEIPT_EXPIRED; a null error or null code makes the code the exception class
            // simple name and the type UNKNOWN.
            val error = when (throwable) {
                is SubscriptionApiErrorException -> CheckReceiptException(
                    code = throwable.error?.let { it.code?.toString() } ?: throwable.javaClass.simpleName,
                    type = when (throwable.error?.let { it.code }) {
                        400 -> CheckReceiptException.Type.RECEIPT_INVALID
                        404 -> CheckReceiptException.Type.RECEIPT_EXPIRED
                        409 -> CheckReceiptException.Type.SUBSCRIPTION_CONFLICT
                        498 -> CheckReceiptException.Type.NOT_SECURED_ACCOUNT
                        else -> CheckReceiptException.Type.UNKNOWN
                    },
                    message = throwable.error?.let { it.message },
                )
                is MiroTraApiErrorException -> CheckReceiptException(
                    code = throwable.httpErrorCode.toString(),
                    type = when (throwable.httpErrorCode) {
                        // In this branch the code is always the HTTP status; a 400 becomes
                        // SUBSCRIPTION_METHOD_NOT_SUPPORTED only when the error code equals
                        // ERR_NOT_SUPPORTED, and a null error gives UNKNOWN.
                        400 -> if (MiroTraErrorCode.ERR_NOT_SUPPORTED == throwable.error?.let { it.code }) {
                            CheckReceiptException.Type.SUBSCRIPTION_METHOD_NOT_SUPPORTED
                        } else {
                            CheckReceiptException.Type.UNKNOWN
                        }
                        409 -> CheckReceiptException.Type.SUBSCRIPTION_CONFLICT
                        498 -> CheckReceiptException.Type.NOT_SECURED_ACCOUNT
                        else -> CheckReceiptException.Type.UNKNOWN
                    },
                    message = throwable.error?.let { it.message },
                )
                is AuthenticatePartnerOffersHttpException -> CheckReceiptException(
                    code = throwable.errorCode.toString(),
                    type = if (throwable.errorCode == 498) CheckReceiptException.Type.NOT_SECURED_ACCOUNT else CheckReceiptException.Type.UNKNOWN,
                    message = throwable.errorMessage,
                )
                else -> CheckReceiptException(
                    code = throwable.javaClass.simpleName,
                    type = CheckReceiptException.Type.UNKNOWN,
                    message = throwable.message,
                )
            }
            // Each non-cancellation failure is reported once, with the string code, the type
            // value, the offer code, the email and the device id, before the throw.
            checkReceiptUseCase.taggingPlan.onSubscriptionResult(error.code, error.type.value, subscribableOffer.code, email, deviceId)
            // Callers catch this CheckReceiptException in place of the incoming throwable.
            throw error
        }
    }
}
