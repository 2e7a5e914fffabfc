/*
 * Holds twelve int IDs as public static fields that are not final, so any code can reassign them.
 * Each read sees the current value, and they are not constant expressions, so they cannot be used
 * as switch case labels.
 */
package app.cardview;

public abstract class CardViewAttr
{
	public static int cardBackgroundColor = 2130968735;
	public static int cardCornerRadius = 2130968736;
	public static int cardElevation = 2130968737;
	public static int cardMaxElevation = 2130968739;
	public static int cardPreventCornerOverlap = 2130968740;
	public static int cardUseCompatPadding = 2130968741;
	public static int cardViewStyle = 2130968742;
	public static int contentPadding = 2130968902;
	public static int contentPaddingBottom = 2130968903;
	public static int contentPaddingLeft = 2130968905;
	public static int contentPaddingRight = 2130968906;
	public static int contentPaddingTop = 2130968908;
}
