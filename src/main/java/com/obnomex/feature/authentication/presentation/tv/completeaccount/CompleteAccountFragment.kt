/*
 * Hosts the account-completion form on TV. It injects its dependencies, embeds a child
 * FormFragment, and forwards form actions to CompleteAccountViewModel. Both view models are scoped
 * to this fragment and come from the same factory producer. The view model's nextStep LiveData is
 * observed with nextStepObserver.
 */
package com.obnomex.feature.authentication.presentation.tv.completeaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.obnomex.feature.authentication.data.completeaccount.CompleteAccountFormRepositoryImpl as CompleteAccountFormRepository
import com.obnomex.feature.authentication.presentation.completeaccount.CompleteAccountViewModel
import com.obnomex.feature.form.presentation.FormFragmentDelegate
import com.obnomex.feature.form.presentation.FormSharedViewModel
import app.lifecycle.EventObserver
import form.FormFragment
import scope.ScopeFactory.getScope as injectionScope
import scope.ScopeFactory.viewModelFactoryProducer
import login.AuthFragment
import account.navigation.CompleteAccountFragmentArgs
import theme.resolveThemeAttribute as resolveAttributeValue
import toothpick.Toothpick
import toothpick.ktp.delegate.inject

class CompleteAccountFragment : AuthFragment() {

    companion object {

        internal const val COMPLETE_ACCOUNT_FORM_TAG = "CompleteAccount"
    }

    /**
     * Only its runtime class is used, handed to the child form. The delegate is filled by
     * Toothpick.inject in onCreate, so it must not be read before that call.
     */
    private val completeAccountFormRepository: CompleteAccountFormRepository by inject()

    private val formSharedViewModelLazy = viewModels<FormSharedViewModel>(
        factoryProducer = viewModelFactoryProducer(this),
    )

    private val completeAccountViewModelLazy = viewModels<CompleteAccountViewModel>(
        factoryProducer = viewModelFactoryProducer(this),
    )

    private val navArgs by navArgs<CompleteAccountFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs after super.onCreate and before the child form is built, because building
        // the form reads completeAccountFormRepository.
        Toothpick.inject(this, injectionScope(this))

        // Only on a fresh creation. After recreation the child fragment manager restores the
        // existing FormFragment, so it is not replaced by a new one.
        if (savedInstanceState == null) {
            val fm = childFragmentManager
            fm.commit {
                // The form background is the resource id of the theme attribute. The !! throws if
                // the resolver returns null for it.
                replace(
                    R.id.fragmentContainer,
                    FormFragment.newInstance(
                        COMPLETE_ACCOUNT_FORM_TAG,
                        completeAccountFormRepository::class.java,
                        FormFragmentDelegate.FormAlignment.CENTER_HORIZONTAL,
                        requireContext().theme.resolveAttributeValue(
                            R.attr.imd_formattributes_backgroundColor
                        )!!.resourceId,
                    ),
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.authentication_fragment_complete_account_tv, container, false)
        completeAccountViewModelLazy.value.nextStep.observe(viewLifecycleOwner, nextStepObserver)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Actions from the shared view model are forwarded to onFormAction. Binding to
        // viewLifecycleOwner drops the observer when the view is destroyed.
        formSharedViewModelLazy.value.action.observe(
            viewLifecycleOwner,
            EventObserver { action ->
                completeAccountViewModelLazy.value.onFormAction(action)
            },
        )
        completeAccountViewModelLazy.value.nextStep.observe(
            viewLifecycleOwner,
            nextStepObserver,
        )
    }
}
