package com.zenbelia.petonline;

/**
 * Attribute ids use type byte 01, with entries 0x00 to 0x1c. R$styleable repeats these ids in
 * decimal; for example, minTextSize 0x7f01001c is 2130771968 + 28 = 2130771996.
 */
public final class R$attr {
        public static final int animationMode=0x7f010012;
        public static final int autoScaleTextViewStyle=0x7f01001b;
        public static final int backStrokeColor=0x7f010011;
        /** 圆角大小
         */
        public static final int borderRadius=0x7f01000d;
        public static final int border_inside_color=0x7f01000a;
        /** 外层圆圈颜色
         */
        public static final int border_outside_color=0x7f01000b;
        public static final int border_thickness=0x7f010009;
        /** 按钮文本
         */
        public static final int btnContent=0x7f010007;
        /** 左边按钮图标
         */
        public static final int btnIcon=0x7f010005;
        /** 左边按钮被选时图标
         */
        public static final int btnIconPessed=0x7f010006;
        public static final int civ_border_color=0x7f010018;
        public static final int civ_border_overlay=0x7f010019;
        public static final int civ_border_width=0x7f010017;
        public static final int civ_fill_color=0x7f01001a;
        /**
         * height and width are the ids at positions 3 and 2 of the MovieRecorderView array in
         * R$styleable.
         */
        public static final int height=0x7f010016;
        public static final int isShowLeft=0x7f010003;
        public static final int isShowRight=0x7f010004;
        public static final int is_open_camera=0x7f010013;
        public static final int llBackground=0x7f010008;
        public static final int minTextSize=0x7f01001c;
        public static final int record_max_time=0x7f010014;
        public static final int rightPadding=0x7f01000c;
        public static final int srcTitleLeft=0x7f010001;
        public static final int srcTitleRight=0x7f010002;
        public static final int strokeSize=0x7f01000f;
        public static final int titleName=0x7f010000;
        /**
         * type is the id at position 1 of the IosImageView array in R$styleable, after
         * borderRadius at 0.
         */
        public static final int type=0x7f01000e;
        public static final int valueStrokeColor=0x7f010010;
        public static final int width=0x7f010015;
}
