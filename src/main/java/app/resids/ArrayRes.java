/*
 * Holds eight int IDs as mutable static fields, with consecutive values in name order.
 */
package app.resids;

public abstract class ArrayRes
{
	public static int days_of_week = 2130903040;
	public static int exit_numbers = 2130903041;
	public static int guns = 2130903042;
	public static int hour_entries = 2130903043;
	public static int minute_entries = 2130903044;
	public static int model_numbers = 2130903045;
	public static int mont = 2130903046;
	public static int yil = 2130903047;
}
