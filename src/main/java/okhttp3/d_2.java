/*
 * A set d flag makes close() return at once; otherwise close() sets d under the owner's lock, then
 * closes the sink and calls c.a.b() outside that lock.
 */
package okhttp3;

import Av.J_2;

public final class d_2 extends Av.p_2 {
    public final c_2 b;
    public final c_2.d_2 c;

    public d_2(c_2 owner, c_2.d_2 entry, J_2 sink) {
        super(sink);
        b = owner;
        c = entry;
    }

    @Override
    public final void close() {
        c_2 owner = b;
        c_2.d_2 entry = c;
        synchronized (owner) {
            if (entry.d) {
                return;
            }
            entry.d = true;
        }
        super.close();
        c.a.b();
    }
}
