package com.obnomex.feature.authentication.presentation.tv.common

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.navigation.fragment.navArgs
import app.account.navigation.RegisterFragmentArgs
import app.account3.AccountHostFragmentArgs
import app.constants.LoginFragmentArgs
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.component.flashmessage.FlashMessage
import com.obnomex.component.flashmessage.FlashMessageConsumer
import com.obnomex.feature.authentication.presentation.tv.completeaccount.CompleteAccountFragment
import com.obnomex.feature.authentication.presentation.tv.emailvalidation.EmailValidationFragment
import com.obnomex.feature.authentication.presentation.tv.linkaccount.LinkAccountFragment
import com.obnomex.feature.authentication.presentation.tv.login.LoginFragment
import com.obnomex.feature.authentication.presentation.tv.register.RegisterFragment
import com.obnomex.feature.authentication.presentation.tv.resetpassword.ResetPasswordFragment
import com.obnomex.feature.form.domain.model.ArgsFields
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider
import com.obnomex.feature.pairing.presentation.tv.PairingTokenFragment
import destinations.AccountNavigation
import login.AuthView
import scope.ScopeFactory

/**
 * The account screens' host. It shows the screen that the flow starts on ([AccountHostFragmentArgs.argInitialScreen]),
 * then the screens that the account screens ask for, one at a time in its container (each over the one before, so
 * going back returns to it). The account screens are its children, so it is their presenter ([AuthView]): it shows their
 * progress and messages, opens their links, and closes when the flow ends.
 */
class AccountHostFragment : Fragment(), AuthView {

    private val args by navArgs<AccountHostFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_account_host, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After recreation the child fragment manager restores the screens itself.
        if (savedInstanceState == null) {
            initialScreen()?.let { screen -> childFragmentManager.commit { replace(R.id.account_host_container, screen) } }
        }
        // Back returns to the screen before; on the first screen it leaves the host.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!childFragmentManager.popBackStackImmediate()) parentFragmentManager.popBackStack()
            }
        })
    }

    /**
     * The first screen (the e-mail validation shows nothing without an entry point). The pairing screen is the token
     * screen: a claimed token signs the user in and ends the flow; its manual login button cancels it.
     */
    private fun initialScreen(): Fragment? = when (args.argInitialScreen) {
        AccountHostInitialScreen.LOGIN -> LoginFragment().apply {
            arguments = LoginFragmentArgs(args.argOfferFields, args.argHasSubscriptionConfirmed, args.argEntryPoint).toBundle()
        }
        AccountHostInitialScreen.REGISTER -> registerScreen(null)
        AccountHostInitialScreen.COMPLETE_ACCOUNT -> CompleteAccountFragment().apply {
            arguments = bundleOf("argEntryPoint" to args.argEntryPoint)
        }
        AccountHostInitialScreen.EMAIL_VALIDATION -> args.argEntryPoint?.let { emailValidationScreen(it) }
        AccountHostInitialScreen.PAIRING -> PairingTokenFragment()
    }

    private fun emailValidationScreen(entryPoint: EmailValidationEntryPoint) = EmailValidationFragment().apply {
        arguments = bundleOf("argEntryPoint" to entryPoint, "argIsSettingsMode" to args.argIsSettingsMode)
    }

    /** The e-mail validation screen over the current one, unless it is already shown (its check found the address still not validated). */
    private fun openEmailValidationScreen(entryPoint: EmailValidationEntryPoint?) {
        if (entryPoint != null && childFragmentManager.findFragmentById(R.id.account_host_container) !is EmailValidationFragment) {
            open(emailValidationScreen(entryPoint))
        }
    }

    private fun registerScreen(email: String?) = RegisterFragment().apply {
        arguments = RegisterFragmentArgs(args.argOfferFields, email, args.argEntryPoint).toBundle()
    }

    /** Opens the screen that an account screen asks for, over the current one. */
    fun navigate(navigation: AccountNavigation) {
        val screen = when (navigation) {
            is AccountNavigation.Register -> registerScreen(navigation.email)
            is AccountNavigation.ResetPassword -> ResetPasswordFragment().apply {
                arguments = bundleOf("argInitialEmail" to navigation.email)
            }
        }
        open(screen)
    }

    private fun open(screen: Fragment) = childFragmentManager.commit {
        replace(R.id.account_host_container, screen)
        addToBackStack(null)
    }

    private fun setProgressVisible(visible: Boolean) {
        view?.findViewById<View>(R.id.account_host_progress)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun flash(message: String?, severity: FlashMessage.Severity) {
        if (message != null) {
            ScopeFactory.getScope(this).getInstance(FlashMessageConsumer::class.java).consume(FlashMessage(message, severity))
        }
    }

    override fun showProgress() = setProgressVisible(true)

    override fun hideProgress() = setProgressVisible(false)

    override fun showError(message: String?) = flash(message, FlashMessage.Severity.ERROR)

    override fun showMessage(message: String?) = flash(message, FlashMessage.Severity.SYSTEM)

    override fun showEmailValidation(point: EmailValidationEntryPoint?) = openEmailValidationScreen(point)

    override fun showSocialLoading() = showProgress()

    override fun showSocialError() = hideProgress()

    /** A social sign-in whose account exists under another login: the account linking, from the login screen or not. */
    override fun signInWithSocial(socialProvider: SocialProvider, regToken: String, memberTrackingEnabled: Boolean) = open(
        LinkAccountFragment().apply {
            arguments = bundleOf(
                "argOfferFields" to args.argOfferFields,
                "argRegToken" to regToken,
                "argFromLogin" to (childFragmentManager.findFragmentById(R.id.account_host_container) is LoginFragment),
                "argSocialProvider" to socialProvider,
            )
        },
    )

    override fun openEmailValidation(entryPoint: EmailValidationEntryPoint) = openEmailValidationScreen(entryPoint)

    override fun openUri(uri: Uri) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // No app on the device can view the link; the screen stays as it is.
        }
    }

    /**
     * The flow is over (done or given up): the host leaves, back to the screen that opened it. Its screens go first: the
     * host opens as its parent's primary navigation fragment, whose own screens a pop of the parent would take instead.
     */
    override fun dismiss() {
        childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        parentFragmentManager.popBackStack()
    }

    companion object {
        /** The host starting on [initialScreen], with no offer fields and outside the subscription flow. */
        fun newInstance(initialScreen: AccountHostInitialScreen): AccountHostFragment = AccountHostFragment().apply {
            arguments = AccountHostFragmentArgs(ArgsFields(emptyList()), false, initialScreen).toBundle()
        }
    }
}
