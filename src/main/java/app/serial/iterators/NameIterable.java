/*
 * Iterable over a SerialDescriptor's element names in index order; each iterator() call starts a
 * new mode-1 DescriptorIterator, so separate iterations never share position.
 */
package app.serial.iterators;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class NameIterable implements Iterable<Object>, KMappedMarker {

    public final SerialDescriptor descriptor;

    public NameIterable(SerialDescriptor serialDescriptor) {
        this.descriptor = serialDescriptor;
    }

    @Override
    public final Iterator<Object> iterator() {
        return new DescriptorIterator(descriptor, 1);
    }
}
