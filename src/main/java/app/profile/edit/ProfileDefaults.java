package app.profile.edit;

public abstract class ProfileDefaults {
    /**
     * One shared defaults instance, built with a null argument.
     */
    public static final ProfileEditDefaults defaults = new ProfileEditDefaults(null);
}
