/*
 * Sorts Track objects by label with compareValues, which places a null label before any other; any
 * non-Track argument throws ClassCastException.
 */
package app.player.track;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import player.Track;

public final class ItemComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((Track) obj).getLabel(), ((Track) obj2).getLabel());
    }
}
