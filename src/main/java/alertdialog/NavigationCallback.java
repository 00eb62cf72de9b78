/*
 * Serves as a one-argument Kotlin callback that routes navigation input to a
 * TargetNavigationFragment, with the behaviour fixed by the kind given at construction.
 */
package alertdialog;

import androidx.annotation.NonNull;

import app.lifecycle.Event2;

import kotlin.Unit;

import com.obnomex.component.layout.presentation.TargetNavigationViewModel;
import com.obnomex.component.navigation.domain.usecase.NavigationEvent;
import com.obnomex.component.navigation.presentation.NavigationRequest;
import com.obnomex.shared.tv.feature.layout.presentation.TargetNavigationFragment;

import kotlin.jvm.functions.Function1;

/**
 * Navigation 이벤트 콜백.
 * 
 * kind 0: NavigationEvent 를 TargetNavigationFragment 로 전달.
 * 그 외: Event2 에서 NavigationRequest 를 꺼내 TargetNavigationViewModel 로 전달.
 */
public final class NavigationCallback implements Function1 {

    public final int kind;
    public final TargetNavigationFragment fragment;

    public NavigationCallback(TargetNavigationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public final Object invoke(@NonNull Object p1) {
        // The type of p1 must match kind: a NavigationEvent for 0, an Event2 otherwise, or the
        // cast throws ClassCastException.
        switch (kind) {
            case 0:
                TargetNavigationFragment.onNavigationEvent(fragment, (NavigationEvent) p1);
                return Unit.INSTANCE;
            default: {
                final Event2 event = (Event2) p1;
                TargetNavigationFragment.Companion companion = TargetNavigationFragment.Companion;
                // The request is taken out through event.consume(); a null result skips
                // navigation, and the callback still returns Unit.
                NavigationRequest navigationRequest = (NavigationRequest) event.consume();
                if (navigationRequest != null) {
                    // The view model is looked up through the fragment's viewModel holder only
                    // when there is a request to deliver.
                    final TargetNavigationViewModel viewModel = (TargetNavigationViewModel) fragment.viewModel.getValue();
                    viewModel.navigate(navigationRequest);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
