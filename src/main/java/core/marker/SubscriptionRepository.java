package core.marker;

import io.reactivex.rxjava3.core.Single;
import java.util.List;

/**
 * The premium subscriptions of a user, read from the subscription server.
 */
public interface SubscriptionRepository {
    /**
     * The subscriptions (accesses) the server holds for the user with this uid.
     */
    Single<List<?>> getSubscriptions(String uid);
}
