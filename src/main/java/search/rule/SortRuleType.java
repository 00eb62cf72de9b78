/*
 * Serializable enum of three sort rule kinds. Its serializer is created lazily in PUBLICATION
 * mode, so concurrent first reads may build it more than once, but only one result is kept.
 */
package search.rule;

import com.algolia.search.model.rule.SortRule$Companion;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public enum SortRuleType {

    Alpha,
    Count,
    Hidden;

    public static final SortRule$Companion Companion = new SortRule$Companion(null);
    public static final Object serializer = LazyKt.lazy(
        LazyThreadSafetyMode.PUBLICATION,
        OptionalFiltersFlagDescriptor.INSTANCE);
}
