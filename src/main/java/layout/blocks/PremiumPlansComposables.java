/*
 * Holds nine ComposableLambdaImpl singletons whose bodies are SerializerFactory instances with ids
 * 17 to 25, one per field in order: lambda1 gets 17 and lambda9 gets 25. All are built once in the
 * static initializer with a fixed key and the false flag, so every reader of a field shares the
 * same object.
 */
package layout.blocks;

import app.lambdas.SerializerFactory;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class PremiumPlansComposables {

    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;
    public static final ComposableLambdaImpl lambda3;
    public static final ComposableLambdaImpl lambda4;
    public static final ComposableLambdaImpl lambda5;
    public static final ComposableLambdaImpl lambda6;
    public static final ComposableLambdaImpl lambda7;
    public static final ComposableLambdaImpl lambda8;
    public static final ComposableLambdaImpl lambda9;
    /**
     * instance is assigned before the static block runs, because static field initializers and
     * static blocks execute in textual order; it holds no state of its own.
     */
    public static final PremiumPlansComposables instance = new PremiumPlansComposables();

    static {
        // These ids continue the run used by the other holders: PremiumTopBarComposables takes 14
        // to 16 and PremiumDialogComposables takes 26 to 29.
        SerializerFactory factory1 = new SerializerFactory(17);
        lambda1 = new ComposableLambdaImpl(-1038331652, false, factory1);
        SerializerFactory factory2 = new SerializerFactory(18);
        lambda2 = new ComposableLambdaImpl(1174084285, false, factory2);
        SerializerFactory factory3 = new SerializerFactory(19);
        lambda3 = new ComposableLambdaImpl(1563678019, false, factory3);
        SerializerFactory factory4 = new SerializerFactory(20);
        lambda4 = new ComposableLambdaImpl(-518873340, false, factory4);
        SerializerFactory factory5 = new SerializerFactory(21);
        lambda5 = new ComposableLambdaImpl(1490884562, false, factory5);
        SerializerFactory factory6 = new SerializerFactory(22);
        lambda6 = new ComposableLambdaImpl(-591666797, false, factory6);
        SerializerFactory factory7 = new SerializerFactory(23);
        lambda7 = new ComposableLambdaImpl(-461802219, false, factory7);
        SerializerFactory factory8 = new SerializerFactory(24);
        lambda8 = new ComposableLambdaImpl(1750613718, false, factory8);
        SerializerFactory factory9 = new SerializerFactory(25);
        lambda9 = new ComposableLambdaImpl(-331937641, false, factory9);
    }
}
