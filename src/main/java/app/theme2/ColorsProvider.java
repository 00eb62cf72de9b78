package app.theme2;

/**
 * Bedrock 색상 프로바이더 인터페이스.
 *
 * 앱 전체에서 사용하는 그라데이션을 정의한다.
 *
 * Light/Dark 그라데이션 제공.
 *
 * @see BedrockColors 구현
 */
public interface ColorsProvider {
    /**
     * Implementations may return the same brush for dark and light.
     */
    LinearGradientBrush getDarkGradient();

    LinearGradientBrush getLightGradient();
}
