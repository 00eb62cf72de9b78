package content.metadata;

import collections.Sets;

import java.util.Set;

public abstract class ContentTypes {
    /**
     * The four content type strings handled; a type outside this set is not listed.
     */
    public static final Set<String> supportedTypes = Sets.setOf(new String[]{"audio", "live", "radio", "video"});
}
