package com.zenbelia.petonline;

/**
 * Resource ids are split as 0x7f, then a type byte, then a 16-bit entry. For example,
 * progress_loading 0x7f040000 is type 04 (animations), entry 0. Each field is a compile-time
 * constant, so callers hold the number itself and only see a new value after they are recompiled.
 */
public final class R$anim {
        /** 加载 */
        public static final int progress_loading=0x7f040000;
        public static final int push_up_in=0x7f040001;
        public static final int roll_image=0x7f040002;
        public static final int slide_in_from_left_to_right=0x7f040003;
        public static final int slide_in_from_right_to_left=0x7f040004;
        public static final int slide_out_from_left_to_right=0x7f040005;
        public static final int slide_out_from_right_to_left=0x7f040006;
}
