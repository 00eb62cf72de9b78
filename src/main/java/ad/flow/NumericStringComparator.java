/*
 * Orders Ad objects by their sequence string read as an integer, so "2" sorts before "10". A null
 * sequence compares as null and sorts first.
 */
package ad.flow;

import ad.dto.Ad;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class NumericStringComparator implements Comparator {

    @Override
    public final int compare(final Object a, final Object b) {
        String sequence = ((Ad) a).getSequence();
        // A non-numeric sequence makes Integer.parseInt throw NumberFormatException, so the
        // comparison itself fails.
        Integer first = sequence != null ? Integer.valueOf(Integer.parseInt(sequence)) : null;
        String otherSequence = ((Ad) b).getSequence();
        return ComparisonsKt.compareValues(
            first, otherSequence != null ? Integer.valueOf(Integer.parseInt(otherSequence)) : null);
    }
}
