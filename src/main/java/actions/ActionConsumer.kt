/*
 * Routes one RxJava Consumer callback to a reporting or sync handler chosen by kind, casting the
 * untyped target and argument to what that branch needs. Kinds 0 and 1 turn an error into a reason
 * string for a tagging plan. Kind 2 reports every newsletter subscription, kind 3 may start a
 * background consent update, and kind 4 and the fallback report through tagging plans as well. The
 * same instance can be reused for any emission, because it keeps no state beyond its three
 * constructor values.
 */
package actions

import app.consent7.DeviceConsents
import app.newsletter.toSubscriptionState
import com.obnomex.feature.accountmanagement.data.deleteaccount.form.DefaultSubmitDeleteAccountFormUseCase
import com.obnomex.feature.catalog.domain.feature.pelmemex.usecase.RemoveFromPelmeMexUseCase
import com.obnomex.feature.consent.device.analytics.DeviceConsentRemoteUpdateReason
import com.obnomex.feature.consent.device.domain.usecase.DefaultUpdateDeviceConsentUseCase
import com.obnomex.feature.devicesmanagementcenter.domain.model.DevicesApiErrorException
import com.obnomex.feature.devicesmanagementcenter.domain.usecase.DefaultSubmitRevokeDeviceFormUseCase
import com.obnomex.feature.newslettersubscription.data.entity.NewsletterSubscriptionsEntity
import com.obnomex.feature.newslettersubscription.data.repository.NewsletterRepositoryImpl
import com.obnomex.plugin.consent.didomi.DidomiDeviceConsentStateProvider
import com.obnomex.shared.common.feature.platform.DeviceIdProviderImpl
import java.util.Objects
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.EmptyCompletableObserver
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import rx.schedulers.SchedulerRegistry

/**
 * Shared consumer whose [kind] selects which handler runs on [target] with [argument].
 */
class ActionConsumer(
  val kind: Int,
  val target: Any,
  val argument: Any
) : Consumer<Any> {

  /**
   * The meaning of value depends on kind: kinds 0 and 1 expect a Throwable, kind 3 expects a
   * Boolean, and kind 2, kind 4 and the fallback ignore it.
   */
  override fun accept(value: Any) {
    // Kinds 0 to 4 are matched explicitly. Any other value falls to the continuous-watching
    // branch, which expects target to be a RemoveFromPelmeMexUseCase and argument a
    // String. A mismatched kind, target or argument throws ClassCastException.
    when (kind) {
      0 -> {
        val error = value as Throwable
        // A DevicesApiErrorException is reported by its status code as text, so a code of 404
        // becomes "404". Any other error is reported by its simple class name, such as
        // "IOException".
        val reason = if (error is DevicesApiErrorException) error.statusCode.toString() else error.javaClass.simpleName
        (target as DefaultSubmitRevokeDeviceFormUseCase).taggingPlan.reportRevokeDeviceError(argument as String, reason)
      }
      1 -> {
        val error = value as Throwable
        (target as DefaultSubmitDeleteAccountFormUseCase).taggingPlan.reportDeleteAccountError(argument as String, error.javaClass.simpleName)
      }
      2 -> {
        // target and argument are swapped compared with the other branches: here target is the
        // entity and argument is the repository.
        val subscriptions = (target as NewsletterSubscriptionsEntity).newsletters
        val repository = argument as NewsletterRepositoryImpl

        // An empty newsletter list sends no reports. Otherwise there is one report per newsletter,
        // in list order.
        subscriptions.forEach { newsletter ->
          val model = newsletter.toSubscriptionState()
          // Each report uses the name of the converted model's code and its subscribed flag.
          repository.newsletterTaggingPlan.reportNewsletterSubscription(model.code.name, model.subscribed)
        }
      }
      3 -> {
        val isUpdatedOnServer = value as Boolean
        val consent = target as DeviceConsents

        // The sync runs only when every consent is explicit and the server has not yet been
        // updated. For example, if isUpdatedOnServer is true, the branch returns before any
        // request is built.
        if (!consent.allExplicit() || isUpdatedOnServer) return

        val subscriptionSource = argument as DidomiDeviceConsentStateProvider
        // This cast throws if the provider is any other implementation, so the device id always
        // comes from DeviceIdProviderImpl's prefixed form.
        val deviceId = (subscriptionSource.deviceIdProvider as DeviceIdProviderImpl).getPrefixedDeviceId()
        // The update is tagged STARTUP_SYNC. Building it does not send anything; the work only
        // starts when it is subscribed below.
        val consentSingle = subscriptionSource.updateDeviceConsentUseCase
          .updateDeviceConsent(deviceId, consent, DeviceConsentRemoteUpdateReason.STARTUP_SYNC)
        // Subscribing on the IO scheduler keeps the update off the calling thread. Errors go to
        // EmptyCompletableObserver and are not thrown here.
        val scheduler = SchedulerRegistry.io
        // A null io scheduler fails here with a NullPointerException before anything is
        // subscribed.
        Objects.requireNonNull(scheduler, "scheduler is null")
        // No disposable is kept, so this update cannot be cancelled from here once it has started.
        CompletableSubscribeOn(consentSingle, scheduler).subscribe(EmptyCompletableObserver())
      }
      4 -> {
        (target as DefaultUpdateDeviceConsentUseCase).deviceConsentTaggingPlan.reportRemoteUpdate(argument as DeviceConsentRemoteUpdateReason)
      }
      else -> {
        (target as RemoveFromPelmeMexUseCase).taggingPlan.reportRemoveFromPelmeMexError(argument as String)
      }
    }
  }
}
