/*
 * Holds an operation outcome as three strings: a status that is one of the three constants, a
 * message and a code. The combined setters change the status together with the message, and
 * sometimes the code; the other members are plain getters and setters.
 */
package com.zenbelia.petonline.framework.jackson.result;

public class StatusResult {

    /**
     * 操作成功
     */
    public static final String STATUS_OK = "ok";

    /**
     * 操作失败
     */
    public static final String STATUS_FAIL = "fail";

    /**
     * 操作错误
     */
    public static final String STATUS_ERROR = "error";

    /**
     * Starts as a failure with message "unknown" and an empty code, so an object that is never
     * updated reports fail.
     */
    private String status = STATUS_FAIL;

    private String message = "unknown";

    private String code = "";

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Unlike setFail and setError, this also overwrites the message, with "ok"; the code is left
     * as it was.
     */
    public void setOk() {
        this.status = STATUS_OK;
        this.message = STATUS_OK;
    }

    public void setFail() {
        this.status = STATUS_FAIL;
    }

    public void setError() {
        this.status = STATUS_ERROR;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOkMessage(String message) {
        this.status = STATUS_OK;
        this.message = message;
    }

    public void setFailMessage(String message) {
        this.status = STATUS_FAIL;
        this.message = message;
    }

    /**
     * Sets all three fields, while the one-argument form leaves any earlier code in place.
     */
    public void setFailMessage(String code, String message) {
        this.status = STATUS_FAIL;
        this.code = code;
        this.message = message;
    }

    public void setErrorMessage(String message) {
        this.status = STATUS_ERROR;
        this.message = message;
    }

    public void setErrorMessage(String code, String message) {
        this.status = STATUS_ERROR;
        this.code = code;
        this.message = message;
    }


    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
    
    public String getCode() {
        return code;
    }
}
