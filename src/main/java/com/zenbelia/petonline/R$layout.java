package com.zenbelia.petonline;

/**
 * Layout ids use type byte 03. Entries 0x00 to 0x49 are in name order with no gaps, which makes 74
 * layouts.
 */
public final class R$layout {
        public static final int activity_about_us=0x7f030000;
        public static final int activity_add_friend=0x7f030001;
        public static final int activity_cblighting=0x7f030002;
        public static final int activity_cblocate=0x7f030003;
        public static final int activity_cbsearch=0x7f030004;
        public static final int activity_cbsettings=0x7f030005;
        public static final int activity_check_login=0x7f030006;
        public static final int activity_comment=0x7f030007;
        public static final int activity_devmanager=0x7f030008;
        public static final int activity_feedback=0x7f030009;
        public static final int activity_friends=0x7f03000a;
        public static final int activity_guide=0x7f03000b;
        public static final int activity_help=0x7f03000c;
        public static final int activity_login=0x7f03000d;
        public static final int activity_login_method=0x7f03000e;
        public static final int activity_love=0x7f03000f;
        public static final int activity_main=0x7f030010;
        public static final int activity_move_recorder=0x7f030011;
        public static final int activity_official=0x7f030012;
        public static final int activity_pet=0x7f030013;
        public static final int activity_pet_edit=0x7f030014;
        public static final int activity_pet_video=0x7f030015;
        public static final int activity_portrait=0x7f030016;
        public static final int activity_publish_video=0x7f030017;
        /**
         * The qq, weibo and weixin login layouts parallel the login_method_qq, login_method_weibo
         * and login_method_weixin view ids.
         */
        public static final int activity_qq_login=0x7f030018;
        public static final int activity_setting=0x7f030019;
        public static final int activity_singlelistchoice=0x7f03001a;
        public static final int activity_user=0x7f03001b;
        public static final int activity_user_edit=0x7f03001c;
        public static final int activity_weibo_login=0x7f03001d;
        public static final int activity_weixin_login=0x7f03001e;
        public static final int add_friend_list_item=0x7f03001f;
        public static final int add_video_option=0x7f030020;
        public static final int btdevitem=0x7f030021;
        public static final int comment_item=0x7f030022;
        public static final int comment_list_item=0x7f030023;
        /**
         * delete_video is also a view id and a string name, each with its own id.
         */
        public static final int delete_video=0x7f030024;
        public static final int dialog=0x7f030025;
        public static final int fond_horizontal_scroll_view_item=0x7f030026;
        public static final int fragment_chongban=0x7f030027;
        public static final int fragment_chongxiu=0x7f030028;
        public static final int fragment_msg=0x7f030029;
        public static final int fragment_user=0x7f03002a;
        public static final int friends_list_item=0x7f03002b;
        public static final int horizontal_scroll_view_item=0x7f03002c;
        public static final int include_titlebar=0x7f03002d;
        public static final int love_list_item=0x7f03002e;
        public static final int lv_btsearch_item=0x7f03002f;
        public static final int lv_lighting_item=0x7f030030;
        public static final int lv_single_list=0x7f030031;
        public static final int main=0x7f030032;
        public static final int marker_infowindow=0x7f030033;
        public static final int me_pet_list_item=0x7f030034;
        public static final int me_pet_list_item_add=0x7f030035;
        public static final int me_video_list_item=0x7f030036;
        public static final int movie_recorder_view=0x7f030037;
        public static final int official_message_list_item=0x7f030038;
        public static final int overlayview=0x7f030039;
        public static final int pet_list_item=0x7f03003a;
        public static final int progress_dialog=0x7f03003b;
        public static final int refresh_footer=0x7f03003c;
        public static final int refresh_header=0x7f03003d;
        public static final int reply_item=0x7f03003e;
        public static final int sex_select_dialog=0x7f03003f;
        public static final int tb_munion_aditem=0x7f030040;
        public static final int top_bar=0x7f030041;
        public static final int umeng_common_download_notification=0x7f030042;
        public static final int umeng_update_dialog=0x7f030043;
        public static final int video_fullscreen_activity=0x7f030044;
        public static final int video_list_item=0x7f030045;
        /**
         * There are three pages, viewpager_page1 to 3, matching the three guide_bg and three
         * guide_ic drawables.
         */
        public static final int viewpager_page1=0x7f030046;
        public static final int viewpager_page2=0x7f030047;
        public static final int viewpager_page3=0x7f030048;
        public static final int welcome_activity=0x7f030049;
}
