package com.zenbelia.petonline.client;

import java.io.Serializable;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

/**
 * 可序列化的Cookie
 */
public class SerializableCookie implements Serializable {

    // the wrapped cookie; not serialized
    private final transient Cookie cookie;
    /**
     * Both fields are transient, so a deserialized instance holds neither of them and getCookie
     * then returns null.
     */
    private transient BasicClientCookie cachedCookie;

    public SerializableCookie(final Cookie cookie) {
        this.cookie = cookie;
    }

    /**
     * Get Cookie, preferring the cached copy when present
     */
    public Cookie getCookie() {
        return this.cachedCookie != null ? this.cachedCookie : this.cookie;
    }

}
