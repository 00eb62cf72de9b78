package app.asset

import android.content.Context
import android.net.Uri
import bundlefiles.resolveBundleFile

/**
 * The uri of the bundled image at [path] (a path inside the app's bundle, such as
 * "images/common/bg_offers_tv.jpg" or a service icon name), served by the bundle's content provider.
 */
fun Context.getImagePath(path: String): Uri = resolveBundleFile(this, path)
