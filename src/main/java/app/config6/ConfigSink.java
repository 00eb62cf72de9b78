package app.config6;

import app.consent7.DeviceConsents;

/**
 * Config 적용 싱크.
 */
public interface ConfigSink {
    /**
     * Receives a DeviceConsents value as the configuration to apply.
     */
    void applyConfig(DeviceConsents config);
}
