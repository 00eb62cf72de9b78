package P5;

import com.algolia.search.model.response.ResultMultiSearch$Companion;

import serial.h_2;

/**
 * Serialised through its own serializer class.
 */
@h_2(with = com.algolia.search.model.response.a_2.class)
public interface c_2<T extends d_2> {
    /**
     * Exposes the single shared ResultMultiSearch$Companion instance to every implementer of c_2.
     */
    ResultMultiSearch$Companion Companion = ResultMultiSearch$Companion.a;
}
