/*
 * Hosts the registration screen. When it is first created, it injects itself and then adds a child
 * form fragment. That form is set up with the registration repository class, the navigation
 * arguments and the form theme. Actions raised by the form go through the shared form view model
 * to RegisterViewModel. The fragment observes that view model's navigation and message events
 * while its view exists. Both view models come from the view-model factory that ScopeFactory
 * supplies for this fragment.
 */
package com.obnomex.feature.authentication.presentation.tv.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.account.navigation.RegisterFragmentArgs
import app.lifecycle.EventObserver
import com.obnomex.feature.authentication.data.register.RegistrationFormRepositoryImpl
import com.obnomex.feature.authentication.presentation.register.RegisterViewModel
import com.obnomex.feature.form.presentation.FormFragmentDelegate
import com.obnomex.feature.form.presentation.FormSharedViewModel
import scope.ScopeFactory
import form.FormFragment
import login.AuthFragment
import theme.resolveThemeAttribute
import toothpick.Toothpick
import toothpick.ktp.delegate.EagerDelegateProvider

class RegisterFragment : AuthFragment() {
  /**
   * Created on first access through viewModels, using ScopeFactory's factory for this fragment.
   */
  val registerViewModel: RegisterViewModel by viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

  private val formSharedViewModel: FormSharedViewModel by
      viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

  /**
   * Filled eagerly by the Toothpick.inject call in onCreate, so it must not be read before that
   * call.
   */
  private val registrationFormRepository: RegistrationFormRepositoryImpl by
      EagerDelegateProvider(RegistrationFormRepositoryImpl::class.java)

  private val args: RegisterFragmentArgs by navArgs<RegisterFragmentArgs>()

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs after super.onCreate and before the child form is added, because that step reads
    // registrationFormRepository.
    Toothpick.inject(this, ScopeFactory.getScope(this))
    // Skipped on recreation because the fragment manager restores the existing child, so a second
    // FormFragment is never stacked in the container.
    if (savedInstanceState == null) childFragmentManager.commit {
        // Extra fields and the pre-filled e-mail handed to the form
        val formArgs = Bundle()
        formArgs.putParcelable("ARGS_ADDITIONAL_FIELDS", args.offerFields)
        formArgs.putString("ARGS_INITIAL_EMAIL", args.initialEmail)
        // The form receives only the repository's class, not this instance. The !! throws if the
        // theme does not define authenticationFormTheme.
        add(R.id.fragment_register_container,
        FormFragment.newInstance("RegisterFragment", registrationFormRepository.javaClass,
            FormFragmentDelegate.FormAlignment.CENTER_HORIZONTAL,
            requireContext().theme.resolveThemeAttribute(R.attr.authenticationFormTheme)!!.resourceId,
            formArgs))
        }
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.fragment_register, container, false)

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Observing with viewLifecycleOwner removes these observers when the view is destroyed, and
    // they are attached again on the next onViewCreated.
    formSharedViewModel.action.observe(viewLifecycleOwner, EventObserver { action ->
        registerViewModel.onFormAction(action) })
    with(registerViewModel) {
      navigation.observe(viewLifecycleOwner, navigationObserver)
      message.observe(viewLifecycleOwner, EventObserver { handleMessage(it) })
      // Called on every onViewCreated, right after the observers are attached.
      taggingPlan.trackSignUpSuccess()
    }
  }

  public companion object
}
