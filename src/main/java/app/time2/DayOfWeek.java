package app.time2;

/**
 * DayOfWeek enum — 요일 구분 (MONDAY~SUNDAY).
 */
public enum DayOfWeek {
    /**
     * The week starts on Monday; ordinal() runs from MONDAY 0 to SUNDAY 6.
     */
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;

    /**
     * DayOfWeek 유틸 컴패니언.
     */
    public static final DayOfWeekCompanion companion = new DayOfWeekCompanion(null);
}
