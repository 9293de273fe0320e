/*
 * Maps string names to fixed int identifiers, held as public static final constants on one final
 * class with no methods or state; nothing here is computed at run time.
 */
package com.bytedance.crash;

/**
 * Every field is a static final int set from a constant, so the Java compiler copies the value
 * into any class that reads it; changing a number here does not reach code already compiled
 * against the old value.
 */
public final class R$string {
  /**
   * Values are all distinct and rise in declaration order, one step apart across the abc_ run from
   * 0x7f0f001d to 0x7f0f0043.
   */
  public static final int abc_action_bar_home_description = 0x7f0f001d;
  
  public static final int abc_action_bar_up_description = 0x7f0f001e;
  
  public static final int abc_action_menu_overflow_description = 0x7f0f001f;
  
  public static final int abc_action_mode_done = 0x7f0f0020;
  
  public static final int abc_activity_chooser_view_see_all = 0x7f0f0021;
  
  public static final int abc_activitychooserview_choose_application = 0x7f0f0022;
  
  public static final int abc_capital_off = 0x7f0f0023;
  
  public static final int abc_capital_on = 0x7f0f0024;
  
  /**
   * The twelve font family names take 0x7f0f0025 through 0x7f0f0030, in declared order.
   */
  public static final int abc_font_family_body_1_material = 0x7f0f0025;
  
  public static final int abc_font_family_body_2_material = 0x7f0f0026;
  
  public static final int abc_font_family_button_material = 0x7f0f0027;
  
  public static final int abc_font_family_caption_material = 0x7f0f0028;
  
  public static final int abc_font_family_display_1_material = 0x7f0f0029;
  
  public static final int abc_font_family_display_2_material = 0x7f0f002a;
  
  public static final int abc_font_family_display_3_material = 0x7f0f002b;
  
  public static final int abc_font_family_display_4_material = 0x7f0f002c;
  
  public static final int abc_font_family_headline_material = 0x7f0f002d;
  
  public static final int abc_font_family_menu_material = 0x7f0f002e;
  
  public static final int abc_font_family_subhead_material = 0x7f0f002f;
  
  public static final int abc_font_family_title_material = 0x7f0f0030;
  
  /**
   * Nine shortcut labels take 0x7f0f0031 through 0x7f0f0039, and the prepend label follows at
   * 0x7f0f003a.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f0f0031;
  
  public static final int abc_menu_ctrl_shortcut_label = 0x7f0f0032;
  
  public static final int abc_menu_delete_shortcut_label = 0x7f0f0033;
  
  public static final int abc_menu_enter_shortcut_label = 0x7f0f0034;
  
  public static final int abc_menu_function_shortcut_label = 0x7f0f0035;
  
  public static final int abc_menu_meta_shortcut_label = 0x7f0f0036;
  
  public static final int abc_menu_shift_shortcut_label = 0x7f0f0037;
  
  public static final int abc_menu_space_shortcut_label = 0x7f0f0038;
  
  public static final int abc_menu_sym_shortcut_label = 0x7f0f0039;
  
  public static final int abc_prepend_shortcut_label = 0x7f0f003a;
  
  public static final int abc_search_hint = 0x7f0f003b;
  
  public static final int abc_searchview_description_clear = 0x7f0f003c;
  
  public static final int abc_searchview_description_query = 0x7f0f003d;
  
  public static final int abc_searchview_description_search = 0x7f0f003e;
  
  public static final int abc_searchview_description_submit = 0x7f0f003f;
  
  public static final int abc_searchview_description_voice = 0x7f0f0040;
  
  public static final int abc_shareactionprovider_share_with = 0x7f0f0041;
  
  public static final int abc_shareactionprovider_share_with_application = 0x7f0f0042;
  
  public static final int abc_toolbar_collapse_description = 0x7f0f0043;
  
  /**
   * Consecutive numbering stops here: app_name is eight above the previous constant, and the last
   * two leave wider gaps.
   */
  public static final int app_name = 0x7f0f004b;
  
  public static final int search_menu_title = 0x7f0f00ee;
  
  public static final int status_bar_notification_info_overflow = 0x7f0f00ff;
}
