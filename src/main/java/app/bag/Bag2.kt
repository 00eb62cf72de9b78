/*
 * Holds a set of Parcelable values and prints them labelled Bag.
 */
package app.bag

import android.os.Parcelable

data class Bag2(val set: Set<Parcelable>) {
    override fun toString(): String = "Bag(set=$set)"
}
