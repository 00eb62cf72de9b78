/*
 * Shows an alert whose title, message and action URI come from the arguments that newInstance
 * stores. Yes opens the URI with an ACTION_VIEW intent. Cancelling, No included, posts an empty
 * result under FRAGMENT_REQUEST_KEY to the parent fragment manager.
 */
package com.obnomex.plugin.updater.applaunch.tv

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ActionDialogFragment : DialogFragment() {

    /**
     * This is also reached from the No button, which calls cancel(). Yes never comes here, so the
     * empty result signals only a refusal.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        parentFragmentManager.setFragmentResult(FRAGMENT_REQUEST_KEY, Bundle.EMPTY)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        val dialogBuilder = AlertDialog.Builder(requireContext())
            .setTitle(arguments.getString(ARGS_TITLE))
            .setMessage(arguments.getString(ARGS_MESSAGE))
        // Without a readable URI there is no Yes button; newInstance always stores one.
        BundleCompat.getParcelable(arguments, ARGS_ACTION_URI, Uri::class.java)?.let { uri ->
            dialogBuilder.setPositiveButton(R.string.label_yes) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }

        // When the dialog is not cancelable, Yes is the only button.
        if (isCancelable) {
            dialogBuilder.setNegativeButton(R.string.label_no) { _, _ ->
                requireDialog().cancel()
            }
        }

        return dialogBuilder.create()
    }

    companion object {
        const val FRAGMENT_REQUEST_KEY = "FRAGMENT_REQUEST_KEY"
        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_MESSAGE = "ARGS_MESSAGE"
        private const val ARGS_ACTION_URI = "ARGS_ACTION_URI"

        fun newInstance(title: String?,
                        message: String?,
                        actionUri: Uri,
                        isCancelable: Boolean): ActionDialogFragment {
            return ActionDialogFragment().apply {
                // onCreateDialog reads this flag back to decide whether to add the No button.
                this.isCancelable = isCancelable
                arguments = bundleOf(
                    ARGS_TITLE to title,
                    ARGS_MESSAGE to message,
                    ARGS_ACTION_URI to actionUri
                )
            }
        }
    }
}
