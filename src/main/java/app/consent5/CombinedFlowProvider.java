package app.consent5;

import Hs.o_2;
import Hs.r_2;
import Hs.t_2;

import app.consent7.DeviceConsents;

public abstract class CombinedFlowProvider implements FlowProvider {

    public abstract t_2 mapInput(Object input);
    public abstract t_2 createSource();
    public abstract r_2 buildResult(DeviceConsents consents);

    @Override
    public final o_2 getFlow() {
        t_2 source = createSource();
        ConsentMapper first = new ConsentMapper(this, 0);
        o_2 stream = new o_2(source, first);
        ConsentMapper second = new ConsentMapper(this, 1);
        return new o_2(stream, second);
    }

}
