/*
 * One zero-argument function object whose invoke runs one of many unrelated bodies, chosen by
 * caseIndex, each casting the shared state to the type that body needs. Case 0 holds most of the
 * logic. It reads the image bounds and EXIF orientation from peeked copies of the stream, derives
 * the bitmap config, sample size and density scaling, decodes once, then rotates or mirrors the
 * result through a Canvas. The other cases are short steps on layout, input, scrolling, sync,
 * classpath and file-store objects. The caller must pair each caseIndex with a state of the
 * matching type, or the cast throws ClassCastException. Every index above 28 falls to the
 * file-store branch.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.SystemClock
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.AndroidComposeView
import anim.DecaySpec
import app.graphics2.ComposeHelpers
import app.image2.ImageUtils
import buffers.Buffers
import classpath.ClasspathFileSystem
import classpath.EntryFilter
import classpath.ZipOpener
import androidx.compose.runtime.collection.MutableVector
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import coroutines.Scopes
import decay.SplineDecay
import exif.ExifReader
import filestore.FileStore
import gestures.GestureNode
import gestures.ScrollNode
import graphics.LayerScope
import input.InputConnectionHost
import input.InputMethodHelper
import inputstate.InputSession
import java.io.File
import java.net.URI
import java.util.Collections
import jobs.JobManager
import jobs.JobProcessor
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import lazylayout.SaveableStateHolder
import loader.LoaderHost
import loader.LoaderTask
import locals.LocalAccess
import modifierlocal.ModifierLocalKey
import androidx.compose.ui.modifier.ModifierLocalManager
import node.CompatNode
import node.LayoutDelegate
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator
import platform.Locals
import platform.PendingHolder
import platform.ScopeHolder
import platform.StateOwner
import saveable.SaveableRegistry
import size.DecodeSize
import size.Precision
import state.OffsetState
import state.ValueSource
import status.Status
import status.StatusHolder
import stream.StreamBuffer
import stream.StreamInputStream
import stream.StreamPath
import stream.StreamSource
import subcompose.CompositionsState
import subcompose.SubcomposeState
import sync.SyncClient
import sync.SyncCoordinator
import sync.SyncListener
import sync.SyncTrigger
import toggle.ToggleNode
import androidx.compose.ui.unit.Density

/** Lambda body shared by several call sites; [caseIndex] selects which one runs. */
class DispatchLambda(
    @JvmField val state: Any?,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (caseIndex) {
            // Case 0 decodes a DecodeRequest in two passes over one buffered source and returns a
            // DecodeResult.
            0 -> {
                val req = state as DecodeRequest
                val decodeOptions = BitmapFactory.Options()
                val config = req.options
                val source = req.source
                // Read failures of the underlying source are stored in decodeState, so it is
                // checked after every pass that reads data.
                val decodeState = DecodeRequest.DecodeSourceState(source.source() as StreamSource)
                val source2 = Buffers.buffer(decodeState)
                // First pass only reads the bounds and the MIME type.
                decodeOptions.inJustDecodeBounds = true
                // The bounds pass reads a peek of source2, so the full decode below still starts
                // at the first byte.
                BitmapFactoryInstrumentation.decodeStream(StreamInputStream(source2.peek(), 1), null, decodeOptions)
                val boundsError = decodeState.exception
                if (boundsError != null) {
                    throw boundsError
                }
                decodeOptions.inJustDecodeBounds = false
                val outMimeType = decodeOptions.outMimeType
                val exifStrategy = req.exifStrategy
                // NONE skips EXIF, FOR_MIME_TYPES reads it only for a MIME type in the supported
                // set, and ALWAYS reads it even when the type is unknown.
                val result: Orientation = when (exifStrategy) {
                    DecodeStrategy.NONE -> {
                        Orientation.NONE
                    }
                    DecodeStrategy.FOR_MIME_TYPES -> {
                        if (outMimeType == null || !ExifSupport.SUPPORTED_MIME_TYPES.contains(outMimeType)) {
                            Orientation.NONE
                        } else {
                            source2.orientationFor
                        }
                    }
                    DecodeStrategy.ALWAYS -> {
                        source2.orientationFor
                    }
                }
                // Reading EXIF pulls more bytes through decodeState, so it is checked again.
                val e = decodeState.exception
                if (e != null) {
                    throw e
                }
                decodeOptions.inMutable = false
                val sdk = Build.VERSION.SDK_INT
                // Color spaces on BitmapFactory.Options exist only from API 26.
                if (sdk >= 26) {
                    val colorSpace = config.colorSpace
                    if (colorSpace != null) {
                        DecodeCompat.setColorSpace(decodeOptions, colorSpace)
                    }
                }
                val context = config.context
                val dstSize = config.size
                decodeOptions.inPremultiplied = config.premultipliedAlpha
                var bitmapConfig = config.config
                val flipped: Boolean = result.flipped
                val rotation: Int = result.rotation
                // Transformed bitmaps are drawn through a Canvas, which cannot target hardware bitmaps.
                if ((flipped || rotation > 0) && (bitmapConfig == null || ComposeHelpers.isHardware(bitmapConfig))) {
                    bitmapConfig = Bitmap.Config.ARGB_8888
                }
                // JPEG carries no alpha, so when allowed it decodes at 16 bits per pixel with no
                // visible loss.
                if (config.allowRgb565 && bitmapConfig == Bitmap.Config.ARGB_8888 && decodeOptions.outMimeType == "image/jpeg") {
                    bitmapConfig = Bitmap.Config.RGB_565
                }
                // A source whose bounds pass reported RGBA_F16 keeps that precision unless a
                // hardware bitmap was asked for.
                decodeOptions.inPreferredConfig =
                    if (sdk >= 26 && decodeOptions.outConfig == Bitmap.Config.RGBA_F16 && bitmapConfig != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        bitmapConfig
                    }
                val sourceType = source.sourceType
                // For a resource at original size, BitmapFactory scales from the resource density
                // to the screen density, as resource loading normally does.
                if (sourceType is ResourceSourceType && dstSize == DecodeSize.ORIGINAL) {
                    decodeOptions.inSampleSize = 1
                    decodeOptions.inScaled = true
                    decodeOptions.inDensity = sourceType.density
                    decodeOptions.inTargetDensity = context.resources.displayMetrics.densityDpi
                }
                else {
                    val outWidth = decodeOptions.outWidth
                    val outHeight = decodeOptions.outHeight
                    if (outWidth > 0 && outHeight > 0) {
                        // For 90 and 270 degrees the stored width becomes the shown height, so the
                        // sizes are swapped before they are compared with the target.
                        val rotated = rotation == 90 || rotation == 270
                        val srcWidth = if (rotated) outHeight else outWidth
                        val srcHeight = if (rotated) outWidth else outHeight
                        val precision = config.scale
                        val dstWidth = if (dstSize == DecodeSize.ORIGINAL) {
                            srcWidth
                        } else {
                            ImageUtils.resolveDimension(dstSize.width, precision)
                        }
                        val dstHeight = if (dstSize == DecodeSize.ORIGINAL) {
                            srcHeight
                        } else {
                            ImageUtils.resolveDimension(dstSize.height, precision)
                        }
                        // Each factor is the largest power of two not above the integer ratio. For
                        // a 4000x3000 source and a 1000x1000 target, the factors are 4 and 2. FILL
                        // takes 2 so that both sides still cover the target, and FIT takes 4.
                        val widthFactor = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightFactor = Integer.highestOneBit(srcHeight / dstHeight)
                        var sampleSize = when (precision) {
                            Precision.FILL -> Math.min(widthFactor, heightFactor)
                            Precision.FIT -> Math.max(widthFactor, heightFactor)
                        }
                        // A target larger than the source gives a ratio of 0, and highestOneBit(0)
                        // is 0, so the minimum sample size of 1 is applied here.
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        decodeOptions.inSampleSize = sampleSize
                        // The scale left after sampling, using the example above: FILL at sample 2
                        // gives 1000/2000 and 1000/1500, and takes the larger, 0.667, so a
                        // 2000x1500 decode ends at 1333x1000. FIT at sample 4 gives 1 and 1.333,
                        // and takes 1, so the image stays 1000x750.
                        val p = sampleSize.toDouble()
                        val p1 = dstWidth / (srcWidth / p)
                        val p2 = dstHeight / (srcHeight / p)
                        var scale = when (precision) {
                            Precision.FILL -> Math.max(p1, p2)
                            Precision.FIT -> Math.min(p1, p2)
                        }
                        // With inexact sizes allowed, the image is never scaled up past its
                        // sampled size.
                        if (config.allowInexactSize && scale > 1.0) {
                            scale = 1.0
                        }
                        val unscaled = scale == 1.0
                        decodeOptions.inScaled = !unscaled
                        if (!unscaled) {
                            // Let BitmapFactory apply the remaining scale through the density ratio.
                            if (scale > 1.0) {
                                // Holding one side at Int.MAX_VALUE gives the density ratio as
                                // many integer steps as possible. A scale of 0.5 sets inDensity to
                                // Int.MAX_VALUE and the target to about half of it.
                                decodeOptions.inDensity = (Int.MAX_VALUE / scale).roundToInt()
                                decodeOptions.inTargetDensity = Int.MAX_VALUE
                            } else {
                                decodeOptions.inDensity = Int.MAX_VALUE
                                decodeOptions.inTargetDensity = (Int.MAX_VALUE * scale).roundToInt()
                            }
                        }
                    } else {
                        // Without valid bounds there is nothing to size against, so the image is
                        // decoded at full size.
                        decodeOptions.inSampleSize = 1
                        decodeOptions.inScaled = false
                    }
                }

                // use closes source2 after the full decode, which consumes the buffer.
                var bitmap: Bitmap? = source2.use {
                    BitmapFactoryInstrumentation.decodeStream(StreamInputStream(source2, 1), null, decodeOptions)
                }
                val decodeError = decodeState.exception
                if (decodeError != null) {
                    throw decodeError
                }
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                // BitmapDrawable scales from the bitmap density to the resources density, so
                // matching them keeps the decoded pixel size as the drawable's intrinsic size.
                bitmap.setDensity(context.resources.displayMetrics.densityDpi)
                // The flip and the rotation both pivot on the centre, so the result can land
                // partly at negative coordinates.
                if (flipped || rotation > 0) {
                    val matrix = Matrix()
                    val pivotX = bitmap.width / 2f
                    val pivotY = bitmap.height / 2f
                    if (flipped) {
                        matrix.postScale(-1f, 1f, pivotX, pivotY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), pivotX, pivotY)
                    }
                    // mapRect gives the transformed bounds. Rotating a 400x200 bitmap by 90
                    // degrees about (200,100) gives left 100 and top -100, so the matrix is then
                    // shifted by (-100, 100) to place it at the origin.
                    val destRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(destRect)
                    val diff = destRect.left
                    if (diff != 0f || destRect.top != 0f) {
                        matrix.postTranslate(-diff, -destRect.top)
                    }
                    // 90 and 270 degrees swap the output dimensions, so the example above draws
                    // into a 200x400 bitmap.
                    val transformed = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, DecodeUtils.PAINT)
                    // The untransformed bitmap is no longer referenced once drawn, so its pixels
                    // are freed at once.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val drawable = BitmapDrawable(context.resources, bitmap)
                // Reports true when the image was subsampled or density-scaled, including the
                // resource-density path.
                val sampled = decodeOptions.inSampleSize > 1 || decodeOptions.inScaled
                DecodeResult(drawable, sampled)
            }
            1 -> {
                // Same steps as CacheDirProvider, with the Context passed in as state.
                val cacheDir = (state as Context).cacheDir ?: throw IllegalStateException("cacheDir == null")
                cacheDir.mkdirs()
                cacheDir
            }
            2 -> {
                val node = state as ScrollNode
                // The fling decay is rebuilt from the density current at the node, because spline
                // decay depends on screen density.
                val density = LocalAccess.currentValueOf(node, Locals.LocalDensity) as Density
                val flingBehavior = node.defaultFlingBehavior
                flingBehavior.flingDecay = DecaySpec(SplineDecay(density))
                Unit
            }
            3 -> {
                val fileSystem = state as ClasspathFileSystem
                val classLoader = fileSystem.classLoader
                val systemFileSystem = fileSystem.systemFileSystem
                // Only class-path directory roots with the file protocol are kept, each mapped to
                // a path on the system file system.
                val directoryRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                    if (url.protocol == "file") {
                        Pair(systemFileSystem, StreamPath.get(File(url.toURI())))
                    } else {
                        null
                    }
                }
                // Jar files are found through their manifests. Each jar opens as a zip file system
                // paired with its root.
                val zipRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                    val urlString = url.toString()
                    if (urlString.startsWith("jar:file:")) {
                        val suffixStart = urlString.indexOf("!")
                        if (suffixStart != -1) {
                            // Drops "jar:" and everything from "!", so
                            // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" becomes "file:/a/b.jar".
                            val zipPath = StreamPath.get(File(URI.create(urlString.substring(4, suffixStart))))
                            Pair(ZipOpener.openZip(zipPath, systemFileSystem, EntryFilter.DEFAULT), ClasspathFileSystem.ROOT)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
                // Directory roots come before jar roots in the returned list.
                directoryRoots + zipRoots
            }
            4 -> {
                val compositions = (state as SubcomposeState).state
                val root = compositions.root
                val childCount = (root.foldedChildren as MutableVector.VectorList).vector.size
                // A mismatch between the current index and the root's child count marks every
                // tracked node for forced recomposition, and a remeasure is requested only if none
                // is already pending.
                if (compositions.currentIndex != childCount) {
                    for (entry in compositions.nodeToNodeState.entries) {
                        (entry.value as CompositionsState.NodeState).forceRecompose = true
                    }
                    if (!root.layoutDelegate.measurePending) {
                        root.requestRemeasure()
                    }
                }
                Unit
            }
            5 -> {
                val manager = state as ModifierLocalManager
                val insertedKeys = manager.insertedKeys
                val insertedNodes = manager.insertedNodes
                val removedKeys = manager.removedKeys
                // The invalidated flag is cleared before the queued changes are processed.
                manager.invalidated = false
                val toUpdate = HashSet<CompatNode>()
                val removedNodes = manager.removedNodes
                // removedNodes and removedKeys are parallel vectors read at the same index. For a
                // removed entry, the search starts at the head of that layout node's chain.
                for (counter in 0 until removedNodes.size) {
                    val layoutNode = removedNodes.content[counter] as LayoutNode
                    val key = removedKeys.content[counter] as ModifierLocalKey
                    val head = layoutNode.nodes.head
                    if (head.isAttached) {
                        ModifierLocalManager.invalidateConsumersOfNodeForKey(head, key, toUpdate)
                    }
                }
                // Both vectors of a pair are cleared together, so their indices stay aligned for
                // the next batch.
                removedNodes.clear()
                removedKeys.clear()
                // Inserted nodes are paired by index with insertedKeys, and only attached nodes
                // are searched.
                for (counter in 0 until insertedNodes.size) {
                    val node = insertedNodes.content[counter] as CompatNode
                    val key = insertedKeys.content[counter] as ModifierLocalKey
                    if (node.isAttached) {
                        ModifierLocalManager.invalidateConsumersOfNodeForKey(node, key, toUpdate)
                    }
                }
                insertedNodes.clear()
                insertedKeys.clear()
                // Collecting into a set first means a consumer affected by several keys updates
                // only once.
                for (node in toUpdate) {
                    node.updateModifierLocalConsumer()
                }
                Unit
            }
            6 -> {
                val layoutDelegate = (state as LayoutNode).layoutDelegate
                // Both the measure pass and the lookahead pass, when present, must rebuild their
                // child delegate lists.
                layoutDelegate.measurePassDelegate.childDelegatesDirty = true
                val lookahead = layoutDelegate.lookaheadPassDelegate
                if (lookahead != null) {
                    lookahead.childDelegatesDirty = true
                }
                Unit
            }
            7 -> {
                val delegate = state as LayoutDelegate
                // Measures the outer coordinator with the constraints stored on the delegate.
                delegate.outerCoordinator.measure(delegate.performMeasureConstraints)
                Unit
            }
            // Only a wrapping coordinator's layer is invalidated; with none, nothing happens.
            8 -> {
                (state as NodeCoordinator).wrappedBy?.invalidateLayer()
                Unit
            }
            9 -> {
                val block = state as (LayerScope) -> Unit
                val scope = NodeCoordinator.graphicsLayerScope
                // The block runs first because it may change the shape, size or other fields that
                // the outline is built from.
                block.invoke(scope)
                scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
                Unit
            }
            // Creates a holder with an empty map of restored states.
            10 -> SaveableStateHolder(state as SaveableRegistry, emptyMap())
            11 -> {
                val view = state as AndroidComposeView
                val moveEvent = view.previousMotionEvent
                if (moveEvent != null) {
                    // For hover move (7) and hover enter (9), the last event is sent again after
                    // relayout, with the relayout time recorded first.
                    when (moveEvent.actionMasked) {
                        7, 9 -> {
                            view.relayoutTime = SystemClock.uptimeMillis()
                            view.post(view.resendMotionEventRunnable)
                        }
                    }
                }
                Unit
            }
            12 -> {
                // Cancels the held scope with no cause.
                Scopes.cancel((state as ScopeHolder).scope, null)
                Unit
            }
            13 -> {
                val holder = state as PendingHolder
                holder.pending = null
                Unit
            }
            14 -> {
                // Returns null only when the owned value is null; any non-null value raises
                // ClassCastException.
                if ((state as StateOwner).state.value != null) {
                    throw ClassCastException()
                }
                null
            }
            // The function is read from the ref when invoked, so one assigned after this object
            // was built is the one that runs.
            15 -> {
                (state as Ref.ObjectRef<() -> Any?>).element.invoke()
                Unit
            }
            // Returns the third list element; a shorter list throws IndexOutOfBoundsException.
            16 -> (state as List<*>)[2] as Int
            17 -> {
                val node = state as ToggleNode
                // Passes the inverted value to the callback without changing node.value itself.
                node.onValueChange.invoke(!node.value)
                Unit
            }
            18 -> {
                val manager = state as JobManager
                JobProcessor(manager.context, manager.settings)
            }
            19 -> state as InputSession
            // Sets the held status back to its default.
            20 -> {
                (state as StatusHolder).status.value = Status.DEFAULT
                Unit
            }
            21 -> (state as ValueSource).current()
            22 -> OffsetState(state as GestureNode)
            23 -> LoaderTask(state as LoaderHost, 0)
            24 -> (state as SyncCoordinator).registry.current
            25 -> {
                val client = state as SyncClient
                val coordinator = client.coordinator
                val listener = SyncListener(client, 1)
                // The listener is registered before refresh runs, so it is in place during the
                // refresh.
                coordinator.registry.register(listener)
                coordinator.refresh()
                Unit
            }
            26 -> {
                (state as SyncTrigger).signals.emit(Unit)
                Unit
            }
            // Looks up the input method service by its Context service name.
            27 -> (state as InputMethodHelper).view.context.getSystemService("input_method") as InputMethodManager
            // false creates the connection as not a full editor.
            28 -> BaseInputConnection((state as InputConnectionHost).view, false)
            else -> {
                val store = state as FileStore
                val file = store.produceFile.invoke() as File
                val path = file.absolutePath
                // The check and the add share one lock, so two concurrent calls for the same path
                // cannot both pass. The path stays registered after this returns.
                synchronized(FileStore.activeFilesLock) {
                    val activeFiles = FileStore.activeFiles
                    if (activeFiles.contains(path)) {
                        throw IllegalStateException("There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
                    }
                    activeFiles.add(path)
                }
                file
            }
        }
    }
}

/** Reads the EXIF orientation from a peeked copy of the stream. */
private val StreamBuffer.orientationFor: Orientation
    get() {
        val exif = ExifReader(ExifInputStream(StreamInputStream(peek(), 1)))
        val attribute = exif.attribute("Orientation")
        // A missing or non-numeric Orientation attribute counts as 1, the unrotated orientation.
        val value = if (attribute != null) {
            try {
                attribute.intValue(exif.byteOrder)
            } catch (e: NumberFormatException) {
                1
            }
        } else {
            1
        }
        // EXIF values 2, 4, 5 and 7 are the mirrored orientations; the rotation comes from the
        // reader separately.
        return Orientation(
            flipped = value == 2 || value == 7 || value == 4 || value == 5,
            rotation = exif.rotationDegrees()
        )
    }
