/*
 * Runs one click action for the syravo content screen: invoke fetches the fragment's view model
 * through its lazy holder, reports a tagging click with a fixed label, then hands the view model
 * the matching choice's shared INSTANCE and returns Unit.
 */
package app.galbetro;

import kotlin.Unit;

import com.obnomex.feature.syravo.presentation.SyravoViewModel;
import com.obnomex.feature.syravo.presentation.EditChoice;
import com.obnomex.feature.syravo.presentation.LoginChoice;
import com.obnomex.feature.syravo.presentation.PayChoice;
import com.obnomex.feature.syravo.presentation.tv.SyravoContentFragment;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KProperty;

/**
 * One instance per syravo action. Code 0 is edit, code 1 is pay, and every other value is
 * login.
 */
public final class SyravoActionHandler implements Function0 {

    /**
     * Final and set at construction, so a given handler performs the same action on every invoke.
     */
    public final int action;

    public final SyravoContentFragment fragment;

    public SyravoActionHandler(SyravoContentFragment syravoContentFragment, int action) {
        this.action = action;
        this.fragment = syravoContentFragment;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        SyravoContentFragment syravoContentFragment = this.fragment;
        switch (action) {
            case 0:
                KProperty[] kPropertyArr = SyravoContentFragment.properties;
                SyravoViewModel syravoViewModel1 = (SyravoViewModel) syravoContentFragment.viewModelLazy.getValue();
                // The click is reported before onChoice runs, so the tag goes out even if handling
                // the choice throws.
                syravoViewModel1.taggingPlan.reportClick("modifyMyChoice");
                syravoViewModel1.onChoice(EditChoice.INSTANCE);
                return unit;
            case 1:
                KProperty[] kPropertyArr2 = SyravoContentFragment.properties;
                SyravoViewModel syravoViewModel2 = (SyravoViewModel) syravoContentFragment.viewModelLazy.getValue();
                syravoViewModel2.taggingPlan.reportClick("subscribe");
                syravoViewModel2.onChoice(PayChoice.INSTANCE);
                return unit;
            // Any code other than 0 or 1, negative ones included, lands here; for example 2 and -1
            // both report "login" and pass LoginChoice.
            default:
                KProperty[] kPropertyArr3 = SyravoContentFragment.properties;
                SyravoViewModel syravoViewModel3 = (SyravoViewModel) syravoContentFragment.viewModelLazy.getValue();
                syravoViewModel3.taggingPlan.reportClick("login");
                syravoViewModel3.onChoice(LoginChoice.INSTANCE);
                return unit;
        }
    }
}
