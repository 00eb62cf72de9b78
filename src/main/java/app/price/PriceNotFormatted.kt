package app.price

/**
 * A price shown as the offer gives it, not formatted again: the price and its periodicity joined by
 * a slash ("9,99 € / month"); either alone when the other is missing, null when both are.
 */
object PriceNotFormatted {
    fun concat(price: String?, periodicity: String?): String? = when {
        price.isNullOrEmpty() -> periodicity?.takeIf { it.isNotEmpty() }
        periodicity.isNullOrEmpty() -> price
        else -> "$price / $periodicity"
    }
}
