/*
 * Serializable enum with two states, Enabled and Disabled. Its serializer is cached lazily in
 * PUBLICATION mode, so concurrent first uses may each run the initializer, but only one result is
 * kept and shared.
 */
package app.search.dictionary;

import com.algolia.search.model.dictionary.DictionaryEntry$State$Companion;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public enum DictionaryEntryState {
    Enabled,
    Disabled;

    public static final DictionaryEntry$State$Companion Companion = new DictionaryEntry$State$Companion(null);

    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PlaybackIssue.serializerInitializer);
}
