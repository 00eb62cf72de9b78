/*
 * Returns the media type, length and buffered source it was built with. The length is not checked
 * against the source, and every source() call hands back the same object.
 */
package okhttp3;

import okio.BufferedSource;

public final class t_2 extends ResponseBody {
    public final MediaType a;
    public final long b;
    public final BufferedSource c;

    public t_2(MediaType mediaType, long length, BufferedSource source) {
        a = mediaType;
        b = length;
        c = source;
    }

    @Override
    public final long contentLength() {
        return b;
    }

    @Override
    public final MediaType contentType() {
        return a;
    }

    @Override
    public final BufferedSource source() {
        return c;
    }
}
