package app.focus

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.basicbutton.ButtonStyle
import app.ui.text.TornadoTextStyle
import bottomsheet.BottomSheetStyle
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * Secondary and tertiary button styles default to null, so a modal needs only the primary style;
 * sheetMaxWidth falls back to BottomSheetDefaults.SheetMaxWidth.
 */
@OptIn(ExperimentalMaterial3Api::class)
data class ModalStyle(
    val bottomSheetStyle: BottomSheetStyle,
    val backgroundColor: Color,
    val shape: Shape,
    val iconStyle: CallToActionStyle,
    val primaryButtonStyle: ButtonStyle,
    val secondaryButtonStyle: ButtonStyle? = null,
    val tertiaryButtonStyle: ButtonStyle? = null,
    val titleStyle: TornadoTextStyle,
    val descriptionStyle: TornadoTextStyle,
    val ratio: Float,
    val iconSize: Dp,
    val gap: Dp,
    val itemGap: Dp,
    val smallButtonGap: Dp,
    val sheetMaxWidth: Dp = BottomSheetDefaults.SheetMaxWidth,
)
