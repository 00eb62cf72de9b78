package com.obnomex.shared.tv.feature.grid

import android.content.Context
import androidx.annotation.IntegerRes
import androidx.leanback.widget.VerticalGridView

/**
 * Lays the grid out in the number of columns that the integer resource gives; when the width
 * available to the grid is known (positive), each column takes an equal share of it, otherwise
 * the columns keep their items' own width.
 */
fun VerticalGridView.setColumnNumber(context: Context, @IntegerRes columnNumberRes: Int, availableSpace: Int) {
    val columnNumber = context.resources.getInteger(columnNumberRes)
    setNumColumns(columnNumber)
    if (availableSpace > 0) {
        setColumnWidth(availableSpace / columnNumber)
    }
}
