/*
 * Toothpick module binding ParentalControlRepository to ParentalControlRepositoryImpl, so any
 * scope installing it injects that implementation wherever the interface is requested.
 */
package app.parentalcontrol.di;

import repository.ParentalControlRepository;

import com.obnomex.feature.parentalcontrol.data.repository.ParentalControlRepositoryImpl;

import toothpick.config.Module;

public final class ParentalControlModule extends Module {
    public ParentalControlModule() {
        bind(ParentalControlRepository.class).to(ParentalControlRepositoryImpl.class);
    }
}
