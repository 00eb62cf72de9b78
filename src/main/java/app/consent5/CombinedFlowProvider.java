/*
 * Builds the flow that getFlow returns. The Single from createSource passes through two chained
 * SingleFlatMap stages, each driven by a ConsentMapper bound to this provider, with index 0 and
 * then index 1. Subclasses supply the three abstract steps.
 */
package app.consent5;

import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleJust;

import app.consent7.DeviceConsents;

public abstract class CombinedFlowProvider implements FlowProvider {

    public abstract SingleJust mapInput(Object input);
    public abstract SingleJust createSource();
    public abstract SingleFromCallable buildResult(DeviceConsents consents);

    @Override
    public final SingleFlatMap getFlow() {
        SingleJust source = createSource();
        SingleFlatMap stream = new SingleFlatMap(source, new ConsentMapper(this, 0));
        return new SingleFlatMap(stream, new ConsentMapper(this, 1));
    }

}
