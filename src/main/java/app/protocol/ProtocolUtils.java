package app.protocol;

import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;

import okhttp3.Protocol;

public abstract class ProtocolUtils {
    public static final void applyProtocols(OkHttpClient.Builder builder) {
        List<Protocol> protocols = Arrays.asList(Protocol.HTTP_1_1, Protocol.HTTP_2);
        // A changed protocol list drops the cached routes.
        builder.protocols(protocols);
    }
}
