/*
 * Gives Java names to integer resource ids, each one a public static final int on a single final
 * class with no methods, no mutable state and no required call order. Every value has the high
 * half 0x7F02, which in Android's resource id layout is package byte 0x7F followed by type byte
 * 0x02; the low 16 bits are the entry index within that type. Most fields appear in ASCII name
 * order with values rising by one from entry 0, so a name's position predicts its id. The
 * exception is a short tail of entries that sit among the names but are numbered after the last
 * field. Each field is a constant expression, so Java copies its value into every class that reads
 * it, and a class built against an older copy keeps the old number until it is rebuilt.
 */
package ctrip.android.drawable;

// Drawable resource id constants.
public final class DrawableIds
{

    /**
     * a1 holds 0x7f020000, the lowest id in the class. In decimal this is 0x7F000000 (2130706432)
     * plus 0x20000 (131072), or 2130837504, and every other value is this base plus its entry
     * index; the next field, 0x7f020001, is entry 1. The leading 0x7F keeps the sign bit clear, so
     * all these hex literals are positive ints.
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
     * The four airport_ names take entries 0x0b to 0x0e, decimal ids 2130837515 to 2130837518. ai,
     * at 0x0a just above, sorts first because it is a prefix of airport. Within the run, no_plane
     * precedes normal because '_' (0x5F) is below 'r' (0x72).
     */
    public static final int airport_delay_icon = 0x7f02000b;
    public static final int airport_loading = 0x7f02000c;
    public static final int airport_no_plane_icon = 0x7f02000d;
    public static final int airport_normal_icon = 0x7f02000e;
    public static final int ak = 0x7f02000f;
    /**
     * Names spelled all_oval_angel sort before all_oval_angle because the fourth letter of that
     * word, 'e' against 'l', decides ASCII order. The two spellings are separate fields with
     * separate ids: all_oval_angel_have_corner is 0x7f020010 (2130837520) and all_oval_angle_shape
     * is 0x7f020014 (2130837524). One cannot stand in for the other.
     */
    public static final int all_oval_angel_have_corner = 0x7f020010;
    public static final int all_oval_angel_shape_f5f5f5 = 0x7f020011;
    public static final int all_oval_angel_shape_f7f7fa = 0x7f020012;
    public static final int all_oval_angel_shape_have_top_corner = 0x7f020013;
    public static final int all_oval_angle_shape = 0x7f020014;
    /**
     * Digits sort before letters in ASCII, so the _1491c5 suffix at 0x15 (decimal 2130837525) and
     * its _v2 form at 0x16 come ahead of _highligt at 0x17 and _normal at 0x18. These suffixes are
     * parts of the names only; nothing in a value depends on them.
     */
    public static final int all_oval_angle_shape_1491c5 = 0x7f020015;
    public static final int all_oval_angle_shape_1491c5_v2 = 0x7f020016;
    public static final int all_oval_angle_shape_highligt = 0x7f020017;
    public static final int all_oval_angle_shape_normal = 0x7f020018;
    /**
     * _normal_1491c5 (0x19, decimal 2130837529) comes before _normal_round (0x1a) because '1'
     * precedes 'r'. _normal_round_1491c5 (0x1b) then follows its shorter prefix, since a name
     * always sorts directly after any prefix it extends.
     */
    public static final int all_oval_angle_shape_normal_1491c5 = 0x7f020019;
    public static final int all_oval_angle_shape_normal_round = 0x7f02001a;
    public static final int all_oval_angle_shape_normal_round_1491c5 = 0x7f02001b;
    /**
     * _pressed at 0x1c (2130837532) sorts before _style1 and _style2 at 0x1d and 0x1e because 'p'
     * precedes 's'. The numbered style forms then order by digit.
     */
    public static final int all_oval_angle_shape_pressed = 0x7f02001c;
    public static final int all_oval_angle_shape_style1 = 0x7f02001d;
    public static final int all_oval_angle_shape_style2 = 0x7f02001e;
    /**
     * A bare name comes just before its suffixed forms. all_rectangle_shape_bottomline is
     * 0x7f02001f (2130837535), and its _focus, _normal and _pressed forms follow at 0x20, 0x21 and
     * 0x22 (up to 2130837538). The same bare-then-suffix layout repeats for many base names
     * further down.
     */
    public static final int all_rectangle_shape_bottomline = 0x7f02001f;
    public static final int all_rectangle_shape_bottomline_focus = 0x7f020020;
    public static final int all_rectangle_shape_bottomline_normal = 0x7f020021;
    public static final int all_rectangle_shape_bottomline_pressed = 0x7f020022;
    /**
     * The five all_search_ ids run from 0x23 to 0x27, decimal 2130837539 to 2130837543.
     * all_search_title_border closes the run because 'title' is the last suffix in letter order.
     */
    public static final int all_search_hot_horizontal_border = 0x7f020023;
    public static final int all_search_list_border = 0x7f020024;
    public static final int all_search_list_item_select = 0x7f020025;
    public static final int all_search_sorry_noresult_title_border = 0x7f020026;
    public static final int all_search_title_border = 0x7f020027;
    public static final int am = 0x7f020028;
    public static final int americanexpress = 0x7f020029;
    public static final int an = 0x7f02002a;
    /**
     * The angle_shape_ run spans 0x7f02002b to 0x7f020034, ten ids with decimal values 2130837547
     * to 2130837556. As elsewhere, a colour-like suffix in a name has no bearing on the id.
     */
    public static final int angle_shape_c8000000 = 0x7f02002b;
    public static final int angle_shape_c8ffffff = 0x7f02002c;
    public static final int angle_shape_cccccc_stroke = 0x7f02002d;
    /**
     * The _no_corners form takes 0x2e (2130837550) and its _pressed form 0x2f (2130837551). The
     * longer name follows directly because the shorter one is its prefix.
     */
    public static final int angle_shape_cfcfcf_no_corners = 0x7f02002e;
    public static final int angle_shape_cfcfcf_no_corners_pressed = 0x7f02002f;
    public static final int angle_shape_efefef_stroke = 0x7f020030;
    public static final int angle_shape_f3f5f5l = 0x7f020031;
    /**
     * The base form is 0x32 (2130837554) and the _stroke form is 0x33 (2130837555). The two are
     * distinct ints even though they share a stem.
     */
    public static final int angle_shape_ff9913 = 0x7f020032;
    public static final int angle_shape_ff9913_stroke = 0x7f020033;
    public static final int angle_shape_prompt = 0x7f020034;
    public static final int aniline = 0x7f020035;
    public static final int ap = 0x7f020036;
    public static final int ar = 0x7f020037;
    /**
     * arrow is entry 0x38, which is 56, giving 2130837560; arrow_down is 2130837561. The later
     * names that contain arrow, such as btn_arrow_down and ico_arrow_down, hold unrelated ids far
     * from these.
     */
    public static final int arrow = 0x7f020038;
    public static final int arrow_down = 0x7f020039;
    public static final int as = 0x7f02003a;
    /**
     * auto_selector is entry 59 (0x3b), decimal 2130837563. It sits between as at 0x3a and ay at
     * 0x3c only because of letter order.
     */
    public static final int auto_selector = 0x7f02003b;
    public static final int ay = 0x7f02003c;
    public static final int az = 0x7f02003d;
    public static final int b7 = 0x7f02003e;
    public static final int ba = 0x7f02003f;
    /**
     * badge_tiles is entry 64 (0x40), giving 2130837568, and balloon follows at 2130837569. The
     * bank_ run begins immediately after these.
     */
    public static final int badge_tiles = 0x7f020040;
    public static final int balloon = 0x7f020041;
    /**
     * The bank_ run starts here at 0x7f020042 (decimal 2130837570) and ends at 0x7f0200f1
     * (2130837745), 176 consecutive entries from index 66 to 241. bank_default and bank_selector
     * fall in name order inside the run rather than at either end.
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
     * bank_default is entry 0x6f, which is 111, giving 2130837615. Counting from the first bank_
     * id at entry 66, it is at offset 45, so an offset-based lookup into this run would need to
     * know that position.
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
    /**
     * bank_h3cb precedes bank_hanabank because the digit '3' (0x33) is below every lowercase
     * letter. Their ids are 0x86 and 0x87, decimal 2130837638 and 2130837639.
     */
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
     * bank_jzbank2 is its own field at 0xa6 (2130837670), one above bank_jzbank at 0xa5
     * (2130837669). A name with a trailing 2 sorts directly after its unsuffixed twin.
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
    /**
     * bank_sdrcb (0xc5), bank_sdrcb2 (0xc6) and bank_sdrcu (0xc7) show the ordering rule. sdrcb2
     * extends sdrcb and comes right after it, while sdrcu follows because 'b' < 'u' at the fifth
     * character. Their ids are 2130837701 to 2130837703.
     */
    public static final int bank_sdrcb2 = 0x7f0200c6;
    public static final int bank_sdrcu = 0x7f0200c7;
    /**
     * bank_selector is entry 0xc8, exactly 200, giving 2130837704. It falls between bank_sdrcu and
     * bank_shbank only because 'se' sorts after 'sd' and before 'sh'.
     */
    public static final int bank_selector = 0x7f0200c8;
    public static final int bank_shbank = 0x7f0200c9;
    public static final int bank_sjbank = 0x7f0200ca;
    public static final int bank_spabank = 0x7f0200cb;
    public static final int bank_spdb = 0x7f0200cc;
    public static final int bank_srbank = 0x7f0200cd;
    public static final int bank_srcb = 0x7f0200ce;
    /**
     * bank_srcb2 at 0xcf (2130837711) follows bank_srcb at 0xce. This is the third base-and-2 pair
     * in the bank_ run.
     */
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
    /**
     * bank_zzbank is the last bank_ id, entry 241 (0xf1), decimal 2130837745. The next entry, 242,
     * starts the banner_ name.
     */
    public static final int bank_zzbank = 0x7f0200f1;
    /**
     * banner_train takes 0xf2 (2130837746) and the two bar_ names take 0xf3 and 0xf4. 'bank' sorts
     * before 'banner' because 'k' precedes 'n', and 'ban' before 'bar' because 'n' precedes 'r'.
     */
    public static final int banner_train = 0x7f0200f2;
    public static final int bar_fliterbg = 0x7f0200f3;
    public static final int bar_searchbg = 0x7f0200f4;
    public static final int bd = 0x7f0200f5;
    /**
     * The bg_ run covers 0xf6 to 0x186, entries 246 to 390, so 145 ids with decimal values
     * 2130837750 to 2130837894. It is one of the largest prefix groups and is laid out strictly by
     * name.
     */
    public static final int bg_airlinedate = 0x7f0200f6;
    public static final int bg_airlinedate_down = 0x7f0200f7;
    public static final int bg_alert = 0x7f0200f8;
    public static final int bg_alert_dialog = 0x7f0200f9;
    /**
     * bg_all_retangle_shape_comm (0xfa) sorts before bg_allangle_shape_normal (0xfb) because '_'
     * (0x5F) is below 'a' (0x61). Their decimal ids are 2130837754 and 2130837755.
     */
    public static final int bg_all_retangle_shape_comm = 0x7f0200fa;
    public static final int bg_allangle_shape_normal = 0x7f0200fb;
    public static final int bg_angle_shape_color_selector = 0x7f0200fc;
    public static final int bg_black_a10_selector = 0x7f0200fd;
    public static final int bg_bubble_big = 0x7f0200fe;
    public static final int bg_bubble_small = 0x7f0200ff;
    /**
     * bg_bubble_small1 is at 0x100, where the entry index carries into a third hex digit: 0xff + 1
     * = 0x100, which is 256, giving 2130837760. The entry field is a full 16 bits, so such carries
     * need no special handling.
     */
    public static final int bg_bubble_small1 = 0x7f020100;
    public static final int bg_calendar_tab_selector = 0x7f020101;
    public static final int bg_cancle_corner = 0x7f020102;
    /**
     * The bg_card group runs from 0x103 (2130837763) to 0x107 (2130837767). The bare name comes
     * first and the colour and purpose suffixes follow in letter order.
     */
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
    /**
     * bg_date_active (0x10f, 2130837775) sorts before bg_dateblue (0x110) because '_' is below
     * every lowercase letter. Names with an underscore after a shared stem therefore precede names
     * that continue the stem with a letter.
     */
    public static final int bg_date_active = 0x7f02010f;
    public static final int bg_dateblue = 0x7f020110;
    public static final int bg_dategreen = 0x7f020111;
    public static final int bg_dest_been_n = 0x7f020112;
    public static final int bg_dest_been_p = 0x7f020113;
    /**
     * The _n, _p and _selector forms take adjacent ids 0x112, 0x113 and 0x114 (2130837778 to
     * 2130837780). The bg_dest_want_ trio repeats the pattern at 0x117 to 0x119. Nothing in the
     * class links the three beyond adjacency.
     */
    public static final int bg_dest_been_selector = 0x7f020114;
    public static final int bg_dest_itinerary_tab = 0x7f020115;
    public static final int bg_dest_review_input = 0x7f020116;
    public static final int bg_dest_want_n = 0x7f020117;
    public static final int bg_dest_want_p = 0x7f020118;
    public static final int bg_dest_want_selector = 0x7f020119;
    /**
     * bg_destination_detail_ugc, its _icon form and its _icon_p form take 0x11a to 0x11c
     * (2130837786 to 2130837788). Each longer name follows the shorter name that is its prefix.
     */
    public static final int bg_destination_detail_ugc = 0x7f02011a;
    public static final int bg_destination_detail_ugc_icon = 0x7f02011b;
    public static final int bg_destination_detail_ugc_icon_p = 0x7f02011c;
    public static final int bg_dotted_line_gray = 0x7f02011d;
    public static final int bg_double_shape_angle_normal = 0x7f02011e;
    public static final int bg_drag_hand_img = 0x7f02011f;
    public static final int bg_drag_image = 0x7f020120;
    public static final int bg_favorhotels = 0x7f020121;
    /**
     * bg_flight_board is 0x122 (2130837794), and its _arrow and _notconcern forms follow at 0x123
     * and 0x124. They are placed between the bg_flight_ names that start with 'b' and 'c'.
     */
    public static final int bg_flight_board = 0x7f020122;
    public static final int bg_flight_board_arrow = 0x7f020123;
    public static final int bg_flight_board_notconcern = 0x7f020124;
    public static final int bg_flight_change_list_item = 0x7f020125;
    /**
     * The numbered text forms take 0x126 to 0x128 (2130837798 to 2130837800). The numbers 1 to 3
     * map onto consecutive ids here only because nothing else sorts between them.
     */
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
    /**
     * bg_flight_modifyclass ends the bg_flight_ names at 0x12f. bg_flightcheckin_arrow begins at
     * 0x130 (2130837808) because '_' sorts before 'c'. The five bg_flightcheckin_ ids end at 0x134
     * and bg_flighttitle follows at 0x135.
     */
    public static final int bg_flightcheckin_arrow = 0x7f020130;
    public static final int bg_flightcheckin_boarding = 0x7f020131;
    public static final int bg_flightcheckin_information = 0x7f020132;
    public static final int bg_flightcheckin_prompt = 0x7f020133;
    public static final int bg_flightcheckin_seat = 0x7f020134;
    public static final int bg_flighttitle = 0x7f020135;
    /**
     * bg_floatbox (0x136, 2130837814) has no number and is followed by its 2 and 3 forms at 0x137
     * and 0x138. So floatbox2 is base + 1 and floatbox3 is base + 2.
     */
    public static final int bg_floatbox = 0x7f020136;
    public static final int bg_floatbox2 = 0x7f020137;
    public static final int bg_floatbox3 = 0x7f020138;
    public static final int bg_free_room_list_item_selector = 0x7f020139;
    public static final int bg_freetrip_item_divide = 0x7f02013a;
    public static final int bg_freetrip_item_flight_tag = 0x7f02013b;
    /**
     * The normal, pressed and selector forms of the bottom menu cell take 0x13c to 0x13e
     * (2130837820 to 2130837822). A maintainer adding a fourth form needs a new id, since the
     * neighbours are already taken.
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
    /**
     * The two numbered date title ids are 0x148 and 0x149, decimal 2130837832 and 2130837833. They
     * follow bg_hotel_myhotel_unmember_login_selector at 0x147.
     */
    public static final int bg_hoteldatetitle1 = 0x7f020148;
    public static final int bg_hoteldatetitle2 = 0x7f020149;
    public static final int bg_hotelmapblack = 0x7f02014a;
    /**
     * bg_hotelmapblack is 0x14a; its 2_pressed and 3_pressed forms are 0x14b and 0x14c (2130837835
     * and 2130837836). There is no plain 2 or 3 form between them.
     */
    public static final int bg_hotelmapblack2_pressed = 0x7f02014b;
    public static final int bg_hotelmapblack3_pressed = 0x7f02014c;
    public static final int bg_import_card_train = 0x7f02014d;
    /**
     * The left and right password ids are 0x14e and 0x14f, decimal 2130837838 and 2130837839.
     * 'left' sorts before 'right' by letter.
     */
    public static final int bg_input_password_left = 0x7f02014e;
    public static final int bg_input_password_right = 0x7f02014f;
    public static final int bg_ite_bottom = 0x7f020150;
    public static final int bg_ite_image_pager = 0x7f020151;
    public static final int bg_ite_route_empty = 0x7f020152;
    public static final int bg_item_low_price = 0x7f020153;
    public static final int bg_item_low_price_press = 0x7f020154;
    public static final int bg_list_item_selector_grey = 0x7f020155;
    /**
     * bg_login_countbutton_item_selector at 0x156 (2130837846) leads five bg_login_ selector ids
     * ending at 0x15a. bg_loginbottom follows at 0x15b (2130837851) because '_' sorts before 'b'.
     */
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
    /**
     * The bg_pay_choose family holds nine ids from 0x163 (2130837859) to 0x16b (2130837867). The
     * bare name comes first, then the _foot forms, _grey, the _top forms and finally _yellow, all
     * by letter.
     */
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
    /**
     * bg_round_corner at 0x171 (2130837873) is followed by its _normal and _pressed forms at 0x172
     * and 0x173.
     */
    public static final int bg_round_corner = 0x7f020171;
    public static final int bg_round_corner_normal = 0x7f020172;
    public static final int bg_round_corner_pressed = 0x7f020173;
    public static final int bg_rout_dg_corner = 0x7f020174;
    public static final int bg_sidebar = 0x7f020175;
    public static final int bg_subitem = 0x7f020176;
    public static final int bg_tag_grey = 0x7f020177;
    public static final int bg_tag_red = 0x7f020178;
    /**
     * bg_timeline (0x179, 2130837881) comes first, then _time at 0x17a, then _time_left and
     * _time_right at 0x17b and 0x17c. Each extension follows its prefix.
     */
    public static final int bg_timeline = 0x7f020179;
    public static final int bg_timeline_time = 0x7f02017a;
    public static final int bg_timeline_time_left = 0x7f02017b;
    public static final int bg_timeline_time_right = 0x7f02017c;
    public static final int bg_tips = 0x7f02017d;
    public static final int bg_titleblue = 0x7f02017e;
    public static final int bg_titlegreen = 0x7f02017f;
    /**
     * bg_transparent is entry 384 (0x180), giving 2130837888. The _gray_selector form follows at
     * 0x181.
     */
    public static final int bg_transparent = 0x7f020180;
    public static final int bg_transparent_gray_selector = 0x7f020181;
    public static final int bg_voip_green = 0x7f020182;
    public static final int bg_voip_keyboard = 0x7f020183;
    public static final int bg_whitebox = 0x7f020184;
    public static final int bg_window = 0x7f020185;
    /**
     * bg_wizard is the last bg_ id, entry 390 (0x186), decimal 2130837894. The next four entries,
     * 0x187 to 0x189, go to bi and the two bj_ names.
     */
    public static final int bg_wizard = 0x7f020186;
    public static final int bi = 0x7f020187;
    public static final int bj_favorhotels = 0x7f020188;
    public static final int bj_searchhotel = 0x7f020189;
    /**
     * The bottom_ run covers 0x18a to 0x196, entries 394 to 406, which is 13 ids with decimal
     * values 2130837898 to 2130837910.
     */
    public static final int bottom_line_shape = 0x7f02018a;
    public static final int bottom_line_shape_normal = 0x7f02018b;
    public static final int bottom_line_shape_pressed = 0x7f02018c;
    public static final int bottom_oval_angle_shape = 0x7f02018d;
    /**
     * The have_corner form and its _normal and _pressed forms take 0x18e to 0x190 (2130837902 to
     * 2130837904). They sit between the bare bottom_oval_angle_shape and its _highligt form.
     */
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
    /**
     * The btn_ run begins at 0x199 (entry 409, decimal 2130837913) and ends at 0x2A8 (entry 680,
     * 2130838184), 272 ids in all. It is split across the hex formatting change further down
     * without any gap in values.
     */
    public static final int btn_act_corner_know = 0x7f020199;
    public static final int btn_act_know = 0x7f02019a;
    public static final int btn_add_drag_poi = 0x7f02019b;
    /**
     * btn_alert_dialog_special is 0x19c (2130837916) and its _normal and _pressed forms are 0x19d
     * and 0x19e. The trio is fixed by name order.
     */
    public static final int btn_alert_dialog_special = 0x7f02019c;
    public static final int btn_alert_dialog_special_normal = 0x7f02019d;
    public static final int btn_alert_dialog_special_pressed = 0x7f02019e;
    public static final int btn_all = 0x7f02019f;
    public static final int btn_all_pressed = 0x7f0201a0;
    public static final int btn_all_weixin = 0x7f0201a1;



  
    /**
     * Hex digits switch to uppercase from here, which does not change any value: 0x7F0201A2 equals
     * 0x7f0201a2, entry 418, decimal 2130837922. It is one above btn_all_weixin at 0x7f0201a1.
     */
    public static final int btn_all_weixin_pressed = 0x7F0201A2;
    public static final int btn_arrow_down = 0x7F0201A3;
    public static final int btn_arrow_up = 0x7F0201A4;
    public static final int btn_back_arrow = 0x7F0201A5;
    public static final int btn_bg = 0x7F0201A6;
    public static final int btn_big_disable = 0x7F0201A7;
    public static final int btn_big_selector = 0x7F0201A8;
    public static final int btn_blue = 0x7F0201A9;
    public static final int btn_calender_dis = 0x7F0201AA;
    public static final int btn_calender_hl = 0x7F0201AB;
    public static final int btn_calender_nor = 0x7F0201AC;
    public static final int btn_call_normal = 0x7F0201AD;
    public static final int btn_call_pressed = 0x7F0201AE;
    public static final int btn_change = 0x7F0201AF;
    /**
     * btn_checkbox3_disable (0x1B0, 2130837936) sorts before btn_checkbox_disable (0x1B2,
     * 2130837938) because '3' (0x33) is below '_' (0x5F). So the numbered forms precede the
     * underscore forms of the same stem.
     */
    public static final int btn_checkbox3_disable = 0x7F0201B0;
    public static final int btn_checkbox3_pressed = 0x7F0201B1;
    public static final int btn_checkbox_disable = 0x7F0201B2;
    public static final int btn_checkbox_pressed = 0x7F0201B3;
    public static final int btn_checkbox_s = 0x7F0201B4;
    public static final int btn_checkbox_s_selected = 0x7F0201B5;
    public static final int btn_city_celect_bg_selector = 0x7F0201B6;
    /**
     * The btn_close_ names run from 0x1B7 to 0x1BC (2130837943 to 2130837948). The btn_closeicon
     * names follow from 0x1BD to 0x1C0 because '_' sorts before 'i'.
     */
    public static final int btn_close_disable = 0x7F0201B7;
    public static final int btn_close_down = 0x7F0201B8;
    public static final int btn_close_normal = 0x7F0201B9;
    public static final int btn_close_pressed_voice = 0x7F0201BA;
    public static final int btn_close_selector = 0x7F0201BB;
    public static final int btn_close_voice = 0x7F0201BC;
    public static final int btn_closeicon = 0x7F0201BD;
    public static final int btn_closeicon1 = 0x7F0201BE;
    public static final int btn_closeicon_pressed = 0x7F0201BF;
    public static final int btn_closeicon_selector = 0x7F0201C0;
    /**
     * btn_common_complete and its _pressed and _selector forms are 0x1C1 to 0x1C3, decimal
     * 2130837953 to 2130837955.
     */
    public static final int btn_common_complete = 0x7F0201C1;
    public static final int btn_common_complete_pressed = 0x7F0201C2;
    public static final int btn_common_complete_selector = 0x7F0201C3;
    public static final int btn_commoneexhibitiondown = 0x7F0201C4;
    public static final int btn_commoneexhibitiondown_pressed = 0x7F0201C5;
    public static final int btn_commoneexhibitionup = 0x7F0201C6;
    public static final int btn_commoneexhibitionup_pressed = 0x7F0201C7;
    public static final int btn_crop_operator = 0x7F0201C8;
    public static final int btn_crop_pressed = 0x7F0201C9;
    public static final int btn_del_info_right = 0x7F0201CA;
    public static final int btn_del_person = 0x7F0201CB;
    /**
     * The three numbered submit ids are 0x1CC to 0x1CE (2130837964 to 2130837966), and the
     * _selector form follows at 0x1CF. The digits sort before 's'.
     */
    public static final int btn_dest_comm_submit1 = 0x7F0201CC;
    public static final int btn_dest_comm_submit2 = 0x7F0201CD;
    public static final int btn_dest_comm_submit3 = 0x7F0201CE;
    public static final int btn_dest_comm_submit_selector = 0x7F0201CF;
    public static final int btn_dest_pic_submit_selector = 0x7F0201D0;
    public static final int btn_destination_detail_ugc_selector = 0x7F0201D1;
    public static final int btn_dialog_selector = 0x7F0201D2;
    /**
     * btn_down_numberpicker_plus is 0x1D3, entry 467, decimal 2130837971. It is a different id
     * from btn_numberpicker_plus at 0x250 (entry 592); the two are 125 apart, so one cannot be
     * reached from the other by a small offset.
     */
    public static final int btn_down_numberpicker_plus = 0x7F0201D3;
    public static final int btn_down_numberpicker_sub = 0x7F0201D4;
    public static final int btn_dualwheel_add = 0x7F0201D5;
    public static final int btn_dualwheel_minus = 0x7F0201D6;
    /**
     * The normal and press forms of enter_call and enter_voice take 0x1D7 to 0x1DA (2130837975 to
     * 2130837978). call sorts before voice.
     */
    public static final int btn_enter_call_normal = 0x7F0201D7;
    public static final int btn_enter_call_press = 0x7F0201D8;
    public static final int btn_enter_voice_normal = 0x7F0201D9;
    public static final int btn_enter_voice_press = 0x7F0201DA;
    public static final int btn_entertainment_off = 0x7F0201DB;
    public static final int btn_entertainment_on = 0x7F0201DC;
    public static final int btn_favoricon_normal_selector = 0x7F0201DD;
    public static final int btn_favoricon_pressed_selector = 0x7F0201DE;
    public static final int btn_favorite_normal = 0x7F0201DF;
    public static final int btn_favorite_pressed = 0x7F0201E0;
    public static final int btn_favorite_selector = 0x7F0201E1;
    public static final int btn_fight_order_cancel_selector = 0x7F0201E2;
    public static final int btn_filter_handle = 0x7F0201E3;
    public static final int btn_filter_pressed_214 = 0x7F0201E4;
    /**
     * btn_flight_arrow_sel (0x1E5, 2130837989), btn_flight_arrow_sel_2 (0x1E6) and
     * btn_flight_arrow_selector (0x1E7) show that 'sel_2' sorts before 'selector', because '_' is
     * below 'e'.
     */
    public static final int btn_flight_arrow_sel = 0x7F0201E5;
    public static final int btn_flight_arrow_sel_2 = 0x7F0201E6;
    public static final int btn_flight_arrow_selector = 0x7F0201E7;
    public static final int btn_flight_button = 0x7F0201E8;
    public static final int btn_flight_button_bg = 0x7F0201E9;
    public static final int btn_flight_button_hover = 0x7F0201EA;
    public static final int btn_flight_button_selector = 0x7F0201EB;
    public static final int btn_flight_cancelorder = 0x7F0201EC;
    public static final int btn_flight_cancelorder_pressed = 0x7F0201ED;
    public static final int btn_flight_checkbox = 0x7F0201EE;
    public static final int btn_flight_checkbox_hover = 0x7F0201EF;
    public static final int btn_flight_checkbox_unclick = 0x7F0201F0;
    public static final int btn_flight_close = 0x7F0201F1;
    public static final int btn_flight_close_pressed = 0x7F0201F2;
    public static final int btn_flight_close_selector = 0x7F0201F3;
    public static final int btn_flight_expand_subclass_bg = 0x7F0201F4;
    public static final int btn_flight_left = 0x7F0201F5;
    public static final int btn_flight_left_pressed = 0x7F0201F6;
    /**
     * The btn_flight_list arrow names order as list2_arrow, list_arrow, list_arrow_left, middle,
     * middle2, right, then the item_arrow pair. This holds because '2' sorts before '_'. Their ids
     * run from 0x1F7 to 0x1FE.
     */
    public static final int btn_flight_list2_arrow = 0x7F0201F7;
    public static final int btn_flight_list_arrow = 0x7F0201F8;
    public static final int btn_flight_list_arrow_left = 0x7F0201F9;
    public static final int btn_flight_list_arrow_middle = 0x7F0201FA;
    public static final int btn_flight_list_arrow_middle2 = 0x7F0201FB;
    public static final int btn_flight_list_arrow_right = 0x7F0201FC;
    public static final int btn_flight_list_item_arrow = 0x7F0201FD;
    public static final int btn_flight_list_item_arrow2 = 0x7F0201FE;
    public static final int btn_flight_list_line1 = 0x7F0201FF;
    /**
     * btn_flight_list_line2 lands on 0x7F020200, entry 512, decimal 2130838016. line1 is just
     * below at 0x1FF (2130838015), so the carry across 0x200 splits the three line ids across
     * different third hex digits without any gap.
     */
    public static final int btn_flight_list_line2 = 0x7F020200;
    public static final int btn_flight_list_line3 = 0x7F020201;
    public static final int btn_flight_next_selector = 0x7F020202;
    public static final int btn_flight_prev_selector = 0x7F020203;
    public static final int btn_flight_right = 0x7F020204;
    public static final int btn_flight_right_pressed = 0x7F020205;
    public static final int btn_flight_schedule = 0x7F020206;
    public static final int btn_flight_schedule_hover = 0x7F020207;
    public static final int btn_flight_select = 0x7F020208;
    public static final int btn_flight_select_line = 0x7F020209;
    public static final int btn_flight_setmeal_ifo = 0x7F02020A;
    public static final int btn_flight_style = 0x7F02020B;
    public static final int btn_flight_test_close = 0x7F02020C;
    public static final int btn_flight_test_delete = 0x7F02020D;
    public static final int btn_flight_trip = 0x7F02020E;
    public static final int btn_flight_trip_selected = 0x7F02020F;
    public static final int btn_flight_trip_selected_pressed = 0x7F020210;
    public static final int btn_flight_trip_white = 0x7F020211;
    /**
     * btn_flightclose (0x212, 2130838034) comes after every btn_flight_ name, the last being
     * btn_flight_trip_white at 0x211. 'btn_flight' followed by '_' sorts below 'btn_flight'
     * followed by 'c'.
     */
    public static final int btn_flightclose = 0x7F020212;
    public static final int btn_flightclose_pressed = 0x7F020213;
    public static final int btn_food_off = 0x7F020214;
    public static final int btn_food_on = 0x7F020215;
    public static final int btn_global_flight_style = 0x7F020216;
    public static final int btn_gs_img_del = 0x7F020217;
    public static final int btn_guide = 0x7F020218;
    public static final int btn_guide_off = 0x7F020219;
    public static final int btn_guide_on = 0x7F02021A;
    public static final int btn_home_call_selector = 0x7F02021B;
    /**
     * The btn_homepage_ names take 14 ids from 0x21C (entry 540, decimal 2130838044) to 0x229
     * (entry 553, 2130838057). They are unrelated in value to the homepage_btn_shape_ names much
     * later.
     */
    public static final int btn_homepage_bus = 0x7F02021C;
    public static final int btn_homepage_car = 0x7F02021D;
    public static final int btn_homepage_flight = 0x7F02021E;
    public static final int btn_homepage_groupon = 0x7F02021F;
    public static final int btn_homepage_hotel = 0x7F020220;
    public static final int btn_homepage_local = 0x7F020221;
    public static final int btn_homepage_more = 0x7F020222;
    public static final int btn_homepage_scarebuying = 0x7F020223;
    public static final int btn_homepage_seller = 0x7F020224;
    public static final int btn_homepage_tickets = 0x7F020225;
    public static final int btn_homepage_train = 0x7F020226;
    public static final int btn_homepage_travel = 0x7F020227;
    public static final int btn_homepage_wealth = 0x7F020228;
    public static final int btn_homepage_weekend = 0x7F020229;
    /**
     * The btn_hotel_ names run from 0x22A to 0x230. btn_hotel_login, its _pressed and its
     * _selector forms are the middle three at 0x22B to 0x22D.
     */
    public static final int btn_hotel_list_tab_bg_selector = 0x7F02022A;
    public static final int btn_hotel_login = 0x7F02022B;
    public static final int btn_hotel_login_pressed = 0x7F02022C;
    public static final int btn_hotel_login_selector = 0x7F02022D;
    public static final int btn_hotel_map_selector = 0x7F02022E;
    public static final int btn_hotel_order_disable = 0x7F02022F;
    public static final int btn_hotel_order_selector = 0x7F020230;
    public static final int btn_info = 0x7F020231;
    public static final int btn_info_pressed = 0x7F020232;
    public static final int btn_ite_right_bg_selector = 0x7F020233;
    /**
     * The six btn_itinerary_ names take 0x234 to 0x239, decimal 2130838068 to 2130838073. _back
     * comes first because 'b' precedes 'c' in camera.
     */
    public static final int btn_itinerary_back = 0x7F020234;
    public static final int btn_itinerary_camera_selector = 0x7F020235;
    public static final int btn_itinerary_more_selector = 0x7F020236;
    public static final int btn_itinerary_route_selector = 0x7F020237;
    public static final int btn_itinerary_spot_selector = 0x7F020238;
    public static final int btn_itinerary_write_selector = 0x7F020239;
    public static final int btn_keyboard_key = 0x7F02023A;
    public static final int btn_list_arrow_down_down = 0x7F02023B;
    public static final int btn_list_arrow_down_up = 0x7F02023C;
    public static final int btn_list_unfoldbg = 0x7F02023D;
    public static final int btn_list_unfoldbg_pressed = 0x7F02023E;
    public static final int btn_login_qq = 0x7F02023F;
    public static final int btn_login_qq_pressed = 0x7F020240;
    public static final int btn_login_renren = 0x7F020241;
    public static final int btn_login_renren_pressed = 0x7F020242;
    public static final int btn_login_weibo = 0x7F020243;
    public static final int btn_login_weibo_pressed = 0x7F020244;
    public static final int btn_login_weixin = 0x7F020245;
    public static final int btn_login_weixin_pressed = 0x7F020246;
    public static final int btn_loginout_bg_selector = 0x7F020247;
    public static final int btn_map_operate_left_selector = 0x7F020248;
    public static final int btn_map_operate_right_selector = 0x7F020249;
    public static final int btn_map_popup_normal = 0x7F02024A;
    /**
     * The four btn_model_ ids, 0x24B to 0x24E (2130838091 to 2130838094), order as down,
     * international_down, international_normal, normal. 'd' < 'i' < 'n' decides it.
     */
    public static final int btn_model_down = 0x7F02024B;
    public static final int btn_model_international_down = 0x7F02024C;
    public static final int btn_model_international_normal = 0x7F02024D;
    public static final int btn_model_normal = 0x7F02024E;
    public static final int btn_mylocation_selector = 0x7F02024F;
    /**
     * btn_numberpicker_plus and btn_numberpicker_sub are 0x250 and 0x251, entries 592 and 593,
     * decimal 2130838096 and 2130838097.
     */
    public static final int btn_numberpicker_plus = 0x7F020250;
    public static final int btn_numberpicker_sub = 0x7F020251;
    public static final int btn_other_off = 0x7F020252;
    public static final int btn_other_on = 0x7F020253;
    /**
     * btn_pay is 0x254 (2130838100). Its _cash forms and _selector follow, and btn_paydisable and
     * btn_paypress come last at 0x259 and 0x25A (2130838106), since '_' sorts before 'd' and 'p'.
     */
    public static final int btn_pay = 0x7F020254;
    public static final int btn_pay_cash_bg = 0x7F020255;
    public static final int btn_pay_cash_off = 0x7F020256;
    public static final int btn_pay_cash_on = 0x7F020257;
    public static final int btn_pay_selector = 0x7F020258;
    public static final int btn_paydisable = 0x7F020259;
    public static final int btn_paypress = 0x7F02025A;
    /**
     * btn_price (0x25B, 2130838107) is followed by btn_price_disable and then btn_pricepress at
     * 0x25D (2130838109). It is the same underscore-before-letter rule as the btn_pay group.
     */
    public static final int btn_price = 0x7F02025B;
    public static final int btn_price_disable = 0x7F02025C;
    public static final int btn_pricepress = 0x7F02025D;
    public static final int btn_publicabrinquiry_pressed = 0x7F02025E;
    public static final int btn_publicabrinquiry_pressed_press = 0x7F02025F;
    public static final int btn_right_arrow = 0x7F020260;
    /**
     * This name carries two underscores before selector and holds 0x261, entry 609, decimal
     * 2130838113. A reference spelled with one underscore names no field in this class.
     */
    public static final int btn_route_rd_hotel__selector = 0x7F020261;
    public static final int btn_route_rd_rest_selector = 0x7F020262;
    public static final int btn_route_rd_shop_selector = 0x7F020263;
    public static final int btn_route_rd_sight_selector = 0x7F020264;
    public static final int btn_route_rd_unknown_selector = 0x7F020265;
    public static final int btn_search_voice_selector3 = 0x7F020266;
    /**
     * The btn_share_ names take 0x267 to 0x26D (2130838119 to 2130838125). The btn_share_sdk_
     * names follow at 0x26E to 0x273 (up to 2130838131), because 'sdk' sorts after 'more'.
     */
    public static final int btn_share_cancle = 0x7F020267;
    public static final int btn_share_cancle_selected = 0x7F020268;
    public static final int btn_share_dialog_cancel_button = 0x7F020269;
    public static final int btn_share_dialog_more_button = 0x7F02026A;
    public static final int btn_share_icon_normal_selector = 0x7F02026B;
    public static final int btn_share_more = 0x7F02026C;
    public static final int btn_share_more_selected = 0x7F02026D;
    public static final int btn_share_sdk_cancle = 0x7F02026E;
    public static final int btn_share_sdk_cancle_selected = 0x7F02026F;
    public static final int btn_share_sdk_dialog_cancel_button = 0x7F020270;
    public static final int btn_share_sdk_dialog_more_button = 0x7F020271;
    public static final int btn_share_sdk_more = 0x7F020272;
    public static final int btn_share_sdk_more_selected = 0x7F020273;
    public static final int btn_shop_off = 0x7F020274;
    public static final int btn_shop_on = 0x7F020275;
    public static final int btn_sure = 0x7F020276;
    public static final int btn_surepress = 0x7F020277;
    /**
     * The left and right tab arrows each have a plain, _disable and _pressed form, six ids from
     * 0x278 (2130838136) to 0x27D (2130838141). left sorts before right.
     */
    public static final int btn_tab_arrow_left = 0x7F020278;
    public static final int btn_tab_arrow_left_disable = 0x7F020279;
    public static final int btn_tab_arrow_left_pressed = 0x7F02027A;
    public static final int btn_tab_arrow_right = 0x7F02027B;
    public static final int btn_tab_arrow_right_disable = 0x7F02027C;
    public static final int btn_tab_arrow_right_pressed = 0x7F02027D;
    public static final int btn_titel_2f_disable = 0x7F02027E;
    public static final int btn_title_back = 0x7F02027F;
    public static final int btn_title_back_pressed = 0x7F020280;
    public static final int btn_title_back_selector = 0x7F020281;
    public static final int btn_title_filter = 0x7F020282;
    public static final int btn_title_left_bg_selector = 0x7F020283;
    public static final int btn_title_right_bg_selector = 0x7F020284;
    /**
     * The btn_titlebar1 to btn_titlebar_titlebar_refresh names take 0x285 (2130838149) to 0x28F
     * (2130838159). The digit forms precede the underscore forms because '1' and '2' sort below
     * '_'.
     */
    public static final int btn_titlebar1 = 0x7F020285;
    public static final int btn_titlebar1press = 0x7F020286;
    public static final int btn_titlebar2 = 0x7F020287;
    public static final int btn_titlebar2press = 0x7F020288;
    public static final int btn_titlebar_back = 0x7F020289;
    public static final int btn_titlebar_back_pressed = 0x7F02028A;
    public static final int btn_titlebar_bg = 0x7F02028B;
    public static final int btn_titlebar_current = 0x7F02028C;
    public static final int btn_titlebar_more = 0x7F02028D;
    public static final int btn_titlebar_more_pressed = 0x7F02028E;
    public static final int btn_titlebar_titlebar_refresh = 0x7F02028F;
    public static final int btn_tourist_off = 0x7F020290;
    public static final int btn_tourist_on = 0x7F020291;
    public static final int btn_traffic_off = 0x7F020292;
    public static final int btn_traffic_on = 0x7F020293;
    public static final int btn_train_expand_subclass = 0x7F020294;
    public static final int btn_train_expand_subclass2 = 0x7F020295;
    public static final int btn_trans_normal = 0x7F020296;
    public static final int btn_travel_change_ticket_selector = 0x7F020297;
    public static final int btn_travel_mem_edit_selector = 0x7F020298;
    public static final int btn_travel_modify_selector = 0x7F020299;
    public static final int btn_travel_payment_ticket_selector = 0x7F02029A;
    public static final int btn_verticalline_draw = 0x7F02029B;
    /**
     * The btn_viop_ended trio holds 0x29C to 0x29E, decimal 2130838172 to 2130838174.
     */
    public static final int btn_viop_ended = 0x7F02029C;
    public static final int btn_viop_ended_pressed = 0x7F02029D;
    public static final int btn_viop_ended_selector = 0x7F02029E;
    /**
     * The btn_voice group runs from 0x29F (2130838175) to 0x2A8 (2130838184), the end of the btn_
     * run. btn_voice2 sorts before btn_voice_animation because '2' is below '_'.
     */
    public static final int btn_voice = 0x7F02029F;
    public static final int btn_voice2 = 0x7F0202A0;
    public static final int btn_voice_animation = 0x7F0202A1;
    public static final int btn_voice_call = 0x7F0202A2;
    public static final int btn_voice_call2x = 0x7F0202A3;
    public static final int btn_voice_call_pressed = 0x7F0202A4;
    public static final int btn_voice_pressed = 0x7F0202A5;
    public static final int btn_voice_que = 0x7F0202A6;
    public static final int btn_voice_que2x = 0x7F0202A7;
    public static final int btn_voice_que_pressed = 0x7F0202A8;
    /**
     * bubble_triangle is entry 681 (0x2A9), decimal 2130838185. It follows every btn_ name because
     * 't' precedes 'u' at the second letter.
     */
    public static final int bubble_triangle = 0x7F0202A9;
    public static final int bug_img = 0x7F0202AA;
    public static final int bus_loading = 0x7F0202AB;
    /**
     * The button_ names take 14 ids from 0x2AC (2130838188) to 0x2B9 (2130838201). button_abc1
     * precedes button_abc1_on, which precedes button_abc_on, because '1' sorts below '_'.
     */
    public static final int button_abc = 0x7F0202AC;
    public static final int button_abc1 = 0x7F0202AD;
    public static final int button_abc1_on = 0x7F0202AE;
    public static final int button_abc_on = 0x7F0202AF;
    public static final int button_blue_normal = 0x7F0202B0;
    public static final int button_blue_pressed = 0x7F0202B1;
    public static final int button_blue_selector = 0x7F0202B2;
    public static final int button_del = 0x7F0202B3;
    public static final int button_del_on = 0x7F0202B4;
    public static final int button_more1 = 0x7F0202B5;
    public static final int button_more2 = 0x7F0202B6;
    public static final int button_show = 0x7F0202B7;
    public static final int button_space = 0x7F0202B8;
    public static final int button_space_on = 0x7F0202B9;
    public static final int bv = 0x7F0202BA;
    /**
     * camera_crop_height and camera_crop_width are 0x2BB and 0x2BC, entries 699 and 700, decimal
     * 2130838203 and 2130838204.
     */
    public static final int camera_crop_height = 0x7F0202BB;
    public static final int camera_crop_width = 0x7F0202BC;
    /**
     * The checkbox_ names take 14 ids from 0x2BD (entry 701, 2130838205) to 0x2CA (entry 714,
     * 2130838218).
     */
    public static final int checkbox_big_selector = 0x7F0202BD;
    public static final int checkbox_big_selector_2 = 0x7F0202BE;
    public static final int checkbox_big_selector_ticket = 0x7F0202BF;
    public static final int checkbox_disselected = 0x7F0202C0;
    public static final int checkbox_disselected_ticket = 0x7F0202C1;
    public static final int checkbox_login_selector = 0x7F0202C2;
    public static final int checkbox_multiple_ico = 0x7F0202C3;
    /**
     * checkbox_multiple_ico_ differs from checkbox_multiple_ico only by a trailing underscore and
     * holds the next id, 0x2C4 (2130838212) against 0x2C3 (2130838211). The two names must be
     * typed exactly.
     */
    public static final int checkbox_multiple_ico_ = 0x7F0202C4;
    public static final int checkbox_selected = 0x7F0202C5;
    /**
     * checkbox_selected__selector has a double underscore and takes 0x2C6 (2130838214). It sits
     * between checkbox_selected (0x2C5) and checkbox_selected_ticket (0x2C7) because '_' sorts
     * below 't'.
     */
    public static final int checkbox_selected__selector = 0x7F0202C6;
    public static final int checkbox_selected_ticket = 0x7F0202C7;
    public static final int checkbox_selector = 0x7F0202C8;
    public static final int checkbox_selector_new = 0x7F0202C9;
    public static final int checkbox_unselected = 0x7F0202CA;
    public static final int ci = 0x7F0202CB;
    /**
     * The clear_cache_angle_shape trio takes 0x2CC to 0x2CE, decimal 2130838220 to 2130838222.
     */
    public static final int clear_cache_angle_shape = 0x7F0202CC;
    public static final int clear_cache_angle_shape_normal = 0x7F0202CD;
    public static final int clear_cache_angle_shape_pressed = 0x7F0202CE;
    public static final int click_voice_color = 0x7F0202CF;
    public static final int co = 0x7F0202D0;
    /**
     * The five comment_ ids run from 0x2D1 (2130838225) to 0x2D5 (2130838229). All of them sort
     * before common_ because 'e' precedes 'o' in the fifth letter.
     */
    public static final int comment_btn_bg = 0x7F0202D1;
    public static final int comment_compare_checkbox_selector2 = 0x7F0202D2;
    public static final int comment_filter_selected_icon = 0x7F0202D3;
    public static final int comment_rating_bar_full = 0x7F0202D4;
    public static final int comment_useful_oval_angle_disabled = 0x7F0202D5;
    /**
     * The common_ names take 22 ids from 0x2D6 (entry 726, 2130838230) to 0x2EB (entry 747,
     * 2130838251).
     */
    public static final int common_bg_orange_round = 0x7F0202D6;
    public static final int common_bg_text_tag_blue = 0x7F0202D7;
    public static final int common_bg_text_tag_blue_alpha = 0x7F0202D8;
    public static final int common_bg_text_tag_dark_gray = 0x7F0202D9;
    public static final int common_bg_text_tag_gray = 0x7F0202DA;
    public static final int common_bg_text_tag_green = 0x7F0202DB;
    public static final int common_bg_text_tag_orange = 0x7F0202DC;
    public static final int common_bg_text_tag_red = 0x7F0202DD;
    public static final int common_btn_fanxian_selector = 0x7F0202DE;
    public static final int common_btn_focus_bg = 0x7F0202DF;
    public static final int common_btn_normal_bg = 0x7F0202E0;
    public static final int common_btn_notmenber_selector = 0x7F0202E1;
    public static final int common_btn_search_selector = 0x7F0202E2;
    public static final int common_btn_search_selector_login = 0x7F0202E3;
    public static final int common_btn_selector_v2 = 0x7F0202E4;
    public static final int common_btn_white_selector = 0x7F0202E5;
    /**
     * common_contact_selector (0x2E6, 2130838246) and common_retry_selector (0x2E9, 2130838249)
     * each head a trio with _normal and _pressed forms.
     */
    public static final int common_contact_selector = 0x7F0202E6;
    public static final int common_contact_selector_normal = 0x7F0202E7;
    public static final int common_contact_selector_pressed = 0x7F0202E8;
    public static final int common_retry_selector = 0x7F0202E9;
    public static final int common_retry_selector_normal = 0x7F0202EA;
    public static final int common_retry_selector_pressed = 0x7F0202EB;
    public static final int corner_tuan = 0x7F0202EC;
    /**
     * The three cp4_ ids run from 0x2ED to 0x2EF, decimal 2130838253 to 2130838255.
     */
    public static final int cp4_item_pressed = 0x7F0202ED;
    public static final int cp4_select_image = 0x7F0202EE;
    public static final int cp4_take_photo = 0x7F0202EF;
    public static final int ctrip_slashscreen = 0x7F0202F0;
    public static final int cvv2 = 0x7F0202F1;
    public static final int cx = 0x7F0202F2;
    public static final int day_picker_week_view_dayline_holo = 0x7F0202F3;
    /**
     * default_banner1 to default_banner3 are 0x2F4 to 0x2F6 (2130838260 to 2130838262). So banner2
     * is banner1 + 1 and banner3 is banner1 + 2.
     */
    public static final int default_banner1 = 0x7F0202F4;
    public static final int default_banner2 = 0x7F0202F5;
    public static final int default_banner3 = 0x7F0202F6;
    /**
     * default_ptr_flip and default_ptr_rotate take 0x2F7 and 0x2F8, decimal 2130838263 and
     * 2130838264.
     */
    public static final int default_ptr_flip = 0x7F0202F7;
    public static final int default_ptr_rotate = 0x7F0202F8;
    public static final int delete_keyboard_key = 0x7F0202F9;
    /**
     * The dest_ run starts here at 0x2FA (entry 762, decimal 2130838266) and ends at
     * dest_weather_list_line, 2130838414 (entry 910). That is 149 ids, crossing both a change to
     * decimal literals and a block comment with no gap in values.
     */
    public static final int dest_8grid_food = 0x7F0202FA;
    public static final int dest_8grid_itinerary = 0x7F0202FB;
    public static final int dest_8grid_route = 0x7F0202FC;
    public static final int dest_act = 0x7F0202FD;
    public static final int dest_activity_icon = 0x7F0202FE;
    public static final int dest_add_more_icon = 0x7F0202FF;
    public static final int dest_add_new_poi = 0x7F020300;
    public static final int dest_ask = 0x7F020301;
    public static final int dest_ask_icon = 0x7F020302;
    public static final int dest_border = 0x7F020303;
    /**
     * The five dest_btn_ite_ names take 0x304 to 0x308 (2130838276 to 2130838280). The
     * dest_btn_itinerary_ names follow at 0x309 to 0x310 (up to 2130838288) because 'ite_' sorts
     * before 'itin'.
     */
    public static final int dest_btn_ite_collect = 0x7F020304;
    public static final int dest_btn_ite_comment = 0x7F020305;
    public static final int dest_btn_ite_discount = 0x7F020306;
    public static final int dest_btn_ite_love = 0x7F020307;
    public static final int dest_btn_ite_share = 0x7F020308;
    public static final int dest_btn_itinerary_add_spot_hotel = 0x7F020309;
    public static final int dest_btn_itinerary_add_spot_restaurant = 0x7F02030A;
    public static final int dest_btn_itinerary_add_spot_shopping = 0x7F02030B;
    public static final int dest_btn_itinerary_add_spot_sight = 0x7F02030C;
    public static final int dest_btn_itinerary_add_tag = 0x7F02030D;
    public static final int dest_btn_itinerary_cover_set = 0x7F02030E;
    public static final int dest_btn_itinerary_delete = 0x7F02030F;
    public static final int dest_btn_itinerary_route = 0x7F020310;
    public static final int dest_btn_normal = 0x7F020311;
    public static final int dest_btn_pressed = 0x7F020312;
    public static final int dest_btn_selector = 0x7F020313;
    public static final int dest_btn_selector_2 = 0x7F020314;
    public static final int dest_city_title_bg1 = 0x7F020315;
    public static final int dest_city_title_bg2 = 0x7F020316;
    public static final int dest_close_more_icon = 0x7F020317;
    public static final int dest_comment = 0x7F020318;
    /**
     * dest_comment_blank, _full and _half are 0x319 to 0x31B (2130838297 to 2130838299). Parallel
     * sets exist under dest_mini_comment_ at 2130838374 and dest_ttd_comment_ at 2130838410, each
     * with its own ids.
     */
    public static final int dest_comment_blank = 0x7F020319;
    public static final int dest_comment_full = 0x7F02031A;
    public static final int dest_comment_half = 0x7F02031B;
    public static final int dest_comment_icon = 0x7F02031C;
    public static final int dest_comment_rating_bar_full = 0x7F02031D;
    public static final int dest_drag_poi_line = 0x7F02031E;
    public static final int dest_drawable_progress = 0x7F02031F;
    public static final int dest_flight = 0x7F020320;
    public static final int dest_gray_to_blue = 0x7F020321;
    public static final int dest_guide_btn = 0x7F020322;
    public static final int dest_guide_btn_p = 0x7F020323;
    public static final int dest_guide_corner_btn = 0x7F020324;
    public static final int dest_guide_corner_btn_p = 0x7F020325;
    /**
     * The dest_icon_ names begin at 0x326, entry 806, decimal 2130838310. They continue without a
     * gap into the decimal-formatted lines below.
     */
    public static final int dest_icon_activity = 0x7F020326;
    public static final int dest_icon_around_city = 0x7F020327;
    public static final int dest_icon_comment_reply = 0x7F020328;
    public static final int dest_icon_evaluate = 0x7F020329;
    public static final int dest_icon_evaluate_gray = 0x7F02032A;
    public static final int dest_icon_ite_collect_disable = 0x7F02032B;
    public static final int dest_icon_ite_collect_normal = 0x7F02032C;

    /**
     * Drawable resource ids.
     */
    public static final int dest_icon_ite_collect_pressed = 2130838317;
    /**
     * From here the values are written in decimal. 2130838318 minus the base 2130837504 is entry
     * 814, or 0x32E, one above the 0x7F02032D held by the field just before.
     */
    public static final int dest_icon_ite_comment_disable = 2130838318;
    public static final int dest_icon_ite_comment_normal = 2130838319;
    public static final int dest_icon_ite_comment_pressed = 2130838320;
    public static final int dest_icon_ite_love_disable = 2130838321;
    public static final int dest_icon_ite_love_normal = 2130838322;
    public static final int dest_icon_ite_love_pressed = 2130838323;
    public static final int dest_icon_ite_product_discount_normal = 2130838324;
    public static final int dest_icon_ite_product_discount_pressed = 2130838325;
    public static final int dest_icon_ite_share_disable = 2130838326;
    public static final int dest_icon_ite_share_normal = 2130838327;
    public static final int dest_icon_ite_share_pressed = 2130838328;
    /**
     * The add_tag and route icons each have _normal and _pressed forms, four ids from 2130838329
     * to 2130838332 (entries 825 to 828).
     */
    public static final int dest_icon_itinerary_add_tag_normal = 2130838329;
    public static final int dest_icon_itinerary_add_tag_pressed = 2130838330;
    public static final int dest_icon_itinerary_route_normal = 2130838331;
    public static final int dest_icon_itinerary_route_pressed = 2130838332;
    public static final int dest_icon_menu_delete_normal = 2130838333;
    public static final int dest_icon_menu_delete_pressed = 2130838334;
    public static final int dest_icon_note = 2130838335;
    public static final int dest_icon_update = 2130838336;
    public static final int dest_image_loading_title = 2130838337;
    /**
     * The four dest_index_ ids run from 2130838338 to 2130838341 (entries 834 to 837). act, ask,
     * cmt and ite follow letter order.
     */
    public static final int dest_index_act = 2130838338;
    public static final int dest_index_ask = 2130838339;
    public static final int dest_index_cmt = 2130838340;
    public static final int dest_index_ite = 2130838341;
    /**
     * dest_ite at 2130838342 (entry 838) heads 24 dest_ite_ names that end at
     * dest_ite_unknown_drag_loading, 2130838365.
     */
    public static final int dest_ite = 2130838342;
    public static final int dest_ite_background_color = 2130838343;
    public static final int dest_ite_cover_eye = 2130838344;
    public static final int dest_ite_cover_heart = 2130838345;
    public static final int dest_ite_cover_mask = 2130838346;
    public static final int dest_ite_cover_msg = 2130838347;
    public static final int dest_ite_end = 2130838348;
    public static final int dest_ite_icon = 2130838349;
    public static final int dest_ite_list_background_color = 2130838350;
    public static final int dest_ite_list_background_cover = 2130838351;
    public static final int dest_ite_load_pic = 2130838352;
    public static final int dest_ite_no_content_arrow = 2130838353;
    public static final int dest_ite_note_loading = 2130838354;
    public static final int dest_ite_read_write = 2130838355;
    /**
     * dest_ite_read_write_p (2130838356) directly follows dest_ite_read_write (2130838355). This
     * is the same bare-then-suffix pattern used across the class.
     */
    public static final int dest_ite_read_write_p = 2130838356;
    public static final int dest_ite_save_loading = 2130838357;
    public static final int dest_ite_share_day = 2130838358;
    public static final int dest_ite_share_dest = 2130838359;
    public static final int dest_ite_share_food = 2130838360;
    public static final int dest_ite_share_footer = 2130838361;
    public static final int dest_ite_share_hotel = 2130838362;
    public static final int dest_ite_share_shop = 2130838363;
    public static final int dest_ite_share_sight = 2130838364;
    public static final int dest_ite_unknown_drag_loading = 2130838365;
    public static final int dest_itinerary_old_comment = 2130838366;
    public static final int dest_itinerary_old_love1 = 2130838367;
    /**
     * The five dest_line_ ids run from 2130838368 to 2130838372. dest_line_memo_top comes first
     * because 'm' precedes 'p'.
     */
    public static final int dest_line_memo_top = 2130838368;
    public static final int dest_line_memo_top_bg = 2130838369;
    public static final int dest_line_poi = 2130838370;
    public static final int dest_line_poi_disable = 2130838371;
    public static final int dest_line_poi_overview = 2130838372;
    public static final int dest_map_arrow = 2130838373;
    /**
     * The dest_mini_comment_ set, 2130838374 to 2130838377, parallels dest_comment_ with distinct
     * values. For example, the mini blank is 77 above the plain blank at 2130838297.
     */
    public static final int dest_mini_comment_blank = 2130838374;
    public static final int dest_mini_comment_full = 2130838375;
    public static final int dest_mini_comment_half = 2130838376;
    public static final int dest_mini_comment_rating_bar_full = 2130838377;
    public static final int dest_more_gridview_item_bg = 2130838378;
    public static final int dest_more_gridview_item_blank_bg = 2130838379;
    public static final int dest_msg = 2130838380;
    public static final int dest_my_act_checking = 2130838381;
    public static final int dest_my_index = 2130838382;
    public static final int dest_new_home_page_guider_front_icon = 2130838383;
    public static final int dest_new_home_page_guider_tail_icon = 2130838384;
    public static final int dest_new_sign_cn = 2130838385;
    public static final int dest_note = 2130838386;
    public static final int dest_poi_tishi_bg_orange = 2130838387;
    public static final int dest_point = 2130838388;
    public static final int dest_rt_btn_normal = 2130838389;
    public static final int dest_rt_btn_pressed = 2130838390;
    public static final int dest_slide_text_close = 2130838391;
    /**
     * The dest_suggest_ names take 12 ids from 2130838392 to 2130838403. Each _d form, as for bus,
     * harbor and railway, sits directly after its bare name.
     */
    public static final int dest_suggest_airport = 2130838392;
    public static final int dest_suggest_bus = 2130838393;
    public static final int dest_suggest_bus_d = 2130838394;
    public static final int dest_suggest_harbor = 2130838395;
    public static final int dest_suggest_harbor_d = 2130838396;
    public static final int dest_suggest_joy = 2130838397;
    public static final int dest_suggest_place = 2130838398;
    public static final int dest_suggest_railway = 2130838399;
    public static final int dest_suggest_railway_d = 2130838400;
    public static final int dest_suggest_restaurant = 2130838401;
    public static final int dest_suggest_shopping = 2130838402;
    public static final int dest_suggest_sight = 2130838403;
    /**
     * The four dest_tab_ selectors take 2130838404 to 2130838407. activity, ask, comment and ite
     * order by letter.
     */
    public static final int dest_tab_activity_selector = 2130838404;
    public static final int dest_tab_ask_selector = 2130838405;
    public static final int dest_tab_comment_selector = 2130838406;
    public static final int dest_tab_ite_selector = 2130838407;
    public static final int dest_transport_ite_list_selector = 2130838408;
    public static final int dest_travel_note_days_bg = 2130838409;
    /**
     * The dest_ttd_comment_ set is 2130838410 to 2130838413, the third copy of the blank, full,
     * half and rating_bar_full suffixes, again with its own ids.
     */
    public static final int dest_ttd_comment_blank = 2130838410;
    public static final int dest_ttd_comment_full = 2130838411;
    public static final int dest_ttd_comment_half = 2130838412;
    public static final int dest_ttd_comment_rating_bar_full = 2130838413;
    public static final int dest_weather_list_line = 2130838414;
    /**
     * The destination_ names take 13 ids, 2130838415 to 2130838427 (entries 911 to 923). They
     * follow every dest_ name because '_' sorts before 'i'.
     */
    public static final int destination_dialog_menu_bg = 2130838415;
    public static final int destination_iocn_new = 2130838416;
    public static final int destination_ite_image_bg_inset = 2130838417;
    public static final int destination_ite_image_corners = 2130838418;
    public static final int destination_ite_tag_shape = 2130838419;
    public static final int destination_ite_tag_shape_pressed = 2130838420;
    public static final int destination_item_num = 2130838421;
    public static final int destination_iteraterary_edit_shape = 2130838422;
    public static final int destination_list_ad_imageview = 2130838423;
    public static final int destination_list_banner = 2130838424;
    public static final int destination_list_banner_press = 2130838425;
    public static final int destination_progress_drawable = 2130838426;
    public static final int destination_weather_dialog_bg = 2130838427;
    /**
     * The dialog_ names span 2130838428 to 2130838438, entries 924 to 934.
     */
    public static final int dialog_all_corner_btn_sel = 2130838428;
    public static final int dialog_all_corner_btn_shape = 2130838429;
    /**
     * dialog_all_corner_btn_shape_ with a trailing underscore (2130838430) is a separate field
     * from dialog_all_corner_btn_shape (2130838429). The same pair appears for
     * dialog_corner_btn_shape at 2130838434 and 2130838435, and for dialog_top_corner_btn_shape at
     * 2130838437 and 2130838438.
     */
    public static final int dialog_all_corner_btn_shape_ = 2130838430;
    public static final int dialog_bottom_bg = 2130838431;
    public static final int dialog_corner_bg_shape = 2130838432;
    public static final int dialog_corner_btn_sel = 2130838433;
    public static final int dialog_corner_btn_shape = 2130838434;
    public static final int dialog_corner_btn_shape_ = 2130838435;
    public static final int dialog_top_corner_btn_sel = 2130838436;
    public static final int dialog_top_corner_btn_shape = 2130838437;
    public static final int dialog_top_corner_btn_shape_ = 2130838438;
    public static final int diners = 2130838439;
    public static final int dl = 2130838440;
    /**
     * dot_selector, dotted_line_gray and download_progress_drawable are 2130838441 to 2130838443.
     * 'dot_' sorts before 'dott' because '_' is below 't'.
     */
    public static final int dot_selector = 2130838441;
    public static final int dotted_line_gray = 2130838442;
    public static final int download_progress_drawable = 2130838443;
    public static final int e5 = 2130838444;
    /**
     * The four edit_usersex_ ids run from 2130838445 to 2130838448. female sorts before male and
     * normal before selected.
     */
    public static final int edit_usersex_female_normal = 2130838445;
    public static final int edit_usersex_female_selected = 2130838446;
    public static final int edit_usersex_male_normal = 2130838447;
    public static final int edit_usersex_male_selected = 2130838448;
    /**
     * editable_infobar_ names (2130838449, 2130838450) follow every edit_ name because '_' sorts
     * below 'a'.
     */
    public static final int editable_infobar_selected_shape = 2130838449;
    public static final int editable_infobar_selector = 2130838450;
    public static final int ef = 2130838451;
    public static final int ek = 2130838452;
    public static final int eliminate = 2130838453;
    /**
     * The three enter_ selectors are 2130838454 to 2130838456. call, help and voice follow letter
     * order.
     */
    public static final int enter_call_selector = 2130838454;
    public static final int enter_help_selector = 2130838455;
    public static final int enter_voice_selector = 2130838456;
    public static final int et = 2130838457;
    public static final int ey = 2130838458;
    public static final int fd = 2130838459;
    /**
     * filter_tuan is entry 956, decimal 2130838460. The flight_ run begins at the next entry.
     */
    public static final int filter_tuan = 2130838460;
    /**
     * The flight_ run starts at 2130838461 (entry 957, 0x3BD) and its in-order part ends at
     * flight_wheel_val, 2130838629 (entry 1125). Seven more flight_ names inside this stretch
     * carry ids from the tail beyond the last field.
     */
    public static final int flight_bg_airtrends_labelbg = 2130838461;
    public static final int flight_bg_airtrends_labelbg2 = 2130838462;
    public static final int flight_bg_flight_dynamics_bottom_bg = 2130838463;
    public static final int flight_bg_hbdt = 2130838464;
    public static final int flight_bg_left = 2130838465;
    public static final int flight_bg_list_bg = 2130838466;
    public static final int flight_bg_right = 2130838467;
    public static final int flight_btn2_pressed = 2130838468;
    public static final int flight_btn3 = 2130838469;
    /**
     * flight_btn_addpassenger and its _disable and _hover forms are 2130838470 to 2130838472.
     */
    public static final int flight_btn_addpassenger = 2130838470;
    public static final int flight_btn_addpassenger_disable = 2130838471;
    public static final int flight_btn_addpassenger_hover = 2130838472;
    public static final int flight_btn_bar_good = 2130838473;
    public static final int flight_btn_bar_good_pressed = 2130838474;
    /**
     * The seven flight_btn_flight_dynamics ids run from 2130838475 to 2130838481. The '2' forms at
     * 2130838476 to 2130838478 come before _disabel and _pressed because '2' sorts below '_'.
     */
    public static final int flight_btn_flight_dynamics = 2130838475;
    public static final int flight_btn_flight_dynamics2 = 2130838476;
    public static final int flight_btn_flight_dynamics2_pressed = 2130838477;
    public static final int flight_btn_flight_dynamics2_selector = 2130838478;
    public static final int flight_btn_flight_dynamics_disabel = 2130838479;
    public static final int flight_btn_flight_dynamics_pressed = 2130838480;
    public static final int flight_btn_flight_dynamics_selector = 2130838481;
    public static final int flight_btn_search_selector = 2130838482;
    /**
     * flight_btn_titlebar_back_pressed (2130838484) and flight_btn_titlebar_backpressed
     * (2130838486) are both fields with different ids. Only the underscore tells them apart, with
     * _back_selector between them at 2130838485.
     */
    public static final int flight_btn_titlebar_back = 2130838483;
    public static final int flight_btn_titlebar_back_pressed = 2130838484;
    public static final int flight_btn_titlebar_back_selector = 2130838485;
    public static final int flight_btn_titlebar_backpressed = 2130838486;
    /**
     * The refresh and share titlebar trios take 2130838487 to 2130838492, each with a plain,
     * _pressed and _selector form.
     */
    public static final int flight_btn_titlebar_refresh = 2130838487;
    public static final int flight_btn_titlebar_refresh_pressed = 2130838488;
    public static final int flight_btn_titlebar_refresh_selector = 2130838489;
    public static final int flight_btn_titlebar_share = 2130838490;
    public static final int flight_btn_titlebar_share_pressed = 2130838491;
    public static final int flight_btn_titlebar_share_selector = 2130838492;
    public static final int flight_btn_trip_selector = 2130838493;
    /**
     * flight_change_list_item_text_click jumps to 2130840638, entry 3134 or 0xC3E. That is one
     * above 2130840637, the largest in-order id, held by the last field of the class. This field
     * and the four after it belong to that tail, so their ids do not follow the neighbouring
     * 2130838493.
     */
    public static final int flight_change_list_item_text_click = 2130840638;
    public static final int flight_change_list_item_text_normal1 = 2130840639;
    public static final int flight_change_list_item_text_normal2 = 2130840640;
    public static final int flight_change_text_normal = 2130840641;
    public static final int flight_change_text_selected = 2130840642;
    /**
     * Values return to the in-order run: 2130838494 (entry 990) is one above
     * flight_btn_trip_selector at 2130838493. The five tail ids just above did not consume any
     * in-order entries.
     */
    public static final int flight_city_change_btn_selector = 2130838494;
    public static final int flight_city_item_bg_hot = 2130838495;
    public static final int flight_city_item_text_hot = 2130838496;
    /**
     * flight_city_item_text_normal (2130840643) and _selected (2130840644) are again tail ids,
     * entries 3139 and 3140. They sit between flight_city_item_text_hot (2130838496) and
     * flight_date_left_selector (2130838497), which stay consecutive.
     */
    public static final int flight_city_item_text_normal = 2130840643;
    public static final int flight_city_item_text_selected = 2130840644;
    public static final int flight_date_left_selector = 2130838497;
    public static final int flight_date_right_selector = 2130838498;
    public static final int flight_details_icon_green = 2130838499;
    public static final int flight_details_icon_red = 2130838500;
    /**
     * flight_details_picture720_3 (2130838501) sorts before flight_details_picture_1 (2130838502)
     * because '7' is below '_'. So the 720 form is not last despite its larger number.
     */
    public static final int flight_details_picture720_3 = 2130838501;
    public static final int flight_details_picture_1 = 2130838502;
    public static final int flight_details_picture_2 = 2130838503;
    public static final int flight_edit_bg_shape = 2130838504;
    /**
     * flight_flite_price and flight_flite_time_consuming each have a _pressed form, four ids from
     * 2130838505 to 2130838508.
     */
    public static final int flight_flite_price = 2130838505;
    public static final int flight_flite_price_pressed = 2130838506;
    public static final int flight_flite_time_consuming = 2130838507;
    public static final int flight_flite_time_consuming_pressed = 2130838508;
    /**
     * flight_fliter_sort1 to sort3, each followed by its _pressed form, take six ids from
     * 2130838509 to 2130838514. So sortN is 2130838509 + 2(N-1): sort3 = 2130838513.
     */
    public static final int flight_fliter_sort1 = 2130838509;
    public static final int flight_fliter_sort1_pressed = 2130838510;
    public static final int flight_fliter_sort2 = 2130838511;
    public static final int flight_fliter_sort2_pressed = 2130838512;
    public static final int flight_fliter_sort3 = 2130838513;
    public static final int flight_fliter_sort3_pressed = 2130838514;
    public static final int flight_help_icon_selector = 2130838515;
    public static final int flight_ico_page_success = 2130838516;
    public static final int flight_ico_question = 2130838517;
    public static final int flight_ico_question_pressed = 2130838518;
    public static final int flight_ico_success_icon_no = 2130838519;
    public static final int flight_ico_success_icon_ok = 2130838520;
    public static final int flight_ico_tab_verify = 2130838521;
    public static final int flight_ico_tag_business = 2130838522;
    /**
     * flight_icon_arrow is 2130838523. _arrow_down, _arrow_sel and _arrow_up follow to 2130838526,
     * ordered by 'd' < 's' < 'u'.
     */
    public static final int flight_icon_arrow = 2130838523;
    public static final int flight_icon_arrow_down = 2130838524;
    public static final int flight_icon_arrow_sel = 2130838525;
    public static final int flight_icon_arrow_up = 2130838526;
    /**
     * The bar_arrow and bar_calendar trios take 2130838527 to 2130838532, each a plain, _hover and
     * _selector form.
     */
    public static final int flight_icon_bar_arrow = 2130838527;
    public static final int flight_icon_bar_arrow_hover = 2130838528;
    public static final int flight_icon_bar_arrow_selector = 2130838529;
    public static final int flight_icon_bar_calendar = 2130838530;
    public static final int flight_icon_bar_calendar_hover = 2130838531;
    public static final int flight_icon_bar_calendar_selector = 2130838532;
    public static final int flight_icon_change_transit = 2130838533;
    public static final int flight_icon_clock = 2130838534;
    public static final int flight_icon_delete = 2130838535;
    public static final int flight_icon_delete_pressed = 2130838536;
    public static final int flight_icon_double_arrow = 2130838537;
    public static final int flight_icon_flight = 2130838538;
    public static final int flight_icon_flight_dynamics_arrow = 2130838539;
    public static final int flight_icon_flight_dynamics_arrow2 = 2130838540;
    public static final int flight_icon_floating_clock = 2130838541;
    public static final int flight_icon_floating_clock2 = 2130838542;
    /**
     * The 18 flight_icon_good_ names run from 2130838543 to 2130838560. sit2 follows sit because a
     * longer name follows its prefix.
     */
    public static final int flight_icon_good_age = 2130838543;
    public static final int flight_icon_good_arrow = 2130838544;
    public static final int flight_icon_good_dy = 2130838545;
    public static final int flight_icon_good_enjoy = 2130838546;
    public static final int flight_icon_good_expression_cry = 2130838547;
    public static final int flight_icon_good_expression_normal = 2130838548;
    public static final int flight_icon_good_expression_smile = 2130838549;
    public static final int flight_icon_good_fly = 2130838550;
    public static final int flight_icon_good_food = 2130838551;
    public static final int flight_icon_good_good = 2130838552;
    /**
     * _index_full, _half and _non are 2130838553 to 2130838555. The order is set by 'f' < 'h' <
     * 'n'.
     */
    public static final int flight_icon_good_index_full = 2130838553;
    public static final int flight_icon_good_index_half = 2130838554;
    public static final int flight_icon_good_index_non = 2130838555;
    public static final int flight_icon_good_people = 2130838556;
    public static final int flight_icon_good_sit = 2130838557;
    public static final int flight_icon_good_sit2 = 2130838558;
    public static final int flight_icon_good_time = 2130838559;
    public static final int flight_icon_good_wifi = 2130838560;
    public static final int flight_icon_guide_bar_newpoint = 2130838561;
    public static final int flight_icon_guide_newpoint = 2130838562;
    public static final int flight_icon_high_speed_rail = 2130838563;
    public static final int flight_icon_image = 2130838564;
    public static final int flight_icon_increase = 2130838565;
    public static final int flight_icon_increase_pressed = 2130838566;
    public static final int flight_icon_inf_line = 2130838567;
    public static final int flight_icon_left_time = 2130838568;
    public static final int flight_icon_line = 2130838569;
    public static final int flight_icon_list_calendar = 2130838570;
    /**
     * flight_icon_loading_green and _red are 2130838571 and 2130838572.
     */
    public static final int flight_icon_loading_green = 2130838571;
    public static final int flight_icon_loading_red = 2130838572;
    public static final int flight_icon_phone = 2130838573;
    public static final int flight_icon_single_arrow = 2130838574;
    /**
     * The four sink arrow ids run from 2130838575 to 2130838578. Each direction's bare form
     * precedes its pressed form.
     */
    public static final int flight_icon_sink_arrow_left = 2130838575;
    public static final int flight_icon_sink_arrow_left_pressed = 2130838576;
    public static final int flight_icon_sink_arrow_right = 2130838577;
    public static final int flight_icon_sink_arrow_right_presed = 2130838578;
    public static final int flight_icon_time = 2130838579;
    public static final int flight_icon_time_1 = 2130838580;
    public static final int flight_icon_time_line = 2130838581;
    public static final int flight_icon_voice_normal = 2130838582;
    public static final int flight_icon_voice_pressed = 2130838583;
    public static final int flight_icon_voice_selector = 2130838584;
    public static final int flight_icon_yoyo = 2130838585;
    /**
     * flight_laber_querylist_1 and _2 are 2130838586 and 2130838587.
     */
    public static final int flight_laber_querylist_1 = 2130838586;
    public static final int flight_laber_querylist_2 = 2130838587;
    public static final int flight_lable_phone = 2130838588;
    public static final int flight_list_icon_green = 2130838589;
    public static final int flight_list_icon_red = 2130838590;
    public static final int flight_list_tag_blue = 2130838591;
    public static final int flight_list_tag_fillbg = 2130838592;
    public static final int flight_order_detail_logo_shape = 2130838593;
    public static final int flight_pic_cit_choose = 2130838594;
    public static final int flight_pic_cit_choose_pressed = 2130838595;
    public static final int flight_pic_good_help1 = 2130838596;
    public static final int flight_pic_good_help2 = 2130838597;
    public static final int flight_pic_mid_arrow = 2130838598;
    public static final int flight_prompt_bg = 2130838599;
    public static final int flight_recom_item_selector = 2130838600;
    public static final int flight_recomend_shape_pressed = 2130838601;
    public static final int flight_recommend_selector = 2130838602;
    public static final int flight_recommend_shape = 2130838603;
    public static final int flight_recommend_title_shape = 2130838604;
    public static final int flight_search_arrow = 2130838605;
    public static final int flight_search_arrow_all = 2130838606;
    public static final int flight_search_arrow_hover = 2130838607;
    public static final int flight_search_arrow_line = 2130838608;
    public static final int flight_search_arrow_line_pressed = 2130838609;
    public static final int flight_selected_bg = 2130838610;
    public static final int flight_space_item_bg = 2130838611;
    public static final int flight_submit_order_bg = 2130838612;
    public static final int flight_tab_bg_selector = 2130838613;
    /**
     * The flight_table_ names take 2130838614 to 2130838625. bg forms first, then bottom_, middle_
     * and top_, each top-level name before its _highlight and _normal forms.
     */
    public static final int flight_table_bg = 2130838614;
    public static final int flight_table_bg_highlight = 2130838615;
    public static final int flight_table_bg_normal = 2130838616;
    public static final int flight_table_bg_pressed = 2130838617;
    public static final int flight_table_bg_selector = 2130838618;
    public static final int flight_table_bottom_bg = 2130838619;
    public static final int flight_table_bottom_bg_highlight = 2130838620;
    public static final int flight_table_bottom_bg_normal = 2130838621;
    public static final int flight_table_middle_bg = 2130838622;
    public static final int flight_table_top_bg = 2130838623;
    public static final int flight_table_top_bg_highlight = 2130838624;
    public static final int flight_table_top_bg_normal = 2130838625;
    public static final int flight_text_btn_bg = 2130838626;
    public static final int flight_travel_package_selector = 2130838627;
    public static final int flight_wheel_bg = 2130838628;
    /**
     * flight_wheel_val is the last in-order flight_ id, entry 1125 (0x465), decimal 2130838629.
     */
    public static final int flight_wheel_val = 2130838629;
    /**
     * flightbtn_ names (2130838630, 2130838631) follow every flight_ name because '_' sorts below
     * 'b'.
     */
    public static final int flightbtn_paybar_pricedetail_down = 2130838630;
    public static final int flightbtn_paybar_pricedetail_up = 2130838631;
    /**
     * The eight fliter_ ids run from 2130838632 to 2130838639. 'fliter' sorts after 'flight'
     * because 'g' precedes 't' at the fourth letter.
     */
    public static final int fliter_flight_fliter = 2130838632;
    public static final int fliter_flight_fliter_hover = 2130838633;
    public static final int fliter_flight_price = 2130838634;
    public static final int fliter_flight_price_hover = 2130838635;
    public static final int fliter_flight_time = 2130838636;
    public static final int fliter_flight_time_hover = 2130838637;
    public static final int fliter_train_travel_time = 2130838638;
    public static final int fliter_train_travel_time_hover = 2130838639;
    /**
     * food_lvl1 to food_lvl3 are 2130838640 to 2130838642, so lvlN is 2130838639 + N.
     */
    public static final int food_lvl1 = 2130838640;
    public static final int food_lvl2 = 2130838641;
    public static final int food_lvl3 = 2130838642;
    public static final int freetrip_detail_tip_normal = 2130838643;
    /**
     * The ft_ names take 28 ids from 2130838644 (entry 1140) to 2130838671 (entry 1167).
     */
    public static final int ft_all_rect = 2130838644;
    public static final int ft_all_rect_pressed = 2130838645;
    public static final int ft_arrow_down_selector = 2130838646;
    public static final int ft_arrow_right_selector = 2130838647;
    public static final int ft_arrow_up_selector = 2130838648;
    public static final int ft_btn_fanxian_selector = 2130838649;
    public static final int ft_change_text_selector = 2130838650;
    public static final int ft_delete_passenger_selector = 2130838651;
    public static final int ft_g_list_title_back_selector = 2130838652;
    public static final int ft_ico_addpassenger_selector = 2130838653;
    public static final int ft_ico_contacts_selector = 2130838654;
    public static final int ft_icon_arrow_last_selector = 2130838655;
    public static final int ft_icon_arrow_next_selector = 2130838656;
    public static final int ft_icon_comfort_sort_selector = 2130838657;
    public static final int ft_icon_price_sort_selector = 2130838658;
    public static final int ft_information_selector = 2130838659;
    public static final int ft_list_filter_selector = 2130838660;
    public static final int ft_list_load_process = 2130838661;
    public static final int ft_list_sort_default_selector = 2130838662;
    public static final int ft_list_sort_down_selector = 2130838663;
    /**
     * ft_list_sort_normal and _pressed are 2130838664 and 2130838665. They sit between
     * ft_list_sort_down_selector and ft_list_sort_up_selector by letter.
     */
    public static final int ft_list_sort_normal = 2130838664;
    public static final int ft_list_sort_pressed = 2130838665;
    public static final int ft_list_sort_up_selector = 2130838666;
    public static final int ft_list_tab_bg_selector = 2130838667;
    public static final int ft_list_time_consuming_selector = 2130838668;
    public static final int ft_list_time_sort_selector = 2130838669;
    public static final int ft_repeat_tooth = 2130838670;
    public static final int ft_sort_bg_selector = 2130838671;
    public static final int fun_loading = 2130838672;
    public static final int fv = 2130838673;
    public static final int ga = 2130838674;
    public static final int ge = 2130838675;
    /**
     * getlocation_not and getlocation_ok are 2130838676 and 2130838677.
     */
    public static final int getlocation_not = 2130838676;
    public static final int getlocation_ok = 2130838677;
    public static final int gift_card_pay_password_bg = 2130838678;
    public static final int global_bg_tile = 2130838679;
    public static final int global_listitem_lable = 2130838680;
    public static final int global_search_list_light_gray_bg_state = 2130838681;
    public static final int gradient_background = 2130838682;
    public static final int gridview_item_selector = 2130838683;
    /**
     * The gs_ run takes 146 ids from 2130838684 (entry 1180) to 2130838829 (entry 1325).
     */
    public static final int gs_add_icon = 2130838684;
    public static final int gs_all_oval_angle_shape = 2130838685;
    public static final int gs_all_oval_angle_shape_normal = 2130838686;

    /**
     * The blank line above does not affect values: gs_all_oval_angle_shape_pressed is 2130838687,
     * one above _normal at 2130838686.
     */
    public static final int gs_all_oval_angle_shape_pressed = 2130838687;
    public static final int gs_arrow_white_down = 2130838688;
    public static final int gs_ask_poto_button = 2130838689;
    public static final int gs_ask_poto_nor = 2130838690;
    public static final int gs_ask_poto_press = 2130838691;
    public static final int gs_bg_text_tag_gray = 2130838692;
    public static final int gs_bg_text_tag_green = 2130838693;
    public static final int gs_blue_border_stroke = 2130838694;
    public static final int gs_border_bababa = 2130838695;
    public static final int gs_bottom_oval_angle_shape = 2130838696;
    public static final int gs_bottom_oval_angle_shape_normal = 2130838697;
    public static final int gs_bottom_oval_angle_shape_pressed = 2130838698;
    public static final int gs_bottom_poi_tag_shape = 2130838699;
    public static final int gs_certificatedemo_close = 2130838700;
    public static final int gs_cmt_good_ga = 2130838701;
    public static final int gs_cmt_good_ture = 2130838702;
    public static final int gs_dialog_close = 2130838703;
    public static final int gs_food_new = 2130838704;
    public static final int gs_food_user_good_shape = 2130838705;
    public static final int gs_food_user_type_shape = 2130838706;
    public static final int gs_home_arrow = 2130838707;
    public static final int gs_home_find = 2130838708;
    public static final int gs_home_life = 2130838709;
    public static final int gs_home_local = 2130838710;
    public static final int gs_home_local_v = 2130838711;
    public static final int gs_home_theme_hot = 2130838712;
    public static final int gs_home_voice_search = 2130838713;
    public static final int gs_icon_food_guide = 2130838714;
    public static final int gs_icon_global_shop = 2130838715;
    public static final int gs_icon_high_food = 2130838716;
    public static final int gs_icon_ite_no_login = 2130838717;
    public static final int gs_icon_no_ite = 2130838718;
    public static final int gs_icon_shop_guide = 2130838719;
    public static final int gs_icon_upload_pic_camera = 2130838720;
    public static final int gs_icon_user_pic = 2130838721;
    public static final int gs_icon_write_ite = 2130838722;
    public static final int gs_ite_list_info_head = 2130838723;
    public static final int gs_ite_playwith_bg_state = 2130838724;
    public static final int gs_ite_search = 2130838725;
    public static final int gs_itelist_light_gray_bg_state = 2130838726;
    public static final int gs_itinerary_spot_select_submit_selector = 2130838727;
    public static final int gs_line_product = 2130838728;
    public static final int gs_local_boyicon = 2130838729;
    public static final int gs_local_girlicon = 2130838730;
    public static final int gs_local_noguid = 2130838731;
    public static final int gs_map_bar_bg = 2130838732;
    /**
     * The 13 gs_map_bar_ names run from 2130838732 to 2130838744. For example,
     * gs_map_bar_button_l, _m and _r are 2130838733 to 2130838735.
     */
    public static final int gs_map_bar_button_l = 2130838733;
    public static final int gs_map_bar_button_m = 2130838734;
    public static final int gs_map_bar_button_r = 2130838735;
    public static final int gs_map_bar_gar = 2130838736;
    public static final int gs_map_bar_l_g = 2130838737;
    public static final int gs_map_bar_l_gra = 2130838738;
    public static final int gs_map_bar_l_m = 2130838739;
    public static final int gs_map_bar_m = 2130838740;
    public static final int gs_map_bar_m_gar = 2130838741;
    public static final int gs_map_bar_m_gra = 2130838742;
    public static final int gs_map_bar_r = 2130838743;
    public static final int gs_map_bar_r_gra = 2130838744;
    public static final int gs_map_food = 2130838745;
    public static final int gs_map_icon_gps = 2130838746;
    public static final int gs_map_icon_texs = 2130838747;
    public static final int gs_map_icon_transport = 2130838748;
    public static final int gs_map_infowindow_bg = 2130838749;
    public static final int gs_map_infowindow_small_bg = 2130838750;
    public static final int gs_map_location = 2130838751;
    public static final int gs_map_location_press = 2130838752;
    public static final int gs_map_redpoint = 2130838753;
    public static final int gs_merchant_business_license = 2130838754;
    public static final int gs_merchant_identity_card = 2130838755;
    /**
     * The boy and girl radiobutton names each have bare, _n and _p forms, six ids from 2130838756
     * to 2130838761. The _text_color form follows at 2130838762.
     */
    public static final int gs_merchant_radiobutton_boy = 2130838756;
    public static final int gs_merchant_radiobutton_boy_n = 2130838757;
    public static final int gs_merchant_radiobutton_boy_p = 2130838758;
    public static final int gs_merchant_radiobutton_girl = 2130838759;
    public static final int gs_merchant_radiobutton_girl_n = 2130838760;
    public static final int gs_merchant_radiobutton_girl_p = 2130838761;
    public static final int gs_merchant_radiobutton_text_color = 2130838762;
    public static final int gs_merchant_shade_rectangle = 2130838763;
    /**
     * The gs_nmap_ names split into marker_detail_ (7 ids, 2130838764 to 2130838770),
     * marker_point_ (15 ids, 2130838771 to 2130838785) and menu_ (10 ids, 2130838786 to
     * 2130838795).
     */
    public static final int gs_nmap_marker_detail_funny = 2130838764;
    public static final int gs_nmap_marker_detail_restaurant = 2130838765;
    public static final int gs_nmap_marker_detail_shopping = 2130838766;
    public static final int gs_nmap_marker_detail_sight = 2130838767;
    public static final int gs_nmap_marker_detail_star = 2130838768;
    public static final int gs_nmap_marker_detail_transport = 2130838769;
    public static final int gs_nmap_marker_detail_white = 2130838770;
    public static final int gs_nmap_marker_point_funny = 2130838771;
    public static final int gs_nmap_marker_point_hotel = 2130838772;
    public static final int gs_nmap_marker_point_main_funny = 2130838773;
    public static final int gs_nmap_marker_point_main_restaurant = 2130838774;
    public static final int gs_nmap_marker_point_main_shopping = 2130838775;
    public static final int gs_nmap_marker_point_main_sight = 2130838776;
    public static final int gs_nmap_marker_point_main_transport = 2130838777;
    public static final int gs_nmap_marker_point_restaurant = 2130838778;
    public static final int gs_nmap_marker_point_shopping = 2130838779;
    public static final int gs_nmap_marker_point_sight = 2130838780;
    public static final int gs_nmap_marker_point_star_funny = 2130838781;
    public static final int gs_nmap_marker_point_star_hotel = 2130838782;
    public static final int gs_nmap_marker_point_star_restaurant = 2130838783;
    public static final int gs_nmap_marker_point_star_shopping = 2130838784;
    public static final int gs_nmap_marker_point_star_sight = 2130838785;
    /**
     * Each gs_nmap_menu_ category has a _default form followed by a _normal form, so for funny the
     * pair is 2130838786 and 2130838787.
     */
    public static final int gs_nmap_menu_funny_default = 2130838786;
    public static final int gs_nmap_menu_funny_normal = 2130838787;
    public static final int gs_nmap_menu_hotel_default = 2130838788;
    public static final int gs_nmap_menu_hotel_normal = 2130838789;
    public static final int gs_nmap_menu_restaurant_default = 2130838790;
    public static final int gs_nmap_menu_restaurant_normal = 2130838791;
    public static final int gs_nmap_menu_shopping_default = 2130838792;
    public static final int gs_nmap_menu_shopping_normal = 2130838793;
    public static final int gs_nmap_menu_sight_default = 2130838794;
    public static final int gs_nmap_menu_sight_normal = 2130838795;
    public static final int gs_no_oval_angle_shape = 2130838796;
    public static final int gs_no_oval_angle_shape_normal = 2130838797;
    public static final int gs_no_oval_angle_shape_pressed = 2130838798;
    public static final int gs_one_item_sub = 2130838799;
    public static final int gs_one_item_title = 2130838800;
    public static final int gs_one_life_travel = 2130838801;
    public static final int gs_one_life_travel_bg = 2130838802;
    public static final int gs_onelife_logo = 2130838803;
    public static final int gs_onelife_oval_angle_shape_normal = 2130838804;
    public static final int gs_onelife_titlebg = 2130838805;
    public static final int gs_poi_nopic = 2130838806;
    public static final int gs_rectangle_shape_bottom = 2130838807;
    public static final int gs_rectangle_shape_no_bottom = 2130838808;
    public static final int gs_rectangle_shape_no_top = 2130838809;
    /**
     * The 14 gs_s_ names take 2130838810 to 2130838823.
     */
    public static final int gs_s_boat = 2130838810;
    public static final int gs_s_bus = 2130838811;
    public static final int gs_s_channelgs = 2130838812;
    public static final int gs_s_dest = 2130838813;
    public static final int gs_s_entertainment = 2130838814;
    public static final int gs_s_fly = 2130838815;
    public static final int gs_s_food = 2130838816;
    public static final int gs_s_group = 2130838817;
    public static final int gs_s_hotel = 2130838818;
    public static final int gs_s_poi = 2130838819;
    public static final int gs_s_shop = 2130838820;
    public static final int gs_s_ticket = 2130838821;
    public static final int gs_s_train = 2130838822;
    public static final int gs_s_travel = 2130838823;
    public static final int gs_single_shape_normal = 2130838824;
    public static final int gs_top_oval_angle_shape = 2130838825;
    public static final int gs_top_oval_angle_shape_normal = 2130838826;
    public static final int gs_top_oval_angle_shape_pressed = 2130838827;
    public static final int gs_trasparent_bg = 2130838828;
    public static final int gs_travels_default_cover = 2130838829;
    /**
     * gshome_onelife_bg1 to bg3 are 2130838830 to 2130838832. They follow every gs_ name because
     * '_' sorts below 'h'.
     */
    public static final int gshome_onelife_bg1 = 2130838830;
    public static final int gshome_onelife_bg2 = 2130838831;
    public static final int gshome_onelife_bg3 = 2130838832;
    public static final int ha = 2130838833;
    public static final int highlights = 2130838834;
    /**
     * The 15 home_ ids run from 2130838835 to 2130838849.
     */
    public static final int home_ad_indicator_dot_selector = 2130838835;
    public static final int home_banner_default = 2130838836;
    public static final int home_banner_default_loading = 2130838837;
    public static final int home_button_telephone_hl = 2130838838;
    public static final int home_button_telephone_nor = 2130838839;
    public static final int home_button_voice_hl = 2130838840;
    public static final int home_button_voice_nor = 2130838841;
    public static final int home_icon_help_hl = 2130838842;
    public static final int home_icon_help_nor = 2130838843;
    public static final int home_myctrip_info_selector = 2130838844;
    public static final int home_tab_home_selector = 2130838845;
    public static final int home_tab_myctrip_selector = 2130838846;
    public static final int home_tab_search_selector = 2130838847;
    public static final int home_tab_travell_selector = 2130838848;
    public static final int home_tab_voice_selector = 2130838849;
    /**
     * The homepage_btn_shape_ names take 17 ids from 2130838850 to 2130838866. home_ sorts before
     * homepage because '_' is below 'p'.
     */
    public static final int homepage_btn_shape_bus = 2130838850;
    public static final int homepage_btn_shape_business = 2130838851;
    public static final int homepage_btn_shape_car = 2130838852;
    public static final int homepage_btn_shape_flight = 2130838853;
    public static final int homepage_btn_shape_flight_message = 2130838854;
    public static final int homepage_btn_shape_freewalker = 2130838855;
    public static final int homepage_btn_shape_groupon = 2130838856;
    public static final int homepage_btn_shape_hotel = 2130838857;
    public static final int homepage_btn_shape_local = 2130838858;
    public static final int homepage_btn_shape_more = 2130838859;
    public static final int homepage_btn_shape_scarebuying = 2130838860;
    public static final int homepage_btn_shape_seller = 2130838861;
    public static final int homepage_btn_shape_tickets = 2130838862;
    public static final int homepage_btn_shape_train = 2130838863;
    public static final int homepage_btn_shape_travel = 2130838864;
    public static final int homepage_btn_shape_wealth = 2130838865;
    public static final int homepage_btn_shape_weekend = 2130838866;
    /**
     * horizontal_add_number_pic and horizontal_minus_number_pic are 2130838867 and 2130838868.
     */
    public static final int horizontal_add_number_pic = 2130838867;
    public static final int horizontal_minus_number_pic = 2130838868;
    /**
     * The hotel_ run starts at 2130838869 (entry 1365, 0x555) and its in-order part ends at
     * hotel_white_icon_delete, 0x7f020640 (entry 1600). Two tail ids sit inside it.
     */
    public static final int hotel_all_oval_angle_shape = 2130838869;
    public static final int hotel_all_oval_angle_shape_normal = 2130838870;
    public static final int hotel_all_oval_angle_shape_pressed = 2130838871;
    public static final int hotel_all_rounded_angle_shape = 2130838872;
    public static final int hotel_arrow_down = 2130838873;
    public static final int hotel_arrow_up = 2130838874;
    public static final int hotel_bg_coupons_bottom = 2130838875;
    public static final int hotel_bg_coupons_top = 2130838876;
    public static final int hotel_bg_shadow_bijia = 2130838877;
    public static final int hotel_blue_all_rounded_angle_shape = 2130838878;
    public static final int hotel_bottom_oval_angle_shape = 2130838879;
    public static final int hotel_bottom_oval_angle_shape_normal = 2130838880;
    public static final int hotel_bottom_oval_angle_shape_pressed = 2130838881;
    public static final int hotel_bottom_tab = 2130838882;
    public static final int hotel_btn_disable = 2130838883;
    /**
     * The five hotel_btn_favor_ names take 2130838884 to 2130838888. The 2x forms order by focus,
     * normal, select.
     */
    public static final int hotel_btn_favor_disable = 2130838884;
    public static final int hotel_btn_favor_focus2x = 2130838885;
    public static final int hotel_btn_favor_normal2x = 2130838886;
    public static final int hotel_btn_favor_select2x = 2130838887;
    public static final int hotel_btn_favor_select_focus = 2130838888;
    public static final int hotel_btn_line = 2130838889;
    public static final int hotel_btn_normal = 2130838890;
    public static final int hotel_btn_press_bg_shape = 2130838891;
    public static final int hotel_btn_pressed = 2130838892;
    public static final int hotel_btn_share_disable = 2130838893;
    public static final int hotel_btn_share_focus2x = 2130838894;
    public static final int hotel_btn_share_normal2x = 2130838895;
    public static final int hotel_checkbox_selector_new = 2130838896;
    public static final int hotel_comm_white_bg = 2130838897;
    public static final int hotel_comment_add = 2130838898;
    public static final int hotel_comment_camera = 2130838899;
    public static final int hotel_comment_close_selector = 2130838900;
    public static final int hotel_comment_cmp_icon_normal = 2130838901;
    public static final int hotel_comment_cmp_icon_press = 2130838902;
    public static final int hotel_comment_compare_btn_selector = 2130838903;
    public static final int hotel_comment_compare_close_normal = 2130838904;
    public static final int hotel_comment_compare_close_press = 2130838905;
    public static final int hotel_comment_delete = 2130838906;
    public static final int hotel_comment_editor_bg = 2130838907;
    /**
     * hotel_comment_editor_bg_normal and _pressed carry tail ids 2130840645 and 2130840646
     * (entries 3141 and 3142). hotel_comment_editor_bg just above is 2130838907 and the next line
     * continues at 2130838908.
     */
    public static final int hotel_comment_editor_bg_normal = 2130840645;
    public static final int hotel_comment_editor_bg_pressed = 2130840646;
    /**
     * hotel_comment_filter_button resumes the in-order run at 2130838908, one above
     * hotel_comment_editor_bg.
     */
    public static final int hotel_comment_filter_button = 2130838908;
    public static final int hotel_comment_indicator_dot_selector = 2130838909;
    public static final int hotel_comment_normal_shape = 2130838910;
    public static final int hotel_comment_selected_shape = 2130838911;
    public static final int hotel_comment_shape_normal = 2130838912;
    public static final int hotel_comment_shape_selector = 2130838913;
    public static final int hotel_comment_type_selector = 2130838914;
    public static final int hotel_compare_dialog_close_selector = 2130838915;
    public static final int hotel_compare_group_normal = 2130838916;
    public static final int hotel_compare_group_selector = 2130838917;
    public static final int hotel_compare_index_arrow = 2130838918;
    public static final int hotel_compare_oval_angle_shape_normal = 2130838919;
    public static final int hotel_compare_price_selector = 2130838920;
    public static final int hotel_compare_price_shape_selector = 2130838921;
    public static final int hotel_corner_hui = 2130838922;
    public static final int hotel_corner_hui_grey = 2130838923;
    public static final int hotel_coupon_inputcode_press = 2130838924;
    public static final int hotel_default_scenic_map = 2130838925;
    public static final int hotel_deletable_text_background_normal = 2130838926;
    public static final int hotel_detail_comment_i_comment_pressed = 2130838927;
    public static final int hotel_detail_comment_i_comment_selector = 2130838928;
    public static final int hotel_detail_compare_price_pressed = 2130838929;
    public static final int hotel_detail_compare_price_shape_normal = 2130838930;
    public static final int hotel_detail_filter_room_select = 2130838931;
    public static final int hotel_detail_filter_room_select_pressed = 2130838932;
    public static final int hotel_detail_filter_smalicon = 2130838933;
    public static final int hotel_detail_i_comment_round_normal = 2130838934;
    public static final int hotel_detailicon_cheap = 2130838935;
    public static final int hotel_discount = 2130838936;
    public static final int hotel_face_cry = 2130838937;
    public static final int hotel_filter_arrow = 2130838938;
    public static final int hotel_filter_arrow2 = 2130838939;
    public static final int hotel_filter_checkbox_bg = 2130838940;
    public static final int hotel_filter_count_icon = 2130838941;
    public static final int hotel_filter_item_selector = 2130838942;
    public static final int hotel_filter_radio_button = 2130838943;
    public static final int hotel_filter_selected_icon = 2130838944;
    public static final int hotel_ghi_join_entrance = 2130838945;
    public static final int hotel_ghi_join_entrance_detail = 2130838946;
    public static final int hotel_group_buy = 2130838947;
    public static final int hotel_i_comments_fill = 2130838948;
    /**
     * The hotel_ic_minus and plus names, each with plain and _round forms in disable, normal and
     * press states, take 12 ids from 2130838949 to 2130838960.
     */
    public static final int hotel_ic_minus_disable = 2130838949;
    public static final int hotel_ic_minus_normal = 2130838950;
    public static final int hotel_ic_minus_press = 2130838951;
    public static final int hotel_ic_minus_round_disable = 2130838952;
    public static final int hotel_ic_minus_round_normal = 2130838953;
    public static final int hotel_ic_minus_round_press = 2130838954;
    public static final int hotel_ic_plus_disable = 2130838955;
    public static final int hotel_ic_plus_normal = 2130838956;
    public static final int hotel_ic_plus_press = 2130838957;
    public static final int hotel_ic_plus_round_disable = 2130838958;
    public static final int hotel_ic_plus_round_normal = 2130838959;
    public static final int hotel_ic_plus_round_press = 2130838960;
    public static final int hotel_ico_contacts_selector = 2130838961;
    public static final int hotel_icon_add = 2130838962;
    public static final int hotel_icon_admap = 2130838963;
    public static final int hotel_icon_airportpickup2x = 2130838964;
    public static final int hotel_icon_arrow = 2130838965;
    public static final int hotel_icon_arrow_right = 2130838966;
    public static final int hotel_icon_auction = 2130838967;
    public static final int hotel_icon_baggage2x = 2130838968;
    public static final int hotel_icon_bijia = 2130838969;
    public static final int hotel_icon_blower2x = 2130838970;
    public static final int hotel_icon_car = 2130838971;
    public static final int hotel_icon_cashcoupon = 2130838972;
    public static final int hotel_icon_cheap = 2130838973;
    public static final int hotel_icon_cicerone = 2130838974;
    public static final int hotel_icon_comment = 2130838975;
    public static final int hotel_icon_commentsfill = 2130838976;
    public static final int hotel_icon_default = 2130838977;
    /**
     * hotel_icon_down_normal and _pressed are 2130838978 and 2130838979.
     */
    public static final int hotel_icon_down_normal = 2130838978;
    public static final int hotel_icon_down_pressed = 2130838979;
    public static final int hotel_icon_filter = 2130838980;
    public static final int hotel_icon_filter_noreslut = 2130838981;
    public static final int hotel_icon_filter_normal = 2130838982;
    public static final int hotel_icon_filter_pressed = 2130838983;
    public static final int hotel_icon_filterfull = 2130838984;
    public static final int hotel_icon_fit2x = 2130838985;
    public static final int hotel_icon_foods = 2130838986;
    public static final int hotel_icon_honeymoon = 2130838987;
    public static final int hotel_icon_hotel = 2130838988;
    public static final int hotel_icon_hotwater2x = 2130838989;
    public static final int hotel_icon_house = 2130838990;
    public static final int hotel_icon_hui = 2130838991;
    public static final int hotel_icon_info_blue_pressdown = 2130838992;
    public static final int hotel_icon_info_bule_normal = 2130838993;
    public static final int hotel_icon_info_white_focus = 2130838994;
    public static final int hotel_icon_info_white_normal = 2130838995;
    public static final int hotel_icon_inn = 2130838996;
    public static final int hotel_icon_internet2x = 2130838997;
    public static final int hotel_icon_join = 2130838998;
    public static final int hotel_icon_join_white = 2130838999;
    public static final int hotel_icon_language_china = 2130839000;
    public static final int hotel_icon_language_eng = 2130839001;
    public static final int hotel_icon_list01 = 2130839002;
    public static final int hotel_icon_list02 = 2130839003;
    public static final int hotel_icon_list_fav = 2130839004;
    public static final int hotel_icon_list_fav_normal = 2130839005;
    public static final int hotel_icon_list_fav_unlogin = 2130839006;
    public static final int hotel_icon_list_shopping = 2130839007;
    public static final int hotel_icon_locatio_normal = 2130839008;
    public static final int hotel_icon_location = 2130839009;
    public static final int hotel_icon_location_pressed = 2130839010;
    public static final int hotel_icon_map2x = 2130839011;
    public static final int hotel_icon_map_fav = 2130839012;
    public static final int hotel_icon_map_nav = 2130839013;
    public static final int hotel_icon_map_street = 2130839014;
    public static final int hotel_icon_message = 2130839015;
    public static final int hotel_icon_message2x = 2130839016;
    public static final int hotel_icon_morningcall2x = 2130839017;
    public static final int hotel_icon_night = 2130839018;
    public static final int hotel_icon_packing = 2130839019;
    public static final int hotel_icon_page_del = 2130839020;
    public static final int hotel_icon_park2x = 2130839021;
    public static final int hotel_icon_periphery = 2130839022;
    public static final int hotel_icon_person = 2130839023;
    public static final int hotel_icon_photo = 2130839024;
    public static final int hotel_icon_pickup = 2130839025;
    public static final int hotel_icon_pickup2x = 2130839026;
    public static final int hotel_icon_prime = 2130839027;
    public static final int hotel_icon_rentscar = 2130839028;
    public static final int hotel_icon_restaurant2x = 2130839029;
    /**
     * The search_close trio is 2130839030 to 2130839032.
     */
    public static final int hotel_icon_search_close = 2130839030;
    public static final int hotel_icon_search_close_press = 2130839031;
    public static final int hotel_icon_search_close_selector = 2130839032;
    public static final int hotel_icon_select = 2130839033;
    public static final int hotel_icon_select_on = 2130839034;
    public static final int hotel_icon_smokeless2x = 2130839035;
    public static final int hotel_icon_sort = 2130839036;
    public static final int hotel_icon_sort_normal = 2130839037;
    public static final int hotel_icon_sort_pressed = 2130839038;
    public static final int hotel_icon_star_level = 2130839039;
    public static final int hotel_icon_strongbox = 2130839040;
    public static final int hotel_icon_swimmingpool2x = 2130839041;
    public static final int hotel_icon_tea = 2130839042;
    public static final int hotel_icon_thematichotel = 2130839043;
    public static final int hotel_icon_ticket = 2130839044;
    public static final int hotel_icon_up_normal = 2130839045;
    public static final int hotel_icon_up_pressed = 2130839046;
    public static final int hotel_icon_vegetables = 2130839047;
    public static final int hotel_icon_wash2x = 2130839048;

    // Drawable resource id constants.
	public static final int hotel_icon_water2x=0x7f020609;
	/**
	 * Lowercase hex returns here. 0x7f02060a is entry 1546, decimal 2130839050, two above
	 * hotel_icon_wash2x at 2130839048, with hotel_icon_water2x between them at 0x609.
	 */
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
	/**
	 * The six hotel_selector_ names take 0x630 to 0x635, decimal 2130839088 to 2130839093.
	 */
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
	/**
	 * hotel_white_icon_delete is the last in-order hotel_ id, entry 1600, decimal 2130839104.
	 */
	public static final int hotel_white_icon_delete=0x7f020640;
	/**
	 * hotellist_ (0x641, 0x642) and hotelorder_ (0x643, 0x644) names follow every hotel_ name
	 * because '_' sorts below 'l' and 'o'.
	 */
	public static final int hotellist_filter_normal_shape=0x7f020641;
	public static final int hotellist_filter_selected_shape=0x7f020642;
	public static final int hotelorder_status_line_selector=0x7f020643;
	public static final int hotelorder_status_point_selector=0x7f020644;
	public static final int hx=0x7f020645;
	public static final int hy=0x7f020646;
	public static final int iamge_travelabel=0x7f020647;
	/**
	 * The ic_ names take 26 ids from 0x648 (entry 1608, 2130839112) to 0x661 (entry 1633,
	 * 2130839137).
	 */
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
	/**
	 * ic_launcher is entry 1622 (0x656), decimal 2130839126. It sits in letter order among the
	 * other ic_ names.
	 */
	public static final int ic_launcher=0x7f020656;
	/**
	 * ic_minus_ and ic_plus_ forms take 0x657 to 0x65d (2130839127 to 2130839133). They are
	 * distinct from the hotel_ic_ and order_ic_ forms with similar suffixes.
	 */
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
	/**
	 * The ico_ run covers 280 ids from 0x662 (entry 1634, 2130839138) to 0x779 (entry 1913,
	 * 2130839417). ic_ names all come first because '_' sorts below 'o'.
	 */
	public static final int ico_addcontact=0x7f020662;
	public static final int ico_addcontact_pressed=0x7f020663;
	public static final int ico_addcontact_selector=0x7f020664;
	public static final int ico_alipay=0x7f020665;
	public static final int ico_arrow=0x7f020666;
	public static final int ico_arrow_blue=0x7f020667;
	/**
	 * The ico_arrow_ forms run from 0x668 to 0x676, decimal 2130839144 to 2130839158, after bare
	 * ico_arrow at 0x666 and ico_arrow_blue at 0x667.
	 */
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
	/**
	 * The ico_b_ names take ten ids from 0x677 (2130839159) to 0x680 (2130839168). A matching set
	 * of ico_p_ names sits much later at 0x720 to 0x729, so ico_p_ ids are not ico_b_ ids plus a
	 * small offset.
	 */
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
	/**
	 * The four ico_big_coordinate_ ids run from 0x681 to 0x684 (2130839169 to 2130839172). The
	 * four ico_small_coordinate_ ids sit far away at 0x756 to 0x759 because 'big' and 'small' sort
	 * apart.
	 */
	public static final int ico_big_coordinate_hotel=0x7f020681;
	public static final int ico_big_coordinate_plane=0x7f020682;
	public static final int ico_big_coordinate_poi=0x7f020683;
	public static final int ico_big_coordinate_train=0x7f020684;
	public static final int ico_blue_separate_bg=0x7f020685;
	public static final int ico_call=0x7f020686;
	public static final int ico_car=0x7f020687;
	/**
	 * The ico_card_ names take 39 ids from 0x688 (2130839176) to 0x6ae (2130839214).
	 * ico_card_calendar with its _pressed and _selector forms comes first.
	 */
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
	/**
	 * ico_flight_changetrains_first and _second are 0x6c0 and 0x6c1, entries 1728 and 1729.
	 */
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
	public static final int ico_flight_list_tag_3=0x7f0206cd;
	public static final int ico_flight_nohappy=0x7f0206ce;
	public static final int ico_flight_oneway=0x7f0206cf;
	public static final int ico_flight_outbound=0x7f0206d0;
	public static final int ico_flight_pic=0x7f0206d1;
	public static final int ico_flight_prompt=0x7f0206d2;
	public static final int ico_flight_return=0x7f0206d3;
	public static final int ico_flight_roundtrip=0x7f0206d4;
	/**
	 * The ten ico_flight_seat_ names take 0x6d5 (2130839253) to 0x6de (2130839262).
	 */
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
	/**
	 * The weather names sort as b0, b1, b10, b13, b16, b18, b2 and so on, so b10 is 0x6e6 while b2
	 * is 0x6ea (2130839274). b2 minus b0 is 6 rather than 2, and the suffix number does not give
	 * an offset.
	 */
	public static final int ico_flight_weather_b0=0x7f0206e4;
	public static final int ico_flight_weather_b1=0x7f0206e5;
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
	/**
	 * The ico_import_ names run from 0x6f8 (2130839288) to 0x702 (2130839298). Each _seleted form
	 * sits directly after its bare name.
	 */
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
	/**
	 * ico_loading_l and ico_loading_s are 0x70b and 0x70c, decimal 2130839307 and 2130839308.
	 */
	public static final int ico_loading_l=0x7f02070b;
	public static final int ico_loading_s=0x7f02070c;
	public static final int ico_map_locate=0x7f02070d;
	public static final int ico_map_pin=0x7f02070e;
	public static final int ico_map_pop=0x7f02070f;
	public static final int ico_map_pop2=0x7f020710;
	public static final int ico_map_pop_pressed=0x7f020711;
	public static final int ico_memo_edit=0x7f020712;
	public static final int ico_memo_edit_pressed=0x7f020713;
	/**
	 * The seven ico_multicheck_ ids run from 0x714 (2130839316) to 0x71a (2130839322). The
	 * selector forms order as plain, 2, 2_gift, _flight, since '2' sorts below '_'.
	 */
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
	/**
	 * The ico_share_sdk_ names take ten ids from 0x73d (2130839357) to 0x746 (2130839366). They
	 * fall between ico_share_pressed at 0x73c and ico_share_sms at 0x747.
	 */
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
	/**
	 * The seven ico_sidebar_ ids run from 0x74b (2130839371) to 0x751 (2130839377).
	 */
	public static final int ico_sidebar_aaist=0x7f02074b;
	public static final int ico_sidebar_contact=0x7f02074c;
	public static final int ico_sidebar_favourite=0x7f02074d;
	public static final int ico_sidebar_home=0x7f02074e;
	public static final int ico_sidebar_message=0x7f02074f;
	public static final int ico_sidebar_order=0x7f020750;
	public static final int ico_sidebar_share=0x7f020751;
	/**
	 * The four ico_singlecheck_ names take 0x752 to 0x755, decimal 2130839378 to 2130839381.
	 */
	public static final int ico_singlecheck_selected=0x7f020752;
	public static final int ico_singlecheck_selector=0x7f020753;
	public static final int ico_singlecheck_selector2=0x7f020754;
	public static final int ico_singlecheck_unselected=0x7f020755;
	public static final int ico_small_coordinate_hotel=0x7f020756;
	public static final int ico_small_coordinate_plane=0x7f020757;
	public static final int ico_small_coordinate_poi=0x7f020758;
	public static final int ico_small_coordinate_train=0x7f020759;
	public static final int ico_successpage=0x7f02075a;
	/**
	 * ico_switch_off, _on and _selector are 0x75b to 0x75d, decimal 2130839387 to 2130839389.
	 */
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
	/**
	 * The five ico_unlogin_schedule_ ids run from 0x767 (2130839399) to 0x76b (2130839403).
	 */
	public static final int ico_unlogin_schedule_car=0x7f020767;
	public static final int ico_unlogin_schedule_flight=0x7f020768;
	public static final int ico_unlogin_schedule_hotel=0x7f020769;
	public static final int ico_unlogin_schedule_ticket=0x7f02076a;
	public static final int ico_unlogin_schedule_train=0x7f02076b;
	/**
	 * The 11 ico_voice_help_ ids take 0x76c (2130839404) to 0x776 (2130839414).
	 */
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
	 * icon2_favorite (0x77a, 2130839418) and its _focus form come before the double-underscore
	 * icon name at 0x77c and icon_about at 0x77d. In ASCII, '2' < '_' < 'a'.
	 */
	public static final int icon2_favorite=0x7f02077a;
	public static final int icon2_favorite_focus=0x7f02077b;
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
	 * The icon_airline_ run covers 33 ids from 0x787 (entry 1927, decimal 2130839431) to
	 * 2130839463 (entry 1959). It continues unbroken across the comment and the change to decimal
	 * below.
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
	public static final int icon_airline_jd=0x7f020798;

    // Public static final drawable resource IDs for icons, from icon_airline_jr to
    // icon_trainwhite.
    public static final int icon_airline_jr = 2130839449;
    /**
     * The first numbered line after the comment is icon_airline_kn at 2130839450, entry 1946 or
     * 0x79A. It is one above icon_airline_jr.
     */
    public static final int icon_airline_kn = 2130839450;
    public static final int icon_airline_ky = 2130839451;
    public static final int icon_airline_mf = 2130839452;
    /**
     * icon_airline_more is 2130839453, entry 1949. It falls between the mf and mu names by letter
     * instead of closing the run.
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
     * icon_arrow_pressed is 2130839472, entry 1968 or 0x7B0, one above icon_arrow_next_selector.
     * It has no comment line of its own between the commented fields.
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
     * icon_arrowhotel (2130839479) follows icon_arrow_up_selector (2130839478) because every
     * icon_arrow_ name sorts before icon_arrowh, with '_' below 'h'. icon_arrows and icon_arrowx
     * come after the hotel names.
     */
    public static final int icon_arrowhotel = 2130839479;
    public static final int icon_arrowhotel_selector = 2130839480;
    public static final int icon_arrowhoteldown = 2130839481;
    public static final int icon_arrows = 2130839482;
    public static final int icon_arrowx = 2130839483;
    public static final int icon_attention = 2130839484;
    public static final int icon_attention_disable = 2130839485;
    public static final int icon_axis_coordinate = 2130839486;
    public static final int icon_background = 2130839487;
    public static final int icon_been_before = 2130839488;
    public static final int icon_been_before_style2 = 2130839489;
    public static final int icon_benefit = 2130839490;
    public static final int icon_bg = 2130839491;
    public static final int icon_big_coordinate_dining = 2130839492;
    public static final int icon_big_coordinate_recreation = 2130839493;
    public static final int icon_big_coordinate_shopping = 2130839494;
    /**
     * The afterday and beforeday button icons each have _dis, _nor and _press forms, six ids from
     * 2130839495 to 2130839500.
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
    /**
     * The five icon_dest_weather_ ids, 2130839542 to 2130839546, are separate from the
     * icon_weather_ ids starting at 2130839876. A weather name with the same suffix under the two
     * prefixes yields different ints.
     */
    public static final int icon_dest_weather_cloudy = 2130839542;
    public static final int icon_dest_weather_fog = 2130839543;
    public static final int icon_dest_weather_rain = 2130839544;
    public static final int icon_dest_weather_snow = 2130839545;
    public static final int icon_dest_weather_sun = 2130839546;
    public static final int icon_destination_around_place = 2130839547;
    public static final int icon_destination_ite_cover = 2130839548;
    public static final int icon_dialog_loading_center = 2130839549;
    public static final int icon_dialog_loading_circle = 2130839550;
    public static final int icon_dim1 = 2130839551;
    public static final int icon_dim2 = 2130839552;
    public static final int icon_district = 2130839553;
    public static final int icon_dot_black = 2130839554;
    public static final int icon_dot_switch = 2130839555;
    public static final int icon_dot_switch_selector = 2130839556;
    public static final int icon_dot_white = 2130839557;
    /**
     * The six icon_drag_poi_ ids run from 2130839558 to 2130839563.
     */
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
    public static final int icon_f24 = 2130839569;
    public static final int icon_fast = 2130839570;
    /**
     * icon_favorite, _done, _done_focus and _focus take 2130839571 to 2130839574. _done_focus
     * sorts before _focus because 'd' precedes 'f'.
     */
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
     * icon_flight_jiantou (2130839595) and its _pressed form follow the commented date icons
     * without a gap.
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
     * The five icon_flightboard_ ids run from 2130839604 to 2130839608. They come after every
     * icon_flight_ name because '_' sorts below 'b'.
     */
    public static final int icon_flightboard_bus = 2130839604;
    public static final int icon_flightboard_information = 2130839605;
    public static final int icon_flightboard_phone = 2130839606;
    public static final int icon_flightboard_subway = 2130839607;
    public static final int icon_flightboard_taxi = 2130839608;
    public static final int icon_flightprompt = 2130839609;
    public static final int icon_flightwhite = 2130839610;
    /**
     * The icon_fligth_ names, as they stand, take 2130839611 to 2130839614. They sort after
     * icon_flightwhite because 'h' precedes 't' at that position.
     */
    public static final int icon_fligth_datearrowleft = 2130839611;
    public static final int icon_fligth_datearrowleft_disable = 2130839612;
    public static final int icon_fligth_datearrowlright = 2130839613;
    public static final int icon_fligth_datearrowlright_disable = 2130839614;
    public static final int icon_food = 2130839615;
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
    /**
     * icon_hotel at 2130839637 heads the icon_hotel_ names through icon_hotel_window at
     * 2130839660. icon_hoteldetail_ then starts at 2130839661 because '_' sorts below 'd'.
     */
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
    public static final int icon_hotelmappepole = 2130839674;
    public static final int icon_hotelorder_people = 2130839675;
    public static final int icon_hotelorder_people_pressed = 2130839676;
    /**
     * The six icon_hybrid_ ids run from 2130839677 to 2130839682, each name followed by its
     * _pressed form.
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
    /**
     * icon_itinerary_pic_checked (2130839699) sits among the icon_itinerary_ names that run from
     * 2130839693 to 2130839705.
     */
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
    /**
     * The spelled number icons are placed by spelling, not value: icon_four 2130839616, icon_one
     * 2130839741, icon_three 2130839827 and icon_two 2130839863. Their ids do not rise with the
     * number they spell.
     */
    public static final int icon_one = 2130839741;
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
    /**
     * icon_route_date and icon_route_end are 2130839778 and 2130839779. The _n and _p pairs for
     * hotel, rest, shop, sight and unknown follow up to 2130839789.
     */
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
    /**
     * The icon_sort_ names take 2130839807 to 2130839817. For example, icon_sort_price_down and
     * _up are 2130839810 and 2130839811.
     */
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
     * The four icon_status_ ids run from 2130839822 to 2130839825. hl comes before nor by letter.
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
    public static final int icon_train_12306 = 2130839850;
    public static final int icon_train_12306_r = 2130839851;
    public static final int icon_train_berth = 2130839852;
    public static final int icon_train_notice = 2130839853;
    public static final int icon_train_type_32 = 2130839854;
    public static final int icon_traingray = 2130839855;
    /**
     * icon_trainwhite is 2130839856, entry 2352 or 0x930.
     */
    public static final int icon_trainwhite = 2130839856;
   


	/**
	 * icon_travel continues at 2130839857 (entry 2353). The blank lines and tab indentation above
	 * do not change numbering.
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
	/**
	 * The 12 icon_weather_ ids run from 2130839876 to 2130839887.
	 */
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
	/**
	 * iconmorehover (2130839893) follows icon_word_switch (2130839892) because every icon_ name
	 * sorts below iconm, with '_' below 'm'.
	 */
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
	/**
	 * The seven image_example_ ids run from 2130839906 to 2130839912.
	 */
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
	/**
	 * image_load_process and image_load_process_l are 2130839917 and 2130839918.
	 */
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
	/**
	 * The four indicator_ names take 2130839928 to 2130839931.
	 */
	public static final int indicator_arrow = 2130839928;
	public static final int indicator_autocrop = 2130839929;
	public static final int indicator_bg_bottom = 2130839930;
	public static final int indicator_bg_top = 2130839931;
	public static final int ite_cover_tip_bg = 2130839932;
	public static final int ite_img_fail_bg = 2130839933;
	public static final int ite_poi_create_bg = 2130839934;
	/**
	 * item_background_holo_dark and _light are 2130839935 and 2130839936.
	 */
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
	/**
	 * keyback (2130839945) precedes keyboard_voip (2130839946) because 'keyb' followed by 'a'
	 * sorts before 'keyb' followed by 'o'. The five keyboard_voip_ forms run to 2130839951.
	 */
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
	/**
	 * The three l_map_ pop ids run from 2130839957 to 2130839959.
	 */
	public static final int l_map_free_pop = 2130839957;
	public static final int l_map_gray_pop = 2130839958;
	public static final int l_map_normal_pop = 2130839959;
	public static final int la = 2130839960;
	public static final int left_bottom_right_line = 2130839961;
	public static final int lh = 2130839962;
	/**
	 * The six line_ ids run from 2130839963 to 2130839968.
	 */
	public static final int line_dashed_horizontal = 2130839963;
	public static final int line_dashed_vertical = 2130839964;
	public static final int line_double = 2130839965;
	public static final int line_flight_dottedline = 2130839966;
	public static final int line_hotel_dotted = 2130839967;
	public static final int line_hotelmap = 2130839968;
	/**
	 * The list_ names take 17 ids from 2130839969 to 2130839985.
	 */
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
	 * The loading_ frames are in text order, not number order: loading_1 is 2130839987, loading_10
	 * to loading_15 are 2130839988 to 2130839993, and loading_2 is 2130839994. Stepping k from
	 * loading_1 reaches loading_10 at k = 1, and loading_9 is loading_1 + 14.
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
	public static final int loading_8 = 2130840000;
	public static final int loading_9 = 2130840001;
	/**
	 * The four loading_drawable_progress ids run from 2130840002 to 2130840005.
	 */
	public static final int loading_drawable_progress = 2130840002;
	public static final int loading_drawable_progress_small = 2130840003;
	public static final int loading_drawable_progress_v2 = 2130840004;
	public static final int loading_drawable_progress_v3 = 2130840005;
	/**
	 * local_icon_ ids follow text order too: 1 is 2130840006, 16 is 2130840007, then 2, 4 and 8 at
	 * 2130840008 to 2130840010.
	 */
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
	/**
	 * The mini_ run starts at 2130840021 (entry 2517) and its in-order part ends at 2130840098
	 * (entry 2594). Five tail ids sit inside it.
	 */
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
	/**
	 * The cancel and confirm button names take 2130840039 to 2130840045.
	 */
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
	 * mini_list_devider and mini_page_bg_color carry tail ids 2130840647 and 2130840648 (entries
	 * 3143 and 3144). mini_list_coner_bg above is 2130840071.
	 */
	public static final int mini_list_devider = 2130840647;
	public static final int mini_page_bg_color = 2130840648;
	/**
	 * mini_page_card_safecode_info resumes the in-order run at 2130840072, one above
	 * mini_list_coner_bg.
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
	 * mini_web_back_text_default and _press carry tail ids 2130840649 and 2130840650 (entries 3145
	 * and 3146).
	 */
	public static final int mini_web_back_text_default = 2130840649;
	public static final int mini_web_back_text_press = 2130840650;
	/**
	 * mini_webview_back resumes at 2130840085, one above mini_ui_input_bg at 2130840084.
	 */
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
	 * mini_win_background_draw is tail id 2130840651, entry 3147.
	 */
	public static final int mini_win_background_draw = 2130840651;
	/**
	 * mini_year_month_picker_button resumes at 2130840096, one above mini_widget_toast_bg at
	 * 2130840095.
	 */
	public static final int mini_year_month_picker_button = 2130840096;
	public static final int mini_year_month_picker_down = 2130840097;
	public static final int mini_year_month_picker_up = 2130840098;
	public static final int mk = 2130840099;
	public static final int mo = 2130840100;
	public static final int ms = 2130840101;
	public static final int msp_dialog_progress_bg = 2130840102;
	/**
	 * The next 72 ids, 2130840103 to 2130840174, share one prefix and run without a gap.
	 */
	public static final int myctrip_account_gold_ico = 2130840103;
	public static final int myctrip_account_plat_ico = 2130840104;
	public static final int myctrip_account_user_ico = 2130840105;
	public static final int myctrip_account_vip_ico = 2130840106;
	public static final int myctrip_all_order_list_item_bg = 2130840107;
	public static final int myctrip_all_oval_angle_bg = 2130840108;
	public static final int myctrip_all_oval_angle_shape = 2130840109;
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
	/**
	 * The 12 nenu_ ids run from 2130840175 to 2130840186.
	 */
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
	/**
	 * network_loading02 and network_unstable02 are 2130840187 and 2130840188.
	 */
	public static final int network_loading02 = 2130840187;
	public static final int network_unstable02 = 2130840188;
	public static final int nh = 2130840189;
	/**
	 * no_angle_shape at 2130840190 heads six forms ending at 2130840196. no_border_inforbar_bg
	 * follows at 2130840197 because 'a' precedes 'b'.
	 */
	public static final int no_angle_shape = 2130840190;
	public static final int no_angle_shape_highligt = 2130840191;
	public static final int no_angle_shape_normal = 2130840192;
	public static final int no_angle_shape_on = 2130840193;
	public static final int no_angle_shape_pressed = 2130840194;
	public static final int no_angle_shape_style2 = 2130840195;
	public static final int no_angle_shape_tyle1 = 2130840196;
	public static final int no_border_inforbar_bg = 2130840197;
	/**
	 * The five normal_ ids run from 2130840198 to 2130840202.
	 */
	public static final int normal_discout = 2130840198;
	public static final int normal_discout_gray = 2130840199;
	public static final int normal_group = 2130840200;
	public static final int normal_key_bg = 2130840201;
	public static final int normal_key_hl_bg = 2130840202;
	public static final int notice_bg_normal = 2130840203;
	public static final int notice_bg_normal_pay = 2130840204;
	public static final int notification_bg = 2130840205;
	public static final int notification_button = 2130840206;
	/**
	 * The four notify_ ids run from 2130840207 to 2130840210.
	 */
	public static final int notify_ico_btu = 2130840207;
	public static final int notify_ico_logo = 2130840208;
	public static final int notify_ico_mail = 2130840209;
	public static final int notify_logo_small = 2130840210;
	/**
	 * number_picker_down_state and _up_state are 2130840211 and 2130840212.
	 */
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
	/**
	 * The six order_ic_ ids run from 2130840221 to 2130840226. They are distinct from ic_ and
	 * hotel_ic_ ids with the same suffixes.
	 */
	public static final int order_ic_minus_disable = 2130840221;
	public static final int order_ic_minus_normal = 2130840222;
	public static final int order_ic_minus_press = 2130840223;
	public static final int order_ic_plus_disable = 2130840224;
	public static final int order_ic_plus_normal = 2130840225;
	public static final int order_ic_plus_press = 2130840226;
	public static final int os = 2130840227;
	public static final int oz = 2130840228;
	/**
	 * The 11 pay_ names take 2130840229 to 2130840239.
	 */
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
	/**
	 * The four paycontentshadow ids run from 2130840240 to 2130840243. They follow pay_ names
	 * because '_' sorts below 'c'.
	 */
	public static final int paycontentshadowbottom = 2130840240;
	public static final int paycontentshadowdown = 2130840241;
	public static final int paycontentshadowtop = 2130840242;
	public static final int paycontentshadowup = 2130840243;
	public static final int pg = 2130840244;
	public static final int photo_shadow = 2130840245;
	/**
	 * The pic_ names run from 2130840246 to pic_update_note at 2130840269.
	 */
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

    /**
     * Indentation changes here but values continue: pic_loading_l is 2130840257, one above
     * pic_load_fail_s2.
     */
    public static final int pic_loading_l = 2130840257;
    public static final int pic_loading_m = 2130840258;
    public static final int pic_loading_s = 2130840259;
    public static final int pic_loading_s2 = 2130840260;
    public static final int pic_no_image_l = 2130840261;
    public static final int pic_no_image_s2 = 2130840262;
    public static final int pic_page_netnotwork = 2130840263;
    public static final int pic_page_nodata = 2130840264;
    public static final int pic_save_note = 2130840265;
    public static final int pic_tips_notice = 2130840266;
    public static final int pic_tips_warm = 2130840267;
    public static final int pic_titlebar = 2130840268;
    public static final int pic_update_note = 2130840269;
    /**
     * point_normal and point_select are 2130840270 and 2130840271. They are separate from
     * hotel_point_normal and hotel_point_select at 0x627 and 0x628.
     */
    public static final int point_normal = 2130840270;
    public static final int point_select = 2130840271;
    public static final int pr = 2130840272;
    public static final int price_item = 2130840273;
    public static final int price_star_normal_shape = 2130840274;
    public static final int price_star_selected_shape = 2130840275;
    /**
     * The ten progress_ ids run from 2130840276 to 2130840285.
     */
    public static final int progress_cancel = 2130840276;
    public static final int progress_destinationbgcolor = 2130840277;
    public static final int progress_drawable = 2130840278;
    public static final int progress_drawable_hotel = 2130840279;
    public static final int progress_hotelbg = 2130840280;
    public static final int progress_hotelbgcolor = 2130840281;
    public static final int progress_icon = 2130840282;
    public static final int progress_loading = 2130840283;
    public static final int progress_loading_bg = 2130840284;
    public static final int progress_round2 = 2130840285;
    public static final int pull_down_list_btn = 2130840286;
    /**
     * The five pur_ ids run from 2130840287 to 2130840291.
     */
    public static final int pur_btn_black = 2130840287;
    public static final int pur_btn_black_pressed = 2130840288;
    public static final int pur_btn_black_selector = 2130840289;
    public static final int pur_imge_round_green = 2130840290;
    public static final int pur_linegblue = 2130840291;
    public static final int qf = 2130840292;
    public static final int qr = 2130840293;
    public static final int qustions_bg = 2130840294;
    /**
     * The rectangle_shape_leftborder trio is 2130840295 to 2130840297.
     */
    public static final int rectangle_shape_leftborder = 2130840295;
    public static final int rectangle_shape_leftborder_normal = 2130840296;
    public static final int rectangle_shape_leftborder_selected = 2130840297;
    public static final int repeat_line_bg = 2130840298;
    public static final int repeat_tooth = 2130840299;
    public static final int rest_loading = 2130840300;
    /**
     * The right_bottom_ trio is 2130840301 to 2130840303.
     */
    public static final int right_bottom_rectangle_shape_background = 2130840301;
    public static final int right_bottom_rectangle_shape_background_normal = 2130840302;
    public static final int right_bottom_rectangle_shape_background_pressed = 2130840303;
    public static final int rounder_background = 2130840304;
    public static final int s7 = 2130840305;
    /**
     * The s_map_ and s_tag_ names take 2130840306 to 2130840312.
     */
    public static final int s_map_discout = 2130840306;
    public static final int s_map_discout_gray = 2130840307;
    public static final int s_map_free = 2130840308;
    public static final int s_map_gray = 2130840309;
    public static final int s_map_normal = 2130840310;
    public static final int s_tag_ios_discout = 2130840311;
    public static final int s_tag_ios_discout_gray = 2130840312;
    public static final int sa = 2130840313;
    /**
     * The seven schedule_ ids run from 2130840314 to 2130840320.
     */
    public static final int schedule_add_travel_schedule_bg = 2130840314;
    public static final int schedule_detail_map_btn_bg = 2130840315;
    public static final int schedule_detail_map_default_bg = 2130840316;
    public static final int schedule_recommend_bg = 2130840317;
    public static final int schedule_train_bg_top_corners = 2130840318;
    public static final int schedule_train_passager = 2130840319;
    public static final int schedule_train_passager_bg = 2130840320;
    public static final int search = 2130840321;
    public static final int search_flight_change = 2130840322;
    public static final int search_flight_change_hover = 2130840323;
    /**
     * seat_item_nor and seat_item_press carry tail ids 2130840652 and 2130840653, entries 3148 and
     * 3149.
     */
    public static final int seat_item_nor = 2130840652;
    public static final int seat_item_press = 2130840653;
    /**
     * seat_pop_list_selector resumes at 2130840324, one above search_flight_change_hover at
     * 2130840323.
     */
    public static final int seat_pop_list_selector = 2130840324;
    public static final int seat_select_pop_bg = 2130840325;
    /**
     * sel_ names (2130840326 to 2130840330) precede selector_ names (2130840331 to 2130840343)
     * because '_' sorts below 'e'.
     */
    public static final int sel_btn_flight_sort_2 = 2130840326;
    public static final int sel_flight_item_bg = 2130840327;
    public static final int sel_flight_item_bg_2 = 2130840328;
    public static final int sel_flight_return_person_bg = 2130840329;
    public static final int sel_flight_sub_item_bg = 2130840330;
    public static final int selector_btn_voice = 2130840331;
    public static final int selector_btn_voice_xx = 2130840332;
    public static final int selector_checkbox_multiple = 2130840333;
    public static final int selector_crop_button = 2130840334;
    public static final int selector_flight_seat_number = 2130840335;
    public static final int selector_ic_minus = 2130840336;
    public static final int selector_ic_plus = 2130840337;
    public static final int selector_qrcode_flashlight = 2130840338;
    public static final int selector_slidedelview_holder_bg = 2130840339;
    public static final int selector_slidedelview_item_bg = 2130840340;
    public static final int selector_title_help = 2130840341;
    public static final int selector_transparent60_to_lightgray_bg = 2130840342;
    public static final int selector_transparent_to_lightgray_bg = 2130840343;
    /**
     * The five shape_ ids run from 2130840344 to 2130840348.
     */
    public static final int shape_dialog_bg = 2130840344;
    public static final int shape_message_red_point = 2130840345;
    public static final int shape_message_red_point_99 = 2130840346;
    public static final int shape_voice = 2130840347;
    public static final int shape_voice_inner = 2130840348;
    /**
     * The three share_sdk_ ids run from 2130840349 to 2130840351.
     */
    public static final int share_sdk_alert_dialog = 2130840349;
    public static final int share_sdk_gridview_item_selector = 2130840350;
    public static final int share_sdk_toast_frame = 2130840351;
    public static final int ship_loading = 2130840352;
    public static final int shopping_loading = 2130840353;
    public static final int sidebar_bg_shape_263846 = 2130840354;
    public static final int sidebar_selector = 2130840355;
    /**
     * The four sight_ ids run from 2130840356 to 2130840359.
     */
    public static final int sight_hot = 2130840356;
    public static final int sight_levelten = 2130840357;
    public static final int sight_levelthree = 2130840358;
    public static final int sight_loading = 2130840359;
    public static final int sk = 2130840360;
    public static final int sn = 2130840361;
    public static final int spinner_icon = 2130840362;
    public static final int spots_rating_bar_full = 2130840363;
    public static final int sq = 2130840364;
    public static final int star_rating_bar_full = 2130840365;
    public static final int su = 2130840366;
    /**
     * The 21 switch_ ids run from 2130840367 to 2130840387.
     */
    public static final int switch_bg_disabled_holo_dark = 2130840367;
    public static final int switch_bg_focused_holo_dark = 2130840368;
    public static final int switch_bg_focused_holo_light = 2130840369;
    public static final int switch_bg_holo_dark = 2130840370;
    public static final int switch_bg_holo_light = 2130840371;
    public static final int switch_chn = 2130840372;
    public static final int switch_chn_selector = 2130840373;
    public static final int switch_en = 2130840374;
    public static final int switch_en_selector = 2130840375;
    public static final int switch_inner_holo_dark = 2130840376;
    public static final int switch_inner_holo_light = 2130840377;
    public static final int switch_thumb_activated_holo_dark = 2130840378;
    public static final int switch_thumb_activated_holo_light = 2130840379;
    public static final int switch_thumb_disabled_holo_dark = 2130840380;
    public static final int switch_thumb_disabled_holo_light = 2130840381;
    public static final int switch_thumb_holo_dark = 2130840382;
    public static final int switch_thumb_holo_light = 2130840383;
    public static final int switch_thumb_pressed_holo_dark = 2130840384;
    public static final int switch_thumb_pressed_holo_light = 2130840385;
    public static final int switch_track_holo_dark = 2130840386;
    public static final int switch_track_holo_light = 2130840387;
    public static final int sym_keyboard_delete = 2130840388;
    /**
     * The 23 tab_ ids run from 2130840389 to 2130840411.
     */
    public static final int tab_bg = 2130840389;
    public static final int tab_gl_down = 2130840390;
    public static final int tab_gl_selector = 2130840391;
    public static final int tab_gl_selector_flight_2 = 2130840392;
    public static final int tab_gl_selector_for_filter = 2130840393;
    public static final int tab_gl_selector_for_hotel = 2130840394;
    /**
     * The tab_icon_ names take 2130840395 to 2130840408, each _press form after its bare form.
     */
    public static final int tab_icon_daily = 2130840395;
    public static final int tab_icon_daily_press = 2130840396;
    public static final int tab_icon_flight_refresh = 2130840397;
    public static final int tab_icon_flight_search = 2130840398;
    public static final int tab_icon_home = 2130840399;
    public static final int tab_icon_home_press = 2130840400;
    public static final int tab_icon_myctrip = 2130840401;
    public static final int tab_icon_myctrip_press = 2130840402;
    public static final int tab_icon_search = 2130840403;
    public static final int tab_icon_search_press = 2130840404;
    public static final int tab_icon_voice = 2130840405;
    public static final int tab_icon_voice_bo1 = 2130840406;
    public static final int tab_icon_voice_bo2 = 2130840407;
    public static final int tab_icon_voice_press = 2130840408;
    public static final int tab_indicator_selector = 2130840409;
    public static final int tab_indicator_title_bg = 2130840410;
    public static final int tab_selected_holo = 2130840411;
    /**
     * testd is tail id 2130840654, entry 3150 or 0xC4E, the highest value in the class. The 16-bit
     * entry field tops out at 0xFFFF, or 2130903039, far above it.
     */
    public static final int testd = 2130840654;
    /**
     * textview_border resumes at 2130840412, one above tab_selected_holo at 2130840411.
     */
    public static final int textview_border = 2130840412;
    public static final int textview_border_choose = 2130840413;
    public static final int textview_border_selector = 2130840414;
    public static final int tg = 2130840415;
    public static final int ticket_detail_order_selector = 2130840416;
    public static final int timeticker_section = 2130840417;
    public static final int tk = 2130840418;
    public static final int toast_frame = 2130840419;
    public static final int tonight_snapped_button = 2130840420;
    public static final int tooth = 2130840421;
    /**
     * The six top_rectangle_ ids run from 2130840422 to 2130840427.
     */
    public static final int top_rectangle_shape_background = 2130840422;
    public static final int top_rectangle_shape_background_highligt = 2130840423;
    public static final int top_rectangle_shape_background_normal = 2130840424;
    public static final int top_rectangle_shape_background_on = 2130840425;
    public static final int top_rectangle_shape_background_pressed = 2130840426;
    public static final int top_rectangle_shape_background_style1 = 2130840427;
    public static final int tr = 2130840428;
    /**
     * The 52 train_ ids run from 2130840429 to 2130840480.
     */
    public static final int train_all_oval_angle_shape = 2130840429;
    public static final int train_all_oval_angle_shape_normal = 2130840430;
    public static final int train_all_oval_angle_shape_pressed = 2130840431;
    public static final int train_bg_edittext_normal = 2130840432;
    public static final int train_bg_randcode_dialog = 2130840433;
    public static final int train_common_btn_blue_selector = 2130840434;
    public static final int train_dialog_style_xml = 2130840435;
    public static final int train_eurail_multi = 2130840436;
    public static final int train_eurail_two = 2130840437;
    public static final int train_grey_arr_up = 2130840438;
    public static final int train_ico_arr_ren = 2130840439;
    public static final int train_ico_chage_2 = 2130840440;
    public static final int train_ico_cuser = 2130840441;
    public static final int train_ico_flight = 2130840442;
    public static final int train_ico_guolu_grey = 2130840443;
    public static final int train_ico_guolu_orage = 2130840444;
    public static final int train_ico_passenger_del = 2130840445;
    public static final int train_ico_phone = 2130840446;
    public static final int train_ico_qp_1 = 2130840447;
    public static final int train_ico_qp_2 = 2130840448;
    public static final int train_ico_qp_3 = 2130840449;
    public static final int train_ico_shifa_blue = 2130840450;
    public static final int train_ico_shifa_grey = 2130840451;
    public static final int train_ico_train_grey = 2130840452;
    public static final int train_ico_zhongdian_blue = 2130840453;
    public static final int train_ico_zhongdian_grey = 2130840454;
    public static final int train_icon_order_return = 2130840455;
    public static final int train_internat_pic_one_country = 2130840456;
    public static final int train_international_pic_choose_type = 2130840457;
    public static final int train_international_pic_multi_countries = 2130840458;
    public static final int train_international_pic_two_countries = 2130840459;
    public static final int train_list_travel_time_sort_selector = 2130840460;
    public static final int train_loading = 2130840461;
    public static final int train_order_ico_talk = 2130840462;
    public static final int train_progress_style = 2130840463;
    public static final int train_re_logo = 2130840464;
    public static final int train_recommend_flight_ico = 2130840465;
    public static final int train_rob_ticket_12306_ico = 2130840466;
    public static final int train_rob_ticket_bg = 2130840467;
    public static final int train_rob_ticket_choose_type_checkbox_style = 2130840468;
    public static final int train_rob_ticket_info_change = 2130840469;
    public static final int train_rob_ticket_password = 2130840470;
    public static final int train_rob_ticket_result_successful = 2130840471;
    public static final int train_rob_ticket_round_button = 2130840472;
    public static final int train_rob_ticket_success = 2130840473;
    public static final int train_rob_ticket_ticket_container = 2130840474;
    public static final int train_rob_ticket_ticketbg = 2130840475;
    public static final int train_rob_ticket_user = 2130840476;
    public static final int train_robticket_checkbox_disable = 2130840477;
    public static final int train_robticket_checkbox_pressed = 2130840478;
    public static final int train_station_info_bth_selector = 2130840479;
    public static final int train_sub_item_bg = 2130840480;
    public static final int transparent_to_black_a30_bg = 2130840481;
    /**
     * travel_map_mark_drawable_progress and travel_mark_progress_icon are 2130840482 and
     * 2130840483. The 100 travel_schedule_ ids follow from 2130840484 to 2130840583.
     */
    public static final int travel_map_mark_drawable_progress = 2130840482;
    public static final int travel_mark_progress_icon = 2130840483;
    public static final int travel_schedule_0c000000_selector = 2130840484;
    public static final int travel_schedule_ad = 2130840485;
    public static final int travel_schedule_ad_background = 2130840486;
    public static final int travel_schedule_ad_close_normal = 2130840487;
    public static final int travel_schedule_ad_close_selected = 2130840488;
    public static final int travel_schedule_ad_close_selector = 2130840489;
    public static final int travel_schedule_add_card_body_bg = 2130840490;
    public static final int travel_schedule_add_card_headder_bg = 2130840491;
    public static final int travel_schedule_add_to_travel_selector = 2130840492;
    public static final int travel_schedule_arriow_right = 2130840493;
    public static final int travel_schedule_back_icon = 2130840494;
    public static final int travel_schedule_calendar_bg = 2130840495;
    public static final int travel_schedule_calendar_day_count_bg = 2130840496;
    public static final int travel_schedule_calendar_day_selected_view_bg = 2130840497;
    public static final int travel_schedule_calendar_daycount_text_bg = 2130840498;
    public static final int travel_schedule_calendar_dayname_bg = 2130840499;
    public static final int travel_schedule_calendar_daytravel_circle_bg = 2130840500;
    public static final int travel_schedule_calendar_status_bg = 2130840501;
    public static final int travel_schedule_calendar_top_bar_bg = 2130840502;
    public static final int travel_schedule_car_info_corner_bg = 2130840503;
    public static final int travel_schedule_car_tag_bg = 2130840504;
    public static final int travel_schedule_card_bg = 2130840505;
    public static final int travel_schedule_card_detai_packege_icon = 2130840506;
    public static final int travel_schedule_card_detail_buy_ticket = 2130840507;
    public static final int travel_schedule_card_detail_change_order_icon = 2130840508;
    public static final int travel_schedule_card_detail_checkin_icon = 2130840509;
    public static final int travel_schedule_card_detail_flight_state_icon = 2130840510;
    public static final int travel_schedule_card_detail_map_btn_bg = 2130840511;
    public static final int travel_schedule_card_detail_navi_icon = 2130840512;
    public static final int travel_schedule_card_detail_order_review_icon = 2130840513;
    public static final int travel_schedule_card_detail_refund_rebook_icon = 2130840514;
    public static final int travel_schedule_card_detail_sight_detail = 2130840515;
    public static final int travel_schedule_card_detail_viewpot_detail_icon = 2130840516;
    public static final int travel_schedule_card_flight_info_icon = 2130840517;
    public static final int travel_schedule_card_flight_info_red_icon = 2130840518;
    public static final int travel_schedule_card_flight_info_selector = 2130840519;
    public static final int travel_schedule_card_gray_info_icon = 2130840520;
    public static final int travel_schedule_card_info_red_icon = 2130840521;
    public static final int travel_schedule_card_mask = 2130840522;
    public static final int travel_schedule_card_poi_info_icon = 2130840523;
    public static final int travel_schedule_card_separate = 2130840524;
    public static final int travel_schedule_card_yellow_bg = 2130840525;
    public static final int travel_schedule_daytravel_cancel = 2130840526;
    public static final int travel_schedule_delete_card_view_bg = 2130840527;
    public static final int travel_schedule_detail_bottom_bg = 2130840528;
    public static final int travel_schedule_detail_calendar = 2130840529;
    public static final int travel_schedule_detail_card_bg = 2130840530;
    public static final int travel_schedule_detail_middle_bg = 2130840531;
    public static final int travel_schedule_detail_return_ioc = 2130840532;
    public static final int travel_schedule_detail_share = 2130840533;
    public static final int travel_schedule_detail_top_bg = 2130840534;
    public static final int travel_schedule_discovery_loading = 2130840535;
    public static final int travel_schedule_discovery_loading_ico = 2130840536;
    public static final int travel_schedule_discovery_loading_retry_ico = 2130840537;
    public static final int travel_schedule_entrance_card_btn_bg = 2130840538;
    public static final int travel_schedule_flight_default_icon = 2130840539;
    public static final int travel_schedule_flight_delay = 2130840540;
    public static final int travel_schedule_flight_delay_round = 2130840541;
    public static final int travel_schedule_flight_normal = 2130840542;
    public static final int travel_schedule_flight_normal_round = 2130840543;
    public static final int travel_schedule_flight_segment_header_bg = 2130840544;
    public static final int travel_schedule_flight_segment_ico = 2130840545;
    public static final int travel_schedule_hotel_default_icon = 2130840546;
    public static final int travel_schedule_icon_plane = 2130840547;
    public static final int travel_schedule_memo_card_corner_bg = 2130840548;
    public static final int travel_schedule_message_box_icon = 2130840549;
    public static final int travel_schedule_message_paste = 2130840550;
    public static final int travel_schedule_message_paste_icon = 2130840551;
    public static final int travel_schedule_message_paste_icon_pressed = 2130840552;
    public static final int travel_schedule_order_complete = 2130840553;
    public static final int travel_schedule_order_detail_bg = 2130840554;
    public static final int travel_schedule_order_state_bg = 2130840555;
    public static final int travel_schedule_order_state_error = 2130840556;
    public static final int travel_schedule_order_text_color = 2130840557;
    public static final int travel_schedule_package_assistant = 2130840558;
    public static final int travel_schedule_package_assistant_icon = 2130840559;
    public static final int travel_schedule_package_assistant_icon_pressed = 2130840560;
    public static final int travel_schedule_package_default_icon = 2130840561;
    public static final int travel_schedule_poi_mask = 2130840562;
    public static final int travel_schedule_recommend_card_bg = 2130840563;
    public static final int travel_schedule_sample_car_icon = 2130840564;
    public static final int travel_schedule_sample_card_bg = 2130840565;
    public static final int travel_schedule_sample_card_btn_bg = 2130840566;
    public static final int travel_schedule_sample_flight_icon = 2130840567;
    public static final int travel_schedule_sample_hotel_icon = 2130840568;
    public static final int travel_schedule_sample_package_icon = 2130840569;
    public static final int travel_schedule_sample_ticket_icon = 2130840570;
    public static final int travel_schedule_sample_train_icon = 2130840571;
    public static final int travel_schedule_sample_ttd_icon = 2130840572;
    public static final int travel_schedule_time_title_bg = 2130840573;
    public static final int travel_schedule_time_title_mask_bg = 2130840574;
    public static final int travel_schedule_tip_card_login_icon = 2130840575;
    public static final int travel_schedule_tip_open_samples_icon = 2130840576;
    public static final int travel_schedule_tip_retry_icon = 2130840577;
    public static final int travel_schedule_train_car_state = 2130840578;
    public static final int travel_schedule_train_default_icon = 2130840579;
    public static final int travel_schedule_train_ico = 2130840580;
    public static final int travel_schedule_train_info_corner_bg = 2130840581;
    public static final int travel_schedule_train_state = 2130840582;
    public static final int travel_schedule_ttd_default_icon = 2130840583;
    /**
     * trian_icon_qiang_normal and _press (2130840584, 2130840585) and trivel_schedule_phone_ico
     * (2130840586) follow every travel_ name by letter.
     */
    public static final int trian_icon_qiang_normal = 2130840584;
    public static final int trian_icon_qiang_press = 2130840585;
    public static final int trivel_schedule_phone_ico = 2130840586;
    public static final int tv = 2130840587;
    public static final int tz = 2130840588;
    public static final int ua = 2130840589;
    public static final int ul = 2130840590;
    public static final int um = 2130840591;
    public static final int un = 2130840592;
    public static final int unicom_banner = 2130840593;
    public static final int unionpay = 2130840594;
    public static final int uo = 2130840595;
    public static final int us = 2130840596;
    /**
     * The 14 v61p ids run from 2130840597 to 2130840610.
     */
    public static final int v61p1bubble01 = 2130840597;
    public static final int v61p1bubble02 = 2130840598;
    public static final int v61p1hotel = 2130840599;
    public static final int v61p1text = 2130840600;
    public static final int v61p1zoom = 2130840601;
    public static final int v61p2card = 2130840602;
    public static final int v61p2gift = 2130840603;
    public static final int v61p2store = 2130840604;
    public static final int v61p2text = 2130840605;
    public static final int v61p3bg = 2130840606;
    public static final int v61p3collect = 2130840607;
    public static final int v61p3folder = 2130840608;
    public static final int v61p3star = 2130840609;
    public static final int v61p3text = 2130840610;
    public static final int va = 2130840611;
    public static final int visa = 2130840612;
    public static final int vn = 2130840613;
    /**
     * voice_circle2 is 2130840614.
     */
    public static final int voice_circle2 = 2130840614;
    public static final int voice_title_phone_selector = 2130840615;
    /**
     * The ten voip_ ids run from 2130840616 to 2130840625.
     */
    public static final int voip_key_item_background = 2130840616;
    public static final int voip_list_corner_round_bottom = 2130840617;
    public static final int voip_list_corner_round_bottom_bg = 2130840618;
    public static final int voip_list_corner_round_bottom_true = 2130840619;
    public static final int voip_list_corner_round_normal = 2130840620;
    public static final int voip_list_corner_round_normal_bg = 2130840621;
    public static final int voip_list_corner_round_normal_true = 2130840622;
    public static final int voip_list_corner_round_top = 2130840623;
    public static final int voip_list_corner_round_top_bg = 2130840624;
    public static final int voip_list_corner_round_top_true = 2130840625;
    public static final int vs = 2130840626;
    public static final int vv = 2130840627;
    public static final int vx = 2130840628;
    public static final int weekend_confirm_date_selector = 2130840629;
    public static final int weibo_dialog_bg = 2130840630;
    public static final int wise_hotel_header_bg = 2130840631;
    public static final int wizard_btn_selector = 2130840632;
    /**
     * wizard_p4_1 is 2130840633.
     */
    public static final int wizard_p4_1 = 2130840633;
    public static final int ws = 2130840634;
    public static final int xj = 2130840635;
    public static final int y6 = 2130840636;
    /**
     * zwf holds 2130840637, entry 3133 or 0xC3D, the end of the in-order run. The 17 tail ids
     * placed among earlier names, 2130840638 to 2130840654, are numbered after this field.
     */
    public static final int zwf = 2130840637;
}
