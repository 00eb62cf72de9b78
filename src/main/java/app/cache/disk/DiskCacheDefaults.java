/*
 * Lazily creates a shared default from ModuleProviders(24) on first access.
 */
package app.cache.disk;

import kotlin.Lazy;

import app.norremex.ModuleProviders;

public abstract class DiskCacheDefaults {

    public static final Lazy defaultScope = kotlin.LazyKt.lazy(new ModuleProviders(24));

}
