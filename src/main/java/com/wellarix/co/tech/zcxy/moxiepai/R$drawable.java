/*
 * Maps each drawable resource name to a fixed int identifier, which the rest of the program passes
 * to the platform to load the matching image or shape. Every field is a public static final int
 * set from a literal, so the class holds no mutable state, needs no instance and imposes no call
 * order. All 1201 values share the upper half 0x7f08, and their lower halves run from 0x0008 to
 * 0x04b8. Each field is exactly one more than the field before it, and the fields appear in the
 * character order of their names. Because of this, a value's position in the list fully determines
 * its number.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

/**
 * Declared final and holding only static members, so it is never subclassed and no instance is
 * needed to read a value. Each field is a constant variable in the Java sense. That lets a field
 * serve as a switch case label, and the language resolves references to it at the referencing
 * class's compile time, so code built against an older copy keeps the number it saw then.
 */
public final class R$drawable {
    /**
     * This is the lowest identifier in the class, 0x7f080008, which is 2131230728 in decimal.
     * Every later field equals this value plus its distance down the list. For example,
     * abc_btn_borderless_material sits two fields below it and so holds 0x7f080008 + 2 =
     * 0x7f08000a.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080008;
    public static final int abc_action_bar_item_background_material = 0x7f080009;
    public static final int abc_btn_borderless_material = 0x7f08000a;
    public static final int abc_btn_check_material = 0x7f08000b;
    /**
     * The pair ending _000 and _015 lands on adjacent values 0x7f08000c and 0x7f08000d. Their
     * names differ only in the last digits, and "000" sorts before "015".
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080012;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f080013;
    /**
     * The zero-padded suffixes "00001" and "00012" compare in the same order as the numbers 1 and
     * 12. So the text order used for numbering matches the numeric order, giving 0x7f080014 then
     * 0x7f080015.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    /**
     * From here the abc_cab_ names follow abc_btn_ because 'c' (0x63) sorts after 'b' (0x62) at
     * the fifth character. The numbering therefore continues with no break, at 0x7f080016.
     */
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    /**
     * The three full-star sizes 16dp, 36dp and 48dp take 0x7f080028 to 0x7f08002a in rising size
     * order. This works only because each size has two digits; a three-digit size starting with 1
     * would sort before 16dp.
     */
    public static final int abc_ic_star_black_16dp = 0x7f080028;
    public static final int abc_ic_star_black_36dp = 0x7f080029;
    public static final int abc_ic_star_black_48dp = 0x7f08002a;
    /**
     * The half-star set starts after every full star rather than interleaving by size.
     * abc_ic_star_black_48dp and abc_ic_star_half_black_16dp first differ where 'b' (0x62)
     * precedes 'h' (0x68), so half stars occupy the separate run 0x7f08002b to 0x7f08002d.
     */
    public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
    public static final int abc_ic_voice_search_api_material = 0x7f08002e;
    /**
     * The dark and light variants differ only in their final word, and "dark" sorts before
     * "light". Each such pair therefore sits on neighbouring values, here 0x7f08002f and
     * 0x7f080030.
     */
    public static final int abc_item_background_holo_dark = 0x7f08002f;
    public static final int abc_item_background_holo_light = 0x7f080030;
    public static final int abc_list_divider_material = 0x7f080031;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
    public static final int abc_list_focused_holo = 0x7f080033;
    public static final int abc_list_longpressed_holo = 0x7f080034;
    public static final int abc_list_pressed_holo_dark = 0x7f080035;
    public static final int abc_list_pressed_holo_light = 0x7f080036;
    /**
     * The two transition entries come before the disabled pair because "background" sorts before
     * "disabled" at the character after "selector_". The plain dark and light selectors, with the
     * shortest names, come last at 0x7f08003b and 0x7f08003c.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
    public static final int abc_list_selector_holo_dark = 0x7f08003b;
    public static final int abc_list_selector_holo_light = 0x7f08003c;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
    public static final int abc_ratingbar_indicator_material = 0x7f08003f;
    public static final int abc_ratingbar_material = 0x7f080040;
    public static final int abc_ratingbar_small_material = 0x7f080041;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
    /**
     * The frame suffixes _000 and _005 give 0x7f080043 and 0x7f080044. They follow
     * abc_scrubber_control_off_mtrl_alpha because "off" sorts before "to_pressed".
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
    public static final int abc_seekbar_thumb_material = 0x7f080047;
    public static final int abc_seekbar_tick_mark_material = 0x7f080048;
    public static final int abc_seekbar_track_material = 0x7f080049;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
    public static final int abc_spinner_textfield_background_material = 0x7f08004b;
    public static final int abc_switch_thumb_material = 0x7f08004c;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
    public static final int abc_tab_indicator_material = 0x7f08004e;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
    public static final int abc_text_cursor_material = 0x7f080050;
    /**
     * The select-handle entries run left, middle, right, each split into dark then light. That
     * yields six consecutive values from 0x7f080051 to 0x7f080056, and a handle position plus a
     * theme picks one of them.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
    public static final int abc_textfield_search_material = 0x7f08005b;
    /**
     * This is the last abc_ entry. The abc_ run spans 0x7f080008 to 0x7f08005c, which is 0x5c -
     * 0x08 + 1 = 85 fields with no gaps.
     */
    public static final int abc_vector_test = 0x7f08005c;
    /**
     * When one name is a prefix of another, the shorter one sorts first. So account_head takes
     * 0x7f08005d, ahead of account_head_login at 0x7f08005e and account_head_right at 0x7f08005f.
     */
    public static final int account_head = 0x7f08005d;
    public static final int account_head_login = 0x7f08005e;
    public static final int account_head_right = 0x7f08005f;
    /**
     * The six numbered entries run consecutively from 0x7f080060 to 0x7f080065, so pic1 plus 5
     * equals pic6. Any offset arithmetic from pic1 holds only for the numbers 1 through 6 shown
     * here.
     */
    public static final int achievement_pic1 = 0x7f080060;
    public static final int achievement_pic2 = 0x7f080061;
    public static final int achievement_pic3 = 0x7f080062;
    public static final int achievement_pic4 = 0x7f080063;
    public static final int achievement_pic5 = 0x7f080064;
    public static final int achievement_pic6 = 0x7f080065;
    /**
     * achievement_title_divider follows achievement_pic6 because 't' sorts after 'p'. It therefore
     * takes the next value, 0x7f080066, and does not belong to the numbered run.
     */
    public static final int achievement_title_divider = 0x7f080066;
    public static final int add_colleague_mobile = 0x7f080067;
    public static final int add_external = 0x7f080068;
    public static final int add_fav = 0x7f080069;
    /**
     * Each _normal and _selected pair sits on adjacent values, because "normal" sorts before
     * "selected". Code that toggles between the two chooses one of two fixed constants rather than
     * deriving one from the other.
     */
    public static final int advanced_function_normal = 0x7f08006a;
    public static final int advanced_function_selected = 0x7f08006b;
    public static final int advert_item1 = 0x7f08006c;
    public static final int advert_item2 = 0x7f08006d;
    public static final int advert_item3 = 0x7f08006e;
    public static final int alipay_logo = 0x7f08006f;
    public static final int all_errs = 0x7f080070;
    /**
     * In character order '1' (0x31) precedes '_' (0x5f). That is why allrecords1 at 0x7f080072
     * comes before allrecords_detail at 0x7f080073, and the bare allrecords comes first of all.
     */
    public static final int allrecords = 0x7f080071;
    public static final int allrecords1 = 0x7f080072;
    public static final int allrecords_detail = 0x7f080073;
    public static final int anim_loading = 0x7f080074;
    /**
     * The same rule orders the answer names as answer, answer1, answer2, answer_bg, answer_title,
     * spanning 0x7f080075 to 0x7f080079. The digit suffixes come before the underscore suffixes.
     */
    public static final int answer = 0x7f080075;
    public static final int answer1 = 0x7f080076;
    public static final int answer2 = 0x7f080077;
    public static final int answer_bg = 0x7f080078;
    public static final int answer_title = 0x7f080079;
    public static final int app_info_normal = 0x7f08007a;
    public static final int app_info_selected = 0x7f08007b;
    public static final int arrow_down = 0x7f08007c;
    public static final int arrow_go_out = 0x7f08007d;
    public static final int arrow_right = 0x7f08007e;
    public static final int arrow_up = 0x7f08007f;
    public static final int audio = 0x7f080080;
    public static final int audio_detail = 0x7f080081;
    public static final int audio_set = 0x7f080082;
    /**
     * The hide and show pair takes 0x7f080083 and 0x7f080084, ordered because 'h' sorts before
     * 's'.
     */
    public static final int avd_hide_password = 0x7f080083;
    public static final int avd_show_password = 0x7f080084;
    public static final int back_dialog = 0x7f080085;
    public static final int background_circle = 0x7f080086;
    public static final int backlog = 0x7f080087;
    /**
     * The bd_ run starts here at 0x7f080088 and ends with bd_rsp_small_red_heart at 0x7f0800da.
     * That is 0xda - 0x88 + 1 = 83 consecutive fields.
     */
    public static final int bd_bg_app_icon = 0x7f080088;
    public static final int bd_bg_black_round_rectangle = 0x7f080089;
    public static final int bd_bg_blur_white = 0x7f08008a;
    public static final int bd_bg_hot_recommendation = 0x7f08008b;
    public static final int bd_bg_round_corner_blue = 0x7f08008c;
    public static final int bd_bg_square_round_corner_blue = 0x7f08008d;
    public static final int bd_ic_arrow_up = 0x7f08008e;
    public static final int bd_ic_black_arrow_left = 0x7f08008f;
    public static final int bd_ic_black_cross = 0x7f080090;
    public static final int bd_ic_black_three_points = 0x7f080091;
    public static final int bd_ic_blue_no_ad = 0x7f080092;
    /**
     * A name and its longer form with a suffix sit next to each other. Here bd_ic_fallback is
     * 0x7f080093 and bd_ic_fallback_gray is 0x7f080094.
     */
    public static final int bd_ic_fallback = 0x7f080093;
    public static final int bd_ic_fallback_gray = 0x7f080094;
    public static final int bd_ic_gift_box = 0x7f080095;
    public static final int bd_ic_gift_ribbon = 0x7f080096;
    public static final int bd_ic_gold_star = 0x7f080097;
    public static final int bd_ic_gray_ad = 0x7f080098;
    public static final int bd_ic_gray_ad_logo = 0x7f080099;
    public static final int bd_ic_gray_bqt_logo = 0x7f08009a;
    public static final int bd_ic_gray_complaints = 0x7f08009b;
    public static final int bd_ic_gray_cross = 0x7f08009c;
    public static final int bd_ic_gray_cross_black_round = 0x7f08009d;
    public static final int bd_ic_gray_cross_white_oval = 0x7f08009e;
    public static final int bd_ic_gray_left_quot = 0x7f08009f;
    public static final int bd_ic_gray_logo = 0x7f0800a0;
    public static final int bd_ic_gray_low_quality = 0x7f0800a1;
    public static final int bd_ic_gray_repeat = 0x7f0800a2;
    public static final int bd_ic_gray_right_quot = 0x7f0800a3;
    public static final int bd_ic_gray_star = 0x7f0800a4;
    public static final int bd_ic_gray_unlike = 0x7f0800a5;
    public static final int bd_ic_guide_circle = 0x7f0800a6;
    public static final int bd_ic_guide_finger = 0x7f0800a7;
    public static final int bd_ic_half_gold_star = 0x7f0800a8;
    public static final int bd_ic_light_gray_cross = 0x7f0800a9;
    public static final int bd_ic_orange_cross = 0x7f0800aa;
    public static final int bd_ic_slide_arrow_duplicate = 0x7f0800ab;
    public static final int bd_ic_slide_arrow_point = 0x7f0800ac;
    public static final int bd_ic_stars = 0x7f0800ad;
    public static final int bd_ic_twist_phone = 0x7f0800ae;
    public static final int bd_ic_video_play = 0x7f0800af;
    public static final int bd_ic_white_ad_gray_bg = 0x7f0800b0;
    public static final int bd_ic_white_ad_logo = 0x7f0800b1;
    public static final int bd_ic_white_ad_logo_gray_bg = 0x7f0800b2;
    /**
     * The error and right answer icons take 0x7f0800b3 and 0x7f0800b4, ordered because "error"
     * sorts before "right".
     */
    public static final int bd_ic_white_answer_error = 0x7f0800b3;
    public static final int bd_ic_white_answer_right = 0x7f0800b4;
    public static final int bd_ic_white_apo = 0x7f0800b5;
    public static final int bd_ic_white_arrow_left = 0x7f0800b6;
    public static final int bd_ic_white_arrow_right = 0x7f0800b7;
    public static final int bd_ic_white_bqt_gray_bg = 0x7f0800b8;
    public static final int bd_ic_white_bqt_logo = 0x7f0800b9;
    public static final int bd_ic_white_bqt_logo_gray_bg = 0x7f0800ba;
    public static final int bd_ic_white_comments = 0x7f0800bb;
    public static final int bd_ic_white_cross = 0x7f0800bc;
    public static final int bd_ic_white_cross_circle_shadow = 0x7f0800bd;
    public static final int bd_ic_white_cross_dark_round = 0x7f0800be;
    public static final int bd_ic_white_cross_in_circle = 0x7f0800bf;
    public static final int bd_ic_white_dl = 0x7f0800c0;
    public static final int bd_ic_white_finger_shadow = 0x7f0800c1;
    public static final int bd_ic_white_fullscreen_shrink = 0x7f0800c2;
    public static final int bd_ic_white_fullscreen_stretch = 0x7f0800c3;
    public static final int bd_ic_white_link = 0x7f0800c4;
    public static final int bd_ic_white_logo = 0x7f0800c5;
    public static final int bd_ic_white_logo_gray_bg = 0x7f0800c6;
    public static final int bd_ic_white_pause = 0x7f0800c7;
    public static final int bd_ic_white_pause_gray_round = 0x7f0800c8;
    public static final int bd_ic_white_play = 0x7f0800c9;
    public static final int bd_ic_white_replay = 0x7f0800ca;
    public static final int bd_ic_white_replay_gray_round = 0x7f0800cb;
    public static final int bd_ic_white_shake_gesture = 0x7f0800cc;
    /**
     * The speed suffixes are three-digit and zero-padded (075, 100, 125, 150, 175, 200). So text
     * order matches numeric order, and the six icons take 0x7f0800cd to 0x7f0800d2 in rising
     * speed. Stepping from speed075 by k gives the k-th speed for k from 0 to 5.
     */
    public static final int bd_ic_white_speed075 = 0x7f0800cd;
    public static final int bd_ic_white_speed100 = 0x7f0800ce;
    public static final int bd_ic_white_speed125 = 0x7f0800cf;
    public static final int bd_ic_white_speed150 = 0x7f0800d0;
    public static final int bd_ic_white_speed175 = 0x7f0800d1;
    public static final int bd_ic_white_speed200 = 0x7f0800d2;
    public static final int bd_ic_white_three_points = 0x7f0800d3;
    /**
     * The voice and voice_mute pair shows the prefix rule again: the shorter name takes 0x7f0800d4
     * and the longer one 0x7f0800d5.
     */
    public static final int bd_ic_white_voice = 0x7f0800d4;
    public static final int bd_ic_white_voice_mute = 0x7f0800d5;
    public static final int bd_ic_yellow_dl_black_bg = 0x7f0800d6;
    public static final int bd_ic_yellow_lp_black_bg = 0x7f0800d7;
    public static final int bd_progress_bar_horizontal_blue = 0x7f0800d8;
    public static final int bd_rsp_big_red_heart = 0x7f0800d9;
    public static final int bd_rsp_small_red_heart = 0x7f0800da;
    /**
     * This entry is the first after the bd_ run. Numbering continues at 0x7f0800db with no gap,
     * because "bg_et" sorts directly after "bd_rsp_small_red_heart" ('g' follows 'd').
     */
    public static final int bg_et = 0x7f0800db;
    public static final int bg_gray = 0x7f0800dc;
    public static final int bg_num = 0x7f0800dd;
    public static final int bg_round_blue = 0x7f0800de;
    public static final int bg_round_white = 0x7f0800df;
    /**
     * Within the bg names, bgcircle_15, bgdownlist, bgdownlist_7 and bgwhite follow plain
     * alphabetical order ('c' < 'd' < 'w'). The numeric suffixes only order names that otherwise
     * match.
     */
    public static final int bgcircle_15 = 0x7f0800e0;
    public static final int bgdownlist = 0x7f0800e1;
    public static final int bgdownlist_7 = 0x7f0800e2;
    public static final int bgwhite = 0x7f0800e3;
    public static final int bind_alias = 0x7f0800e4;
    public static final int btn_bg_creative = 0x7f0800e5;
    public static final int btn_pause = 0x7f0800e6;
    public static final int btn_play = 0x7f0800e7;
    /**
     * Names compare character by character, not as numbers. So c270 at 0x7f0800e8 precedes c51 at
     * 0x7f0800e9: '2' sorts before '5' even though 270 is larger than 51.
     */
    public static final int c270 = 0x7f0800e8;
    public static final int c51 = 0x7f0800e9;
    public static final int circle_2 = 0x7f0800ea;
    public static final int circle_check = 0x7f0800eb;
    public static final int circle_dot = 0x7f0800ec;
    public static final int circle_green_66cc = 0x7f0800ed;
    public static final int circle_orange = 0x7f0800ee;
    public static final int circle_purple = 0x7f0800ef;
    public static final int circle_uncheck = 0x7f0800f0;
    /**
     * ckb_false and ckb_true are adjacent at 0x7f0800f1 and 0x7f0800f2, because 'f' sorts before
     * 't'. A boolean can select between two fixed constants, but not by adding it to one of them.
     */
    public static final int ckb_false = 0x7f0800f1;
    public static final int ckb_true = 0x7f0800f2;
    public static final int clear_button_bg = 0x7f0800f3;
    public static final int clear_button_bg_enable = 0x7f0800f4;
    public static final int clear_button_bg_selector = 0x7f0800f5;
    public static final int clear_button_text_selector = 0x7f0800f6;
    public static final int close_666666 = 0x7f0800f7;
    public static final int close_state = 0x7f0800f8;
    public static final int close_state_del = 0x7f0800f9;
    public static final int common_back = 0x7f0800fa;
    /**
     * common_down11 comes before common_down_blue because '1' (0x31) sorts before '_' (0x5f). The
     * four down variants therefore run common_down, common_down11, common_down_blue,
     * common_down_green, from 0x7f0800fb to 0x7f0800fe.
     */
    public static final int common_down = 0x7f0800fb;
    public static final int common_down11 = 0x7f0800fc;
    public static final int common_down_blue = 0x7f0800fd;
    public static final int common_down_green = 0x7f0800fe;
    /**
     * The left and right families each list the plain name before its colour variants. Because
     * "common_right_arrow" sorts between "common_right" and "common_right_blue", the right family
     * has four members to the left family's three.
     */
    public static final int common_left = 0x7f0800ff;
    public static final int common_left_blue = 0x7f080100;
    public static final int common_left_green = 0x7f080101;
    public static final int common_right = 0x7f080102;
    public static final int common_right_arrow = 0x7f080103;
    public static final int common_right_blue = 0x7f080104;
    public static final int common_right_green = 0x7f080105;
    public static final int common_share = 0x7f080106;
    public static final int contact_customer_serv = 0x7f080107;
    public static final int cspace_share_setting_icon = 0x7f080108;
    public static final int cspace_share_setting_icon_blue = 0x7f080109;
    public static final int custom_dialog_bg = 0x7f08010a;
    /**
     * del, del_basket and del_icon_interactive take 0x7f08010b to 0x7f08010d. The bare name comes
     * first, then the suffixes in alphabetical order.
     */
    public static final int del = 0x7f08010b;
    public static final int del_basket = 0x7f08010c;
    public static final int del_icon_interactive = 0x7f08010d;
    public static final int demo_dislike_icon = 0x7f08010e;
    /**
     * The six design_ entries run from 0x7f08010f to 0x7f080114. design_ic_visibility and
     * design_ic_visibility_off are adjacent because the shorter name is a prefix of the longer.
     */
    public static final int design_bottom_navigation_item_background = 0x7f08010f;
    public static final int design_fab_background = 0x7f080110;
    public static final int design_ic_visibility = 0x7f080111;
    public static final int design_ic_visibility_off = 0x7f080112;
    public static final int design_password_eye = 0x7f080113;
    public static final int design_snackbar_background = 0x7f080114;
    public static final int designer = 0x7f080115;
    public static final int designer1 = 0x7f080116;
    public static final int designer_ok_green = 0x7f080117;
    /**
     * dibu_bj_2 (0x7f080119) precedes dingbu_bj_1 (0x7f08011a). The names first differ at the
     * third character, where 'b' sorts before 'n'.
     */
    public static final int dibu_bj_1 = 0x7f080118;
    public static final int dibu_bj_2 = 0x7f080119;
    public static final int dingbu_bj_1 = 0x7f08011a;
    public static final int dingbu_bj_2 = 0x7f08011b;
    public static final int download_orgin_cancel = 0x7f08011c;
    /**
     * edit_normal and edit_pressed are adjacent, 0x7f08011d and 0x7f08011e, because 'n' sorts
     * before 'p'.
     */
    public static final int edit_normal = 0x7f08011d;
    public static final int edit_pressed = 0x7f08011e;
    public static final int ensure_button_bg = 0x7f08011f;
    public static final int fabu = 0x7f080120;
    public static final int face_record_circle_rotate = 0x7f080121;
    public static final int face_record_loading = 0x7f080122;
    public static final int face_top_sound_on = 0x7f080123;
    public static final int faxian = 0x7f080124;
    public static final int festival_msg_bg = 0x7f080125;
    public static final int file_video = 0x7f080126;
    public static final int football = 0x7f080127;
    public static final int free_design_pay = 0x7f080128;
    /**
     * The function_icon_ run holds 15 fields, from 0x7f080129 to 0x7f080137. Inside it, suffixed
     * colour variants such as _yellow follow their base name, as with attend_statistics at
     * 0x7f08012b and attend_statistics_yellow at 0x7f08012c.
     */
    public static final int function_icon_attend_export_report = 0x7f080129;
    public static final int function_icon_attend_scheduling = 0x7f08012a;
    public static final int function_icon_attend_statistics = 0x7f08012b;
    public static final int function_icon_attend_statistics_yellow = 0x7f08012c;
    public static final int function_icon_call = 0x7f08012d;
    public static final int function_icon_chat = 0x7f08012e;
    public static final int function_icon_cmail = 0x7f08012f;
    public static final int function_icon_favorite = 0x7f080130;
    public static final int function_icon_promotion_helper = 0x7f080131;
    public static final int function_icon_red_package = 0x7f080132;
    public static final int function_icon_service_center = 0x7f080133;
    public static final int function_icon_sport = 0x7f080134;
    /**
     * team_apply, team_apply_blue and team_apply_yellow take three consecutive values, 0x7f080135
     * to 0x7f080137, with the base name first.
     */
    public static final int function_icon_team_apply = 0x7f080135;
    public static final int function_icon_team_apply_blue = 0x7f080136;
    public static final int function_icon_team_apply_yellow = 0x7f080137;
    /**
     * The three gdt_ entries take 0x7f080138 to 0x7f08013a. The pause icon precedes the play icon
     * because "pa" sorts before "pl".
     */
    public static final int gdt_ic_express_pause = 0x7f080138;
    public static final int gdt_ic_express_play = 0x7f080139;
    public static final int gdt_splash_logo = 0x7f08013a;
    public static final int gold_1 = 0x7f08013b;
    /**
     * grade4 precedes every grade_ name because '4' (0x34) sorts before '_' (0x5f). It takes
     * 0x7f08013c, just ahead of grade_54_2_2 at 0x7f08013d.
     */
    public static final int grade4 = 0x7f08013c;
    public static final int grade_54_2_2 = 0x7f08013d;
    /**
     * grade_54_31 sorts between grade_54_2_2 and grade_54_3_2. Comparing "31" with "3_2", the
     * second character '1' sorts before '_', so the unsplit form comes first: 0x7f08013e, then
     * 0x7f08013f.
     */
    public static final int grade_54_31 = 0x7f08013e;
    public static final int grade_54_3_2 = 0x7f08013f;
    public static final int grade_54_41 = 0x7f080140;
    public static final int grade_54_4_2 = 0x7f080141;
    public static final int grade_54_5_2 = 0x7f080142;
    /**
     * The grade_63 run spans 0x7f080143 to 0x7f08014d, which is 11 fields. grade_63_31 at
     * 0x7f080145 falls between the 2_x and 3_x pairs for the same character-order reason as
     * grade_54_31.
     */
    public static final int grade_63_2_1 = 0x7f080143;
    public static final int grade_63_2_2 = 0x7f080144;
    public static final int grade_63_31 = 0x7f080145;
    public static final int grade_63_3_1 = 0x7f080146;
    public static final int grade_63_3_2 = 0x7f080147;
    public static final int grade_63_4_1 = 0x7f080148;
    public static final int grade_63_4_2 = 0x7f080149;
    public static final int grade_63_5_1 = 0x7f08014a;
    public static final int grade_63_5_2 = 0x7f08014b;
    public static final int grade_63_6_1 = 0x7f08014c;
    public static final int grade_63_6_2 = 0x7f08014d;
    public static final int help_mode_description = 0x7f08014e;
    public static final int help_mode_description_2 = 0x7f08014f;
    /**
     * high_frequency_err0s comes before high_frequency_errs because the digit '0' sorts before the
     * letter 's'. They take 0x7f080150 and 0x7f080151.
     */
    public static final int high_frequency_err0s = 0x7f080150;
    public static final int high_frequency_errs = 0x7f080151;
    public static final int history_title_pen = 0x7f080152;
    public static final int home_tab_1 = 0x7f080153;
    public static final int ic_account_user_my_order = 0x7f080154;
    public static final int ic_account_user_my_order_part = 0x7f080155;
    public static final int ic_account_user_my_order_title = 0x7f080156;
    public static final int ic_actbar_close = 0x7f080157;
    public static final int ic_add = 0x7f080158;
    public static final int ic_checked = 0x7f080159;
    public static final int ic_chevron_left = 0x7f08015a;
    public static final int ic_chevron_right = 0x7f08015b;
    public static final int ic_close = 0x7f08015c;
    public static final int ic_current_progress = 0x7f08015d;
    public static final int ic_date = 0x7f08015e;
    public static final int ic_delete = 0x7f08015f;
    public static final int ic_effect_img_already_praise = 0x7f080160;
    public static final int ic_filter_indicator_down = 0x7f080161;
    public static final int ic_finger = 0x7f080162;
    public static final int ic_fragment_account_new_setting = 0x7f080163;
    public static final int ic_home_header_guess = 0x7f080164;
    public static final int ic_hzhone_collect = 0x7f080165;
    /**
     * Each ic_main_activity_ base name is followed directly by its _selector form. The four pairs
     * fill 0x7f080166 to 0x7f08016d, and the selector is always its base value plus one.
     */
    public static final int ic_main_activity_account = 0x7f080166;
    public static final int ic_main_activity_account_selector = 0x7f080167;
    public static final int ic_main_activity_beautiful_effect = 0x7f080168;
    public static final int ic_main_activity_beautiful_effect_selector = 0x7f080169;
    public static final int ic_main_activity_home = 0x7f08016a;
    public static final int ic_main_activity_home_selector = 0x7f08016b;
    public static final int ic_main_activity_hzone = 0x7f08016c;
    public static final int ic_main_activity_hzone_selector = 0x7f08016d;
    public static final int ic_mtrl_chip_checked_black = 0x7f08016e;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08016f;
    public static final int ic_mtrl_chip_close_circle = 0x7f080170;
    public static final int ic_restore = 0x7f080171;
    public static final int ic_share = 0x7f080172;
    public static final int ic_share_bak = 0x7f080173;
    public static final int ic_start_mx = 0x7f080174;
    public static final int ic_stat_bd_notif_download = 0x7f080175;
    public static final int ic_tag = 0x7f080176;
    public static final int ic_time_vertical_line = 0x7f080177;
    public static final int ic_uncheck = 0x7f080178;
    /**
     * ico_guanbi_on precedes every icon_ name because at the fourth character '_' (0x5f) sorts
     * before 'n' (0x6e). It therefore takes 0x7f080179, just ahead of icon_back_nor.
     */
    public static final int ico_guanbi_on = 0x7f080179;
    public static final int icon_back_nor = 0x7f08017a;
    public static final int icon_contact_local = 0x7f08017b;
    public static final int icon_contact_org_square = 0x7f08017c;
    public static final int icon_customer_trends = 0x7f08017d;
    public static final int icon_edit_red = 0x7f08017e;
    public static final int icon_fileshelper = 0x7f08017f;
    public static final int icon_follow_record = 0x7f080180;
    public static final int icon_index_8 = 0x7f080181;
    public static final int icon_index_9 = 0x7f080182;
    public static final int icon_mp3 = 0x7f080183;
    public static final int icon_ok = 0x7f080184;
    public static final int icon_org_hompage_footer = 0x7f080185;
    public static final int icon_pay_weixin = 0x7f080186;
    public static final int icon_person_ding = 0x7f080187;
    public static final int icon_person_message = 0x7f080188;
    public static final int icon_person_phone = 0x7f080189;
    /**
     * The secret levels order alphabetically as high, mid, normal, taking 0x7f08018a to
     * 0x7f08018c. This is not a ranking, so code that maps a level to an icon must name each
     * constant rather than add an offset.
     */
    public static final int icon_person_secret_high = 0x7f08018a;
    public static final int icon_person_secret_mid = 0x7f08018b;
    public static final int icon_person_secret_normal = 0x7f08018c;
    public static final int icon_person_write = 0x7f08018d;
    public static final int icon_phone = 0x7f08018e;
    public static final int icon_phone_black = 0x7f08018f;
    public static final int icon_search_public_group = 0x7f080190;
    public static final int icon_search_server_msg = 0x7f080191;
    public static final int icon_sytem = 0x7f080192;
    public static final int icon_top_sc = 0x7f080193;
    /**
     * icon_tuku_back and icon_tuku_back_on are adjacent, 0x7f080194 and 0x7f080195. The _on form
     * is the base plus one.
     */
    public static final int icon_tuku_back = 0x7f080194;
    public static final int icon_tuku_back_on = 0x7f080195;
    public static final int icon_weixin_share = 0x7f080196;
    /**
     * The _n and _p pairs in the index_ names sit on neighbouring values, such as 0x7f080197 and
     * 0x7f080198 here and 0x7f08019e and 0x7f08019f for index_msg.
     */
    public static final int index_call_n = 0x7f080197;
    public static final int index_call_p = 0x7f080198;
    public static final int index_img_hxsj = 0x7f080199;
    public static final int index_img_znbj = 0x7f08019a;
    public static final int index_img_zxb = 0x7f08019b;
    public static final int index_ke_in = 0x7f08019c;
    public static final int index_ke_out = 0x7f08019d;
    public static final int index_msg_n = 0x7f08019e;
    public static final int index_msg_p = 0x7f08019f;
    public static final int interactive_mode = 0x7f0801a0;
    public static final int item_head = 0x7f0801a1;
    public static final int item_select = 0x7f0801a2;
    public static final int item_unselect = 0x7f0801a3;
    /**
     * ja0 to ja7 take 0x7f0801a4 to 0x7f0801ab, and jb0 to jb7 follow at 0x7f0801ac to 0x7f0801b3.
     * So jaK plus 8 equals jbK for K from 0 to 7. For example, ja3 0x7f0801a7 + 8 = 0x7f0801af =
     * jb3.
     */
    public static final int ja0 = 0x7f0801a4;
    public static final int ja1 = 0x7f0801a5;
    public static final int ja2 = 0x7f0801a6;
    public static final int ja3 = 0x7f0801a7;
    public static final int ja4 = 0x7f0801a8;
    public static final int ja5 = 0x7f0801a9;
    public static final int ja6 = 0x7f0801aa;
    public static final int ja7 = 0x7f0801ab;
    public static final int jb0 = 0x7f0801ac;
    public static final int jb1 = 0x7f0801ad;
    public static final int jb2 = 0x7f0801ae;
    public static final int jb3 = 0x7f0801af;
    public static final int jb4 = 0x7f0801b0;
    public static final int jb5 = 0x7f0801b1;
    public static final int jb6 = 0x7f0801b2;
    public static final int jb7 = 0x7f0801b3;
    public static final int jianhao = 0x7f0801b4;
    /**
     * The ksad_ run starts here at 0x7f0801b5 and ends with ksad_web_tip_bar_close_button at
     * 0x7f080283. That is 0x283 - 0x1b5 + 1 = 207 consecutive fields.
     */
    public static final int ksad_ad_dislike_bottom = 0x7f0801b5;
    public static final int ksad_ad_dislike_gray = 0x7f0801b6;
    public static final int ksad_ad_dislike_white = 0x7f0801b7;
    public static final int ksad_ad_hand = 0x7f0801b8;
    public static final int ksad_ad_live_end = 0x7f0801b9;
    public static final int ksad_api_default_app_icon = 0x7f0801ba;
    public static final int ksad_arrow_left = 0x7f0801bb;
    public static final int ksad_author_icon_bg = 0x7f0801bc;
    public static final int ksad_back_black_icon = 0x7f0801bd;
    public static final int ksad_click_wave_bg = 0x7f0801be;
    public static final int ksad_compliance_view_bg = 0x7f0801bf;
    public static final int ksad_compliance_white_bg = 0x7f0801c0;
    public static final int ksad_coupon_dialog_action_btn_bg = 0x7f0801c1;
    public static final int ksad_coupon_dialog_bg = 0x7f0801c2;
    public static final int ksad_default_app_icon = 0x7f0801c3;
    public static final int ksad_download_progress_mask_bg = 0x7f0801c4;
    public static final int ksad_draw_bottom_bg = 0x7f0801c5;
    public static final int ksad_draw_card_close = 0x7f0801c6;
    public static final int ksad_draw_card_white_bg = 0x7f0801c7;
    public static final int ksad_draw_concert_light_bg = 0x7f0801c8;
    public static final int ksad_draw_convert_light_press = 0x7f0801c9;
    public static final int ksad_draw_convert_light_unpress = 0x7f0801ca;
    public static final int ksad_draw_convert_normal_bg = 0x7f0801cb;
    public static final int ksad_draw_download_progress = 0x7f0801cc;
    public static final int ksad_feed_app_download_before_bg = 0x7f0801cd;
    public static final int ksad_feed_download_progress = 0x7f0801ce;
    public static final int ksad_feed_immerse_image_bg = 0x7f0801cf;
    public static final int ksad_feed_immerse_video_bg = 0x7f0801d0;
    public static final int ksad_feed_shake_bg = 0x7f0801d1;
    public static final int ksad_feed_webview_bg = 0x7f0801d2;
    public static final int ksad_ic_arrow_right = 0x7f0801d3;
    public static final int ksad_ic_arrow_right_main_color = 0x7f0801d4;
    public static final int ksad_ic_clock = 0x7f0801d5;
    public static final int ksad_ic_clock_grey = 0x7f0801d6;
    public static final int ksad_ic_default_user_avatar = 0x7f0801d7;
    public static final int ksad_ic_fire = 0x7f0801d8;
    public static final int ksad_ic_reflux_recommend = 0x7f0801d9;
    public static final int ksad_ic_rotate_line = 0x7f0801da;
    public static final int ksad_ic_rotate_phone = 0x7f0801db;
    public static final int ksad_ic_shake_hand = 0x7f0801dc;
    public static final int ksad_ic_shake_phone = 0x7f0801dd;
    public static final int ksad_icon_auto_close = 0x7f0801de;
    /**
     * The two sweep frames are adjacent, 0x7f0801df and 0x7f0801e0, so the second is the first
     * plus one.
     */
    public static final int ksad_image_player_sweep1 = 0x7f0801df;
    public static final int ksad_image_player_sweep2 = 0x7f0801e0;
    public static final int ksad_install_dialog_bg = 0x7f0801e1;
    public static final int ksad_install_tips_bg = 0x7f0801e2;
    public static final int ksad_install_tips_bottom_bg = 0x7f0801e3;
    public static final int ksad_install_tips_btn_install_bg = 0x7f0801e4;
    public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f0801e5;
    public static final int ksad_install_tips_ic_close = 0x7f0801e6;
    public static final int ksad_interstitial_actionbar_app_progress = 0x7f0801e7;
    public static final int ksad_interstitial_btn_bg = 0x7f0801e8;
    public static final int ksad_interstitial_btn_voice = 0x7f0801e9;
    public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f0801ea;
    public static final int ksad_interstitial_close = 0x7f0801eb;
    public static final int ksad_interstitial_intercept_dialog_bg = 0x7f0801ec;
    public static final int ksad_interstitial_left_arrow = 0x7f0801ed;
    public static final int ksad_interstitial_left_slide_bg = 0x7f0801ee;
    public static final int ksad_interstitial_mute = 0x7f0801ef;
    public static final int ksad_interstitial_playable_timer_bg = 0x7f0801f0;
    public static final int ksad_interstitial_right_arrow = 0x7f0801f1;
    public static final int ksad_interstitial_right_slide_bg = 0x7f0801f2;
    public static final int ksad_interstitial_toast_bg = 0x7f0801f3;
    public static final int ksad_interstitial_toast_logo = 0x7f0801f4;
    public static final int ksad_interstitial_unmute = 0x7f0801f5;
    public static final int ksad_interstitial_video_play = 0x7f0801f6;
    public static final int ksad_jinniu_light_sweep = 0x7f0801f7;
    /**
     * The three ksad_ksad_ names sort after ksad_jinniu_light_sweep because 'k' follows 'j'. They
     * keep the same consecutive numbering, 0x7f0801f8 to 0x7f0801fa.
     */
    public static final int ksad_ksad_reward_btn_blue_bg = 0x7f0801f8;
    public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f0801f9;
    public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f0801fa;
    public static final int ksad_live_icon_corner_badge_bg = 0x7f0801fb;
    public static final int ksad_live_top_back = 0x7f0801fc;
    public static final int ksad_logo_bg_big_radius = 0x7f0801fd;
    public static final int ksad_logo_gray = 0x7f0801fe;
    public static final int ksad_logo_white = 0x7f0801ff;
    public static final int ksad_main_color_card_bg = 0x7f080200;
    public static final int ksad_main_item_bg = 0x7f080201;
    public static final int ksad_main_list_divider_bg = 0x7f080202;
    public static final int ksad_message_toast_2_bg = 0x7f080203;
    public static final int ksad_message_toast_bg = 0x7f080204;
    public static final int ksad_native_video_duration_bg = 0x7f080205;
    public static final int ksad_navi_back_selector = 0x7f080206;
    public static final int ksad_navi_close_selector = 0x7f080207;
    /**
     * Each navigation icon is followed by its _pressed form: back at 0x7f080208 with pressed at
     * 0x7f080209, and close at 0x7f08020a with pressed at 0x7f08020b.
     */
    public static final int ksad_navigation_back = 0x7f080208;
    public static final int ksad_navigation_back_pressed = 0x7f080209;
    public static final int ksad_navigation_close = 0x7f08020a;
    public static final int ksad_navigation_close_pressed = 0x7f08020b;
    public static final int ksad_notification_control_btn_bg_checked = 0x7f08020c;
    public static final int ksad_notification_control_btn_bg_unchecked = 0x7f08020d;
    public static final int ksad_notification_default_icon = 0x7f08020e;
    public static final int ksad_notification_install_bg = 0x7f08020f;
    public static final int ksad_notification_progress = 0x7f080210;
    public static final int ksad_notification_small_icon = 0x7f080211;
    public static final int ksad_page_close = 0x7f080212;
    public static final int ksad_photo_video_play_icon_2 = 0x7f080213;
    public static final int ksad_play_again_dialog_img = 0x7f080214;
    public static final int ksad_play_again_dialog_img_bg = 0x7f080215;
    public static final int ksad_playable_pre_tips_bg = 0x7f080216;
    public static final int ksad_reward_apk_stars_divider = 0x7f080217;
    public static final int ksad_reward_apk_tags_divider = 0x7f080218;
    public static final int ksad_reward_call_bg = 0x7f080219;
    public static final int ksad_reward_card_bg = 0x7f08021a;
    public static final int ksad_reward_card_close = 0x7f08021b;
    public static final int ksad_reward_card_tag_bg = 0x7f08021c;
    public static final int ksad_reward_card_tag_white_bg = 0x7f08021d;
    public static final int ksad_reward_deep_task_icon_bg = 0x7f08021e;
    public static final int ksad_reward_deep_task_view_bg = 0x7f08021f;
    public static final int ksad_reward_follow_add = 0x7f080220;
    public static final int ksad_reward_follow_arrow_down = 0x7f080221;
    public static final int ksad_reward_gift = 0x7f080222;
    public static final int ksad_reward_install_btn_bg = 0x7f080223;
    public static final int ksad_reward_jinniu_close = 0x7f080224;
    public static final int ksad_reward_live_action_bottom_bg = 0x7f080225;
    public static final int ksad_reward_live_app_download_bg = 0x7f080226;
    public static final int ksad_reward_live_download_progress = 0x7f080227;
    public static final int ksad_reward_live_end_bottom_action_btn_bg = 0x7f080228;
    public static final int ksad_reward_live_end_bottom_bg = 0x7f080229;
    public static final int ksad_reward_live_end_bottom_des_btn_bg = 0x7f08022a;
    public static final int ksad_reward_open_land_page_time_bg = 0x7f08022b;
    public static final int ksad_reward_order_card_coupon_divider = 0x7f08022c;
    public static final int ksad_reward_origrin_live_actionbar_bg = 0x7f08022d;
    public static final int ksad_reward_origrin_live_button_bg = 0x7f08022e;
    public static final int ksad_reward_preview_bottom_bg = 0x7f08022f;
    public static final int ksad_reward_preview_close = 0x7f080230;
    public static final int ksad_reward_preview_top_gift = 0x7f080231;
    public static final int ksad_reward_preview_topbar_progress = 0x7f080232;
    public static final int ksad_reward_red_right_arrow = 0x7f080233;
    public static final int ksad_reward_reflux_recommand = 0x7f080234;
    public static final int ksad_reward_reflux_title_close = 0x7f080235;
    public static final int ksad_reward_step_big_icon_forground = 0x7f080236;
    public static final int ksad_reward_step_icon_bg_unchecked = 0x7f080237;
    public static final int ksad_reward_step_icon_checked = 0x7f080238;
    public static final int ksad_reward_task_dialog_bg = 0x7f080239;
    public static final int ksad_sdk_logo = 0x7f08023a;
    public static final int ksad_seekbar_btn_slider = 0x7f08023b;
    public static final int ksad_seekbar_btn_slider_gray = 0x7f08023c;
    public static final int ksad_shake_center_bg = 0x7f08023d;
    public static final int ksad_shake_layout_bg = 0x7f08023e;
    public static final int ksad_shake_tips_bg = 0x7f08023f;
    public static final int ksad_shake_tips_icon_bg = 0x7f080240;
    public static final int ksad_skip_view_bg = 0x7f080241;
    public static final int ksad_slide_hand = 0x7f080242;
    public static final int ksad_slide_hand_bg = 0x7f080243;
    public static final int ksad_splash_actionbar_bg = 0x7f080244;
    public static final int ksad_splash_bg_slide = 0x7f080245;
    public static final int ksad_splash_default_bgimg = 0x7f080246;
    public static final int ksad_splash_default_icon = 0x7f080247;
    public static final int ksad_splash_endcard_btn_bg = 0x7f080248;
    public static final int ksad_splash_endcard_close = 0x7f080249;
    public static final int ksad_splash_endcard_close_bg = 0x7f08024a;
    public static final int ksad_splash_endcard_giftbox = 0x7f08024b;
    public static final int ksad_splash_endcard_title = 0x7f08024c;
    public static final int ksad_splash_float_white_bg = 0x7f08024d;
    /**
     * ksad_splash_hand comes first, then its _lb, _lt, _rb, _rt variants in character order, from
     * 0x7f08024e to 0x7f080252.
     */
    public static final int ksad_splash_hand = 0x7f08024e;
    public static final int ksad_splash_hand_lb = 0x7f08024f;
    public static final int ksad_splash_hand_lt = 0x7f080250;
    public static final int ksad_splash_hand_rb = 0x7f080251;
    public static final int ksad_splash_hand_rt = 0x7f080252;
    public static final int ksad_splash_logo = 0x7f080253;
    public static final int ksad_splash_logo_bg = 0x7f080254;
    /**
     * mute, mute_pressed, unmute and unmute_pressed take four consecutive values, 0x7f080255 to
     * 0x7f08025a, with the sound selector placed between them by its name. So unmute is not mute
     * plus two.
     */
    public static final int ksad_splash_mute = 0x7f080255;
    public static final int ksad_splash_mute_pressed = 0x7f080256;
    public static final int ksad_splash_side_bg = 0x7f080257;
    public static final int ksad_splash_sound_selector = 0x7f080258;
    public static final int ksad_splash_unmute = 0x7f080259;
    public static final int ksad_splash_unmute_pressed = 0x7f08025a;
    public static final int ksad_splash_vplus_close = 0x7f08025b;
    public static final int ksad_split_mini_video_close_btn = 0x7f08025c;
    /**
     * The star states order alphabetically as checked, half, unchecked (0x7f08025d to 0x7f08025f).
     * The half state therefore sits between the two full states in value.
     */
    public static final int ksad_star_checked = 0x7f08025d;
    public static final int ksad_star_half = 0x7f08025e;
    public static final int ksad_star_unchecked = 0x7f08025f;
    public static final int ksad_tips_card_bg = 0x7f080260;
    public static final int ksad_toast_corner_bg = 0x7f080261;
    public static final int ksad_toast_text = 0x7f080262;
    public static final int ksad_video_actionbar_app_progress = 0x7f080263;
    public static final int ksad_video_actionbar_cover_bg = 0x7f080264;
    public static final int ksad_video_actionbar_cover_normal = 0x7f080265;
    public static final int ksad_video_actionbar_cover_pressed = 0x7f080266;
    public static final int ksad_video_actionbar_h5_bg = 0x7f080267;
    /**
     * The three video_app_ backgrounds with two-digit sizes 12, 16 and 20 take 0x7f080268 to
     * 0x7f08026a in rising size, because equal-length digit strings sort like numbers.
     */
    public static final int ksad_video_app_12_bg = 0x7f080268;
    public static final int ksad_video_app_16_bg = 0x7f080269;
    public static final int ksad_video_app_20_bg = 0x7f08026a;
    public static final int ksad_video_btn_bg = 0x7f08026b;
    public static final int ksad_video_closedialog_bg = 0x7f08026c;
    public static final int ksad_video_install_bg = 0x7f08026d;
    public static final int ksad_video_play_165 = 0x7f08026e;
    public static final int ksad_video_play_176 = 0x7f08026f;
    public static final int ksad_video_player_back_btn = 0x7f080270;
    public static final int ksad_video_player_exit_fullscreen_btn = 0x7f080271;
    public static final int ksad_video_player_fullscreen_btn = 0x7f080272;
    public static final int ksad_video_player_pause_btn = 0x7f080273;
    public static final int ksad_video_player_pause_center = 0x7f080274;
    public static final int ksad_video_player_play_btn = 0x7f080275;
    public static final int ksad_video_progress = 0x7f080276;
    public static final int ksad_video_progress_normal = 0x7f080277;
    public static final int ksad_video_reward_deep_task_icon = 0x7f080278;
    public static final int ksad_video_reward_icon = 0x7f080279;
    public static final int ksad_video_skip_icon = 0x7f08027a;
    public static final int ksad_video_sound_close = 0x7f08027b;
    public static final int ksad_video_sound_open = 0x7f08027c;
    public static final int ksad_video_sound_selector = 0x7f08027d;
    public static final int ksad_web_exit_intercept_dialog_bg = 0x7f08027e;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f08027f;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f080280;
    public static final int ksad_web_reward_task_img = 0x7f080281;
    public static final int ksad_web_reward_task_text_bg = 0x7f080282;
    public static final int ksad_web_tip_bar_close_button = 0x7f080283;
    /**
     * layer_list is the first entry after the ksad_ run. Numbering carries on at 0x7f080284 with
     * no gap.
     */
    public static final int layer_list = 0x7f080284;
    public static final int left = 0x7f080285;
    public static final int left_jt = 0x7f080286;
    public static final int lingquan = 0x7f080287;
    public static final int live_loading_anim = 0x7f080288;
    public static final int live_loading_background = 0x7f080289;
    /**
     * loading_dialog_1 to _3 take 0x7f08028a to 0x7f08028c, so the frame n value is
     * loading_dialog_1 plus n - 1 for n from 1 to 3.
     */
    public static final int loading_dialog_1 = 0x7f08028a;
    public static final int loading_dialog_2 = 0x7f08028b;
    public static final int loading_dialog_3 = 0x7f08028c;
    public static final int log_huabei = 0x7f08028d;
    public static final int log_mxp = 0x7f08028e;
    public static final int log_weixin = 0x7f08028f;
    public static final int log_zhifubao = 0x7f080290;
    public static final int logo_web = 0x7f080291;
    public static final int logo_zhongbaolong = 0x7f080292;
    public static final int marker2 = 0x7f080293;
    public static final int menu_setting = 0x7f080294;
    public static final int message_normal = 0x7f080295;
    public static final int message_selected = 0x7f080296;
    public static final int mine = 0x7f080297;
    /**
     * moxiepai_logo6 precedes moxiepai_logo777 because '6' sorts before '7'. They take 0x7f080298
     * and 0x7f080299.
     */
    public static final int moxiepai_logo6 = 0x7f080298;
    public static final int moxiepai_logo777 = 0x7f080299;
    public static final int msp_icon = 0x7f08029a;
    public static final int mtrl_snackbar_background = 0x7f08029b;
    public static final int mtrl_tabs_default_indicator = 0x7f08029c;
    public static final int music_player_title = 0x7f08029d;
    public static final int mz_push_notification_small_icon = 0x7f08029e;
    public static final int navigation_empty_icon = 0x7f08029f;
    public static final int navigator_btn_add = 0x7f0802a0;
    public static final int nearby_foreman_normal = 0x7f0802a1;
    public static final int nearby_foreman_select = 0x7f0802a2;
    public static final int no_ad_icon = 0x7f0802a3;
    /**
     * The notification_ names fill 11 consecutive values from 0x7f0802a4 to 0x7f0802ae.
     * notify_panel_notification_icon_bg follows at 0x7f0802af, because "notify" sorts after
     * "notification" at the sixth character ('y' after 'i').
     */
    public static final int notification_action_background = 0x7f0802a4;
    public static final int notification_bg = 0x7f0802a5;
    public static final int notification_bg_low = 0x7f0802a6;
    public static final int notification_bg_low_normal = 0x7f0802a7;
    public static final int notification_bg_low_pressed = 0x7f0802a8;
    public static final int notification_bg_normal = 0x7f0802a9;
    public static final int notification_bg_normal_pressed = 0x7f0802aa;
    public static final int notification_icon_background = 0x7f0802ab;
    public static final int notification_template_icon_bg = 0x7f0802ac;
    public static final int notification_template_icon_low_bg = 0x7f0802ad;
    public static final int notification_tile_bg = 0x7f0802ae;
    public static final int notify_panel_notification_icon_bg = 0x7f0802af;
    public static final int online_file_doc = 0x7f0802b0;
    public static final int open_state = 0x7f0802b1;
    public static final int open_state_del = 0x7f0802b2;
    public static final int optional_mode = 0x7f0802b3;
    /**
     * orange_btn_normal and orange_btn_normal1 are adjacent, 0x7f0802b4 and 0x7f0802b5, because
     * the shorter name is a prefix of the longer.
     */
    public static final int orange_btn_normal = 0x7f0802b4;
    public static final int orange_btn_normal1 = 0x7f0802b5;
    public static final int partner_red = 0x7f0802b6;
    public static final int pay = 0x7f0802b7;
    public static final int pay_background = 0x7f0802b8;
    public static final int pay_money_icon = 0x7f0802b9;
    public static final int pdf = 0x7f0802ba;
    public static final int photo_add = 0x7f0802bb;
    public static final int piaoliuping = 0x7f0802bc;
    public static final int player_bg21 = 0x7f0802bd;
    public static final int preview_dialog_header_bg = 0x7f0802be;
    public static final int public_comment_more = 0x7f0802bf;
    public static final int public_comment_return = 0x7f0802c0;
    public static final int publish_select = 0x7f0802c1;
    /**
     * push, push1 and push_small take 0x7f0802c2 to 0x7f0802c4. The digit suffix sorts before the
     * underscore suffix.
     */
    public static final int push = 0x7f0802c2;
    public static final int push1 = 0x7f0802c3;
    public static final int push_small = 0x7f0802c4;
    public static final int quanzi = 0x7f0802c5;
    public static final int question = 0x7f0802c6;
    public static final int question_mark = 0x7f0802c7;
    public static final int question_mark_2 = 0x7f0802c8;
    /**
     * radio_checked, radio_selector and radio_unchecked run alphabetically. The selector value
     * sits between the two state values, 0x7f0802c9 to 0x7f0802cb.
     */
    public static final int radio_checked = 0x7f0802c9;
    public static final int radio_selector = 0x7f0802ca;
    public static final int radio_unchecked = 0x7f0802cb;
    public static final int random_mode = 0x7f0802cc;
    public static final int rectangles_green = 0x7f0802cd;
    public static final int redpackets_pick_btn_normal = 0x7f0802ce;
    public static final int right = 0x7f0802cf;
    public static final int right_jt = 0x7f0802d0;
    public static final int seekbar_point = 0x7f0802d1;
    /**
     * selector_b_radius, selector_bl_radius and selector_br_radius order by the character after
     * "b". '_' sorts before 'l' and 'r', which gives 0x7f0802d2, 0x7f0802d3, 0x7f0802d4.
     */
    public static final int selector_b_radius = 0x7f0802d2;
    public static final int selector_bl_radius = 0x7f0802d3;
    public static final int selector_br_radius = 0x7f0802d4;
    /**
     * The shape_ run spans 50 fields, from 0x7f0802d5 to 0x7f080306, with every name starting
     * shape_.
     */
    public static final int shape_bg_blue3399cc_r5 = 0x7f0802d5;
    public static final int shape_bg_blue66ccff_r0 = 0x7f0802d6;
    public static final int shape_bg_green009900_r3 = 0x7f0802d7;
    public static final int shape_bg_green009900_r5 = 0x7f0802d8;
    public static final int shape_bg_green66cc33_r5 = 0x7f0802d9;
    public static final int shape_bg_interactive_mode = 0x7f0802da;
    public static final int shape_bg_music_play = 0x7f0802db;
    public static final int shape_bg_optional_mode = 0x7f0802dc;
    public static final int shape_bg_orangef97d57_r5 = 0x7f0802dd;
    public static final int shape_bg_orangff6633_r0 = 0x7f0802de;
    public static final int shape_bg_random_mode = 0x7f0802df;
    public static final int shape_border_blue_r5 = 0x7f0802e0;
    public static final int shape_border_gray = 0x7f0802e1;
    public static final int shape_border_gray_r0 = 0x7f0802e2;
    public static final int shape_border_gray_r3 = 0x7f0802e3;
    public static final int shape_border_green = 0x7f0802e4;
    public static final int shape_border_green_r0 = 0x7f0802e5;
    public static final int shape_corner_border_blue = 0x7f0802e6;
    public static final int shape_corner_border_red = 0x7f0802e7;
    public static final int shape_dialog_header_bg = 0x7f0802e8;
    public static final int shape_divider_line = 0x7f0802e9;
    public static final int shape_divider_line_d7 = 0x7f0802ea;
    public static final int shape_dot_selected = 0x7f0802eb;
    public static final int shape_dot_unselected = 0x7f0802ec;
    public static final int shape_iv_advert_bg = 0x7f0802ed;
    public static final int shape_iv_home_bookcover_bg = 0x7f0802ee;
    public static final int shape_iv_wordbasket_num = 0x7f0802ef;
    public static final int shape_radius = 0x7f0802f0;
    public static final int shape_rect = 0x7f0802f1;
    public static final int shape_slid_r5 = 0x7f0802f2;
    public static final int shape_textview_bg = 0x7f0802f3;
    public static final int shape_tv_achievement_blue20dp = 0x7f0802f4;
    public static final int shape_tv_achievement_blue5dp = 0x7f0802f5;
    public static final int shape_tv_achievement_dakabg = 0x7f0802f6;
    public static final int shape_tv_answer_blue = 0x7f0802f7;
    public static final int shape_tv_answer_init = 0x7f0802f8;
    public static final int shape_tv_answer_selected = 0x7f0802f9;
    public static final int shape_tv_bluecircle_bg = 0x7f0802fa;
    public static final int shape_tv_graycircle_bg = 0x7f0802fb;
    public static final int shape_tv_greencircle_bg = 0x7f0802fc;
    public static final int shape_tv_historydetail_green_bg = 0x7f0802fd;
    public static final int shape_tv_home_free_design_pay_all_designer = 0x7f0802fe;
    public static final int shape_tv_home_free_design_pay_recommend = 0x7f0802ff;
    /**
     * shape_tv_payment, then payment2 to payment4, then _selected and _unselected take 0x7f080300
     * to 0x7f080305. The digit suffixes sort before the underscore forms.
     */
    public static final int shape_tv_payment = 0x7f080300;
    public static final int shape_tv_payment2 = 0x7f080301;
    public static final int shape_tv_payment3 = 0x7f080302;
    public static final int shape_tv_payment4 = 0x7f080303;
    public static final int shape_tv_payment_selected = 0x7f080304;
    public static final int shape_tv_payment_unselected = 0x7f080305;
    public static final int shape_tv_redcircle_bg = 0x7f080306;
    /**
     * shop_mark_3 and shop_mark_3111 are adjacent, 0x7f080307 and 0x7f080308, because the shorter
     * name is a prefix of the longer.
     */
    public static final int shop_mark_3 = 0x7f080307;
    public static final int shop_mark_3111 = 0x7f080308;
    public static final int shopping_cart_green = 0x7f080309;
    public static final int shuoguo_orange_1 = 0x7f08030a;
    public static final int sobot_bottombar_message = 0x7f08030b;
    public static final int splash_holder = 0x7f08030c;
    public static final int star_orange_1 = 0x7f08030d;
    /**
     * switch_off precedes switch_on because 'f' sorts before 'n'. That gives 0x7f08030e for off
     * and 0x7f08030f for on.
     */
    public static final int switch_off = 0x7f08030e;
    public static final int switch_on = 0x7f08030f;
    public static final int test_ic_launcher = 0x7f080310;
    public static final int tooltip_frame_dark = 0x7f080311;
    public static final int tooltip_frame_light = 0x7f080312;
    public static final int top = 0x7f080313;
    public static final int top_jt = 0x7f080314;
    /**
     * triangle1_layer_list comes before triangle_layer_list because '1' (0x31) sorts before '_'
     * (0x5f). They take 0x7f080315 and 0x7f080316.
     */
    public static final int triangle1_layer_list = 0x7f080315;
    public static final int triangle_layer_list = 0x7f080316;
    /**
     * The bare name tt sorts ahead of every tt_ name because it is their prefix, taking
     * 0x7f080317. The tt_ names after it run to 0x7f0803a5, which makes 143 fields in all.
     */
    public static final int tt = 0x7f080317;
    public static final int tt_ad_download_progress_bar_horizontal = 0x7f080318;
    public static final int tt_ad_logo = 0x7f080319;
    public static final int tt_ad_logo_backup = 0x7f08031a;
    public static final int tt_ad_logo_new = 0x7f08031b;
    public static final int tt_ad_logo_small = 0x7f08031c;
    public static final int tt_ad_skip_btn_bg = 0x7f08031d;
    /**
     * The three tt_adapter_*_logo entries take 0x7f08031e to 0x7f080320, ordered by the word
     * between "adapter_" and "_logo".
     */
    public static final int tt_adapter_baidu_logo = 0x7f08031e;
    public static final int tt_adapter_gdt_logo = 0x7f08031f;
    public static final int tt_adapter_ks_logo = 0x7f080320;
    public static final int tt_app_detail_back_btn = 0x7f080321;
    public static final int tt_app_detail_black = 0x7f080322;
    public static final int tt_app_detail_info = 0x7f080323;
    public static final int tt_appdownloader_action_bg = 0x7f080324;
    public static final int tt_appdownloader_action_new_bg = 0x7f080325;
    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f080326;
    public static final int tt_appdownloader_detail_download_success_bg = 0x7f080327;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f080328;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f080329;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f08032a;
    public static final int tt_arrow_down = 0x7f08032b;
    public static final int tt_arrow_left = 0x7f08032c;
    public static final int tt_arrow_right = 0x7f08032d;
    public static final int tt_arrow_up = 0x7f08032e;
    public static final int tt_back_video = 0x7f08032f;
    public static final int tt_blue_hand = 0x7f080330;
    public static final int tt_browser_progress_style = 0x7f080331;
    public static final int tt_close_btn = 0x7f080332;
    public static final int tt_close_move_details_normal = 0x7f080333;
    public static final int tt_copy_privacy_url_btn = 0x7f080334;
    public static final int tt_coupon_bg = 0x7f080335;
    public static final int tt_dislike_icon = 0x7f080336;
    public static final int tt_dislike_icon2 = 0x7f080337;
    public static final int tt_dislike_icon_inter_night = 0x7f080338;
    public static final int tt_dislike_icon_night = 0x7f080339;
    public static final int tt_download_btn_bg = 0x7f08033a;
    public static final int tt_download_dialog_btn_bg = 0x7f08033b;
    public static final int tt_ecomm_page_backup_img = 0x7f08033c;
    public static final int tt_ecomm_page_btn_bg = 0x7f08033d;
    public static final int tt_ecomm_page_line = 0x7f08033e;
    public static final int tt_enlarge_video = 0x7f08033f;
    public static final int tt_forward_video = 0x7f080340;
    public static final int tt_ic_back_light = 0x7f080341;
    public static final int tt_ic_top_again_bg = 0x7f080342;
    public static final int tt_ic_top_arrow_right = 0x7f080343;
    public static final int tt_icon_live_video = 0x7f080344;
    public static final int tt_im_fs_handle = 0x7f080345;
    public static final int tt_im_fs_tip = 0x7f080346;
    public static final int tt_live_ad_loading_btn_status = 0x7f080347;
    public static final int tt_live_ad_status_icon = 0x7f080348;
    public static final int tt_live_avatar_bg = 0x7f080349;
    public static final int tt_live_feed_status_icon = 0x7f08034a;
    public static final int tt_live_icon_red = 0x7f08034b;
    public static final int tt_live_loading = 0x7f08034c;
    public static final int tt_live_video_loading_progress = 0x7f08034d;
    public static final int tt_lu_backup_img = 0x7f08034e;
    public static final int tt_mute = 0x7f08034f;
    public static final int tt_new_pause_video = 0x7f080350;
    public static final int tt_new_play_video = 0x7f080351;
    public static final int tt_normalscreen_loading = 0x7f080352;
    public static final int tt_open_app_detail_download_btn_bg = 0x7f080353;
    public static final int tt_open_app_detail_list_item = 0x7f080354;
    public static final int tt_play_movebar_textpage = 0x7f080355;
    public static final int tt_playable_btn_bk = 0x7f080356;
    public static final int tt_playable_game_icon = 0x7f080357;
    /**
     * The empty and full rating stars take adjacent values 0x7f080358 and 0x7f080359, because
     * "empty" sorts before "full".
     */
    public static final int tt_ratingbar_empty_star2 = 0x7f080358;
    public static final int tt_ratingbar_full_star2 = 0x7f080359;
    public static final int tt_refreshing_video_textpage = 0x7f08035a;
    public static final int tt_refreshing_video_textpage_normal = 0x7f08035b;
    public static final int tt_refreshing_video_textpage_pressed = 0x7f08035c;
    public static final int tt_retain_gift = 0x7f08035d;
    public static final int tt_reward_again_gift = 0x7f08035e;
    public static final int tt_reward_auth_gold_icon = 0x7f08035f;
    public static final int tt_reward_box_time_bg = 0x7f080360;
    public static final int tt_reward_browse_multi_icon = 0x7f080361;
    public static final int tt_reward_chest_box = 0x7f080362;
    public static final int tt_reward_chest_btn_bg = 0x7f080363;
    public static final int tt_reward_chest_gift2 = 0x7f080364;
    public static final int tt_reward_chest_gift_open2 = 0x7f080365;
    public static final int tt_reward_chest_tip = 0x7f080366;
    public static final int tt_reward_coin = 0x7f080367;
    public static final int tt_reward_dislike_icon = 0x7f080368;
    public static final int tt_reward_full_feedback = 0x7f080369;
    public static final int tt_reward_full_mute = 0x7f08036a;
    public static final int tt_reward_full_unmute = 0x7f08036b;
    public static final int tt_right_arrow = 0x7f08036c;
    public static final int tt_s = 0x7f08036d;
    public static final int tt_saas_close = 0x7f08036e;
    public static final int tt_shadow_fullscreen_top = 0x7f08036f;
    public static final int tt_shop_page_red_bag = 0x7f080370;
    public static final int tt_shop_page_return = 0x7f080371;
    public static final int tt_shrink_fullscreen = 0x7f080372;
    public static final int tt_shrink_video = 0x7f080373;
    public static final int tt_skip_btn = 0x7f080374;
    public static final int tt_splash_ad_backup_bg = 0x7f080375;
    public static final int tt_splash_ad_backup_btn_bg = 0x7f080376;
    public static final int tt_splash_arrow = 0x7f080377;
    public static final int tt_splash_card_btn_bg = 0x7f080378;
    public static final int tt_splash_card_close = 0x7f080379;
    public static final int tt_splash_card_feedback_bg = 0x7f08037a;
    public static final int tt_splash_card_shake = 0x7f08037b;
    public static final int tt_splash_click_bar_go = 0x7f08037c;
    public static final int tt_splash_hand = 0x7f08037d;
    public static final int tt_splash_hand2 = 0x7f08037e;
    public static final int tt_splash_hand3 = 0x7f08037f;
    public static final int tt_splash_mute = 0x7f080380;
    public static final int tt_splash_rock = 0x7f080381;
    public static final int tt_splash_shake_hand = 0x7f080382;
    public static final int tt_splash_slide_right_bg = 0x7f080383;
    public static final int tt_splash_slide_right_circle = 0x7f080384;
    public static final int tt_splash_slide_up_10 = 0x7f080385;
    public static final int tt_splash_slide_up_arrow = 0x7f080386;
    public static final int tt_splash_slide_up_bg = 0x7f080387;
    public static final int tt_splash_slide_up_circle = 0x7f080388;
    public static final int tt_splash_slide_up_finger = 0x7f080389;
    public static final int tt_splash_twist = 0x7f08038a;
    public static final int tt_splash_unlock_btn_bg = 0x7f08038b;
    public static final int tt_splash_unlock_icon_empty = 0x7f08038c;
    public static final int tt_splash_unlock_image_arrow = 0x7f08038d;
    public static final int tt_splash_unlock_image_go = 0x7f08038e;
    public static final int tt_splash_unmute = 0x7f08038f;
    public static final int tt_star = 0x7f080390;
    public static final int tt_star_empty_bg = 0x7f080391;
    public static final int tt_star_full_bg = 0x7f080392;
    public static final int tt_star_thick = 0x7f080393;
    public static final int tt_stop_movebar_textpage = 0x7f080394;
    public static final int tt_suggestion_logo = 0x7f080395;
    public static final int tt_tooltip_people = 0x7f080396;
    public static final int tt_ugen_back = 0x7f080397;
    public static final int tt_ugen_close = 0x7f080398;
    public static final int tt_ugen_logo = 0x7f080399;
    public static final int tt_ugen_muted = 0x7f08039a;
    public static final int tt_ugen_rating_star = 0x7f08039b;
    public static final int tt_ugen_unmuted = 0x7f08039c;
    public static final int tt_unmute = 0x7f08039d;
    public static final int tt_user = 0x7f08039e;
    public static final int tt_video_close_drawable = 0x7f08039f;
    public static final int tt_video_loading_progress_bar = 0x7f0803a0;
    public static final int tt_white_hand = 0x7f0803a1;
    public static final int tt_white_righterbackicon_titlebar = 0x7f0803a2;
    public static final int tt_white_slide_up = 0x7f0803a3;
    public static final int tt_wriggle_union = 0x7f0803a4;
    public static final int tt_wriggle_union_white = 0x7f0803a5;
    /**
     * Every tt_ name precedes every ttdownloader_ name, because at the third character '_' (0x5f)
     * sorts before 'd' (0x64). The ttdownloader_ run then holds 11 fields, 0x7f0803a6 to
     * 0x7f0803b0.
     */
    public static final int ttdownloader_bg_appinfo_btn = 0x7f0803a6;
    public static final int ttdownloader_bg_appinfo_dialog = 0x7f0803a7;
    public static final int ttdownloader_bg_button_blue_corner = 0x7f0803a8;
    public static final int ttdownloader_bg_kllk_btn1 = 0x7f0803a9;
    public static final int ttdownloader_bg_kllk_btn2 = 0x7f0803aa;
    public static final int ttdownloader_bg_transparent = 0x7f0803ab;
    public static final int ttdownloader_bg_white_corner = 0x7f0803ac;
    public static final int ttdownloader_dash_line = 0x7f0803ad;
    public static final int ttdownloader_icon_back_arrow = 0x7f0803ae;
    public static final int ttdownloader_icon_download = 0x7f0803af;
    public static final int ttdownloader_icon_yes = 0x7f0803b0;
    /**
     * The ttdp_ run starts here at 0x7f0803b1 and ends with ttdp_write_icon at 0x7f08048b. That is
     * 0x48b - 0x3b1 + 1 = 219 consecutive fields.
     */
    public static final int ttdp_ad_close = 0x7f0803b1;
    public static final int ttdp_ad_logo = 0x7f0803b2;
    public static final int ttdp_ad_play = 0x7f0803b3;
    public static final int ttdp_arrow_circle_icon = 0x7f0803b4;
    public static final int ttdp_author_draw_mix_enter_icon = 0x7f0803b5;
    public static final int ttdp_author_header_bg = 0x7f0803b6;
    public static final int ttdp_author_like = 0x7f0803b7;
    public static final int ttdp_avatar_live_pendant = 0x7f0803b8;
    public static final int ttdp_back = 0x7f0803b9;
    public static final int ttdp_back1 = 0x7f0803ba;
    public static final int ttdp_back_author = 0x7f0803bb;
    public static final int ttdp_back_author_pack = 0x7f0803bc;
    public static final int ttdp_background_author_draw_mix_item = 0x7f0803bd;
    public static final int ttdp_background_banner_title = 0x7f0803be;
    public static final int ttdp_background_bubble = 0x7f0803bf;
    public static final int ttdp_background_comment_count = 0x7f0803c0;
    public static final int ttdp_background_comment_view = 0x7f0803c1;
    public static final int ttdp_background_cps_grid_card = 0x7f0803c2;
    public static final int ttdp_background_dialog_scrollbar = 0x7f0803c3;
    public static final int ttdp_background_empty_card = 0x7f0803c4;
    public static final int ttdp_background_enter_live_btn = 0x7f0803c5;
    public static final int ttdp_background_enter_live_btn_inner = 0x7f0803c6;
    public static final int ttdp_background_expand_text = 0x7f0803c7;
    public static final int ttdp_background_grid_card = 0x7f0803c8;
    public static final int ttdp_background_linear_gradient_white = 0x7f0803c9;
    public static final int ttdp_background_news_item_close = 0x7f0803ca;
    public static final int ttdp_background_privacy_dialog = 0x7f0803cb;
    public static final int ttdp_background_push = 0x7f0803cc;
    public static final int ttdp_background_search = 0x7f0803cd;
    public static final int ttdp_background_search_word = 0x7f0803ce;
    public static final int ttdp_background_shake_btn = 0x7f0803cf;
    public static final int ttdp_background_survey_option = 0x7f0803d0;
    public static final int ttdp_background_survey_option_checked = 0x7f0803d1;
    public static final int ttdp_background_tab = 0x7f0803d2;
    public static final int ttdp_banner_default_indicator = 0x7f0803d3;
    public static final int ttdp_banner_select_indicator = 0x7f0803d4;
    public static final int ttdp_block_author = 0x7f0803d5;
    public static final int ttdp_block_icon_white = 0x7f0803d6;
    public static final int ttdp_browser_progress_style = 0x7f0803d7;
    public static final int ttdp_button_arrow_right = 0x7f0803d8;
    public static final int ttdp_close = 0x7f0803d9;
    public static final int ttdp_close1 = 0x7f0803da;
    public static final int ttdp_close_black = 0x7f0803db;
    public static final int ttdp_comment = 0x7f0803dc;
    public static final int ttdp_comment_icon = 0x7f0803dd;
    public static final int ttdp_comment_input_icon = 0x7f0803de;
    public static final int ttdp_default_follow_item_avatar = 0x7f0803df;
    public static final int ttdp_delete_comment_layout_bg = 0x7f0803e0;
    public static final int ttdp_detail_video_ad_text_bg = 0x7f0803e1;
    public static final int ttdp_dialog_close = 0x7f0803e2;
    public static final int ttdp_dislike_arrow_down_popup = 0x7f0803e3;
    public static final int ttdp_dislike_arrow_up_popup = 0x7f0803e4;
    public static final int ttdp_dislike_dialog_bg = 0x7f0803e5;
    public static final int ttdp_dislike_item_icon = 0x7f0803e6;
    public static final int ttdp_dislike_label_bg = 0x7f0803e7;
    public static final int ttdp_down = 0x7f0803e8;
    public static final int ttdp_draw_ad_coupon_bg = 0x7f0803e9;
    public static final int ttdp_draw_ad_coupon_divider = 0x7f0803ea;
    public static final int ttdp_draw_ad_coupon_rmb = 0x7f0803eb;
    public static final int ttdp_draw_ad_permission_dialog_bg = 0x7f0803ec;
    public static final int ttdp_draw_follow_succ = 0x7f0803ed;
    public static final int ttdp_draw_follow_succ_arrow = 0x7f0803ee;
    public static final int ttdp_draw_item_ringtone_title_bg = 0x7f0803ef;
    public static final int ttdp_draw_item_video_ad_big_card_bg = 0x7f0803f0;
    public static final int ttdp_draw_item_video_ad_btn_bg = 0x7f0803f1;
    public static final int ttdp_draw_item_video_ad_btn_bg_blue = 0x7f0803f2;
    public static final int ttdp_draw_item_video_ad_btn_bg_dark = 0x7f0803f3;
    public static final int ttdp_draw_item_video_ad_small_card_bg = 0x7f0803f4;
    public static final int ttdp_draw_mix_dialog_bg = 0x7f0803f5;
    public static final int ttdp_draw_mix_enter_icon = 0x7f0803f6;
    public static final int ttdp_draw_mix_expand_icon = 0x7f0803f7;
    public static final int ttdp_draw_mix_icon = 0x7f0803f8;
    public static final int ttdp_draw_mix_inner_layout_bg = 0x7f0803f9;
    public static final int ttdp_draw_progress = 0x7f0803fa;
    public static final int ttdp_draw_progress_blue = 0x7f0803fb;
    public static final int ttdp_draw_progress_drag = 0x7f0803fc;
    public static final int ttdp_draw_progress_drag_blue = 0x7f0803fd;
    public static final int ttdp_draw_share_layout_bg = 0x7f0803fe;
    public static final int ttdp_draw_thumb_dragged = 0x7f0803ff;
    public static final int ttdp_draw_thumb_normal = 0x7f080400;
    public static final int ttdp_edit_cursor = 0x7f080401;
    /**
     * The emoji names compare as text, so ttdp_emoji_106 (0x7f080402) comes before ttdp_emoji_28
     * (0x7f080403): '1' sorts before '2'. The values rise in name order, not in the order of the
     * numbers in the names.
     */
    public static final int ttdp_emoji_106 = 0x7f080402;
    public static final int ttdp_emoji_28 = 0x7f080403;
    public static final int ttdp_emoji_52 = 0x7f080404;
    public static final int ttdp_emoji_65 = 0x7f080405;
    public static final int ttdp_emoji_96 = 0x7f080406;
    public static final int ttdp_enter_live = 0x7f080407;
    public static final int ttdp_fav_invalid_layout_bg = 0x7f080408;
    public static final int ttdp_feed_bg_follow_sky_live_tag = 0x7f080409;
    public static final int ttdp_feed_survey_check = 0x7f08040a;
    public static final int ttdp_follow_no = 0x7f08040b;
    public static final int ttdp_follow_nodata_arrow1 = 0x7f08040c;
    public static final int ttdp_follow_nodata_arrow2 = 0x7f08040d;
    public static final int ttdp_follow_yes = 0x7f08040e;
    public static final int ttdp_gird_divider = 0x7f08040f;
    public static final int ttdp_go_to_watch_video_background = 0x7f080410;
    public static final int ttdp_goto_watch_arrow_left = 0x7f080411;
    public static final int ttdp_goto_watch_arrow_right = 0x7f080412;
    public static final int ttdp_grid_dislike = 0x7f080413;
    public static final int ttdp_grid_item_bg = 0x7f080414;
    public static final int ttdp_guide_arrow = 0x7f080415;
    public static final int ttdp_guide_function_demo = 0x7f080416;
    public static final int ttdp_guide_hand = 0x7f080417;
    public static final int ttdp_head = 0x7f080418;
    public static final int ttdp_icon_empty_favourite_video = 0x7f080419;
    public static final int ttdp_icon_empty_follow_list = 0x7f08041a;
    public static final int ttdp_icon_enter_live_room_arrow_right = 0x7f08041b;
    public static final int ttdp_icon_enter_live_room_btn = 0x7f08041c;
    public static final int ttdp_icon_like = 0x7f08041d;
    public static final int ttdp_icon_speaker_slash = 0x7f08041e;
    public static final int ttdp_icon_speaker_wavetwo = 0x7f08041f;
    public static final int ttdp_layer_bottom_progress = 0x7f080420;
    public static final int ttdp_left_quote = 0x7f080421;
    public static final int ttdp_like = 0x7f080422;
    public static final int ttdp_like_big = 0x7f080423;
    public static final int ttdp_like_finger = 0x7f080424;
    public static final int ttdp_like_gesture = 0x7f080425;
    public static final int ttdp_like_yes = 0x7f080426;
    /**
     * link_anchor_1 to _3 take 0x7f080427 to 0x7f080429, so anchor n is link_anchor_1 plus n - 1.
     */
    public static final int ttdp_link_anchor_1 = 0x7f080427;
    public static final int ttdp_link_anchor_2 = 0x7f080428;
    public static final int ttdp_link_anchor_3 = 0x7f080429;
    public static final int ttdp_live_sale_tag = 0x7f08042a;
    public static final int ttdp_loading_light = 0x7f08042b;
    public static final int ttdp_logo_pangle = 0x7f08042c;
    public static final int ttdp_menu_author = 0x7f08042d;
    public static final int ttdp_menu_author_pack = 0x7f08042e;
    public static final int ttdp_mix_like = 0x7f08042f;
    public static final int ttdp_more = 0x7f080430;
    public static final int ttdp_more_left = 0x7f080431;
    public static final int ttdp_music_avatar_default = 0x7f080432;
    public static final int ttdp_music_bk = 0x7f080433;
    /**
     * music_note1 to music_note3 take 0x7f080434 to 0x7f080436, three consecutive values in digit
     * order.
     */
    public static final int ttdp_music_note1 = 0x7f080434;
    public static final int ttdp_music_note2 = 0x7f080435;
    public static final int ttdp_music_note3 = 0x7f080436;
    public static final int ttdp_news_detail_ic_more = 0x7f080437;
    public static final int ttdp_news_detail_video_ic_more = 0x7f080438;
    public static final int ttdp_news_dislike = 0x7f080439;
    public static final int ttdp_news_dislike_close_icon = 0x7f08043a;
    public static final int ttdp_news_error_image = 0x7f08043b;
    public static final int ttdp_news_favor = 0x7f08043c;
    public static final int ttdp_news_item_bg = 0x7f08043d;
    public static final int ttdp_news_item_close = 0x7f08043e;
    public static final int ttdp_news_item_close_pressed = 0x7f08043f;
    public static final int ttdp_news_like = 0x7f080440;
    public static final int ttdp_news_list_video_play = 0x7f080441;
    public static final int ttdp_news_related_video_duration_bg = 0x7f080442;
    public static final int ttdp_news_share = 0x7f080443;
    public static final int ttdp_news_toast_bg = 0x7f080444;
    public static final int ttdp_news_unfavor = 0x7f080445;
    public static final int ttdp_news_unlike = 0x7f080446;
    public static final int ttdp_news_video_duration_bg = 0x7f080447;
    public static final int ttdp_news_video_pause = 0x7f080448;
    public static final int ttdp_news_video_play = 0x7f080449;
    public static final int ttdp_note = 0x7f08044a;
    public static final int ttdp_play = 0x7f08044b;
    public static final int ttdp_progress = 0x7f08044c;
    public static final int ttdp_recent_icon = 0x7f08044d;
    public static final int ttdp_refresh_icon = 0x7f08044e;
    public static final int ttdp_report_btn_background_selector = 0x7f08044f;
    public static final int ttdp_report_item_radio_btn = 0x7f080450;
    public static final int ttdp_report_link_guide_bg = 0x7f080451;
    public static final int ttdp_report_link_guide_icons = 0x7f080452;
    public static final int ttdp_report_radio = 0x7f080453;
    public static final int ttdp_report_radio_select = 0x7f080454;
    public static final int ttdp_right_quote = 0x7f080455;
    public static final int ttdp_ringtone = 0x7f080456;
    public static final int ttdp_ringtone_shop = 0x7f080457;
    public static final int ttdp_search = 0x7f080458;
    public static final int ttdp_search2 = 0x7f080459;
    public static final int ttdp_shape_author2_follow = 0x7f08045a;
    public static final int ttdp_shape_author2_follow_yes = 0x7f08045b;
    public static final int ttdp_shape_author2_item_bottom_bg = 0x7f08045c;
    public static final int ttdp_shape_author2_item_video_bg = 0x7f08045d;
    public static final int ttdp_shape_draw_bottom_bg = 0x7f08045e;
    public static final int ttdp_shape_draw_box_tab_bg = 0x7f08045f;
    public static final int ttdp_shape_draw_comment_bg = 0x7f080460;
    public static final int ttdp_shape_draw_error_btn = 0x7f080461;
    public static final int ttdp_shape_draw_error_btn_white_bg = 0x7f080462;
    public static final int ttdp_shape_enter_live_room_btn = 0x7f080463;
    public static final int ttdp_shape_follow_nodata_btn1 = 0x7f080464;
    public static final int ttdp_shape_follow_nodata_btn2 = 0x7f080465;
    public static final int ttdp_shape_guide_step = 0x7f080466;
    public static final int ttdp_shape_item_follow_no = 0x7f080467;
    public static final int ttdp_shape_item_follow_yes = 0x7f080468;
    public static final int ttdp_shape_layer_bottom_bg = 0x7f080469;
    public static final int ttdp_shape_layer_error_bg = 0x7f08046a;
    public static final int ttdp_shape_meiyou_bg = 0x7f08046b;
    /**
     * radius_37 sorts before radius_4 because '3' precedes '4' at the first differing character.
     * So the widths 2, 37, 4, 4 take 0x7f08046c to 0x7f08046f in name order, not size order.
     */
    public static final int ttdp_shape_radius_2_solid_80161823 = 0x7f08046c;
    public static final int ttdp_shape_radius_37_solid_33f = 0x7f08046d;
    public static final int ttdp_shape_radius_4_solid_80000000 = 0x7f08046e;
    public static final int ttdp_shape_radius_4_stroke_57f = 0x7f08046f;
    public static final int ttdp_shape_ringtone_shop = 0x7f080470;
    public static final int ttdp_shape_shake_shake = 0x7f080471;
    public static final int ttdp_shape_toast = 0x7f080472;
    public static final int ttdp_shape_toast_draw = 0x7f080473;
    public static final int ttdp_shape_video_card_bottom_bg = 0x7f080474;
    public static final int ttdp_shape_white_line = 0x7f080475;
    public static final int ttdp_share = 0x7f080476;
    public static final int ttdp_share_copylink = 0x7f080477;
    public static final int ttdp_share_dislike = 0x7f080478;
    public static final int ttdp_share_mine = 0x7f080479;
    public static final int ttdp_share_privacy_setting = 0x7f08047a;
    public static final int ttdp_share_report = 0x7f08047b;
    public static final int ttdp_share_to_others = 0x7f08047c;
    public static final int ttdp_speaker_selector = 0x7f08047d;
    public static final int ttdp_swipe_shadow_bottom = 0x7f08047e;
    public static final int ttdp_swipe_shadow_left = 0x7f08047f;
    public static final int ttdp_swipe_shadow_right = 0x7f080480;
    public static final int ttdp_text_chain_hot = 0x7f080481;
    public static final int ttdp_user_avatar = 0x7f080482;
    public static final int ttdp_video_card_empty = 0x7f080483;
    public static final int ttdp_video_card_item_ad_bg = 0x7f080484;
    public static final int ttdp_video_fullscreen = 0x7f080485;
    public static final int ttdp_video_fullscreen_no = 0x7f080486;
    public static final int ttdp_video_progress = 0x7f080487;
    public static final int ttdp_video_replay = 0x7f080488;
    public static final int ttdp_watch_video_icon = 0x7f080489;
    public static final int ttdp_white_back_icon = 0x7f08048a;
    public static final int ttdp_write_icon = 0x7f08048b;
    /**
     * The ttt_ run follows all ttdp_ names because 't' sorts after 'p' at the fourth character. It
     * holds 18 fields, 0x7f08048c to 0x7f08049d.
     */
    public static final int ttt_ad_cover_btn_begin_bg = 0x7f08048c;
    public static final int ttt_ad_load_bg_selector = 0x7f08048d;
    public static final int ttt_ad_load_btn_bg_shape = 0x7f08048e;
    public static final int ttt_ad_load_fail_bg_shape = 0x7f08048f;
    public static final int ttt_ad_load_success_bg_shape = 0x7f080490;
    public static final int ttt_ad_unload_bg_shape = 0x7f080491;
    public static final int ttt_alert_selector = 0x7f080492;
    public static final int ttt_arrow_selector = 0x7f080493;
    public static final int ttt_btn_bg_blue = 0x7f080494;
    public static final int ttt_btn_bg_creative = 0x7f080495;
    public static final int ttt_btn_bg_red = 0x7f080496;
    public static final int ttt_card_bg = 0x7f080497;
    public static final int ttt_dialog_bg_shape = 0x7f080498;
    public static final int ttt_dislike_icon = 0x7f080499;
    public static final int ttt_feedback = 0x7f08049a;
    public static final int ttt_mediation_card_bg = 0x7f08049b;
    public static final int ttt_mute = 0x7f08049c;
    public static final int ttt_rit_bidding_bg_shape = 0x7f08049d;
    /**
     * tuoyuan_1 to tuoyuan_3 come before tuoyuan_touming_1 because digits sort before 't'. The
     * four take 0x7f08049e to 0x7f0804a1.
     */
    public static final int tuoyuan_1 = 0x7f08049e;
    public static final int tuoyuan_2 = 0x7f08049f;
    public static final int tuoyuan_3 = 0x7f0804a0;
    public static final int tuoyuan_touming_1 = 0x7f0804a1;
    public static final int unbind_alias = 0x7f0804a2;
    public static final int uptolate = 0x7f0804a3;
    public static final int uptolate1 = 0x7f0804a4;
    /**
     * user_photo1 to user_photo6 run consecutively from 0x7f0804a5 to 0x7f0804aa. So photo n
     * equals user_photo1 plus n - 1 for n from 1 to 6.
     */
    public static final int user_photo1 = 0x7f0804a5;
    public static final int user_photo2 = 0x7f0804a6;
    public static final int user_photo3 = 0x7f0804a7;
    public static final int user_photo4 = 0x7f0804a8;
    public static final int user_photo5 = 0x7f0804a9;
    public static final int user_photo6 = 0x7f0804aa;
    public static final int vertical_line_green = 0x7f0804ab;
    public static final int white_rhomboid = 0x7f0804ac;
    public static final int wrong_word = 0x7f0804ad;
    public static final int xiaoyuanzhuo = 0x7f0804ae;
    public static final int yellow_star_full_new = 0x7f0804af;
    public static final int yidonglianmeng = 0x7f0804b0;
    /**
     * yjxs1, yjxs111_old, yjxs2 and yjxs222_old are ordered as text. yjxs111_old sorts after yjxs1
     * as a longer name with the same prefix, and before yjxs2 because '1' precedes '2', giving
     * 0x7f0804b1 to 0x7f0804b4.
     */
    public static final int yjxs1 = 0x7f0804b1;
    public static final int yjxs111_old = 0x7f0804b2;
    public static final int yjxs2 = 0x7f0804b3;
    public static final int yjxs222_old = 0x7f0804b4;
    public static final int zixuan1 = 0x7f0804b5;
    public static final int zixuan1_lingxing = 0x7f0804b6;
    public static final int zx1_context = 0x7f0804b7;
    /**
     * This is the highest value in the class, 0x7f0804b8, which is 2131231928 in decimal. It is
     * well below Integer.MAX_VALUE (2147483647), so every identifier here is a positive int. Its
     * lower half 0x04b8 (1208) minus the first lower half 8 gives 1200 steps, which matches 1201
     * fields.
     */
    public static final int zx1_mulu = 0x7f0804b8;
}
