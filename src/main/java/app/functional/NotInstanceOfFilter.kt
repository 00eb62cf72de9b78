/*
 * Predicate that accepts every element except PremiumOffersCompanion instances.
 */
package app.functional

object NotInstanceOfFilter : Function1<Modifier.Element, Boolean> {

    override fun invoke(element: Modifier.Element): Boolean {
        val isCompanion = element is PremiumOffersCompanion
        return !isCompanion
    }
}
