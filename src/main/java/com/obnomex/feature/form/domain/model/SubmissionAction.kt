/*
 * Lists the submit actions a form can trigger. Each carries an optional navigation step to run on
 * success and optional success and error messages, all defaulting to null. Parcelize generates
 * each subclass's parcel code from its constructor properties, so every property must be a type it
 * can write. DeleteAccount, LinkAccount and RevokeDevice also take required data.
 */
package com.obnomex.feature.form.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Subclasses are plain classes, not data classes, so two instances are equal only when they are
 * the same object.
 */
sealed class SubmissionAction : Parcelable, FormAction {
    abstract val successCallbackAction: NavigationAction?
    abstract val successMessage: String?
    abstract val errorMessage: String?

    @Parcelize
    class Login(
        override val successCallbackAction: NavigationAction? = null,
        override val successMessage: String? = null,
        override val errorMessage: String? = null
    ) : SubmissionAction()

    @Parcelize
    class Register(
        override val successCallbackAction: NavigationAction? = null,
        override val successMessage: String? = null,
        override val errorMessage: String? = null
    ) : SubmissionAction()

    @Parcelize
    class ResetPassword(
        override val successCallbackAction: NavigationAction? = null,
        override val successMessage: String? = null,
        override val errorMessage: String? = null
    ) : SubmissionAction()

    @Parcelize
    class VerifyEmailChangeCode(
        override val successCallbackAction: NavigationAction? = null,
        override val successMessage: String? = null,
        override val errorMessage: String? = null
    ) : SubmissionAction()

    @Parcelize
    class UpdateEmailAndResendVerificationCode(
        override val successCallbackAction: NavigationAction? = null,
        override val successMessage: String? = null,
        override val errorMessage: String? = null
    ) : SubmissionAction()

    /**
     * subscriptionType has no default and follows the defaulted properties. Callers either pass
     * all four arguments in order or name it, as in DeleteAccount(subscriptionType = type).
     */
    @Parcelize
    class DeleteAccount(
        override val successCallbackAction: NavigationAction? = null,
        override val successMessage: String? = null,
        override val errorMessage: String? = null,
        val subscriptionType: String
    ) : SubmissionAction()

    /**
     * fromLogin and regToken are both required. As with DeleteAccount, the three optional
     * properties can be skipped only by naming these two.
     */
    @Parcelize
    class LinkAccount(
        override val successCallbackAction: NavigationAction? = null,
        override val successMessage: String? = null,
        override val errorMessage: String? = null,
        val fromLogin: Boolean,
        val regToken: String
    ) : SubmissionAction()

    @Parcelize
    class PairDevice(
    override val successCallbackAction: NavigationAction? = null,
    override val successMessage: String? = null,
    override val errorMessage: String? = null
    ) : SubmissionAction()

    /**
     * deviceId is required and is parcelled along with the other three properties.
     */
    @Parcelize
    class RevokeDevice(
        override val successCallbackAction: NavigationAction? = null,
        override val successMessage: String? = null,
        override val errorMessage: String? = null,
        val deviceId: String
    ) : SubmissionAction()

    @Parcelize
    class Submit(
        override val successCallbackAction: NavigationAction? = null,
        override val successMessage: String? = null,
        override val errorMessage: String? = null
    ) : SubmissionAction()
}
