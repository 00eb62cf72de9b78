package app.protocol;

import java.util.List;

import lv.u_2;

import mv.d_2;

import okhttp3.g_2;

public abstract class ProtocolUtils {
    public static final void applyProtocols(u_2.a_2 builder) {
        List protocols = d_2.l(new g_2[]{g_2.e, g_2.f});
        // A changed protocol list drops the cached routes.
        if (!protocols.equals(builder.r)) {
            builder.B = null;
        }
        // builder.r is always replaced, but B is cleared only when the list differs.
        builder.r = d_2.y(protocols);
    }
}
