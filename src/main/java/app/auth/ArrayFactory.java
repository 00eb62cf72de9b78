package app.auth;

/**
 * Creates an empty {@link SupplierState} array sized to the combined flows.
 */
public final class ArrayFactory implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.flow.Flow[] flows;

    public ArrayFactory(kotlinx.coroutines.flow.Flow[] flows) {
        this.flows = flows;
    }

    @Override
    public final Object invoke() {
        // Length equals the number of flows; every slot starts null.
        return new SupplierState[flows.length];
    }
}
