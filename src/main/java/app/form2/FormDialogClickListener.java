/*
 * A dialog click listener whose click only reads FormFragmentDelegate.delegatedProperties and
 * takes no other action; that read can trigger the class's static initialization.
 */
package app.form2;

import android.content.DialogInterface;

import com.obnomex.feature.form.presentation.FormFragmentDelegate;

import kotlin.reflect.KProperty;

public final class FormDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        KProperty[] kPropertyArr = FormFragmentDelegate.delegatedProperties;
    }
}
