/*
 * Holds four int IDs as mutable static fields, in character order of their names.
 */
package app.cardview;

public abstract class CardViewStyle
{
	public static int Base_CardView = 2131951632;
	public static int CardView = 2131951903;
	public static int CardView_Dark = 2131951904;
	public static int CardView_Light = 2131951905;
}
