/*
 * Navigation requests in four forms, each parcelable so it can be stored and restored: a ready
 * destination, a menu entry, a target with an optional item, and a target with the block and item
 * it came from. NavigationEventUseCase turns each into an event: it passes destinations through,
 * maps targets with their item and maps entries by target, label and groups. When a contextual
 * target removes content, it asks first. Every subtype writes its own fields first, then
 * popRequest and eager as ints, and its CREATOR reads them back in the same order.
 */
package com.obnomex.component.navigation.presentation

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.component.navigation.domain.Destination

sealed class NavigationRequest : Parcelable {
    /**
     * Mutable, unlike eager; as a constructor property of each data class it also takes part in
     * equals, hashCode and copy.
     */
    abstract var popRequest: Boolean
    abstract val eager: Boolean

    data class DestinationRequest(
        val destination: Destination,
        override var popRequest: Boolean = false,
        override val eager: Boolean = false
    ) : NavigationRequest() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DestinationRequest> {
                // Reads in write order: destination, then popRequest and eager, each int turned
                // back into a Boolean by != 0, so 1 gives true and 0 gives false.
                override fun createFromParcel(parcel: Parcel) =
                    DestinationRequest(
                        parcel.readParcelable(DestinationRequest::class.java.classLoader),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )

                override fun newArray(size: Int): Array<DestinationRequest?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(destination, flags)
            dest.writeInt(if(popRequest) 1 else 0)
            dest.writeInt(if(eager) 1 else 0)
        }

        /**
         * Zero, because none of these requests writes a file descriptor.
         */
        override fun describeContents() = 0
    }

    data class EntryRequest(
        val entry: NavigationEntry,
        override var popRequest: Boolean = false,
        override val eager: Boolean = false
    ) : NavigationRequest() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EntryRequest> {
                override fun createFromParcel(parcel: Parcel) = EntryRequest(
                    parcel.readParcelable(EntryRequest::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int): Array<EntryRequest?> = arrayOfNulls(size)
            }
        }

        /**
         * Only the entry itself is parcelled; its target, label and groups travel inside it, and
         * those are the values the use case maps.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(entry, flags)
            dest.writeInt(if(popRequest) 1 else 0)
            dest.writeInt(if(eager) 1 else 0)
        }

        override fun describeContents() = 0
    }

    data class TargetRequest(
        val target: Target,
        val item: Item? = null,
        val forceInPlace: Boolean = false,
        override var popRequest: Boolean = false,
        override val eager: Boolean = false
    ) : NavigationRequest() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TargetRequest> {
                // Five reads matching writeToParcel: the target, the item (null when none was
                // written), then forceInPlace, popRequest and eager as ints.
                override fun createFromParcel(parcel: Parcel) = TargetRequest(
                    parcel.readParcelable(TargetRequest::class.java.classLoader),
                    parcel.readParcelable(TargetRequest::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int): Array<TargetRequest?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(target, flags)
            dest.writeParcelable(item, flags)
            // forceInPlace comes before the two shared flags, so it takes the third slot, unlike
            // in the other subtypes.
            dest.writeInt(if (forceInPlace) 1 else 0)
            dest.writeInt(if(popRequest) 1 else 0)
            dest.writeInt(if(eager) 1 else 0)
        }

        override fun describeContents() = 0
    }

    /**
     * Request for a target opened by a component that knows
     * the block and the item it belongs to.
     */
    data class ContextualTargetRequest(
        val target: Target,
        val block: Block,
        val item: Item,
        override var popRequest: Boolean = false,
        override val eager: Boolean = false
    ) : NavigationRequest() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ContextualTargetRequest> {
                // Three parcelables in the order target, block, item; here the item is non-null,
                // unlike in TargetRequest, and the block is what the use case needs to build the
                // removal destination.
                override fun createFromParcel(parcel: Parcel) = ContextualTargetRequest(
                    parcel.readParcelable(ContextualTargetRequest::class.java.classLoader),
                    parcel.readParcelable(ContextualTargetRequest::class.java.classLoader),
                    parcel.readParcelable(ContextualTargetRequest::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int): Array<ContextualTargetRequest?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(target, flags)
            dest.writeParcelable(block, flags)
            dest.writeParcelable(item, flags)
            dest.writeInt(if(popRequest) 1 else 0)
            dest.writeInt(if(eager) 1 else 0)
        }

        override fun describeContents() = 0
    }
}
