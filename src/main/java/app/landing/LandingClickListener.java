/*
 * Click handler for two landing buttons. It reports the click to the view model's tagging plan,
 * then posts a new state, wrapped in Event2, to the view model's live state. The mode given at
 * construction picks the button: 0 is the primary one, and any other value is the secondary one.
 */
package app.landing;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.handlers.FailureState;
import app.handlers.LoadingState;
import app.handlers.SuccessState;
import app.lifecycle.Event2;

import com.obnomex.feature.landing.presentation.LandingViewModel;
import com.obnomex.feature.landing.presentation.tv.LandingFragment;

public final class LandingClickListener implements View.OnClickListener {
    public final int mode;
    public final LandingFragment fragment;

    public LandingClickListener(LandingFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        LandingFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                LandingViewModel landingViewModel = fragment.getViewModel();
                // postValue hands the value to the main thread, so observers see it only after
                // onClick returns. If several posts arrive before delivery, only the last one
                // reaches them.
                MutableLiveData liveState = landingViewModel.liveState;
                landingViewModel.taggingPlan.reportPrimaryButtonClick();
                // The click is reported before this check, so it is tagged whatever the outcome:
                // authenticated users get LoadingState and others get SuccessState.
                boolean connected = landingViewModel.userSupplier.isAuthenticated();
                if (connected) {
                    liveState.postValue(new Event2(LoadingState.INSTANCE));
                } else {
                    liveState.postValue(new Event2(SuccessState.INSTANCE));
                }
                return;
            default:
        }
        // Every non-zero mode ends in FailureState after the secondary-button report.
        LandingViewModel landingViewModel = fragment.getViewModel();
        landingViewModel.taggingPlan.reportSecondaryButtonClick();
        landingViewModel.liveState.postValue(new Event2(FailureState.INSTANCE));
    }
}
