/*
 * Supplies the first c bytes of an array as a request body. contentLength returns c rather than
 * d.length and writeTo copies d[0..c), so c must not exceed d.length.
 */
package okhttp3;

public final class p_2 extends RequestBody {
    public final MediaType b;
    public final int c;
    public final byte[] d;

    public p_2(int length, MediaType mediaType, byte[] content) {
        b = mediaType;
        c = length;
        d = content;
    }

    @Override
    public final long contentLength() {
        return c;
    }

    @Override
    public final MediaType contentType() {
        return b;
    }

    @Override
    public final void writeTo(okio.BufferedSink sink) throws java.io.IOException {
        sink.write(d, 0, c);
    }
}
