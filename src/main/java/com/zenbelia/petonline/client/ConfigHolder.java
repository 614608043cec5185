/*
 * Keeps one process-wide ClientConfig in a static field; setConfig replaces it for every later
 * reader and returns the new one.
 */
package com.zenbelia.petonline.client;

public class ConfigHolder {

    private static ClientConfig config = new ClientConfig();

    public static ClientConfig getConfig() {
        return config;
    }

    public static ClientConfig setConfig(ClientConfig config) {
        ConfigHolder.config = config;
        return ConfigHolder.config;
    }

}
