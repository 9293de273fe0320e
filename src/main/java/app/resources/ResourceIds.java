/*
 * Declares 212 named int identifiers as public static final fields of a final class, with no
 * methods and no mutable state, so code reads a value by name and no call order applies. Values
 * rise strictly in declaration order from 2131296267 to 2131297745, so every name in the class
 * maps to a different number.
 */
package app.resources;

/**
 * Because the class is final it cannot be subclassed, and because every member is static, readers
 * reach each constant through the class name rather than through an instance.
 */
public final class ResourceIds {
  /**
   * Each initializer is a literal, so the field is a compile-time constant that javac copies into
   * every class that reads it. Editing a number here reaches a reader only after that reader is
   * recompiled as well.
   */
  public static final int action0 = 2131296267;

  /**
   * Neighbouring values often differ by exactly 1, as action0 = 2131296267 and action_bar =
   * 2131296268 do. Nothing in the code ties one constant to another, though, so code should name
   * each field rather than derive it by adding an offset to another.
   */
  public static final int action_bar = 2131296268;

  public static final int action_bar_activity_content = 2131296269;

  public static final int action_bar_container = 2131296270;

  public static final int action_bar_root = 2131296271;

  public static final int action_bar_spinner = 2131296272;

  public static final int action_bar_subtitle = 2131296273;

  public static final int action_bar_title = 2131296274;

  public static final int action_container = 2131296275;

  public static final int action_context_bar = 2131296276;

  public static final int action_divider = 2131296277;

  public static final int action_image = 2131296278;

  public static final int action_menu_divider = 2131296279;

  public static final int action_menu_presenter = 2131296280;

  public static final int action_mode_bar = 2131296281;

  public static final int action_mode_bar_stub = 2131296282;

  public static final int action_mode_close_button = 2131296283;

  public static final int action_text = 2131296284;

  public static final int actions = 2131296285;

  public static final int activity_chooser_view_content = 2131296286;

  /**
   * The sequence has gaps. activity_chooser_view_content is 2131296286 and add is 2131296296, ten
   * higher, so counting upward from one name does not land on the next declared name.
   */
  public static final int add = 2131296296;

  public static final int alertTitle = 2131296298;

  public static final int async = 2131296307;

  public static final int auto = 2131296309;

  public static final int base_list = 2131296319;

  public static final int base_setting = 2131296320;

  public static final int base_setting_indication = 2131296321;

  public static final int base_setting_text = 2131296322;

  public static final int blocking = 2131296325;

  public static final int bottom = 2131296327;

  public static final int bt_feedback = 2131296329;

  /**
   * buttonPanel at 2131296376 is 47 above bt_feedback at 2131296329. The whole class spans 1479
   * integers but declares only 212 of them, so most numbers in that range have no name here.
   */
  public static final int buttonPanel = 2131296376;

  public static final int cancel_action = 2131296377;

  public static final int cancel_tv = 2131296378;

  public static final int checkbox = 2131296387;

  public static final int chronometer = 2131296388;

  public static final int close = 2131296391;

  public static final int column_line = 2131296393;

  public static final int confirm_tv = 2131296395;

  public static final int constraintLayout = 2131296396;

  public static final int container = 2131296397;

  public static final int content = 2131296398;

  public static final int contentPanel = 2131296399;

  /**
   * contentPanel (2131296399) and content_panel (2131296401) differ only in spelling but hold
   * different values, so swapping one for the other changes which identifier a reader gets.
   */
  public static final int content_panel = 2131296401;

  public static final int custom = 2131296406;

  public static final int customPanel = 2131296407;

  public static final int dash_line = 2131296408;

  public static final int decor_content_parent = 2131296409;

  public static final int default_activity_button = 2131296410;

  public static final int delete_tv = 2131296411;

  public static final int edit_query = 2131296422;

  public static final int end = 2131296423;

  public static final int end_padder = 2131296424;

  public static final int et_feed = 2131296427;

  public static final int expand_activities_button = 2131296429;

  public static final int expanded_menu = 2131296430;

  public static final int feedback = 2131296433;

  public static final int forever = 2131296444;

  public static final int global_setting = 2131296449;

  public static final int global_setting_indication = 2131296450;

  public static final int global_setting_text = 2131296451;

  public static final int group_divider = 2131296453;

  public static final int home = 2131296463;

  public static final int icon = 2131296476;

  public static final int icon_group = 2131296477;

  public static final int icon_ok = 2131296478;

  public static final int image = 2131296480;

  public static final int info = 2131296501;

  public static final int italic = 2131296503;

  public static final int item_content = 2131296504;

  public static final int item_rit_id = 2131296505;

  public static final int item_rit_root = 2131296506;

  public static final int item_title = 2131296507;

  public static final int iv_app_icon = 2131296568;

  public static final int iv_detail_back = 2131296571;

  public static final int iv_loading = 2131296584;

  public static final int iv_privacy_back = 2131296591;

  /**
   * This is the widest gap between neighbouring values in the class: iv_privacy_back is 2131296591
   * and label is 2131297185, which is 594 higher.
   */
  public static final int label = 2131297185;

  public static final int left = 2131297188;

  public static final int line = 2131297190;

  public static final int line1 = 2131297191;

  public static final int line3 = 2131297192;

  public static final int listMode = 2131297195;

  public static final int list_item = 2131297196;

  public static final int ll_download = 2131297220;

  public static final int media_actions = 2131297289;

  public static final int message = 2131297290;

  public static final int message_tv = 2131297291;

  public static final int multiply = 2131297297;

  public static final int navigation_header_icon = 2131297300;

  public static final int navigation_header_text = 2131297301;

  public static final int negative = 2131297302;

  public static final int none = 2131297305;

  public static final int normal = 2131297306;

  public static final int notification_background = 2131297307;

  public static final int notification_main_column = 2131297309;

  public static final int notification_main_column_container = 2131297310;

  public static final int open = 2131297312;

  public static final int parentPanel = 2131297318;

  public static final int permission_list = 2131297323;

  public static final int positive = 2131297327;

  public static final int preview_dialog_cancel = 2131297330;

  public static final int preview_dialog_ensure = 2131297331;

  public static final int preview_dialog_lv = 2131297332;

  public static final int preview_dialog_radio_group = 2131297333;

  public static final int preview_input_title = 2131297334;

  public static final int privacy_webview = 2131297335;

  public static final int progress_circular = 2131297338;

  public static final int progress_horizontal = 2131297339;

  public static final int radio = 2131297340;

  public static final int radio_bar_button = 2131297341;

  public static final int radio_bar_expand = 2131297342;

  public static final int radio_bar_title = 2131297343;

  /**
   * The values are distinct compile-time constants. That lets names such as radio,
   * radio_bar_button and radio_group serve together as case labels in one switch without a
   * duplicate-label compile error.
   */
  public static final int radio_group = 2131297344;

  public static final int right = 2131297346;

  public static final int right_icon = 2131297347;

  public static final int right_side = 2131297348;

  public static final int rit_detail_ad_count = 2131297349;

  public static final int rit_detail_ad_count_group = 2131297350;

  public static final int rit_detail_et_aid = 2131297351;

  public static final int rit_detail_et_cid = 2131297352;

  public static final int rit_detail_express = 2131297353;

  public static final int rit_detail_express_group = 2131297354;

  public static final int rit_detail_id = 2131297355;

  public static final int rit_detail_image = 2131297356;

  public static final int rit_detail_image_group = 2131297357;

  public static final int rit_detail_preview = 2131297358;

  public static final int rit_detail_preview_clear = 2131297359;

  public static final int rit_detail_preview_group = 2131297360;

  public static final int rit_detail_preview_input = 2131297361;

  public static final int rit_detail_preview_ok = 2131297362;

  public static final int rit_detail_select_aid = 2131297363;

  public static final int rit_detail_select_aid_et = 2131297364;

  public static final int rit_detail_select_cid = 2131297365;

  public static final int rit_detail_select_cid_et = 2131297366;

  public static final int rit_detail_type = 2131297367;

  public static final int rit_setting = 2131297368;

  public static final int rit_setting_indication = 2131297369;

  public static final int rit_setting_text = 2131297370;

  public static final int screen = 2131297389;

  public static final int scrollIndicatorDown = 2131297391;

  public static final int scrollIndicatorUp = 2131297392;

  public static final int scrollView = 2131297393;

  public static final int search_badge = 2131297403;

  public static final int search_bar = 2131297404;

  public static final int search_button = 2131297405;

  public static final int search_close_btn = 2131297406;

  public static final int search_edit_frame = 2131297407;

  public static final int search_go_btn = 2131297408;

  public static final int search_mag_icon = 2131297409;

  public static final int search_plate = 2131297410;

  public static final int search_src_text = 2131297411;

  public static final int search_voice_btn = 2131297412;

  public static final int section_label = 2131297413;

  public static final int select_dialog_listview = 2131297414;

  public static final int shortcut = 2131297418;

  public static final int spacer = 2131297429;

  public static final int split_action_bar = 2131297464;

  public static final int src_atop = 2131297467;

  public static final int src_in = 2131297468;

  public static final int src_over = 2131297469;

  public static final int start = 2131297471;

  public static final int status_bar_latest_event_content = 2131297472;

  public static final int submenuarrow = 2131297474;

  public static final int submit_area = 2131297475;

  public static final int tabMode = 2131297477;

  public static final int tag_transition_group = 2131297479;

  public static final int tag_unhandled_key_event_manager = 2131297480;

  public static final int tag_unhandled_key_listeners = 2131297481;

  public static final int text = 2131297482;

  public static final int text2 = 2131297483;

  public static final int textSpacerNoButtons = 2131297484;

  public static final int textSpacerNoTitle = 2131297485;

  public static final int text_tip = 2131297511;

  public static final int time = 2131297523;

  public static final int title = 2131297524;

  public static final int titleDividerNoCustom = 2131297525;

  public static final int title_bar = 2131297526;

  public static final int title_template = 2131297527;

  public static final int toolbar = 2131297528;

  public static final int top = 2131297529;

  public static final int topPanel = 2131297530;

  /**
   * The tt_appdownloader_ names fill an unbroken block of twelve values, 2131297538 through
   * 2131297549, and tt_item_select_img continues it at 2131297550.
   */
  public static final int tt_appdownloader_action = 2131297538;

  public static final int tt_appdownloader_desc = 2131297539;

  public static final int tt_appdownloader_download_progress = 2131297540;

  public static final int tt_appdownloader_download_progress_new = 2131297541;

  public static final int tt_appdownloader_download_size = 2131297542;

  public static final int tt_appdownloader_download_status = 2131297543;

  public static final int tt_appdownloader_download_success = 2131297544;

  public static final int tt_appdownloader_download_success_size = 2131297545;

  public static final int tt_appdownloader_download_success_status = 2131297546;

  public static final int tt_appdownloader_download_text = 2131297547;

  public static final int tt_appdownloader_icon = 2131297548;

  public static final int tt_appdownloader_root = 2131297549;

  public static final int tt_item_select_img = 2131297550;

  /**
   * tv_app_detail at 2131297616 starts a new block 66 above tt_item_select_img. The five tv_app_
   * names then run consecutively up to 2131297620.
   */
  public static final int tv_app_detail = 2131297616;

  public static final int tv_app_developer = 2131297617;

  public static final int tv_app_name = 2131297618;

  public static final int tv_app_privacy = 2131297619;

  public static final int tv_app_version = 2131297620;

  public static final int tv_empty = 2131297644;

  public static final int tv_give_up = 2131297646;

  public static final int tv_permission_description = 2131297672;

  public static final int tv_permission_title = 2131297673;

  /**
   * Every value is a positive int close to the top of the type's range. Adding more than 16185902
   * to wrap_content would pass Integer.MAX_VALUE (2147483647) and wrap to a negative number.
   */
  public static final int uniform = 2131297727;

  public static final int up = 2131297729;

  public static final int value = 2131297731;

  public static final int view_fold_spinner_icon = 2131297734;

  public static final int view_fold_spinner_title = 2131297735;

  public static final int view_fold_spinner_title_group = 2131297736;

  public static final int view_pager = 2131297738;

  /**
   * wrap_content, at 2131297745, is the largest value here and lies 391756 below the smallest
   * value in ResourceStrings (2131689501). Because the two ranges do not overlap, no constant in
   * this class equals any constant in that one.
   */
  public static final int wrap_content = 2131297745;
}
