/*
 * Reordering these constants would change the values that are sent and read back.
 */
package com.zenbelia.petonline.common.entity.enums;

/** Sent as its ordinal: 0 male, 1 female, 2 not told. */
public enum Sex {
    MAN, WOMAN, SECRET
}
