package app.serial.iterators;

import markers.IterableMarker;

import java.util.Iterator;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Walks a descriptor's element indices once, front to back; each instance is single-use and
 * read-only.
 */
public final class DescriptorIterator implements Iterator<Object>, IterableMarker {

    public final SerialDescriptor descriptor;
    public int remaining;
    public final int mode;

    // mode 0 walks the descriptor through i(index), mode 1 through g(index)
    public DescriptorIterator(SerialDescriptor serialDescriptor, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                descriptor = serialDescriptor;
                remaining = serialDescriptor.f();
                break;
            default:
                descriptor = serialDescriptor;
                remaining = serialDescriptor.f();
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
                // The index is f() minus the count still left, read before the decrement, so with
                // f() of 3 the calls read indices 0, 1 and 2 in order.
                return serialDescriptor.g(serialDescriptor.f() - remaining--);
            }
            default: {
                SerialDescriptor serialDescriptor2 = descriptor;
                return serialDescriptor2.i(serialDescriptor2.f() - remaining--);
            }
        }
    }

    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
