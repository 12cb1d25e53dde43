package ctrip.android.drawable;

// Drawable resource id constants.
public final class DrawableIds {
	/**
	 * Each value follows the Android resource id layout 0xPPTTEEEE. Here PP = 0x7f is the
	 * application package, TT = 0x02 is the drawable type, and EEEE is the entry index. For this
	 * first constant the entry index is 0x0609, which is 1545.
	 */
	public static final int hotel_icon_water2x=0x7f020609;
	public static final int hotel_icon_wifi2x=0x7f02060a;
	public static final int hotel_image_indicator_dot_selector=0x7f02060b;
	public static final int hotel_inquire_midnight_btn=0x7f02060c;
	public static final int hotel_inquire_midnight_btn_color=0x7f02060d;
	public static final int hotel_inquire_voice_btn=0x7f02060e;
	public static final int hotel_inquire_voice_round_btn=0x7f02060f;
	public static final int hotel_keyword_tab_bg=0x7f020610;
	public static final int hotel_list_bottom_menu_sort_down_selector=0x7f020611;
	public static final int hotel_list_bottom_menu_sort_up_selector=0x7f020612;
	public static final int hotel_list_filter_button=0x7f020613;
	public static final int hotel_list_tile_bg=0x7f020614;
	public static final int hotel_logo_agoda=0x7f020615;
	public static final int hotel_logo_booking=0x7f020616;
	public static final int hotel_logo_rujia=0x7f020617;
	public static final int hotel_mask_shadow=0x7f020618;
	public static final int hotel_myhotel_comment_pop=0x7f020619;
	public static final int hotel_no_angle_shape=0x7f02061a;
	public static final int hotel_no_angle_shape_normal=0x7f02061b;
	public static final int hotel_no_angle_shape_pressed=0x7f02061c;
	public static final int hotel_notice_background_normal=0x7f02061d;
	public static final int hotel_order_comment_commit_shape=0x7f02061e;
	public static final int hotel_order_select_ic_plus=0x7f02061f;
	public static final int hotel_order_selector_ic_minus=0x7f020620;
	public static final int hotel_orderstate_press_selector=0x7f020621;
	public static final int hotel_orderstatus_bg=0x7f020622;
	public static final int hotel_person_add_icon=0x7f020623;
	public static final int hotel_pic_delete=0x7f020624;
	public static final int hotel_pic_delete_selector=0x7f020625;
	public static final int hotel_pic_deletepressed=0x7f020626;
	public static final int hotel_point_normal=0x7f020627;
	public static final int hotel_point_select=0x7f020628;
	public static final int hotel_price_level_normal=0x7f020629;
	public static final int hotel_price_level_pressed=0x7f02062a;
	public static final int hotel_radiobutton_selection=0x7f02062b;
	public static final int hotel_radiobutton_unselection=0x7f02062c;
	public static final int hotel_scenic_entrance_bg=0x7f02062d;
	public static final int hotel_scenic_entrance_normal=0x7f02062e;
	public static final int hotel_scenic_entrance_press=0x7f02062f;
	public static final int hotel_selector_day_ic_minus=0x7f020630;
	public static final int hotel_selector_day_ic_plus=0x7f020631;
	public static final int hotel_selector_ic_minus=0x7f020632;
	public static final int hotel_selector_ic_plus=0x7f020633;
	public static final int hotel_selector_ic_round_minus=0x7f020634;
	public static final int hotel_selector_ic_round_plus=0x7f020635;
	public static final int hotel_shadow_down=0x7f020636;
	public static final int hotel_shadow_up=0x7f020637;
	public static final int hotel_tab_line=0x7f020638;
	public static final int hotel_tag_bg=0x7f020639;
	public static final int hotel_tip_bottom=0x7f02063a;
	public static final int hotel_tip_top=0x7f02063b;
	public static final int hotel_top_rectangle_shape_background=0x7f02063c;
	public static final int hotel_top_rectangle_shape_background_normal=0x7f02063d;
	public static final int hotel_top_rectangle_shape_background_pressed=0x7f02063e;
	public static final int hotel_tree_list_selector=0x7f02063f;
	public static final int hotel_white_icon_delete=0x7f020640;
	/**
	 * "hotellist_" sorts after every "hotel_" name because '_' (0x5f) is lower than 'l' (0x6c).
	 * That is why this group follows hotel_white_icon_delete rather than sitting among the other
	 * hotel_ list names.
	 */
	public static final int hotellist_filter_normal_shape=0x7f020641;
	public static final int hotellist_filter_selected_shape=0x7f020642;
	/**
	 * The entry index keeps rising by one across the prefix change, from 0x0643 here to 0x0644 on
	 * the next line. No gap is left between name groups.
	 */
	public static final int hotelorder_status_line_selector=0x7f020643;
	public static final int hotelorder_status_point_selector=0x7f020644;
	/**
	 * This name and the next are used as they stand. Their position follows from character order
	 * only: "hotelorder..." < "hx" < "hy" < "iamge...".
	 */
	public static final int hx=0x7f020645;
	public static final int hy=0x7f020646;
	/**
	 * This name sorts before "ic_" because 'a' is lower than 'c'. Any lookup by this name has to
	 * use the spelling exactly as written, because the name is the key in the resource table.
	 */
	public static final int iamge_travelabel=0x7f020647;
	public static final int ic_dialog_time=0x7f020648;
	public static final int ic_flight_board_attention=0x7f020649;
	public static final int ic_flight_board_attention_delay=0x7f02064a;
	public static final int ic_flight_board_attention_gray=0x7f02064b;
	public static final int ic_flight_board_attention_normal=0x7f02064c;
	public static final int ic_flight_board_attention_reach=0x7f02064d;
	public static final int ic_flight_board_message=0x7f02064e;
	public static final int ic_flight_board_message_never=0x7f02064f;
	public static final int ic_flight_board_share=0x7f020650;
	public static final int ic_flight_board_unfollow=0x7f020651;
	public static final int ic_flight_calendar=0x7f020652;
	public static final int ic_hotelinfo=0x7f020653;
	public static final int ic_hoteltraffic=0x7f020654;
	public static final int ic_hoteltraffic_disable=0x7f020655;
	public static final int ic_launcher=0x7f020656;
	public static final int ic_minus_disable=0x7f020657;
	public static final int ic_minus_normal=0x7f020658;
	public static final int ic_minus_press=0x7f020659;
	public static final int ic_notification=0x7f02065a;
	public static final int ic_plus_disable=0x7f02065b;
	public static final int ic_plus_normal=0x7f02065c;
	public static final int ic_plus_press=0x7f02065d;
	public static final int ic_radiobtn_selector=0x7f02065e;
	public static final int ic_rotate_left=0x7f02065f;
	public static final int ic_rotate_right=0x7f020660;
	public static final int ic_white_space_normal=0x7f020661;
	public static final int ico_addcontact=0x7f020662;
	public static final int ico_addcontact_pressed=0x7f020663;
	public static final int ico_addcontact_selector=0x7f020664;
	public static final int ico_alipay=0x7f020665;
	public static final int ico_arrow=0x7f020666;
	public static final int ico_arrow_blue=0x7f020667;
	public static final int ico_arrow_down=0x7f020668;
	public static final int ico_arrow_down_selected=0x7f020669;
	public static final int ico_arrow_down_white=0x7f02066a;
	public static final int ico_arrow_left=0x7f02066b;
	public static final int ico_arrow_left_disable=0x7f02066c;
	public static final int ico_arrow_left_selected=0x7f02066d;
	public static final int ico_arrow_packup=0x7f02066e;
	public static final int ico_arrow_right=0x7f02066f;
	public static final int ico_arrow_right_disable=0x7f020670;
	public static final int ico_arrow_right_selected=0x7f020671;
	public static final int ico_arrow_unclickable=0x7f020672;
	public static final int ico_arrow_unfold=0x7f020673;
	public static final int ico_arrow_up=0x7f020674;
	public static final int ico_arrow_up_selected=0x7f020675;
	public static final int ico_arrow_up_white=0x7f020676;
	public static final int ico_b_award=0x7f020677;
	public static final int ico_b_book=0x7f020678;
	public static final int ico_b_collect=0x7f020679;
	public static final int ico_b_comments=0x7f02067a;
	public static final int ico_b_download=0x7f02067b;
	public static final int ico_b_more=0x7f02067c;
	public static final int ico_b_open=0x7f02067d;
	public static final int ico_b_search=0x7f02067e;
	public static final int ico_b_share=0x7f02067f;
	public static final int ico_b_updeat=0x7f020680;
	public static final int ico_big_coordinate_hotel=0x7f020681;
	public static final int ico_big_coordinate_plane=0x7f020682;
	public static final int ico_big_coordinate_poi=0x7f020683;
	public static final int ico_big_coordinate_train=0x7f020684;
	public static final int ico_blue_separate_bg=0x7f020685;
	public static final int ico_call=0x7f020686;
	public static final int ico_car=0x7f020687;
	public static final int ico_card_calendar=0x7f020688;
	public static final int ico_card_calendar_pressed=0x7f020689;
	public static final int ico_card_calendar_selector=0x7f02068a;
	public static final int ico_card_call=0x7f02068b;
	public static final int ico_card_call_pressed=0x7f02068c;
	public static final int ico_card_call_selector=0x7f02068d;
	public static final int ico_card_car=0x7f02068e;
	public static final int ico_card_car_pressed=0x7f02068f;
	public static final int ico_card_certificate=0x7f020690;
	public static final int ico_card_certificate_pressed=0x7f020691;
	public static final int ico_card_certificate_selector=0x7f020692;
	public static final int ico_card_checkin=0x7f020693;
	public static final int ico_card_checkin_pressed=0x7f020694;
	public static final int ico_card_checkin_selector=0x7f020695;
	public static final int ico_card_examp=0x7f020696;
	public static final int ico_card_examp_pressed=0x7f020697;
	public static final int ico_card_hotel=0x7f020698;
	public static final int ico_card_hotel_pressed=0x7f020699;
	public static final int ico_card_login=0x7f02069a;
	public static final int ico_card_login_pressed=0x7f02069b;
	public static final int ico_card_moreifo=0x7f02069c;
	public static final int ico_card_moreifo_highlight=0x7f02069d;
	public static final int ico_card_moreifo_pressed=0x7f02069e;
	public static final int ico_card_navigation=0x7f02069f;
	public static final int ico_card_navigation_pressed=0x7f0206a0;
	public static final int ico_card_navigation_selector=0x7f0206a1;
	public static final int ico_card_package=0x7f0206a2;
	public static final int ico_card_package_pressed=0x7f0206a3;
	public static final int ico_card_plane=0x7f0206a4;
	public static final int ico_card_plane_pressed=0x7f0206a5;
	public static final int ico_card_retry=0x7f0206a6;
	public static final int ico_card_retry_pressed=0x7f0206a7;
	public static final int ico_card_share=0x7f0206a8;
	public static final int ico_card_share_pressed=0x7f0206a9;
	public static final int ico_card_share_selector=0x7f0206aa;
	public static final int ico_card_ticket=0x7f0206ab;
	public static final int ico_card_ticket_pressed=0x7f0206ac;
	public static final int ico_card_train=0x7f0206ad;
	public static final int ico_card_train_pressed=0x7f0206ae;
	public static final int ico_cash=0x7f0206af;
	public static final int ico_checkmark=0x7f0206b0;
	public static final int ico_contacts=0x7f0206b1;
	public static final int ico_contacts_pressed=0x7f0206b2;
	public static final int ico_contacts_selector=0x7f0206b3;
	public static final int ico_delete=0x7f0206b4;
	public static final int ico_delete_pressed=0x7f0206b5;
	public static final int ico_delete_selector=0x7f0206b6;
	public static final int ico_dining=0x7f0206b7;
	public static final int ico_filter=0x7f0206b8;
	public static final int ico_filter_hotel_selected=0x7f0206b9;
	public static final int ico_filter_pressed=0x7f0206ba;
	public static final int ico_filter_selected=0x7f0206bb;
	public static final int ico_flight=0x7f0206bc;
	public static final int ico_flight_arrow_right=0x7f0206bd;
	public static final int ico_flight_back=0x7f0206be;
	public static final int ico_flight_blackwhite=0x7f0206bf;
	public static final int ico_flight_changetrains_first=0x7f0206c0;
	public static final int ico_flight_changetrains_second=0x7f0206c1;
	public static final int ico_flight_daily=0x7f0206c2;
	public static final int ico_flight_discount_bom=0x7f0206c3;
	public static final int ico_flight_fly=0x7f0206c4;
	public static final int ico_flight_go=0x7f0206c5;
	public static final int ico_flight_happy=0x7f0206c6;
	public static final int ico_flight_ifomation=0x7f0206c7;
	public static final int ico_flight_imformation=0x7f0206c8;
	public static final int ico_flight_imformation_pressed=0x7f0206c9;
	public static final int ico_flight_list_tag=0x7f0206ca;
	public static final int ico_flight_list_tag2=0x7f0206cb;
	public static final int ico_flight_list_tag5=0x7f0206cc;
	/**
	 * "tag_3" comes after "tag5" because the digit '5' (0x35) sorts below '_' (0x5f). Re-sorting
	 * these names in numeric order would pair them with different entry indices.
	 */
	public static final int ico_flight_list_tag_3=0x7f0206cd;
	public static final int ico_flight_nohappy=0x7f0206ce;
	public static final int ico_flight_oneway=0x7f0206cf;
	public static final int ico_flight_outbound=0x7f0206d0;
	public static final int ico_flight_pic=0x7f0206d1;
	public static final int ico_flight_prompt=0x7f0206d2;
	public static final int ico_flight_return=0x7f0206d3;
	public static final int ico_flight_roundtrip=0x7f0206d4;
	public static final int ico_flight_seat_disable=0x7f0206d5;
	public static final int ico_flight_seat_down_arrow=0x7f0206d6;
	public static final int ico_flight_seat_empty=0x7f0206d7;
	public static final int ico_flight_seat_normal=0x7f0206d8;
	public static final int ico_flight_seat_number=0x7f0206d9;
	public static final int ico_flight_seat_number_disable=0x7f0206da;
	public static final int ico_flight_seat_other=0x7f0206db;
	public static final int ico_flight_seat_passenger=0x7f0206dc;
	public static final int ico_flight_seat_selected=0x7f0206dd;
	public static final int ico_flight_seat_up_arrow=0x7f0206de;
	public static final int ico_flight_time=0x7f0206df;
	public static final int ico_flight_towway=0x7f0206e0;
	public static final int ico_flight_towway_2=0x7f0206e1;
	public static final int ico_flight_unhappy=0x7f0206e2;
	public static final int ico_flight_warning=0x7f0206e3;
	public static final int ico_flight_weather_b0=0x7f0206e4;
	public static final int ico_flight_weather_b1=0x7f0206e5;
	/**
	 * The weather suffixes are ordered as strings, so b10, b13, b16 and b18 sit between b1 and b2.
	 * The suffix number has no relation to the entry index: b10 is 0x06e6, while b2 is 0x06ea.
	 */
	public static final int ico_flight_weather_b10=0x7f0206e6;
	public static final int ico_flight_weather_b13=0x7f0206e7;
	public static final int ico_flight_weather_b16=0x7f0206e8;
	public static final int ico_flight_weather_b18=0x7f0206e9;
	public static final int ico_flight_weather_b2=0x7f0206ea;
	public static final int ico_flight_weather_b3=0x7f0206eb;
	public static final int ico_flight_weather_b4=0x7f0206ec;
	public static final int ico_flight_weather_b6=0x7f0206ed;
	public static final int ico_flight_weather_b7=0x7f0206ee;
	public static final int ico_flight_weather_b9=0x7f0206ef;
	public static final int ico_flight_whiteblack=0x7f0206f0;
	public static final int ico_flight_whitewhite=0x7f0206f1;
	public static final int ico_flight_yoyo=0x7f0206f2;
	public static final int ico_help=0x7f0206f3;
	public static final int ico_home_indicator=0x7f0206f4;
	public static final int ico_home_indicator_selected=0x7f0206f5;
	public static final int ico_hotel=0x7f0206f6;
	public static final int ico_hotel_noroom=0x7f0206f7;
	public static final int ico_import_entrance=0x7f0206f8;
	public static final int ico_import_flight=0x7f0206f9;
	public static final int ico_import_flight_seleted=0x7f0206fa;
	public static final int ico_import_hotel=0x7f0206fb;
	public static final int ico_import_hotel_seleted=0x7f0206fc;
	public static final int ico_import_memo=0x7f0206fd;
	public static final int ico_import_memo_seleted=0x7f0206fe;
	public static final int ico_import_poi=0x7f0206ff;
	public static final int ico_import_poi_seleted=0x7f020700;
	public static final int ico_import_sms=0x7f020701;
	public static final int ico_import_sms_seleted=0x7f020702;
	public static final int ico_ite_pub_img_fail=0x7f020703;
	public static final int ico_ite_pub_inaidit=0x7f020704;
	public static final int ico_jifen=0x7f020705;
	public static final int ico_jifen_64=0x7f020706;
	public static final int ico_jifen_80=0x7f020707;
	public static final int ico_lipin=0x7f020708;
	public static final int ico_loading_delete=0x7f020709;
	public static final int ico_loading_delete_pressed=0x7f02070a;
	public static final int ico_loading_l=0x7f02070b;
	public static final int ico_loading_s=0x7f02070c;
	public static final int ico_map_locate=0x7f02070d;
	public static final int ico_map_pin=0x7f02070e;
	public static final int ico_map_pop=0x7f02070f;
	public static final int ico_map_pop2=0x7f020710;
	public static final int ico_map_pop_pressed=0x7f020711;
	public static final int ico_memo_edit=0x7f020712;
	public static final int ico_memo_edit_pressed=0x7f020713;
	public static final int ico_multicheck_disable=0x7f020714;
	public static final int ico_multicheck_selected=0x7f020715;
	public static final int ico_multicheck_selector=0x7f020716;
	public static final int ico_multicheck_selector2=0x7f020717;
	public static final int ico_multicheck_selector2_gift=0x7f020718;
	public static final int ico_multicheck_selector_flight=0x7f020719;
	public static final int ico_multicheck_unselected=0x7f02071a;
	public static final int ico_no_collection=0x7f02071b;
	public static final int ico_no_info=0x7f02071c;
	public static final int ico_no_network=0x7f02071d;
	public static final int ico_no_order=0x7f02071e;
	public static final int ico_not_found=0x7f02071f;
	public static final int ico_p_award=0x7f020720;
	public static final int ico_p_book=0x7f020721;
	public static final int ico_p_collect=0x7f020722;
	public static final int ico_p_comments=0x7f020723;
	public static final int ico_p_download=0x7f020724;
	public static final int ico_p_moer=0x7f020725;
	public static final int ico_p_open=0x7f020726;
	public static final int ico_p_search=0x7f020727;
	public static final int ico_p_share=0x7f020728;
	public static final int ico_p_updeat=0x7f020729;
	public static final int ico_poi=0x7f02072a;
	public static final int ico_pop_detial=0x7f02072b;
	public static final int ico_pull_arrow_down=0x7f02072c;
	public static final int ico_qqlogo=0x7f02072d;
	public static final int ico_red_circle=0x7f02072e;
	public static final int ico_renrenlogo=0x7f02072f;
	public static final int ico_schedule_add=0x7f020730;
	public static final int ico_schedule_add_pressed=0x7f020731;
	public static final int ico_schedule_add_selector=0x7f020732;
	public static final int ico_schedule_flight=0x7f020733;
	public static final int ico_schedule_train=0x7f020734;
	public static final int ico_search_voice=0x7f020735;
	public static final int ico_selected=0x7f020736;
	public static final int ico_sequence=0x7f020737;
	public static final int ico_service=0x7f020738;
	public static final int ico_share_copy=0x7f020739;
	public static final int ico_share_friends=0x7f02073a;
	public static final int ico_share_mail=0x7f02073b;
	public static final int ico_share_pressed=0x7f02073c;
	public static final int ico_share_sdk_clipboard=0x7f02073d;
	public static final int ico_share_sdk_email=0x7f02073e;
	public static final int ico_share_sdk_friends=0x7f02073f;
	public static final int ico_share_sdk_message=0x7f020740;
	public static final int ico_share_sdk_pressed=0x7f020741;
	public static final int ico_share_sdk_qq=0x7f020742;
	public static final int ico_share_sdk_qzone=0x7f020743;
	public static final int ico_share_sdk_sina=0x7f020744;
	public static final int ico_share_sdk_tencent=0x7f020745;
	public static final int ico_share_sdk_wechat=0x7f020746;
	public static final int ico_share_sms=0x7f020747;
	public static final int ico_share_weibo=0x7f020748;
	public static final int ico_share_weixin=0x7f020749;
	public static final int ico_shopping=0x7f02074a;
	public static final int ico_sidebar_aaist=0x7f02074b;
	public static final int ico_sidebar_contact=0x7f02074c;
	public static final int ico_sidebar_favourite=0x7f02074d;
	public static final int ico_sidebar_home=0x7f02074e;
	public static final int ico_sidebar_message=0x7f02074f;
	public static final int ico_sidebar_order=0x7f020750;
	public static final int ico_sidebar_share=0x7f020751;
	public static final int ico_singlecheck_selected=0x7f020752;
	public static final int ico_singlecheck_selector=0x7f020753;
	public static final int ico_singlecheck_selector2=0x7f020754;
	public static final int ico_singlecheck_unselected=0x7f020755;
	public static final int ico_small_coordinate_hotel=0x7f020756;
	public static final int ico_small_coordinate_plane=0x7f020757;
	public static final int ico_small_coordinate_poi=0x7f020758;
	public static final int ico_small_coordinate_train=0x7f020759;
	public static final int ico_successpage=0x7f02075a;
	public static final int ico_switch_off=0x7f02075b;
	public static final int ico_switch_on=0x7f02075c;
	public static final int ico_switch_selector=0x7f02075d;
	public static final int ico_train_code=0x7f02075e;
	public static final int ico_train_eurail01=0x7f02075f;
	public static final int ico_train_eurail02=0x7f020760;
	public static final int ico_train_eurail03=0x7f020761;
	public static final int ico_train_eurail04=0x7f020762;
	public static final int ico_train_login=0x7f020763;
	public static final int ico_train_psword=0x7f020764;
	public static final int ico_travel=0x7f020765;
	public static final int ico_unicom=0x7f020766;
	public static final int ico_unlogin_schedule_car=0x7f020767;
	public static final int ico_unlogin_schedule_flight=0x7f020768;
	public static final int ico_unlogin_schedule_hotel=0x7f020769;
	public static final int ico_unlogin_schedule_ticket=0x7f02076a;
	public static final int ico_unlogin_schedule_train=0x7f02076b;
	public static final int ico_voice_help_destination=0x7f02076c;
	public static final int ico_voice_help_flight=0x7f02076d;
	public static final int ico_voice_help_groupon=0x7f02076e;
	public static final int ico_voice_help_hotel=0x7f02076f;
	public static final int ico_voice_help_local=0x7f020770;
	public static final int ico_voice_help_neartour=0x7f020771;
	public static final int ico_voice_help_order=0x7f020772;
	public static final int ico_voice_help_people=0x7f020773;
	public static final int ico_voice_help_tickets=0x7f020774;
	public static final int ico_voice_help_train=0x7f020775;
	public static final int ico_voice_help_visit=0x7f020776;
	public static final int ico_wechat=0x7f020777;
	public static final int ico_weibologo=0x7f020778;
	public static final int ico_weixinlogo=0x7f020779;
	/**
	 * "icon2_" comes before "icon__", which comes before "icon_a". The reason is the character
	 * codes: '2' (0x32) < '_' (0x5f) < 'a' (0x61).
	 */
	public static final int icon2_favorite=0x7f02077a;
	public static final int icon2_favorite_focus=0x7f02077b;
	/**
	 * The doubled underscore is part of the resource name. Referencing it with a single underscore
	 * names a different resource, and no constant here has that name.
	 */
	public static final int icon__myctrip_tipnew=0x7f02077c;
	public static final int icon_about=0x7f02077d;
	public static final int icon_add=0x7f02077e;
	public static final int icon_add_card=0x7f02077f;
	public static final int icon_add_card_pressed=0x7f020780;
	public static final int icon_add_number=0x7f020781;
	public static final int icon_add_number_disable=0x7f020782;
	public static final int icon_addcard=0x7f020783;
	public static final int icon_address_coordinate_nearby=0x7f020784;
	public static final int icon_addsavings=0x7f020785;
	public static final int icon_agent=0x7f020786;
	/**
	 * The airline suffixes are two-character codes sorted as strings, so digit-led codes such as
	 * "3u" and "8c" come before letter-led ones.
	 */
	public static final int icon_airline_3u=0x7f020787;
	public static final int icon_airline_8c=0x7f020788;
	public static final int icon_airline_8l=0x7f020789;
	public static final int icon_airline_9c=0x7f02078a;
	public static final int icon_airline_aq=0x7f02078b;
	public static final int icon_airline_bk=0x7f02078c;
	public static final int icon_airline_ca=0x7f02078d;
	public static final int icon_airline_cn=0x7f02078e;
	public static final int icon_airline_cz=0x7f02078f;
	public static final int icon_airline_dr=0x7f020790;
	public static final int icon_airline_eu=0x7f020791;
	public static final int icon_airline_fm=0x7f020792;
	public static final int icon_airline_fu=0x7f020793;
	public static final int icon_airline_g5=0x7f020794;
	public static final int icon_airline_gs=0x7f020795;
	public static final int icon_airline_ho=0x7f020796;
	public static final int icon_airline_hu=0x7f020797;
	/**
	 * This is the last constant shown. Its entry index 0x0798 is 1944. Counting from 0x0609
	 * (1545), this class covers 1944 − 1545 + 1 = 400 contiguous drawable entries.
	 */
	public static final int icon_airline_jd=0x7f020798;
}
