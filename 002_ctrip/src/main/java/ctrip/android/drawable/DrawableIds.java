package ctrip.android.drawable;

// Drawable resource id constants.
public final class DrawableIds
{

    /**
     * Each value packs three parts of an Android resource id: the top byte 0x7f is the application
     * package, the next byte 0x02 is the resource type shared by every constant here, and the low
     * 16 bits are the entry index within that type. This first entry has index 0.
     */
    public static final int a1 = 0x7f020000;
    public static final int a9 = 0x7f020001;
    public static final int a9w = 0x7f020002;
    public static final int a9y = 0x7f020003;
    public static final int aa = 0x7f020004;
    public static final int ab = 0x7f020005;
    public static final int ac = 0x7f020006;
    public static final int ae = 0x7f020007;
    public static final int af = 0x7f020008;
    public static final int ah = 0x7f020009;
    public static final int ai = 0x7f02000a;
    /**
     * The sort is plain character order, so these two-letter names and the longer descriptive ones
     * share one sequence. "ai" (0x7f02000a) comes before "airport_delay_icon" (0x7f02000b), which
     * comes before "ak" (0x7f02000f).
     */
    public static final int airport_delay_icon = 0x7f02000b;
    public static final int airport_loading = 0x7f02000c;
    public static final int airport_no_plane_icon = 0x7f02000d;
    public static final int airport_normal_icon = 0x7f02000e;
    public static final int ak = 0x7f02000f;
    public static final int all_oval_angel_have_corner = 0x7f020010;
    public static final int all_oval_angel_shape_f5f5f5 = 0x7f020011;
    public static final int all_oval_angel_shape_f7f7fa = 0x7f020012;
    public static final int all_oval_angel_shape_have_top_corner = 0x7f020013;
    public static final int all_oval_angle_shape = 0x7f020014;
    public static final int all_oval_angle_shape_1491c5 = 0x7f020015;
    public static final int all_oval_angle_shape_1491c5_v2 = 0x7f020016;
    public static final int all_oval_angle_shape_highligt = 0x7f020017;
    public static final int all_oval_angle_shape_normal = 0x7f020018;
    public static final int all_oval_angle_shape_normal_1491c5 = 0x7f020019;
    public static final int all_oval_angle_shape_normal_round = 0x7f02001a;
    public static final int all_oval_angle_shape_normal_round_1491c5 = 0x7f02001b;
    public static final int all_oval_angle_shape_pressed = 0x7f02001c;
    public static final int all_oval_angle_shape_style1 = 0x7f02001d;
    public static final int all_oval_angle_shape_style2 = 0x7f02001e;
    public static final int all_rectangle_shape_bottomline = 0x7f02001f;
    public static final int all_rectangle_shape_bottomline_focus = 0x7f020020;
    public static final int all_rectangle_shape_bottomline_normal = 0x7f020021;
    public static final int all_rectangle_shape_bottomline_pressed = 0x7f020022;
    public static final int all_search_hot_horizontal_border = 0x7f020023;
    public static final int all_search_list_border = 0x7f020024;
    public static final int all_search_list_item_select = 0x7f020025;
    public static final int all_search_sorry_noresult_title_border = 0x7f020026;
    public static final int all_search_title_border = 0x7f020027;
    public static final int am = 0x7f020028;
    public static final int americanexpress = 0x7f020029;
    public static final int an = 0x7f02002a;
    public static final int angle_shape_c8000000 = 0x7f02002b;
    public static final int angle_shape_c8ffffff = 0x7f02002c;
    public static final int angle_shape_cccccc_stroke = 0x7f02002d;
    public static final int angle_shape_cfcfcf_no_corners = 0x7f02002e;
    public static final int angle_shape_cfcfcf_no_corners_pressed = 0x7f02002f;
    public static final int angle_shape_efefef_stroke = 0x7f020030;
    public static final int angle_shape_f3f5f5l = 0x7f020031;
    public static final int angle_shape_ff9913 = 0x7f020032;
    public static final int angle_shape_ff9913_stroke = 0x7f020033;
    public static final int angle_shape_prompt = 0x7f020034;
    public static final int aniline = 0x7f020035;
    public static final int ap = 0x7f020036;
    public static final int ar = 0x7f020037;
    public static final int arrow = 0x7f020038;
    public static final int arrow_down = 0x7f020039;
    public static final int as = 0x7f02003a;
    public static final int auto_selector = 0x7f02003b;
    public static final int ay = 0x7f02003c;
    public static final int az = 0x7f02003d;
    public static final int b7 = 0x7f02003e;
    public static final int ba = 0x7f02003f;
    public static final int badge_tiles = 0x7f020040;
    public static final int balloon = 0x7f020041;
    /**
     * The bank_ block runs without gaps from 0x7f020042 to 0x7f0200f1. That is 0xf1 - 0x42 + 1 =
     * 176 entries. Code that picks a drawable by bank name still needs the exact constant, because
     * nothing here maps names to ids.
     */
    public static final int bank_abc = 0x7f020042;
    public static final int bank_ae = 0x7f020043;
    public static final int bank_arcu = 0x7f020044;
    public static final int bank_aycb = 0x7f020045;
    public static final int bank_beeb = 0x7f020046;
    public static final int bank_bgb = 0x7f020047;
    public static final int bank_bhb = 0x7f020048;
    public static final int bank_bjbank = 0x7f020049;
    public static final int bank_bjrcb = 0x7f02004a;
    public static final int bank_boc = 0x7f02004b;
    public static final int bank_bocy = 0x7f02004c;
    public static final int bank_bod = 0x7f02004d;
    public static final int bank_bodd = 0x7f02004e;
    public static final int bank_bohaib = 0x7f02004f;
    public static final int bank_bohb = 0x7f020050;
    public static final int bank_bop = 0x7f020051;
    public static final int bank_bosh = 0x7f020052;
    public static final int bank_bosz = 0x7f020053;
    public static final int bank_boyk = 0x7f020054;
    public static final int bank_bozk = 0x7f020055;
    public static final int bank_bsb = 0x7f020056;
    public static final int bank_bscb = 0x7f020057;
    public static final int bank_bzmd = 0x7f020058;
    public static final int bank_cabank = 0x7f020059;
    public static final int bank_cbkf = 0x7f02005a;
    public static final int bank_ccb = 0x7f02005b;
    public static final int bank_ccqtgb = 0x7f02005c;
    public static final int bank_cdbabk = 0x7f02005d;
    public static final int bank_cdcb = 0x7f02005e;
    public static final int bank_cdrcb = 0x7f02005f;
    public static final int bank_ceb = 0x7f020060;
    public static final int bank_cgnb = 0x7f020061;
    public static final int bank_cib = 0x7f020062;
    public static final int bank_citic = 0x7f020063;
    public static final int bank_cmb = 0x7f020064;
    public static final int bank_cmbc = 0x7f020065;
    public static final int bank_comm = 0x7f020066;
    public static final int bank_cqbank = 0x7f020067;
    public static final int bank_cqrcb = 0x7f020068;
    public static final int bank_csrcb = 0x7f020069;
    public static final int bank_czcb = 0x7f02006a;
    public static final int bank_czccb = 0x7f02006b;
    public static final int bank_czrcb = 0x7f02006c;
    public static final int bank_dbscn = 0x7f02006d;
    public static final int bank_dc = 0x7f02006e;
    /**
     * This id sits inside the bank_ range in sorted position like every other entry. Its value
     * says nothing about being a default; any fallback choice is made by whoever reads it.
     */
    public static final int bank_default = 0x7f02006f;
    public static final int bank_dlb = 0x7f020070;
    public static final int bank_drcbcl = 0x7f020071;
    public static final int bank_dycb = 0x7f020072;
    public static final int bank_dyccb = 0x7f020073;
    public static final int bank_dzbank = 0x7f020074;
    public static final int bank_egbank = 0x7f020075;
    public static final int bank_fdbank = 0x7f020076;
    public static final int bank_fjhxbc = 0x7f020077;
    public static final int bank_fjnx = 0x7f020078;
    public static final int bank_fscb = 0x7f020079;
    public static final int bank_fxcb = 0x7f02007a;
    public static final int bank_gdb = 0x7f02007b;
    public static final int bank_gdrcc = 0x7f02007c;
    public static final int bank_ghb = 0x7f02007d;
    public static final int bank_glbank = 0x7f02007e;
    public static final int bank_grcb = 0x7f02007f;
    public static final int bank_gsrcu = 0x7f020080;
    public static final int bank_gxrcu = 0x7f020081;
    public static final int bank_gyccb = 0x7f020082;
    public static final int bank_gzcb = 0x7f020083;
    public static final int bank_gzccb = 0x7f020084;
    public static final int bank_gzrcu = 0x7f020085;
    public static final int bank_h3cb = 0x7f020086;
    public static final int bank_hanabank = 0x7f020087;
    public static final int bank_hbbank = 0x7f020088;
    public static final int bank_hbc = 0x7f020089;
    public static final int bank_hbrcu = 0x7f02008a;
    public static final int bank_hdbank = 0x7f02008b;
    public static final int bank_hkb = 0x7f02008c;
    public static final int bank_hkbea = 0x7f02008d;
    public static final int bank_hnnx = 0x7f02008e;
    public static final int bank_hnrcu = 0x7f02008f;
    public static final int bank_hqbank = 0x7f020090;
    public static final int bank_hrbcb = 0x7f020091;
    public static final int bank_hsbank = 0x7f020092;
    public static final int bank_hsbc = 0x7f020093;
    public static final int bank_hsbk = 0x7f020094;
    public static final int bank_hurcb = 0x7f020095;
    public static final int bank_hxb = 0x7f020096;
    public static final int bank_hzcb = 0x7f020097;
    public static final int bank_icbc = 0x7f020098;
    public static final int bank_jcb = 0x7f020099;
    public static final int bank_jhccb = 0x7f02009a;
    public static final int bank_jinchb = 0x7f02009b;
    public static final int bank_jjccb = 0x7f02009c;
    public static final int bank_jlrcu = 0x7f02009d;
    public static final int bank_jnbank = 0x7f02009e;
    public static final int bank_jsb = 0x7f02009f;
    public static final int bank_jsbank = 0x7f0200a0;
    public static final int bank_jsrcu = 0x7f0200a1;
    public static final int bank_jxbank = 0x7f0200a2;
    public static final int bank_jxrcu = 0x7f0200a3;
    public static final int bank_jyrcb = 0x7f0200a4;
    public static final int bank_jzbank = 0x7f0200a5;
    /**
     * A numeric suffix sorts right after the unsuffixed name. bank_jzbank is 0x7f0200a5 and
     * bank_jzbank2 is 0x7f0200a6, so both keep separate, adjacent ids.
     */
    public static final int bank_jzbank2 = 0x7f0200a6;
    public static final int bank_klb = 0x7f0200a7;
    public static final int bank_korlabank = 0x7f0200a8;
    public static final int bank_ljbank = 0x7f0200a9;
    public static final int bank_lsbank = 0x7f0200aa;
    public static final int bank_lsbc = 0x7f0200ab;
    public static final int bank_lsccb = 0x7f0200ac;
    public static final int bank_lzbank = 0x7f0200ad;
    public static final int bank_lzccb = 0x7f0200ae;
    public static final int bank_master = 0x7f0200af;
    public static final int bank_mtbank = 0x7f0200b0;
    public static final int bank_nbbank = 0x7f0200b1;
    public static final int bank_ncb = 0x7f0200b2;
    public static final int bank_ndhb = 0x7f0200b3;
    public static final int bank_njcb = 0x7f0200b4;
    public static final int bank_nxbank = 0x7f0200b5;
    public static final int bank_nxrcu = 0x7f0200b6;
    public static final int bank_nybank = 0x7f0200b7;
    public static final int bank_nycb = 0x7f0200b8;
    public static final int bank_ordosb = 0x7f0200b9;
    public static final int bank_psbc = 0x7f0200ba;
    public static final int bank_pzhccb = 0x7f0200bb;
    public static final int bank_qdccb = 0x7f0200bc;
    public static final int bank_qhbank = 0x7f0200bd;
    public static final int bank_qlbank = 0x7f0200be;
    public static final int bank_rboz = 0x7f0200bf;
    public static final int bank_rxcb = 0x7f0200c0;
    public static final int bank_rzb = 0x7f0200c1;
    public static final int bank_scb = 0x7f0200c2;
    public static final int bank_sccb = 0x7f0200c3;
    public static final int bank_scrcu = 0x7f0200c4;
    public static final int bank_sdrcb = 0x7f0200c5;
    public static final int bank_sdrcb2 = 0x7f0200c6;
    public static final int bank_sdrcu = 0x7f0200c7;
    /**
     * This name sorts among the bank_ logos only because of its prefix. Its id is allocated the
     * same way and carries no type information beyond the shared 0x02 byte.
     */
    public static final int bank_selector = 0x7f0200c8;
    public static final int bank_shbank = 0x7f0200c9;
    public static final int bank_sjbank = 0x7f0200ca;
    public static final int bank_spabank = 0x7f0200cb;
    public static final int bank_spdb = 0x7f0200cc;
    public static final int bank_srbank = 0x7f0200cd;
    public static final int bank_srcb = 0x7f0200ce;
    public static final int bank_srcb2 = 0x7f0200cf;
    public static final int bank_sxcb = 0x7f0200d0;
    public static final int bank_sxrccu = 0x7f0200d1;
    public static final int bank_szsbk = 0x7f0200d2;
    public static final int bank_taccb = 0x7f0200d3;
    public static final int bank_tcrcb = 0x7f0200d4;
    public static final int bank_tjbhb = 0x7f0200d5;
    public static final int bank_tlcb = 0x7f0200d6;
    public static final int bank_tzbank = 0x7f0200d7;
    public static final int bank_uccb = 0x7f0200d8;
    public static final int bank_visa = 0x7f0200d9;
    public static final int bank_wfccb = 0x7f0200da;
    public static final int bank_whbank = 0x7f0200db;
    public static final int bank_whccb = 0x7f0200dc;
    public static final int bank_whrcb = 0x7f0200dd;
    public static final int bank_wjrcb = 0x7f0200de;
    public static final int bank_wrcb = 0x7f0200df;
    public static final int bank_wzbank = 0x7f0200e0;
    public static final int bank_xabank = 0x7f0200e1;
    public static final int bank_xcyh = 0x7f0200e2;
    public static final int bank_xlbank = 0x7f0200e3;
    public static final int bank_xmbank = 0x7f0200e4;
    public static final int bank_xtb = 0x7f0200e5;
    public static final int bank_xxbank = 0x7f0200e6;
    public static final int bank_xybank = 0x7f0200e7;
    public static final int bank_ybccb = 0x7f0200e8;
    public static final int bank_ynrcc = 0x7f0200e9;
    public static final int bank_yqccb = 0x7f0200ea;
    public static final int bank_yxccb = 0x7f0200eb;
    public static final int bank_zgccb = 0x7f0200ec;
    public static final int bank_zjkccb = 0x7f0200ed;
    public static final int bank_zjnx = 0x7f0200ee;
    public static final int bank_zrcbank = 0x7f0200ef;
    public static final int bank_zycbank = 0x7f0200f0;
    public static final int bank_zzbank = 0x7f0200f1;
    /**
     * The bank_ block ends here, and ordering carries on with names starting "ban", "bar" and
     * "bd". Looking for a neighbouring id by prefix alone will miss entries that sort between
     * groups.
     */
    public static final int banner_train = 0x7f0200f2;
    public static final int bar_fliterbg = 0x7f0200f3;
    public static final int bar_searchbg = 0x7f0200f4;
    public static final int bd = 0x7f0200f5;
    public static final int bg_airlinedate = 0x7f0200f6;
    public static final int bg_airlinedate_down = 0x7f0200f7;
    public static final int bg_alert = 0x7f0200f8;
    public static final int bg_alert_dialog = 0x7f0200f9;
    public static final int bg_all_retangle_shape_comm = 0x7f0200fa;
    public static final int bg_allangle_shape_normal = 0x7f0200fb;
    public static final int bg_angle_shape_color_selector = 0x7f0200fc;
    public static final int bg_black_a10_selector = 0x7f0200fd;
    public static final int bg_bubble_big = 0x7f0200fe;
    /**
     * The low 16 bits carry past 0xff without touching the type byte. 0x7f0200ff is entry 255 and
     * the next constant, 0x7f020100, is entry 256. Any code that masks ids must keep all 16 bits,
     * not only the low byte.
     */
    public static final int bg_bubble_small = 0x7f0200ff;
    public static final int bg_bubble_small1 = 0x7f020100;
    public static final int bg_calendar_tab_selector = 0x7f020101;
    public static final int bg_cancle_corner = 0x7f020102;
    public static final int bg_card = 0x7f020103;
    public static final int bg_card_blue = 0x7f020104;
    public static final int bg_card_example = 0x7f020105;
    public static final int bg_card_poi_detail = 0x7f020106;
    public static final int bg_card_yellow = 0x7f020107;
    public static final int bg_citylist_label = 0x7f020108;
    public static final int bg_citylist_label_top = 0x7f020109;
    public static final int bg_common_pressed = 0x7f02010a;
    public static final int bg_common_showopen = 0x7f02010b;
    public static final int bg_commoncity = 0x7f02010c;
    public static final int bg_commonremind_red = 0x7f02010d;
    public static final int bg_ctiytitle = 0x7f02010e;
    public static final int bg_date_active = 0x7f02010f;
    public static final int bg_dateblue = 0x7f020110;
    public static final int bg_dategreen = 0x7f020111;
    public static final int bg_dest_been_n = 0x7f020112;
    public static final int bg_dest_been_p = 0x7f020113;
    public static final int bg_dest_been_selector = 0x7f020114;
    public static final int bg_dest_itinerary_tab = 0x7f020115;
    public static final int bg_dest_review_input = 0x7f020116;
    public static final int bg_dest_want_n = 0x7f020117;
    public static final int bg_dest_want_p = 0x7f020118;
    public static final int bg_dest_want_selector = 0x7f020119;
    public static final int bg_destination_detail_ugc = 0x7f02011a;
    public static final int bg_destination_detail_ugc_icon = 0x7f02011b;
    public static final int bg_destination_detail_ugc_icon_p = 0x7f02011c;
    public static final int bg_dotted_line_gray = 0x7f02011d;
    public static final int bg_double_shape_angle_normal = 0x7f02011e;
    public static final int bg_drag_hand_img = 0x7f02011f;
    public static final int bg_drag_image = 0x7f020120;
    public static final int bg_favorhotels = 0x7f020121;
    public static final int bg_flight_board = 0x7f020122;
    public static final int bg_flight_board_arrow = 0x7f020123;
    public static final int bg_flight_board_notconcern = 0x7f020124;
    public static final int bg_flight_change_list_item = 0x7f020125;
    public static final int bg_flight_change_list_item_text1 = 0x7f020126;
    public static final int bg_flight_change_list_item_text2 = 0x7f020127;
    public static final int bg_flight_change_list_item_text3 = 0x7f020128;
    public static final int bg_flight_list_dot = 0x7f020129;
    public static final int bg_flight_list_line = 0x7f02012a;
    public static final int bg_flight_list_stopover = 0x7f02012b;
    public static final int bg_flight_list_stopover_notnine = 0x7f02012c;
    public static final int bg_flight_list_transfer = 0x7f02012d;
    public static final int bg_flight_midpage = 0x7f02012e;
    public static final int bg_flight_modifyclass = 0x7f02012f;
    public static final int bg_flightcheckin_arrow = 0x7f020130;
    public static final int bg_flightcheckin_boarding = 0x7f020131;
    public static final int bg_flightcheckin_information = 0x7f020132;
    public static final int bg_flightcheckin_prompt = 0x7f020133;
    public static final int bg_flightcheckin_seat = 0x7f020134;
    public static final int bg_flighttitle = 0x7f020135;
    public static final int bg_floatbox = 0x7f020136;
    public static final int bg_floatbox2 = 0x7f020137;
    public static final int bg_floatbox3 = 0x7f020138;
    public static final int bg_free_room_list_item_selector = 0x7f020139;
    public static final int bg_freetrip_item_divide = 0x7f02013a;
    public static final int bg_freetrip_item_flight_tag = 0x7f02013b;
    /**
     * Normal, pressed and selector variants share a stem, so their ids stay adjacent: 0x7f02013c,
     * 0x7f02013d and 0x7f02013e. Their closeness follows only from the names. A selector still
     * refers to its states by name, not by id arithmetic.
     */
    public static final int bg_hotel_bottom_menu_cell_normal = 0x7f02013c;
    public static final int bg_hotel_bottom_menu_cell_pressed = 0x7f02013d;
    public static final int bg_hotel_bottom_menu_cell_selector = 0x7f02013e;
    public static final int bg_hotel_filter_count_ff9a14 = 0x7f02013f;
    public static final int bg_hotel_list_bottom_menu_283847 = 0x7f020140;
    public static final int bg_hotel_list_filter_selector = 0x7f020141;
    public static final int bg_hotel_list_location_zone_selector = 0x7f020142;
    public static final int bg_hotel_list_price_level_selector = 0x7f020143;
    public static final int bg_hotel_list_sort_selector = 0x7f020144;
    public static final int bg_hotel_myhotel_unmember_login = 0x7f020145;
    public static final int bg_hotel_myhotel_unmember_login_pressed = 0x7f020146;
    public static final int bg_hotel_myhotel_unmember_login_selector = 0x7f020147;
    public static final int bg_hoteldatetitle1 = 0x7f020148;
    public static final int bg_hoteldatetitle2 = 0x7f020149;
    public static final int bg_hotelmapblack = 0x7f02014a;
    public static final int bg_hotelmapblack2_pressed = 0x7f02014b;
    public static final int bg_hotelmapblack3_pressed = 0x7f02014c;
    public static final int bg_import_card_train = 0x7f02014d;
    public static final int bg_input_password_left = 0x7f02014e;
    public static final int bg_input_password_right = 0x7f02014f;
    public static final int bg_ite_bottom = 0x7f020150;
    public static final int bg_ite_image_pager = 0x7f020151;
    public static final int bg_ite_route_empty = 0x7f020152;
    public static final int bg_item_low_price = 0x7f020153;
    public static final int bg_item_low_price_press = 0x7f020154;
    public static final int bg_list_item_selector_grey = 0x7f020155;
    public static final int bg_login_countbutton_item_selector = 0x7f020156;
    public static final int bg_login_qq_selector = 0x7f020157;
    public static final int bg_login_renren_selector = 0x7f020158;
    public static final int bg_login_weibo_selector = 0x7f020159;
    public static final int bg_login_weixin_selector = 0x7f02015a;
    public static final int bg_loginbottom = 0x7f02015b;
    public static final int bg_lt_location_loading_btn_shape = 0x7f02015c;
    public static final int bg_message_view_normal = 0x7f02015d;
    public static final int bg_morenum = 0x7f02015e;
    public static final int bg_myctrip_orderlist_item_selector = 0x7f02015f;
    public static final int bg_new = 0x7f020160;
    public static final int bg_numberpicker = 0x7f020161;
    public static final int bg_password = 0x7f020162;
    public static final int bg_pay_choose = 0x7f020163;
    public static final int bg_pay_choose_foot = 0x7f020164;
    public static final int bg_pay_choose_foot_grey = 0x7f020165;
    public static final int bg_pay_choose_foot_yellow = 0x7f020166;
    public static final int bg_pay_choose_grey = 0x7f020167;
    public static final int bg_pay_choose_top = 0x7f020168;
    public static final int bg_pay_choose_top_grey = 0x7f020169;
    public static final int bg_pay_choose_top_yellow = 0x7f02016a;
    public static final int bg_pay_choose_yellow = 0x7f02016b;
    public static final int bg_poopup = 0x7f02016c;
    public static final int bg_pop_listview_selector = 0x7f02016d;
    public static final int bg_promise = 0x7f02016e;
    public static final int bg_publicbar = 0x7f02016f;
    public static final int bg_repeat_blue_separate = 0x7f020170;
    public static final int bg_round_corner = 0x7f020171;
    public static final int bg_round_corner_normal = 0x7f020172;
    public static final int bg_round_corner_pressed = 0x7f020173;
    public static final int bg_rout_dg_corner = 0x7f020174;
    public static final int bg_sidebar = 0x7f020175;
    public static final int bg_subitem = 0x7f020176;
    public static final int bg_tag_grey = 0x7f020177;
    public static final int bg_tag_red = 0x7f020178;
    public static final int bg_timeline = 0x7f020179;
    public static final int bg_timeline_time = 0x7f02017a;
    public static final int bg_timeline_time_left = 0x7f02017b;
    public static final int bg_timeline_time_right = 0x7f02017c;
    public static final int bg_tips = 0x7f02017d;
    public static final int bg_titleblue = 0x7f02017e;
    public static final int bg_titlegreen = 0x7f02017f;
    public static final int bg_transparent = 0x7f020180;
    public static final int bg_transparent_gray_selector = 0x7f020181;
    public static final int bg_voip_green = 0x7f020182;
    public static final int bg_voip_keyboard = 0x7f020183;
    public static final int bg_whitebox = 0x7f020184;
    public static final int bg_window = 0x7f020185;
    public static final int bg_wizard = 0x7f020186;
    /**
     * Single names of one or two letters are interleaved with descriptive names purely by sort
     * order. This one falls between bg_wizard (0x7f020186) and bj_favorhotels (0x7f020188).
     */
    public static final int bi = 0x7f020187;
    public static final int bj_favorhotels = 0x7f020188;
    public static final int bj_searchhotel = 0x7f020189;
    public static final int bottom_line_shape = 0x7f02018a;
    public static final int bottom_line_shape_normal = 0x7f02018b;
    public static final int bottom_line_shape_pressed = 0x7f02018c;
    public static final int bottom_oval_angle_shape = 0x7f02018d;
    public static final int bottom_oval_angle_shape_have_corner = 0x7f02018e;
    public static final int bottom_oval_angle_shape_have_corner_normal = 0x7f02018f;
    public static final int bottom_oval_angle_shape_have_corner_pressed = 0x7f020190;
    public static final int bottom_oval_angle_shape_highligt = 0x7f020191;
    public static final int bottom_oval_angle_shape_normal = 0x7f020192;
    public static final int bottom_oval_angle_shape_on = 0x7f020193;
    public static final int bottom_oval_angle_shape_pressed = 0x7f020194;
    public static final int bottom_oval_angle_shape_style1 = 0x7f020195;
    public static final int bottom_rectangle_shape_background_normal = 0x7f020196;
    public static final int br = 0x7f020197;
    public static final int bt = 0x7f020198;
    public static final int btn_act_corner_know = 0x7f020199;
    public static final int btn_act_know = 0x7f02019a;
    public static final int btn_add_drag_poi = 0x7f02019b;
    public static final int btn_alert_dialog_special = 0x7f02019c;
    public static final int btn_alert_dialog_special_normal = 0x7f02019d;
    public static final int btn_alert_dialog_special_pressed = 0x7f02019e;
    public static final int btn_all = 0x7f02019f;
    public static final int btn_all_pressed = 0x7f0201a0;
    /**
     * This is the highest index here: 0x1a1 = 417. With index 0 at the top, the class holds 418
     * drawable ids. A new entry that sorts after this name would take 0x7f0201a2 and leave every
     * earlier value unchanged.
     */
    public static final int btn_all_weixin = 0x7f0201a1;


}
