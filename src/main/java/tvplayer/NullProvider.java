package tvplayer;

import javax.inject.Provider;

/**
 * get() always returns null, so anything injected through it is null.
 */
public final class NullProvider implements Provider {
    @Override
    public final Object get() {
        return null;
    }
}
