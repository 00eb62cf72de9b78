/*
 * Draws a themed, animated tri-state check box in Compose and provides standalone Long arithmetic
 * helpers. ToggleSwitch turns a Boolean into On or Off and calls RadioOption. RadioOption can make
 * the box clickable, then adds touch-target sizing and padding before calling ToggleBox. ToggleBox
 * animates the check and three colors from the state and paints them on a Canvas sized by the
 * theme's checkbox sizes. The arithmetic functions share no state; checkedAdd and divide throw
 * ArithmeticException, while saturatedMultiply clamps instead.
 */
package app.atom

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import androidx.leanback.transition.c_2
import com.obnomex.tornado.compose.atom.minimumTouchTargetSize
import hm.LocalAppTheme
import theme.LocalAppColors
import java.math.RoundingMode

/**
 * Passing a null onClick adds no toggleable semantics and no enlarged touch target, so the state
 * changes only when the caller recomposes with a different checked value.
 */
@Composable
public fun ToggleSwitch(
    checked: Boolean,
    modifier: Modifier,
    theme: ToggleColors = ToggleColors(
        LocalAppColors.current.onAccent,
        Color.Transparent,
        LocalAppColors.current.accent,
        Color.Transparent,
        LocalAppColors.current.accent.copy(alpha = 0.3f),
        Color.Transparent,
        Color.Unspecified,
        LocalAppColors.current.accent,
        LocalAppColors.current.accent,
        LocalAppColors.current.accent.copy(alpha = 0.3f),
        LocalAppColors.current.accent.copy(alpha = 0.3f),
        Color.Unspecified,
    ),
    interactionSource: MutableInteractionSource,
): Unit {
    RadioOption(
        state = if (checked) ToggleableState.On else ToggleableState.Off,
        onClick = null,
        modifier = modifier,
        theme = theme,
        interactionSource = interactionSource,
    )
}

@Composable
public fun ToggleBox(state: ToggleableState, theme: ToggleColors, modifier: Modifier): Unit {
    val transition = updateTransition(state)
    val checkDrawFraction = transition.animateFloat(
        transitionSpec = {
            when {
                // Leaving Off grows the check over 100 ms. Going to Off keeps the check for 100
                // ms, matching the color fade, then removes it at once. Moving between On and
                // Indeterminate uses a spring.
                initialState == ToggleableState.Off -> tween(durationMillis = 100)
                targetState == ToggleableState.Off -> snap(delayMillis = 100)
                else -> spring()
            }
        },
    ) { toggleState ->
        when (toggleState) {
            ToggleableState.On -> 1f
            ToggleableState.Off -> 0f
            ToggleableState.Indeterminate -> 1f
        }
    }
    // Only the indeterminate state pulls the check towards the center
    val checkCenterGravitationShiftFraction = transition.animateFloat(
        transitionSpec = {
            when {
                // Leaving Off snaps the shift, so a box going straight to Indeterminate grows in
                // its centered form instead of morphing from a check.
                initialState == ToggleableState.Off -> snap()
                targetState == ToggleableState.Off -> snap(delayMillis = 100)
                else -> tween(durationMillis = 100)
            }
        },
    ) { toggleState ->
        when (toggleState) {
            ToggleableState.On, ToggleableState.Off -> 0f
            ToggleableState.Indeterminate -> 1f
        }
    }
    // Remembered so every frame passes the same instance to drawCheck.
    val checkCache = remember { CheckDrawingCache() }
    val checkColor = animateColorAsState(
        targetValue = if (state == ToggleableState.Off) theme.uncheckedCheckmarkColor else theme.checkedCheckmarkColor,
        animationSpec = tween(durationMillis = if (state == ToggleableState.Off) 100 else 50),
    )
    // Indeterminate uses the checked box and border colors; only the check shape sets it apart.
    val boxColorTarget = when (state) {
        ToggleableState.On -> theme.checkedBoxColor
        ToggleableState.Off -> theme.uncheckedBoxColor
        ToggleableState.Indeterminate -> theme.checkedBoxColor
    }
    val boxColor = animateColorAsState(
        targetValue = boxColorTarget,
        animationSpec = tween(durationMillis = if (state == ToggleableState.Off) 100 else 50),
    )
    val borderColorTarget = when (state) {
        ToggleableState.On -> theme.checkedBorderColor
        ToggleableState.Off -> theme.uncheckedBorderColor
        ToggleableState.Indeterminate -> theme.checkedBorderColor
    }
    val borderColor = animateColorAsState(
        targetValue = borderColorTarget,
        animationSpec = tween(durationMillis = if (state == ToggleableState.Off) 100 else 50),
    )
    val strokeWidth = LocalAppTheme.current.components().checkbox.sizes().strokeWidth
    val cornerRadius = LocalAppTheme.current.components().checkbox.sizes().cornerRadius
    // wrapContentSize before size centers the theme-sized box in any larger space.
    Canvas(
        modifier = modifier
            .wrapContentSize(Alignment.Center)
            .size(LocalAppTheme.current.components().checkbox.sizes().size),
    ) {
        val strokeWidthPx = strokeWidth.toPx()
        drawBox(boxColor.value, borderColor.value, cornerRadius.toPx(), strokeWidthPx)
        drawCheck(
            checkColor.value,
            checkDrawFraction.value,
            checkCenterGravitationShiftFraction.value,
            strokeWidthPx,
            checkCache,
        )
    }
}

@Composable
public fun RadioOption(
    state: ToggleableState,
    onClick: (() -> Unit)?,
    modifier: Modifier,
    theme: ToggleColors,
    interactionSource: MutableInteractionSource,
): Unit {
    // Only a non-null onClick makes the box toggleable, with the Checkbox role and an unbounded
    // ripple of radius 20 dp.
    val togglableModifier = if (onClick != null) {
        Modifier.triStateToggleable(
            state = state,
            interactionSource = interactionSource,
            indication = ripple(bounded = false, radius = 40.dp / 2),
            enabled = true,
            role = Role.Checkbox,
            onClick = onClick,
        )
    } else {
        Modifier
    }
    ToggleBox(
        state = state,
        theme = theme,
        modifier = modifier
            .then(if (onClick != null) Modifier.minimumTouchTargetSize() else Modifier)
            .then(togglableModifier)
            .padding(LocalAppTheme.current.components().checkbox.sizes().padding),
    )
}

public fun checkedAdd(a: Long, b: Long): Long {
    // Example: Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE; a xor b is non-negative but a xor
    // result is negative, so this throws.
    val result = a + b
    // Overflow happens only when both operands share a sign that the result lacks
    if (!((a xor b) < 0L || (a xor result) >= 0L)) {
        throw ArithmeticException("overflow: checkedAdd($a, $b)")
    }
    return result
}

public fun divide(dividend: Long, divisor: Long, mode: RoundingMode): Long {
    // A zero divisor makes this throw. Division truncates toward zero, so for -7 / 2 the quotient
    // is -3 and the remainder is -1.
    val quotient = dividend / divisor
    val remainder = dividend - divisor * quotient
    if (remainder == 0L) {
        return quotient
    }
    // +1 when the exact result is positive, -1 when it is negative
    val sign = ((dividend xor divisor) shr 63).toInt() or 1
    // The increment moves the quotient one step in the direction of the result's sign. For -7 / 2
    // with FLOOR the sign is -1, so -3 becomes -4; with DOWN it stays -3.
    val increment = when (mode) {
        RoundingMode.UNNECESSARY -> {
            // Only a nonzero remainder reaches this point, so UNNECESSARY always throws here.
            if (remainder != 0L) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
            false
        }
        RoundingMode.DOWN -> false
        RoundingMode.FLOOR -> sign < 0
        RoundingMode.UP -> true
        RoundingMode.CEILING -> sign > 0
        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            val absRemainder = Math.abs(remainder)
            // Compares the remainder against half of the divisor
            val distanceToHalf = absRemainder - (Math.abs(divisor) - absRemainder)
            if (distanceToHalf == 0L) {
                mode == RoundingMode.HALF_UP || mode == RoundingMode.HALF_EVEN && (1L and quotient) != 0L
            } else {
                distanceToHalf > 0L
            }
        }
        else -> throw AssertionError()
    }
    return if (increment) quotient + sign else quotient
}

public fun gcd(a: Long, b: Long): Long {
    c_2.H(a, "a")
    c_2.H(b, "b")
    if (a == 0L) {
        return b
    }
    if (b == 0L) {
        return a
    }
    // Binary GCD: strip common factors of two, then subtract until both values meet
    val aTwos = java.lang.Long.numberOfTrailingZeros(a)
    var x = a shr aTwos
    val bTwos = java.lang.Long.numberOfTrailingZeros(b)
    var y = b shr bTwos
    // Each pass keeps the smaller value in y and sets x to the odd part of their difference. For
    // 12 and 18: x = 3 and y = 9; a delta of -6 gives y = 3 and x = 3, and 3 shl 1 returns 6.
    while (x != y) {
        val delta = x - y
        // A negative delta shifted by 63 is all ones, so this gives min(delta, 0) without a
        // branch, and absDelta becomes |delta|.
        val minDeltaOrZero = delta shr 63 and delta
        val absDelta = delta - minDeltaOrZero - minDeltaOrZero
        y += minDeltaOrZero
        x = absDelta shr java.lang.Long.numberOfTrailingZeros(absDelta)
    }
    return x shl Math.min(aTwos, bTwos)
}

public fun saturatedMultiply(a: Long, b: Long): Long {
    // For 3 and 5 the sum is 62 + 0 + 61 + 0 = 123, which is above 65, so 15 is returned directly.
    val leadingZeros = java.lang.Long.numberOfLeadingZeros(a) +
        java.lang.Long.numberOfLeadingZeros(a.inv()) +
        java.lang.Long.numberOfLeadingZeros(b) +
        java.lang.Long.numberOfLeadingZeros(b.inv())
    if (leadingZeros > 65) {
        return a * b
    }
    // Long.MAX_VALUE for a positive result, Long.MIN_VALUE for a negative one
    val limit = ((a xor b) ushr 63) + Long.MAX_VALUE
    // A sum below 64 returns limit, and so does Long.MIN_VALUE times a negative value. For sums of
    // 64 or 65, the product is checked by dividing it back. For example, 2^32 times 2^32 sums to
    // 62 and yields Long.MAX_VALUE.
    if (!(leadingZeros < 64 || b == Long.MIN_VALUE && a < 0L)) {
        val result = a * b
        if (a == 0L || result / a == b) {
            return result
        }
    }
    return limit
}
