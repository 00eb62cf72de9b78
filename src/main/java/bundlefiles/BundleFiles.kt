package bundlefiles

import android.content.Context
import android.net.Uri

/**
 * The content URI under which the bundle content provider ("<packageName>.bundle") serves the file
 * [path] of the current bundle archive. One leading slash is dropped.
 */
fun resolveBundleFile(context: Context, path: String): Uri =
    Uri.Builder()
        .scheme("content")
        .authority("${context.packageName}.bundle")
        .path(path.removePrefix("/"))
        .build()
