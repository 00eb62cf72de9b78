package tvplayer;

import javax.inject.Provider;

/**
 * javax.inject Provider whose get returns null for every type argument.
 */
public final class NullProvider<T> implements Provider<T> {
    @Override
    public final T get() {
        return null;
    }
}
