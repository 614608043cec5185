/*
 * Wraps an HttpClient cookie so it can be written with Java serialization. writeObject writes the
 * cookie's name, value, comment, domain, expiry date, path, version and secure flag, in that
 * order. readObject reads them back in the same order into a new BasicClientCookie; no other
 * cookie attribute is carried over. After deserialization the wrapped cookie field is null, and
 * getCookie returns the rebuilt copy.
 */
package com.zenbelia.petonline.client;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

/**
 * 可序列化的Cookie
 */
public class SerializableCookie implements Serializable {

    // the wrapped cookie; not serialized
    private final transient Cookie cookie;
    /**
     * Both fields are transient: writeObject writes the cookie's parts, and readObject rebuilds
     * them here, which getCookie then returns.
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

    private void writeObject(ObjectOutputStream out) throws IOException {
        Cookie c = getCookie();
        out.writeObject(c.getName());
        out.writeObject(c.getValue());
        out.writeObject(c.getComment());
        out.writeObject(c.getDomain());
        out.writeObject(c.getExpiryDate());
        out.writeObject(c.getPath());
        out.writeInt(c.getVersion());
        out.writeBoolean(c.isSecure());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Arguments are evaluated left to right, so the first read is the name and the second the
        // value, matching writeObject.
        cachedCookie = new BasicClientCookie((String) in.readObject(), (String) in.readObject());
        cachedCookie.setComment((String) in.readObject());
        cachedCookie.setDomain((String) in.readObject());
        cachedCookie.setExpiryDate((Date) in.readObject());
        cachedCookie.setPath((String) in.readObject());
        cachedCookie.setVersion(in.readInt());
        cachedCookie.setSecure(in.readBoolean());
    }

}
