package app.player.track;

import java.util.Comparator;

import app.util.Comparisons;
import player.Track;

/**
 * Orders tracks by label. A non-Track argument throws ClassCastException.
 */
public final class ItemComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Comparisons.compareValues(((Track) obj).label, ((Track) obj2).label);
    }
}
