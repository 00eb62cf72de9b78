@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package search.rule

import kotlinx.serialization.internal.createMarkedEnumSerializer

/**
 * Creates the enum serializer of [SortRuleType], one serial name per entry.
 */
internal object OptionalFiltersFlagDescriptor : () -> Any {

    /**
     * Serial names pair with SortRuleType entries by position, so both orders must match.
     */
    override fun invoke(): Any =
        createMarkedEnumSerializer(
            "Q5.f",
            SortRuleType.values(),
            arrayOf<String?>("alpha", "count", "hidden"),
            arrayOf<Array<Annotation>?>(null, null, null)
        )
}
