/*
 * Interface whose only member is one shared DefaultSettings instance, held as DEFAULT.
 */
package http2;

public interface Settings2
{
    public static final DefaultSettings DEFAULT = new DefaultSettings();
}
