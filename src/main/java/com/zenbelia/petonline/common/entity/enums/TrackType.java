/*
 * Keep this order; a new kind of fix must go at the end.
 */
package com.zenbelia.petonline.common.entity.enums;

/** Track.type as its ordinal: a base-station fix or a GPS fix. */
public enum TrackType {
    BS, GPS
}
