/*
 * Holds four int IDs as public static mutable fields, with values rising by one.
 */
package app.cardview;

public abstract class CardViewColor
{
	public static int cardview_dark_background = 2131099692;
	public static int cardview_light_background = 2131099693;
	public static int cardview_shadow_end_color = 2131099694;
	public static int cardview_shadow_start_color = 2131099695;
}
