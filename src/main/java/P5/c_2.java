/*
 * Generic serializable interface with a type parameter bounded by d_2. Its only member is a
 * constant Companion, taken from ResultMultiSearch$Companion.a.
 */
package P5;

import com.algolia.search.model.response.ResultMultiSearch$Companion;

import kotlinx.serialization.Serializable;

/**
 * Serialised through its own serializer class.
 */
@Serializable(with = com.algolia.search.model.response.a_2.class)
public interface c_2<T extends d_2> {
    ResultMultiSearch$Companion Companion = ResultMultiSearch$Companion.a;
}
