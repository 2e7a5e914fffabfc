/*
 * Gives other code a table of int ids, read directly by field name. Fields appear in ASCII order
 * of their names, and their values rise strictly down the list. As a result, no two fields share a
 * value, and numeric suffixes do not follow number order. Values come in consecutive runs,
 * separated by gaps that no field here uses.
 */
package app.resids;

/**
 * Abstract, so it cannot be instantiated directly; the fields are reached through the class name.
 */
public abstract class ResourceIds {
    /**
     * Not final, so not a constant expression: it cannot be a switch case label, and callers read
     * the current value at run time instead of a copy made by javac.
     */
    public static int action_save = 2131886107;
    public static int action_set_names = 2131886108;
    public static int action_settings = 2131886109;
    public static int action_time_set = 2131886110;
    public static int app_name = 2131886112;
    /**
     * baglanti1 to baglanti7 are consecutive, so baglanti1 + 3 = 2131886117, which is baglanti4.
     */
    public static int baglanti1 = 2131886114;
    public static int baglanti2 = 2131886115;
    public static int baglanti3 = 2131886116;
    public static int baglanti4 = 2131886117;
    public static int baglanti5 = 2131886118;
    public static int baglanti6 = 2131886119;
    public static int baglanti7 = 2131886120;
    /**
     * bulut1 follows a gap of six values after baglanti7.
     */
    public static int bulut1 = 2131886127;
    public static int bulut2 = 2131886128;
    public static int bulut3 = 2131886129;
    public static int bulut4 = 2131886130;
    public static int bulut5 = 2131886131;
    public static int bulut6 = 2131886132;
    public static int bulut7 = 2131886133;
    public static int bulut8 = 2131886134;
    /**
     * Name order puts cc10 to cc12 between cc1 and cc2, so cc1 + 1 is cc10 (2131886143), not cc2
     * (2131886146).
     */
    public static int cc1 = 2131886142;
    public static int cc10 = 2131886143;
    public static int cc11 = 2131886144;
    public static int cc12 = 2131886145;
    public static int cc2 = 2131886146;
    public static int cc3 = 2131886147;
    public static int cc4 = 2131886148;
    public static int cc5 = 2131886149;
    public static int cc6 = 2131886150;
    public static int cc7 = 2131886151;
    public static int cc8 = 2131886152;
    public static int cc9 = 2131886153;
    /**
     * The same holds for checkBox_text_0 to _29: checkBox_text_0 + 2 is checkBox_text_10
     * (2131886159), while checkBox_text_2 is 2131886169.
     */
    public static int checkBox_text_0 = 2131886157;
    public static int checkBox_text_1 = 2131886158;
    public static int checkBox_text_10 = 2131886159;
    public static int checkBox_text_11 = 2131886160;
    public static int checkBox_text_12 = 2131886161;
    public static int checkBox_text_13 = 2131886162;
    public static int checkBox_text_14 = 2131886163;
    public static int checkBox_text_15 = 2131886164;
    public static int checkBox_text_16 = 2131886165;
    public static int checkBox_text_17 = 2131886166;
    public static int checkBox_text_18 = 2131886167;
    public static int checkBox_text_19 = 2131886168;
    public static int checkBox_text_2 = 2131886169;
    public static int checkBox_text_20 = 2131886170;
    public static int checkBox_text_21 = 2131886171;
    public static int checkBox_text_22 = 2131886172;
    public static int checkBox_text_23 = 2131886173;
    public static int checkBox_text_24 = 2131886174;
    public static int checkBox_text_25 = 2131886175;
    public static int checkBox_text_26 = 2131886176;
    public static int checkBox_text_27 = 2131886177;
    public static int checkBox_text_28 = 2131886178;
    public static int checkBox_text_29 = 2131886179;
    public static int checkBox_text_3 = 2131886180;
    public static int checkBox_text_4 = 2131886181;
    public static int checkBox_text_5 = 2131886182;
    public static int checkBox_text_6 = 2131886183;
    public static int checkBox_text_7 = 2131886184;
    public static int checkBox_text_8 = 2131886185;
    public static int checkBox_text_9 = 2131886186;
    /**
     * connection_settings_button skips one value after checkBox_text_9.
     */
    public static int connection_settings_button = 2131886188;
    public static int controlxmlclose = 2131886189;
    public static int controlxmlopen = 2131886190;
    public static int controlxmlout = 2131886191;
    public static int day_friday = 2131886192;
    public static int day_label = 2131886193;
    public static int day_monday = 2131886194;
    public static int day_saturday = 2131886195;
    public static int day_sunday = 2131886196;
    public static int day_thursday = 2131886197;
    public static int day_tuesday = 2131886198;
    public static int day_wednesday = 2131886199;
    /**
     * Order runs dd1, then dd10 to dd13, then dd2 to dd9, so dd2 is 2131886205, five above dd1.
     */
    public static int dd1 = 2131886200;
    public static int dd10 = 2131886201;
    public static int dd11 = 2131886202;
    public static int dd12 = 2131886203;
    public static int dd13 = 2131886204;
    public static int dd2 = 2131886205;
    public static int dd3 = 2131886206;
    public static int dd4 = 2131886207;
    public static int dd5 = 2131886208;
    public static int dd6 = 2131886209;
    public static int dd7 = 2131886210;
    public static int dd8 = 2131886211;
    public static int dd9 = 2131886212;
    /**
     * Single-digit suffixes keep name and number order together here: default_relayN is 2131886212
     * + N.
     */
    public static int default_relay1 = 2131886213;
    public static int default_relay2 = 2131886214;
    public static int default_relay3 = 2131886215;
    public static int default_relay4 = 2131886216;
    public static int default_relay5 = 2131886217;
    public static int default_relay6 = 2131886218;
    public static int default_relay7 = 2131886219;
    public static int default_relay8 = 2131886220;
    public static int device_time = 2131886222;
    public static int device_time1 = 2131886223;
    public static int dialog_message = 2131886224;
    public static int dialog_negative_button = 2131886225;
    public static int dialog_positive_button = 2131886226;
    public static int dialog_title = 2131886227;
    /**
     * error_1 to error_3 are consecutive; error_message_time then skips two values, 2131886231 and
     * 2131886232.
     */
    public static int error_1 = 2131886228;
    public static int error_2 = 2131886229;
    public static int error_3 = 2131886230;
    public static int error_message_time = 2131886233;
    public static int feedback_cloud_closed = 2131886237;
    public static int feedback_cloud_open = 2131886238;
    public static int feedback_failed = 2131886239;
    public static int feedback_loading = 2131886240;
    public static int feedback_saving = 2131886241;
    public static int feedback_success = 2131886242;
    /**
     * frm176 to frm178 sort before frm71, and frm710 sits between frm71 and frm72, so frm72 is
     * 2131886248, two above frm71.
     */
    public static int frm176 = 2131886243;
    public static int frm177 = 2131886244;
    public static int frm178 = 2131886245;
    public static int frm71 = 2131886246;
    public static int frm710 = 2131886247;
    public static int frm72 = 2131886248;
    public static int frm73 = 2131886249;
    public static int frm74 = 2131886250;
    public static int frm75 = 2131886251;
    public static int frm76 = 2131886252;
    public static int frm77 = 2131886253;
    public static int frm78 = 2131886254;
    public static int frm79 = 2131886255;
    /**
     * main0 starts after 19 numbers past frm79 that no field takes, and main2 (2131886278) and
     * main5 (2131886279) are adjacent values.
     */
    public static int main0 = 2131886275;
    public static int main1 = 2131886276;
    public static int main10 = 2131886277;
    public static int main2 = 2131886278;
    public static int main5 = 2131886279;
    public static int main6 = 2131886280;
    public static int main7 = 2131886281;
    public static int main8 = 2131886282;
    public static int main9 = 2131886283;
    /**
     * menu0 to menu9 run 2131886306 to 2131886315; the underscore names come after them because
     * '_' sorts after digits.
     */
    public static int menu0 = 2131886306;
    public static int menu1 = 2131886307;
    public static int menu2 = 2131886308;
    public static int menu3 = 2131886309;
    public static int menu4 = 2131886310;
    public static int menu5 = 2131886311;
    public static int menu6 = 2131886312;
    public static int menu7 = 2131886313;
    public static int menu8 = 2131886314;
    public static int menu9 = 2131886315;
    public static int menu_gallery = 2131886316;
    public static int menu_home = 2131886317;
    public static int menu_slideshow = 2131886318;
    /**
     * nav_header_desc follows a gap of 64 values after menu_slideshow.
     */
    public static int nav_header_desc = 2131886383;
    public static int nav_header_subtitle = 2131886384;
    public static int nav_header_title = 2131886385;
    public static int navigation_drawer_close = 2131886386;
    public static int navigation_drawer_open = 2131886387;
    public static int ok_1 = 2131886388;
    public static int output_names_button = 2131886389;
    /**
     * page_N is 2131886389 + N for N from 1 to 6, and page_select takes the next value,
     * 2131886396.
     */
    public static int page_1 = 2131886390;
    public static int page_2 = 2131886391;
    public static int page_3 = 2131886392;
    public static int page_4 = 2131886393;
    public static int page_5 = 2131886394;
    public static int page_6 = 2131886395;
    public static int page_select = 2131886396;
    /**
     * relay_off_image follows a gap of five values after page_select.
     */
    public static int relay_off_image = 2131886402;
    public static int relay_on_image = 2131886403;
    public static int save_button = 2131886404;
    /**
     * toast_settings_saved leaves seven values that no field here takes after save_button.
     */
    public static int toast_settings_saved = 2131886412;
    public static int veri_alinamadi = 2131886413;
    /**
     * zz5 ends the table at its largest value, 2131886418, which is 15597229 below
     * Integer.MAX_VALUE.
     */
    public static int zz1 = 2131886414;
    public static int zz2 = 2131886415;
    public static int zz3 = 2131886416;
    public static int zz4 = 2131886417;
    public static int zz5 = 2131886418;
}
