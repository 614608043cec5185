/*
 * Holds an upload token as the server gives it: the token text, the server to send uploads to, and
 * when the token expires. Each field is a nullable box that stays unset until whatever decodes the
 * reply fills it.
 */
package com.zenbelia.petonline.common.entity.coustom;

import java.io.Serializable;

public class QiniuToken implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long expires;
    private String server;
    private String token;

    public Long getExpires() {
        return expires;
    }

    public void setExpires(Long expires) {
        this.expires = expires;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
