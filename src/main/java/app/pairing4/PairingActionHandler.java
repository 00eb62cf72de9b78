/*
 * Runs one pairing-screen action chosen by an int code: codes 0 and 1 launch a coroutine on the
 * pairing token view model, 6 and 7 report a tagging event and push a step into its loading state,
 * and the rest replace the fragment's pairing state, some also recording the pairing method on the
 * view model.
 */
package app.pairing4;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import flow.MutableEventLiveData;

import androidx.lifecycle.ViewModelKt;

import app.auth.step.AuthStep;
import app.auth.step.CancelStep;
import app.lifecycle.Event2;

import com.obnomex.feature.pairing.presentation.tv.AmazonLogin;
import com.obnomex.feature.pairing.presentation.tv.Manual;
import com.obnomex.feature.pairing.presentation.tv.PairingFragment;
import com.obnomex.feature.pairing.presentation.tv.PartnerAuth;
import com.obnomex.feature.pairing.presentation.tv.viewmodel.AlternativePairingStarter;
import com.obnomex.feature.pairing.presentation.tv.viewmodel.PairingTokenViewModel;
import com.obnomex.feature.pairing.presentation.tv.viewmodel.PartnerLoginStarter;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KProperty;

public final class PairingActionHandler implements Function0 {

    /**
     * Codes 0 to 7 pick a case; any other value, negative included, falls to the partner-auth
     * default.
     */
    public final int action;

    public final PairingFragment fragment;

    public PairingActionHandler(PairingFragment pairingFragment, int action) {
        this.action = action;
        this.fragment = pairingFragment;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        PairingFragment pairingFragment = this.fragment;
        switch (action) {
            case 0:
                KProperty[] kPropertyArr = PairingFragment.properties;
                PairingTokenViewModel pairingTokenViewModel = pairingFragment.getPairingTokenViewModel();
                // The argument 3 marks the two null arguments as unset, so launch uses its default
                // context and start mode, and the job runs in the view model's own scope.
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(pairingTokenViewModel), null, null, new PartnerLoginStarter(pairingTokenViewModel, null), 3, null);
                return unit;
            case 1:
                KProperty[] kPropertyArr2 = PairingFragment.properties;
                PairingTokenViewModel pairingTokenViewModel2 = pairingFragment.getPairingTokenViewModel();
                // Same launch pattern as case 0, with AlternativePairingStarter as the coroutine
                // body.
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(pairingTokenViewModel2), null, null, new AlternativePairingStarter(pairingTokenViewModel2, null), 3, null);
                return unit;
            case 2:
                // Cases 2 to 5 and the default all use this loop shape, differing only in the new
                // state and whether currentMethod is set afterwards.
                MutableEventLiveData<PairingFragment.PairingState> mutableEventLiveData = pairingFragment.stateFlow;
                // retry until the state update wins the compare-and-set
                do {
                } while (!mutableEventLiveData.compareAndSet(mutableEventLiveData.getValue(), AmazonLogin.INSTANCE));
                return unit;
            case 3:
                MutableEventLiveData<PairingFragment.PairingState> mutableEventLiveData2 = pairingFragment.stateFlow;
                do {
                } while (!mutableEventLiveData2.compareAndSet(mutableEventLiveData2.getValue(), new PairingFragment.PairingState.QrCodeState(pairingFragment.pairingData.qrCode)));
                // Written only after the state swap succeeds, so currentMethod changes after
                // stateFlow holds the QR code state built from pairingData.qrCode.
                pairingFragment.getPairingTokenViewModel().currentMethod = "qrcode";
                return unit;
            case 4:
                MutableEventLiveData<PairingFragment.PairingState> mutableEventLiveData3 = pairingFragment.stateFlow;
                do {
                } while (!mutableEventLiveData3.compareAndSet(mutableEventLiveData3.getValue(), new PairingFragment.PairingState.TokenState(pairingFragment.pairingData.token)));
                // Mirrors case 3 with the token from pairingData and the method name "token".
                pairingFragment.getPairingTokenViewModel().currentMethod = "token";
                return unit;
            // Manual, like AmazonLogin in case 2, leaves currentMethod untouched.
            case 5:
                MutableEventLiveData<PairingFragment.PairingState> mutableEventLiveData4 = pairingFragment.stateFlow;
                do {
                } while (!mutableEventLiveData4.compareAndSet(mutableEventLiveData4.getValue(), Manual.INSTANCE));
                return unit;
            case 6:
                KProperty[] kPropertyArr3 = PairingFragment.properties;
                PairingTokenViewModel pairingTokenViewModel3 = pairingFragment.getPairingTokenViewModel();
                // The cancel is tagged before the CancelStep event is sent on loadingState.
                pairingTokenViewModel3.pairingAuthenticationTaggingPlan.reportCancelAuthentication();
                pairingTokenViewModel3.loadingState.send(new Event2<>(CancelStep.INSTANCE));
                return unit;
            case 7:
                KProperty[] kPropertyArr4 = PairingFragment.properties;
                PairingTokenViewModel pairingTokenViewModel4 = pairingFragment.getPairingTokenViewModel();
                pairingTokenViewModel4.pairingAuthenticationTaggingPlan.reportNoAccount();
                // Reports the no-account tag first, then sends a TokenStep built with null.
                pairingTokenViewModel4.loadingState.send(new Event2<>(new AuthStep.TokenStep(null)));
                return unit;
            default:
                MutableEventLiveData<PairingFragment.PairingState> mutableEventLiveData5 = pairingFragment.stateFlow;
                do {
                } while (!mutableEventLiveData5.compareAndSet(mutableEventLiveData5.getValue(), PartnerAuth.INSTANCE));
                // Partner auth records "ssi" as the method, after the state swap as in cases 3 and
                // 4.
                pairingFragment.getPairingTokenViewModel().currentMethod = "ssi";
                return unit;
        }
    }
}
