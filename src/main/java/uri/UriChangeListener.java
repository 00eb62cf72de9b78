package uri;

import android.net.Uri;

/**
 * Receives URI events: a change, a deletion, a move from source to target, and an error carrying
 * its exception, each call with a boolean flag.
 */
public interface UriChangeListener {
   void onUriError(Uri sourceUri, Uri targetUri, boolean flag, Exception error);

   void onUriDeleted(Uri uri, boolean flag);

   void onUriChanged(Uri uri, boolean flag);

   void onUriMoved(Uri sourceUri, Uri targetUri, boolean flag);
}
