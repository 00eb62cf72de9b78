/*
 * Gets a vibrant colour for the image at uri through a GetVibrantColorUseCase built on each call
 * and stores it in this state; if no colour is found, the state keeps its previous value.
 */
package app.calltoaction

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.obnomex.utils.palette.domain.usecase.GetVibrantColorUseCase

public suspend fun MutableState<Color>.fetchVibrantColor(
    context: Context,
    uri: Uri,
) {
    val getVibrantColorUseCase = GetVibrantColorUseCase(context)
    val vibrantColor = getVibrantColorUseCase.getVibrantColor(uri)
    if (vibrantColor != null) {
        value = Color(vibrantColor)
    }
}
