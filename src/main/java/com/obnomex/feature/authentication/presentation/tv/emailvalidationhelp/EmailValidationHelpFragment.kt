/*
 * Hosts the shared TV form for email validation help on a screen with a close button, and shows
 * view-model messages as snackbars. onCreate injects dependencies and, on first creation only,
 * adds a form fragment built from the injected repository's class and the theme's form style.
 * onViewCreated reports the resend error and then observes messages.
 */
package com.obnomex.feature.authentication.presentation.tv.emailvalidationhelp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.obnomex.feature.authentication.data.emailvalidationhelp.EmailValidationHelpFormRepositoryImpl as EmailValidationHelpFormRepository
import com.obnomex.feature.authentication.presentation.emailvalidationhelp.EmailValidationHelpViewModel
import com.obnomex.feature.form.presentation.FormFragmentDelegate
import com.google.android.material.snackbar.Snackbar
import app.common.ThemeUtils
import scope.ScopeFactory
import app.lifecycle.EventObserver
import form.FormFragment as TvFormFragment
import login.AuthFragment
import toothpick.ktp.delegate.EagerDelegateProvider
import toothpick.Toothpick

class EmailValidationHelpFragment : AuthFragment() {
    private val viewModel: EmailValidationHelpViewModel by viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    /**
     * Only the runtime class of this injected instance reaches the form fragment, not the instance
     * itself.
     */
    private val emailValidationHelpFormRepository: EmailValidationHelpFormRepository by
        EagerDelegateProvider(EmailValidationHelpFormRepository::class)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the repository property is read below, because that delegate gets
        // its value from this injection.
        Toothpick.inject(this, ScopeFactory.getScope(this))

        // After recreation the child fragment manager restores the form itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.commit {

                // The !! makes a theme without formTheme fail here with an exception.
                val fragment = TvFormFragment.newInstance(
                    formName = "EmailValidationHelp",
                    formRepository = emailValidationHelpFormRepository::class.java,
                    formAlignment = FormFragmentDelegate.FormAlignment.CENTER_HORIZONTAL,
                    themeResId = ThemeUtils.resolveAttribute(requireContext().theme, R.attr.formTheme)!!.resourceId
                )

                add(
                    R.id.fragment_container,
                    fragment
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.email_validation_help_fragment, container, false).apply {
            findViewById<View>(R.id.email_validation_action_close).setOnClickListener {
                // This does nothing if the fragment is no longer attached to an activity.
                activity?.onBackPressed()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This call runs each time the view is created, not once per fragment instance.
        viewModel.taggingPlan.showResendError()
        // Binding to the view lifecycle keeps a discarded view from receiving snackbars.
        viewModel.messages.observe(
            viewLifecycleOwner,
            EventObserver {
                Snackbar.make(view, it, Snackbar.LENGTH_LONG).show()
            }
        )
    }
}
