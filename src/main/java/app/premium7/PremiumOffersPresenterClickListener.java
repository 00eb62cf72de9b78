/*
 * Click listener that runs one of the two button actions of an EmptyContent: classId 0 runs the
 * primary action's onClick, and any other value runs the secondary's. If the action or its onClick
 * is missing, the click does nothing.
 */
package app.premium7;

import android.view.View;

import com.obnomex.feature.premium.presentation.subscription.premium.presentation.DefaultPremiumOffersFragment;


import premium.offers.ButtonDefinition;
import premium.offers.EmptyContent;

public final class PremiumOffersPresenterClickListener implements View.OnClickListener {
    public final int classId;
    public final EmptyContent viewModel;

    public PremiumOffersPresenterClickListener(EmptyContent emptyContent, int classId) {
        this.classId = classId;
        this.viewModel = emptyContent;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                EmptyContent errorViewModel = this.viewModel;
                // The action is read inside onClick, not in the constructor, so the listener uses
                // whatever getPrimaryAction returns at the moment of the click.
                ButtonDefinition buttonDefinition = errorViewModel.getPrimaryAction();
                if (buttonDefinition != null) {
                    kotlin.jvm.functions.Function0 function0 = buttonDefinition.getOnClick();
                    if (function0 != null) {
                        function0.invoke();
                    }
                }
                return;
            // Every classId other than 0 reaches this branch.
            default:
                EmptyContent errorViewModel2 = this.viewModel;
                ButtonDefinition buttonDefinition2 = errorViewModel2.getSecondaryAction();
                if (buttonDefinition2 != null) {
                    kotlin.jvm.functions.Function0 function02 = buttonDefinition2.getOnClick();
                    if (function02 != null) {
                        function02.invoke();
                    }
                }
                return;
        }
    }
}
