package app.authentication.di;

import com.obnomex.feature.authentication.domain.common.usecase.GetAccountNextStepUseCase;

import com.obnomex.feature.authentication.presentation.tv.common.TvGetAccountNextStepUseCase;
import com.obnomex.feature.authentication.presentation.tv.logout.TvLogoutUserUseCase;
import com.obnomex.feature.authentication.presentation.tv.pairing.PairingFragmentArgsSupplierImpl;
import com.obnomex.feature.authentication.presentation.tv.partner.NoPartnerAuthAvailabilityUseCase;
import com.obnomex.feature.authentication.presentation.tv.partner.NoPartnerLoginUseCase;

import com.obnomex.feature.pairing.presentation.tv.provider.PairingFragmentArgsSupplier;

import authentication.LogoutUserUseCase;
import partner.PartnerAuthAvailabilityUseCase;
import app.marker3.Marker;

import toothpick.config.Module;

/**
 * Authentication 의존성 주입 모듈.
 * 
 * toothpick Module을 상속한 DI 모듈.
 * Authentication 관련 UseCase와 Provider를 바인딩한다.
 * 
 * @see toothpick.config.Module
 * @see GetAccountNextStepUseCase — 다음 단계 결정
 * @see PartnerAuthAvailabilityUseCase — 인증 가능 여부 확인
 * @see Marker — 파트너 로그인
 * @see PairingFragmentArgsSupplier — 페어링 파라미터 계약
 * @see TvGetAccountNextStepUseCase — TV용 구현
 * @see NoPartnerAuthAvailabilityUseCase — 파트너 미지원 시 구현
 * @see NoPartnerLoginUseCase — 파트너 미지원 시 로그인
 * @see PairingFragmentArgsSupplierImpl — 페어링 인자 구현
 */
public final class AuthModule extends Module {
    /**
     * Binds the TV account flow and turns off partner login. The two partner bindings are
     * singletons, so every injection shares one instance. The next-step and pairing bindings are
     * not marked singleton and may give a new instance per injection.
     */
    public AuthModule() {
        // TV를 위한 인증 다음 단계 사용 설정.
        bind(GetAccountNextStepUseCase.class).to(TvGetAccountNextStepUseCase.class);

        // 파트너 로그인 비활성화 설정.
        // 싱글톤 인스턴스 DI .
        bind(PartnerAuthAvailabilityUseCase.class).to(NoPartnerAuthAvailabilityUseCase.class).singleton();
        // 싱글톤 인스턴스 DI .
        bind(Marker.class).to(NoPartnerLoginUseCase.class).singleton();

        // 페어링 화면 인자 제공 구현 클래스.
        bind(PairingFragmentArgsSupplier.class).to(PairingFragmentArgsSupplierImpl.class);

        // Logout removes this device from the server, then signs out.
        bind(LogoutUserUseCase.class).to(TvLogoutUserUseCase.class);
    }
}
