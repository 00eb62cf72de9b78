/*
 * The single state for consent not yet decided; equality matches any NotSetConsent.
 */
package app.consent5

object NotSetConsent : ConsentState() {
    override fun equals(other: Any?): Boolean = this === other || other is NotSetConsent

    override fun hashCode(): Int = 697146377

    override fun toString(): String = "NotSet"
}
