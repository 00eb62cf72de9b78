package app.date;

/**
 * The type Date formats.
 */
public abstract class DateFormats {

    /**
     * The constant secondsFormat.
     */
    public static final DateFormatThreadLocal secondsFormat = new DateFormatThreadLocal("yyyy-MM-dd'T'HH:mm:ss'Z'");
    /**
     * The constant millisFormat.
     */
    public static final DateFormatThreadLocal millisFormat = new DateFormatThreadLocal("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
}
