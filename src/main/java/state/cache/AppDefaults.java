package state.cache;

import kotlin.LazyThreadSafetyMode;

public final class AppDefaults {
    /**
     * This single instance is created eagerly; its settings store starts from LazyThreadSafetyMode.NONE.
     */
    public static final AppDefaults INSTANCE = new AppDefaults();
    public final ModeStore settings = new ModeStore(LazyThreadSafetyMode.NONE);
}
