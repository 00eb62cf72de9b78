/*
 * Parcelable sealed icon reference: a design-system icon by attribute name or attribute id, or a
 * service icon by its code.
 */
package com.obnomex.tornado.drawable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class IconRef : Parcelable {
    @Parcelize
    data class DesignSystemIcon(val attributeName: String) : IconRef()

    @Parcelize
    data class DesignSystemIconAttr(val attributeId: Int) : IconRef()

    @Parcelize
    data class ServiceIcon(val serviceCode: String) : IconRef()
}
