package com.zenbelia.petonline;

/**
 * String ids use type byte 06, with app_name at entry 0. The tb_munion_, umeng_common_ and UM
 * entries hold the top numbers, 0xa8 to 0xc5, after every app string.
 */
public final class R$string {
        public static final int UMAppUpdate=0x7f0600c0;
        public static final int UMBreak_Network=0x7f0600b8;
        public static final int UMDialog_InstallAPK=0x7f0600c4;
        public static final int UMGprsCondition=0x7f0600be;
        public static final int UMIgnore=0x7f0600c2;
        public static final int UMNewVersion=0x7f0600ba;
        public static final int UMNotNow=0x7f0600c1;
        public static final int UMTargetSize=0x7f0600bd;
        public static final int UMToast_IsUpdating=0x7f0600c3;
        public static final int UMUpdateCheck=0x7f0600c5;
        public static final int UMUpdateContent=0x7f0600bb;
        public static final int UMUpdateNow=0x7f0600bf;
        public static final int UMUpdateSize=0x7f0600bc;
        public static final int UMUpdateTitle=0x7f0600b9;
        public static final int action_settings=0x7f060001;
        public static final int add_delete_friend_fail=0x7f06007a;
        public static final int add_friend_search_empty=0x7f06006e;
        public static final int add_friend_search_hint=0x7f06006d;
        public static final int add_pet=0x7f060053;
        /**
         * Pet results come in success/fail pairs: modify 0x81/0x82, delete 0x83/0x84, add
         * 0x85/0x86. User results pair the same way: modify 0x7d/0x7e, upload_photo 0x7f/0x80.
         */
        public static final int add_pet_fail=0x7f060086;
        public static final int add_pet_success=0x7f060085;
        public static final int age=0x7f06005b;
        public static final int app_name=0x7f060000;
        public static final int attention=0x7f06006b;
        public static final int ble_not_supported=0x7f060088;
        public static final int comment_empty=0x7f06008f;
        public static final int comment_hint=0x7f06008c;
        public static final int delete=0x7f06005c;
        public static final int delete_pet=0x7f060054;
        public static final int delete_pet_fail=0x7f060084;
        public static final int delete_pet_success=0x7f060083;
        public static final int delete_video=0x7f06009e;
        public static final int delete_video_fail=0x7f06009f;
        public static final int error_bluetooth_not_supported=0x7f060089;
        /**
         * error_network, error_key and error_other are numbered 0xa4, 0xa5 and 0xa6, so network
         * comes first even though it is listed after error_key.
         */
        public static final int error_key=0x7f0600a5;
        public static final int error_network=0x7f0600a4;
        public static final int error_other=0x7f0600a6;
        public static final int fail_launch_market=0x7f060065;
        public static final int fan=0x7f06007c;
        public static final int feedback_empty=0x7f060098;
        public static final int get_me_information_fail=0x7f060087;
        public static final int has_attention=0x7f06006a;
        public static final int has_love=0x7f06008e;
        public static final int hello_world=0x7f060002;
        public static final int i_want_feedback=0x7f060075;
        public static final int input_age=0x7f060062;
        public static final int input_nickname=0x7f060061;
        public static final int input_region=0x7f060063;
        public static final int input_signature=0x7f060064;
        public static final int login_input_phone=0x7f060033;
        public static final int login_input_verification_code=0x7f060034;
        public static final int login_login=0x7f060036;
        public static final int login_login_fail=0x7f06003c;
        public static final int login_method_phone=0x7f060032;
        public static final int login_method_thirdparty=0x7f060030;
        public static final int login_method_visitor=0x7f060031;
        public static final int login_phone_empty=0x7f060037;
        public static final int login_phone_error=0x7f060039;
        public static final int login_send_verification_code=0x7f060035;
        public static final int login_send_verification_code_fail=0x7f06003b;
        public static final int login_verification_code_empty=0x7f060038;
        public static final int login_verification_code_error=0x7f06003a;
        public static final int love=0x7f06007b;
        /**
         * men, women and sex_secret are 0x40, 0x41 and 0x42. R$drawable has a fourth sex icon,
         * icon_sex_unknow, which has no string of its own.
         */
        public static final int men=0x7f060040;
        public static final int message_comment=0x7f060066;
        public static final int message_love=0x7f060067;
        public static final int message_pet_online_official=0x7f060068;
        public static final int message_welcome_join=0x7f060069;
        public static final int modify_pet_info_fail=0x7f060082;
        public static final int modify_pet_info_success=0x7f060081;
        public static final int modify_user_info_fail=0x7f06007e;
        public static final int modify_user_info_success=0x7f06007d;
        public static final int name_empty=0x7f060092;
        public static final int network_anomaly=0x7f06008d;
        public static final int network_not_available=0x7f060091;
        public static final int no_result=0x7f0600a7;
        public static final int pet_age=0x7f060059;
        public static final int pet_edt=0x7f06006c;
        public static final int pet_infomation=0x7f060055;
        public static final int pet_nickname=0x7f060057;
        public static final int pet_photo=0x7f060056;
        public static final int pet_sex=0x7f060058;
        public static final int pet_variety=0x7f06005a;
        public static final int pet_video=0x7f06008a;
        public static final int photo_empty=0x7f060093;
        public static final int please_binding=0x7f060079;
        public static final int please_wait=0x7f060078;
        public static final int pull_to_refresh_footer_pull_label=0x7f060073;
        public static final int pull_to_refresh_footer_refreshing_label=0x7f060074;
        public static final int pull_to_refresh_footer_release_label=0x7f060072;
        /**
         * The header labels take 0x6f to 0x71 as pull, release, refreshing. The footer set at 0x72
         * to 0x74 runs release, pull, refreshing, so the two sets are in different orders.
         */
        public static final int pull_to_refresh_pull_label=0x7f06006f;
        public static final int pull_to_refresh_refreshing_label=0x7f060071;
        public static final int pull_to_refresh_release_label=0x7f060070;
        public static final int qq_login=0x7f06003d;
        public static final int release=0x7f060077;
        public static final int say_something=0x7f060076;
        public static final int second=0x7f06009d;
        public static final int select_sex=0x7f06005f;
        public static final int select_variety=0x7f060060;
        public static final int send_comment=0x7f06008b;
        public static final int send_feedback_fail=0x7f060099;
        public static final int send_feedback_success=0x7f06009a;
        public static final int setting=0x7f060049;
        public static final int setting_clear_cache=0x7f06004f;
        public static final int setting_clear_cache_success=0x7f060051;
        public static final int setting_exit=0x7f060050;
        public static final int setting_feedback=0x7f06004b;
        public static final int setting_help=0x7f06004d;
        public static final int setting_mark=0x7f06004c;
        public static final int setting_sound_reminder=0x7f06004a;
        public static final int setting_update=0x7f06004e;
        public static final int sex_empty=0x7f060095;
        public static final int sex_secret=0x7f060042;
        public static final int string_cblighting_title=0x7f06002a;
        public static final int string_cbsettings_btalarm=0x7f060026;
        public static final int string_cbsettings_devid=0x7f060024;
        public static final int string_cbsettings_huoyuedu=0x7f060025;
        public static final int string_cbsettings_locate=0x7f060027;
        public static final int string_cbsettings_rete=0x7f060028;
        public static final int string_cbsettings_settings=0x7f060023;
        public static final int string_cbsettings_unbind=0x7f060029;
        public static final int string_chongban_bind_btn=0x7f06000e;
        public static final int string_chongban_buy_btn=0x7f06000d;
        public static final int string_chongban_introduction=0x7f06000c;
        public static final int string_chongban_unbind_tips=0x7f06000b;
        public static final int string_devmanager_addpet=0x7f060016;
        public static final int string_devmanager_binddev=0x7f060015;
        public static final int string_devmanager_unbindtips=0x7f060014;
        public static final int string_dialog_cancel=0x7f06001f;
        public static final int string_dialog_ok=0x7f060020;
        public static final int string_petsdata_addpets=0x7f06001d;
        public static final int string_petsdata_age=0x7f06001b;
        public static final int string_petsdata_delpets=0x7f06001e;
        public static final int string_petsdata_name=0x7f060019;
        public static final int string_petsdata_photo=0x7f060018;
        public static final int string_petsdata_sex=0x7f06001a;
        public static final int string_petsdata_title=0x7f060017;
        public static final int string_petsdata_variety=0x7f06001c;
        public static final int string_select_camera=0x7f060021;
        public static final int string_select_photo=0x7f060022;
        public static final int string_title_buy=0x7f06000a;
        public static final int string_title_cblighting=0x7f060013;
        public static final int string_title_cblocate=0x7f060011;
        public static final int string_title_cbsettings=0x7f060012;
        public static final int string_title_chongban=0x7f060004;
        public static final int string_title_chongxiu=0x7f060003;
        public static final int string_title_devmanager=0x7f06000f;
        public static final int string_title_loction_rete=0x7f060010;
        public static final int string_title_me=0x7f060008;
        public static final int string_title_me_right=0x7f060009;
        public static final int string_title_msg=0x7f060005;
        public static final int string_title_msg_left=0x7f060006;
        public static final int string_title_msg_right=0x7f060007;
        public static final int tb_munion_tip_download_prefix=0x7f0600a8;
        /**
         * The five thirdparty_login_ strings run 0x2b to 0x2f: auth success, failure, cancel,
         * deny, then get-information failure.
         */
        public static final int thirdparty_login_auth_cancel=0x7f06002d;
        public static final int thirdparty_login_auth_deny=0x7f06002e;
        public static final int thirdparty_login_auth_failure=0x7f06002c;
        public static final int thirdparty_login_auth_success=0x7f06002b;
        public static final int thirdparty_login_get_information_failure=0x7f06002f;
        public static final int umeng_common_action_cancel=0x7f0600ad;
        public static final int umeng_common_action_continue=0x7f0600ac;
        public static final int umeng_common_action_info_exist=0x7f0600a9;
        public static final int umeng_common_action_pause=0x7f0600ab;
        public static final int umeng_common_download_failed=0x7f0600b3;
        public static final int umeng_common_download_finish=0x7f0600b4;
        public static final int umeng_common_download_notification_prefix=0x7f0600ae;
        public static final int umeng_common_icon=0x7f0600b7;
        public static final int umeng_common_info_interrupt=0x7f0600aa;
        public static final int umeng_common_network_break_alert=0x7f0600b2;
        public static final int umeng_common_patch_finish=0x7f0600b5;
        public static final int umeng_common_pause_notification_prefix=0x7f0600af;
        public static final int umeng_common_silent_download_finish=0x7f0600b6;
        public static final int umeng_common_start_download_notification=0x7f0600b0;
        public static final int umeng_common_start_patch_notification=0x7f0600b1;
        public static final int unsupported_video_format=0x7f06009b;
        public static final int update_is_doing=0x7f0600a1;
        public static final int update_only_on_wifi=0x7f0600a3;
        public static final int update_time_out=0x7f0600a2;
        public static final int upload_photo_fail=0x7f060080;
        public static final int upload_photo_success=0x7f06007f;
        public static final int user_information=0x7f060043;
        public static final int user_information_edit=0x7f060052;
        public static final int user_nickname=0x7f060045;
        public static final int user_not_login=0x7f060096;
        public static final int user_photo=0x7f060044;
        public static final int user_region=0x7f060047;
        public static final int user_sex=0x7f060046;
        public static final int user_signature=0x7f060048;
        public static final int variety_empty=0x7f060094;
        public static final int version_is_newest=0x7f0600a0;
        public static final int video=0x7f06005d;
        public static final int visitor=0x7f060090;
        public static final int weibo_login=0x7f06003f;
        public static final int weixin_login=0x7f06003e;
        public static final int weixin_not_install=0x7f06005e;
        public static final int whether_add_pet=0x7f06009c;
        public static final int whether_to_give_up_video=0x7f060097;
        public static final int women=0x7f060041;
}
