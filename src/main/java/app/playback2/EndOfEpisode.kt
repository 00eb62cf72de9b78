/*
 * SleepMode variant kept as one shared instance that carries no data, unlike Delay and
 * EndOfChapter.
 */
package app.playback2

data object EndOfEpisode : SleepMode()
