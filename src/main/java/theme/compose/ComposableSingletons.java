/*
 * Creates two ComposableLambdaImpl objects once, when the class is initialised, around the
 * SingletonContent values first and second. It exposes them as lambda1 and lambda2. The false
 * argument is passed as the tracked flag of both.
 */
package theme.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;


public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;

    static {
        // the numbers are the composable keys of the two lambdas
        SingletonContent first = SingletonContent.first;
        lambda1 = new ComposableLambdaImpl(1241556076, false, first);
        SingletonContent second = SingletonContent.second;
        lambda2 = new ComposableLambdaImpl(686778297, false, second);
    }
}
