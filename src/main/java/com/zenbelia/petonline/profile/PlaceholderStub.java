package com.zenbelia.petonline.profile;

/**
 * 占位
 */
class PlaceholderStub {
}
