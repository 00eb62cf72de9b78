/*
 * Closes b.a and then the wrapped source when closed; if b.a.close() throws, super.close() never
 * runs.
 */
package okhttp3;

import Av.L_2;

import java.io.IOException;

public final class b extends Av.q_2 {
    public final c_2.a_2 b;

    public b(L_2 source, c_2.a_2 body) {
        super(source);
        b = body;
    }

    @Override
    public final void close() throws IOException {
        b.a.close();
        super.close();
    }
}
