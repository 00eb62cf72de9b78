/*
 * Builds one filled-in PlaybackData sample once, when the class loads, with preview titles, fixed
 * positions, normal speed and populated option lists.
 */
package app.playback2;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class PlayerConfigs {
    public static final PlaybackData DEFAULT;

    static {
        List<Float> playbackSpeeds;
        List<Chapter2> chapters;
        List<SleepMode> sleepModes;
        // Seven sleep choices: none, end of episode, end of chapter with argument -1, and four
        // delays.
        List<SleepMode> sleepModeOptions = CollectionsKt.listOf(new SleepMode[]{NoSleepMode.INSTANCE, EndOfEpisode.INSTANCE, new SleepMode.EndOfChapter(-1), new SleepMode.Delay(600000L), new SleepMode.Delay(1200000L), new SleepMode.Delay(1800000L), new SleepMode.Delay(2700000L)});
        // Eleven chapter entries, each built from a start, an end and a title.
        List<Chapter2> chapterOptions = CollectionsKt.listOf(new Chapter2[]{new Chapter2(0, 10, "Chapter 1"), new Chapter2(10, 20, "Chapter 2"), new Chapter2(20, 30, "Chapter 3"), new Chapter2(30, 40, "Chapter 4"), new Chapter2(40, 50, "Chapter 5"), new Chapter2(50, 60, "Chapter 6"), new Chapter2(60, 70, "Chapter 7"), new Chapter2(70, 80, "Chapter 8"), new Chapter2(80, 90, "Chapter 9"), new Chapter2(90, 100, "Chapter 10"), new Chapter2(90, 100, "Ending Credits")});
        playbackSpeeds = CollectionsKt.listOf(new Float[]{0.8f, 1.0f, 1.2f, 1.5f, 2.0f, 3.0f});
        chapters = chapterOptions;
        sleepModes = sleepModeOptions;
        // Speed 1.0 is one of the six listed speeds, and the trailing false matches the one
        // DefaultConfigHolder uses.
        DEFAULT = new PlaybackData("Expanded title: This is a preview", "Collapsed title: This is a preview", "Title: This is a preview with a looooooooooooooooong text", "Details: This is a preview", "2028590", 1425000, 2794000, 1.0f, playbackSpeeds, 0, sleepModes, chapters, false);
    }
}
