/*
 * Serializable interface that uses OptionalFiltersValueSerializer, with Companion bound to the
 * existing OptionalFilters companion instance.
 */
package search.rule;

import com.algolia.search.model.rule.OptionalFilters$Companion;

import kotlinx.serialization.Serializable;

@Serializable(with = OptionalFiltersValueSerializer.class)
public interface OptionalFiltersValue {

    OptionalFilters$Companion Companion = OptionalFilters$Companion.a;
}
