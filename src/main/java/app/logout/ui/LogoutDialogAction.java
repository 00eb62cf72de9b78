/*
 * One Function0 class covers several logout dialog actions, picking behaviour by the id given at
 * construction and reading the fragment's LogoutDialogViewModel on each call. Id 0 records a
 * logout with the tracker, runs the logout use case with an observer built from an error consumer
 * and a completion action, and keeps that observer on the view model. Any other id pushes
 * CancelState into the view model's state.
 */
package app.logout.ui;

import Bs.e_2;

import kotlin.Unit;

import actions.IndexedAction;

import com.obnomex.feature.authentication.presentation.tv.logout.CancelState;
import com.obnomex.feature.authentication.presentation.tv.logout.ErrorConsumer;
import com.obnomex.feature.authentication.presentation.tv.logout.LogoutDialogFragment;
import com.obnomex.feature.authentication.presentation.tv.logout.LogoutDialogViewModel;
import com.obnomex.feature.authentication.presentation.tv.logout.TvLogoutUserUseCase;

import kotlin.jvm.functions.Function0;

public final class LogoutDialogAction implements Function0 {
    public final int id;
    public final LogoutDialogFragment fragment;

    public LogoutDialogAction(LogoutDialogFragment logoutDialogFragment, int n) {
        this.id = n;
        this.fragment = logoutDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                LogoutDialogFragment.Companion companion = LogoutDialogFragment.Companion;
                // viewModel is read through getValue() when the action runs rather than when the
                // action is built.
                LogoutDialogViewModel logoutDialogViewModel = (LogoutDialogViewModel) this.fragment.viewModel.getValue();
                logoutDialogViewModel.tracker.trackLogout();
                io.reactivex.rxjava3.core.Completable logout = ((TvLogoutUserUseCase) logoutDialogViewModel.logoutUserUseCase).execute();
                IndexedAction onComplete = new IndexedAction(logoutDialogViewModel, 27);
                ErrorConsumer onError = new ErrorConsumer(logoutDialogViewModel);
                e_2 observer = new e_2(onError, onComplete);
                logout.h(observer);
                // The observer passed to logout.h is the same object kept in logoutDisposable, so
                // the view model still holds it after this call returns.
                logoutDialogViewModel.logoutDisposable = observer;
                return Unit.INSTANCE;
            }
            // Case 1 and the default case are identical, so every id other than 0, negative ones
            // included, cancels.
            case 1: {
                LogoutDialogFragment.Companion companion = LogoutDialogFragment.Companion;
                LogoutDialogViewModel logoutDialogViewModel = (LogoutDialogViewModel) this.fragment.viewModel.getValue();
                logoutDialogViewModel.state.i(CancelState.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                LogoutDialogFragment.Companion companion = LogoutDialogFragment.Companion;
                LogoutDialogViewModel logoutDialogViewModel = (LogoutDialogViewModel) this.fragment.viewModel.getValue();
                logoutDialogViewModel.state.i(CancelState.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
