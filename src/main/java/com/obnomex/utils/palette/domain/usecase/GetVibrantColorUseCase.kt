package com.obnomex.utils.palette.domain.usecase

import androidx.palette.graphics.Target

import android.content.Context
import android.net.Uri

import javax.inject.Inject

import imagepalette.BlockLayout

class GetVibrantColorUseCase @Inject constructor(
    private val context: Context
) {

    // Prefers the vibrant swatch, then the dominant one, then the light vibrant one.
    suspend fun getVibrantColor(uri: Uri?): Int? =
        uri?.let {
            // A null uri gives null without reading any image. A null palette or no matching
            // swatch also gives null.
            val palette = BlockLayout.getPalette(context, uri)
            palette?.getSwatchForTarget(Target.VIBRANT) ?: palette?.dominantSwatch
            ?: palette?.getSwatchForTarget(Target.LIGHT_VIBRANT)
        }?.rgb
}
