/*
 * Serializable record of one photo, passed between the choosers and viewers inside Bundles and
 * Intents. Every string field starts empty rather than null, and id starts at 0.
 */
package ctrip.android.view.destination.common.pic.viewer;

import java.io.Serializable;

/**
 * A photo as the guide's photo screens pass it on: its full address or file path, its caption and
 * author; a photo picked on this phone also has its gallery id, its path and when it was taken
 * (seconds since 1970, as the gallery gives it).
 */
public class ImageInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String allPath = "";
    public String desp = "";
    public String nickName = "";
    public String path = "";
    public String createTime = "";
    public int id;
}
