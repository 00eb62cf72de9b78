/*
 * Implements many single-method callback interfaces in one class and picks each callback's
 * behaviour from the integer type given at construction. Every interface method switches on type,
 * and codes a method does not match fall to that method's last branch, so an instance is
 * meaningful only for the callbacks its code was chosen for. The callbacks cover Firebase
 * component factories, empty collections for Gson object construction, app and device metadata
 * strings, registration task results, CDN validation and window inset padding. No state is held
 * besides the immutable type.
 */
package app.support3

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.encoders.proto.ProtobufEncoder
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.messaging.GmsRpc
import com.google.firebase.messaging.ProtoEncoderDoNotUse
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.o_2
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.npaw.analytics.video.cdn.CdnParse
import com.npaw.analytics.video.cdn.CdnParseService

import command.result.SplashTaskResult

import functions.FailureListener
import functions.Mapper

import insets.InsetsCompat
import insets.OnApplyInsetsListener

import java.util.concurrent.ConcurrentHashMap

import transport.PayloadTransformer

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.ScheduledExecutorService

/**
 * type is the selector every method switches on; it is fixed at construction.
 */
public class SwitchingDelegate(public val type: Int) : BlockLayout, Mapper, Continuation<Any?, Any?>, ComponentFactory<Any?>, FailureListener, ObjectConstructor<Any?>, CdnParse.IsValidCDN, PayloadTransformer, LibraryVersionComponent.VersionExtractor<Context>, OnApplyInsetsListener, ComponentRegistrarProcessor, Deferred.DeferredHandler<Any?> {

    /**
     * An instance built from a GmsRpc gets type 5, so then() takes its response-parsing branch;
     * the rpc itself is not stored.
     */
    constructor(rpc: GmsRpc) : this(5) {
    }

    /**
     * Returns the registrar's component list as is, with no filtering or wrapping.
     */
    override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> {
        val components = registrar.getComponents()

        return components
    }

    /**
     * Type 6 serialises a MessagingClientEventExtension into protobuf bytes; any other type treats
     * the input as a Throwable and maps it to a fixed SplashTaskResult with cachedLogin and
     * sendAnalyticsDelay set.
     */
    override fun apply(input: Any?): Any? {
        return when (this.type) {
            6 -> {
                val extension = input as MessagingClientEventExtension
                val encoder: ProtobufEncoder = ProtoEncoderDoNotUse.a
                val os = ByteArrayOutputStream()

                try {
                    // If encoding throws IOException, whatever bytes were written so far are
                    // returned, possibly an empty array.
                    encoder.encode(extension, os)
                }
                catch (e: IOException) {
                }

                os.toByteArray()
            }

            else ->  {
                // The cast throws ClassCastException for non-Throwable input; the throwable's
                // content does not affect the result.
                input as Throwable

                SplashTaskResult(
                    cachedLogin = true,
                    sendAnalyticsDelay = true,
                )
            }
        }
    }

    override fun handle(provider: Provider<Any?>) {
    }

    /**
     * Type 4 delegates to FirebaseMessagingRegistrar.a and 24 to AbtRegistrar.a; 27 and 28 return
     * the executors held by ExecutorsRegistrar.a and .c, and every other type the one held by .b.
     * Each executor is cast to ScheduledExecutorService, so an object of another type would throw
     * here.
     */
    override fun create(container: ComponentContainer): Any? {
        return when (this.type) {
            4 -> {
                FirebaseMessagingRegistrar.a(container)
            }

            else -> {
                when (this.type) {
                    24 -> {
                        AbtRegistrar.a(container)
                    }

                    else -> {
                        when (this.type) {
                            27 -> {
                                ExecutorsRegistrar.a.get() as ScheduledExecutorService
                            }

                            else -> {
                                when (this.type) {
                                    28 -> {
                                        ExecutorsRegistrar.c.get() as ScheduledExecutorService
                                    }

                                    else -> {
                                        when (this.type) {
                                            else -> {
                                                ExecutorsRegistrar.b.get() as ScheduledExecutorService
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a new empty collection per call: 7 an o_2, 8 LinkedHashMap, 9 TreeMap, 10
     * ConcurrentHashMap, 11 ConcurrentSkipListMap, 12 ArrayList, 13 LinkedHashSet, 14 TreeSet, any
     * other type an ArrayDeque. The sorted ones (9, 11, 14) need comparable keys once filled, and
     * the concurrent maps reject null keys and values.
     */
    override fun construct() : Any? {
        return when (this.type) {
            7 -> {
                o_2<Any, Any>()
            }

            8 -> {
                LinkedHashMap<Any?, Any?>()
            }

            9 -> {
                TreeMap<Any, Any>()
            }

            10 -> {
                ConcurrentHashMap<Any, Any>()
            }

            11 -> {
                ConcurrentSkipListMap<Any, Any>()
            }

            12 -> {
                ArrayList<Any?>()
            }

            13 -> {
                LinkedHashSet<Any?>()
            }

            14 -> {
                TreeSet<Any>()
            }

            else -> {
                ArrayDeque<Any>()
            }
        }
    }

    override fun onFailure(e: Exception) {
    }

    /**
     * Each branch yields one string about the app or device, with an empty string meaning the
     * value is unavailable.
     */
    override fun extract(context: Context): String {
        return when (this.type) {
            19 -> {
                val applicationInfo = context.applicationInfo

                // Type 19 gives targetSdkVersion in decimal, so a target of 34 yields "34".
                if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
            }

            else ->  {
                when (this.type) {
                    20 -> {
                        val applicationInfo = context.applicationInfo

                        if (applicationInfo == null) {
                            ""
                        }
                        else if (Build.VERSION.SDK_INT < 24) {
                            ""
                        }
                        else {
                            applicationInfo.minSdkVersion.toString()
                        }
                    }

                    else ->  {
                        when (this.type) {
                            21 -> {
                                val sdk = Build.VERSION.SDK_INT
                                val features = context.packageManager
                                val feature = "android.hardware.type.television"

                                // Checks run in order and the first match wins, so a device
                                // reporting both television and watch features gives "tv";
                                // automotive is tested only from API 23 and embedded only from API
                                // 26.
                                if (features.hasSystemFeature(feature)) "tv" else (if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) "watch" else (if (sdk >= 23 && context.packageManager.hasSystemFeature("android.hardware.type.automotive")) "auto" else (if (sdk >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) "embedded" else "")))
                            }

                            else -> {
                                when (this.type) {
                                    else -> {
                                        val pkgName = context.packageName
                                        // With no recorded installer the name is null and the
                                        // result is empty; otherwise it passes through
                                        // FirebaseCommonRegistrar.a.
                                        val installerPackageName = context.packageManager.getInstallerPackageName(pkgName)

                                        if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Types 2 and 3 ignore the task and return 403 and -1; any other type reads the task result as
     * a Bundle and turns it into a registration id or an IOException.
     */
    override fun then(task: Task<Any?>) : Any? {
        return when (this.type) {
            2 -> {
                403
            }

            3 -> {
                -1
            }

            else -> {
                // getResult rethrows a task failure of type IOException as is, so such failures
                // reach the caller unchanged.
                val value = task.getResult(IOException::class.java)
                val response = value as Bundle?

                if (response == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                else {
                    var registrationId = response.getString("registration_id")

                    // An "unregistered" value stands in for a missing registration_id and is
                    // returned the same way.
                    if (registrationId == null) {
                        registrationId = response.getString("unregistered")
                    }

                    if (registrationId == null) {
                        val errorMessage = response.getString("error")

                        // Error "RST" maps to INSTANCE_ID_RESET; any other error string becomes
                        // the message, so error "timeout" throws IOException("timeout").
                        if ("RST" == errorMessage) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        else {
                            if (errorMessage != null) {
                                throw IOException(errorMessage)
                            }
                            else {
                                val stringBuilder = StringBuilder("Unexpected response: ")
                                val message = stringBuilder.append(response)

                                // A bundle with neither id nor error is logged whole with a stack
                                // trace, then reported as SERVICE_NOT_AVAILABLE, the same as a
                                // null bundle.
                                LogInstrumentation.w("FirebaseMessaging", message.toString(), Throwable())
                                throw IOException("SERVICE_NOT_AVAILABLE")
                            }
                        }
                    }
                    else {
                        registrationId
                    }
                }
            }
        }
    }

    /**
     * Type 16 delegates to CdnParse.Builder.a and any other type to CdnParseService.a; the
     * parameter named type is the CDN node type, distinct from this.type.
     */
    override fun isValid(host: String?, originName: String?, path: String?, type: CdnParse.CdnNodeType): Boolean {
        return when (this.type) {
            16 -> {
                CdnParse.Builder.a(host, originName, path, type)
            }

            else -> {
                CdnParseService.a(host, originName, path, type)
            }
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsets: InsetsCompat): InsetsCompat {
        // Keeps the view's bottom padding equal to the bottom of the insets of type 8.
        val insets = windowInsets.impl.getInsets(8)
        val bottom = insets.bottom

        // Left, top and right padding are kept, and the insets are returned as received.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
        return windowInsets
    }
}
