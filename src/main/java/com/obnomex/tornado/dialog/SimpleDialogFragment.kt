/*
 * Builds an AlertDialog from the argument bundle that Builder fills, adding each button only when
 * its text is present, and reports clicks and dismissal through callbacks. The host that receives
 * callbacks is resolved in onAttach before onCreateDialog runs, so the button listeners and
 * onDismiss read an already resolved value.
 */
package com.obnomex.tornado.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import drawable.icon.AlertDialogBuilderFactory
import drawable.icon.DialogButtonClickListener
import drawable.icon.SimpleDialogCallbacks
import scope.ScopeFactory
import toothpick.Toothpick

/**
 * An alert dialog described by its arguments: title, message and up to three buttons. Clicks and
 * the dismissal go to the [SimpleDialogCallbacks] of the target fragment, the parent fragment or
 * the activity, with the "ARGS_EXTRAS" bundle.
 */
open class SimpleDialogFragment : DialogFragment() {

    lateinit var alertDialogBuilderFactory: AlertDialogBuilderFactory

    /**
     * Exposed to Java as a plain field. It is null when the chosen host is not a
     * SimpleDialogCallbacks, and onDismiss then reports nothing.
     */
    @JvmField
    var callbacks: SimpleDialogCallbacks? = null

    /**
     * Only the first non-null host is tried. A target fragment that is not a SimpleDialogCallbacks
     * leaves callbacks null, even if the activity is one.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // targetFragment is deprecated in the fragment library.
        @Suppress("DEPRECATION")
        callbacks = (targetFragment ?: parentFragment ?: activity) as? SimpleDialogCallbacks
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so injection is done before onCreateDialog.
        Toothpick.inject(this, ScopeFactory.getScope(this))
    }

    /**
     * The listener indices 0, 1 and 2 stand for the positive, negative and neutral buttons. A
     * button whose text is absent is not added at all.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This throws if the fragment has no arguments; instances made by Builder always have
        // them.
        val args = requireArguments()
        // The bound factory is the appcompat one, so the dialog is an appcompat AlertDialog.
        val builder = AlertDialog.Builder(requireContext())
        args.getString(ARGS_TITLE)?.let { builder.setTitle(it) }
        args.getString(ARGS_MESSAGE)?.let { builder.setMessage(it) }
        // A literal positive text wins over a resource id.
        buttonText(args, ARGS_POSITIVE_BUTTON_TEXT, ARGS_POSITIVE_BUTTON_TEXT_RES_ID)?.let {
            builder.setPositiveButton(it, DialogButtonClickListener(this, 0))
        }
        args.getString(ARGS_NEGATIVE_BUTTON_TEXT)?.let {
            builder.setNegativeButton(it, DialogButtonClickListener(this, 1))
        }
        args.getString(ARGS_NEUTRAL_BUTTON_TEXT)?.let {
            builder.setNeutralButton(it, DialogButtonClickListener(this, 2))
        }
        val dialog = builder.create()
        // Buttons exist only once the dialog is shown, so focus is requested in the show listener.
        // valueOf throws for a name that is not a ButtonType, and getButton may give null.
        args.getString(ARGS_FOCUSED_BUTTON)?.let { focused ->
            dialog.setOnShowListener {
                dialog.getButton(Builder.ButtonType.valueOf(focused).which)?.requestFocus()
            }
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The extras bundle is null when none was stored.
        callbacks?.onDismissed(this, arguments?.getBundle(ARGS_EXTRAS))
    }

    /**
     * For example, text "OK" with any id gives "OK". No text with id 0, the getInt default, gives
     * null, so no button is added. No text with a real id resolves that string through the
     * fragment's resources.
     */
    private fun buttonText(args: Bundle, textKey: String, resIdKey: String): String? =
        args.getString(textKey) ?: args.getInt(resIdKey).takeIf { it != 0 }?.let { getString(it) }

    /** Fills the arguments of a [SimpleDialogFragment]. */
    class Builder {
        val args = Bundle()

        /** Receives the callbacks when set; otherwise the parent fragment or the activity does. */
        var targetFragment: Fragment? = null

        fun setMessage(message: String): Builder = apply { args.putString(ARGS_MESSAGE, message) }

        /**
         * Stored as an id and resolved only in onCreateDialog; an id of 0 means no positive
         * button.
         */
        fun setPositiveButton(@StringRes textResId: Int): Builder =
            apply { args.putInt(ARGS_POSITIVE_BUTTON_TEXT_RES_ID, textResId) }

        /** The button that has the focus when the dialog shows. */
        fun focusButton(buttonType: ButtonType): Builder = apply { args.putString(ARGS_FOCUSED_BUTTON, buttonType.name) }

        @Suppress("DEPRECATION")
        fun build(): SimpleDialogFragment = SimpleDialogFragment().also { fragment ->
            fragment.arguments = args
            // Request code 0; the target is checked first in onAttach, so it takes the callbacks.
            targetFragment?.let { fragment.setTargetFragment(it, 0) }
        }

        fun create(): SimpleDialogFragment = build()

        /**
         * onCreateDialog reads the stored name back with valueOf. which is the DialogInterface
         * constant that getButton expects.
         */
        enum class ButtonType(val which: Int) {
            POSITIVE(DialogInterface.BUTTON_POSITIVE),
            NEGATIVE(DialogInterface.BUTTON_NEGATIVE),
            NEUTRAL(DialogInterface.BUTTON_NEUTRAL),
        }
    }

    /**
     * These keys are shared by Builder, which writes them, and onCreateDialog, which reads them.
     */
    companion object {
        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_MESSAGE = "ARGS_MESSAGE"
        private const val ARGS_POSITIVE_BUTTON_TEXT = "ARGS_POSITIVE_BUTTON_TEXT"
        private const val ARGS_POSITIVE_BUTTON_TEXT_RES_ID = "ARGS_POSITIVE_BUTTON_TEXT_RES_ID"
        private const val ARGS_NEGATIVE_BUTTON_TEXT = "ARGS_NEGATIVE_BUTTON_TEXT"
        private const val ARGS_NEUTRAL_BUTTON_TEXT = "ARGS_NEUTRAL_BUTTON_TEXT"
        private const val ARGS_FOCUSED_BUTTON = "ARGS_FOCUSED_BUTTON"
        private const val ARGS_EXTRAS = "ARGS_EXTRAS"
    }
}
