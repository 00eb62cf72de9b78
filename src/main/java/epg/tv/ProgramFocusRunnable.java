/*
 * Runnable that moves D-pad focus on the EPG program screen and installs navigation interceptors
 * on the controls involved. Mode 0 focuses the alert view, gives its primary button an interceptor
 * and clears the one on the secondary button. Mode 1 focuses the call-to-action view and gives it
 * an interceptor. It then looks up three action views inside the controller's view and gives a
 * different interceptor to the last of them that exists and is visible. Every view comes from the
 * ViewHolder passed in, and nothing is stored besides that holder and the mode.
 */
package epg.tv;


import app.compose4.DpadNavigationInterceptor;
import app.norremex.ModuleProviders;
import app.view3.ControllerView;

import android.view.View;

import com.obnomex.feature.epg.presentation.tv.EpgProgramFragment;
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionView;
import com.obnomex.tornado.tv.widget.AlertView;

import java.util.List;
import java.util.ListIterator;

public final class ProgramFocusRunnable implements Runnable {
    // 0 focuses the alert, 1 focuses the call-to-action views
    public final int mode;
    public final EpgProgramFragment.ViewHolder holder;

    /**
     * Builds the alert-focusing variant, mode 0.
     */
    public ProgramFocusRunnable(EpgProgramFragment.ViewHolder viewHolder) {
        this.mode = 0;
        this.holder = viewHolder;
    }

    /**
     * Builds the call-to-action variant, mode 1.
     */
    public ProgramFocusRunnable(EpgProgramFragment.ViewHolder viewHolder, EpgProgramFragment epgProgramFragment) {
        this.mode = 1;
        this.holder = viewHolder;
    }

    @Override
    public final void run() {
        CallToActionView firstActionView;
        View thirdRoot;
        CallToActionView secondActionView;
        View firstRoot;
        CallToActionView thirdActionView;
        View secondRoot;
        CallToActionView lastVisibleActionView;
        int i = this.mode;
        EpgProgramFragment.ViewHolder viewHolder = this.holder;
        switch (i) {
            case 0:
                EpgProgramFragment.Companion companion = EpgProgramFragment.Companion;
                AlertView alertView = viewHolder.alertView;
                alertView.requestFocus();
                alertView.primaryButton.setDpadNavigationInterceptor(new DpadNavigationInterceptor(new ModuleProviders(15), new ModuleProviders(15), null, null, 12, null));
                // Passing null clears any interceptor the secondary button had, so only the
                // primary button keeps one.
                alertView.secondaryButton.setDpadNavigationInterceptor((DpadNavigationInterceptor) null);
                return;
            default:
                EpgProgramFragment.Companion defaultCompanion = EpgProgramFragment.Companion;
                View view = viewHolder.getCallToActionView();
                // Both the focus request and the interceptor setup check for null, so a missing
                // call-to-action view is tolerated.
                if (view != null) {
                    view.requestFocus();
                }
                CallToActionView callToActionView = viewHolder.getCallToActionView();
                if (callToActionView != null) {
                    callToActionView.setDpadNavigationInterceptor(new DpadNavigationInterceptor(new ModuleProviders(15), null, null, null, 14, null));
                }
                // Each of the three lookups reads the same controller again and yields null when
                // the controller or its view is absent, so the list below can hold nulls.
                ControllerView firstController = viewHolder.controller;
                if (firstController == null || (firstRoot = firstController.getView()) == null) {
                    firstActionView = null;
                } else {
                    firstActionView = (CallToActionView) firstRoot.findViewById(2131427635);
                }
                ControllerView secondController = viewHolder.controller;
                if (secondController == null || (secondRoot = secondController.getView()) == null) {
                    secondActionView = null;
                } else {
                    secondActionView = (CallToActionView) secondRoot.findViewById(2131427636);
                }
                ControllerView thirdController = viewHolder.controller;
                if (thirdController == null || (thirdRoot = thirdController.getView()) == null) {
                    thirdActionView = null;
                } else {
                    thirdActionView = (CallToActionView) thirdRoot.findViewById(2131427637);
                }
                // the last non-null visible view of the list gets the interceptor
                lastVisibleActionView = null;
                List list = kotlin.collections.CollectionsKt.listOf(new CallToActionView[]{firstActionView, secondActionView, thirdActionView});
                // Starting the iterator at size() and walking with previous() scans the views in
                // reverse, third to first.
                ListIterator iterator = list.listIterator(list.size());
                while (iterator.hasPrevious()) {
                    CallToActionView candidate = (CallToActionView) iterator.previous();
                    // Visibility 0 is View.VISIBLE, so invisible or gone views are passed over.
                    // For example, if the third view is gone and the second is visible, the second
                    // gets the interceptor.
                    if (candidate != null && candidate.getVisibility() == 0) {
                        lastVisibleActionView = candidate;
                        break;
                    }
                }
                CallToActionView target = lastVisibleActionView;
                // If none of the three views exists and is visible, no interceptor is set.
                if (target != null) {
                    target.setDpadNavigationInterceptor(new DpadNavigationInterceptor(null, new ModuleProviders(15), null, null, 13, null));
                }
                return;
        }
    }
}
