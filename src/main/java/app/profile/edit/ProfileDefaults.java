package app.profile.edit;

public abstract class ProfileDefaults {
    /**
     * One shared defaults instance.
     */
    public static final ProfileEditDefaults defaults = ProfileEditDefaults.INSTANCE;
}
