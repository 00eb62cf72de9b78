/*
 * Singleton download state for the preparation step, reporting zero progress. Equality is checked
 * by type.
 */
package app.callaction

object PreparingState : ProgressState() {
    override val progress: Float = 0f

    override fun equals(other: Any?): Boolean = other is PreparingState

    override fun hashCode(): Int = 1366480152

    override fun toString(): String = "Preparing"
}
