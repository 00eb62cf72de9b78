/*
 * One dialog click listener shared by three screens: kind chooses the action and owner is cast to
 * the matching type. Kind 0 leaves a form by hiding the keyboard, disabling submit and calling b()
 * on the activity's OnBackPressedDispatcher. Kind 1 finishes the device consent activity. Any
 * other kind posts an empty Bundle under FRAGMENT_REQUEST_KEY to the parent fragment manager.
 */
package app.form2;

import android.content.DialogInterface;
import android.os.Bundle;

import app.ui.util.KeyboardUtils;

import com.obnomex.feature.consent.device.presentation.tv.DeviceConsentEntryActivity;
import com.obnomex.feature.form.presentation.FormFragmentDelegate;
import com.obnomex.plugin.updater.applaunch.tv.ActionDialogFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object owner;

    public DialogClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object obj = owner;
        // Owner must be of the type that its kind expects, or the cast throws ClassCastException
        // when the dialog is clicked.
        switch (kind) {
            case 0:
                FormFragmentDelegate delegate = (FormFragmentDelegate) obj;
                KeyboardUtils.hideKeyboard(delegate.fragment.getView());
                // Submit is disabled before the back dispatch, so it cannot be pressed again while
                // the form is closing.
                delegate.submitButton.setEnabled(false);
                delegate.fragment.requireActivity().getOnBackPressedDispatcher().b();
                break;
            case 1:
                DeviceConsentEntryActivity deviceConsentEntryActivity = (DeviceConsentEntryActivity) obj;
                DeviceConsentEntryActivity.Companion companion = DeviceConsentEntryActivity.Companion;
                deviceConsentEntryActivity.finish();
                break;
            default:
                ActionDialogFragment actionDialogFragment = (ActionDialogFragment) obj;
                ActionDialogFragment.Companion companion2 = ActionDialogFragment.Companion;
                Bundle bundle = Bundle.EMPTY;
                actionDialogFragment.getParentFragmentManager().setFragmentResult("FRAGMENT_REQUEST_KEY", bundle);
                break;
        }
    }
}
