/*
 * Toothpick module that wires the heartbeat feature when it is constructed. It first passes
 * HeartbeatData and the key "heartbeat-v2" to ComposeScope.registerClass, then maps the repository
 * and reporter-factory interfaces to their implementations and adds three named BagListener
 * bindings. The bindings only take effect once the module is installed into a Toothpick scope.
 */
package app.heartbeat;

import com.obnomex.feature.heartbeat.data.repository.HeartbeatRepositoryImpl;
import com.obnomex.feature.heartbeat.domain.layout.HeartbeatData;
import com.obnomex.feature.heartbeat.domain.manager.LiveHeartbeatSessionManager;
import com.obnomex.feature.heartbeat.domain.manager.LocalHeartbeatSessionManager;
import com.obnomex.feature.heartbeat.domain.manager.ReplayHeartbeatSessionManager;
import com.obnomex.feature.heartbeat.domain.reporter.HeartbeatReporter;
import com.obnomex.feature.player.domain.session.LiveSessionManager;
import com.obnomex.feature.player.domain.session.LocalSessionManager;
import com.obnomex.feature.player.domain.session.ReplaySessionManager;

import heartbeat.HeartbeatReporterFactory;
import com.obnomex.feature.heartbeat.domain.repository.HeartbeatRepository;
import app.util3.ComposeScope;
import layout2.BagListener;

import toothpick.config.Module;

public final class HeartbeatModule extends Module {
    public HeartbeatModule() {
        // This registration happens again each time a HeartbeatModule is constructed, before any
        // binding is declared.
        ComposeScope.registerClass(HeartbeatData.class, "heartbeat-v2");
        // A request for HeartbeatRepository is satisfied with HeartbeatRepositoryImpl.
        bind(HeartbeatRepository.class).to(HeartbeatRepositoryImpl.class);
        bind(HeartbeatReporterFactory.class).to(HeartbeatReporter.Factory.class);
        // BagListener is bound three times, each named after a session manager class. Injection must
        // ask for the name to get the replay, live or local heartbeat manager.
        bind(BagListener.class).withName(ReplaySessionManager.class).to(ReplayHeartbeatSessionManager.class);
        bind(BagListener.class).withName(LiveSessionManager.class).to(LiveHeartbeatSessionManager.class);
        bind(BagListener.class).withName(LocalSessionManager.class).to(LocalHeartbeatSessionManager.class);
    }
}
