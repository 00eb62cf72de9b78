package bundle

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/**
 * Bundle reads that work the same on every API level.
 */
object Bundles {

    /**
     * The parcelable stored under [key] when it is a [clazz], else null (missing key or another
     * type).
     */
    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, clazz)
}
