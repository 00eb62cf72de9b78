/*
 * Keeps HashMap<String, Any> as a Gson type, generic arguments included.
 */
package com.obnomex.plugin.gigya.util

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class ParseUtilsToMapType : TypeToken<HashMap<String, Any>>()
