package com.zenbelia.petonline;

/**
 * Dimension ids use type byte 09. The txtsize_ entries take 0 to 5 in the order display1,
 * headline, title, subhead, body, caption, which is not name order.
 */
public final class R$dimen {
        public static final int bottom_bar_marginTop=0x7f09000d;
        public static final int cbsettings_listitem_height=0x7f090007;
        public static final int cbsettings_marginLeft=0x7f090006;
        public static final int cl_logo_size=0x7f09000e;
        public static final int cl_unbind_text_size=0x7f09000f;
        public static final int default_stroke_size=0x7f090008;
        public static final int me_user_information_layout_height=0x7f090009;
        public static final int me_user_information_photo_margin_left=0x7f09000a;
        public static final int table_item_height_space=0x7f09000c;
        public static final int table_item_min_height=0x7f09000b;
        public static final int txtsize_body=0x7f090004;
        public static final int txtsize_caption=0x7f090005;
        public static final int txtsize_display1=0x7f090000;
        public static final int txtsize_headline=0x7f090001;
        public static final int txtsize_subhead=0x7f090003;
        public static final int txtsize_title=0x7f090002;
}
