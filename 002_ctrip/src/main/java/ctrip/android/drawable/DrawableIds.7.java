package ctrip.android.drawable;

/**
 * Each constant is an Android resource ID for a drawable and must equal the ID in the app's
 * compiled resource table. A mismatch makes a lookup load a different image or throw
 * Resources.NotFoundException. The fields are static final ints, so they are compile-time
 * constants copied into every caller. After changing a value, recompile the callers too, or they
 * keep the old number.
 */
public final class DrawableIds {

	/**
	 * The IDs follow the standard 0xPPTTEEEE layout: package, type, then entry. For example,
	 * 2130839857 is 0x7F020931, which is package 0x7F, type 0x02 and entry 0x0931. Every constant
	 * in this class shares the 0x7F02 prefix, so only the low 16 bits differ between them.
	 */
	public static final int icon_travel = 2130839857;
	public static final int icon_travel_arrive = 2130839858;
	public static final int icon_travel_day = 2130839859;
	public static final int icon_travel_depart = 2130839860;
	public static final int icon_travel_level = 2130839861;
	public static final int icon_travel_route = 2130839862;
	public static final int icon_two = 2130839863;
	public static final int icon_update = 2130839864;
	public static final int icon_user = 2130839865;
	public static final int icon_viop_hidekeyboard = 2130839866;
	public static final int icon_viop_voice = 2130839867;
	public static final int icon_viop_voice_selected = 2130839868;
	public static final int icon_voice = 2130839869;
	public static final int icon_voice_pressed = 2130839870;
	public static final int icon_voice_round_pressed = 2130839871;
	public static final int icon_want = 2130839872;
	public static final int icon_want_style2 = 2130839873;
	public static final int icon_want_success = 2130839874;
	public static final int icon_want_success_style2 = 2130839875;
	public static final int icon_weather_cloudy = 2130839876;
	public static final int icon_weather_fog = 2130839877;
	public static final int icon_weather_heavy = 2130839878;
	public static final int icon_weather_heavyrain = 2130839879;
	public static final int icon_weather_lightrain = 2130839880;
	public static final int icon_weather_rainandsnow = 2130839881;
	public static final int icon_weather_rainstorm = 2130839882;
	public static final int icon_weather_showers = 2130839883;
	public static final int icon_weather_snow = 2130839884;
	public static final int icon_weather_snowtosun = 2130839885;
	public static final int icon_weather_sun = 2130839886;
	public static final int icon_weather_thundershower = 2130839887;
	public static final int icon_wechat_64 = 2130839888;
	public static final int icon_wechat_80 = 2130839889;
	public static final int icon_weixin = 2130839890;
	public static final int icon_wo_logo = 2130839891;
	public static final int icon_word_switch = 2130839892;
	public static final int iconmorehover = 2130839893;
	public static final int iconmorenormal = 2130839894;
	public static final int iconzoomhover = 2130839895;
	public static final int iconzoomnormal = 2130839896;
	public static final int imaege_qf2 = 2130839897;
	public static final int imag_check1 = 2130839898;
	public static final int imag_check2 = 2130839899;
	public static final int image_bjtitebottom = 2130839900;
	public static final int image_controls = 2130839901;
	public static final int image_controls_down = 2130839902;
	public static final int image_controls_new = 2130839903;
	public static final int image_controls_selector = 2130839904;
	public static final int image_controls_selector_new = 2130839905;
	public static final int image_example_car = 2130839906;
	public static final int image_example_hotel = 2130839907;
	public static final int image_example_package = 2130839908;
	public static final int image_example_plane = 2130839909;
	public static final int image_example_ticket = 2130839910;
	public static final int image_example_train = 2130839911;
	public static final int image_example_ttd = 2130839912;
	public static final int image_flightarrow_down = 2130839913;
	public static final int image_flightarrow_up = 2130839914;
	public static final int image_flightcar = 2130839915;
	public static final int image_import_sms_example = 2130839916;
	public static final int image_load_process = 2130839917;
	public static final int image_load_process_l = 2130839918;
	public static final int image_m2 = 2130839919;
	public static final int image_notickets = 2130839920;
	public static final int image_orderform_arrow = 2130839921;
	public static final int image_qf = 2130839922;
	public static final int image_ticket = 2130839923;
	public static final int image_yw = 2130839924;
	public static final int img_bankcard_front = 2130839925;
	public static final int img_flighttag = 2130839926;
	public static final int index_arrow = 2130839927;
	public static final int indicator_arrow = 2130839928;
	public static final int indicator_autocrop = 2130839929;
	public static final int indicator_bg_bottom = 2130839930;
	public static final int indicator_bg_top = 2130839931;
	public static final int ite_cover_tip_bg = 2130839932;
	public static final int ite_img_fail_bg = 2130839933;
	public static final int ite_poi_create_bg = 2130839934;
	public static final int item_background_holo_dark = 2130839935;
	public static final int item_background_holo_light = 2130839936;
	public static final int jcb = 2130839937;
	public static final int jd = 2130839938;
	public static final int jk = 2130839939;
	public static final int jl = 2130839940;
	public static final int jp = 2130839941;
	public static final int jq = 2130839942;
	public static final int ka = 2130839943;
	public static final int ke = 2130839944;
	public static final int keyback = 2130839945;
	public static final int keyboard_voip = 2130839946;
	public static final int keyboard_voip_left = 2130839947;
	public static final int keyboard_voip_preseedleft = 2130839948;
	public static final int keyboard_voip_preseedright = 2130839949;
	public static final int keyboard_voip_pressed = 2130839950;
	public static final int keyboard_voip_right = 2130839951;
	public static final int kl = 2130839952;
	public static final int kq = 2130839953;
	public static final int kr = 2130839954;
	public static final int ks = 2130839955;
	public static final int ku = 2130839956;
	public static final int l_map_free_pop = 2130839957;
	public static final int l_map_gray_pop = 2130839958;
	public static final int l_map_normal_pop = 2130839959;
	public static final int la = 2130839960;
	public static final int left_bottom_right_line = 2130839961;
	public static final int lh = 2130839962;
	public static final int line_dashed_horizontal = 2130839963;
	public static final int line_dashed_vertical = 2130839964;
	public static final int line_double = 2130839965;
	public static final int line_flight_dottedline = 2130839966;
	public static final int line_hotel_dotted = 2130839967;
	public static final int line_hotelmap = 2130839968;
	public static final int list_background_for_global1 = 2130839969;
	public static final int list_background_for_global2 = 2130839970;
	public static final int list_color_bg_state = 2130839971;
	public static final int list_divider_holo_dark = 2130839972;
	public static final int list_divider_holo_light = 2130839973;
	public static final int list_focused_holo = 2130839974;
	public static final int list_item_edit_selector = 2130839975;
	public static final int list_item_selector = 2130839976;
	public static final int list_light_gray_bg_state = 2130839977;
	public static final int list_longpressed_holo = 2130839978;
	public static final int list_pressed_holo_dark = 2130839979;
	public static final int list_pressed_holo_light = 2130839980;
	public static final int list_selector_background_transition_holo_dark = 2130839981;
	public static final int list_selector_background_transition_holo_light = 2130839982;
	public static final int list_selector_disabled_holo_dark = 2130839983;
	public static final int list_selector_disabled_holo_light = 2130839984;
	public static final int list_view_border = 2130839985;
	public static final int lo = 2130839986;
	/**
	 * These frames are listed in string order, not numeric order: loading_10 through loading_15
	 * come before loading_2, and their IDs follow that listing. Code that plays the frames as an
	 * animation must name each frame explicitly. Stepping through the ID values would give 1, 10,
	 * 11, … 15, 2, … 9.
	 */
	public static final int loading_1 = 2130839987;
	public static final int loading_10 = 2130839988;
	public static final int loading_11 = 2130839989;
	public static final int loading_12 = 2130839990;
	public static final int loading_13 = 2130839991;
	public static final int loading_14 = 2130839992;
	public static final int loading_15 = 2130839993;
	public static final int loading_2 = 2130839994;
	public static final int loading_3 = 2130839995;
	public static final int loading_4 = 2130839996;
	public static final int loading_5 = 2130839997;
	public static final int loading_6 = 2130839998;
	public static final int loading_7 = 2130839999;
	/**
	 * The IDs stay consecutive here as the low digits roll over from 2130839999 to 2130840000.
	 * Only the decimal form changes at this point, so nothing about the ordering breaks.
	 */
	public static final int loading_8 = 2130840000;
	public static final int loading_9 = 2130840001;
	public static final int loading_drawable_progress = 2130840002;
	public static final int loading_drawable_progress_small = 2130840003;
	public static final int loading_drawable_progress_v2 = 2130840004;
	public static final int loading_drawable_progress_v3 = 2130840005;
	public static final int local_icon_1 = 2130840006;
	public static final int local_icon_16 = 2130840007;
	public static final int local_icon_2 = 2130840008;
	public static final int local_icon_4 = 2130840009;
	public static final int local_icon_8 = 2130840010;
	public static final int location_list_progress_style = 2130840011;
	public static final int lx = 2130840012;
	public static final int ly = 2130840013;
	public static final int ma = 2130840014;
	public static final int map_icon_search = 2130840015;
	public static final int map_poparrow = 2130840016;
	public static final int mask = 2130840017;
	public static final int master = 2130840018;
	public static final int mh = 2130840019;
	public static final int mi = 2130840020;
	public static final int mini_arrow = 2130840021;
	public static final int mini_back = 2130840022;
	public static final int mini_back_focus = 2130840023;
	public static final int mini_back_selector = 2130840024;
	public static final int mini_bg = 2130840025;
	public static final int mini_bg_gray = 2130840026;
	public static final int mini_bg_white = 2130840027;
	public static final int mini_black_point = 2130840028;
	public static final int mini_block_not_margin_bottom = 2130840029;
	public static final int mini_block_not_margin_bottom_bg = 2130840030;
	public static final int mini_block_not_margin_bottom_press = 2130840031;
	public static final int mini_block_not_margin_middle = 2130840032;
	public static final int mini_block_not_margin_middle_bg = 2130840033;
	public static final int mini_block_not_margin_middle_press = 2130840034;
	public static final int mini_block_not_margin_top = 2130840035;
	public static final int mini_block_not_margin_top_bg = 2130840036;
	public static final int mini_block_not_margin_top_press = 2130840037;
	public static final int mini_btn_bg_selector = 2130840038;
	public static final int mini_btn_cancel_bg = 2130840039;
	public static final int mini_btn_cancel_bg_selector = 2130840040;
	public static final int mini_btn_cancel_hover = 2130840041;
	public static final int mini_btn_confirm_bg = 2130840042;
	public static final int mini_btn_confirm_bg_selector = 2130840043;
	public static final int mini_btn_confirm_hover = 2130840044;
	public static final int mini_btn_confirm_text_color_selector = 2130840045;
	public static final int mini_btn_disable = 2130840046;
	public static final int mini_btn_normal = 2130840047;
	public static final int mini_btn_push = 2130840048;
	public static final int mini_btn_text_color_selector = 2130840049;
	public static final int mini_card_title_bg = 2130840050;
	public static final int mini_channel_gou = 2130840051;
	public static final int mini_channel_hui = 2130840052;
	public static final int mini_check_selected = 2130840053;
	public static final int mini_checkbox_disable = 2130840054;
	public static final int mini_checkbox_normal = 2130840055;
	public static final int mini_dash_line_bg = 2130840056;
	public static final int mini_footer_line = 2130840057;
	public static final int mini_fullscreen_switch_normal = 2130840058;
	public static final int mini_fullscreen_switch_press = 2130840059;
	public static final int mini_fullscreen_switch_selector = 2130840060;
	public static final int mini_guide_img = 2130840061;
	public static final int mini_guide_ok_btn = 2130840062;
	public static final int mini_header_line = 2130840063;
	public static final int mini_help_icon = 2130840064;
	public static final int mini_icon_clean = 2130840065;
	public static final int mini_icon_ok = 2130840066;
	public static final int mini_icon_sure = 2130840067;
	public static final int mini_info_icon = 2130840068;
	public static final int mini_input_bg = 2130840069;
	public static final int mini_list_bottom_mask = 2130840070;
	public static final int mini_list_coner_bg = 2130840071;
	/**
	 * This value and the next one come from a higher block, 2130840647 and 2130840648, and do not
	 * continue the run around them. The surrounding entries go on at 2130840072. Do not assume
	 * that IDs are contiguous, or that their order matches name order, when computing one ID from
	 * another.
	 */
	public static final int mini_list_devider = 2130840647;
	public static final int mini_page_bg_color = 2130840648;
	/**
	 * The sequence picks up again from 2130840071, which was assigned just before the out-of-run
	 * pair above.
	 */
	public static final int mini_page_card_safecode_info = 2130840072;
	public static final int mini_progress_bar_webview = 2130840073;
	public static final int mini_red_dot = 2130840074;
	public static final int mini_safty_code_card = 2130840075;
	public static final int mini_safty_code_close = 2130840076;
	public static final int mini_safty_code_dialog_bg = 2130840077;
	public static final int mini_simple_pwd_center = 2130840078;
	public static final int mini_simple_pwd_left = 2130840079;
	public static final int mini_simple_pwd_right = 2130840080;
	public static final int mini_smsbtn_disable = 2130840081;
	public static final int mini_three_point = 2130840082;
	public static final int mini_ui_check_mark = 2130840083;
	public static final int mini_ui_input_bg = 2130840084;
	/**
	 * Like mini_list_devider, these two use the higher block, 2130840649 and 2130840650, rather
	 * than the local run.
	 */
	public static final int mini_web_back_text_default = 2130840649;
	public static final int mini_web_back_text_press = 2130840650;
	public static final int mini_webview_back = 2130840085;
	public static final int mini_webview_back_disable = 2130840086;
	public static final int mini_webview_back_selector = 2130840087;
	public static final int mini_webview_bottom_bg = 2130840088;
	public static final int mini_webview_forward = 2130840089;
	public static final int mini_webview_forward_disable = 2130840090;
	public static final int mini_webview_forward_selector = 2130840091;
	public static final int mini_webview_refresh = 2130840092;
	public static final int mini_webview_refresh_click = 2130840093;
	public static final int mini_webview_refresh_selector = 2130840094;
	public static final int mini_widget_toast_bg = 2130840095;
	/**
	 * This one is also from the higher block, at 2130840651. The entry after it goes back to the
	 * local run at 2130840096.
	 */
	public static final int mini_win_background_draw = 2130840651;
	public static final int mini_year_month_picker_button = 2130840096;
	public static final int mini_year_month_picker_down = 2130840097;
	public static final int mini_year_month_picker_up = 2130840098;
	public static final int mk = 2130840099;
	public static final int mo = 2130840100;
	public static final int ms = 2130840101;
	public static final int msp_dialog_progress_bg = 2130840102;
	public static final int myctrip_account_gold_ico = 2130840103;
	public static final int myctrip_account_plat_ico = 2130840104;
	public static final int myctrip_account_user_ico = 2130840105;
	public static final int myctrip_account_vip_ico = 2130840106;
	public static final int myctrip_all_order_list_item_bg = 2130840107;
	public static final int myctrip_all_oval_angle_bg = 2130840108;
	public static final int myctrip_all_oval_angle_shape = 2130840109;
	/**
	 * A trailing underscore is what distinguishes this name from myctrip_all_oval_angle_shape, and
	 * each name has its own ID. Renaming either one so the two names collide would fail to compile
	 * as a duplicate field.
	 */
	public static final int myctrip_all_oval_angle_shape_ = 2130840110;
	public static final int myctrip_bottom_oval_angle_bg = 2130840111;
	public static final int myctrip_bottom_oval_angle_orange_shape = 2130840112;
	public static final int myctrip_bottom_oval_angle_shape = 2130840113;
	public static final int myctrip_bottom_oval_angle_shape_ = 2130840114;
	public static final int myctrip_divider_shape = 2130840115;
	public static final int myctrip_edit_usersex_bgnormal = 2130840116;
	public static final int myctrip_edit_usersex_bgselected = 2130840117;
	public static final int myctrip_edit_usersex_bgselector = 2130840118;
	public static final int myctrip_edit_usersex_femaleselector = 2130840119;
	public static final int myctrip_edit_usersex_maleselector = 2130840120;
	public static final int myctrip_flashlight_off_ico = 2130840121;
	public static final int myctrip_flashlight_on_ico = 2130840122;
	public static final int myctrip_highligt_infobar_bg_all = 2130840123;
	public static final int myctrip_highligt_infobar_bg_bottom = 2130840124;
	public static final int myctrip_highligt_infobar_bg_bottom_click = 2130840125;
	public static final int myctrip_highligt_infobar_bg_middle = 2130840126;
	public static final int myctrip_highligt_infobar_bg_middle_click = 2130840127;
	public static final int myctrip_highligt_infobar_bg_top = 2130840128;
	public static final int myctrip_highligt_infobar_bg_top_click = 2130840129;
	public static final int myctrip_home_about_ctrip = 2130840130;
	public static final int myctrip_home_all_orders_ico = 2130840131;
	public static final int myctrip_home_avatar_ico = 2130840132;
	public static final int myctrip_home_banner_bg = 2130840133;
	public static final int myctrip_home_common_info_ico = 2130840134;
	public static final int myctrip_home_coupon_ico = 2130840135;
	public static final int myctrip_home_lief_trip_ico = 2130840136;
	public static final int myctrip_home_messagebox_ico = 2130840137;
	public static final int myctrip_home_my_collection_ico = 2130840138;
	public static final int myctrip_home_my_community_ico = 2130840139;
	public static final int myctrip_home_my_integral_ico = 2130840140;
	public static final int myctrip_home_my_subscription_ico = 2130840141;
	public static final int myctrip_home_new_bg = 2130840142;
	public static final int myctrip_home_noncomment_ico = 2130840143;
	public static final int myctrip_home_nonmember_order_ico = 2130840144;
	public static final int myctrip_home_nonpay_ico = 2130840145;
	public static final int myctrip_home_nonuse_ico = 2130840146;
	public static final int myctrip_home_qrscan_ico = 2130840147;
	public static final int myctrip_home_right_arrow1_ico = 2130840148;
	public static final int myctrip_home_settings_ico = 2130840149;
	public static final int myctrip_home_top_bg = 2130840150;
	public static final int myctrip_home_vipcard_ico = 2130840151;
	public static final int myctrip_home_wallet_ico = 2130840152;
	public static final int myctrip_loginbg = 2130840153;
	public static final int myctrip_qrcode_album_icon = 2130840154;
	/**
	 * As with the oval shapes, the trailing underscore is the only difference between this name
	 * and myctrip_qrcode_album_icon. The two names point to different drawables.
	 */
	public static final int myctrip_qrcode_album_icon_ = 2130840155;
	public static final int myctrip_qrcode_album_sel = 2130840156;
	public static final int myctrip_qrcode_history_icon = 2130840157;
	public static final int myctrip_qrcode_history_icon_ = 2130840158;
	public static final int myctrip_qrcode_history_sel = 2130840159;
	public static final int myctrip_qrcode_scanline_ico = 2130840160;
	public static final int myctrip_top_oval_angle_bg = 2130840161;
	public static final int myctrip_top_oval_angle_shape = 2130840162;
	public static final int myctrip_top_oval_angle_shape_ = 2130840163;
	public static final int myctrip_userinfo_level_gold_ico = 2130840164;
	public static final int myctrip_userinfo_level_plat_ico = 2130840165;
	public static final int myctrip_userinfo_level_user_ico = 2130840166;
	public static final int myctrip_userinfo_level_vip_ico = 2130840167;
	public static final int myctrip_userinfo_update_f1_bg = 2130840168;
	public static final int myctrip_userinfo_update_f2_bg = 2130840169;
	public static final int myctrip_userinfo_update_gold_ico = 2130840170;
	public static final int myctrip_userinfo_update_plat_ico = 2130840171;
	public static final int myctrip_userinfo_update_vip_ico = 2130840172;
	public static final int myctrip_userinfo_upgrade_sel = 2130840173;
	public static final int myctripreddot = 2130840174;
	public static final int nenu_iconadministration = 2130840175;
	public static final int nenu_iconadministration_disable = 2130840176;
	public static final int nenu_iconindex = 2130840177;
	public static final int nenu_iconindex_disable = 2130840178;
	public static final int nenu_iconlogin = 2130840179;
	public static final int nenu_iconlogin_disable = 2130840180;
	public static final int nenu_iconopinion = 2130840181;
	public static final int nenu_iconphone = 2130840182;
	public static final int nenu_iconphone_disable = 2130840183;
	public static final int nenu_iconquestion = 2130840184;
	public static final int nenu_iconquestion_disable = 2130840185;
	public static final int nenu_iconquit = 2130840186;
	public static final int network_loading02 = 2130840187;
	public static final int network_unstable02 = 2130840188;
	public static final int nh = 2130840189;
	public static final int no_angle_shape = 2130840190;
	public static final int no_angle_shape_highligt = 2130840191;
	public static final int no_angle_shape_normal = 2130840192;
	public static final int no_angle_shape_on = 2130840193;
	public static final int no_angle_shape_pressed = 2130840194;
	public static final int no_angle_shape_style2 = 2130840195;
	public static final int no_angle_shape_tyle1 = 2130840196;
	public static final int no_border_inforbar_bg = 2130840197;
	public static final int normal_discout = 2130840198;
	public static final int normal_discout_gray = 2130840199;
	public static final int normal_group = 2130840200;
	public static final int normal_key_bg = 2130840201;
	public static final int normal_key_hl_bg = 2130840202;
	public static final int notice_bg_normal = 2130840203;
	public static final int notice_bg_normal_pay = 2130840204;
	public static final int notification_bg = 2130840205;
	public static final int notification_button = 2130840206;
	public static final int notify_ico_btu = 2130840207;
	public static final int notify_ico_logo = 2130840208;
	public static final int notify_ico_mail = 2130840209;
	public static final int notify_logo_small = 2130840210;
	public static final int number_picker_down_state = 2130840211;
	public static final int number_picker_up_state = 2130840212;
	public static final int nv_round_corner_image_background = 2130840213;
	public static final int nw = 2130840214;
	public static final int nx = 2130840215;
	public static final int nz = 2130840216;
	public static final int ok = 2130840217;
	public static final int om = 2130840218;
	public static final int onelife_bg = 2130840219;
	public static final int open = 2130840220;
	public static final int order_ic_minus_disable = 2130840221;
	public static final int order_ic_minus_normal = 2130840222;
	public static final int order_ic_minus_press = 2130840223;
	public static final int order_ic_plus_disable = 2130840224;
	public static final int order_ic_plus_normal = 2130840225;
	public static final int order_ic_plus_press = 2130840226;
	public static final int os = 2130840227;
	public static final int oz = 2130840228;
	public static final int pay_btn_submit_selector = 2130840229;
	public static final int pay_gift_unclickable_oval_angle_shape = 2130840230;
	public static final int pay_help_icon = 2130840231;
	public static final int pay_infobar_bg_selector = 2130840232;
	public static final int pay_infobar_foot_bg_no_pressed_selector = 2130840233;
	public static final int pay_infobar_foot_bg_selector = 2130840234;
	public static final int pay_infobar_top_bg_selector = 2130840235;
	public static final int pay_save_used_selector = 2130840236;
	public static final int pay_select_dialog_infobar_bg_normal = 2130840237;
	public static final int pay_select_dialog_infobar_bg_pressed = 2130840238;
	public static final int pay_select_dialog_infobar_bg_selector = 2130840239;
	public static final int paycontentshadowbottom = 2130840240;
	public static final int paycontentshadowdown = 2130840241;
	public static final int paycontentshadowtop = 2130840242;
	public static final int paycontentshadowup = 2130840243;
	public static final int pg = 2130840244;
	public static final int photo_shadow = 2130840245;
	public static final int pic_call = 2130840246;
	public static final int pic_flight_frame = 2130840247;
	public static final int pic_flight_gift = 2130840248;
	public static final int pic_flight_line = 2130840249;
	public static final int pic_flight_point = 2130840250;
	public static final int pic_flight_select = 2130840251;
	public static final int pic_flight_tag_2 = 2130840252;
	public static final int pic_flight_tag_5 = 2130840253;
	public static final int pic_line = 2130840254;
	public static final int pic_load_fail_l = 2130840255;
	public static final int pic_load_fail_s2 = 2130840256;
}
