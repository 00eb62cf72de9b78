/*
 * SleepMode variant kept as one shared instance with no data, whose toString gives None.
 */
package app.playback2

data object NoSleepMode : SleepMode() {
    override fun toString(): String = "None"
}
