package headers

/**
 * The header strategies of the authenticated services, applied in this order.
 */
class HeadersStrategyCollection(vararg strategies: AdHeadersStrategy) {
    val strategies: List<AdHeadersStrategy> = strategies.toList()
}
