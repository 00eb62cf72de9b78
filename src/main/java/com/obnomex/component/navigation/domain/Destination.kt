package com.obnomex.component.navigation.domain

import android.os.Parcelable

/**
 * A screen that a navigation request leads to. Each destination is Parcelable, so that it can be
 * passed in an Intent or in fragment arguments.
 */
abstract class Destination : Parcelable
