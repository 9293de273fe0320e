/*
 * Declares 97 named int identifiers as public static final fields of a final class, with no
 * methods or state to manage. Values rise strictly in declaration order from 2131689501 to
 * 2131689821, so each name maps to a different number.
 */
package app.resources;

/**
 * Each field is initialized by a literal, which makes it a compile-time constant that is copied
 * into every reading class. A changed value therefore takes effect in a reader only once that
 * reader is recompiled.
 */
public final class ResourceStrings {
  /**
   * The abc_ names fill an unbroken run of 39 values, from 2131689501 through 2131689539, with one
   * value per declaration in order.
   */
  public static final int abc_action_bar_home_description = 2131689501;

  public static final int abc_action_bar_up_description = 2131689502;

  public static final int abc_action_menu_overflow_description = 2131689503;

  public static final int abc_action_mode_done = 2131689504;

  public static final int abc_activity_chooser_view_see_all = 2131689505;

  public static final int abc_activitychooserview_choose_application = 2131689506;

  public static final int abc_capital_off = 2131689507;

  public static final int abc_capital_on = 2131689508;

  public static final int abc_font_family_body_1_material = 2131689509;

  public static final int abc_font_family_body_2_material = 2131689510;

  public static final int abc_font_family_button_material = 2131689511;

  public static final int abc_font_family_caption_material = 2131689512;

  public static final int abc_font_family_display_1_material = 2131689513;

  public static final int abc_font_family_display_2_material = 2131689514;

  public static final int abc_font_family_display_3_material = 2131689515;

  public static final int abc_font_family_display_4_material = 2131689516;

  public static final int abc_font_family_headline_material = 2131689517;

  public static final int abc_font_family_menu_material = 2131689518;

  public static final int abc_font_family_subhead_material = 2131689519;

  public static final int abc_font_family_title_material = 2131689520;

  public static final int abc_menu_alt_shortcut_label = 2131689521;

  public static final int abc_menu_ctrl_shortcut_label = 2131689522;

  public static final int abc_menu_delete_shortcut_label = 2131689523;

  public static final int abc_menu_enter_shortcut_label = 2131689524;

  public static final int abc_menu_function_shortcut_label = 2131689525;

  public static final int abc_menu_meta_shortcut_label = 2131689526;

  public static final int abc_menu_shift_shortcut_label = 2131689527;

  public static final int abc_menu_space_shortcut_label = 2131689528;

  public static final int abc_menu_sym_shortcut_label = 2131689529;

  public static final int abc_prepend_shortcut_label = 2131689530;

  public static final int abc_search_hint = 2131689531;

  public static final int abc_searchview_description_clear = 2131689532;

  public static final int abc_searchview_description_query = 2131689533;

  public static final int abc_searchview_description_search = 2131689534;

  public static final int abc_searchview_description_submit = 2131689535;

  public static final int abc_searchview_description_voice = 2131689536;

  public static final int abc_shareactionprovider_share_with = 2131689537;

  public static final int abc_shareactionprovider_share_with_application = 2131689538;

  public static final int abc_toolbar_collapse_description = 2131689539;

  /**
   * app_name at 2131689547 breaks that run: it is 8 above abc_toolbar_collapse_description at
   * 2131689539.
   */
  public static final int app_name = 2131689547;

  /**
   * search_menu_title at 2131689705 is 158 above app_name, the widest gap between neighbouring
   * values in this class.
   */
  public static final int search_menu_title = 2131689705;

  public static final int status_bar_notification_info_overflow = 2131689722;

  /**
   * The three tab_text_ names occupy 2131689728 through 2131689730 with no gaps.
   */
  public static final int tab_text_base = 2131689728;

  public static final int tab_text_config = 2131689729;

  public static final int tab_text_rit = 2131689730;

  /**
   * text_feed_back (2131689734) and text_feedback_hint (2131689735) are adjacent values whose
   * names differ by an underscore, so a reader must spell each name exactly to get the intended
   * number.
   */
  public static final int text_feed_back = 2131689734;

  public static final int text_feedback_hint = 2131689735;

  public static final int title_activity_tools = 2131689762;

  /**
   * The tt_appdownloader_ names form a second unbroken run of 49 values, from 2131689773 through
   * 2131689821, and that run closes the class.
   */
  public static final int tt_appdownloader_button_cancel_download = 2131689773;

  public static final int tt_appdownloader_button_queue_for_wifi = 2131689774;

  public static final int tt_appdownloader_button_start_now = 2131689775;

  public static final int tt_appdownloader_download_percent = 2131689776;

  public static final int tt_appdownloader_download_remaining = 2131689777;

  public static final int tt_appdownloader_download_unknown_title = 2131689778;

  public static final int tt_appdownloader_duration_hours = 2131689779;

  public static final int tt_appdownloader_duration_minutes = 2131689780;

  public static final int tt_appdownloader_duration_seconds = 2131689781;

  public static final int tt_appdownloader_jump_unknown_source = 2131689782;

  public static final int tt_appdownloader_label_cancel = 2131689783;

  public static final int tt_appdownloader_label_cancel_directly = 2131689784;

  public static final int tt_appdownloader_label_ok = 2131689785;

  public static final int tt_appdownloader_label_reserve_wifi = 2131689786;

  public static final int tt_appdownloader_notification_download = 2131689787;

  public static final int tt_appdownloader_notification_download_complete_open = 2131689788;

  /**
   * The three tt_appdownloader_notification_download_complete_ names sit at 2131689788, 2131689789
   * and 2131689790. They are consecutive only because they are declared next to each other, not
   * because one is computed from another.
   */
  public static final int tt_appdownloader_notification_download_complete_with_install = 2131689789;

  public static final int tt_appdownloader_notification_download_complete_without_install = 2131689790;

  public static final int tt_appdownloader_notification_download_continue = 2131689791;

  public static final int tt_appdownloader_notification_download_delete = 2131689792;

  public static final int tt_appdownloader_notification_download_failed = 2131689793;

  public static final int tt_appdownloader_notification_download_install = 2131689794;

  public static final int tt_appdownloader_notification_download_open = 2131689795;

  public static final int tt_appdownloader_notification_download_pause = 2131689796;

  public static final int tt_appdownloader_notification_download_restart = 2131689797;

  public static final int tt_appdownloader_notification_download_resume = 2131689798;

  public static final int tt_appdownloader_notification_download_space_failed = 2131689799;

  public static final int tt_appdownloader_notification_download_waiting_net = 2131689800;

  public static final int tt_appdownloader_notification_download_waiting_wifi = 2131689801;

  public static final int tt_appdownloader_notification_downloading = 2131689802;

  public static final int tt_appdownloader_notification_install_finished_open = 2131689803;

  public static final int tt_appdownloader_notification_insufficient_space_error = 2131689804;

  public static final int tt_appdownloader_notification_need_wifi_for_size = 2131689805;

  public static final int tt_appdownloader_notification_no_internet_error = 2131689806;

  public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131689807;

  public static final int tt_appdownloader_notification_paused_in_background = 2131689808;

  public static final int tt_appdownloader_notification_pausing = 2131689809;

  public static final int tt_appdownloader_notification_prepare = 2131689810;

  public static final int tt_appdownloader_notification_request_btn_no = 2131689811;

  public static final int tt_appdownloader_notification_request_btn_yes = 2131689812;

  public static final int tt_appdownloader_notification_request_message = 2131689813;

  public static final int tt_appdownloader_notification_request_title = 2131689814;

  public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131689815;

  public static final int tt_appdownloader_resume_in_wifi = 2131689816;

  public static final int tt_appdownloader_tip = 2131689817;

  public static final int tt_appdownloader_wifi_recommended_body = 2131689818;

  public static final int tt_appdownloader_wifi_recommended_title = 2131689819;

  public static final int tt_appdownloader_wifi_required_body = 2131689820;

  /**
   * This is the largest value in the class. The span from 2131689501 to 2131689821 covers 321
   * integers, of which 97 are named here.
   */
  public static final int tt_appdownloader_wifi_required_title = 2131689821;
}
