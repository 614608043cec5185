/*
 * A plain holder: values go in through setters named for generic article fields and come out
 * through getters named for reply roles, with nothing converted on the way.
 */
package com.zenbelia.petonline.common;

/**
 * A reply under a comment: its title is the replier (sender), its summary the one replied to
 * (receiver) and its content the reply text.
 */
public class Article {

    private Long id;
    private String title;
    private String summary;
    private String content;

    public void setId(Long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns whatever setTitle stored, or null if it was never called.
     */
    public String getSenderName() {
        return title;
    }

    public String getReceiverName() {
        return summary;
    }

    public String getReplyContent() {
        return content;
    }
}
