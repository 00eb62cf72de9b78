/*
 * Runs the TV email-validation screen: it injects its dependencies, sends the entry point and each
 * click to EmailValidationViewModel as actions, and renders state through
 * EmailValidationUiCollector while handling view model events. The view holder is the state shared
 * with the collector: it is created in onCreateView and cleared in onDestroyView. Injection and
 * the Init action happen in onCreate, before any view exists. Collection starts only in
 * onViewCreated and is tied to the view lifecycle.
 */
package com.obnomex.feature.authentication.presentation.tv.emailvalidation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.obnomex.component.flashmessage.FlashMessage
import com.obnomex.component.flashmessage.FlashMessageConsumer
import com.obnomex.component.flashmessage.FlashMessageStore
import com.obnomex.feature.authentication.presentation.emailvalidation.EmailValidationViewModel
import com.obnomex.tornado.compose.molecule.button.TornadoButton
import com.obnomex.tornado.tv.widget.AlertView
import emailvalidation.EmailValidationAction
import feature.authentication.emailvalidation.EmailValidationFragmentArgs
import feature.authentication.emailvalidation.collectEmailValidationEvents
import feature.authentication.emailvalidation.observeEmailValidationState
import kotlinx.coroutines.launch
import login.AuthFragment
import scope.fragmentScope
import scope.scopedViewModelFactory
import toothpick.Toothpick
import toothpick.ktp.delegate.EagerDelegateProvider

class EmailValidationFragment : AuthFragment() {

    /**
     * Resolved lazily with the factory from scopedViewModelFactory; its first access is the Init
     * action in onCreate, after injection.
     */
    val viewModel: EmailValidationViewModel by viewModels(factoryProducer = scopedViewModelFactory())

    /**
     * Filled by the Toothpick.inject call in onCreate, so it must not be read before then;
     * showFlashMessage expects it to be a FlashMessageStore.
     */
    private val flashMessageConsumer: FlashMessageConsumer by EagerDelegateProvider(FlashMessageConsumer::class.java)

    /**
     * Its argEntryPoint is the only argument read, and it is passed to the view model in the Init
     * action.
     */
    private val args: EmailValidationFragmentArgs by navArgs()

    /**
     * Non-null only between onCreateView and onDestroyView; the collector reaches views only
     * through safe calls, so a state that arrives with no view changes nothing.
     */
    internal var binding: ViewHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Toothpick.inject(this, fragmentScope())

        // Sent from onCreate, so it runs once per fragment instance, while ViewCreated is sent
        // again each time the view is rebuilt.
        viewModel.onAction(EmailValidationAction.Init(args.argEntryPoint))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, because the fragment manager attaches the
        // returned view itself.
        return inflater.inflate(R.layout.fmt_email_validation, container, false).also {
            ViewHolder(it).apply {
                // Clicks only send actions and do not change views directly; the alert's primary
                // action asks to go back to the previous step.
                primaryButton.setOnClickListener { viewModel.onAction(EmailValidationAction.PrimaryButtonClicked) }
                secondaryButton.setOnClickListener { viewModel.onAction(EmailValidationAction.HelpButtonClicked) }
                cancelButton.setOnClickListener { viewModel.onAction(EmailValidationAction.BackActionRequested) }
                alertView.setPrimaryActionClickListener { viewModel.onAction(EmailValidationAction.NavigateToPreviousStepRequested) }
                binding = this
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super, so the collector stops writing to views that are being torn down.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.onAction(EmailValidationAction.ViewCreated)
        // Observed against viewLifecycleOwner, so the observer is removed when the view is
        // destroyed.
        viewModel.events.observe(viewLifecycleOwner, navigationObserver)

        // Scoped to the view lifecycle so collectors end with the view; the null-checked binding
        // keeps emissions after onDestroyView harmless.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeEmailValidationState(
                uiCollector = EmailValidationUiCollector(
                    fragment = this@EmailValidationFragment
                )
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in its own coroutine, so the state collection and the event collection do not
            // wait on each other.
            viewModel.collectEmailValidationEvents(this@EmailValidationFragment)
        }

    }

    /**
     * Publishes through the injected consumer; the cast succeeds only if the bound instance is a
     * FlashMessageStore.
     */
    fun showFlashMessage(
        message: String,
        severity: FlashMessage.Severity
    ) {
        (flashMessageConsumer as FlashMessageStore).publish(FlashMessage(message, severity))
    }

    /**
     * Looks up every view once per inflation; a missing id makes findViewById return null, which
     * fails when it is assigned to these non-null fields.
     */
    class ViewHolder(view: View) {
        val animator: ViewAnimator = view.findViewById(R.id.fmt_email_validation_animator)
        val contentView: View = view.findViewById(R.id.fmt_email_validation_content)
        val titleView: TextView = view.findViewById(R.id.fmt_email_validation_title)
        val subtitleView: TextView = view.findViewById(R.id.fmt_email_validation_subtitle)
        val messageView: TextView = view.findViewById(R.id.fmt_email_validation_message)
        val primaryButton: TornadoButton = view.findViewById(R.id.fmt_email_validation_primary_button)
        val secondaryButton: TornadoButton = view.findViewById(R.id.fmt_email_validation_help_button)
        val footerView: View = view.findViewById(R.id.fmt_email_validation_footer)
        val alertView: AlertView = view.findViewById(R.id.fmt_email_validation_alert)
        val cancelButton: TornadoButton =
            view.findViewById(R.id.fmt_email_validation_cancel_button)
    }

    companion object
}
