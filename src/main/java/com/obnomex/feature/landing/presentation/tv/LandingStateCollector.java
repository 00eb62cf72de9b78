/*
 * Flow collector that renders each LandingViewModel state onto the landing fragment's views,
 * switching between the loading view and the content view. Loading shows only the loading view.
 * Success shows the content and fills its texts and action button from the model. Error shows the
 * content view without changing any text. All three branches do nothing while the fragment has no
 * views.
 */
package com.obnomex.feature.landing.presentation.tv;

import android.view.View;

import app.handlers.LandingModel;

import app.layout.support.SharedHelpers;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.obnomex.feature.landing.presentation.LandingViewModel;
import com.obnomex.feature.landing.presentation.Loading;
import com.obnomex.tornado.compose.molecule.button.TornadoButton;

import kotlin.NoWhenBranchMatchedException;

public final class LandingStateCollector implements FlowCollector {
    public final LandingFragment fragment;

    public LandingStateCollector(LandingFragment landingFragment) {
        this.fragment = landingFragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation2) {
        LandingViewModel.State state = (LandingViewModel.State) value;
        if (state instanceof Loading) {
            LandingFragment.Views views = this.fragment.views;
            if (views != null) {
                views.loadingView.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the content's space in the layout while
                // loading.
                views.contentView.setVisibility(View.INVISIBLE);
            }
        } else if (state instanceof LandingViewModel.State.Success) {
            LandingFragment.Views views2 = this.fragment.views;
            if (views2 != null) {
                LandingModel landingModel = ((LandingViewModel.State.Success) state).getModel();
                views2.loadingView.setVisibility(View.INVISIBLE);
                views2.contentView.setVisibility(View.VISIBLE);
                SharedHelpers.setTextOrHide(views2.claimTitleView, landingModel.getClaimTitle());
                SharedHelpers.setTextOrHide(views2.claimSubtitleView, landingModel.getClaimSubtitle());
                SharedHelpers.setTextOrHide(views2.inciterView, landingModel.getInciter());
                SharedHelpers.setTextOrHide(views2.subInciterView, landingModel.getSubInciter());
                TornadoButton tornadoButton = views2.actionButton;
                String actionText = landingModel.getActionText();
                tornadoButton.setText(actionText);
                // The button receives the text first, then is GONE for a null or empty text. For
                // example, "" hides it while "Start" shows it.
                tornadoButton.setVisibility(actionText == null || actionText.length() == 0 ? View.GONE : View.VISIBLE);
            }
        } else if (state instanceof LandingViewModel.State.Error) {
            LandingFragment.Views views3 = this.fragment.views;
            if (views3 != null) {
                views3.loadingView.setVisibility(View.INVISIBLE);
                // Error leaves in place whatever texts the last Success state bound, if there was
                // one.
                views3.contentView.setVisibility(View.VISIBLE);
            }
        } else {
            // Any other state type throws, as an exhaustive Kotlin when does.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
