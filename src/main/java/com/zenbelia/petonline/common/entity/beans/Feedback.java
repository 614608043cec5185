/*
 * A serializable feedback message: the text in content and the strings app, dev and os sent
 * alongside it, each null until set.
 */
package com.zenbelia.petonline.common.entity.beans;

import java.io.Serializable;

public class Feedback implements Serializable {

    /**
     * Fixed so that serialized copies stay readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String app;
    private String content;
    private String dev;
    private String os;

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDev() {
        return dev;
    }

    public void setDev(String dev) {
        this.dev = dev;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }
}
