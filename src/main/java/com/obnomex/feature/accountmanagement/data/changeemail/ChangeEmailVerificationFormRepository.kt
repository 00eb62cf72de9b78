/*
 * FormRepository for the e-mail verification step. It asks the Gigya repository to send a code to
 * the current user's address, checks the response, and builds the verification form either way.
 * Success gives the form with a null error message. Once the address is known, any failure in
 * sending or checking becomes the same form, carrying the first AccountException validation text
 * or, failing that, the default form string.
 */
package com.obnomex.feature.accountmanagement.data.changeemail

import com.obnomex.component.account.domain.changeemail.EmailVerificationRepository
import android.content.Context
import changeemail.ChangeEmailVerificationFormFactory
import com.obnomex.plugin.gigya.changeemail.GigyaEmailVerificationRepository
import form4.Form
import form.FormRepository
import formresource.FormResourceContract as FormResourceProvider
import com.obnomex.component.account.domain.exception.AccountException
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxSingle
import rxutils.handleErrors
import com.obnomex.utils.user.store.UserSupplier

internal class ChangeEmailVerificationFormRepository @Inject constructor(
    val context: Context,
    val changeEmailVerificationFormFactory: ChangeEmailVerificationFormFactory,
    private val userSupplier: UserSupplier,
    private val emailVerificationRepository: EmailVerificationRepository,
    val formResourceProvider: FormResourceProvider,
) : FormRepository {
    override fun getForm(param: Any?): Single<Form> {
        // Without a user or address, the returned Single fails at once and no code is sent.
        val email = userSupplier.user?.email
            ?: return Single.error(IllegalStateException("User's email not retrieved"))
        // The cast happens when getForm is called, so a repository of another type throws here
        // rather than through the Single.
        val gigyaEmailVerificationRepository = emailVerificationRepository as GigyaEmailVerificationRepository
        // Sends the verification code, then builds the form once the request completes
        return rxSingle(Dispatchers.IO) {
            gigyaEmailVerificationRepository.sendVerificationCode(email)
        }.handleErrors()
            .flatMap { response ->
                gigyaEmailVerificationRepository.checkResponse(response)
            }
            .ignoreElement()
            .toSingle {
                changeEmailVerificationFormFactory.create(email = email, errorMessage = null)
            }
            .onErrorReturn { error ->
                changeEmailVerificationFormFactory.create(
                    email = email,
                    errorMessage = (error as? AccountException)?.validationErrors?.firstOrNull()?.resolveText(context)
                        ?: formResourceProvider.getDefaultString(),
                )
            }
    }
}
