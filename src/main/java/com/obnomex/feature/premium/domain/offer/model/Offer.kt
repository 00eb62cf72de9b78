/*
 * Describes a premium offer that Moshi reads from JSON and that Android passes between components
 * as a Parcelable. Offer holds features, store variants with their payment providers, an image,
 * display extras and a link block, and each nested type writes and reads its own fields by hand.
 * Offer.writeToParcel walks the whole tree depth-first, and each CREATOR.createFromParcel reads
 * the same fields back in the same order. Any field that is added, removed or moved must therefore
 * change both sides together. Nullable nested values and the nullable end date are written after
 * an int flag, 1 for present and 0 for absent.
 */
package com.obnomex.feature.premium.domain.offer.model

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.feature.premium.domain.operator.OperatorsChannels
import com.obnomex.utils.json.adapters.HexColor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class Offer(
    val code: String,
    @Transient
    val label: String? = null,
    val title: String,
    val name: String = title,
    val features: List<Feature>,
    val publicationDateStart: Long = 0L,
    val publicationDateEnd: Long?,
    val variants: List<Variant> = emptyList(),
    val image: OfferImage? = null,
    val highlighted: Double = 0.0,
    @Json(name = "marketing_message")
    val marketingMessage: String = "",
    @Transient
    val extra: Extra? = null,
    @Json(name = "offers_link")
    val offerLink: OffersLink? = null,
) : Parcelable {

    /**
     * A single feature of an offer. Its JSON key is code, but the value is kept as title, and it
     * parcels as one string.
     */
    @JsonClass(generateAdapter = true)
    data class Feature(
        @Json(name = "code")
        val title: String,
    ) : Parcelable {
        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Feature> {
                // Because title is non-null, writeToParcel never writes a null here. A parcel
                // holding null at this spot fails with NullPointerException.
                override fun createFromParcel(parcel: Parcel): Feature {
                    return Feature(
                        title = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<Feature?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
        }
    }

    /**
     * Link block read from the offers_link JSON object. The Boolean parcels as an int, 1 for true
     * and 0 for false, and on reading any non-zero int counts as true.
     */
    @JsonClass(generateAdapter = true)
    data class OffersLink(
        @Json(name = "code")
        val code: String,
        @Json(name = "offer_change_enabled")
        val offerChangeEnabled: Boolean,
    ) : Parcelable {
        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<OffersLink> {
                override fun createFromParcel(parcel: Parcel): OffersLink {
                    return OffersLink(
                        code = parcel.readString()!!,
                        offerChangeEnabled = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<OffersLink?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(code)
            dest.writeInt(if (offerChangeEnabled) 1 else 0)
        }
    }

    /**
     * One purchasable form of the offer: its id and store code, the payment providers that can
     * sell it, and optional recurring terms. Only id and storeCode are forced non-null when it is
     * read back from a parcel.
     */
    @JsonClass(generateAdapter = true)
    data class Variant(
        val id: String,
        @Json(name = "store_code")
        val storeCode: String,
        val psps: List<Psp>,
        @Json(name = "recurring")
        val isRecurring: Boolean,
        @Json(name = "access_period")
        val accessPeriod: String? = null,
        @Json(name = "recurring_price")
        val recurringPrice: BigDecimal? = null,
        val currency: String? = null,
    ) : Parcelable {
        /**
         * A payment provider entry of a variant. When the JSON omits them, appMinVersion defaults
         * to 0 and type to null, and productId may be null both in JSON and in the parcel.
         */
        @JsonClass(generateAdapter = true)
        data class Psp(
            val code: String,
            @Json(name = "product_id")
            val productId: String?,
            val appMinVersion: Long = 0L,
            val type: String? = null,
        ) : Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Psp> {
                    // Reads code, productId, appMinVersion and type in the order writeToParcel
                    // writes them. Only code is forced non-null.
                    override fun createFromParcel(parcel: Parcel): Psp {
                        return Psp(
                            code = parcel.readString()!!,
                            productId = parcel.readString(),
                            appMinVersion = parcel.readLong(),
                            type = parcel.readString(),
                        )
                    }

                    override fun newArray(size: Int): Array<Psp?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(code)
                dest.writeString(productId)
                dest.writeLong(appMinVersion)
                dest.writeString(type)
            }
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Variant> {
                // Fields are read into locals in writeToParcel order before the object is built.
                // pspCount sizes the list up front, so a negative count from a corrupt parcel
                // makes the ArrayList constructor throw IllegalArgumentException.
                override fun createFromParcel(parcel: Parcel): Variant {
                    val id = parcel.readString()
                    val storeCode = parcel.readString()
                    val pspCount = parcel.readInt()
                    val psps = ArrayList<Psp>(pspCount)
                    // Each Psp is read straight from the same parcel. There is no per-item flag,
                    // because the list holds only non-null items.
                    repeat(pspCount) { psps.add(Psp.CREATOR.createFromParcel(parcel)) }
                    val isRecurring = parcel.readInt() != 0
                    val accessPeriod = parcel.readString()
                    // writeSerializable stores the BigDecimal through Java serialization. A null
                    // written there reads back as null, which the nullable cast accepts.
                    val recurringPrice = parcel.readSerializable() as BigDecimal?
                    val currency = parcel.readString()
                    return Variant(
                        id = id!!, storeCode = storeCode!!, psps = psps, isRecurring = isRecurring,
                        accessPeriod = accessPeriod, recurringPrice = recurringPrice, currency = currency,
                    )
                }

                override fun newArray(size: Int): Array<Variant?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(storeCode)
            dest.writeInt(psps.size)
            // Each provider's fields are written inline after the count, so Psp's parcel layout is
            // part of Variant's layout.
            psps.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(if (isRecurring) 1 else 0)
            dest.writeString(accessPeriod)
            dest.writeSerializable(recurringPrice)
            dest.writeString(currency)
        }
    }

    @JsonClass(generateAdapter = true)
    data class Extra(
        val logoPath: String? = null,
        val theme: Theme? = null,
        val mosaicImageKeys: List<String>? = null,
        val operatorsChannels: OperatorsChannels? = null,
        val claimTitle: String? = null,
        val claimDescription: String? = null,
        val lockedContentTitle: String? = null,
        val lockedTitle: String? = null,
    ) : Parcelable {

        @JsonClass(generateAdapter = true)
        data class Theme(
            @Json(name = "c1")
            @HexColor
            val c1Color: Int? = null,
            @Json(name = "c2")
            @HexColor
            val c2Color: Int? = null,
            @Json(name = "h1")
            @HexColor
            val h1Color: Int? = null,
            @Json(name = "h2")
            @HexColor
            val h2Color: Int? = null,
            @Json(name = "h3")
            @HexColor
            val h3Color: Int? = null,
            @Json(name = "t1")
            @HexColor
            val t1Color: Int? = null,
        ) : Parcelable {
            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<Theme> {
                    override fun createFromParcel(parcel: Parcel): Theme {
                        // Kotlin evaluates the arguments in source order, so each flag is read
                        // just before its value. For c1 null and c2 = 5 the parcel holds 0, 1, 5:
                        // c1 reads 0 and becomes null, then c2 reads 1 and then 5.
                        return Theme(
                            c1Color = if (parcel.readInt() != 0) parcel.readInt() else null,
                            c2Color = if (parcel.readInt() != 0) parcel.readInt() else null,
                            h1Color = if (parcel.readInt() != 0) parcel.readInt() else null,
                            h2Color = if (parcel.readInt() != 0) parcel.readInt() else null,
                            h3Color = if (parcel.readInt() != 0) parcel.readInt() else null,
                            t1Color = if (parcel.readInt() != 0) parcel.readInt() else null,
                        )
                    }

                    override fun newArray(size: Int): Array<Theme?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // The let block returns the Unit of its last writeInt, which is non-null, so the
                // elvis branch runs only when the colour is null. If the block instead ended in an
                // expression that yields null, the 0 flag would be written as well and the layout
                // would shift.
                c1Color?.let {
                    dest.writeInt(1)
                    dest.writeInt(it)
                } ?: dest.writeInt(0)

                c2Color?.let {
                    dest.writeInt(1)
                    dest.writeInt(it)
                } ?: dest.writeInt(0)

                h1Color?.let {
                    dest.writeInt(1)
                    dest.writeInt(it)
                } ?: dest.writeInt(0)

                h2Color?.let {
                    dest.writeInt(1)
                    dest.writeInt(it)
                } ?: dest.writeInt(0)

                h3Color?.let {
                    dest.writeInt(1)
                    dest.writeInt(it)
                } ?: dest.writeInt(0)

                t1Color?.let {
                    dest.writeInt(1)
                    dest.writeInt(it)
                } ?: dest.writeInt(0)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Extra> = object : Parcelable.Creator<Extra> {
                override fun createFromParcel(parcel: Parcel): Extra {
                    return Extra(
                        logoPath = parcel.readString(),
                        theme = if (parcel.readInt() != 0) Theme.CREATOR.createFromParcel(parcel) else null,
                        mosaicImageKeys = parcel.createStringArrayList(),
                        operatorsChannels = if (parcel.readInt() != 0) parcelableCreator<OperatorsChannels>().createFromParcel(parcel) else null,
                        claimTitle = parcel.readString(),
                        claimDescription = parcel.readString(),
                        lockedContentTitle = parcel.readString(),
                        lockedTitle = parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<Extra?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(logoPath)
            theme?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
            dest.writeStringList(mosaicImageKeys)
            operatorsChannels?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
            dest.writeString(claimTitle)
            dest.writeString(claimDescription)
            dest.writeString(lockedContentTitle)
            dest.writeString(lockedTitle)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Offer> {
            // The four strings come first. label may be null, while code, title and name come from
            // non-null properties, so a parcel written by writeToParcel holds non-null strings for
            // them and the !! below holds.
            override fun createFromParcel(parcel: Parcel): Offer {
                val code = parcel.readString()
                val label = parcel.readString()
                val title = parcel.readString()
                val name = parcel.readString()
                // Lists are stored as their size followed by each item's own parcel data.
                val featureCount = parcel.readInt()
                val features = ArrayList<Feature>(featureCount)
                repeat(featureCount) { features.add(Feature.CREATOR.createFromParcel(parcel)) }
                val publicationDateStart = parcel.readLong()
                // A 0 flag means the end date was null and no long follows. An end date of 1000 is
                // stored as the ints and longs 1 and then 1000.
                val publicationDateEnd = if (parcel.readInt() != 0) parcel.readLong() else null
                val variantCount = parcel.readInt()
                val variants = ArrayList<Variant>(variantCount)
                repeat(variantCount) { variants.add(Variant.CREATOR.createFromParcel(parcel)) }
                // OfferImage's own CREATOR reads its data inline, right after the 1 flag.
                val image = if (parcel.readInt() != 0) OfferImage.CREATOR.createFromParcel(parcel) else null
                // highlighted is a plain double and is restored exactly; 0.0 is its default when
                // the JSON omits it.
                val highlighted = parcel.readDouble()
                val marketingMessage = parcel.readString()
                // Extra and OffersLink are read last, in the same order writeToParcel writes them.
                val extra = if (parcel.readInt() != 0) Extra.CREATOR.createFromParcel(parcel) else null
                val offerLink = if (parcel.readInt() != 0) OffersLink.CREATOR.createFromParcel(parcel) else null
                return Offer(
                    code = code!!, label = label, title = title!!, name = name!!, features = features, publicationDateStart = publicationDateStart,
                    publicationDateEnd = publicationDateEnd, variants = variants, image = image, highlighted = highlighted,
                    marketingMessage = marketingMessage!!, extra = extra, offerLink = offerLink,
                )
            }

            override fun newArray(size: Int): Array<Offer?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Writes in the exact order createFromParcel reads. label and extra go into the parcel even
     * though JSON never fills them, so values set in code survive the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(label)
        dest.writeString(title)
        dest.writeString(name)
        // Writes the size first, then each feature's single string, with no per-item flag.
        dest.writeInt(features.size)
        features.forEach { it.writeToParcel(dest, flags) }
        dest.writeLong(publicationDateStart)
        publicationDateEnd?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        dest.writeInt(variants.size)
        variants.forEach { it.writeToParcel(dest, flags) }
        image?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeDouble(highlighted)
        dest.writeString(marketingMessage)
        extra?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        offerLink?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }
}
