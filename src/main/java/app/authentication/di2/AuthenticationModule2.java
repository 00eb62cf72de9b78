/*
 * Registers the shared authentication bindings with Toothpick: profile fields, the combined
 * consent source, user value fields, form submission, account refresh, a feature-enabled check,
 * account completeness and authentication information. Each bind(...).to(...) maps an interface to
 * the implementation injected wherever that interface is requested in a scope that installs this
 * module. The repositories and the form-submit use case are marked singleton, so each is kept once
 * per such scope. The refresh, enabled-check and completeness bindings carry no singleton marking.
 */
package app.authentication.di2;

import accountdomain.RefreshUseCase;
import app.source.combined.CombinedConsentSource;
import authinfo.AuthenticationInformationRepository;
import com.obnomex.feature.authentication.data.common.repository.DefaultAuthenticationInformationRepositoryImpl;
import com.obnomex.feature.authentication.data.common.repository.DefaultProfileFieldsRepository;
import com.obnomex.feature.authentication.data.common.repository.DefaultUserFieldRepository;
import com.obnomex.feature.authentication.data.common.repository.RefreshAccountInfoIfNecessaryUseCaseImpl;
import com.obnomex.feature.authentication.data.common.repository.SubmitFormValuesUseCaseImpl;
import com.obnomex.feature.authentication.data.completeaccount.IsAccountCompleteUseCaseImpl;
import com.obnomex.feature.authentication.data.login.DefaultIsKeycloakEnabled;
import com.obnomex.feature.authentication.domain.common.usecase.IsAccountCompleteUseCase;
import events.IsKeycloakEnabled;
import form.domain.usecase.SubmitFormValuesUseCase;
import profilefields.ProfileFieldsRepository;
import toothpick.config.Module;
import com.obnomex.feature.authentication.domain.user.UserValueFieldsRepository;

public final class AuthenticationModule2 extends Module {
  public AuthenticationModule2() {
    bind(ProfileFieldsRepository.class).to(DefaultProfileFieldsRepository.class).singleton();
    // CombinedConsentSource is served by the same implementation class as ProfileFieldsRepository,
    // and each of the two bindings carries its own singleton marking.
    bind(CombinedConsentSource.class).to(DefaultProfileFieldsRepository.class).singleton();
    bind(UserValueFieldsRepository.class).to(DefaultUserFieldRepository.class).singleton();
    bind(SubmitFormValuesUseCase.class).to(SubmitFormValuesUseCaseImpl.class).singleton();
    // RefreshUseCase resolves to the refresh-if-necessary implementation and is not marked
    // singleton, unlike the repositories above.
    bind(RefreshUseCase.class).to(RefreshAccountInfoIfNecessaryUseCaseImpl.class);
    bind(IsKeycloakEnabled.class).to(DefaultIsKeycloakEnabled.class);
    bind(IsAccountCompleteUseCase.class).to(IsAccountCompleteUseCaseImpl.class);
    bind(AuthenticationInformationRepository.class)
        .to(DefaultAuthenticationInformationRepositoryImpl.class)
        .singleton();
  }
}
