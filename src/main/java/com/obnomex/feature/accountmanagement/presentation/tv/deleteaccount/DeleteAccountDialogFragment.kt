/*
 * Dialog that hosts a generic form named "DeleteAccountDialog", backed by the TV delete-account
 * form repository, and wires it to the deletion logic. Form results arrive on FormSharedViewModel
 * and are passed to DeleteAccountViewModel. Error messages from the form's own view model are
 * shown as long toasts. Uris that DeleteAccountViewModel emits are opened through the injected
 * UriLauncher. Toothpick injection in onCreate has to happen before uriLauncher is read. The child
 * form has to be committed and its pending transactions run before its view model can be found and
 * observed.
 */
package com.obnomex.feature.accountmanagement.presentation.tv.deleteaccount

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.obnomex.component.urilauncher.UriLauncher
import com.obnomex.feature.accountmanagement.data.tv.TvDeleteAccountFormRepository
import com.obnomex.feature.accountmanagement.presentation.deleteaccount.DeleteAccountViewModel
import com.obnomex.feature.form.presentation.FormSharedViewModel
import com.obnomex.feature.form.presentation.FormViewModel
import com.obnomex.component.flashmessage.FlashMessage
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import event.Event
import app.lifecycle.EventObserver
import form.FormFragment as FormComponent
import scope.scopedViewModelFactory
import scope.fragmentScope
import com.obnomex.feature.form.presentation.FormFragmentDelegate
import toothpick.Toothpick
import toothpick.ktp.delegate.inject

@Instrumented
public class DeleteAccountDialogFragment : DialogFragment(), TraceFieldInterface {

    /**
     * Both view models are built by the scoped factory rather than the default one.
     */
    private val deleteAccountViewModel by viewModels<DeleteAccountViewModel>(factoryProducer = scopedViewModelFactory())
    private val formSharedViewModel by viewModels<FormSharedViewModel>(factoryProducer = scopedViewModelFactory())

    /**
     * Resolved from the scope that Toothpick.inject sets up in onCreate.
     */
    private val uriLauncher by inject<UriLauncher>()

    override fun _nr_setTrace(trace: Trace) {
        // Methods are traced without a parent trace, so the given one is not kept.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        com.newrelic.agent.android.tracing.TraceMachine.startTracing("DeleteAccountDialogFragment");
        com.newrelic.agent.android.tracing.TraceMachine.enterMethod(null, "DeleteAccountDialogFragment#onCreate", null);
        super.onCreate(savedInstanceState)
        // Must run before any injected field is used; launchUri is the only reader of uriLauncher
        // here.
        Toothpick.inject(this, fragmentScope())
        com.newrelic.agent.android.tracing.TraceMachine.exitMethod();
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        com.newrelic.agent.android.tracing.TraceMachine.enterMethod(null, "DeleteAccountDialogFragment#onCreateView", null);
        // The inflater is cloned against this fragment's context, so the form layout inflates with
        // that context.
        val view = inflater.cloneInContext(requireContext()).inflate(R.layout.include_form, container, false)
        com.newrelic.agent.android.tracing.TraceMachine.exitMethod();
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // replace removes any fragment already in the container, so only one form sits there.
        childFragmentManager.commit {
            replace(
                R.id.fragment_container_form_stack_nav_host,
                FormComponent.newInstance(
                    formName = "DeleteAccountDialog",
                    formRepository = TvDeleteAccountFormRepository::class.java,
                    formAlignment = FormFragmentDelegate.FormAlignment.CENTER_HORIZONTAL
                ),
                null
            )
        }

        // Each form action is handed to the deletion view model as an update to the deletion
        // request.
        formSharedViewModel.action.observe(
            viewLifecycleOwner,
            EventObserver { result ->
                deleteAccountViewModel.updateDeletionRequest(result)
            }
        )

        // The form's error messages (a deletion that failed or was refused) are told over the dialog.
        childFragmentManager.executePendingTransactions()
        (childFragmentManager.findFragmentById(R.id.fragment_container_form_stack_nav_host) as FormComponent)
            .delegate.viewModel.messages.observe(viewLifecycleOwner) { event ->
                val message = event.peekContent() as? FormViewModel.Message.ShowMessage
                // Only ShowMessage events of ERROR severity make a toast; other message types and
                // severities are ignored.
                if (message?.severity == FlashMessage.Severity.ERROR) {
                    Toast.makeText(requireContext(), message.message, Toast.LENGTH_LONG).show()
                }
            }

        // Each Uri event is passed to launchUri.
        deleteAccountViewModel.launchUriEvent.observe(viewLifecycleOwner) { event ->
            launchUri(this, event)
        }
    }

    private companion object {

        /**
         * Launches only what getContentIfNotHandled returns; when it returns null, nothing is
         * launched and the result is null.
         */
        private fun launchUri(fragment: DeleteAccountDialogFragment, event: Event<Uri>) =
            event.getContentIfNotHandled()?.let { fragment.uriLauncher.launch(fragment.requireContext(), it) }
    }
}
