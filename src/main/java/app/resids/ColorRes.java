/*
 * Holds eighteen int IDs as public static fields that are not final, declared in name order with
 * rising values.
 */
package app.resids;

public abstract class ColorRes
{
	public static int black = 2131099681;
	public static int gray = 2131099742;
	public static int grayopen = 2131099743;
	public static int green = 2131099744;
	/**
	 * This is a separate field from DrawableRes.ic_launcher_background and has a different value
	 * (2131099747 vs 2131230875).
	 */
	public static int ic_launcher_background = 2131099747;
	public static int my_menu_ust = 2131100402;
	public static int purple_200 = 2131100414;
	public static int purple_500 = 2131100415;
	public static int purple_700 = 2131100416;
	public static int red = 2131100417;
	public static int red_dark = 2131100418;
	public static int relayButtonColor = 2131100419;
	public static int relayButtonColorOff = 2131100420;
	public static int relayButtonColorOn = 2131100421;
	public static int spinnerColor = 2131100428;
	public static int teal_200 = 2131100435;
	public static int teal_700 = 2131100436;
	public static int white = 2131100439;
}
