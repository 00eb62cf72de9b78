package layout.blocks;

import app.lambdas.SerializerFactory;

public final class PremiumTopBarComposables {

    public static final b0.b lambda1;
    public static final b0.b lambda2;
    public static final b0.b lambda3;
    public static final PremiumTopBarComposables instance = new PremiumTopBarComposables();

    static {
        SerializerFactory factory1 = new SerializerFactory(14);
        lambda1 = new b0.b(-1628696384, false, factory1);
        SerializerFactory factory2 = new SerializerFactory(15);
        lambda2 = new b0.b(-1311896107, false, factory2);
        SerializerFactory factory3 = new SerializerFactory(16);
        lambda3 = new b0.b(-1182031529, false, factory3);
    }
}
