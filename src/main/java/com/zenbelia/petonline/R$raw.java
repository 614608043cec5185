package com.zenbelia.petonline;

/**
 * Raw ids use type byte 05: ffmpeg is entry 0, logo 1 and sox 2.
 */
public final class R$raw {
        public static final int ffmpeg=0x7f050000;
        public static final int logo=0x7f050001;
        public static final int sox=0x7f050002;
}
