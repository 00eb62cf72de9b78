/*
 * Supplies a fixed ByteString as a request body: contentLength is its size, each writeTo call
 * writes all of it, and b is the media type.
 */
package okhttp3;

public final class o_2 extends RequestBody {
    public final MediaType b;
    public final okio.ByteString c;

    public o_2(MediaType mediaType, okio.ByteString content) {
        b = mediaType;
        c = content;
    }

    @Override
    public final long contentLength() {
        return c.size();
    }

    @Override
    public final MediaType contentType() {
        return b;
    }

    @Override
    public final void writeTo(okio.BufferedSink sink) throws java.io.IOException {
        sink.write(c);
    }
}
