/*
 * A constant's name is its map key, so renaming one changes the key.
 */
package com.zenbelia.petonline.common.entity.enums;

/** The key of an upload token in the token map. */
public enum QiniuScope {
    image, video, test
}
