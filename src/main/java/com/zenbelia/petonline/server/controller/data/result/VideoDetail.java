/*
 * Describes one video as a given viewer sees it: the video itself plus two flags about that
 * viewer, isFans and isFond. The flags are boxed, so null means the reply left them out, not
 * false.
 */
package com.zenbelia.petonline.server.controller.data.result;

import com.zenbelia.petonline.common.entity.beans.Video;
import java.io.Serializable;

public class VideoDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private Boolean isFans;
    private Boolean isFond;
    private Video video;

    public Boolean getIsFans() {
        return isFans;
    }

    public void setIsFans(Boolean isFans) {
        this.isFans = isFans;
    }

    public Boolean getIsFond() {
        return isFond;
    }

    public void setIsFond(Boolean isFond) {
        this.isFond = isFond;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }
}
