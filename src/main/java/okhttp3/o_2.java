package okhttp3;

public final class o_2 extends RequestBody {
    public final MediaType b;
    public final Av.j_2 c;

    public o_2(MediaType mediaType, Av.j_2 content) {
        b = mediaType;
        c = content;
    }

    @Override
    public final long a() {
        return c.d();
    }

    @Override
    public final MediaType b() {
        return b;
    }

    @Override
    public final void c(Av.i sink) {
        sink.L(c);
    }
}
