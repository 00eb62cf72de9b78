/*
 * Holds one SDK instance and wraps two of its calls. Each call passes its name to listener m when
 * m exists and flag a is false, turns the result into SUCCESS or FAILED, and logs it, catching any
 * exception instead of throwing it.
 */
package nielsen

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import com.torvetia.app.sdk.c_2
import com.torvetia.app.sdk.r_2
import org.json.JSONObject

class NielsenSdkWrapper(val sdkInstance: c_2)  {

    fun loadMetadata(metadata: JSONObject?) {
      var result = "FAILED"
      try {
         // Null or empty metadata is sent as null rather than as an empty JSON string.
         val json = if (metadata != null && metadata.length() > 0) JSONObjectInstrumentation.toString(metadata) else null
         val apiListener = sdkInstance.c.m
         if (apiListener != null && !sdkInstance.a) {
            apiListener.a("loadMetadata", json)
         }
         result = if (sdkInstance.c.t(json)) "SUCCESS" else "FAILED"
      } catch (exception: Exception) {
        sdkInstance.g('E', "loadMetadata API - EXCEPTION : %s ", exception.message)
      } finally {
        sdkInstance.g('I', "loadMetadata API - %s ", result)
      }
    }

   fun staticEnd() {
      var result = false
      try {
         val instance = sdkInstance.c
         // staticEnd checks c for null first and logs a failed initialization instead of calling
         // h().
         if (instance == null) {
            r_2.q0('E', "Static End API - Failed initialization")
         } else {
            val apiListener = instance.m
            if (apiListener != null && !sdkInstance.a) {
               apiListener.a("staticEnd", "")
            }
            result = sdkInstance.c.h()
         }
      } catch (exception: Exception) {
        sdkInstance.g('E', "Static End API - EXCEPTION : %s ", exception.message)
      } finally {
        sdkInstance.g('I', "Static End API. %s", if (result) "SUCCESS" else "FAILED")
      }
   }
}
