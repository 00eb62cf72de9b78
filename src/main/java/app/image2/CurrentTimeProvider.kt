/*
 * Supplies the wall-clock time in milliseconds as a plain function value.
 */
package app.image2

/**
 * See [System.currentTimeMillis].
 */
object CurrentTimeProvider :()-> Long {

    override fun invoke() = System.currentTimeMillis()
}
