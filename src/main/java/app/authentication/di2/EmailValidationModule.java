/*
 * Wires the e-mail validation and e-mail validation help screens into a Toothpick scope. It maps
 * the validation contract, the entry point repository, both resources providers, the help form
 * factory and the update-email submit use case to their implementations. Once a scope installs
 * this module, a request for any of these interfaces gets the mapped class.
 */
package app.authentication.di2;

import app.account.emailvalidation.EmailValidationContract;
import com.obnomex.feature.authentication.domain.emailvalidation.EmailValidationHelpResourcesProvider;
import app.account.emailvalidation.EmailValidationResourcesProvider;
import com.obnomex.feature.authentication.data.emailvalidationhelp.EmailValidationHelpFormFactory;
import com.obnomex.feature.authentication.data.emailvalidation.ConfigEmailValidationEntryPointRepository;
import com.obnomex.feature.authentication.data.emailvalidation.EmailValidationResourcesProviderImpl;
import com.obnomex.feature.authentication.data.emailvalidationhelp.DefaultEmailValidationHelpFormFactory;
import com.obnomex.feature.authentication.data.emailvalidationhelp.EmailValidationHelpFormRepositoryImpl;
import com.obnomex.feature.authentication.data.emailvalidationhelp.EmailValidationHelpResourcesProviderImpl;
import com.obnomex.feature.authentication.domain.emailvalidation.usecase.DefaultSubmitUpdateEmailAndResendVerificationCodeFormUseCase;
import emailvalidation.EmailValidationEntryPointRepository;
import form.domain.usecase.SubmitUpdateEmailAndResendVerificationCodeFormUseCase;
import toothpick.config.Module;

/**
 * Only the entry point repository and the resources provider are singletons; the other four
 * bindings are resolved anew per injection.
 */
public final class EmailValidationModule extends Module {
  /**
   * All bindings are registered in the constructor, so they exist as soon as the module instance
   * is installed in a scope.
   */
  public EmailValidationModule() {
    // The validation contract is served by the help form repository, so both screens share one
    // implementation class.
    bind(EmailValidationContract.class).to(EmailValidationHelpFormRepositoryImpl.class);
    // The entry point repository comes from a config-backed implementation. It is one of the two
    // singletons, so one instance serves every request in the installing scope.
    bind(EmailValidationEntryPointRepository.class).to(ConfigEmailValidationEntryPointRepository.class).singleton();
    bind(EmailValidationHelpResourcesProvider.class).to(EmailValidationHelpResourcesProviderImpl.class);
    // The help form factory resolves to its default implementation.
    bind(EmailValidationHelpFormFactory.class).to(DefaultEmailValidationHelpFormFactory.class);
    bind(EmailValidationResourcesProvider.class).to(EmailValidationResourcesProviderImpl.class).singleton();
    // The form's e-mail update submit (nothing else bound it, so the form view model could not be made).
    bind(SubmitUpdateEmailAndResendVerificationCodeFormUseCase.class).to(DefaultSubmitUpdateEmailAndResendVerificationCodeFormUseCase.class);
  }
}
