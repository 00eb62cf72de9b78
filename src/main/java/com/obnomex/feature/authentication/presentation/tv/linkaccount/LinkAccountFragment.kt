/*
 * Shows the TV account-linking form, with the navigation arguments (offer fields, registration
 * token, social provider and the from-login flag) packed into a bundle as the form's initial
 * values. onCreate injects dependencies and, on first creation only, places the form fragment in
 * its container. onViewCreated discards the shared form view model's actions and sends this
 * screen's view-model messages to the inherited messageObserver.
 */
package com.obnomex.feature.authentication.presentation.tv.linkaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.obnomex.feature.authentication.data.linkaccount.LinkAccountFormRepositoryImpl as LinkAccountFormRepository
import com.obnomex.feature.authentication.presentation.linkaccount.LinkAccountViewModel
import com.obnomex.feature.form.presentation.FormFragmentDelegate
import com.obnomex.feature.form.presentation.FormSharedViewModel
import app.common.ThemeUtils
import scope.ScopeFactory
import app.lifecycle.EventObserver
import form.FormFragment as TvFormFragment
import login.AuthFragment
import account.nav.LinkAccountFragmentArgs
import toothpick.Toothpick
import toothpick.ktp.delegate.EagerDelegateProvider

class LinkAccountFragment : AuthFragment() {

    companion object {
        /**
         * These are the keys under which the navigation arguments reach the form's initial values;
         * renaming one moves where that value lands.
         */
        private const val BUNDLE_ADDITIONAL_FIELDS = "ARGS_ADDITIONAL_FIELDS"
        private const val BUNDLE_REGTOKEN = "ARGS_REGTOKEN"
        private const val BUNDLE_SOCIAL_PROVIDER = "ARGS_SOCIAL_PROVIDER"
        private const val BUNDLE_FROM_LOGIN = "ARGS_FROM_LOGIN"
    }

    /**
     * Both view models come from this fragment's own store through the same ScopeFactory factory.
     */
    private val viewModel: LinkAccountViewModel by viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))
    private val formSharedViewModel: FormSharedViewModel by viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    private val linkAccountFormRepository: LinkAccountFormRepository by EagerDelegateProvider(LinkAccountFormRepository::class)
    /**
     * Parsed lazily from the fragment's arguments on first access, which happens in onCreate.
     */
    private val args by navArgs<LinkAccountFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the repository property is read below, because that delegate takes
        // its value from this injection.
        Toothpick.inject(this, ScopeFactory.getScope(this))

        // On recreation the child fragment manager restores the form, so the form is only created
        // the first time.
        if (savedInstanceState == null) {
            childFragmentManager.commit {

                val formRepositoryClass = linkAccountFormRepository::class.java
                val alignment = FormFragmentDelegate.FormAlignment.CENTER_HORIZONTAL
                val argsFields = args.argOfferFields
                val fromLogin = args.argFromLogin
                val regToken = args.argRegToken
                val socialProvider = args.argSocialProvider
                // Arguments forwarded to the embedded form fragment
                val formArguments = Bundle().apply {
                    putParcelable(BUNDLE_ADDITIONAL_FIELDS, argsFields)
                    putString(BUNDLE_REGTOKEN, regToken)
                    putParcelable(BUNDLE_SOCIAL_PROVIDER, socialProvider)
                    putBoolean(BUNDLE_FROM_LOGIN, fromLogin)
                }

                val fragment = TvFormFragment.newInstance(
                    formName = "LinkAccount",
                    formRepository = formRepositoryClass,
                    formAlignment = alignment,
                    themeResId = ThemeUtils.resolveAttribute(requireContext().theme, R.attr.formTheme)!!.resourceId,
                    initialValues = formArguments
                )

                // replace removes anything already in the container before adding the form; with a
                // null tag the form can be found only by container id.
                replace(
                    R.id.fragment_container_link_account,
                    fragment,
                    null
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.link_account_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The form shows its own messages (as flash messages); this fragment ignores the form's
        // events.
        formSharedViewModel.action.observe(viewLifecycleOwner, EventObserver {
            // The empty body drops every action delivered while the view exists.
            return@EventObserver
        })

        // This observer is also bound to the view lifecycle, so a rebuilt view does not keep
        // earlier observers.
        viewModel.messages.observe(viewLifecycleOwner, messageObserver)
    }
}
