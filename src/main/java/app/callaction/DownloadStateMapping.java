/*
 * Builds, once at class load, an int table indexed by DownloadViewState ordinal that maps ordinals
 * 0 through 5 to case numbers 1 through 6.
 */
package app.callaction;

import com.obnomex.tornado.compose.molecule.calltoaction.DownloadViewState;

/**
 * Switch table over the ordinals of {@link DownloadViewState}.
 */
public abstract class DownloadStateMapping {
    /**
     * Length equals the number of DownloadViewState values; a slot left at 0 matches no case.
     */
    public static final int[] $SwitchMap$com$obnomex$tornado$compose$molecule$calltoaction$DownloadViewState;

    static {
        int[] switchMap = new int[DownloadViewState.values().length];
        // Each assignment sits in its own try, so a NoSuchFieldError from the enum reference skips
        // only that slot and leaves it 0 while later slots are still filled.
        try {
            DownloadViewState state = DownloadViewState.DOWNLOADABLE;
            switchMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DownloadViewState state = DownloadViewState.DOWNLOADABLE;
            switchMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DownloadViewState state = DownloadViewState.DOWNLOADABLE;
            switchMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DownloadViewState state = DownloadViewState.DOWNLOADABLE;
            switchMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            DownloadViewState state = DownloadViewState.DOWNLOADABLE;
            switchMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            DownloadViewState state = DownloadViewState.DOWNLOADABLE;
            switchMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obnomex$tornado$compose$molecule$calltoaction$DownloadViewState = switchMap;
    }
}
