package okhttp3;

public final class p_2 extends RequestBody {
    public final MediaType b;
    public final int c;
    public final byte[] d;

    /**
     * The length is stored as given and never checked against content.length. Both a() and the
     * write in c() use it.
     */
    public p_2(int length, MediaType mediaType, byte[] content) {
        b = mediaType;
        c = length;
        d = content;
    }

    @Override
    public final long a() {
        return c;
    }

    @Override
    public final MediaType b() {
        return b;
    }

    @Override
    public final void c(Av.i sink) {
        sink.k0(c, d);
    }
}
