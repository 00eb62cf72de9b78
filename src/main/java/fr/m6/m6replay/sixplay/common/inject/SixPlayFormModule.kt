/*
 * Binds the form-related interfaces for the injection scope. The legal-text provider maps to
 * SixPlayRegisterLegalResourceProvider, the date-of-birth validator comes from the nested provider
 * class, and seven form interfaces are all served by SixPlayTvFormFactory. The nested provider
 * combines the injected string provider, a clock from TimeRepository and a minimum age from
 * resources into RegisterValidationRules.
 */
package fr.m6.m6replay.sixplay.common.inject

import provider.RegisterStringProvider
import com.obnomex.component.time.api.TimeRepository
import android.content.Context
import java.util.Calendar
import auth.register.RegisterLegalResourceProvider
import com.obnomex.feature.authentication.domain.login.LoginFormFactory as FormMarker
import app.account2.FormDslEvaluator
import app.form.dsl.FormDslProvider
import form.FormBuilder
import formfactory.FormFactory
import form.domain.validator.DateOfBirthValidator
import form.domain.validator.RegisterValidationRules
import fr.m6.m6replay.sixplay.common.feature.form.data.SixPlayTvFormFactory
import fr.m6.m6replay.sixplay.feature.register.SixPlayRegisterLegalResourceProvider
import javax.inject.Inject
import com.obnomex.feature.authentication.domain.register.RegistrationFormFactory
import com.obnomex.feature.communication.domain.CommunicationsFormFactory
import javax.inject.Provider
import toothpick.Scope
import toothpick.config.Module
import com.obnomex.utils.toothpick.ScopedInstanceProvider

/**
 * Dependency injection module of the form features.
 */
internal class SixPlayFormModule(scope: Scope) : Module() {
    init {
        bind(RegisterLegalResourceProvider::class.java)
            .to(SixPlayRegisterLegalResourceProvider::class.java)

        // providesSingleton keeps the validator the provider returns, so later requests reuse it.
        // Its clock stays current because the time is read through a lambda on every call rather
        // than captured once.
        bind(DateOfBirthValidator::class.java)
            .toProvider(SixPlayDateOfBirthValidatorProvider::class.java)
            .providesSingleton()

        // Single factory instance; the bindings below all reach the same SixPlayTvFormFactory
        // through the scope.
        bind(SixPlayTvFormFactory::class.java).singleton()
        // LoginFormFactory is imported under the alias FormMarker. This binding and the six after
        // it each use a provider instance built from the constructor's scope and the
        // SixPlayTvFormFactory class.
        bind(FormMarker::class.java)
            .toProviderInstance(ScopedInstanceProvider(scope, SixPlayTvFormFactory::class.java))
        bind(FormDslEvaluator::class.java)
            .toProviderInstance(ScopedInstanceProvider(scope, SixPlayTvFormFactory::class.java))
        bind(RegistrationFormFactory::class.java)
            .toProviderInstance(ScopedInstanceProvider(scope, SixPlayTvFormFactory::class.java))
        bind(FormBuilder::class.java)
            .toProviderInstance(ScopedInstanceProvider(scope, SixPlayTvFormFactory::class.java))
        bind(FormFactory::class.java)
            .toProviderInstance(ScopedInstanceProvider(scope, SixPlayTvFormFactory::class.java))
        bind(FormDslProvider::class.java)
            .toProviderInstance(ScopedInstanceProvider(scope, SixPlayTvFormFactory::class.java))
        bind(CommunicationsFormFactory::class.java)
            .toProviderInstance(ScopedInstanceProvider(scope, SixPlayTvFormFactory::class.java))
    }

    /**
     * Provider of [DateOfBirthValidator].
     */
    class SixPlayDateOfBirthValidatorProvider @Inject constructor(
        private val context: Context,
        private val registerStringProvider: RegisterStringProvider,
        private val timeRepository: TimeRepository
    ) : Provider<DateOfBirthValidator> {
        /**
         * Each call builds a new RegisterValidationRules. localCalendarNow returns a fresh
         * Calendar in the default time zone, set to TimeRepository's current millis, and adultAge
         * is the min_user_age integer resource.
         */
        override fun get() = RegisterValidationRules(
            registerStringProvider = registerStringProvider,
            localCalendarNow = { Calendar.getInstance().apply { timeInMillis = timeRepository.currentTimeMillis() } },
            adultAge = context.getResources().getInteger(R.integer.min_user_age)
        )
    }
}
