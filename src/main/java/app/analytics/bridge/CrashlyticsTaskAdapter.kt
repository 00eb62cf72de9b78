/*
 * Groups unrelated callbacks in one class that implements many interfaces, and the constructor's
 * type code picks the branch each override runs. The branches cover Firebase component creation, a
 * Crashlytics task continuation that deletes the sent report file, sRGB transfer curves, a
 * four-byte signature check, handler dispatch and a few value converters. Branches 18 and 17 of
 * apply are a pair: 18 writes a t2.b into a Bundle and 17 reads it back. They share key constants
 * and the span tags 1 to 4, so a change to one needs the same change in the other. A type that no
 * branch of a method names falls to that method's else branch.
 */
package app.analytics.bridge

import Up.e_2
import No.g_2
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.concurrent.UiExecutor
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import n4.D_2
import n4.E_2
import n4.z_2
import o0.k_2
import r2.q_2
import t3.v_2
import u2.o_2
import w3.c_2
import io.reactivex.rxjava3.functions.Function
import imageloading.d_2
import z.z0_2

// Holds several small callbacks; [type] selects which one runs.
internal class CrashlyticsTaskAdapter(val type: Int) :
    ComponentFactory<Any>,
    n3.a_2,
    E_2,
    k_2,
    Continuation<Any?, Any>,
    Function<Any, Any>,
    e_2,
    g_2,
    y2.f_2,
    d_2,
    z0_2 {

    /**
     * Always builds an instance of type 10, so each method runs its type-10 branch or its else
     * branch.
     */
    constructor(coordinator: SessionReportingCoordinator) : this(10)

    /**
     * Type 1 always returns false. Any other type returns true when c0 to c3 match either of two
     * fixed byte sequences, and when bits is 2 the last byte is not checked. For example, bits 2
     * with c0, c1, c2 of 0x43, 0x4F, 0x4D matches whatever c3 is.
     */
    override fun a(
        bits: Int,
        c0: Int,
        c1: Int,
        c2: Int,
        c3: Int,
    ): Boolean = when (type) {
        1 -> false

        else -> {
            c0 == 0x43 && c1 == 0x4F && c2 == 0x4D && (c3 == 0x4D || bits == 2) ||
                c0 == 0x4D && c1 == 0x4C && c2 == 0x4C && (c3 == 0x54 || bits == 2)
        }
    }

    /**
     * Each branch casts component without a check, so an argument of the wrong class throws
     * ClassCastException; any type not listed falls to the last branch.
     */
    override fun apply(component: Any?): Any? = when (type) {
        11 -> {
            // Only the cast matters here; every Throwable maps to true.
            component as Throwable
            true
        }

        12 -> {
            // The result joins the two fields with a colon and a space, so a = x and b = y give
            // "x: y".
            val entry = component as q_2
            "${entry.a}: ${entry.b}"
        }

        13 -> {
            val report = component as CrashlyticsReport
            // Serializes the report to JSON text, then encodes that text as UTF-8 bytes.
            CrashlyticsReportJsonTransform.a.b(report).toByteArray(Charset.forName("UTF-8"))
        }

        // Returns the value unchanged once the cast succeeds.
        16 -> component as v_2

        // Reads a t2.b back from a Bundle.
        17 -> {
            val bundle = component as Bundle
            // Every field keeps the builder's default unless its key is present in the bundle.
            val builder = t2.a_2()
            val text = bundle.getCharSequence(t2.b.r)
            if (text != null) {
                builder.a = text
                // The span list is read only when text exists, because branch 18 writes it only
                // inside its text branch.
                val spanBundles = bundle.getParcelableArrayList<Bundle>(t2.b.s)
                if (spanBundles != null) {
                    val spannable: Spannable = SpannableString.valueOf(text)
                    for (spanBundle in spanBundles) {
                        val start = spanBundle.getInt(t2.d_2.a)
                        val end = spanBundle.getInt(t2.d_2.b)
                        val flags = spanBundle.getInt(t2.d_2.c)
                        // Defaults to -1 when absent, so a span with a missing or unknown tag is
                        // skipped rather than rebuilt.
                        val spanType = spanBundle.getInt(t2.d_2.d, -1)
                        val spanData = spanBundle.getBundle(t2.d_2.e)
                        when (spanType) {
                            // Tags 1, 2 and 4 need spanData and the keys inside it; if one is
                            // missing, the !! operator throws NullPointerException.
                            1 -> spannable.setSpan(
                                t2.g_2(spanData!!.getString(t2.g_2.c)!!, spanData.getInt(t2.g_2.d)),
                                start,
                                end,
                                flags,
                            )

                            2 -> spannable.setSpan(
                                t2.h_2(
                                    spanData!!.getInt(t2.h_2.d),
                                    spanData.getInt(t2.h_2.e),
                                    spanData.getInt(t2.h_2.f),
                                ),
                                start,
                                end,
                                flags,
                            )

                            3 -> spannable.setSpan(t2.e_2(), start, end, flags)

                            4 -> spannable.setSpan(
                                t2.i(spanData!!.getString(t2.i.b)!!),
                                start,
                                end,
                                flags,
                            )
                        }
                    }
                    // Replaces the plain text set above with the copy that carries the rebuilt
                    // spans.
                    builder.a = spannable
                }
            }
            val firstAlignment = bundle.getSerializable(t2.b.t) as Layout.Alignment?
            if (firstAlignment != null) {
                builder.c = firstAlignment
            }
            val secondAlignment = bundle.getSerializable(t2.b.u) as Layout.Alignment?
            if (secondAlignment != null) {
                builder.d = secondAlignment
            }
            // A parceled bitmap wins, and the PNG bytes that branch 18 writes are decoded only
            // when no parceled bitmap is present.
            val bitmap = bundle.getParcelable<Bitmap>(t2.b.v)
            if (bitmap != null) {
                builder.b = bitmap
            } else {
                val bitmapBytes = bundle.getByteArray(t2.b.w)
                if (bitmapBytes != null) {
                    builder.b = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.size)
                }
            }
            // Both keys must be present; if only one is, e and f keep their defaults.
            if (bundle.containsKey(t2.b.x) && bundle.containsKey(t2.b.y)) {
                val floatValue = bundle.getFloat(t2.b.x)
                val intValue = bundle.getInt(t2.b.y)
                builder.e = floatValue
                builder.f = intValue
            }
            if (bundle.containsKey(t2.b.z)) {
                builder.g = bundle.getInt(t2.b.z)
            }
            if (bundle.containsKey(t2.b.A)) {
                builder.h = bundle.getFloat(t2.b.A)
            }
            if (bundle.containsKey(t2.b.B)) {
                builder.i = bundle.getInt(t2.b.B)
            }
            if (bundle.containsKey(t2.b.D) && bundle.containsKey(t2.b.C)) {
                val floatValue = bundle.getFloat(t2.b.D)
                val intValue = bundle.getInt(t2.b.C)
                builder.k = floatValue
                builder.j = intValue
            }
            if (bundle.containsKey(t2.b.E)) {
                builder.l = bundle.getFloat(t2.b.E)
            }
            if (bundle.containsKey(t2.b.F)) {
                builder.m = bundle.getFloat(t2.b.F)
            }
            if (bundle.containsKey(t2.b.G)) {
                builder.o = bundle.getInt(t2.b.G)
                builder.n = true
            }
            // After this check n is true only when key G exists and key H holds true. A missing H
            // counts as false, so a bundle with G but no H ends with n false.
            if (!bundle.getBoolean(t2.b.H, false)) {
                builder.n = false
            }
            if (bundle.containsKey(t2.b.I)) {
                builder.p = bundle.getInt(t2.b.I)
            }
            if (bundle.containsKey(t2.b.J)) {
                builder.q = bundle.getFloat(t2.b.J)
            }
            // Builds the result from the collected fields.
            builder.a()
        }

        // Writes a t2.b into a Bundle.
        18 -> {
            val source = component as t2.b
            val bitmap = source.d
            val bundle = Bundle()
            val text = source.a
            if (text != null) {
                bundle.putCharSequence(t2.b.r, text)
                if (text is Spanned) {
                    // Spans are gathered class by class in tag order 1 to 4, and each entry
                    // records the tag that branch 17 switches on.
                    val bundleList = ArrayList<Bundle>()
                    for (span in text.getSpans(0, text.length, t2.g_2::class.java)) {
                        val spanData = Bundle()
                        spanData.putString(t2.g_2.c, span.a)
                        spanData.putInt(t2.g_2.d, span.b)
                        bundleList.add(t2.d_2.a(text, span, 1, spanData))
                    }
                    for (span in text.getSpans(0, text.length, t2.h_2::class.java)) {
                        val spanData = Bundle()
                        spanData.putInt(t2.h_2.d, span.a)
                        spanData.putInt(t2.h_2.e, span.b)
                        spanData.putInt(t2.h_2.f, span.c)
                        bundleList.add(t2.d_2.a(text, span, 2, spanData))
                    }
                    for (span in text.getSpans(0, text.length, t2.e_2::class.java)) {
                        // Tag 3 carries no extra data, so no bundle is passed for it.
                        bundleList.add(t2.d_2.a(text, span, 3, null))
                    }
                    for (span in text.getSpans(0, text.length, t2.i::class.java)) {
                        val spanData = Bundle()
                        spanData.putString(t2.i.b, span.a)
                        bundleList.add(t2.d_2.a(text, span, 4, spanData))
                    }
                    // An empty list is not written, so branch 17 finds no span key and keeps the
                    // plain text.
                    if (!bundleList.isEmpty()) {
                        bundle.putParcelableArrayList(t2.b.s, bundleList)
                    }
                }
            }
            // Alignments are written even when null; branch 17 then reads null and keeps the
            // builder's default.
            bundle.putSerializable(t2.b.t, source.b)
            bundle.putSerializable(t2.b.u, source.c)
            // Every numeric key is written, so all the containsKey checks in branch 17 pass on
            // read-back. Because G is always present, n read back equals the boolean stored under
            // H.
            bundle.putFloat(t2.b.x, source.e)
            bundle.putInt(t2.b.y, source.f)
            bundle.putInt(t2.b.z, source.g)
            bundle.putFloat(t2.b.A, source.h)
            bundle.putInt(t2.b.B, source.i)
            bundle.putInt(t2.b.C, source.n)
            bundle.putFloat(t2.b.D, source.o)
            bundle.putFloat(t2.b.E, source.j)
            bundle.putFloat(t2.b.F, source.k)
            bundle.putBoolean(t2.b.H, source.l)
            bundle.putInt(t2.b.G, source.m)
            bundle.putInt(t2.b.I, source.p)
            bundle.putFloat(t2.b.J, source.q)
            if (bitmap != null) {
                val stream = ByteArrayOutputStream()
                // PNG is lossless, so quality 0 does not reduce image quality; the bytes go under
                // key w, which branch 17 decodes.
                o_2.i(bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream))
                bundle.putByteArray(t2.b.w, stream.toByteArray())
            }
            bundle
        }

        else -> {
            val time: Long = (component as c_2).b
            // Only the value -9223372036854775807 is returned as 0; any other value of b is
            // returned as is.
            if (time == -9223372036854775807L) 0L else time
        }
    }

    override fun b(handler: D_2, item: z_2, flag: Boolean) {
        // Picks one handler method by type, and any type other than 2 to 5 calls e.
        when (type) {
            2 -> handler.g(item)
            3 -> handler.d(item)
            4 -> handler.b(item)
            5 -> handler.a(item)
            else -> handler.e(item)
        }
    }

    /**
     * Type 0 returns the shared UiExecutor.INSTANCE without using container. Types 15 and 20
     * delegate to their registrars, and every other type goes to FirebasePerfRegistrar.
     */
    override fun create(container: ComponentContainer): Any = when (type) {
        0 -> UiExecutor.INSTANCE
        15 -> TransportRegistrar.a(container)
        20 -> FirebaseInstallationsRegistrar.a(container)
        else -> FirebasePerfRegistrar.a(container)
    }

    // sRGB transfer functions; type 7 is the inverse of type 8.
    override fun d(d: Double): Double = when (type) {
        7 -> {
            // The sign is split off and restored by copySign, so the curve is odd: an input of -x
            // gives minus the result for x.
            val abs = if (d < 0.0) -d else d
            // The power segment uses exponent 0.41667, which is 1/2.4, the inverse of the 2.4 in
            // type 8.
            Math.copySign(
                if (abs >= 0.0031308049535603718) {
                    (Math.pow(abs, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                } else {
                    // Linear segment. At the threshold 0.0031308 it gives about 0.04045, the point
                    // where type 8 switches segments.
                    abs / 0.07739938080495357
                },
                d,
            )
        }

        8 -> {
            val abs = if (d < 0.0) -d else d
            Math.copySign(
                if (abs >= 0.04045) {
                    // At abs 1 the base is 0.94787 + 0.05213 = 1, so the result is 1; inputs 0 and
                    // 1 map to themselves.
                    Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4)
                } else {
                    // Below 0.04045 the curve is linear, so 0.04 gives about 0.0031.
                    abs * 0.07739938080495357
                },
                d,
            )
        }

        else -> d
    }

    /**
     * Prefers the label h and falls back to the string form of a when h is null.
     */
    fun e(entry: x2.g_2): String {
        val label = entry.h
        if (label != null) {
            return label
        }
        return entry.a.toString()
    }

    /**
     * Returns true only when the task succeeded; a failed file deletion is logged but does not
     * change the result. A result of any class other than CrashlyticsReportWithSessionId throws on
     * the cast.
     */
    override fun then(task: Task<Any?>): Any {
        val sent: Boolean
        if (task.isSuccessful()) {
            val report = task.getResult() as CrashlyticsReportWithSessionId
            val logger = Logger.b
            logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.c(), null)
            val file = report.b()
            if (file.delete()) {
                logger.b("Deleted report file: " + file.path, null)
            } else {
                logger.f(null, "Crashlytics could not delete report file: " + file.path)
            }
            sent = true
        } else {
            // On failure the task's exception is logged and no file is deleted.
            Logger.b.f(task.getException(), "Crashlytics report could not be enqueued to DataTransport")
            sent = false
        }
        return sent
    }
}
