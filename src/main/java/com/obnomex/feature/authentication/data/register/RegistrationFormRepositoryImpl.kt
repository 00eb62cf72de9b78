/*
 * Serves the registration form to both FormDslSource and FormRepository callers. It evaluates a
 * FormDslEvaluator, imported as RegistrationFormFactory, over the email and extra fields read from
 * a Bundle intent.
 */
package com.obnomex.feature.authentication.data.register

import io.reactivex.rxjava3.internal.operators.single.SingleDefer
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext

import app.account2.FormDslSource
import app.account2.FormDslEvaluator as RegistrationFormFactory
import android.os.Bundle
import androidx.core.os.BundleCompat
import com.obnomex.feature.form.domain.model.ArgsFields


import javax.inject.Inject
import form.FormRepository

import io.reactivex.rxjava3.core.Single

import registrationform.RegistrationFormErrorMapper

class RegistrationFormRepositoryImpl @Inject constructor(
    private val registrationFormFactory: RegistrationFormFactory,
) : FormDslSource, FormRepository {

    /**
     * The form is evaluated on subscription from the form arguments (the initial email and the
     * additional fields), and failures are wrapped with RegistrationFormErrorMapper.
     */
    override fun map(intent: Any?): Single<*> {
        val single = SingleDefer {
            // A null intent gives a null bundle, which makes the email null and the field list
            // empty. A non-Bundle intent throws inside the defer, so subscribers receive it as an
            // error.
            val bundle = intent as Bundle?
            val argsFields = bundle?.let { BundleCompat.getParcelable(it, "ARGS_ADDITIONAL_FIELDS", ArgsFields::class.java) }
            // orEmpty gives an empty value when the parcelable or its fields are missing, so
            // evaluate never receives null fields.
            Single.just(registrationFormFactory.evaluate(bundle?.getString("ARGS_INITIAL_EMAIL"), argsFields?.fields.orEmpty()))
        }
        // only loads the Dispatchers object
        kotlinx.coroutines.Dispatchers
        return SingleResumeNext(single, RegistrationFormErrorMapper)
    }

    /**
     * Routing through map gives both interfaces the same deferred evaluation and error mapping.
     */
    override fun getForm(param: Any?): Single<*> = map(param)

    companion object
}
