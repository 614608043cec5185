/*
 * Client settings with defaults: server URL, charset utf-8, content type application/json, and
 * debug off. Only the server URL and debug flag have setters, so charset and content type always
 * keep their defaults.
 */
package com.zenbelia.petonline.client;

public class ClientConfig {

    private String serverUrl = "http://server.example";

    private String charset = "utf-8";

    private String contentType = "application/json";

    private Boolean debug = false;

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getCharset() {
        return charset;
    }

    public String getContentType() {
        return contentType;
    }

    public void setDebug(Boolean debug) {
        this.debug = debug;
    }

    public Boolean getDebug() {
        return debug;
    }
}
