// Stand-in for the NPAW video-analytics SDK (com.npaw, not served by any registry here):
// the adapter of an ad player; it keeps the ad's progress (quartile, clicks, skip) and reports
// nothing.
package com.npaw.analytics.video.ads;

import com.npaw.analytics.video.base.BaseAdapter;

public abstract class AdAdapter extends BaseAdapter {

    public enum AdPosition {
        PRE,
        MID,
        POST,
        UNKNOWN
    }

    private int quartile;
    private int clicks;
    private boolean skipped;
    private boolean adBreakStarted;

    protected AdAdapter(Object player) {
        super(player);
    }

    public String getAdProvider() {
        return null;
    }

    public AdPosition getPosition() {
        return AdPosition.UNKNOWN;
    }

    public Boolean getIsAdSkippable() {
        return null;
    }

    public boolean getIsFullscreen() {
        return false;
    }

    public Boolean getIsAudioEnabled() {
        return null;
    }

    public String getAdCreativeId() {
        return null;
    }

    @Override
    public void fireStart() {
        adBreakStarted = true;
        quartile = 0;
        skipped = false;
        super.fireStart();
    }

    /** Called with 1, 2 and 3 as the ad passes its quarters. */
    public void fireQuartile(int quartile) {
        if (quartile > this.quartile && quartile <= 3) {
            this.quartile = quartile;
        }
    }

    public void fireClick(String url) {
        clicks++;
    }

    public void fireSkip() {
        skipped = true;
        fireStop();
    }

    public void fireAdBreakStop() {
        adBreakStarted = false;
        fireStop();
    }
}
