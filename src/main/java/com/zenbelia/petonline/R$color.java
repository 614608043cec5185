package com.zenbelia.petonline;

/**
 * Color ids use type byte 08. These are resource ids, not ARGB values: black is 0x7f080003, and if
 * used directly as a color it reads as alpha 0x7f with RGB 0x080003, not whatever the black
 * resource holds.
 */
public final class R$color {
        public static final int alpha_white=0x7f080002;
        public static final int bg_agray=0x7f080012;
        public static final int bg_gray=0x7f080010;
        public static final int bg_gray_bar=0x7f080015;
        public static final int bg_gray_dark=0x7f080011;
        public static final int bg_gray_pressed=0x7f080013;
        public static final int black=0x7f080003;
        public static final int default_back_color=0x7f080017;
        public static final int default_back_stroke_color=0x7f080018;
        public static final int default_chart_value_color=0x7f080019;
        public static final int default_table_backgroup_backgroup_color=0x7f08001a;
        public static final int divider_gray=0x7f080016;
        public static final int geek_green=0x7f080005;
        public static final int lv_btsearch_bg_press=0x7f080021;
        public static final int lv_btsearch_bg_unpress=0x7f080020;
        public static final int me_pet_list_item_press_color=0x7f08001f;
        public static final int me_text_color=0x7f08000f;
        public static final int orange=0x7f080009;
        public static final int orange_alpha=0x7f08000a;
        public static final int orange_dark=0x7f08000b;
        /** 底部按钮被选中时，字体颜色
         */
        public static final int pet_show_tab_focus_text_color=0x7f08001d;
        public static final int pet_show_tab_normal_text_color=0x7f08001e;
        public static final int primary=0x7f080007;
        public static final int primary_dark=0x7f080006;
        public static final int primary_light=0x7f080008;
        public static final int red=0x7f080004;
        public static final int tb_munion_item_force=0x7f080023;
        public static final int title_text_color_press=0x7f080022;
        /**
         * transparent also exists as a drawable, R$drawable.transparent 0x7f02011b; the two are
         * separate resources with separate ids.
         */
        public static final int transparent=0x7f080000;
        public static final int txt_at_blue=0x7f080014;
        public static final int txt_black=0x7f08000c;
        public static final int txt_gray=0x7f08000d;
        public static final int txt_light_gray=0x7f08000e;
        public static final int user_attention_color=0x7f08001b;
        public static final int user_has_attention_color=0x7f08001c;
        public static final int white=0x7f080001;
}
