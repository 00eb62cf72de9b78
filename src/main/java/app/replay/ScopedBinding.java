package app.replay;

import app.contract3.ExtendedContract;

import java.util.List;

/**
 * The replay control contract: ExtendedContract plus the ad break markers of its progress bar.
 */
public interface ScopedBinding extends ExtendedContract {

    void setProgressMarkers(List<Long> markers);
}
