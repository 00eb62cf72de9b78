package app.typography

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.dimens.ComposableResult

/**
 * One value of the default typography per [index]: style kinds give a text style of the base
 * family (TextTypography), size kinds a bare sp size, so each caller casts by the kind it passed.
 * Indices outside 0..28 fall to the last case. Kotlin form of TextStyleFactory.java, whose
 * TextStyle copies take value-class arguments Java cannot pass. [T] is what the caller reads at
 * its kind (a TextStyle or a TextUnit), as the typography slots take it.
 */
class TextStyleFactory<out T>(@JvmField val index: Int) : ComposableResult<T> {

    override fun handle(composer: Composer): Any = when (index) {
        0 -> medium(TextTypography.DisplayLarge).copy(fontSize = 16.sp, lineHeight = 24.sp)
        1 -> 18.sp
        2 -> 6.sp
        3 -> regular(TextTypography.DisplayLarge).copy(fontSize = 16.sp, lineHeight = 24.sp)
        4 -> 18.sp
        5 -> 32.sp
        6 -> 6.sp
        7 -> bold(TextTypography.DisplayLarge).copy(fontSize = 12.sp, lineHeight = 16.sp)
        8 -> 12.sp
        9 -> 4.sp
        10 -> medium(TextTypography.DisplayLarge).copy(fontSize = 12.sp, lineHeight = 16.sp)
        11 -> uppercase(medium(TextTypography.Label)).copy(fontSize = 12.sp, lineHeight = 16.sp)
        12 -> 12.sp
        13 -> 4.sp
        14 -> regular(TextTypography.DisplayLarge).copy(fontSize = 12.sp, lineHeight = 16.sp)
        15 -> 12.sp
        16 -> 10.sp
        17 -> 4.sp
        18 -> bold(TextTypography.DisplayLarge).copy(fontSize = 10.sp, lineHeight = 16.sp)
        19 -> uppercase(bold(TextTypography.Label)).copy(fontSize = 10.sp, lineHeight = 16.sp)
        20 -> 10.sp
        21 -> 2.sp
        22 -> medium(TextTypography.DisplayLarge).copy(fontSize = 10.sp, lineHeight = 16.sp)
        23 -> 10.sp
        24 -> 2.sp
        25 -> regular(TextTypography.DisplayLarge).copy(fontSize = 10.sp, lineHeight = 16.sp)
        26 -> 10.sp
        27 -> bold(TextTypography.DisplayLarge).copy(fontSize = 24.sp, lineHeight = 30.sp)
        28 -> 2.sp
        else -> bold(TextTypography.DisplayLarge).copy(fontSize = 9.sp, lineHeight = 14.sp)
    }
}
