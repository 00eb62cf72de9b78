package app.typography

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.dimens.ComposableResult

/**
 * Same shape as TextStyleFactory over the smaller sizes of the default typography. Kotlin form of
 * IconStyleFactory.java, whose TextStyle copies take value-class arguments Java cannot pass. [T] is
 * what the caller reads at its kind (a TextStyle or a TextUnit).
 */
class IconStyleFactory<out T>(@JvmField val index: Int) : ComposableResult<T> {

    override fun handle(composer: Composer): Any = when (index) {
        0 -> uppercase(bold(TextTypography.Label)).copy(fontSize = 9.sp, lineHeight = 14.sp)
        1 -> 10.sp
        2 -> 4.sp
        3 -> medium(TextTypography.DisplayLarge).copy(fontSize = 9.sp, lineHeight = 14.sp)
        4 -> 10.sp
        5 -> 4.sp
        6 -> regular(TextTypography.DisplayLarge).copy(fontSize = 9.sp, lineHeight = 14.sp)
        7 -> 10.sp
        8 -> 24.sp
        9 -> 4.sp
        10 -> bold(TextTypography.DisplayLarge).copy(fontSize = 8.sp, lineHeight = 14.sp)
        11 -> 10.sp
        12 -> 2.sp
        13 -> medium(TextTypography.DisplayLarge).copy(fontSize = 8.sp, lineHeight = 14.sp)
        14 -> 10.sp
        15 -> 2.sp
        16 -> regular(TextTypography.DisplayLarge).copy(fontSize = 8.sp, lineHeight = 14.sp)
        17 -> 10.sp
        18 -> 2.sp
        19 -> 6.sp
        20 -> bold(TextTypography.DisplayLarge).copy(fontSize = 7.sp, lineHeight = 10.sp)
        21 -> 8.sp
        22 -> 2.sp
        23 -> medium(TextTypography.DisplayLarge).copy(fontSize = 7.sp, lineHeight = 10.sp)
        24 -> 8.sp
        25 -> 2.sp
        26 -> regular(TextTypography.DisplayLarge).copy(fontSize = 7.sp, lineHeight = 10.sp)
        27 -> 8.sp
        28 -> 2.sp
        else -> bold(TextTypography.DisplayLarge).copy(fontSize = 12.sp, lineHeight = 16.sp)
    }
}
