package app.premium.subscriptions;

/* Holds a shared SubscriptionArgsMarker instance. */
public abstract class SubscriptionsDefaults {
    /**
     * One shared instance, created when the class loads, with a null argument.
     */
    public static final SubscriptionArgsMarker Companion = new SubscriptionArgsMarker(null);
}
