package ctrip.android.drawable;

// Public static final drawable resource IDs for icons, from icon_airline_jr to
// icon_trainwhite.
public final class DrawableIds {
    /**
     * All constants in this class are compile-time constants, so Java copies their values into
     * every class that reads them. Changing a value here only takes effect in callers after they
     * are recompiled.
     */
    public static final int icon_airline_jr = 2130839449;
    /**
     * Names are in ascending order by character code, and the values rise with them. For example,
     * "jr" sorts before "kn", so 2130839449 comes before 2130839450.
     */
    public static final int icon_airline_kn = 2130839450;
    public static final int icon_airline_ky = 2130839451;
    public static final int icon_airline_mf = 2130839452;
    /**
     * "icon_airline_more" sorts between "icon_airline_mf" and "icon_airline_mu" because 'o' (111)
     * falls between 'f' (102) and 'u' (117). Its value sits between theirs for the same reason.
     */
    public static final int icon_airline_more = 2130839453;
    public static final int icon_airline_mu = 2130839454;
    public static final int icon_airline_ns = 2130839455;
    public static final int icon_airline_oq = 2130839456;
    public static final int icon_airline_pn = 2130839457;
    public static final int icon_airline_qw = 2130839458;
    public static final int icon_airline_sc = 2130839459;
    public static final int icon_airline_tv = 2130839460;
    public static final int icon_airline_uq = 2130839461;
    public static final int icon_airline_vd = 2130839462;
    public static final int icon_airline_zh = 2130839463;
    /****  支付宝icon **/
    public static final int icon_alipay_64 = 2130839464;
    /****  支付宝icon **/
    public static final int icon_alipay_80 = 2130839465;
    /****  箭头icon**/
    public static final int icon_arrow = 2130839466;
    /****  箭头icon**/
    public static final int icon_arrow_down_selector = 2130839467;
    /****  箭头icon**/
    public static final int icon_arrow_filter_selector = 2130839468;
    /****  箭头icon**/
    public static final int icon_arrow_last_selector = 2130839469;
    /****  箭头icon**/
    public static final int icon_arrow_left = 2130839470;
    /****  箭头icon**/
    public static final int icon_arrow_next_selector = 2130839471;
    /**
     * This entry has no comment line, unlike its neighbours, but it still follows the one-step
     * sequence: 2130839471 + 1 = 2130839472.
     */
    public static final int icon_arrow_pressed = 2130839472;
    /****  箭头icon**/
    public static final int icon_arrow_price_selector = 2130839473;
    /****  箭头向右 icon**/
    public static final int icon_arrow_right = 2130839474;
    /****  箭头icon**/
    public static final int icon_arrow_selector = 2130839475;
    /****  箭头icon**/
    public static final int icon_arrow_sort_selector = 2130839476;
    /****  箭头icon**/
    public static final int icon_arrow_time_selector = 2130839477;
    /****  箭头icon**/
    public static final int icon_arrow_up_selector = 2130839478;
    /**
     * "icon_arrow_up_selector" comes before "icon_arrowhotel" because '_' (95) sorts below 'h'
     * (104). That is why every name with an underscore after "arrow" gets a smaller value than the
     * "arrowhotel" group.
     */
    public static final int icon_arrowhotel = 2130839479;
    public static final int icon_arrowhotel_selector = 2130839480;
    public static final int icon_arrowhoteldown = 2130839481;
    /**
     * "icon_arrows" follows "icon_arrowhoteldown" because 'h' (104) is below 's' (115).
     * "icon_arrowx" then follows because 's' is below 'x' (120).
     */
    public static final int icon_arrows = 2130839482;
    public static final int icon_arrowx = 2130839483;
    public static final int icon_attention = 2130839484;
    public static final int icon_attention_disable = 2130839485;
    public static final int icon_axis_coordinate = 2130839486;
    /**
     * "icon_background" follows "icon_axis_coordinate" because 'a' (97) is below 'b' (98) at the
     * sixth character. The sequence continues without a gap, 2130839486 + 1 = 2130839487.
     */
    public static final int icon_background = 2130839487;
    public static final int icon_been_before = 2130839488;
    public static final int icon_been_before_style2 = 2130839489;
    public static final int icon_benefit = 2130839490;
    public static final int icon_bg = 2130839491;
    public static final int icon_big_coordinate_dining = 2130839492;
    public static final int icon_big_coordinate_recreation = 2130839493;
    public static final int icon_big_coordinate_shopping = 2130839494;
    /**
     * The afterday and beforeday buttons each come in three variants, ordered dis, nor, press by
     * character code. Each triple spans three consecutive values, for example 2130839495 to
     * 2130839497.
     */
    public static final int icon_btn_afterday_dis = 2130839495;
    public static final int icon_btn_afterday_nor = 2130839496;
    public static final int icon_btn_afterday_press = 2130839497;
    public static final int icon_btn_beforeday_dis = 2130839498;
    public static final int icon_btn_beforeday_nor = 2130839499;
    public static final int icon_btn_beforeday_press = 2130839500;
    public static final int icon_button_paste = 2130839501;
    public static final int icon_button_paste_pressed = 2130839502;
    public static final int icon_buy = 2130839503;
    public static final int icon_car = 2130839504;
    public static final int icon_card_64 = 2130839505;
    public static final int icon_card_close = 2130839506;
    public static final int icon_cash_64 = 2130839507;
    public static final int icon_cash_80 = 2130839508;
    public static final int icon_change_ticket = 2130839509;
    public static final int icon_change_ticket_pressed = 2130839510;
    public static final int icon_channelgs = 2130839511;
    public static final int icon_check = 2130839512;
    public static final int icon_city_check = 2130839513;
    public static final int icon_clock = 2130839514;
    public static final int icon_close_searchhotel = 2130839515;
    public static final int icon_common_edit = 2130839516;
    public static final int icon_common_rebates = 2130839517;
    public static final int icon_common_search = 2130839518;
    public static final int icon_community = 2130839519;
    public static final int icon_ctrip_about = 2130839520;
    public static final int icon_ctrip_more = 2130839521;
    public static final int icon_ctrip_tip = 2130839522;
    public static final int icon_data = 2130839523;
    public static final int icon_date = 2130839524;
    public static final int icon_date_hotel = 2130839525;
    public static final int icon_depar_small = 2130839526;
    public static final int icon_depart_travel = 2130839527;
    public static final int icon_dest_delete = 2130839528;
    public static final int icon_dest_itinerary_hearts2 = 2130839529;
    public static final int icon_dest_lt_new_location = 2130839530;
    public static final int icon_dest_menu_hotel = 2130839531;
    public static final int icon_dest_menu_hotel_pressed = 2130839532;
    public static final int icon_dest_menu_restaurant = 2130839533;
    public static final int icon_dest_menu_restaurant_pressed = 2130839534;
    public static final int icon_dest_menu_shopping = 2130839535;
    public static final int icon_dest_menu_shopping_pressed = 2130839536;
    public static final int icon_dest_menu_sight = 2130839537;
    public static final int icon_dest_menu_sight_pressed = 2130839538;
    public static final int icon_dest_route_nav = 2130839539;
    public static final int icon_dest_spotcontrols = 2130839540;
    public static final int icon_dest_timecontrols = 2130839541;
    public static final int icon_dest_weather_cloudy = 2130839542;
    public static final int icon_dest_weather_fog = 2130839543;
    public static final int icon_dest_weather_rain = 2130839544;
    public static final int icon_dest_weather_snow = 2130839545;
    public static final int icon_dest_weather_sun = 2130839546;
    public static final int icon_destination_around_place = 2130839547;
    public static final int icon_destination_ite_cover = 2130839548;
    public static final int icon_dialog_loading_center = 2130839549;
    public static final int icon_dialog_loading_circle = 2130839550;
    /**
     * "icon_dim1" and "icon_dim2" differ only in the last digit. '1' (49) sorts before '2' (50),
     * so they take consecutive values 2130839551 and 2130839552.
     */
    public static final int icon_dim1 = 2130839551;
    public static final int icon_dim2 = 2130839552;
    public static final int icon_district = 2130839553;
    public static final int icon_dot_black = 2130839554;
    public static final int icon_dot_switch = 2130839555;
    public static final int icon_dot_switch_selector = 2130839556;
    public static final int icon_dot_white = 2130839557;
    public static final int icon_drag_poi_check = 2130839558;
    public static final int icon_drag_poi_finish = 2130839559;
    public static final int icon_drag_poi_hotel = 2130839560;
    public static final int icon_drag_poi_rest = 2130839561;
    public static final int icon_drag_poi_shopping = 2130839562;
    public static final int icon_drag_poi_sight = 2130839563;
    public static final int icon_edit_gray = 2130839564;
    public static final int icon_end_red = 2130839565;
    public static final int icon_entertainment = 2130839566;
    public static final int icon_eye_hide = 2130839567;
    public static final int icon_eye_visible = 2130839568;
    /**
     * "icon_f24" follows "icon_eye_visible" because 'e' (101) is below 'f' (102). The digit '2'
     * (50) then places it before "icon_fast", since '2' is below 'a' (97).
     */
    public static final int icon_f24 = 2130839569;
    public static final int icon_fast = 2130839570;
    public static final int icon_favorite = 2130839571;
    public static final int icon_favorite_done = 2130839572;
    public static final int icon_favorite_done_focus = 2130839573;
    public static final int icon_favorite_focus = 2130839574;
    public static final int icon_fcanting = 2130839575;
    public static final int icon_fcar = 2130839576;
    public static final int icon_filter_selector = 2130839577;
    public static final int icon_filterair = 2130839578;
    public static final int icon_filterfull = 2130839579;
    public static final int icon_fjicun = 2130839580;
    /**
     * "icon_flight1" and "icon_flight2" come before "icon_flight_arrow_down" because the digits
     * '1' and '2' (49, 50) sort below '_' (95).
     */
    public static final int icon_flight1 = 2130839581;
    public static final int icon_flight2 = 2130839582;
    public static final int icon_flight_arrow_down = 2130839583;
    public static final int icon_flight_arrow_down_pressed = 2130839584;
    public static final int icon_flight_arrow_right = 2130839585;
    public static final int icon_flight_arrow_right_pressed = 2130839586;
    public static final int icon_flight_arrow_up = 2130839587;
    public static final int icon_flight_arrow_up_pressed = 2130839588;
    public static final int icon_flight_board_arrowdown = 2130839589;
    public static final int icon_flight_changecity = 2130839590;
    public static final int icon_flight_changecity_hover = 2130839591;
    /**  关闭按钮icon**/
    public static final int icon_flight_colse = 2130839592;
    /** 日期 icon**/
    public static final int icon_flight_date1 = 2130839593;
    /** 日期 icon**/
    public static final int icon_flight_date2 = 2130839594;
    /**
     * The names are used exactly as spelled. The grouping of "icon_flight_jiantou" after
     * "icon_flight_date2" comes only from character order: 'd' (100) is below 'j' (106).
     */
    public static final int icon_flight_jiantou = 2130839595;
    public static final int icon_flight_jiantou_pressed = 2130839596;
    public static final int icon_flight_list = 2130839597;
    public static final int icon_flight_message = 2130839598;
    public static final int icon_flight_message_tips = 2130839599;
    public static final int icon_flight_order_trip = 2130839600;
    /****  联系人icon**/
    public static final int icon_flight_people = 2130839601;
    /****  联系人icon**/
    public static final int icon_flight_people_pressed = 2130839602;
    /** 电话图标**/
    public static final int icon_flight_phone = 2130839603;
    /**
     * "icon_flightboard_bus" follows "icon_flight_phone" because '_' (95) is below 'b' (98) at the
     * same position.
     */
    public static final int icon_flightboard_bus = 2130839604;
    public static final int icon_flightboard_information = 2130839605;
    public static final int icon_flightboard_phone = 2130839606;
    public static final int icon_flightboard_subway = 2130839607;
    public static final int icon_flightboard_taxi = 2130839608;
    public static final int icon_flightprompt = 2130839609;
    public static final int icon_flightwhite = 2130839610;
    /**
     * "icon_fligth_datearrowleft" follows "icon_flightwhite" because, at the fifth letter of the
     * word, 'h' (104) is below 't' (116). The names are kept as spelled; respelling them would
     * change both the order and the identifiers callers use.
     */
    public static final int icon_fligth_datearrowleft = 2130839611;
    public static final int icon_fligth_datearrowleft_disable = 2130839612;
    public static final int icon_fligth_datearrowlright = 2130839613;
    public static final int icon_fligth_datearrowlright_disable = 2130839614;
    public static final int icon_food = 2130839615;
    /**
     * "icon_four" follows "icon_food" because 'o' (111) is below 'u' (117) at the third letter of
     * the word. It takes 2130839616, the value after 2130839615.
     */
    public static final int icon_four = 2130839616;
    public static final int icon_fspa = 2130839617;
    public static final int icon_go_selector = 2130839618;
    public static final int icon_gou = 2130839619;
    public static final int icon_gou_gray = 2130839620;
    public static final int icon_group = 2130839621;
    public static final int icon_gs_calander_add = 2130839622;
    public static final int icon_gs_home_award = 2130839623;
    public static final int icon_gs_home_new = 2130839624;
    public static final int icon_gs_poidetail_award = 2130839625;
    public static final int icon_gs_writecomment = 2130839626;
    public static final int icon_hint = 2130839627;
    public static final int icon_historicalrecords = 2130839628;
    public static final int icon_home = 2130839629;
    public static final int icon_home_focus = 2130839630;
    public static final int icon_home_hotelphone = 2130839631;
    public static final int icon_home_hotelphone2 = 2130839632;
    public static final int icon_homepage_myctrip_gold = 2130839633;
    public static final int icon_homepage_myctrip_phone = 2130839634;
    public static final int icon_homepage_myctrip_plat = 2130839635;
    public static final int icon_homepage_myctrip_vip = 2130839636;
    public static final int icon_hotel = 2130839637;
    public static final int icon_hotel_address = 2130839638;
    public static final int icon_hotel_bed = 2130839639;
    public static final int icon_hotel_breakfast = 2130839640;
    public static final int icon_hotel_breakfast_small = 2130839641;
    public static final int icon_hotel_detail = 2130839642;
    public static final int icon_hotel_dianping = 2130839643;
    public static final int icon_hotel_internet = 2130839644;
    public static final int icon_hotel_location_inquire = 2130839645;
    public static final int icon_hotel_map = 2130839646;
    public static final int icon_hotel_map_express = 2130839647;
    public static final int icon_hotel_nosmoking = 2130839648;
    public static final int icon_hotel_people = 2130839649;
    public static final int icon_hotel_price = 2130839650;
    public static final int icon_hotel_refresh = 2130839651;
    public static final int icon_hotel_refresh_pressed = 2130839652;
    public static final int icon_hotel_refresh_selector = 2130839653;
    public static final int icon_hotel_room_extrabed = 2130839654;
    public static final int icon_hotel_room_nosmoking = 2130839655;
    public static final int icon_hotel_room_park = 2130839656;
    public static final int icon_hotel_room_wifi = 2130839657;
    public static final int icon_hotel_size = 2130839658;
    public static final int icon_hotel_stair = 2130839659;
    public static final int icon_hotel_window = 2130839660;
    public static final int icon_hoteldetail_hotel = 2130839661;
    public static final int icon_hoteldetail_internet = 2130839662;
    public static final int icon_hotelinfo_bus = 2130839663;
    public static final int icon_hotelinfo_football = 2130839664;
    public static final int icon_hotelinfo_internet = 2130839665;
    public static final int icon_hotelinfo_parklot = 2130839666;
    public static final int icon_hotelinfo_room = 2130839667;
    public static final int icon_hotelinfo_swim = 2130839668;
    public static final int icon_hotelinfo_wifi = 2130839669;
    public static final int icon_hotelmapbus = 2130839670;
    public static final int icon_hotelmapcar = 2130839671;
    public static final int icon_hotelmapflag = 2130839672;
    public static final int icon_hotelmappeople = 2130839673;
    /**
     * "icon_hotelmappeople" and "icon_hotelmappepole" are two separate constants with different
     * values, 2130839673 and 2130839674. Code must refer to the exact name it means.
     */
    public static final int icon_hotelmappepole = 2130839674;
    public static final int icon_hotelorder_people = 2130839675;
    public static final int icon_hotelorder_people_pressed = 2130839676;
    /**
     * The hybrid icons come in pairs: each plain name is followed by its "_pressed" form at the
     * next value. For example, icon_hybrid_share = 2130839679 and icon_hybrid_share_pressed =
     * 2130839680.
     */
    public static final int icon_hybrid_favorite = 2130839677;
    public static final int icon_hybrid_favorite_pressed = 2130839678;
    public static final int icon_hybrid_share = 2130839679;
    public static final int icon_hybrid_share_pressed = 2130839680;
    public static final int icon_hybrid_unfavorite = 2130839681;
    public static final int icon_hybrid_unfavorite_pressed = 2130839682;
    public static final int icon_information = 2130839683;
    public static final int icon_information_pressed = 2130839684;
    public static final int icon_information_selector = 2130839685;
    public static final int icon_ite_cover = 2130839686;
    public static final int icon_ite_image_del = 2130839687;
    public static final int icon_ite_image_poi = 2130839688;
    public static final int icon_ite_image_time = 2130839689;
    public static final int icon_ite_pub_img = 2130839690;
    public static final int icon_ite_pub_struc = 2130839691;
    public static final int icon_ite_pub_tip = 2130839692;
    public static final int icon_itinerary_album_camera = 2130839693;
    public static final int icon_itinerary_album_more = 2130839694;
    public static final int icon_itinerary_camera = 2130839695;
    public static final int icon_itinerary_camera_p = 2130839696;
    public static final int icon_itinerary_more = 2130839697;
    public static final int icon_itinerary_more_p = 2130839698;
    public static final int icon_itinerary_pic_checked = 2130839699;
    public static final int icon_itinerary_route = 2130839700;
    public static final int icon_itinerary_route_on = 2130839701;
    public static final int icon_itinerary_spot = 2130839702;
    public static final int icon_itinerary_spot_p = 2130839703;
    public static final int icon_itinerary_write = 2130839704;
    public static final int icon_itinerary_write_p = 2130839705;
    public static final int icon_kefu2 = 2130839706;
    public static final int icon_label_del = 2130839707;
    public static final int icon_liner = 2130839708;
    public static final int icon_list_normal = 2130839709;
    public static final int icon_list_tuan = 2130839710;
    public static final int icon_loading_cancle = 2130839711;
    public static final int icon_loading_v2 = 2130839712;
    public static final int icon_location_focus = 2130839713;
    public static final int icon_location_normal = 2130839714;
    public static final int icon_location_selector = 2130839715;
    public static final int icon_locationhotel = 2130839716;
    public static final int icon_logo_ctrip = 2130839717;
    public static final int icon_lt_add_go = 2130839718;
    public static final int icon_lt_add_poi = 2130839719;
    public static final int icon_lt_hotel_s = 2130839720;
    public static final int icon_lt_restaurant_s = 2130839721;
    public static final int icon_lt_send_fail = 2130839722;
    public static final int icon_lt_shopping_s = 2130839723;
    public static final int icon_lt_sight_s = 2130839724;
    public static final int icon_lt_unknown_s = 2130839725;
    public static final int icon_map_back = 2130839726;
    public static final int icon_map_back_focus = 2130839727;
    public static final int icon_map_back_selector = 2130839728;
    public static final int icon_map_list = 2130839729;
    public static final int icon_map_tuan = 2130839730;
    public static final int icon_minus = 2130839731;
    public static final int icon_minus_disable = 2130839732;
    public static final int icon_modify = 2130839733;
    public static final int icon_modify_pressed = 2130839734;
    public static final int icon_money_focus = 2130839735;
    public static final int icon_money_normal = 2130839736;
    public static final int icon_money_selector = 2130839737;
    public static final int icon_myctrip_tip2 = 2130839738;
    public static final int icon_near = 2130839739;
    public static final int icon_night = 2130839740;
    public static final int icon_one = 2130839741;
    /**
     * "icon_order_hl2x" comes before "icon_order_hl_final2x" because '2' (50) sorts below '_' (95)
     * at the same position.
     */
    public static final int icon_order_hl2x = 2130839742;
    public static final int icon_order_hl_final2x = 2130839743;
    public static final int icon_orders_taxi = 2130839744;
    public static final int icon_othercard = 2130839745;
    public static final int icon_page_indicator = 2130839746;
    public static final int icon_paycredit = 2130839747;
    public static final int icon_payment_ticket = 2130839748;
    public static final int icon_payment_ticket_pressed = 2130839749;
    public static final int icon_people_travel = 2130839750;
    public static final int icon_phone = 2130839751;
    public static final int icon_phone_focus = 2130839752;
    public static final int icon_phoneindex = 2130839753;
    public static final int icon_plane = 2130839754;
    public static final int icon_play = 2130839755;
    public static final int icon_poi_entertainment = 2130839756;
    public static final int icon_poi_food = 2130839757;
    public static final int icon_poi_selected = 2130839758;
    public static final int icon_poi_shop = 2130839759;
    public static final int icon_poi_tourist = 2130839760;
    public static final int icon_poi_traffic = 2130839761;
    public static final int icon_qr = 2130839762;
    public static final int icon_radiobutton_selector = 2130839763;
    public static final int icon_ranking = 2130839764;
    public static final int icon_reach_blue = 2130839765;
    public static final int icon_reach_small = 2130839766;
    public static final int icon_reach_travel = 2130839767;
    public static final int icon_recreation = 2130839768;
    public static final int icon_refresh = 2130839769;
    public static final int icon_required = 2130839770;
    public static final int icon_retract = 2130839771;
    public static final int icon_room_area = 2130839772;
    public static final int icon_room_bed = 2130839773;
    public static final int icon_room_floor = 2130839774;
    public static final int icon_room_internet = 2130839775;
    public static final int icon_round = 2130839776;
    public static final int icon_round_voice = 2130839777;
    public static final int icon_route_date = 2130839778;
    public static final int icon_route_end = 2130839779;
    public static final int icon_route_hotel_n = 2130839780;
    public static final int icon_route_hotel_p = 2130839781;
    public static final int icon_route_rest_n = 2130839782;
    public static final int icon_route_rest_p = 2130839783;
    public static final int icon_route_shop_n = 2130839784;
    public static final int icon_route_shop_p = 2130839785;
    public static final int icon_route_sight_n = 2130839786;
    public static final int icon_route_sight_p = 2130839787;
    public static final int icon_route_unknown_n = 2130839788;
    public static final int icon_route_unknown_p = 2130839789;
    public static final int icon_sarchcontrols = 2130839790;
    public static final int icon_saving_64 = 2130839791;
    public static final int icon_search_arrow = 2130839792;
    public static final int icon_security = 2130839793;
    public static final int icon_share = 2130839794;
    public static final int icon_share_focus = 2130839795;
    public static final int icon_shop = 2130839796;
    public static final int icon_shopping_fan = 2130839797;
    public static final int icon_shopping_guide_arrowdown = 2130839798;
    public static final int icon_shopping_select_fan = 2130839799;
    public static final int icon_shopping_select_zhe = 2130839800;
    public static final int icon_shopping_zhe = 2130839801;
    public static final int icon_sight = 2130839802;
    public static final int icon_small_coordinate = 2130839803;
    public static final int icon_small_coordinate_dining = 2130839804;
    public static final int icon_small_coordinate_recreation = 2130839805;
    public static final int icon_small_coordinate_shopping = 2130839806;
    public static final int icon_sort_down_selector = 2130839807;
    public static final int icon_sort_gray_down = 2130839808;
    public static final int icon_sort_gray_up = 2130839809;
    public static final int icon_sort_price_down = 2130839810;
    public static final int icon_sort_price_up = 2130839811;
    public static final int icon_sort_rate_down = 2130839812;
    public static final int icon_sort_rate_selector = 2130839813;
    public static final int icon_sort_rate_up = 2130839814;
    public static final int icon_sort_up_selector = 2130839815;
    public static final int icon_sort_white = 2130839816;
    public static final int icon_sort_white_down = 2130839817;
    public static final int icon_star = 2130839818;
    public static final int icon_starlarge = 2130839819;
    public static final int icon_starlarge_hollow = 2130839820;
    public static final int icon_start_green = 2130839821;
    /**
     * The status entries follow the same rule as the order entries: "hl2x" before "hl_final2x",
     * then "nor2x" before "nor_final2x". That gives four consecutive values, 2130839822 to
     * 2130839825.
     */
    public static final int icon_status_hl2x = 2130839822;
    public static final int icon_status_hl_final2x = 2130839823;
    public static final int icon_status_nor2x = 2130839824;
    public static final int icon_status_nor_final2x = 2130839825;
    public static final int icon_tan = 2130839826;
    public static final int icon_three = 2130839827;
    public static final int icon_ticket = 2130839828;
    public static final int icon_ticket2 = 2130839829;
    public static final int icon_ticket_cancel = 2130839830;
    public static final int icon_ticket_cmt = 2130839831;
    public static final int icon_ticket_new = 2130839832;
    public static final int icon_ticket_star_choose = 2130839833;
    public static final int icon_ticket_star_normal = 2130839834;
    public static final int icon_title_btn_phone = 2130839835;
    public static final int icon_title_btn_search = 2130839836;
    public static final int icon_title_favorite_done_selector = 2130839837;
    public static final int icon_title_favorite_selector = 2130839838;
    public static final int icon_title_home_selector = 2130839839;
    public static final int icon_title_ite_write_selector = 2130839840;
    public static final int icon_title_phone_selector = 2130839841;
    public static final int icon_title_qiangpiao_selector = 2130839842;
    public static final int icon_title_share_selector = 2130839843;
    public static final int icon_tourism_cruises = 2130839844;
    public static final int icon_tourism_freetrip = 2130839845;
    public static final int icon_tourism_nearby = 2130839846;
    public static final int icon_tourism_teamtrip = 2130839847;
    public static final int icon_tourism_ticket = 2130839848;
    public static final int icon_train = 2130839849;
    /**
     * "icon_train_12306" comes before "icon_train_berth" because the digit '1' (49) sorts below
     * 'b' (98). Digits always come before lowercase letters in this order.
     */
    public static final int icon_train_12306 = 2130839850;
    /**
     * Adding "_r" makes this name longer than "icon_train_12306" while sharing its prefix. A
     * string that is a prefix of another sorts first, so this entry takes the next value.
     */
    public static final int icon_train_12306_r = 2130839851;
    public static final int icon_train_berth = 2130839852;
    public static final int icon_train_notice = 2130839853;
    public static final int icon_train_type_32 = 2130839854;
    /**
     * "icon_traingray" follows "icon_train_type_32" because '_' (95) is below 'g' (103).
     */
    public static final int icon_traingray = 2130839855;
    /**
     * This is the last and largest value, 2130839856. It is 407 more than the first entry,
     * 2130839449.
     */
    public static final int icon_trainwhite = 2130839856;
   
}
