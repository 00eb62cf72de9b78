package app.config6;

import app.consent7.DeviceConsents;

import chain.ObservableChain;

import okhttp3.OkHttpClient;

/**
 * 앱 의존성 컨테이너.
 * 
 * Config, API client, scheduler에 대한 접근.
 */
public interface AppDependencies {
    /**
     * Returns the config as DeviceConsents, the same type ConfigSink applies.
     */
    DeviceConsents getConfig();
    OkHttpClient getApiClient();
    ObservableChain getScheduler();
}
