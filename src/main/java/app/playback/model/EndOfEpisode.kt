/*
 * Singleton sleep mode with no parameters, one of SleepMode's subclasses.
 */
package app.playback.model

data object EndOfEpisode : SleepMode()
