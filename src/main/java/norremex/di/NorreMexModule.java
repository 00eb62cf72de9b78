/*
 * Toothpick module that routes two repository interfaces to one implementation class.
 */
package norremex.di;

import com.obnomex.feature.norremex.data.repository.NorreMexRepositoryImpl;
import com.obnomex.feature.norremex.domain.NorreMexRepository;

import repository.ParentalFilterRepository;

import toothpick.config.Module;

public final class NorreMexModule extends Module {
    public NorreMexModule() {
        // This module resolves ParentalFilterRepository requests to a NorreMexRepositoryImpl
        // instance.
        bind(ParentalFilterRepository.class).to(NorreMexRepositoryImpl.class);
        // NorreMexRepository requests resolve to the same NorreMexRepositoryImpl class as
        // ParentalFilterRepository, so a single implementation serves both interfaces.
        bind(NorreMexRepository.class).to(NorreMexRepositoryImpl.class);
    }
}
