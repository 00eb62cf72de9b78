/*
 * Supplies either a stored object or an RxJava Single, chosen by the integer given at
 * construction, so the work runs only when get is called. Cases 0, 2 and 3 just cast and return
 * the target; the others cast it to a repository, use case or task, read its public fields and
 * build a Single that fetches or assembles data. A target whose class does not match the chosen
 * case makes get throw ClassCastException.
 */
package app.form;

import account.Account;

import command.result.AutoLoginStep;

import content.metadata.Layout;

import deleteaccount.form.DeleteAccountSubscriptionObserver;

import authentication.emailvalidation.EmailValidationFormStep;

import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;

import form3.FormBuilder;
import form4.Form;

import com.obnomex.component.account.domain.exception.UserNotLoggedException;
import com.obnomex.component.account.domain.user.data.api.UserAccountServer;
import com.obnomex.component.account.domain.user.data.model.UserAccountSubscriptionType;
import com.obnomex.component.account.domain.user.data.repository.UserAccountRepositoryImpl;
import com.obnomex.feature.accountmanagement.data.tv.TvDeleteAccountFormRepository;
import com.obnomex.feature.authentication.data.emailvalidationhelp.DefaultEmailValidationHelpFormFactory;
import com.obnomex.feature.authentication.data.emailvalidationhelp.EmailValidationHelpFormRepositoryImpl;
import com.obnomex.feature.premium.data.subscription.SubscriptionWithStoreInfoRepositoryImpl;
import com.obnomex.feature.premium.domain.subscription.usecase.GetCurrentSubscriptionsUseCase;
import com.obnomex.feature.splash.domain.usecase.tasks.AutoLoginTask;
import com.torvetia.app.sdk.O_2;

import io.reactivex.rxjava3.core.Single;

import com.obnomex.utils.user.model.User;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * The type Form supplier.
 */
public final class FormSupplier implements Supplier {

    /**
     * Any value other than 0 to 5 selects the email-help branch.
     */
    public final int type;
    /**
     * Its runtime class must match the type the chosen case casts it to.
     */
    public final Object target;

    public FormSupplier(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    // The type selects which value is supplied for the target.
    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return (Form) this.target;
            case 1:
                TvDeleteAccountFormRepository formRepository = (TvDeleteAccountFormRepository) this.target;
                // Casts to the concrete UserAccountRepositoryImpl, so any other repository
                // implementation fails here.
                UserAccountServer server = ((UserAccountRepositoryImpl) formRepository.getSubscriptionTypeUseCase.repository).server;
                Single<UserAccountSubscriptionType> subscriptionType = server.getAccountApi().getSubscriptionType(server.customerName, server.platformCode);
                DeleteAccountSubscriptionObserver firstObserver = new DeleteAccountSubscriptionObserver(formRepository, 0);
                // Throws NullPointerException when subscriptionType is null, before it is wrapped.
                subscriptionType.getClass();
                SingleDoOnSuccess mapped = new SingleDoOnSuccess(subscriptionType, firstObserver);
                DeleteAccountSubscriptionObserver secondObserver = new DeleteAccountSubscriptionObserver(formRepository, 1);
                // Observer 0 runs on success and observer 1 on error, both as side effects, so an
                // error still reaches the subscriber; only a successful value goes on to the map
                // step.
                return new SingleDoOnError(mapped, secondObserver).map(new O_2(formRepository, 23));
            case 2:
                return (Account) this.target;
            case 3:
                return (Layout) this.target;
            case 4:
                // Also casts to the concrete repository; the Single from getSubscriptions is
                // returned with no extra operators.
                return ((SubscriptionWithStoreInfoRepositoryImpl) ((GetCurrentSubscriptionsUseCase) this.target).repository).getSubscriptions();
            case 5:
                AutoLoginTask autoLoginTask = (AutoLoginTask) this.target;
                Single authenticatedUser = autoLoginTask.authenticationRepository.getUser();
                AutoLoginStep loginStep = new AutoLoginStep(autoLoginTask, 1);
                // The login step runs only after getUser emits, and its Single supplies the
                // result; an error from getUser skips the step.
                return new SingleFlatMap(authenticatedUser, loginStep);
            default:
                EmailValidationHelpFormRepositoryImpl emailRepository = (EmailValidationHelpFormRepositoryImpl) this.target;
                User user = emailRepository.userSupplier.getUser();
                // A null user and a user with a null email both lead to the error branch.
                String email = user != null ? user.getEmail() : null;
                if (email != null) {
                    DefaultEmailValidationHelpFormFactory formFactory = (DefaultEmailValidationHelpFormFactory) emailRepository.formFactory;
                    FormBuilder builder = new FormBuilder();
                    builder.addStep(new EmailValidationFormStep(formFactory, email, 0));
                    // The one-step form is built inside get, not on subscription, and Single.just
                    // emits it as is.
                    return Single.just(builder.build());
                } else {
                    // The error is passed to Single.d rather than thrown from get().
                    return Single.error(UserNotLoggedException.INSTANCE);
                }
        }
    }
}
