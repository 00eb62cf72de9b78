/*
 * Fills a table indexed by enum ordinal: slot 0 holds 1, slot 1 holds 2, and any further slots
 * stay 0.
 */
package app.consent.didomi;

import com.obnomex.feature.consent.device.EntryScreenHint;

/** Ordinal lookup table used by switches over {@link EntryScreenHint}. */
public abstract class EntryScreenHintMap {
    public static final int[] $SwitchMap$com$obnomex$feature$consent$device$EntryScreenHint;

    static {
        int[] hintMapping = new int[EntryScreenHint.values().length];
        try {
            EntryScreenHint hint = EntryScreenHint.MUST_SHOW_MAIN;
            // A NoSuchFieldError on reaching the constant skips just this entry instead of failing
            // class initialisation.
            hintMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EntryScreenHint hint = EntryScreenHint.MUST_SHOW_MAIN;
            hintMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obnomex$feature$consent$device$EntryScreenHint = hintMapping;
    }
}
