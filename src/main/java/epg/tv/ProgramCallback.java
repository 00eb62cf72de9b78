/*
 * Function1 that routes the single argument it receives to one of two static EpgProgramFragment
 * handlers. It passes along the fragment and view captured at construction, and the mode decides
 * which handler is called and how the argument is cast.
 */
package epg.tv;

import android.view.View;

import com.obnomex.component.navigation.domain.usecase.NavigationEvent;
import com.obnomex.feature.epg.presentation.EpgProgramViewModel;
import com.obnomex.feature.epg.presentation.tv.EpgProgramFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgramCallback implements Function1 {
    // selects which handler invoke() forwards to
    public final int mode;
    public final EpgProgramFragment fragment;
    public final View view;

    public ProgramCallback(EpgProgramFragment epgProgramFragment, View view, int mode) {
        this.mode = mode;
        this.fragment = epgProgramFragment;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        EpgProgramFragment epgProgramFragment = this.fragment;
        View view = this.view;
        // Mode 0 expects a ProgramUiState and any other mode expects a NavigationEvent, and an
        // argument of the wrong type fails the cast with ClassCastException. Both paths return
        // Unit.
        switch (i) {
            case 0:
                EpgProgramFragment.renderState(epgProgramFragment, view, (EpgProgramViewModel.ProgramUiState) obj);
                return Unit.INSTANCE;
            default:
                EpgProgramFragment.handleNavigation(epgProgramFragment, view, (NavigationEvent) obj);
                return Unit.INSTANCE;
        }
    }
}
