/*
 * Holds one shared static defaults instance, built with a null argument.
 */
package app.landing;

public abstract class LandingDefaults {
    public static final PremiumSubscriptionArgsDefaults defaults = new PremiumSubscriptionArgsDefaults(null);

}
