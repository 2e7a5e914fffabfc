/*
 * Holds three int IDs as mutable static fields, with consecutive values.
 */
package app.resids;

public abstract class MenuRes
{
	public static int activity_main_drawer = 2131623936;
	public static int control_menu = 2131623937;
	public static int main = 2131623938;
}
