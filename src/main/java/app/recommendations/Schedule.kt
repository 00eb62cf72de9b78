/*
 * Sealed schedule type whose Periodic case carries an interval in milliseconds.
 */
package app.recommendations

sealed class Schedule {

    data class Periodic(val intervalMillis: Long) : Schedule()

}
