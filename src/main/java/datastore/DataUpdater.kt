/*
 * Applies a suspend transform to the shared data under the write mutex, and only before
 * initialization completes. A changed result is written through DataTransform before the shared
 * reference is replaced, and the current value is returned.
 */
package datastore

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DataUpdater<T>(
    val writeScope: Mutex,
    val initializationComplete: Ref.BooleanRef,
    val data: Ref.ObjectRef<T>,
    val transform: DataTransform<T>
) {
    suspend fun updateData(transform: suspend (t: T) -> T): T {
        writeScope.withLock {
            check(!initializationComplete.element) {
                "InitializerApi.updateData should not be called after " +
                    "initialization is complete."
            }

            val newData = transform(data.element)
            if (newData != data.element) {
                this.transform.writeValue(newData)
                data.element = newData
            }

            return data.element
        }
    }
}
