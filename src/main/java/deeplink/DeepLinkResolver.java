/*
 * Contract that turns a Uri into a DeepLink model.
 */
package deeplink;

import android.net.Uri;

import com.obnomex.component.deeplink.domain.model.DeepLink;

public interface DeepLinkResolver {

    DeepLink resolve(Uri uri);
}
