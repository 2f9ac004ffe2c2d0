package net.garvilin.seabuy;

public final class R {

    public static final class anim {
        public static final int left_in = 2130968576;
        public static final int left_out = 2130968577;
        public static final int right_in = 2130968578;
        public static final int right_out = 2130968579;
        public static final int roll_down = 2130968580;
        public static final int roll_up = 2130968581;
        public static final int settings1 = 2130968582;
        public static final int settings2 = 2130968583;
        public static final int translucent_zoom_exit = 2130968584;
        public static final int translucent_zoom_in = 2130968585;
        public static final int translucent_zoom_out = 2130968586;
    }

    public static final class attr {
        public static final int buttonBarButtonStyle = 2130771969;
        public static final int buttonBarStyle = 2130771968;
    }

    public static final class color {
        public static final int black = 2131099662;
        public static final int clock_axis = 2131099652;
        public static final int color_001 = 2131099670;
        public static final int color_002 = 2131099671;
        public static final int color_black = 2131099650;
        public static final int color_gray = 2131099649;
        public static final int color_white = 2131099648;
        public static final int color_yellow = 2131099651;
        public static final int hot_options_pulldown_textcolor = 2131099669;
        public static final int image_color = 2131099672;
        public static final int levmsgbg = 2131099668;
        public static final int light_gray_text = 2131099659;
        public static final int lightgrey = 2131099667;
        public static final int navpage = 2131099666;
        public static final int possible_result_points = 2131099680;
        public static final int red = 2131099660;
        public static final int result_view = 2131099678;
        public static final int staywith_fri_bottom = 2131099665;
        public static final int tb_munion_item_force = 2131099681;
        public static final int text_color_b = 2131099657;
        public static final int text_color_g = 2131099656;
        public static final int text_color_name = 2131099658;
        public static final int text_color_s = 2131099653;
        public static final int text_color_sg = 2131099654;
        public static final int text_color_w = 2131099655;
        public static final int textcolor_blue = 2131099664;
        public static final int txt_blue = 2131099677;
        public static final int txt_hint_main = 2131099675;
        public static final int txt_tab_normal = 2131099673;
        public static final int txt_tab_pressed = 2131099674;
        public static final int txt_today = 2131099676;
        public static final int viewfinder_mask = 2131099679;
        public static final int white = 2131099661;
        public static final int x_white = 2131099663;
    }

    public static final class drawable {
        public static final int all_white_bg_drawable = 2130837568;
        public static final int btn_back_normal = 2130837504;
        public static final int btn_back_pressed = 2130837505;
        public static final int btn_back_selector = 2130837506;
        public static final int btn_edit_normal = 2130837507;
        public static final int btn_edit_pressed = 2130837508;
        public static final int btn_edit_selector = 2130837509;
        public static final int btn_login_normal = 2130837510;
        public static final int btn_login_pressed = 2130837511;
        public static final int btn_login_selector = 2130837512;
        public static final int btn_logout_normal = 2130837513;
        public static final int btn_logout_pressed = 2130837514;
        public static final int btn_logout_selector = 2130837515;
        public static final int dark_dot = 2130837516;
        public static final int dot = 2130837517;
        public static final int flashicon = 2130837518;
        public static final int ic_launcher = 2130837519;
        public static final int load1 = 2130837520;
        public static final int load2 = 2130837521;
        public static final int load3 = 2130837522;
        public static final int logo = 2130837523;
        public static final int mm_title_back_normal = 2130837524;
        public static final int mm_title_back_pressed = 2130837525;
        public static final int mm_title_btn_compose_normal = 2130837526;
        public static final int mm_title_btn_focused = 2130837527;
        public static final int mm_title_btn_keyboard_normal = 2130837528;
        public static final int mm_title_btn_normal = 2130837529;
        public static final int mm_title_btn_pressed = 2130837530;
        public static final int mm_title_btn_qrcode_normal = 2130837531;
        public static final int mm_title_btn_receiver_normal = 2130837532;
        public static final int mm_title_functionframe_line = 2130837533;
        public static final int mm_title_functionframe_pressed = 2130837534;
        public static final int nav_bar = 2130837535;
        public static final int qrcode_scan_line = 2130837536;
        public static final int selector_btn_back = 2130837537;
        public static final int tb_munion_icon = 2130837538;
        public static final int tb_munion_item_selector = 2130837539;
        public static final int umeng_common_gradient_green = 2130837540;
        public static final int umeng_common_gradient_orange = 2130837541;
        public static final int umeng_common_gradient_red = 2130837542;
        public static final int umeng_update_btn_check_off_focused_holo_light = 2130837543;
        public static final int umeng_update_btn_check_off_holo_light = 2130837544;
        public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837545;
        public static final int umeng_update_btn_check_on_focused_holo_light = 2130837546;
        public static final int umeng_update_btn_check_on_holo_light = 2130837547;
        public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837548;
        public static final int umeng_update_button_cancel_bg_focused = 2130837549;
        public static final int umeng_update_button_cancel_bg_normal = 2130837550;
        public static final int umeng_update_button_cancel_bg_selector = 2130837551;
        public static final int umeng_update_button_cancel_bg_tap = 2130837552;
        public static final int umeng_update_button_check_selector = 2130837553;
        public static final int umeng_update_button_close_bg_selector = 2130837554;
        public static final int umeng_update_button_ok_bg_focused = 2130837555;
        public static final int umeng_update_button_ok_bg_normal = 2130837556;
        public static final int umeng_update_button_ok_bg_selector = 2130837557;
        public static final int umeng_update_button_ok_bg_tap = 2130837558;
        public static final int umeng_update_close_bg_normal = 2130837559;
        public static final int umeng_update_close_bg_tap = 2130837560;
        public static final int umeng_update_dialog_bg = 2130837561;
        public static final int umeng_update_title_bg = 2130837562;
        public static final int umeng_update_wifi_disable = 2130837563;
        public static final int welcome = 2130837564;
        public static final int white_dot = 2130837565;
        public static final int text_gray = 2130837566;
        public static final int text_transparent = 2130837567;
        public static final int transparent_background = 2130837569;
    }

    public static final class id {
        public static final int about_version_code = 2131165198;
        public static final int ad_image = 2131165210;
        public static final int auto_focus = 2131165184;
        public static final int btn_BarRefresh = 2131165202;
        public static final int decode = 2131165185;
        public static final int decode_failed = 2131165186;
        public static final int decode_succeeded = 2131165187;
        public static final int encode_failed = 2131165188;
        public static final int encode_succeeded = 2131165189;
        public static final int gridview = 2131165196;
        public static final int launch_product_query = 2131165190;
        public static final int ll = 2131165207;
        public static final int loading = 2131165214;
        public static final int preview_view = 2131165204;
        public static final int progress_frame = 2131165212;
        public static final int promoter_frame = 2131165211;
        public static final int quit = 2131165191;
        public static final int restart_preview = 2131165192;
        public static final int return_scan_result = 2131165193;
        public static final int search_book_contents_failed = 2131165194;
        public static final int search_book_contents_succeeded = 2131165195;
        public static final int split = 2131165199;
        public static final int status_msg = 2131165213;
        public static final int third_guide = 2131165231;
        public static final int tool_center = 2131165203;
        public static final int tool_left = 2131165200;
        public static final int tool_right = 2131165201;
        public static final int umeng_common_icon_view = 2131165215;
        public static final int umeng_common_notification = 2131165219;
        public static final int umeng_common_notification_controller = 2131165216;
        public static final int umeng_common_progress_bar = 2131165222;
        public static final int umeng_common_progress_text = 2131165221;
        public static final int umeng_common_rich_notification_cancel = 2131165218;
        public static final int umeng_common_rich_notification_continue = 2131165217;
        public static final int umeng_common_title = 2131165220;
        public static final int umeng_update_content = 2131165226;
        public static final int umeng_update_frame = 2131165223;
        public static final int umeng_update_id_cancel = 2131165229;
        public static final int umeng_update_id_check = 2131165227;
        public static final int umeng_update_id_close = 2131165225;
        public static final int umeng_update_id_ignore = 2131165230;
        public static final int umeng_update_id_ok = 2131165228;
        public static final int umeng_update_wifi_indicator = 2131165224;
        public static final int viewfinder_view = 2131165205;
        public static final int viewpager = 2131165206;
        public static final int web_main = 2131165208;
        public static final int web_qrcode = 2131165209;
        public static final int webview = 2131165197;
    }

    public static final class layout {
        public static final int action_bar = 2130903040;
        public static final int activity_capture = 2130903041;
        public static final int guide = 2130903042;
        public static final int main = 2130903043;
        public static final int qrcoderesult = 2130903044;
        public static final int tb_munion_aditem = 2130903045;
        public static final int tb_munion_adview = 2130903046;
        public static final int umeng_common_download_notification = 2130903047;
        public static final int umeng_update_dialog = 2130903048;
        public static final int what_new_one = 2130903049;
        public static final int what_new_three = 2130903050;
        public static final int what_new_two = 2130903051;
    }

    public static final class raw {
        public static final int beep = 2131034112;
        public static final int realm_properties = 2131034113;
    }

    public static final class string {
        public static final int UMAppUpdate = 2131230748;
        public static final int UMBreak_Network = 2131230740;
        public static final int UMDialog_InstallAPK = 2131230752;
        public static final int UMGprsCondition = 2131230746;
        public static final int UMIgnore = 2131230750;
        public static final int UMNewVersion = 2131230742;
        public static final int UMNotNow = 2131230749;
        public static final int UMTargetSize = 2131230745;
        public static final int UMToast_IsUpdating = 2131230751;
        public static final int UMUpdateCheck = 2131230753;
        public static final int UMUpdateContent = 2131230743;
        public static final int UMUpdateNow = 2131230747;
        public static final int UMUpdateSize = 2131230744;
        public static final int UMUpdateTitle = 2131230741;
        public static final int app_name = 2131230720;
        public static final int dummy_button = 2131230721;
        public static final int dummy_content = 2131230722;
        public static final int scan_text = 2131230723;
        public static final int tb_munion_tip_download_prefix = 2131230724;
        public static final int umeng_common_action_cancel = 2131230729;
        public static final int umeng_common_action_continue = 2131230728;
        public static final int umeng_common_action_info_exist = 2131230725;
        public static final int umeng_common_action_pause = 2131230727;
        public static final int umeng_common_download_failed = 2131230735;
        public static final int umeng_common_download_finish = 2131230736;
        public static final int umeng_common_download_notification_prefix = 2131230730;
        public static final int umeng_common_icon = 2131230739;
        public static final int umeng_common_info_interrupt = 2131230726;
        public static final int umeng_common_network_break_alert = 2131230734;
        public static final int umeng_common_patch_finish = 2131230737;
        public static final int umeng_common_pause_notification_prefix = 2131230731;
        public static final int umeng_common_silent_download_finish = 2131230738;
        public static final int umeng_common_start_download_notification = 2131230732;
        public static final int umeng_common_start_patch_notification = 2131230733;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
        public static final int ButtonBar = 2131296260;
        public static final int ButtonBarButton = 2131296261;
        public static final int FullscreenTheme = 2131296259;
        public static final int NoTitleTheme = 2131296258;
    }

    public static final class styleable {
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
        public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
        public static final int[] ButtonBarContainerTheme = {2130771968, 2130771969};
    }
}
