package com.zenbelia.petonline;

/**
 * Drawable ids use type byte 02. Entries 0x000 to 0x11a follow name order. The eight ids 0x11b to
 * 0x122 (transparent, dialog_split_line, dialog_btn_pressed, rectnoround_gray,
 * locate_bottombar_press and _unpress, fond_list_press_bg and fond_list_normal_bg) sit after that
 * run rather than among their neighbours.
 */
public final class R$drawable {
        /**
         * Many entries come as a base name plus _normal and _press variants. Each variant has its
         * own id, so the base and a variant are different resources.
         */
        public static final int add_friend=0x7f020000;
        public static final int add_friend_normal=0x7f020001;
        public static final int add_friend_press=0x7f020002;
        public static final int add_pet=0x7f020003;
        public static final int add_pet_normal=0x7f020004;
        public static final int add_pet_press=0x7f020005;
        public static final int bg_movie_add_select=0x7f020006;
        public static final int bg_movie_add_shoot=0x7f020007;
        public static final int bg_movie_add_shoot_disable=0x7f020008;
        public static final int bg_movie_add_shoot_select=0x7f020009;
        public static final int big_button_background=0x7f02000a;
        public static final int big_button_normal=0x7f02000b;
        public static final int big_button_press=0x7f02000c;
        public static final int bottom_bg=0x7f02000d;
        public static final int btsearch=0x7f02000e;
        public static final int check_box_bg=0x7f02000f;
        /** 选择框状态
         */
        public static final int check_box_lighting=0x7f020010;
        public static final int check_box_lighting_press=0x7f020011;
        public static final int check_box_lighting_unpress=0x7f020012;
        public static final int check_icon_press=0x7f020013;
        public static final int check_icon_unpress=0x7f020014;
        public static final int check_update_arrow=0x7f020015;
        public static final int chongban_logo=0x7f020016;
        public static final int chongxiu_item_bg=0x7f020017;
        public static final int cl_big_button=0x7f020018;
        public static final int cl_big_button_press=0x7f020019;
        public static final int cl_big_button_unpress=0x7f02001a;
        public static final int correct_oran=0x7f02001b;
        public static final int correct_oran_dark=0x7f02001c;
        public static final int correct_oran_sel=0x7f02001d;
        public static final int default_portrait_bg=0x7f02001e;
        public static final int default_ptr_rotate=0x7f02001f;
        public static final int default_video_bg=0x7f020020;
        public static final int delete_video_background=0x7f020021;
        public static final int dengguantubiao=0x7f020022;
        /**
         * dialog_btn_pressed (0x11d) and dialog_split_line (0x11c) belong to the late block, so
         * their ids do not sort next to dialog_menu_btn_bg (0x023).
         */
        public static final int dialog_btn_pressed=0x7f02011d;
        public static final int dialog_menu_btn_bg=0x7f020023;
        public static final int dialog_split_line=0x7f02011c;
        public static final int feedback_content_bg=0x7f020024;
        /**
         * fond_list_normal_bg and fond_list_press_bg are 0x122 and 0x121, in the late block.
         * fond_lsit_select keeps its spelling and sits in name order at 0x025.
         */
        public static final int fond_list_normal_bg=0x7f020122;
        public static final int fond_list_press_bg=0x7f020121;
        public static final int fond_lsit_select=0x7f020025;
        public static final int friends=0x7f020026;
        public static final int friends_normal=0x7f020027;
        public static final int friends_press=0x7f020028;
        public static final int fullscreen_back=0x7f020029;
        public static final int fuscreen_bt_bg=0x7f02002a;
        public static final int guanzhu_bg=0x7f02002b;
        /** 关注背景
         */
        public static final int guanzhu_bg_normal=0x7f02002c;
        public static final int guanzhu_bg_press=0x7f02002d;
        public static final int guanzhu_empty=0x7f02002e;
        /**
         * There are three guide backgrounds and three guide icons, which matches the three
         * viewpager_page layouts in number.
         */
        public static final int guide_bg1=0x7f02002f;
        public static final int guide_bg2=0x7f020030;
        public static final int guide_bg3=0x7f020031;
        public static final int guide_bt=0x7f020032;
        public static final int guide_bt_normal=0x7f020033;
        public static final int guide_bt_press=0x7f020034;
        public static final int guide_ic1=0x7f020035;
        public static final int guide_ic2=0x7f020036;
        public static final int guide_ic3=0x7f020037;
        public static final int ic_action_search=0x7f020038;
        public static final int ic_address_bg=0x7f020039;
        /**
         * Battery icons exist only for the five levels 10, 30, 50, 75 and 90.
         */
        public static final int ic_battery_10=0x7f02003a;
        public static final int ic_battery_30=0x7f02003b;
        public static final int ic_battery_50=0x7f02003c;
        public static final int ic_battery_75=0x7f02003d;
        public static final int ic_battery_90=0x7f02003e;
        public static final int ic_chongbanbattry=0x7f02003f;
        public static final int ic_chongbanbind=0x7f020040;
        public static final int ic_chongbanbind_press=0x7f020041;
        public static final int ic_chongbanbt=0x7f020042;
        public static final int ic_chongbanbuy=0x7f020043;
        public static final int ic_chongbanbuy_press=0x7f020044;
        public static final int ic_chongbanunbindtips=0x7f020045;
        public static final int ic_fond_num=0x7f020046;
        public static final int ic_foot_point_agps=0x7f020047;
        public static final int ic_huoyuedu=0x7f020048;
        public static final int ic_launcher=0x7f020049;
        public static final int ic_lighting=0x7f02004a;
        public static final int ic_lighting_press=0x7f02004b;
        public static final int ic_locate=0x7f02004c;
        public static final int ic_locate_press=0x7f02004d;
        public static final int ic_location_bg=0x7f02004e;
        public static final int ic_name_bg=0x7f02004f;
        public static final int ic_pet_select=0x7f020050;
        public static final int ic_pulltorefresh_arrow=0x7f020051;
        public static final int ic_pulltorefresh_arrow_up=0x7f020052;
        public static final int ic_search_button_normal=0x7f020053;
        public static final int ic_search_button_press=0x7f020054;
        public static final int ic_search_edittext_bg=0x7f020055;
        public static final int ic_search_image=0x7f020056;
        public static final int ic_settings=0x7f020057;
        public static final int ic_settings_press=0x7f020058;
        public static final int ic_user_information_edit=0x7f020059;
        public static final int ic_video_fullscreen=0x7f02005a;
        public static final int ic_video_pause=0x7f02005b;
        public static final int ic_video_play=0x7f02005c;
        public static final int ic_video_start=0x7f02005d;
        public static final int icon_add=0x7f02005e;
        public static final int icon_app_about_us=0x7f02005f;
        public static final int icon_back=0x7f020060;
        public static final int icon_back_normal=0x7f020061;
        public static final int icon_back_press=0x7f020062;
        public static final int icon_chongban=0x7f020063;
        public static final int icon_chongbanbind=0x7f020064;
        public static final int icon_chongbanbuy=0x7f020065;
        public static final int icon_chongxiu=0x7f020066;
        public static final int icon_lighting=0x7f020067;
        public static final int icon_locate=0x7f020068;
        public static final int icon_me=0x7f020069;
        public static final int icon_msg=0x7f02006a;
        public static final int icon_settings=0x7f02006b;
        /**
         * There are four sex icons here, including icon_sex_unknow, while R$string has three sex
         * labels: men, women and sex_secret.
         */
        public static final int icon_sex_men=0x7f02006c;
        public static final int icon_sex_secret=0x7f02006d;
        public static final int icon_sex_unknow=0x7f02006e;
        public static final int icon_sex_women=0x7f02006f;
        public static final int ios7_btn=0x7f020070;
        public static final int ios7_switch_off=0x7f020071;
        public static final int ios7_switch_on=0x7f020072;
        public static final int lighting_off=0x7f020073;
        public static final int lighting_off_press=0x7f020074;
        public static final int lighting_off_unpress=0x7f020075;
        public static final int lighting_on=0x7f020076;
        public static final int lighting_on_press=0x7f020077;
        public static final int lighting_on_unpress=0x7f020078;
        public static final int loc_footprints=0x7f020079;
        public static final int loc_footprints_press=0x7f02007a;
        public static final int loc_footprints_unpress=0x7f02007b;
        public static final int loc_locate=0x7f02007c;
        public static final int loc_locate_press=0x7f02007d;
        public static final int loc_locate_unpress=0x7f02007e;
        public static final int loc_trace=0x7f02007f;
        public static final int loc_trace_press=0x7f020080;
        public static final int loc_trace_unpress=0x7f020081;
        public static final int locate_bottombar_bg=0x7f020082;
        /**
         * locate_bottombar_press and locate_bottombar_unpress (0x11f, 0x120) are in the late
         * block, while locate_bottombar_bg is 0x082 in name order.
         */
        public static final int locate_bottombar_press=0x7f02011f;
        public static final int locate_bottombar_unpress=0x7f020120;
        public static final int location_marker=0x7f020083;
        public static final int login_input_phone=0x7f020084;
        public static final int login_input_verification_code=0x7f020085;
        public static final int login_login_background=0x7f020086;
        public static final int login_login_normal=0x7f020087;
        public static final int login_login_press=0x7f020088;
        public static final int login_method_logo=0x7f020089;
        public static final int login_method_pet=0x7f02008a;
        public static final int login_method_phone_background=0x7f02008b;
        public static final int login_method_phone_normal=0x7f02008c;
        public static final int login_method_phone_press=0x7f02008d;
        public static final int login_method_visitor_background=0x7f02008e;
        public static final int login_method_visitor_normal=0x7f02008f;
        public static final int login_method_visitor_press=0x7f020090;
        public static final int login_send_verification_code_background=0x7f020091;
        public static final int login_send_verification_code_normal=0x7f020092;
        public static final int login_send_verification_code_press=0x7f020093;
        public static final int lv_btsearch_bg=0x7f020094;
        public static final int marke_info_bg=0x7f020095;
        public static final int me_add_pet=0x7f020096;
        public static final int me_pet_list_item_bakcground=0x7f020097;
        public static final int me_pet_more=0x7f020098;
        public static final int me_user_level_background=0x7f020099;
        public static final int message_comment=0x7f02009a;
        public static final int message_love=0x7f02009b;
        public static final int message_pet_official=0x7f02009c;
        public static final int new_message_background=0x7f02009d;
        public static final int no_comment=0x7f02009e;
        public static final int no_friend=0x7f02009f;
        public static final int no_search=0x7f0200a0;
        public static final int no_video=0x7f0200a1;
        public static final int official_message_content_background=0x7f0200a2;
        public static final int official_message_content_normal=0x7f0200a3;
        public static final int official_message_content_press=0x7f0200a4;
        public static final int official_message_photo=0x7f0200a5;
        public static final int option_bottom_bg=0x7f0200a6;
        /** 底边
         */
        public static final int option_botton=0x7f0200a7;
        public static final int option_botton_press=0x7f0200a8;
        public static final int option_mid_bg=0x7f0200a9;
        public static final int option_middle=0x7f0200aa;
        public static final int option_middle_press=0x7f0200ab;
        public static final int option_only=0x7f0200ac;
        public static final int option_only_press=0x7f0200ad;
        public static final int option_top=0x7f0200ae;
        public static final int option_top_bg=0x7f0200af;
        public static final int option_top_press=0x7f0200b0;
        public static final int optoin_only_bg=0x7f0200b1;
        public static final int page_indicator=0x7f0200b2;
        public static final int page_indicator_focused=0x7f0200b3;
        public static final int pet_add_video=0x7f0200b4;
        public static final int pet_background=0x7f0200b5;
        public static final int pet_level_background=0x7f0200b6;
        public static final int pet_lv_bg=0x7f0200b7;
        public static final int pet_online_log=0x7f0200b8;
        public static final int pet_show_tab_select=0x7f0200b9;
        /** 进度条
         */
        public static final int progress_drawable=0x7f0200ba;
        /** 图象加载中 L
         */
        public static final int progress_loading_image_a=0x7f0200bb;
        public static final int progress_loading_image_b=0x7f0200bc;
        public static final int progress_thumb=0x7f0200bd;
        public static final int ps_comment_normal=0x7f0200be;
        public static final int ps_comment_press=0x7f0200bf;
        public static final int ps_comment_select=0x7f0200c0;
        public static final int ps_edittext=0x7f0200c1;
        public static final int ps_fond=0x7f0200c2;
        public static final int ps_no_fond=0x7f0200c3;
        public static final int ps_share_icon=0x7f0200c4;
        public static final int recorder_done_disable=0x7f0200c5;
        public static final int recorder_done_normal=0x7f0200c6;
        public static final int recorder_done_press=0x7f0200c7;
        public static final int recorder_done_select=0x7f0200c8;
        public static final int recorder_restart_normal=0x7f0200c9;
        public static final int recorder_restart_press=0x7f0200ca;
        public static final int recorder_restart_select=0x7f0200cb;
        public static final int rectallround_white=0x7f0200cc;
        public static final int rectnoround=0x7f0200cd;
        public static final int rectnoround_arrow=0x7f0200ce;
        public static final int rectnoround_arrow_gray=0x7f0200cf;
        public static final int rectnoround_arrow_white=0x7f0200d0;
        /**
         * rectnoround_gray is 0x11e, in the late block, unlike the other rectnoround_ entries,
         * which run in name order from 0x0cd.
         */
        public static final int rectnoround_gray=0x7f02011e;
        public static final int rectnoround_noarrow=0x7f0200d1;
        public static final int rectnoround_noarrow_gray=0x7f0200d2;
        public static final int rectnoround_noarrow_white=0x7f0200d3;
        public static final int select_search_button=0x7f0200d4;
        public static final int setting=0x7f0200d5;
        public static final int setting_normal=0x7f0200d6;
        public static final int setting_press=0x7f0200d7;
        public static final int settings_arrow=0x7f0200d8;
        public static final int small_orange_dian=0x7f0200d9;
        public static final int stat_battery=0x7f0200da;
        public static final int tabbar_add_icon=0x7f0200db;
        public static final int tabbar_chongban=0x7f0200dc;
        public static final int tabbar_chongban_highlighted=0x7f0200dd;
        public static final int tabbar_chongxiu=0x7f0200de;
        public static final int tabbar_chongxiu_highlighted=0x7f0200df;
        public static final int tabbar_me=0x7f0200e0;
        public static final int tabbar_me_highlighted=0x7f0200e1;
        /** 导航图标
         */
        public static final int tabbar_msg=0x7f0200e2;
        public static final int tabbar_msg_highlighted=0x7f0200e3;
        public static final int tb_munion_icon=0x7f0200e4;
        public static final int tb_munion_item_selector=0x7f0200e5;
        public static final int test_icon=0x7f0200e6;
        public static final int thirdparty_login_qq_background=0x7f0200e7;
        public static final int thirdparty_login_qq_normal=0x7f0200e8;
        public static final int thirdparty_login_qq_press=0x7f0200e9;
        public static final int thirdparty_login_weibo_background=0x7f0200ea;
        public static final int thirdparty_login_weibo_normal=0x7f0200eb;
        public static final int thirdparty_login_weibo_press=0x7f0200ec;
        public static final int thirdparty_login_weixin_background=0x7f0200ed;
        public static final int thirdparty_login_weixin_normal=0x7f0200ee;
        public static final int thirdparty_login_weixin_press=0x7f0200ef;
        public static final int time_bg=0x7f0200f0;
        public static final int title_text_color=0x7f0200f1;
        /**
         * transparent is also a color, R$color.transparent 0x7f080000; the two are separate
         * resources with separate ids.
         */
        public static final int transparent=0x7f02011b;
        public static final int txtcolor_gray2oran_sel=0x7f0200f2;
        public static final int txtcolor_oran2alpha_sel=0x7f0200f3;
        /**
         * Entries prefixed umeng_ share this id space with the app's own drawables. A class holds
         * one field per name, so a new drawable with one of these names cannot get an id of its
         * own.
         */
        public static final int umeng_common_gradient_green=0x7f0200f4;
        public static final int umeng_common_gradient_orange=0x7f0200f5;
        public static final int umeng_common_gradient_red=0x7f0200f6;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f0200f7;
        public static final int umeng_update_btn_check_off_holo_light=0x7f0200f8;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f0200f9;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f0200fa;
        public static final int umeng_update_btn_check_on_holo_light=0x7f0200fb;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f0200fc;
        public static final int umeng_update_button_cancel_bg_focused=0x7f0200fd;
        public static final int umeng_update_button_cancel_bg_normal=0x7f0200fe;
        public static final int umeng_update_button_cancel_bg_selector=0x7f0200ff;
        public static final int umeng_update_button_cancel_bg_tap=0x7f020100;
        public static final int umeng_update_button_check_selector=0x7f020101;
        public static final int umeng_update_button_close_bg_selector=0x7f020102;
        public static final int umeng_update_button_ok_bg_focused=0x7f020103;
        public static final int umeng_update_button_ok_bg_normal=0x7f020104;
        public static final int umeng_update_button_ok_bg_selector=0x7f020105;
        public static final int umeng_update_button_ok_bg_tap=0x7f020106;
        public static final int umeng_update_close_bg_normal=0x7f020107;
        public static final int umeng_update_close_bg_tap=0x7f020108;
        public static final int umeng_update_dialog_bg=0x7f020109;
        public static final int umeng_update_title_bg=0x7f02010a;
        public static final int umeng_update_wifi_disable=0x7f02010b;
        public static final int user_attention_background=0x7f02010c;
        public static final int user_attention_normal=0x7f02010d;
        public static final int user_attention_press=0x7f02010e;
        public static final int user_has_attention_background=0x7f02010f;
        public static final int user_has_attention_normal=0x7f020110;
        public static final int user_has_attention_press=0x7f020111;
        public static final int version_bg=0x7f020112;
        public static final int video_pay_button=0x7f020113;
        public static final int video_play_seekbar_stytle=0x7f020114;
        public static final int welcome_bg=0x7f020115;
        /** 欢迎页
         */
        public static final int welcome_logo=0x7f020116;
        public static final int welcome_text=0x7f020117;
        public static final int wheel_bg=0x7f020118;
        public static final int wheel_val=0x7f020119;
        public static final int white_to_gray=0x7f02011a;
}
