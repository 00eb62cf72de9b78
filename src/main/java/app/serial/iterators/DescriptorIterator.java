/*
 * Walks a SerialDescriptor's elements in index order, yielding either element descriptors or
 * element names, depending on a mode fixed at construction. ElementIterable and NameIterable each
 * hand out a fresh instance for every iteration. A countdown of the elements still left drives
 * both hasNext and the index that next reads.
 */
package app.serial.iterators;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DescriptorIterator implements Iterator<Object>, KMappedMarker {

    public final SerialDescriptor descriptor;
    /**
     * The count starts at getElementsCount() and drops by one on each next call; a descriptor with
     * no elements gives an empty iteration.
     */
    public int remaining;
    public final int mode;

    // mode 0 walks the descriptor through getElementDescriptor(index), mode 1 through getElementName(index)
    public DescriptorIterator(SerialDescriptor serialDescriptor, int mode) {
        this.mode = mode;
        // Both branches set the same fields, so the mode only matters in next.
        switch (mode) {
            case 1:
                descriptor = serialDescriptor;
                remaining = serialDescriptor.getElementsCount();
                break;
            default:
                descriptor = serialDescriptor;
                remaining = serialDescriptor.getElementsCount();
                break;
        }
    }

    public final boolean hasNext() {
        switch (mode) {
            case 1:
                return remaining > 0;
            default:
                return remaining > 0;
        }
    }

    public final Object next() {
        switch (mode) {
            case 1: {
                SerialDescriptor serialDescriptor = descriptor;
                // The index is getElementsCount() minus the count still left, read before the decrement, so with
                // a count of 3 the calls read indices 0, 1 and 2 in order.
                return serialDescriptor.getElementName(serialDescriptor.getElementsCount() - remaining--);
            }
            // Any mode other than 1 reads element descriptors, using the same index arithmetic as
            // the name branch.
            default: {
                SerialDescriptor serialDescriptor2 = descriptor;
                return serialDescriptor2.getElementDescriptor(serialDescriptor2.getElementsCount() - remaining--);
            }
        }
    }

    public final void remove() {
        // The iterator is read-only, so elements cannot be removed through it.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
