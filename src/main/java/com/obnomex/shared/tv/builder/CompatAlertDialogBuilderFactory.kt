/*
 * Supplies appcompat dialog builders behind AlertDialogBuilderFactory, with a no-argument
 * injectable constructor.
 */
package com.obnomex.shared.tv.builder

import android.content.Context
import androidx.appcompat.app.AlertDialog
import drawable.icon.AlertDialogBuilderFactory
import javax.inject.Inject

/**
 * The app's alert dialogs: appcompat's builder.
 */
class CompatAlertDialogBuilderFactory @Inject constructor() : AlertDialogBuilderFactory {
    /**
     * Each call makes a fresh builder for the given context.
     */
    fun create(context: Context): AlertDialog.Builder = AlertDialog.Builder(context)
}
