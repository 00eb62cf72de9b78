/*
 * Holds the fixed read-only set of four content type strings: audio, live, radio, video.
 */
package content.metadata;

import kotlin.collections.SetsKt;

import java.util.Set;

public abstract class ContentTypes {
    public static final Set<String> supportedTypes = SetsKt.setOf(new String[]{"audio", "live", "radio", "video"});
}
