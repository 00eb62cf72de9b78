package app.cache.key;

import coil.request.Options;

/**
 * The interface Key generator.
 */
public interface KeyGenerator {


    /**
     * Key.
     *
     * @param extra    the extra
     * @param reporter the reporter
     * @return the string
     */
    String key(Object extra, Options reporter);
}
