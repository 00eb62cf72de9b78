/*
 * Wraps a byte array in a ByteBuffer that shares the array without copying; input of another type
 * throws ClassCastException.
 */
package image.mapper;

import app.lifecycle.observer.PremiumOffersViewModel;

import java.nio.ByteBuffer;

public final class ByteBufferConverter implements Converter2 {
    @Override
    public final Object convert(Object obj, PremiumOffersViewModel vm) {
        byte[] bytes = (byte[])obj;
        return ByteBuffer.wrap(bytes);
    }
}
