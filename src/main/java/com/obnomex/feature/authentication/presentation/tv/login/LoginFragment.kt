/*
 * Shows the TV login screen by embedding a form fragment as a child and reacting to what it emits.
 * onCreate injects dependencies and adds the form once, onCreateView fills the title texts, and
 * onViewCreated subscribes to the shared form events and the login view model's streams. Form
 * navigations go to the view model along with the entry point from the navigation arguments;
 * account navigations are passed to the parent host.
 */
package com.obnomex.feature.authentication.presentation.tv.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.common.ThemeUtils
import app.constants.LoginFragmentArgs
import app.lifecycle.EventObserver
import com.obnomex.feature.authentication.data.login.LoginFormRepository
import com.obnomex.feature.authentication.presentation.login.LoginViewModel
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostFragment
import com.obnomex.feature.form.presentation.FormEvent
import com.obnomex.feature.form.presentation.FormFragmentDelegate
import com.obnomex.feature.form.presentation.FormSharedViewModel
import scope.ScopeFactory
import form.FormFragment
import login.AuthFragment
import toothpick.Toothpick
import toothpick.ktp.delegate.inject

class LoginFragment : AuthFragment() {

    private val loginViewModel: LoginViewModel by viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))
    private val formSharedViewModel: FormSharedViewModel by viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))
    /**
     * Populated by the Toothpick.inject call in onCreate, so it must not be read before that call.
     */
    private val loginFormRepository by inject<LoginFormRepository>()
    /**
     * Supplies the offer fields and subscription flag passed to the form, and the entry point
     * passed with each form navigation.
     */
    private val args by navArgs<LoginFragmentArgs>()

    /**
     * Holds the two header views found once in onCreateView; it is only used there.
     */
    class LoginViews(
        val loginTitleTextview: TextView,
        val subtitleTextView: TextView,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the transaction below, which reads loginFormRepository.
        Toothpick.inject(this, ScopeFactory.getScope(this))

        // On recreation the child fragment manager restores the form itself, so adding it again
        // would stack a second instance.
        if (savedInstanceState == null) {
            with(childFragmentManager.beginTransaction()) {
                replace(
                    R.id.container,
                    FormFragment.newInstance(
                        PAGE_ID,
                        loginFormRepository::class.java,
                        FormFragmentDelegate.FormAlignment.CENTER_HORIZONTAL,
                        ThemeUtils.resolveAttribute(requireContext().theme, R.attr.formTheme)!!.resourceId,
                        bundleOf(
                            "ARGS_ADDITIONAL_FIELDS" to args.argOfferFields,
                            "ARGS_IS_IN_SUBSCRIPTION_FLOW" to args.argHasSubscriptionConfirmed
                        )
                    ),
                    null
                )
                commit()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_login_tv, container, false)
        val views = view.run {
            LoginViews(
                loginTitleTextview = findViewById(R.id.login_title_textview),
                subtitleTextView = findViewById(R.id.subtitle_text_view)
            )
        }

        views.loginTitleTextview.text = getString(R.string.feature_login_title, getString(R.string.common_app_name))
        views.subtitleTextView.text = getString(R.string.feature_login_sub_description).format(getString(R.string.common_app_name))

        loginViewModel.navigation.observe(viewLifecycleOwner, navigationObserver)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        formSharedViewModel.action.observe(viewLifecycleOwner, EventObserver { handleAction(it) })

        with(loginViewModel) {
            navigation.observe(viewLifecycleOwner, navigationObserver)
            messages.observe(viewLifecycleOwner, EventObserver { onMessageReceived(it) })
            // If the parent is not an AccountHostFragment, the safe cast yields null and the event
            // is dropped.
            accountNavigation.observe(viewLifecycleOwner, EventObserver { (parentFragment as? AccountHostFragment)?.navigate(it) })
            // Runs on every view creation, so returning to this screen from the back stack tracks
            // the opening again.
            taggingPlan.trackFormOpened()
        }
    }

    /**
     * The form logs in itself; its navigations (the login's next step once logged in) go to the
     * login view model; every other form event is ignored.
     */
    private fun handleAction(formAction: FormEvent) {
        when (formAction) {
            is FormEvent.Navigate -> loginViewModel.onFormNavigation(formAction.navigation, args.argEntryPoint)
            else -> Unit
        }
    }

    internal companion object {
        /**
         * Page identifier handed to FormFragment.newInstance when the form is created.
         */
        private const val PAGE_ID = "Login"
    }
}
