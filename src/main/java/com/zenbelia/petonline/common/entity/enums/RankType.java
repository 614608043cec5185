/*
 * Constants must keep this order, since each one's ordinal is its value.
 */
package com.zenbelia.petonline.common.entity.enums;

/** Rank.type as its ordinal. */
public enum RankType {
    USER, PET
}
