/*
 * Contract for testing whether a Uri matches, with a string-to-string map passed alongside it.
 */
package deeplink;

import android.net.Uri;

import java.util.Map;

public interface DeepLinkMatcher {

    boolean matches(Uri uri, Map<String, String> map);
}
