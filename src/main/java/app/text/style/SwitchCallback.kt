/*
 * Packs many unrelated small callbacks into one class that implements several single-method
 * interfaces, with the constructor's kind number choosing the branch each method runs. The kind is
 * fixed at construction, so one instance always takes the same branch. createExtractor loads
 * optional extractor classes by reflection, and accept releases or shuts down its argument. apply
 * reads a field from its argument, turns cursor rows into built objects, or returns a fixed splash
 * task result; kind 4 creates a kind-7 instance to map list items.
 */
package app.text.style

import android.database.Cursor
import android.util.Base64
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.PreferenceUtils
import app.arch.MappingFunction
import app.collect.ImmutableLists
import app.collect.ListTransforms
import app.events.persistence.CursorFunction
import app.extractor.ConstructorSupplier
import app.extractor.Extractor
import app.flow.Transform
import app.mapping.Mapper
import app.media.ReleasableEntry
import app.media.TrackSource
import app.playback.Action
import app.reactive.Function2
import app.search.SearchError
import app.store.StoreEntry
import app.support.Callback
import app.text.input.DefaultInputHandler
import app.text.input.InputSession
import app.text.input.InputSessionFactory
import app.tracks.TrackEntry
import app.transport.TransportPriority
import com.obnomex.feature.splash.domain.usecase.tasks.CompleteAccountTask
import com.obnomex.feature.splash.domain.usecase.tasks.MandatorilyExplicitIxviZoTask
import com.obnomex.feature.splash.domain.usecase.tasks.SplashDestination
import com.google.android.datatransport.runtime.k_2
import command.result.SplashTaskResult
import priority.PriorityMapping
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ExecutorService

/** One class for many small callbacks; [kind] selects the behaviour. */
class SwitchCallback(val kind: Int) : Mapper, Callback, Action, Transform, Function2, InputSessionFactory, CursorFunction, ConstructorSupplier, MappingFunction {

    private fun ignore(obj: Any?) {}

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Class.forName throws ClassNotFoundException when the optional decoder module is absent,
     * hence the declared checked exceptions; only kind 26 can return null, and every other kind
     * returns a no-argument constructor.
     */
    override fun createExtractor(): Constructor<*>? {
        return when (kind) {
            // The static isAvailable method is invoked with a null receiver and compared with
            // true, so a false, null or non-Boolean result yields null instead of the one-Int
            // constructor.
            26 -> if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null)) Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor::class.java).getConstructor(Int::class.java) else null // FlacLibrary.isAvailable() → FlacExtractor
            else -> Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor::class.java).getConstructor()
        }
    }

    override fun createSession(host: TextHost): InputSession { return InputSession(host, DefaultInputHandler) }

    /**
     * Kind 5 releases the entry's resource and kind 6 does nothing; every other kind casts to
     * ExecutorService, so any other argument throws ClassCastException.
     */
    override fun accept(obj: Any?) {
        when (kind) {
            5 -> (obj as ReleasableEntry).resource.release()
            6 -> {}
            else -> (obj as ExecutorService).shutdown()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(obj: Any?): Any? {
        return when (kind) {
            3 -> (obj as Extractor).unwrap().javaClass.simpleName
            // Each track item is mapped through a new kind-7 instance, which returns its content,
            // and the result is copied into an immutable list.
            4 -> ImmutableLists.copyOf(ListTransforms.transform((obj as TrackSource).tracks().items, SwitchCallback(7)))
            7 -> (obj as TrackEntry).content
            13 -> SearchError
            14 -> {
                val entry = obj as StoreEntry
                entry.key
            }
            15 -> {
                val entry = obj as StoreEntry
                entry.value
            }
            18 -> {
                val cursor = obj as Cursor
                val list = ArrayList<Any?>()
                // Reads from the cursor's current position to its end, building one object per
                // row; an empty cursor gives an empty list, and column 0 is never read.
                while (cursor.moveToNext()) {
                    val builder = k_2()
                    builder.c = TransportPriority.DEFAULT
                    val string = cursor.getString(1)
                    if (string == null) {
                        throw NullPointerException("Null backendName")
                    }
                    builder.a = string
                    builder.c = PriorityMapping.fromValue(cursor.getInt(2))
                    val extras = cursor.getString(3)
                    // Flag 0 is Base64.DEFAULT; a null column stays null rather than becoming an
                    // empty array.
                    builder.b = if (extras == null) null else Base64.decode(extras, 0)
                    list.add(builder.a())
                }
                list
            }
            // Kinds 19 to 25 ignore their argument; 19, 20 and 25 return the same pair of false
            // flags.
            19 -> SplashTaskResult(false, false)
            20 -> SplashTaskResult(false, false)
            21 -> SplashTaskResult(true, false)
            22 -> CompleteAccountTask.defaultResult
            23 -> SplashTaskResult(false, false, SplashDestination.Error(null))
            24 -> MandatorilyExplicitIxviZoTask.defaultResult
            25 -> SplashTaskResult(false, false)
            28 -> WorkSpec.a(obj as List<Nothing>)
            else -> PreferenceUtils.a(obj as Long)
        }
    }
}
