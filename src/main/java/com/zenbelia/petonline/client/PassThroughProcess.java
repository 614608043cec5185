/*
 * Proccess implementation that returns the given status unchanged, so no status filtering happens.
 */
package com.zenbelia.petonline.client;

import com.zenbelia.petonline.framework.jackson.result.StatusResult;

public class PassThroughProcess implements Proccess {

    @Override
    public StatusResult checkStatus(StatusResult status) {
        return status;
    }

}
