/*
 * Lookup table built once when the class loads, for switch statements over Target.App.Reference:
 * code switches on the table entry at a constant's ordinal instead of on the constant itself. Each
 * listed ordinal gets its own case number from 1 to 41, and in a few places the numbering does not
 * follow ordinal order.
 */
package com.obnomex.component.layout.data.core.model;

import com.obnomex.component.layout.domain.core.model.Target;

/**
 * Maps {@link Target.App.Reference} ordinals to switch case numbers.
 */
public abstract class TargetReferenceMap {

    /**
     * Indexed by ordinal; an entry left at the array default 0 matches none of the assigned case
     * numbers.
     */
    public static final int[] $SwitchMap$com$obnomex$component$layout$data$core$model$Target$App$Reference;

    static {
        // Sized to the enum's constant count; index 40 is written below, so the enum needs at
        // least 41 constants for initialisation to finish, and any ordinal above 40 keeps 0.
        int[] is = new int[Target.App.Reference.values().length];
        // Each assignment has its own try, so a NoSuchFieldError caught there skips only that one
        // entry.
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            // Out of order: ordinal 17 takes case 7, between ordinals 5 and 6, so ordinals 6 to 16
            // shift to cases 8 to 18.
            is[17] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[6] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[7] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[8] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[9] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[10] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[11] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[12] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[13] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[14] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[15] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is[16] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            is[18] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            is[19] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            is[20] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            is[21] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            is[22] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            is[23] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            is[24] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            is[25] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            is[26] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            is[27] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            is[28] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinal 36 takes case 30 ahead of ordinals 29 to 35, which then map to cases 31 to
            // 37.
            is[36] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            is[29] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            is[30] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            is[31] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            is[32] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            is[33] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            is[34] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            is[35] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            // The last four ordinals are interleaved: 38 gives 38, 40 gives 39, 39 gives 40 and 37
            // gives 41.
            is[38] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            is[40] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            is[39] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            is[37] = 41;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obnomex$component$layout$data$core$model$Target$App$Reference = is;
    }
}
