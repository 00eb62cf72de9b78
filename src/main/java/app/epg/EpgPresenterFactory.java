package app.epg;

import com.obnomex.feature.epg.presentation.LoadProgramBlock;

/**
 * The interface Epg presenter factory.
 */
public interface EpgPresenterFactory {
    /**
     * Create epg presenter.
     *
     * @param activity       the activity
     * @param launchTime     the launch time
     * @param programEndTime the program end time
     * @return the epg presenter
     */
    Object create(String activity, String launchTime, LoadProgramBlock programEndTime);
}
