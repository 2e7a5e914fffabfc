/*
 * Holds int IDs as public static fields that are not final, so any code can reassign them and they
 * cannot be switch case labels. The names are sorted by character code, with capitals before
 * lowercase and digits and capitals before underscores, and each value is higher than the one
 * declared before it. Several numbered series have consecutive values, so within a series the
 * value of item n equals item 1 plus n minus 1.
 */
package app.resids;

public abstract class IdRes
{
	/**
	 * Java names are case-sensitive, so Textbox1 and textBox1 are different fields (2131296270 vs
	 * 2131296847). Because the names are compared as strings, Textbox11 falls between Textbox1 and
	 * Textbox21.
	 */
	public static int Textbox1 = 2131296270;
	public static int Textbox11 = 2131296271;
	public static int Textbox21 = 2131296272;
	public static int action_nav_control_bulut_to_nav_output = 2131296328;
	public static int action_nav_control_to_nav_output = 2131296329;
	public static int action_nav_output_to_nav_control = 2131296330;
	public static int action_nav_output_to_nav_control_bulut = 2131296331;
	public static int action_settings = 2131296332;
	/**
	 * IdRes.app_bar_main and LayoutRes.app_bar_main are separate fields with different values, so
	 * the class name decides which one is read.
	 */
	public static int app_bar_main = 2131296347;
	public static int btnBackToControl = 2131296368;
	public static int btnFetchWiFiSettings = 2131296369;
	public static int btnSave = 2131296370;
	public static int btnSaveSettings = 2131296371;
	public static int btnSendWiFiSettings = 2131296372;
	public static int button2 = 2131296373;
	public static int buttonGetTime = 2131296374;
	public static int buttonOpenForm7 = 2131296375;
	public static int buttonSendPhoneTime = 2131296377;
	public static int buttonSetTime = 2131296378;
	/**
	 * For example, card4 = 2131296383 + 3 = 2131296386.
	 */
	public static int card1 = 2131296383;
	public static int card2 = 2131296384;
	public static int card3 = 2131296385;
	public static int card4 = 2131296386;
	public static int card5 = 2131296387;
	public static int card6 = 2131296388;
	public static int checkBox1 = 2131296398;
	public static int checkBox2 = 2131296399;
	public static int checkBox3 = 2131296400;
	public static int checkBox4 = 2131296401;
	public static int checkBox5 = 2131296402;
	public static int chkConnectionMode = 2131296405;
	public static int chkPowerOutage = 2131296406;
	/**
	 * comboBox1 to comboBox6 run from 2131296415 to 2131296420, and checkBox1 to checkBox5 above
	 * run from 2131296398 to 2131296402.
	 */
	public static int comboBox1 = 2131296415;
	public static int comboBox2 = 2131296416;
	public static int comboBox3 = 2131296417;
	public static int comboBox4 = 2131296418;
	public static int comboBox5 = 2131296419;
	public static int comboBox6 = 2131296420;
	public static int connectionSettingsButton = 2131296423;
	public static int dayLabel = 2131296439;
	public static int daySpinner = 2131296440;
	public static int deviceTime = 2131296452;
	public static int deviceTimeLabel = 2131296453;
	public static int drawer_layout = 2131296470;
	public static int exitSpinner1 = 2131296487;
	public static int exitSpinner2 = 2131296488;
	public static int exitSpinner3 = 2131296489;
	public static int exitSpinner4 = 2131296490;
	public static int exitSpinner5 = 2131296491;
	public static int fab = 2131296495;
	/**
	 * flagImageView and flag_image_view are two fields with different values (2131296507 and
	 * 2131296508). The same holds for languageNameTextView and language_name_text_view.
	 */
	public static int flagImageView = 2131296507;
	public static int flag_image_view = 2131296508;
	public static int gridLayout = 2131296520;
	/**
	 * The End names sort before the Start names, so Start n is End n plus 5. For example,
	 * hourSpinnerStart3 is 2131296534 + 5 = 2131296539.
	 */
	public static int hourSpinnerEnd1 = 2131296532;
	public static int hourSpinnerEnd2 = 2131296533;
	public static int hourSpinnerEnd3 = 2131296534;
	public static int hourSpinnerEnd4 = 2131296535;
	public static int hourSpinnerEnd5 = 2131296536;
	public static int hourSpinnerStart1 = 2131296537;
	public static int hourSpinnerStart2 = 2131296538;
	public static int hourSpinnerStart3 = 2131296539;
	public static int hourSpinnerStart4 = 2131296540;
	public static int hourSpinnerStart5 = 2131296541;
	public static int imageView = 2131296548;
	public static int image_main = 2131296549;
	public static int ipEditText = 2131296556;
	public static int kaydet = 2131296561;
	public static int languageNameTextView = 2131296563;
	public static int language_container = 2131296564;
	public static int language_container2 = 2131296565;
	public static int language_name_text_view = 2131296566;
	/**
	 * The names are compared as strings, so lin14 falls between lin1 and lin2, and lin21 follows
	 * lin2.
	 */
	public static int lin1 = 2131296571;
	public static int lin14 = 2131296572;
	public static int lin2 = 2131296573;
	public static int lin21 = 2131296574;
	public static int lin22 = 2131296575;
	public static int lin31 = 2131296576;
	public static int lin32 = 2131296577;
	public static int lin34 = 2131296578;
	public static int lin4 = 2131296579;
	public static int lin41 = 2131296580;
	public static int lin42 = 2131296581;
	public static int lin44 = 2131296582;
	public static int lin51 = 2131296583;
	public static int lin52 = 2131296584;
	public static int lin54 = 2131296585;
	public static int main_Logo = 2131296594;
	public static int main_item1 = 2131296595;
	/**
	 * This series follows the same scheme as the hourSpinner fields: End1 to End5 run from
	 * 2131296625 to 2131296629, and Start n is End n plus 5.
	 */
	public static int minuteSpinnerEnd1 = 2131296625;
	public static int minuteSpinnerEnd2 = 2131296626;
	public static int minuteSpinnerEnd3 = 2131296627;
	public static int minuteSpinnerEnd4 = 2131296628;
	public static int minuteSpinnerEnd5 = 2131296629;
	public static int minuteSpinnerStart1 = 2131296630;
	public static int minuteSpinnerStart2 = 2131296631;
	public static int minuteSpinnerStart3 = 2131296632;
	public static int minuteSpinnerStart4 = 2131296633;
	public static int minuteSpinnerStart5 = 2131296634;
	public static int mobile_navigation = 2131296635;
	public static int modelselected = 2131296636;
	public static int nav_adjusttime = 2131296668;
	public static int nav_baglanti = 2131296669;
	public static int nav_bulut = 2131296670;
	public static int nav_control = 2131296671;
	public static int nav_control_bulut = 2131296672;
	public static int nav_gallery = 2131296674;
	public static int nav_home = 2131296675;
	public static int nav_host_fragment_content_main = 2131296677;
	public static int nav_lang = 2131296678;
	public static int nav_output = 2131296679;
	public static int nav_slideshow = 2131296680;
	public static int nav_view = 2131296681;
	public static int nav_wifi = 2131296682;
	public static int navheaderln = 2131296683;
	public static int out_names = 2131296719;
	/**
	 * output1 to output8 run from 2131296721 to 2131296728. outputNamesButton follows them because
	 * '8' sorts before 'N'.
	 */
	public static int output1 = 2131296721;
	public static int output2 = 2131296722;
	public static int output3 = 2131296723;
	public static int output4 = 2131296724;
	public static int output5 = 2131296725;
	public static int output6 = 2131296726;
	public static int output7 = 2131296727;
	public static int output8 = 2131296728;
	public static int outputNamesButton = 2131296729;
	public static int outputsLayout = 2131296730;
	public static int pageLabel = 2131296734;
	public static int pageSpinner = 2131296735;
	public static int portEditText = 2131296747;
	public static int saveButton = 2131296765;
	public static int selectionContainer = 2131296788;
	public static int textBox1 = 2131296847;
	public static int textBox2 = 2131296848;
	public static int textBox3 = 2131296849;
	public static int textView = 2131296855;
	public static int text_gallery = 2131296856;
	public static int text_home = 2131296857;
	/**
	 * text_prompt n equals text_prompt plus n. For example, text_prompt5 is 2131296861 + 5 =
	 * 2131296866.
	 */
	public static int text_prompt = 2131296861;
	public static int text_prompt1 = 2131296862;
	public static int text_prompt2 = 2131296863;
	public static int text_prompt3 = 2131296864;
	public static int text_prompt4 = 2131296865;
	public static int text_prompt5 = 2131296866;
	public static int text_prompt6 = 2131296867;
	public static int text_prompt7 = 2131296868;
	public static int text_prompt8 = 2131296869;
	public static int text_slideshow = 2131296870;
	public static int text_wifi = 2131296871;
	public static int time_set = 2131296879;
	public static int titleText = 2131296882;
	public static int toolbar = 2131296885;
	public static int txtGateway = 2131296900;
	public static int txtIPAddress = 2131296901;
	public static int txtModel = 2131296902;
	public static int txtPassword = 2131296903;
	public static int txtPort = 2131296904;
	/**
	 * txtRelay1 to txtRelay8 run from 2131296905 to 2131296912.
	 */
	public static int txtRelay1 = 2131296905;
	public static int txtRelay2 = 2131296906;
	public static int txtRelay3 = 2131296907;
	public static int txtRelay4 = 2131296908;
	public static int txtRelay5 = 2131296909;
	public static int txtRelay6 = 2131296910;
	public static int txtRelay7 = 2131296911;
	public static int txtRelay8 = 2131296912;
	public static int txtSSID = 2131296913;
	public static int txtSaveMessage = 2131296914;
	public static int txtSubnet = 2131296915;
}
