/*
 * Holds three ComposableLambdaImpl singletons built once at class initialization. In field order
 * they wrap SerializerFactory ids 14, 15 and 16, each with its own fixed key and the false flag.
 */
package layout.blocks;

import app.lambdas.SerializerFactory;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class PremiumTopBarComposables {

    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;
    public static final ComposableLambdaImpl lambda3;
    /**
     * instance is set before the static block runs, because static initializers execute in textual
     * order.
     */
    public static final PremiumTopBarComposables instance = new PremiumTopBarComposables();

    static {
        SerializerFactory factory1 = new SerializerFactory(14);
        lambda1 = new ComposableLambdaImpl(-1628696384, false, factory1);
        SerializerFactory factory2 = new SerializerFactory(15);
        lambda2 = new ComposableLambdaImpl(-1311896107, false, factory2);
        SerializerFactory factory3 = new SerializerFactory(16);
        lambda3 = new ComposableLambdaImpl(-1182031529, false, factory3);
    }
}
