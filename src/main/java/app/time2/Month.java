package app.time2;

/**
 * Month enum — 월 구분.
 */
public enum Month {
    /**
     * Declared January to December; ordinal() is zero-based, so JANUARY is 0.
     */
    JANUARY,
    FEBRUARY,
    MARCH,
    APRIL,
    MAY,
    JUNE,
    JULY,
    AUGUST,
    SEPTEMBER,
    OCTOBER,
    NOVEMBER,
    DECEMBER;

    /**
     * Month 유틸 컴패니언.
     */
    public static final MonthCompanion companion = new MonthCompanion(null);
}
