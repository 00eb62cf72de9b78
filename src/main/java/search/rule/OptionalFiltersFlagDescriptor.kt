package search.rule

import hv.v0_2

/**
 * Creates the enum serializer of [SortRuleType], one serial name per entry.
 */
internal object OptionalFiltersFlagDescriptor : () -> Any {

    /**
     * Serial names pair with SortRuleType entries by position, so both orders must match.
     */
    override fun invoke(): Any =
        v0_2.d(
            "Q5.f",
            SortRuleType.values(),
            arrayOf<String?>("alpha", "count", "hidden"),
            arrayOf<Array<Annotation>?>(null, null, null)
        )
}
