/*
 * Iterable over a SerialDescriptor's element descriptors in index order; each iterator() call
 * starts a new mode-0 DescriptorIterator, so separate iterations never share position.
 */
package app.serial.iterators;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ElementIterable implements Iterable<Object>, KMappedMarker {

    public final SerialDescriptor descriptor;

    public ElementIterable(SerialDescriptor serialDescriptor) {
        this.descriptor = serialDescriptor;
    }

    @Override
    public final Iterator<Object> iterator() {
        return new DescriptorIterator(this.descriptor, 0);
    }

}
