/*
 * Supplies one gradient that serves as both the light and the dark variant. It is a five-stop
 * linear gradient with stops at 0, 0.25, 0.5, 0.75 and 1.0, exposed through the ColorsProvider
 * getters. Every BedrockColors compares equal to every other, and the hash code and string are
 * constants, which matches its use through INSTANCE.
 */
package app.theme2;

import app.graphics2.ColorKt;

import kotlin.Pair;
import androidx.compose.ui.graphics.Color;

/**
 * Bedrock 앱 기본 색상 프로바이더.
 *
 * 그라데이션 색상을 정의한다.
 *
 * Light/Dark 그라데이션 동일.
 *
 * @see ColorsProvider
 * @see ColorKt
 * @see LinearGradientBrush
 */
public final class BedrockColors implements ColorsProvider {

    /** Bedrock 색상 인스턴스. */
    public static final BedrockColors INSTANCE = new BedrockColors();

    /** 라이트 그라데이션. */
    public static final LinearGradientBrush lightGradient = new LinearGradientBrush(new Pair[]{new Pair(Float.valueOf(0.0f), new Color(ColorKt.colorOf(4287801855L))), new Pair(Float.valueOf(0.25f), new Color(ColorKt.colorOf(4286355967L))), new Pair(Float.valueOf(0.5f), new Color(ColorKt.colorOf(4282544618L))), new Pair(Float.valueOf(0.75f), new Color(ColorKt.colorOf(4279060978L))), new Pair(Float.valueOf(1.0f), new Color(ColorKt.colorOf(4278857461L)))}, 0, 125.0f, true, true, 2, null);

    /** 다크 그라데이션 (라이트와 같은 인스턴스). */
    public static final LinearGradientBrush darkGradient = lightGradient;

    /**
     * Returns the same object as getLightGradient, so switching between light and dark changes
     * nothing here.
     */
    @Override
    public LinearGradientBrush getDarkGradient() { return darkGradient; }

    @Override
    public LinearGradientBrush getLightGradient() { return lightGradient; }

    /**
     * Any BedrockColors equals any other, even one created outside INSTANCE; the constant hashCode
     * keeps the equals/hashCode contract.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof BedrockColors;
    }

    @Override
    public int hashCode() { return 1566465212; }

    @Override
    public String toString() { return "BedrockColors"; }
}
