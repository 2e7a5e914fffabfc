/*
 * Holds int IDs as public static fields that are not final, declared in name order with rising
 * values. Because they are not final, code may reassign them, and the fields cannot serve as
 * switch case labels.
 */
package app.resids;

public abstract class DrawableRes
{
	public static int border = 2131230842;
	public static int colors = 2131230851;
	/**
	 * These three flags run consecutively from 2131230857 to 2131230859. italian_flag and
	 * turkish_flag sit further down because the names are sorted.
	 */
	public static int english_flag = 2131230857;
	public static int french_flag = 2131230858;
	public static int german_flag = 2131230859;
	public static int ic_arrow_drop_down = 2131230861;
	public static int ic_bulut_baglanti = 2131230862;
	public static int ic_clock = 2131230870;
	public static int ic_cold_mode = 2131230872;
	public static int ic_exit = 2131230873;
	public static int ic_launcher_background = 2131230875;
	public static int ic_launcher_foreground = 2131230876;
	public static int ic_main_logo = 2131230880;
	/**
	 * This field is distinct from ic_main_logo and has its own value. ic_output2 and
	 * ic_start_green likewise stand apart from ic_output and ic_start.
	 */
	public static int ic_main_logo_1 = 2131230881;
	public static int ic_menu_camera = 2131230882;
	public static int ic_menu_gallery = 2131230883;
	public static int ic_menu_slideshow = 2131230884;
	public static int ic_open = 2131230889;
	public static int ic_output = 2131230890;
	public static int ic_output2 = 2131230891;
	public static int ic_pen = 2131230892;
	public static int ic_save = 2131230893;
	public static int ic_start = 2131230895;
	public static int ic_start_green = 2131230896;
	public static int ic_stop = 2131230897;
	public static int ic_user_name = 2131230898;
	public static int ic_user_pass = 2131230899;
	public static int ic_web_adress = 2131230900;
	public static int italian_flag = 2131230902;
	public static int side_nav_bar = 2131230975;
	public static int turkish_flag = 2131230979;
}
