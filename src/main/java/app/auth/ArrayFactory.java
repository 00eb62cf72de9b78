package app.auth;

/**
 * Creates an empty {@link SupplierState} array sized to the combined flows.
 */
public final class ArrayFactory implements gt.a_2 {
    public final Su.j_2[] flows;

    public ArrayFactory(Su.j_2[] flows) {
        this.flows = flows;
    }

    @Override
    public final Object invoke() {
        // Length equals the number of flows; every slot starts null.
        return new SupplierState[flows.length];
    }
}
