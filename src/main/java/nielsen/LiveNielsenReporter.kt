/*
 * Hands the base reporter mediaData's metadata map unchanged, so each session start sends what
 * attach found in the item's bag, or null before any was found.
 */
package nielsen

import android.content.Context
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.utils.coroutines.DispatcherProvider

class LiveNielsenReporter(appContext: Context,
                          dispatcherProvider: DispatcherProvider,
                          nielsenAppSdkFactory: NielsenSdkKey,
                          mediaItem: MediaItem,
                          nielsenReporterConfig: NielsenReporterKey) :
   AbstractNielsenReporter(appContext,dispatcherProvider, nielsenAppSdkFactory, mediaItem, nielsenReporterConfig){

   override fun getMetadata(): Map<String, String>? {
      return mediaData?.metadata
   }
}
