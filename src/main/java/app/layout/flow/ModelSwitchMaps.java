/*
 * Builds lookup tables, once at class initialization, that turn an enum constant's ordinal into a
 * small case number for switches over six layout and player model enums. Each table is sized to
 * the enum's current values() length. It holds 1, 2, 3 and so on for the listed constants, in
 * listing order, and 0 for any other constant. Code switches on table[value.ordinal()] rather than
 * on the enum value itself.
 */
package app.layout.flow;

import com.obnomex.component.layout.data.core.model.ClipType;
import com.obnomex.component.layout.data.core.model.ColorScheme;
import com.obnomex.component.layout.data.core.model.FlashMessage;
import com.obnomex.component.layout.data.core.model.IconType;
import com.obnomex.component.layout.data.core.model.player.ChapterType;
import com.obnomex.component.layout.data.core.model.player.DrmType;
import com.obnomex.component.layout.data.core.model.player.Quality;

public abstract class ModelSwitchMaps {
    /**
     * Example: with LIGHT at ordinal 0 and DARK at ordinal 1, this holds {1, 2}, so a switch on it
     * sends DARK to case 2. The case numbers are positions in the listing below, not ordinals.
     */
    public static final int[] $SwitchMap$com$obnomex$component$layout$data$core$model$ColorScheme;
    public static final int[] $SwitchMap$com$obnomex$component$layout$data$core$model$IconType;
    public static final int[] $SwitchMap$com$obnomex$component$layout$data$core$model$FlashMessage$Severity;
    public static final int[] $SwitchMap$com$obnomex$component$layout$data$core$model$player$DrmType;
    public static final int[] $SwitchMap$com$obnomex$component$layout$data$core$model$player$Quality;
    public static final int[] $SwitchMap$com$obnomex$component$layout$data$core$model$player$ChapterType;

    static {
        // Sizing by values().length at run time keeps every ordinal a valid index even if the enum
        // gains constants; those extra slots stay 0 and match no numbered case.
        int[] colorSchemeMap = new int[ColorScheme.values().length];
        // If LIGHT no longer exists in the enum at run time, reading it throws NoSuchFieldError.
        // Catching that leaves its slot 0 and lets the remaining entries and tables still be
        // built.
        try {
            colorSchemeMap[ColorScheme.LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            colorSchemeMap[ColorScheme.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obnomex$component$layout$data$core$model$ColorScheme = colorSchemeMap;
        int[] iconTypeMap = new int[IconType.values().length];
        try {
            iconTypeMap[IconType.ICON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypeMap[IconType.SERVICE_ICON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obnomex$component$layout$data$core$model$IconType = iconTypeMap;
        // Each try wraps a single constant, so one missing Severity constant does not skip the
        // ones after it: without WARNING, SYSTEM still gets 4.
        int[] severityMap = new int[FlashMessage.Severity.values().length];
        try {
            severityMap[FlashMessage.Severity.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            severityMap[FlashMessage.Severity.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            severityMap[FlashMessage.Severity.WARNING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            severityMap[FlashMessage.Severity.SYSTEM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obnomex$component$layout$data$core$model$FlashMessage$Severity = severityMap;
        // UNKNOWN is listed explicitly and gets 3, so it has its own case instead of sharing the
        // value 0 with unlisted constants.
        int[] drmTypeMap = new int[DrmType.values().length];
        try {
            drmTypeMap[DrmType.HARDWARE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            drmTypeMap[DrmType.SOFTWARE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            drmTypeMap[DrmType.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obnomex$component$layout$data$core$model$player$DrmType = drmTypeMap;
        int[] qualityMap = new int[Quality.values().length];
        try {
            qualityMap[Quality.HD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            qualityMap[Quality.SD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            qualityMap[Quality.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obnomex$component$layout$data$core$model$player$Quality = qualityMap;
        int[] chapterTypeMap = new int[ChapterType.values().length];
        try {
            chapterTypeMap[ChapterType.INTRO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            chapterTypeMap[ChapterType.OPENING_CREDITS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            chapterTypeMap[ChapterType.ENDING_CREDITS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            chapterTypeMap[ChapterType.CHAPTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obnomex$component$layout$data$core$model$player$ChapterType = chapterTypeMap;
        // the ClipType mapping is built but not kept in a field
        int[] clipTypeMap = new int[ClipType.values().length];
        try {
            clipTypeMap[ClipType.LONG_VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            clipTypeMap[ClipType.SHORT_VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            clipTypeMap[ClipType.PODCAST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            clipTypeMap[ClipType.AUDIOBOOK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
