package app.date;

import java.util.TimeZone;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * The type Date format thread local.
 */
public final class DateFormatThreadLocal extends ThreadLocal<DateFormat> {

    public final String pattern;


    /**
     * Instantiates a new Date format thread local.
     *
     * @param pattern the pattern
     */
    public DateFormatThreadLocal(String pattern) {
        this.pattern = pattern;
    }


    @Override
    public final DateFormat initialValue() {
        // SimpleDateFormat is not thread-safe, so each thread builds its own instance.
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        // Fixed to UTC so the output does not depend on the device time zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat;
    }
}
