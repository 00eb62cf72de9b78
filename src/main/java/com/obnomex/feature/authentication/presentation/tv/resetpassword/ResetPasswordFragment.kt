/*
 * Shows a TV reset-password screen. onCreate injects dependencies, builds the delegate and, on a
 * fresh start only, places a form fragment prefilled with the e-mail from the navigation
 * arguments. The submit button asks the shared form view model to validate and save. Form actions
 * go to the delegate's view model, and its state is handed to this fragment's own view model,
 * whose state sets the message text and which animator child is shown. The delegate must exist
 * before onCreateView, so it is built in onCreate.
 */
package com.obnomex.feature.authentication.presentation.tv.resetpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import theme.resolveThemeAttribute as getThemeAttribute
import app.lifecycle.EventObserver
import com.obnomex.feature.authentication.data.resetpassword.ResetPasswordFormRepositoryImpl as ResetPasswordFormRepository
import com.obnomex.feature.authentication.presentation.resetpassword.ResetPasswordViewModel
import com.obnomex.feature.form.presentation.FormFragmentDelegate
import com.obnomex.tornado.compose.molecule.button.TornadoButton
import form.FormFragment
import login.AuthFragment
import resetpassword2.ResetPasswordFragmentArgs
import resetpassword2.ResetPasswordView
import resetpassword.ResetPasswordState
import androidx.lifecycle.Observer
import scope.ScopeFactory.getScope as scopeOf
import scope.ScopeFactory.viewModelFactoryProducer
import toothpick.Toothpick
import toothpick.ktp.delegate.inject

internal class ResetPasswordFragment : AuthFragment(), ResetPasswordView {

    /**
     * Looks up each view once per inflated layout. A missing id fails here with a null error,
     * because the fields are non-null.
     */
    class ViewHolder(view: View) : ResetPasswordDelegate.ViewHolderBase() {
        val animator: ViewAnimator = view.findViewById(R.id.reset_password_animator)
        val titleView: TextView = view.findViewById(R.id.reset_password_title)
        val messageView: TextView = view.findViewById(R.id.reset_password_message)
        val formContainer: LinearLayout = view.findViewById(R.id.authentication_form_container)
        val submitButton: TornadoButton = view.findViewById(R.id.reset_password_button)
    }

    /**
     * Reading this before onCreate throws. onCreateView, onViewCreated and onDestroyView all
     * depend on onCreate having run first.
     */
    lateinit var delegate: ResetPasswordDelegate

    private val viewModel: ResetPasswordViewModel by viewModels(factoryProducer = viewModelFactoryProducer(this))

    /**
     * This is filled by the Toothpick.inject call in onCreate, not at construction.
     */
    private val resetPasswordFormRepository: ResetPasswordFormRepository by inject()

    private val args: ResetPasswordFragmentArgs by navArgs()

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the form is built below, because the form reads the injected
        // repository's class.
        Toothpick.inject(this, scopeOf(this))

        val delegate = ResetPasswordDelegate(this, 1)
        this.delegate = delegate

        // The form is built on every onCreate but committed only when there is no saved state.
        // After recreation the child fragment manager brings back the earlier form, and this
        // instance goes unused.
        val formFragment = FormFragment.newInstance(
            formName = "ResetPassword",
            formRepository = resetPasswordFormRepository.javaClass,
            formAlignment = FormFragmentDelegate.FormAlignment.CENTER_HORIZONTAL,
            themeResId = requireContext().theme.getThemeAttribute(R.attr.atvDefaultStyle)!!.resourceId,
            initialValues = Bundle().apply { putString("ARGS_INITIAL_EMAIL", args.initialEmail) }
        )

        if (savedInstanceState == null) {
            delegate.fragment.childFragmentManager.commit {
                replace(R.id.reset_password_content, formFragment)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.atv_fragment_reset_password, container, false)
        val delegate = this.delegate
        val holder = ViewHolder(view)
        // The lambda captures the local delegate, which at this point is the same object as the
        // field.
        holder.submitButton.setOnClickListener {
            delegate.formViewModel.validateAndSaveForm()
        }
        delegate.viewHolder = holder
        return view
    }

    override fun onDestroyView() {
        // Clearing the holder makes showState return early instead of touching the views of a
        // layout that is gone.
        delegate.viewHolder = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        delegate.viewModel.taggingPlan.trackSignUpStart()

        // All three observers are tied to the view lifecycle. They are removed with the view and
        // added again for each new view without stacking.
        delegate.formViewModel.action.observe(delegate.fragment.viewLifecycleOwner, EventObserver { action ->
            delegate.viewModel.onFormAction(action)
        })

        // While no view exists, no state is passed on. A new view's observer then receives only
        // the latest state, not each missed one.
        delegate.viewModel.state.observe(delegate.fragment.viewLifecycleOwner, Observer { state ->
            viewModel.onStateConsumed(state)
        })

        viewModel.state.observe(viewLifecycleOwner, Observer { state -> showState(state) })
    }

    /** The form, or once the reset is sent its confirmation (the animator's second child) for the e-mail given. */
    private fun showState(state: ResetPasswordState) {
        // Nothing is shown when there is no current view holder.
        val holder = delegate.viewHolder ?: return
        // The message is rewritten on every state, even while the form child is displayed.
        holder.messageView.text = getString(R.string.reset_password_confirmation_message, state.initialEmail)
        // ViewAnimator wraps out-of-range values. With two children, an index of 2 shows child 0,
        // and an index of -1 shows child 1.
        holder.animator.displayedChild = state.currentView
    }

    // endregion

    companion object
}
