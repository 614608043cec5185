/*
 * Hook that receives a parsed StatusResult and returns the one to use in its place.
 */
package com.zenbelia.petonline.client;

import com.zenbelia.petonline.framework.jackson.result.StatusResult;

public interface Proccess {

    /**
     * 在读取Json解析前，可以过滤一下status
     */
    public StatusResult checkStatus(StatusResult status);

}
