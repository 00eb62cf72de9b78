package app.brilebex;

import com.obnomex.component.brilebex.data.BrileBexConverterRemoteDataSource;

import network.BrileBexConverterDataSource;

import toothpick.config.Module;

public final class BrileBexModule extends Module {
    public BrileBexModule() {
        // With singleton(), every injection in the scope shares one
        // BrileBexConverterRemoteDataSource.
        bind(BrileBexConverterDataSource.class).to(BrileBexConverterRemoteDataSource.class).singleton();
    }
}
