package app.cache.disk;

import Ss.l_2;
import Ss.t_2;

import app.norremex.ModuleProviders;

public abstract class DiskCacheDefaults {

    /**
     * Built once, when the class is first loaded, and shared by every user.
     */
    public static final t_2 defaultScope = l_2.b(new ModuleProviders(24));

}
