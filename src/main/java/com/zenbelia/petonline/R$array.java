package com.zenbelia.petonline;

public final class R$array {
        /**
         * Entry numbers here do not follow name order: location_rate is entry 0 and lightingsstyle
         * is entry 1.
         */
        public static final int lightingsstyle=0x7f0a0001;
        public static final int location_rate=0x7f0a0000;
}
