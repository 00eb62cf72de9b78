package app.premium2;

/**
 * Texts for a period of a number of days, weeks, months or years.
 */
public interface StringResourceLookup {
    String formatMonths(int count);
    String formatYears(int count);
    String formatWeeks(int count);
    String formatDays(int count);
}
