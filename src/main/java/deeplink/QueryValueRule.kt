/*
 * Holds a query key, its accepted values and a correctValue.
 */
package deeplink

class QueryValueRule(
    val key: String,
    val acceptedValues: List<String>,
    val correctValue: String
)
