package com.zenbelia.petonline;

/**
 * Each int[] lists R$attr ids in decimal and in ascending order. Each Name_attr constant is a
 * position in that array, so the array and its constants must change together. For example,
 * CircleImageView[0] is 2130771991, which is 0x7f010017, civ_border_width; hence
 * CircleImageView_civ_border_width is 0.
 */
public final class R$styleable {
        /**
         * 2130771996 is 0x7f01001c, minTextSize, and it is the only entry.
         */
        public static final int[] AutoScaleTextView={2130771996};
        public static final int AutoScaleTextView_minTextSize=0;
        /**
         * Declaration order here differs from index order: civ_border_overlay is index 2
         * (0x7f010019) and civ_fill_color is index 3 (0x7f01001a).
         */
        public static final int[] CircleImageView={2130771991,2130771992,2130771993,2130771994};
        public static final int CircleImageView_civ_border_overlay=2;
        public static final int CircleImageView_civ_border_color=1;
        public static final int CircleImageView_civ_border_width=0;
        public static final int CircleImageView_civ_fill_color=3;
        /**
         * 2130771983 to 2130771986 are 0x7f01000f to 0x7f010012, so animationMode, the last id, is
         * index 3 even though it is declared first.
         */
        public static final int[] FitChart={2130771983,2130771984,2130771985,2130771986};
        public static final int FitChart_animationMode=3;
        public static final int FitChart_strokeSize=0;
        public static final int FitChart_valueStrokeColor=1;
        public static final int FitChart_backStrokeColor=2;
        /**
         * borderRadius 0x7f01000d is index 0 and type 0x7f01000e is index 1, the reverse of the
         * declaration order below.
         */
        public static final int[] IosImageView={2130771981,2130771982};
        public static final int IosImageView_type=1;
        public static final int IosImageView_borderRadius=0;
        /**
         * LlBtn covers 0x7f010005 to 0x7f010008: btnIcon 0, btnIconPessed 1, btnContent 2,
         * llBackground 3.
         */
        public static final int[] LlBtn={2130771973,2130771974,2130771975,2130771976};
        public static final int LlBtn_llBackground=3;
        public static final int LlBtn_btnIcon=0;
        public static final int LlBtn_btnIconPessed=1;
        public static final int LlBtn_btnContent=2;
        /**
         * is_open_camera, record_max_time, width and height hold indices 0 to 3, in id order
         * 0x7f010013 to 0x7f010016.
         */
        public static final int[] MovieRecorderView={2130771987,2130771988,2130771989,2130771990};
        public static final int MovieRecorderView_height=3;
        public static final int MovieRecorderView_is_open_camera=0;
        public static final int MovieRecorderView_record_max_time=1;
        public static final int MovieRecorderView_width=2;
        /**
         * MyTitle covers the first five attribute ids, 0x7f010000 to 0x7f010004, in the same order
         * as its index constants.
         */
        public static final int[] MyTitle={2130771968,2130771969,2130771970,2130771971,2130771972};
        public static final int MyTitle_titleName=0;
        public static final int MyTitle_srcTitleLeft=1;
        public static final int MyTitle_srcTitleRight=2;
        public static final int MyTitle_isShowLeft=3;
        public static final int MyTitle_isShowRight=4;
        /**
         * 2130771980 is 0x7f01000c, rightPadding.
         */
        public static final int[] SlidingMenu={2130771980};
        public static final int SlidingMenu_rightPadding=0;
        /**
         * Covers 0x7f010009 to 0x7f01000b: border_thickness 0, border_inside_color 1,
         * border_outside_color 2.
         */
        public static final int[] roundedimageview={2130771977,2130771978,2130771979};
        public static final int roundedimageview_border_thickness=0;
        public static final int roundedimageview_border_inside_color=1;
        public static final int roundedimageview_border_outside_color=2;
}
