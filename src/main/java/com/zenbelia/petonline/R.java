package com.zenbelia.petonline;

public final class R {
}
