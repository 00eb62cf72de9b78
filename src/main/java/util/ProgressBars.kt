/*
 * Sets a progress bar's max before its progress, since ProgressBar clamps progress to the current
 * max: with old max 50, progress 80 of 100 set first would stay 50.
 */
package util

import android.widget.ProgressBar

fun ProgressBar.updateProgress(progress: Int, max: Int) {
    this.max = max
    this.progress = progress
}
