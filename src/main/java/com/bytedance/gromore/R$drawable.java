/*
 * Maps drawable names to fixed integer identifiers, following the pattern of Android's generated R
 * classes, so that code can name an image or background by a constant rather than by a literal
 * number. The class holds no state other than these values and has no behavior. Almost every field
 * is a compile-time constant. Java copies such constants into any class that reads them when that
 * class is compiled, so changing a value here has no effect on already compiled callers until they
 * are rebuilt. The one exception is ttdownloader_bg_transparent, which gets its value in the
 * static initializer at the end of the class.
 */
package com.bytedance.gromore;

/**
 * The class is final, so it cannot be subclassed, and it declares only static fields. Its implicit
 * constructor is never needed, because every member is read through the class name. Fields are
 * listed mostly by name, and their values rise with that order. The numbers are not checked or
 * computed anywhere here, so each value matters only as a match for the identifier it stands for.
 */
public final class R$drawable {
    /**
     * The abc_ run starts here and climbs by one per field, from 2131230728 up to 2131230812 at
     * abc_vector_test. It has a single skipped value further down. A new abc_ entry therefore
     * cannot be slotted in without renumbering fields that other code may already have inlined.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
    public static final int abc_action_bar_item_background_material = 2131230729;
    public static final int abc_btn_borderless_material = 2131230730;
    public static final int abc_btn_check_material = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230738;
    /**
     * 2131230739 is skipped between abc_btn_radio_to_on_mtrl_015 at 2131230738 and this field at
     * 2131230740. Nothing in this class owns the missing number, so it should not be treated as
     * free, and values should not be assumed contiguous when iterating by arithmetic.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    /**
     * This closes the abc_ run at 2131230812. The next field, bg_round_blue, jumps to 2131230942,
     * so ranges between named groups hold values that no field in this class uses.
     */
    public static final int abc_vector_test = 2131230812;
    /**
     * bg_round_blue and bg_round_white are adjacent values, 2131230942 and 2131230943, forming a
     * small pair apart from both neighbouring groups.
     */
    public static final int bg_round_blue = 2131230942;
    public static final int bg_round_white = 2131230943;
    /**
     * live_loading_anim and live_loading_background take 2131231368 and 2131231369, another jump
     * from the bg_round_ pair just above.
     */
    public static final int live_loading_anim = 2131231368;
    public static final int live_loading_background = 2131231369;
    /**
     * The notification_ and notify_ entries form one consecutive run from 2131231396 to
     * 2131231407, in the same alphabetical order as their names.
     */
    public static final int notification_action_background = 2131231396;
    public static final int notification_bg = 2131231397;
    public static final int notification_bg_low = 2131231398;
    public static final int notification_bg_low_normal = 2131231399;
    public static final int notification_bg_low_pressed = 2131231400;
    public static final int notification_bg_normal = 2131231401;
    public static final int notification_bg_normal_pressed = 2131231402;
    public static final int notification_icon_background = 2131231403;
    public static final int notification_template_icon_bg = 2131231404;
    public static final int notification_template_icon_low_bg = 2131231405;
    public static final int notification_tile_bg = 2131231406;
    public static final int notify_panel_notification_icon_bg = 2131231407;
    /**
     * This field is a blank final with no initializer, so it is not a constant expression, unlike
     * every other field here. Reads of it are not copied into callers at compile time but are
     * resolved at run time, and the first read triggers this class's static initialization. It
     * also cannot appear as a switch case label or as an annotation value, where the other fields
     * could. It sits before the tooltip_ fields, out of alphabetical place, while its value fits
     * among the ttdownloader_ fields.
     */
    public static final int ttdownloader_bg_transparent;
    /**
     * tooltip_frame_dark and tooltip_frame_light take 2131231505 and 2131231506, after a gap
     * following notify_panel_notification_icon_bg at 2131231407.
     */
    public static final int tooltip_frame_dark = 2131231505;
    public static final int tooltip_frame_light = 2131231506;
    /**
     * The tt_ run starts here at 2131231512 and climbs by one per field through
     * tt_wriggle_union_white at 2131231653, with one skipped value near tt_saas_close. The values
     * from 2131231507 to 2131231511 are also unused between tooltip_frame_light and this line.
     */
    public static final int tt_ad_download_progress_bar_horizontal = 2131231512;
    public static final int tt_ad_logo = 2131231513;
    public static final int tt_ad_logo_backup = 2131231514;
    public static final int tt_ad_logo_new = 2131231515;
    public static final int tt_ad_logo_small = 2131231516;
    public static final int tt_ad_skip_btn_bg = 2131231517;
    /**
     * tt_adapter_baidu_logo, tt_adapter_gdt_logo and tt_adapter_ks_logo take three consecutive
     * values, 2131231518 to 2131231520, in the same order as their names.
     */
    public static final int tt_adapter_baidu_logo = 2131231518;
    public static final int tt_adapter_gdt_logo = 2131231519;
    public static final int tt_adapter_ks_logo = 2131231520;
    public static final int tt_app_detail_back_btn = 2131231521;
    public static final int tt_app_detail_black = 2131231522;
    public static final int tt_app_detail_info = 2131231523;
    /**
     * The tt_appdownloader_ entries run from 2131231524 to 2131231530 without a gap, including the
     * plain, _new and _night progress-bar variants.
     */
    public static final int tt_appdownloader_action_bg = 2131231524;
    public static final int tt_appdownloader_action_new_bg = 2131231525;
    public static final int tt_appdownloader_ad_detail_download_progress = 2131231526;
    public static final int tt_appdownloader_detail_download_success_bg = 2131231527;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131231528;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131231529;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131231530;
    public static final int tt_arrow_down = 2131231531;
    public static final int tt_arrow_left = 2131231532;
    public static final int tt_arrow_right = 2131231533;
    public static final int tt_arrow_up = 2131231534;
    public static final int tt_back_video = 2131231535;
    public static final int tt_blue_hand = 2131231536;
    public static final int tt_browser_progress_style = 2131231537;
    public static final int tt_close_btn = 2131231538;
    public static final int tt_close_move_details_normal = 2131231539;
    public static final int tt_copy_privacy_url_btn = 2131231540;
    public static final int tt_coupon_bg = 2131231541;
    public static final int tt_dislike_icon = 2131231542;
    public static final int tt_dislike_icon2 = 2131231543;
    public static final int tt_dislike_icon_inter_night = 2131231544;
    public static final int tt_dislike_icon_night = 2131231545;
    public static final int tt_download_btn_bg = 2131231546;
    public static final int tt_download_dialog_btn_bg = 2131231547;
    public static final int tt_ecomm_page_backup_img = 2131231548;
    public static final int tt_ecomm_page_btn_bg = 2131231549;
    public static final int tt_ecomm_page_line = 2131231550;
    public static final int tt_enlarge_video = 2131231551;
    public static final int tt_forward_video = 2131231552;
    public static final int tt_ic_back_light = 2131231553;
    public static final int tt_ic_top_again_bg = 2131231554;
    public static final int tt_ic_top_arrow_right = 2131231555;
    public static final int tt_icon_live_video = 2131231556;
    public static final int tt_im_fs_handle = 2131231557;
    public static final int tt_im_fs_tip = 2131231558;
    public static final int tt_live_ad_loading_btn_status = 2131231559;
    public static final int tt_live_ad_status_icon = 2131231560;
    public static final int tt_live_avatar_bg = 2131231561;
    public static final int tt_live_feed_status_icon = 2131231562;
    public static final int tt_live_icon_red = 2131231563;
    public static final int tt_live_loading = 2131231564;
    public static final int tt_live_video_loading_progress = 2131231565;
    public static final int tt_lu_backup_img = 2131231566;
    /**
     * tt_mute here and tt_unmute further down are separate fields with unrelated values,
     * 2131231567 and 2131231645. Code switching between the two states must name both, because no
     * offset links them.
     */
    public static final int tt_mute = 2131231567;
    public static final int tt_new_pause_video = 2131231568;
    public static final int tt_new_play_video = 2131231569;
    public static final int tt_normalscreen_loading = 2131231570;
    public static final int tt_open_app_detail_download_btn_bg = 2131231571;
    public static final int tt_open_app_detail_list_item = 2131231572;
    public static final int tt_play_movebar_textpage = 2131231573;
    public static final int tt_playable_btn_bk = 2131231574;
    public static final int tt_playable_game_icon = 2131231575;
    public static final int tt_ratingbar_empty_star2 = 2131231576;
    public static final int tt_ratingbar_full_star2 = 2131231577;
    public static final int tt_refreshing_video_textpage = 2131231578;
    public static final int tt_refreshing_video_textpage_normal = 2131231579;
    public static final int tt_refreshing_video_textpage_pressed = 2131231580;
    public static final int tt_retain_gift = 2131231581;
    public static final int tt_reward_again_gift = 2131231582;
    public static final int tt_reward_auth_gold_icon = 2131231583;
    public static final int tt_reward_box_time_bg = 2131231584;
    public static final int tt_reward_browse_multi_icon = 2131231585;
    public static final int tt_reward_chest_box = 2131231586;
    public static final int tt_reward_chest_btn_bg = 2131231587;
    public static final int tt_reward_chest_gift2 = 2131231588;
    public static final int tt_reward_chest_gift_open2 = 2131231589;
    public static final int tt_reward_chest_tip = 2131231590;
    public static final int tt_reward_coin = 2131231591;
    public static final int tt_reward_dislike_icon = 2131231592;
    public static final int tt_reward_full_feedback = 2131231593;
    public static final int tt_reward_full_mute = 2131231594;
    public static final int tt_reward_full_unmute = 2131231595;
    public static final int tt_right_arrow = 2131231596;
    /**
     * 2131231597 is skipped between tt_right_arrow at 2131231596 and this field at 2131231598. It
     * is the only break inside the tt_ run.
     */
    public static final int tt_saas_close = 2131231598;
    public static final int tt_shadow_fullscreen_top = 2131231599;
    public static final int tt_shop_page_red_bag = 2131231600;
    public static final int tt_shop_page_return = 2131231601;
    public static final int tt_shrink_fullscreen = 2131231602;
    public static final int tt_shrink_video = 2131231603;
    public static final int tt_skip_btn = 2131231604;
    public static final int tt_splash_ad_backup_bg = 2131231605;
    public static final int tt_splash_ad_backup_btn_bg = 2131231606;
    public static final int tt_splash_arrow = 2131231607;
    public static final int tt_splash_card_btn_bg = 2131231608;
    public static final int tt_splash_card_close = 2131231609;
    public static final int tt_splash_card_feedback_bg = 2131231610;
    public static final int tt_splash_card_shake = 2131231611;
    public static final int tt_splash_click_bar_go = 2131231612;
    public static final int tt_splash_hand = 2131231613;
    public static final int tt_splash_hand2 = 2131231614;
    public static final int tt_splash_hand3 = 2131231615;
    public static final int tt_splash_mute = 2131231616;
    public static final int tt_splash_rock = 2131231617;
    public static final int tt_splash_shake_hand = 2131231618;
    public static final int tt_splash_slide_right_bg = 2131231619;
    public static final int tt_splash_slide_right_circle = 2131231620;
    public static final int tt_splash_slide_up_10 = 2131231621;
    public static final int tt_splash_slide_up_arrow = 2131231622;
    public static final int tt_splash_slide_up_bg = 2131231623;
    public static final int tt_splash_slide_up_circle = 2131231624;
    public static final int tt_splash_slide_up_finger = 2131231625;
    public static final int tt_splash_twist = 2131231626;
    public static final int tt_splash_unlock_btn_bg = 2131231627;
    public static final int tt_splash_unlock_icon_empty = 2131231628;
    public static final int tt_splash_unlock_image_arrow = 2131231629;
    public static final int tt_splash_unlock_image_go = 2131231630;
    public static final int tt_splash_unmute = 2131231631;
    /**
     * The tt_star fields hold four separate values, 2131231632 to 2131231635, for the plain,
     * empty-background, full-background and thick forms.
     */
    public static final int tt_star = 2131231632;
    public static final int tt_star_empty_bg = 2131231633;
    public static final int tt_star_full_bg = 2131231634;
    public static final int tt_star_thick = 2131231635;
    public static final int tt_stop_movebar_textpage = 2131231636;
    public static final int tt_suggestion_logo = 2131231637;
    public static final int tt_tooltip_people = 2131231638;
    public static final int tt_ugen_back = 2131231639;
    public static final int tt_ugen_close = 2131231640;
    public static final int tt_ugen_logo = 2131231641;
    public static final int tt_ugen_muted = 2131231642;
    public static final int tt_ugen_rating_star = 2131231643;
    /**
     * tt_ugen_unmuted is 2131231644, two above tt_ugen_muted at 2131231642, because
     * tt_ugen_rating_star falls between them alphabetically.
     */
    public static final int tt_ugen_unmuted = 2131231644;
    public static final int tt_unmute = 2131231645;
    public static final int tt_user = 2131231646;
    public static final int tt_video_close_drawable = 2131231647;
    public static final int tt_video_loading_progress_bar = 2131231648;
    public static final int tt_white_hand = 2131231649;
    public static final int tt_white_righterbackicon_titlebar = 2131231650;
    public static final int tt_white_slide_up = 2131231651;
    public static final int tt_wriggle_union = 2131231652;
    public static final int tt_wriggle_union_white = 2131231653;
    /**
     * The ttdownloader_ run continues straight on from tt_wriggle_union_white, starting at
     * 2131231654. Among the fields declared here, 2131231659 appears missing after
     * ttdownloader_bg_kllk_btn2; the static initializer supplies that value to
     * ttdownloader_bg_transparent.
     */
    public static final int ttdownloader_bg_appinfo_btn = 2131231654;
    public static final int ttdownloader_bg_appinfo_dialog = 2131231655;
    public static final int ttdownloader_bg_button_blue_corner = 2131231656;
    public static final int ttdownloader_bg_kllk_btn1 = 2131231657;
    public static final int ttdownloader_bg_kllk_btn2 = 2131231658;
    /**
     * ttdownloader_bg_white_corner is 2131231660, one above the value given to
     * ttdownloader_bg_transparent. Together they keep the ttdownloader_ values a consecutive run
     * from 2131231654 to 2131231664.
     */
    public static final int ttdownloader_bg_white_corner = 2131231660;
    public static final int ttdownloader_dash_line = 2131231661;
    public static final int ttdownloader_icon_back_arrow = 2131231662;
    public static final int ttdownloader_icon_download = 2131231663;
    /**
     * ttdownloader_icon_yes, at 2131231664, is the highest value in the class. Every other field
     * holds a smaller number.
     */
    public static final int ttdownloader_icon_yes = 2131231664;

    static {
        // This line runs once, when the class is first initialized. It is the only assignment to
        // ttdownloader_bg_transparent, and as a blank final the field must be assigned exactly
        // once here, so the compiler would reject a second assignment or its removal. The value
        // 2131231659 falls between ttdownloader_bg_kllk_btn2 at 2131231658 and
        // ttdownloader_bg_white_corner at 2131231660, matching the field's alphabetical place
        // among the ttdownloader_ entries.
        ttdownloader_bg_transparent = 2131231659;
    }
}
