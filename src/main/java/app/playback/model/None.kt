/*
 * Parameterless singleton sleep mode, mapped to "0" and to NoSleepMode.
 */
package app.playback.model

data object None : SleepMode()
