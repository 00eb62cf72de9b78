package compat

import android.content.Intent
import androidx.core.content.IntentCompat

/** The intent's parcelable extra [name] of [clazz], or null (androidx IntentCompat, on every API level). */
fun <T : Any> Intent.getParcelableExtraCompat(name: String, clazz: Class<T>): T? = IntentCompat.getParcelableExtra(this, name, clazz)
