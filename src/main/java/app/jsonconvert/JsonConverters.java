/*
 * Static helpers that run a Jackson Converter on a value and return its output; the
 * deserialization context and the serializer provider are accepted but never read.
 */
package app.jsonconvert;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.util.Converter;

public abstract class JsonConverters {
    /**
     * Simply returns {@code converter.convert(value);}
     */
    public static Object convertWithContext(Converter converter, DeserializationContext context, Object value) {
        // A null converter throws NullPointerException here; a null value goes to convert as is.
        return converter.convert(value);
    }

    /**
     * Simply returns {@code converter.convert(value);}
     */
    public static Object convertWithProvider(Converter converter, SerializerProvider provider, Object value) {
        return converter.convert(value);
    }
}
