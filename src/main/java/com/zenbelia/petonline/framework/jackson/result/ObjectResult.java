/*
 * The class is generic, so the caller fixes the type of the result; raw uses need a cast on
 * getResult.
 */
package com.zenbelia.petonline.framework.jackson.result;

/**
 * A status with one object as its result.
 */
public class ObjectResult<T> extends StatusResult {

    private T result;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
