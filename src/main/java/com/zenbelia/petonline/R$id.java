package com.zenbelia.petonline;

/**
 * View ids use type byte 0b. Their numbers do not follow name order: circle, round, linear and
 * overdraw take entries 0 to 3, and RelativeLayout1 is 0x35.
 */
public final class R$id {
        public static final int RelativeLayout1=0x7f0b0035;
        public static final int ad_image=0x7f0b013b;
        public static final int add_friend_attention=0x7f0b00b9;
        public static final int add_friend_pull_refresh=0x7f0b000c;
        public static final int add_friend_search_empty=0x7f0b000e;
        public static final int add_friend_search_result=0x7f0b000d;
        public static final int add_friend_user_id=0x7f0b00b8;
        public static final int add_friend_user_level=0x7f0b00b7;
        public static final int add_friend_user_nickname=0x7f0b00b5;
        public static final int add_friend_user_photo=0x7f0b00b4;
        public static final int add_friend_user_sex=0x7f0b00b6;
        public static final int album_choose=0x7f0b00bb;
        public static final int au_wb=0x7f0b0008;
        public static final int au_website=0x7f0b0009;
        public static final int au_welcone_page=0x7f0b0006;
        public static final int au_wx=0x7f0b0007;
        public static final int bt_add_friend_search=0x7f0b000b;
        public static final int bt_comment=0x7f0b0090;
        public static final int bt_fond=0x7f0b0091;
        public static final int bt_send_comment=0x7f0b0095;
        /** 解绑设备
         */
        public static final int bt_unbindDev=0x7f0b0022;
        public static final int btn_bind=0x7f0b00dd;
        public static final int btn_buy=0x7f0b00dc;
        public static final int btn_close_guide=0x7f0b0156;
        /**
         * circle, round, linear and overdraw are bare names with no screen prefix. Any view given
         * one of these names gets this same number.
         */
        public static final int circle=0x7f0b0000;
        public static final int commentEdit=0x7f0b0094;
        public static final int commentItemContent=0x7f0b00c6;
        public static final int commentItemImg=0x7f0b00bf;
        public static final int commentItemTime=0x7f0b00c4;
        public static final int commentLinear=0x7f0b0093;
        public static final int commentList=0x7f0b0092;
        public static final int commentNickname=0x7f0b00c1;
        public static final int comment_content=0x7f0b00cb;
        public static final int comment_list=0x7f0b0024;
        public static final int comment_pet_video=0x7f0b00cd;
        public static final int comment_pull_refresh=0x7f0b0023;
        public static final int comment_sex=0x7f0b00c2;
        public static final int comment_time=0x7f0b00cc;
        public static final int comment_user_nickname=0x7f0b00c9;
        public static final int comment_user_photo=0x7f0b00c8;
        public static final int comment_user_sex=0x7f0b00ca;
        public static final int content=0x7f0b00d2;
        /**
         * delete_video is also a layout (0x7f030024) and a string (0x7f06009e). The same name in
         * three classes gives three unrelated ids, so the class qualifier decides which one is
         * meant.
         */
        public static final int delete_video=0x7f0b00ce;
        public static final int dialog_area=0x7f0b00d0;
        /**
         * The dialog ids 0xd4 to 0xd9 alternate between split lines and buttons: line01,
         * positiveButton, line02, middleButton, line03, negativeButton.
         */
        public static final int dialog_split_line01=0x7f0b00d4;
        public static final int dialog_split_line02=0x7f0b00d6;
        public static final int dialog_split_line03=0x7f0b00d8;
        public static final int et_add_friend_search=0x7f0b000a;
        public static final int et_publish_content=0x7f0b0098;
        public static final int feedback_content=0x7f0b0028;
        public static final int fitChart=0x7f0b00e4;
        public static final int fl_bind_chongban=0x7f0b00de;
        public static final int fl_content=0x7f0b0041;
        public static final int fl_unbind_chongban=0x7f0b00db;
        /**
         * friends_user_ and add_friend_user_ are separate id sets, 0x10d to 0x111 and 0xb4 to
         * 0xb8. Matching names in the two sets never share a number.
         */
        public static final int friends_attention=0x7f0b0112;
        public static final int friends_list=0x7f0b002a;
        public static final int friends_pull_refresh=0x7f0b0029;
        public static final int friends_user_id=0x7f0b0111;
        public static final int friends_user_level=0x7f0b0110;
        public static final int friends_user_nickname=0x7f0b010e;
        public static final int friends_user_photo=0x7f0b010d;
        public static final int friends_user_sex=0x7f0b010f;
        /**
         * fullscreen_back is also a drawable, 0x7f020029. Only the class qualifier tells the two
         * apart.
         */
        public static final int fullscreen_back=0x7f0b0151;
        public static final int guidePages=0x7f0b002d;
        public static final int gv_pet_video=0x7f0b00f4;
        public static final int help_webview=0x7f0b002f;
        public static final int ib_video_start=0x7f0b0085;
        public static final int id_gallery=0x7f0b008e;
        public static final int id_horizontalScrollView=0x7f0b008d;
        public static final int iiv_user_head_portrait=0x7f0b00da;
        public static final int item_cb_section=0x7f0b011f;
        public static final int item_iv=0x7f0b00bd;
        public static final int item_tv=0x7f0b00be;
        public static final int ivTitleLeft=0x7f0b013d;
        public static final int ivTitleRight=0x7f0b013e;
        public static final int iv_add=0x7f0b004b;
        public static final int iv_battry=0x7f0b00e0;
        public static final int iv_bluetooth=0x7f0b00e2;
        public static final int iv_cancle=0x7f0b00bc;
        public static final int iv_chat=0x7f0b0044;
        public static final int iv_contact=0x7f0b0048;
        public static final int iv_lighting=0x7f0b00e8;
        public static final int iv_lighting_on=0x7f0b0010;
        public static final int iv_locate=0x7f0b00e7;
        public static final int iv_me=0x7f0b0053;
        public static final int iv_msg=0x7f0b004f;
        public static final int iv_over=0x7f0b012d;
        public static final int iv_pet_portrait=0x7f0b0154;
        public static final int iv_pets_photo=0x7f0b0018;
        public static final int iv_recorder_done=0x7f0b0059;
        public static final int iv_recorder_restart=0x7f0b0057;
        public static final int iv_settings=0x7f0b00e9;
        public static final int linear=0x7f0b0002;
        public static final int linearLayout1=0x7f0b002c;
        public static final int list_pet=0x7f0b0026;
        public static final int ll_LocatPeriod=0x7f0b0020;
        public static final int ll_add=0x7f0b004a;
        public static final int ll_bottom_controller=0x7f0b0056;
        public static final int ll_chat_small=0x7f0b0043;
        public static final int ll_chongban=0x7f0b0046;
        public static final int ll_chongxiu=0x7f0b0042;
        public static final int ll_contact_small=0x7f0b0047;
        public static final int ll_empty=0x7f0b00f5;
        public static final int ll_footprints=0x7f0b0014;
        public static final int ll_horizontal_fond_list=0x7f0b008c;
        public static final int ll_locate=0x7f0b0012;
        public static final int ll_me=0x7f0b0051;
        public static final int ll_me_small=0x7f0b0052;
        public static final int ll_msg=0x7f0b004d;
        public static final int ll_msg_small=0x7f0b004e;
        public static final int ll_search=0x7f0b0019;
        public static final int ll_trace=0x7f0b0013;
        public static final int ll_user_profiles=0x7f0b007d;
        public static final int ll_video_control=0x7f0b0086;
        public static final int loadingIv=0x7f0b012f;
        public static final int loadingTv=0x7f0b0130;
        /**
         * login_input_phone and login_input_verification_code are also drawable and string names.
         * Each has distinct ids in R$drawable and R$string.
         */
        public static final int login_input_phone=0x7f0b0030;
        public static final int login_input_verification_code=0x7f0b0032;
        public static final int login_login=0x7f0b0034;
        public static final int login_method_pet_online_ic=0x7f0b003d;
        public static final int login_method_phone=0x7f0b003c;
        public static final int login_method_qq=0x7f0b0039;
        public static final int login_method_thirdparty_label=0x7f0b003a;
        public static final int login_method_thridparty_layout=0x7f0b0036;
        public static final int login_method_visitor=0x7f0b003b;
        public static final int login_method_weibo=0x7f0b0037;
        public static final int login_method_weixin=0x7f0b0038;
        public static final int login_send_verification_code=0x7f0b0033;
        public static final int login_verificaton_layout=0x7f0b0031;
        public static final int love_list=0x7f0b003f;
        public static final int love_pet_video=0x7f0b011c;
        public static final int love_pull_refresh=0x7f0b003e;
        public static final int love_time=0x7f0b011b;
        public static final int love_user_nickname=0x7f0b0119;
        public static final int love_user_photo=0x7f0b0118;
        public static final int love_user_sex=0x7f0b011a;
        public static final int lv_bt_dev=0x7f0b001a;
        public static final int lv_light_style=0x7f0b000f;
        /**
         * lv_single_list is also a layout, 0x7f030031.
         */
        public static final int lv_single_list=0x7f0b00a7;
        public static final int map=0x7f0b0011;
        public static final int me_pet_level=0x7f0b0125;
        public static final int me_pet_name=0x7f0b0124;
        public static final int me_pet_photo=0x7f0b0123;
        /**
         * message, title and content are bare names at 0xd3, 0xd1 and 0xd2. They are distinct from
         * the message_ ids and from tvTitle.
         */
        public static final int message=0x7f0b00d3;
        public static final int message_comment_layout=0x7f0b00fa;
        public static final int message_love_layout=0x7f0b00fc;
        public static final int message_pet_comment_new_message=0x7f0b00fb;
        public static final int message_pet_love_new_message=0x7f0b00fd;
        public static final int message_pet_official_content=0x7f0b00f8;
        public static final int message_pet_official_date=0x7f0b00f9;
        public static final int message_pet_official_layout=0x7f0b00f6;
        public static final int message_pet_official_new_message=0x7f0b00f7;
        public static final int middleButton=0x7f0b00d7;
        public static final int movieRecorderView=0x7f0b0055;
        public static final int negativeButton=0x7f0b00d9;
        public static final int new_video=0x7f0b00ba;
        public static final int official_message_content=0x7f0b012c;
        public static final int official_message_list=0x7f0b005b;
        public static final int official_message_photo=0x7f0b012b;
        public static final int official_message_send_time=0x7f0b012a;
        public static final int official_pull_refresh=0x7f0b005a;
        public static final int overdraw=0x7f0b0003;
        public static final int pb_video_loading=0x7f0b0084;
        public static final int pet_age=0x7f0b0067;
        public static final int pet_age_layout=0x7f0b0071;
        public static final int pet_age_text=0x7f0b0072;
        public static final int pet_delete=0x7f0b0075;
        public static final int pet_level=0x7f0b0064;
        public static final int pet_nickname=0x7f0b0063;
        public static final int pet_nickname_layout=0x7f0b006d;
        public static final int pet_nickname_text=0x7f0b006e;
        public static final int pet_no_video=0x7f0b006a;
        public static final int pet_photo=0x7f0b0062;
        public static final int pet_photo_layout=0x7f0b006b;
        public static final int pet_photo_text=0x7f0b006c;
        public static final int pet_pull_refresh=0x7f0b005c;
        public static final int pet_scrollview=0x7f0b005d;
        public static final int pet_select=0x7f0b0114;
        public static final int pet_sex=0x7f0b0066;
        public static final int pet_sex_layout=0x7f0b006f;
        public static final int pet_sex_text=0x7f0b0070;
        public static final int pet_title_back=0x7f0b005f;
        public static final int pet_title_edit=0x7f0b0061;
        public static final int pet_title_master_photo=0x7f0b0060;
        public static final int pet_variety=0x7f0b0065;
        public static final int pet_variety_layout=0x7f0b0073;
        public static final int pet_variety_text=0x7f0b0074;
        public static final int pet_video_count=0x7f0b0068;
        public static final int pet_video_progressBar=0x7f0b0150;
        public static final int pet_videos=0x7f0b0069;
        public static final int portrait=0x7f0b0096;
        public static final int positiveButton=0x7f0b00d5;
        public static final int progressBar=0x7f0b0129;
        public static final int ps_attention_master=0x7f0b007c;
        public static final int ps_guanzhu=0x7f0b00f0;
        public static final int ps_im_guanzhu=0x7f0b00f2;
        public static final int ps_im_jingxuan=0x7f0b00ec;
        public static final int ps_im_zuixin=0x7f0b00ef;
        public static final int ps_jingxuan=0x7f0b00ea;
        public static final int ps_master_address=0x7f0b0080;
        public static final int ps_master_head_portraits=0x7f0b007e;
        public static final int ps_master_name=0x7f0b007f;
        public static final int ps_pet_details=0x7f0b0077;
        public static final int ps_pet_head_portraits=0x7f0b0078;
        public static final int ps_pet_lv=0x7f0b007a;
        public static final int ps_pet_name=0x7f0b0079;
        public static final int ps_pet_type=0x7f0b007b;
        public static final int ps_tv_guanzhu=0x7f0b00f1;
        public static final int ps_tv_jingxuan=0x7f0b00eb;
        public static final int ps_tv_zuixin=0x7f0b00ee;
        public static final int ps_zuixin=0x7f0b00ed;
        public static final int ptrv_comment_list=0x7f0b0076;
        public static final int public_time=0x7f0b0081;
        public static final int pull_to_load_image=0x7f0b0133;
        public static final int pull_to_load_progress=0x7f0b0132;
        public static final int pull_to_load_text=0x7f0b0134;
        public static final int pull_to_refresh_header=0x7f0b0131;
        public static final int pull_to_refresh_image=0x7f0b0136;
        public static final int pull_to_refresh_progress=0x7f0b0135;
        public static final int pull_to_refresh_text=0x7f0b0137;
        public static final int pull_to_refresh_updated_at=0x7f0b0138;
        public static final int remove_comment=0x7f0b00c5;
        public static final int replyContent=0x7f0b0139;
        public static final int replyList=0x7f0b00c7;
        public static final int replyText=0x7f0b00c3;
        public static final int reply_rl=0x7f0b00c0;
        public static final int ri_pet_head_portrait=0x7f0b0113;
        public static final int rl_pet_message=0x7f0b005e;
        public static final int rl_progress_bar=0x7f0b0128;
        public static final int rl_titlebar=0x7f0b0015;
        public static final int rl_top=0x7f0b0004;
        public static final int rl_video_short=0x7f0b0153;
        public static final int rl_video_view=0x7f0b0082;
        public static final int round=0x7f0b0001;
        public static final int seekBar=0x7f0b0089;
        public static final int setting_about_us=0x7f0b00a5;
        public static final int setting_check_update=0x7f0b009e;
        public static final int setting_clear_cache_layout=0x7f0b00a3;
        public static final int setting_clear_cache_text=0x7f0b00a4;
        public static final int setting_exit_button=0x7f0b00a6;
        public static final int setting_feedback_layout=0x7f0b009a;
        public static final int setting_feedback_text=0x7f0b009b;
        public static final int setting_help=0x7f0b00a2;
        public static final int setting_help_layout=0x7f0b00a1;
        public static final int setting_mark_layout=0x7f0b009c;
        public static final int setting_mark_text=0x7f0b009d;
        public static final int setting_update=0x7f0b009f;
        public static final int setting_update_img=0x7f0b00a0;
        public static final int sex_wheelview=0x7f0b013a;
        public static final int shoot_button=0x7f0b0058;
        public static final int space_area=0x7f0b00cf;
        public static final int surfaceview=0x7f0b0127;
        /**
         * tb_btWarn, tb_liveness and tb_maplocate are 0x1e, 0x1d and 0x1f. Their order here
         * follows the name, not the number.
         */
        public static final int tb_btWarn=0x7f0b001e;
        public static final int tb_liveness=0x7f0b001d;
        public static final int tb_maplocate=0x7f0b001f;
        public static final int title=0x7f0b00d1;
        public static final int titlebar_iv_left=0x7f0b0016;
        public static final int titlebar_iv_right=0x7f0b0116;
        public static final int titlebar_tv=0x7f0b0017;
        public static final int titlebar_tv_left=0x7f0b0115;
        public static final int titlebar_tv_right=0x7f0b0117;
        public static final int tvTitle=0x7f0b013c;
        public static final int tv_LocatPeriod=0x7f0b0021;
        public static final int tv_accuracy=0x7f0b0121;
        public static final int tv_add=0x7f0b004c;
        public static final int tv_add_pets=0x7f0b0027;
        public static final int tv_address=0x7f0b0122;
        public static final int tv_battry=0x7f0b00e1;
        public static final int tv_btname=0x7f0b011d;
        public static final int tv_chat=0x7f0b0045;
        public static final int tv_connection_status=0x7f0b00e3;
        public static final int tv_contact=0x7f0b0049;
        public static final int tv_content_length=0x7f0b0099;
        public static final int tv_devId=0x7f0b001c;
        public static final int tv_empty=0x7f0b001b;
        public static final int tv_fond_num=0x7f0b008f;
        public static final int tv_lightingname=0x7f0b011e;
        public static final int tv_liveness=0x7f0b00e5;
        public static final int tv_me=0x7f0b0054;
        public static final int tv_msg=0x7f0b0050;
        public static final int tv_pace=0x7f0b00e6;
        public static final int tv_pet_bind=0x7f0b012e;
        public static final int tv_pet_name=0x7f0b0120;
        public static final int tv_pets_name=0x7f0b00df;
        public static final int tv_version=0x7f0b0005;
        public static final int tv_video_content=0x7f0b0155;
        public static final int tv_video_describe=0x7f0b008b;
        /**
         * umeng_ ids share this space with the app's view ids, so no app view can use one of these
         * names and get a different id.
         */
        public static final int umeng_common_icon_view=0x7f0b013f;
        public static final int umeng_common_notification=0x7f0b0143;
        public static final int umeng_common_notification_controller=0x7f0b0140;
        public static final int umeng_common_progress_bar=0x7f0b0146;
        public static final int umeng_common_progress_text=0x7f0b0145;
        public static final int umeng_common_rich_notification_cancel=0x7f0b0142;
        public static final int umeng_common_rich_notification_continue=0x7f0b0141;
        public static final int umeng_common_title=0x7f0b0144;
        public static final int umeng_update_content=0x7f0b014a;
        public static final int umeng_update_frame=0x7f0b0147;
        public static final int umeng_update_id_cancel=0x7f0b014d;
        public static final int umeng_update_id_check=0x7f0b014b;
        public static final int umeng_update_id_close=0x7f0b0149;
        public static final int umeng_update_id_ignore=0x7f0b014e;
        public static final int umeng_update_id_ok=0x7f0b014c;
        public static final int umeng_update_wifi_indicator=0x7f0b0148;
        public static final int user_attention_count=0x7f0b0106;
        public static final int user_container=0x7f0b00a8;
        public static final int user_fan_count=0x7f0b0107;
        public static final int user_information_edit=0x7f0b0105;
        public static final int user_information_id=0x7f0b0104;
        public static final int user_information_nickname=0x7f0b0101;
        public static final int user_information_photo=0x7f0b0100;
        public static final int user_information_sex=0x7f0b0102;
        public static final int user_level=0x7f0b0103;
        public static final int user_love_count=0x7f0b0108;
        public static final int user_nickname_layout=0x7f0b00ac;
        public static final int user_nickname_text=0x7f0b00ad;
        public static final int user_no_friend=0x7f0b002b;
        public static final int user_pet_list=0x7f0b0109;
        public static final int user_pet_no_comment=0x7f0b0025;
        public static final int user_pet_no_love=0x7f0b0040;
        public static final int user_pet_no_video=0x7f0b010c;
        public static final int user_pet_video=0x7f0b010b;
        public static final int user_pet_video_count=0x7f0b010a;
        public static final int user_photo=0x7f0b00aa;
        public static final int user_photo_layout=0x7f0b00a9;
        public static final int user_photo_text=0x7f0b00ab;
        public static final int user_pull_refresh=0x7f0b00fe;
        public static final int user_region_layout=0x7f0b00b0;
        public static final int user_region_text=0x7f0b00b1;
        public static final int user_scrollview=0x7f0b00ff;
        public static final int user_sex_layout=0x7f0b00ae;
        public static final int user_sex_text=0x7f0b00af;
        public static final int user_signature_layout=0x7f0b00b2;
        public static final int user_signature_text=0x7f0b00b3;
        public static final int videoView1=0x7f0b0097;
        public static final int video_control=0x7f0b0087;
        public static final int video_cover=0x7f0b0126;
        public static final int video_fullscreen=0x7f0b008a;
        public static final int video_play=0x7f0b0088;
        public static final int video_pull_refresh_view=0x7f0b00f3;
        public static final int video_replay=0x7f0b0152;
        public static final int viewGroup=0x7f0b002e;
        /**
         * vv_video_play, vv_videoview and videoView1 are three distinct ids; none is an alias of
         * another.
         */
        public static final int vv_video_play=0x7f0b0083;
        public static final int vv_videoview=0x7f0b014f;
}
