package app.state3;

/**
 * Both methods receive the same restored object.
 */
public interface ValueRestorer
{
    void restoreWith(Object anyRestored, b0.b content, T.n_2 composer, int changed);

    void onRestored(Object anyRestored);
}
