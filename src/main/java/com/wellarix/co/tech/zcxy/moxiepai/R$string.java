/*
 * Gives each string resource name a fixed int ID that the Android resource system resolves to text
 * at run time. The class holds no text, state or behaviour, and callers only read its fields. All
 * values share the high half 0x7f0f, while the low half rises by exactly one from 0x0000 to
 * 0x0296, so the 663 IDs are dense, distinct and positive. The numbering follows the
 * character-code order of the names, so every name that starts with an uppercase letter comes
 * before any lowercase one. A value only has meaning when it matches the resource table built
 * alongside this class.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

/**
 * 应用程序 字符串资源 标识
 */
public final class R$string {
    /**
     * Entry index 0. The low 16 bits are 0x0000, so this ID equals the shared base 0x7f0f0000, and
     * any other ID here is that base plus its position. Like every field here it is a constant
     * variable, so javac inlines it into callers and it can serve as a switch case label. A caller
     * compiled against an older value keeps that number until it is rebuilt. Because the field is
     * final, nothing at run time can point this name at another resource.
     */
    public static final int AnswerActivtyButtonTextBack =
            0x7f0f0000;
    /**
     * Follows the entry above because the names first differ at the character after "ButtonText",
     * where 'B' sorts below 'I'. The low half goes from 0x0000 to 0x0001.
     */
    public static final int AnswerActivtyButtonTextInsert =
            0x7f0f0001;
    /**
     * Index 2 (0x0002). "ButtonText" sorts below "UpdateWordIDError" because 'B' and 'I' both sort
     * below 'U', so the three AnswerActivty names form one contiguous run in declaration order.
     */
    public static final int AnswerActivtyUpdateWordIDError =
            0x7f0f0002;
    /**
     * Opens the DelCustomWordActivity run at indices 3 to 8. Within it the suffixes
     * BookTableError, BookTableError2, DictationTableError, Error, ErrorTableError and Warning
     * appear in character-code order.
     */
    public static final int DelCustomWordActivityBookTableError =
            0x7f0f0003;
    /**
     * A name that extends another by extra characters always follows it here. The trailing "2"
     * therefore places this name directly after its shorter twin, at index 4.
     */
    public static final int DelCustomWordActivityBookTableError2 =
            0x7f0f0004;
    public static final int DelCustomWordActivityDictationTableError =
            0x7f0f0005;
    /**
     * Sits at index 6, ahead of ErrorTableError, by the same prefix rule. DictationTableError at
     * index 5 precedes both because 'D' sorts below 'E'.
     */
    public static final int DelCustomWordActivityError =
            0x7f0f0006;
    public static final int DelCustomWordActivityErrorTableError =
            0x7f0f0007;
    public static final int DelCustomWordActivityWarning =
            0x7f0f0008;
    /**
     * Index 9 comes before ErrorTableInsertError even though both start with "Err". The fourth
     * character is 'W' (0x57) here and 'o' (0x6F) there, and uppercase letters have lower codes
     * than lowercase ones.
     */
    public static final int ErrWordCntNotEnough_Warning =
            0x7f0f0009;
    /**
     * The three ErrorTableInsert names at 10, 11 and 12 differ only in their last word. They are
     * ordered Error, OK, Warning by the letters 'E', 'O' and 'W'.
     */
    public static final int ErrorTableInsertError =
            0x7f0f000a;
    public static final int ErrorTableInsertOK =
            0x7f0f000b;
    public static final int ErrorTableInsertWarning =
            0x7f0f000c;
    public static final int HistoryTabFragmentDBError =
            0x7f0f000d;
    /**
     * 0x0e is index 14. The position carries no meaning of its own; it only reflects how many
     * names sort before this one.
     */
    public static final int HuodongWarning =
            0x7f0f000e;
    /**
     * The PDF_ names at 15 and 16 precede PinyinpaperListAdapter because their second character
     * 'D' (0x44) is below 'i' (0x69). The underscore never decides this order, since the names
     * already differ at the second character.
     */
    public static final int PDF_DelLogoForFree =
            0x7f0f000f;
    public static final int PDF_Exception =
            0x7f0f0010;
    public static final int PinyinpaperListAdapter =
            0x7f0f0011;
    public static final int PinyinpaperTabFragment =
            0x7f0f0012;
    /**
     * Opens the four Random_Mode names at indices 19 to 22. They are ordered by the first letter
     * that differs: 'G', then 'S', then 'W'.
     */
    public static final int Random_Mode_GetWordIDRange_Warning =
            0x7f0f0013;
    public static final int Random_Mode_SetWordCntTooLarge =
            0x7f0f0014;
    /**
     * Index 21. "Warning" and "WordCntNotEnough_Warning" first differ at their second letter, and
     * 'a' comes before 'o', so this name precedes the longer one at index 22.
     */
    public static final int Random_Mode_Warning =
            0x7f0f0015;
    public static final int Random_Mode_WordCntNotEnough_Warning =
            0x7f0f0016;
    public static final int UserAgreementPolicyWarning =
            0x7f0f0017;
    /**
     * Index 24 (0x18). The lowercase name video further down holds 0x7f0f0292, index 658. Names
     * are case-sensitive, so these are two separate resources with separate IDs, and one cannot
     * stand in for the other.
     */
    public static final int Video_footage =
            0x7f0f0018;
    public static final int WordBasketFragmentError =
            0x7f0f0019;
    public static final int WordBasketFragmentUpdateDictationCountError =
            0x7f0f001a;
    /**
     * The query-warning pair takes indices 27 and 28, with the name ending in "1" placed after its
     * prefix. Index 28 is the last uppercase-initial entry, so the 29 such names fill 0x0000 to
     * 0x001c.
     */
    public static final int WrongwordsetHighfrequencyFrgQueryWarning =
            0x7f0f001b;
    public static final int WrongwordsetHighfrequencyFrgQueryWarning1 =
            0x7f0f001c;
    /**
     * First of the 39 abc_ names, at indices 29 (0x1d) to 67 (0x43). They follow the uppercase
     * block because 'a' (0x61) is higher than every uppercase code. All of them precede add_word
     * because 'b' sorts below 'd'.
     */
    public static final int abc_action_bar_home_description =
            0x7f0f001d;
    public static final int abc_action_bar_up_description =
            0x7f0f001e;
    public static final int abc_action_menu_overflow_description =
            0x7f0f001f;
    public static final int abc_action_mode_done =
            0x7f0f0020;
    public static final int abc_activity_chooser_view_see_all =
            0x7f0f0021;
    public static final int abc_activitychooserview_choose_application =
            0x7f0f0022;
    public static final int abc_capital_off =
            0x7f0f0023;
    public static final int abc_capital_on =
            0x7f0f0024;
    /**
     * The twelve abc_font_family names run from 37 (0x25) to 48 (0x30). The single digits in
     * body_1, body_2 and display_1 to display_4 order those entries numerically, because digit
     * codes rise from '0' to '9'.
     */
    public static final int abc_font_family_body_1_material =
            0x7f0f0025;
    public static final int abc_font_family_body_2_material =
            0x7f0f0026;
    public static final int abc_font_family_button_material =
            0x7f0f0027;
    public static final int abc_font_family_caption_material =
            0x7f0f0028;
    public static final int abc_font_family_display_1_material =
            0x7f0f0029;
    public static final int abc_font_family_display_2_material =
            0x7f0f002a;
    public static final int abc_font_family_display_3_material =
            0x7f0f002b;
    public static final int abc_font_family_display_4_material =
            0x7f0f002c;
    public static final int abc_font_family_headline_material =
            0x7f0f002d;
    public static final int abc_font_family_menu_material =
            0x7f0f002e;
    public static final int abc_font_family_subhead_material =
            0x7f0f002f;
    public static final int abc_font_family_title_material =
            0x7f0f0030;
    /**
     * Nine abc_menu_..._shortcut_label names fill indices 49 to 57, ordered by the word after
     * "abc_menu_": alt, ctrl, delete, enter, function, meta, shift, space, sym.
     * abc_prepend_shortcut_label comes after them at 58 because 'p' follows 'm'.
     */
    public static final int abc_menu_alt_shortcut_label =
            0x7f0f0031;
    public static final int abc_menu_ctrl_shortcut_label =
            0x7f0f0032;
    public static final int abc_menu_delete_shortcut_label =
            0x7f0f0033;
    public static final int abc_menu_enter_shortcut_label =
            0x7f0f0034;
    public static final int abc_menu_function_shortcut_label =
            0x7f0f0035;
    public static final int abc_menu_meta_shortcut_label =
            0x7f0f0036;
    public static final int abc_menu_shift_shortcut_label =
            0x7f0f0037;
    public static final int abc_menu_space_shortcut_label =
            0x7f0f0038;
    public static final int abc_menu_sym_shortcut_label =
            0x7f0f0039;
    public static final int abc_prepend_shortcut_label =
            0x7f0f003a;
    /**
     * Index 59 precedes the abc_searchview names because, after the shared "abc_search", '_'
     * (0x5F) is below 'v' (0x76).
     */
    public static final int abc_search_hint =
            0x7f0f003b;
    public static final int abc_searchview_description_clear =
            0x7f0f003c;
    public static final int abc_searchview_description_query =
            0x7f0f003d;
    public static final int abc_searchview_description_search =
            0x7f0f003e;
    public static final int abc_searchview_description_submit =
            0x7f0f003f;
    public static final int abc_searchview_description_voice =
            0x7f0f0040;
    public static final int abc_shareactionprovider_share_with =
            0x7f0f0041;
    /**
     * Index 66 follows its prefix abc_shareactionprovider_share_with at 65.
     * abc_toolbar_collapse_description at 67 then closes the abc_ run.
     */
    public static final int abc_shareactionprovider_share_with_application =
            0x7f0f0042;
    public static final int abc_toolbar_collapse_description =
            0x7f0f0043;
    /**
     * Index 68 (0x44) opens the lowercase names outside the abc_ run. The three hints after it
     * take indices 69 to 71, ordered by their trailing digits.
     */
    public static final int add_word =
            0x7f0f0044;
    public static final int add_word_hint1 =
            0x7f0f0045;
    public static final int add_word_hint2 =
            0x7f0f0046;
    public static final int add_word_hint3 =
            0x7f0f0047;
    /**
     * Index 72 comes after add_word_hint3 rather than beside add_word. At the fourth character
     * this name has 'g' (0x67), while the add_word names have '_' (0x5F).
     */
    public static final int addgroupmember =
            0x7f0f0048;
    public static final int alipay_sdk_version_is =
            0x7f0f0049;
    public static final int answer_title =
            0x7f0f004a;
    /**
     * Worked example: shifting 0x7f0f004b right by 24 gives 0x7f, the next byte is 0x0f, and the
     * low 16 bits 0x004b equal 75. In the platform's ID layout these are the package, type and
     * entry parts, so 75 names sort before app_name. Every constant here splits the same way.
     */
    public static final int app_name =
            0x7f0f004b;
    public static final int appbar_scrolling_view_behavior =
            0x7f0f004c;
    /**
     * attach at index 77 is a prefix of the five attach_ names, so it comes first. They follow at
     * 78 to 82 in the order audio, file, image, location, video.
     */
    public static final int attach =
            0x7f0f004d;
    public static final int attach_audio =
            0x7f0f004e;
    public static final int attach_file =
            0x7f0f004f;
    public static final int attach_image =
            0x7f0f0050;
    public static final int attach_location =
            0x7f0f0051;
    public static final int attach_video =
            0x7f0f0052;
    public static final int audio =
            0x7f0f0053;
    /**
     * The auth_ names at 84, 85 and 86 are ordered by the letter after "auth_": 'f', then 's',
     * then 'w'.
     */
    public static final int auth_failed =
            0x7f0f0054;
    public static final int auth_success =
            0x7f0f0055;
    public static final int auth_with_alipay =
            0x7f0f0056;
    public static final int bottom_sheet_behavior =
            0x7f0f0057;
    public static final int btn_re_load =
            0x7f0f0058;
    public static final int camerapic =
            0x7f0f0059;
    /**
     * Index 90 (0x5a). Other cancel names are separate IDs: tt_cancel (0x7f0f016b), txt_cancel
     * (0x7f0f027d) and ttdp_str_cancel (0x7f0f024f). Whatever their text, using one constant in
     * place of another changes which resource is looked up.
     */
    public static final int cancel =
            0x7f0f005a;
    public static final int changegroupname =
            0x7f0f005b;
    public static final int changegroupowner =
            0x7f0f005c;
    public static final int character_counter_content_description =
            0x7f0f005d;
    public static final int character_counter_pattern =
            0x7f0f005e;
    public static final int chat_detail =
            0x7f0f005f;
    public static final int check_sdk_version =
            0x7f0f0060;
    /**
     * confirm, confirm_pinyin and confirmchange take indices 97, 98 and 99. The bare name comes
     * first as the prefix, then '_' sorts before 'c'.
     */
    public static final int confirm =
            0x7f0f0061;
    public static final int confirm_pinyin =
            0x7f0f0062;
    public static final int confirmchange =
            0x7f0f0063;
    /**
     * coped (100) sorts ahead of copy (101) because their fourth letters are 'e' and 'y'. copy
     * then precedes copynow (102) as its prefix.
     */
    public static final int coped =
            0x7f0f0064;
    public static final int copy =
            0x7f0f0065;
    public static final int copynow =
            0x7f0f0066;
    public static final int creategroupok =
            0x7f0f0067;
    /**
     * del at 104 and delete at 107 are not neighbours. delallgroupmember and delandexit fall
     * between them because "dela" sorts below "dele".
     */
    public static final int del =
            0x7f0f0068;
    public static final int delallgroupmember =
            0x7f0f0069;
    public static final int delandexit =
            0x7f0f006a;
    public static final int delete =
            0x7f0f006b;
    public static final int delgroupmember =
            0x7f0f006c;
    public static final int demo_info_text =
            0x7f0f006d;
    public static final int dosucess =
            0x7f0f006e;
    public static final int downloaded =
            0x7f0f006f;
    public static final int downloading =
            0x7f0f0070;
    public static final int edit =
            0x7f0f0071;
    public static final int enter_moxie =
            0x7f0f0072;
    /**
     * error at 115 (0x73) is the prefix of the five error_ names, so it precedes them at 116 to
     * 120.
     */
    public static final int error =
            0x7f0f0073;
    public static final int error_auth_missing_partner_appid_rsa_private_target_id =
            0x7f0f0074;
    public static final int error_missing_appid_rsa_private =
            0x7f0f0075;
    public static final int error_missing_global_partner_seller_rsa_private =
            0x7f0f0076;
    /**
     * error_missing_h5_pay_url (119) precedes the hk entry (120) because '5' (0x35) sorts below
     * 'k' (0x6B).
     */
    public static final int error_missing_h5_pay_url =
            0x7f0f0077;
    public static final int error_missing_hk_partner_seller_rsa_private =
            0x7f0f0078;
    public static final int exitgroupmember =
            0x7f0f0079;
    public static final int exitgroupower =
            0x7f0f007a;
    public static final int fab_transformation_scrim_behavior =
            0x7f0f007b;
    public static final int fab_transformation_sheet_behavior =
            0x7f0f007c;
    public static final int file =
            0x7f0f007d;
    public static final int filetoobig =
            0x7f0f007e;
    public static final int fruit_title =
            0x7f0f007f;
    /**
     * The eleven group... names from 128 to 138 are compared character by character, with no
     * notion of word breaks. That is why groupid (130) lands between groupdetail and groupname.
     */
    public static final int groupareremoved =
            0x7f0f0080;
    public static final int groupdetail =
            0x7f0f0081;
    public static final int groupid =
            0x7f0f0082;
    public static final int groupname =
            0x7f0f0083;
    public static final int groupnamechanged =
            0x7f0f0084;
    public static final int groupnamenotlengthten =
            0x7f0f0085;
    public static final int groupnoticchange =
            0x7f0f0086;
    public static final int groupnoticlength =
            0x7f0f0087;
    /**
     * groupofname (136) precedes grouponwerchange (137) because after "groupo" the letters are 'f'
     * and 'n'.
     */
    public static final int groupofname =
            0x7f0f0088;
    public static final int grouponwerchange =
            0x7f0f0089;
    public static final int groupsummarylength =
            0x7f0f008a;
    public static final int hello_blank_fragment =
            0x7f0f008b;
    public static final int hide_bottom_view_on_scroll_behavior =
            0x7f0f008c;
    /**
     * The hint_ names run from 141 to 149. hint_input_group_id precedes
     * hint_input_group_id_to_add_group as its prefix, and the user_id pair at 146 and 147 follows
     * the same rule.
     */
    public static final int hint_add_ed =
            0x7f0f008d;
    public static final int hint_input_group_id =
            0x7f0f008e;
    public static final int hint_input_group_id_to_add_group =
            0x7f0f008f;
    public static final int hint_input_group_name =
            0x7f0f0090;
    public static final int hint_input_group_profile =
            0x7f0f0091;
    public static final int hint_input_user_id =
            0x7f0f0092;
    public static final int hint_input_user_id_to_add_chat_user =
            0x7f0f0093;
    public static final int hint_input_user_name =
            0x7f0f0094;
    public static final int hint_join_ed =
            0x7f0f0095;
    public static final int history_title =
            0x7f0f0096;
    /**
     * hours_ago (151), just_now (157) and minutes_ago (202) are spaced only by the names that sort
     * between them. How close two IDs are numerically says nothing about how the resources relate.
     */
    public static final int hours_ago =
            0x7f0f0097;
    public static final int igroupnick =
            0x7f0f0098;
    public static final int input_hint =
            0x7f0f0099;
    public static final int interactive_title =
            0x7f0f009a;
    public static final int invite =
            0x7f0f009b;
    public static final int invitejoingroup =
            0x7f0f009c;
    public static final int just_now =
            0x7f0f009d;
    /**
     * Start of the 34 ksad_ names, at indices 158 (0x9e) to 191 (0xbf). They sit between just_now
     * and live_in_loading only because "ks" sorts between "ju" and "li".
     */
    public static final int ksad_ad_default_username_normal =
            0x7f0f009e;
    public static final int ksad_card_tips_interested =
            0x7f0f009f;
    public static final int ksad_card_tips_pre =
            0x7f0f00a0;
    public static final int ksad_click_immediate =
            0x7f0f00a1;
    public static final int ksad_data_error_toast =
            0x7f0f00a2;
    public static final int ksad_deep_link_dialog_content =
            0x7f0f00a3;
    public static final int ksad_default_no_more_tip_or_toast_txt =
            0x7f0f00a4;
    public static final int ksad_download_kwai_waiting =
            0x7f0f00a5;
    public static final int ksad_half_page_loading_error_tip =
            0x7f0f00a6;
    public static final int ksad_install_tips =
            0x7f0f00a7;
    public static final int ksad_launch_tips =
            0x7f0f00a8;
    public static final int ksad_leave_persist =
            0x7f0f00a9;
    public static final int ksad_left_slide_to_next =
            0x7f0f00aa;
    public static final int ksad_live_end =
            0x7f0f00ab;
    public static final int ksad_network_error_toast =
            0x7f0f00ac;
    /**
     * The dialog button pair at 173 and 174 orders negativebtn before positivebtn by 'n' and 'p'.
     */
    public static final int ksad_no_title_common_dialog_negativebtn_title =
            0x7f0f00ad;
    public static final int ksad_no_title_common_dialog_positivebtn_title =
            0x7f0f00ae;
    public static final int ksad_page_load_no_more_tip =
            0x7f0f00af;
    public static final int ksad_page_loading_data_error_sub_title =
            0x7f0f00b0;
    public static final int ksad_page_loading_data_error_title =
            0x7f0f00b1;
    public static final int ksad_page_loading_error_retry =
            0x7f0f00b2;
    public static final int ksad_page_loading_network_error_sub_title =
            0x7f0f00b3;
    public static final int ksad_page_loading_network_error_title =
            0x7f0f00b4;
    /**
     * The four ksad_request_install_ names at 181 to 184 follow the letters 'c', 'n', 'p', 't'
     * after the shared prefix.
     */
    public static final int ksad_request_install_content =
            0x7f0f00b5;
    public static final int ksad_request_install_nagative =
            0x7f0f00b6;
    public static final int ksad_request_install_positive =
            0x7f0f00b7;
    public static final int ksad_request_install_title =
            0x7f0f00b8;
    public static final int ksad_reward_playable_load_error_toast =
            0x7f0f00b9;
    public static final int ksad_reward_success_tip =
            0x7f0f00ba;
    public static final int ksad_right_slide_to_return =
            0x7f0f00bb;
    public static final int ksad_see_detail =
            0x7f0f00bc;
    public static final int ksad_skip_text =
            0x7f0f00bd;
    public static final int ksad_splash_preload_tips_text =
            0x7f0f00be;
    public static final int ksad_watch_continue =
            0x7f0f00bf;
    /**
     * live_in_loading (192) is the prefix of live_in_loading_failed (193), so it comes first.
     */
    public static final int live_in_loading =
            0x7f0f00c0;
    public static final int live_in_loading_failed =
            0x7f0f00c1;
    /**
     * Index 194 shows case-sensitive ordering inside a name. After 'm', 'I' (0x49) sorts below 'S'
     * (0x53), which sorts below 'i' (0x69). So the mI_ names precede the mStatisticTable names,
     * which precede minutes_ago.
     */
    public static final int mI_tvSelectCntFromWordBasketLimit =
            0x7f0f00c2;
    public static final int mI_tvSelectCntFromWordBasketZero =
            0x7f0f00c3;
    /**
     * The six mStatisticTable names fill indices 196 to 201. UpdateDateError (198) precedes
     * UpdateError (199) because 'D' sorts below 'E'.
     */
    public static final int mStatisticTableDakaWarning =
            0x7f0f00c4;
    public static final int mStatisticTableQueryNull =
            0x7f0f00c5;
    public static final int mStatisticTableUpdateDateError =
            0x7f0f00c6;
    public static final int mStatisticTableUpdateError =
            0x7f0f00c7;
    public static final int mStatisticTableUpdateOK =
            0x7f0f00c8;
    public static final int mStatisticTableUpdateWarning =
            0x7f0f00c9;
    public static final int minutes_ago =
            0x7f0f00ca;
    /**
     * Index 203 follows minutes_ago because the second letters are 'i' and 't'.
     */
    public static final int mtrl_chip_close_icon_content_description =
            0x7f0f00cb;
    public static final int music_player_title =
            0x7f0f00cc;
    public static final int mygroupnicknotlengthten =
            0x7f0f00cd;
    public static final int nickofgroup =
            0x7f0f00ce;
    /**
     * nomore (207) precedes nomsg (208). The names first differ at the fourth letter, where 'o'
     * sorts below 's'.
     */
    public static final int nomore =
            0x7f0f00cf;
    public static final int nomsg =
            0x7f0f00d0;
    public static final int notice =
            0x7f0f00d1;
    public static final int onlyowneredit =
            0x7f0f00d2;
    /**
     * password_toggle_content_description (211) sorts before the four path_password names (212 to
     * 215) because the third letters are 's' and 't'.
     */
    public static final int password_toggle_content_description =
            0x7f0f00d3;
    public static final int path_password_eye =
            0x7f0f00d4;
    public static final int path_password_eye_mask_strike_through =
            0x7f0f00d5;
    public static final int path_password_eye_mask_visible =
            0x7f0f00d6;
    public static final int path_password_strike_through =
            0x7f0f00d7;
    /**
     * pause_event at 216 follows the path_ names because its third letter 'u' is above 't'. It
     * precedes the pay_ names because 'u' is below 'y'.
     */
    public static final int pause_event =
            0x7f0f00d8;
    /**
     * The six pay_ names (217 to 222) come before payment_inst_cn and payment_inst_hk (223, 224)
     * because '_' (0x5F) sorts below 'm' (0x6D).
     */
    public static final int pay_cross_border =
            0x7f0f00d9;
    public static final int pay_failed =
            0x7f0f00da;
    public static final int pay_result =
            0x7f0f00db;
    public static final int pay_success =
            0x7f0f00dc;
    public static final int pay_with_alipay =
            0x7f0f00dd;
    public static final int pay_with_alipay_hk =
            0x7f0f00de;
    public static final int payment_inst_cn =
            0x7f0f00df;
    public static final int payment_inst_hk =
            0x7f0f00e0;
    /**
     * permissiontip (225) and read_write_permissiontip (232) are two distinct resources. Sharing a
     * word in the name does not link their IDs.
     */
    public static final int permissiontip =
            0x7f0f00e1;
    public static final int pic =
            0x7f0f00e2;
    public static final int pinyinpaper_logo_hint1 =
            0x7f0f00e3;
    public static final int pinyinpaper_name =
            0x7f0f00e4;
    public static final int pinyinpaper_name_hint1 =
            0x7f0f00e5;
    public static final int press_speek =
            0x7f0f00e6;
    public static final int pselect =
            0x7f0f00e7;
    public static final int read_write_permissiontip =
            0x7f0f00e8;
    public static final int remaintime =
            0x7f0f00e9;
    public static final int remaintimetip =
            0x7f0f00ea;
    /**
     * save at 235 is the prefix of savefail (236) and saveok (237), which then order by 'f' and
     * 'o'.
     */
    public static final int save =
            0x7f0f00eb;
    public static final int savefail =
            0x7f0f00ec;
    public static final int saveok =
            0x7f0f00ed;
    public static final int search_menu_title =
            0x7f0f00ee;
    /**
     * select_duoyinzi and select_title (239, 240) precede selectmore9 and selects (241, 242). The
     * characters after "select" are '_', 'm' and 's' respectively.
     */
    public static final int select_duoyinzi =
            0x7f0f00ef;
    public static final int select_title =
            0x7f0f00f0;
    public static final int selectmore9 =
            0x7f0f00f1;
    public static final int selects =
            0x7f0f00f2;
    public static final int send =
            0x7f0f00f3;
    /**
     * The four shop_demo_main_ names fill indices 244 to 247, ordered customizedpay, ignore,
     * mobpay, shopsdk.
     */
    public static final int shop_demo_main_customizedpay =
            0x7f0f00f4;
    public static final int shop_demo_main_ignore =
            0x7f0f00f5;
    public static final int shop_demo_main_mobpay =
            0x7f0f00f6;
    public static final int shop_demo_main_shopsdk =
            0x7f0f00f7;
    public static final int showallusers =
            0x7f0f00f8;
    /**
     * The five some... names (249 to 253) order by the letter after "some": 'g', 'i', 'j', 'j',
     * 'l'. somejoingroup precedes somejoingroupchat as its prefix.
     */
    public static final int somegroupnoticchange =
            0x7f0f00f9;
    public static final int someisnewgroupowner =
            0x7f0f00fa;
    public static final int somejoingroup =
            0x7f0f00fb;
    public static final int somejoingroupchat =
            0x7f0f00fc;
    public static final int someleavegroup =
            0x7f0f00fd;
    public static final int songkai_send =
            0x7f0f00fe;
    public static final int status_bar_notification_info_overflow =
            0x7f0f00ff;
    /**
     * summary (256) precedes sumpeople (257) because after "sum" the letters are 'm' and 'p'.
     */
    public static final int summary =
            0x7f0f0100;
    public static final int sumpeople =
            0x7f0f0101;
    /**
     * The six tab_ names take indices 258 to 263. The three tab_text_ entries at 261 to 263 come
     * last because 't' is above both 'c' and 'm'.
     */
    public static final int tab_contacts =
            0x7f0f0102;
    public static final int tab_conversation =
            0x7f0f0103;
    public static final int tab_mine =
            0x7f0f0104;
    public static final int tab_text_base =
            0x7f0f0105;
    public static final int tab_text_config =
            0x7f0f0106;
    public static final int tab_text_rit =
            0x7f0f0107;
    public static final int takecamera =
            0x7f0f0108;
    public static final int takephoto =
            0x7f0f0109;
    public static final int takevideo =
            0x7f0f010a;
    /**
     * text_feed_back (267) precedes text_feedback_hint (268) because after "text_feed" the next
     * characters are '_' (0x5F) and 'b' (0x62).
     */
    public static final int text_feed_back =
            0x7f0f010b;
    public static final int text_feedback_hint =
            0x7f0f010c;
    /**
     * The tip_ run spans 269 (0x10d) to 292 (0x124). tipempty and tiptexttoolong follow it at 293
     * and 294 because '_' sorts below both 'e' and 't'.
     */
    public static final int tip_account =
            0x7f0f010d;
    public static final int tip_bar_has_added_user =
            0x7f0f010e;
    public static final int tip_confirm_to_add_to_black_list =
            0x7f0f010f;
    public static final int tip_delete_conversation =
            0x7f0f0110;
    public static final int tip_delete_friend =
            0x7f0f0111;
    public static final int tip_file_download =
            0x7f0f0112;
    public static final int tip_file_downloaded =
            0x7f0f0113;
    public static final int tip_file_downloadfail =
            0x7f0f0114;
    public static final int tip_friends_not_found =
            0x7f0f0115;
    public static final int tip_group_create_failed =
            0x7f0f0116;
    public static final int tip_group_create_success =
            0x7f0f0117;
    public static final int tip_group_id_not_found =
            0x7f0f0118;
    public static final int tip_group_members_null =
            0x7f0f0119;
    /**
     * The five tip_im_connect_ names at 282 to 286 are ordered failed, ing,
     * interrupt_account_error, interrupt_net_error, success. "ing" precedes "interrupt" because
     * 'g' is below 't'.
     */
    public static final int tip_im_connect_failed =
            0x7f0f011a;
    public static final int tip_im_connect_ing =
            0x7f0f011b;
    public static final int tip_im_connect_interrupt_account_error =
            0x7f0f011c;
    public static final int tip_im_connect_interrupt_net_error =
            0x7f0f011d;
    public static final int tip_im_connect_success =
            0x7f0f011e;
    public static final int tip_load_failed =
            0x7f0f011f;
    public static final int tip_load_ing =
            0x7f0f0120;
    public static final int tip_login_failed =
            0x7f0f0121;
    public static final int tip_login_ing =
            0x7f0f0122;
    public static final int tip_play_fail =
            0x7f0f0123;
    public static final int tip_user_id_not_found =
            0x7f0f0124;
    public static final int tipempty =
            0x7f0f0125;
    public static final int tiptexttoolong =
            0x7f0f0126;
    public static final int title_activity_tools =
            0x7f0f0127;
    public static final int title_update_user_avatar =
            0x7f0f0128;
    public static final int title_update_user_name =
            0x7f0f0129;
    /**
     * The toast_ names (298 to 303) come before too_short_tosend (304) because "toa" sorts below
     * "too". toset (305) follows because 'o' is below 's'.
     */
    public static final int toast_exit_app =
            0x7f0f012a;
    public static final int toast_get_user_failed =
            0x7f0f012b;
    public static final int toast_id_copied =
            0x7f0f012c;
    public static final int toast_permission_deny =
            0x7f0f012d;
    public static final int toast_remove_failed =
            0x7f0f012e;
    public static final int toast_remove_success =
            0x7f0f012f;
    public static final int too_short_tosend =
            0x7f0f0130;
    public static final int toset =
            0x7f0f0131;
    /**
     * First of the 171 tt_ names, at 306 (0x132) to 476 (0x1dc). The digits after "tt_" put it
     * first, because '0' (0x30) is below every letter.
     */
    public static final int tt_00_00 =
            0x7f0f0132;
    public static final int tt_ad =
            0x7f0f0133;
    public static final int tt_ad_logo_txt =
            0x7f0f0134;
    public static final int tt_agg_page_close =
            0x7f0f0135;
    public static final int tt_app_name =
            0x7f0f0136;
    public static final int tt_app_privacy_dialog_title =
            0x7f0f0137;
    /**
     * Start of the 49 tt_appdownloader_ names, at 312 (0x138) to 360 (0x168).
     */
    public static final int tt_appdownloader_button_cancel_download =
            0x7f0f0138;
    public static final int tt_appdownloader_button_queue_for_wifi =
            0x7f0f0139;
    public static final int tt_appdownloader_button_start_now =
            0x7f0f013a;
    public static final int tt_appdownloader_download_percent =
            0x7f0f013b;
    public static final int tt_appdownloader_download_remaining =
            0x7f0f013c;
    public static final int tt_appdownloader_download_unknown_title =
            0x7f0f013d;
    /**
     * The three duration names at 318, 319 and 320 read hours, minutes, seconds because that is
     * also their alphabetical order.
     */
    public static final int tt_appdownloader_duration_hours =
            0x7f0f013e;
    public static final int tt_appdownloader_duration_minutes =
            0x7f0f013f;
    public static final int tt_appdownloader_duration_seconds =
            0x7f0f0140;
    public static final int tt_appdownloader_jump_unknown_source =
            0x7f0f0141;
    public static final int tt_appdownloader_label_cancel =
            0x7f0f0142;
    public static final int tt_appdownloader_label_cancel_directly =
            0x7f0f0143;
    public static final int tt_appdownloader_label_ok =
            0x7f0f0144;
    public static final int tt_appdownloader_label_reserve_wifi =
            0x7f0f0145;
    /**
     * The tt_appdownloader_notification_ group runs from 326 (0x146) to 354 (0x162), 29 entries.
     * download precedes download_complete_open and the other download_ names because it is their
     * prefix.
     */
    public static final int tt_appdownloader_notification_download =
            0x7f0f0146;
    public static final int tt_appdownloader_notification_download_complete_open =
            0x7f0f0147;
    public static final int tt_appdownloader_notification_download_complete_with_install =
            0x7f0f0148;
    public static final int tt_appdownloader_notification_download_complete_without_install =
            0x7f0f0149;
    public static final int tt_appdownloader_notification_download_continue =
            0x7f0f014a;
    public static final int tt_appdownloader_notification_download_delete =
            0x7f0f014b;
    public static final int tt_appdownloader_notification_download_failed =
            0x7f0f014c;
    public static final int tt_appdownloader_notification_download_install =
            0x7f0f014d;
    public static final int tt_appdownloader_notification_download_open =
            0x7f0f014e;
    public static final int tt_appdownloader_notification_download_pause =
            0x7f0f014f;
    public static final int tt_appdownloader_notification_download_restart =
            0x7f0f0150;
    public static final int tt_appdownloader_notification_download_resume =
            0x7f0f0151;
    public static final int tt_appdownloader_notification_download_space_failed =
            0x7f0f0152;
    public static final int tt_appdownloader_notification_download_waiting_net =
            0x7f0f0153;
    public static final int tt_appdownloader_notification_download_waiting_wifi =
            0x7f0f0154;
    public static final int tt_appdownloader_notification_downloading =
            0x7f0f0155;
    public static final int tt_appdownloader_notification_install_finished_open =
            0x7f0f0156;
    public static final int tt_appdownloader_notification_insufficient_space_error =
            0x7f0f0157;
    public static final int tt_appdownloader_notification_need_wifi_for_size =
            0x7f0f0158;
    public static final int tt_appdownloader_notification_no_internet_error =
            0x7f0f0159;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net =
            0x7f0f015a;
    public static final int tt_appdownloader_notification_paused_in_background =
            0x7f0f015b;
    public static final int tt_appdownloader_notification_pausing =
            0x7f0f015c;
    public static final int tt_appdownloader_notification_prepare =
            0x7f0f015d;
    public static final int tt_appdownloader_notification_request_btn_no =
            0x7f0f015e;
    public static final int tt_appdownloader_notification_request_btn_yes =
            0x7f0f015f;
    public static final int tt_appdownloader_notification_request_message =
            0x7f0f0160;
    public static final int tt_appdownloader_notification_request_title =
            0x7f0f0161;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler =
            0x7f0f0162;
    /**
     * resume_in_wifi (355) and tip (356) differ at 'r' and 't'. The wifi_recommended pair then
     * precedes the wifi_required pair because 'c' is below 'q'.
     */
    public static final int tt_appdownloader_resume_in_wifi =
            0x7f0f0163;
    public static final int tt_appdownloader_tip =
            0x7f0f0164;
    public static final int tt_appdownloader_wifi_recommended_body =
            0x7f0f0165;
    public static final int tt_appdownloader_wifi_recommended_title =
            0x7f0f0166;
    public static final int tt_appdownloader_wifi_required_body =
            0x7f0f0167;
    public static final int tt_appdownloader_wifi_required_title =
            0x7f0f0168;
    /**
     * tt_application_detail at 361 follows every tt_appdownloader_ name because "appd" sorts below
     * "appl".
     */
    public static final int tt_application_detail =
            0x7f0f0169;
    public static final int tt_auto_play_cancel_text =
            0x7f0f016a;
    public static final int tt_cancel =
            0x7f0f016b;
    public static final int tt_change_other =
            0x7f0f016c;
    public static final int tt_click_replay =
            0x7f0f016d;
    public static final int tt_comment_num =
            0x7f0f016e;
    /**
     * tt_comment_num (366) and tt_comment_num_backup (367) are distinct IDs. The suffix only
     * affects placement; it creates no link between the two.
     */
    public static final int tt_comment_num_backup =
            0x7f0f016f;
    public static final int tt_comment_score =
            0x7f0f0170;
    public static final int tt_common_download_app_detail =
            0x7f0f0171;
    public static final int tt_common_download_app_privacy =
            0x7f0f0172;
    public static final int tt_common_download_cancel =
            0x7f0f0173;
    public static final int tt_confirm_download =
            0x7f0f0174;
    public static final int tt_confirm_download_have_app_name =
            0x7f0f0175;
    public static final int tt_dislike_comment_hint =
            0x7f0f0176;
    public static final int tt_dislike_feedback_repeat =
            0x7f0f0177;
    public static final int tt_dislike_feedback_success =
            0x7f0f0178;
    public static final int tt_dislike_header_tv_back =
            0x7f0f0179;
    public static final int tt_dislike_header_tv_title =
            0x7f0f017a;
    public static final int tt_dislike_other_suggest =
            0x7f0f017b;
    public static final int tt_dislike_other_suggest_out =
            0x7f0f017c;
    public static final int tt_dislike_submit =
            0x7f0f017d;
    public static final int tt_download =
            0x7f0f017e;
    public static final int tt_download_finish =
            0x7f0f017f;
    public static final int tt_ecomm_page_reward_acquire =
            0x7f0f0180;
    public static final int tt_ecomm_page_reward_slide_tip =
            0x7f0f0181;
    public static final int tt_ecomm_page_reward_tip =
            0x7f0f0182;
    public static final int tt_ensure_exit =
            0x7f0f0183;
    public static final int tt_feedback =
            0x7f0f0184;
    public static final int tt_full_screen_skip_tx =
            0x7f0f0185;
    public static final int tt_image_download_apk =
            0x7f0f0186;
    public static final int tt_install =
            0x7f0f0187;
    /**
     * tt_label_cancel (392) and tt_label_ok (393) have counterparts tt_appdownloader_label_cancel
     * (322) and tt_mediation_label_cancel (411). All four are different IDs, so swapping one for
     * another changes which resource is read.
     */
    public static final int tt_label_cancel =
            0x7f0f0188;
    public static final int tt_label_ok =
            0x7f0f0189;
    public static final int tt_live_back_btn =
            0x7f0f018a;
    public static final int tt_live_fans_text =
            0x7f0f018b;
    public static final int tt_live_feed_btn =
            0x7f0f018c;
    public static final int tt_live_feed_logo =
            0x7f0f018d;
    public static final int tt_live_finish =
            0x7f0f018e;
    public static final int tt_live_full_reward_btn =
            0x7f0f018f;
    public static final int tt_live_loading_btn =
            0x7f0f0190;
    public static final int tt_live_loading_text =
            0x7f0f0191;
    public static final int tt_live_watch_text =
            0x7f0f0192;
    public static final int tt_logo_cn =
            0x7f0f0193;
    public static final int tt_logo_en =
            0x7f0f0194;
    /**
     * The twelve tt_mediation_ names span 405 (0x195) to 416 (0x1a0). The label_cancel and
     * label_ok entries come before permission_denied because 'l' is below 'p'.
     */
    public static final int tt_mediation_format_adapter_name =
            0x7f0f0195;
    public static final int tt_mediation_format_error_msg =
            0x7f0f0196;
    public static final int tt_mediation_format_no_ad_error_msg =
            0x7f0f0197;
    public static final int tt_mediation_format_setting_error_msg =
            0x7f0f0198;
    public static final int tt_mediation_format_show_success_msg =
            0x7f0f0199;
    public static final int tt_mediation_format_success_msg =
            0x7f0f019a;
    public static final int tt_mediation_label_cancel =
            0x7f0f019b;
    public static final int tt_mediation_label_ok =
            0x7f0f019c;
    public static final int tt_mediation_permission_denied =
            0x7f0f019d;
    /**
     * The triple external_storage, location, read_phone_state at 414 to 416 repeats at 430 to 432
     * under tt_request_permission_descript_. Each triple is ordered by its own suffixes, so the
     * same order appears in both.
     */
    public static final int tt_mediation_request_permission_descript_external_storage =
            0x7f0f019e;
    public static final int tt_mediation_request_permission_descript_location =
            0x7f0f019f;
    public static final int tt_mediation_request_permission_descript_read_phone_state =
            0x7f0f01a0;
    public static final int tt_no_network =
            0x7f0f01a1;
    public static final int tt_open_app_detail_developer =
            0x7f0f01a2;
    public static final int tt_open_app_detail_privacy =
            0x7f0f01a3;
    public static final int tt_open_app_detail_privacy_list =
            0x7f0f01a4;
    public static final int tt_open_app_name =
            0x7f0f01a5;
    public static final int tt_open_app_version =
            0x7f0f01a6;
    public static final int tt_open_landing_page_app_name =
            0x7f0f01a7;
    /**
     * tt_permission_denied at 424 (0x1a8) is a different ID from tt_mediation_permission_denied at
     * 413 (0x19d).
     */
    public static final int tt_permission_denied =
            0x7f0f01a8;
    public static final int tt_permission_list =
            0x7f0f01a9;
    public static final int tt_privacy_back =
            0x7f0f01aa;
    public static final int tt_privacy_policy =
            0x7f0f01ab;
    public static final int tt_privacy_start_download =
            0x7f0f01ac;
    public static final int tt_quit =
            0x7f0f01ad;
    public static final int tt_request_permission_descript_external_storage =
            0x7f0f01ae;
    public static final int tt_request_permission_descript_location =
            0x7f0f01af;
    public static final int tt_request_permission_descript_read_phone_state =
            0x7f0f01b0;
    public static final int tt_retain_tips_message =
            0x7f0f01b1;
    public static final int tt_reward_auto_jump_live =
            0x7f0f01b2;
    public static final int tt_reward_empty =
            0x7f0f01b3;
    public static final int tt_reward_feedback =
            0x7f0f01b4;
    /**
     * The tt_reward_ names fill indices 434 to 445. tt_reward_slip_up_tip and
     * tt_reward_slip_up_tip2 at 444 and 445 follow the prefix rule, after slip_up_lp_tip at 443.
     */
    public static final int tt_reward_full_skip_count_down =
            0x7f0f01b5;
    public static final int tt_reward_live_dialog_btn_text =
            0x7f0f01b6;
    public static final int tt_reward_live_dialog_cancel_count_down_text =
            0x7f0f01b7;
    public static final int tt_reward_live_dialog_cancel_text =
            0x7f0f01b8;
    public static final int tt_reward_live_grant =
            0x7f0f01b9;
    public static final int tt_reward_screen_skip_tx =
            0x7f0f01ba;
    public static final int tt_reward_slip_up_lp_tip =
            0x7f0f01bb;
    public static final int tt_reward_slip_up_tip =
            0x7f0f01bc;
    public static final int tt_reward_slip_up_tip2 =
            0x7f0f01bd;
    /**
     * tt_slide_up_3d (446) precedes the tt_splash_ names because 'l' is below 'p'.
     */
    public static final int tt_slide_up_3d =
            0x7f0f01be;
    public static final int tt_splash_backup_ad_btn =
            0x7f0f01bf;
    public static final int tt_splash_backup_ad_title =
            0x7f0f01c0;
    public static final int tt_splash_brush_mask_hint =
            0x7f0f01c1;
    public static final int tt_splash_brush_mask_title =
            0x7f0f01c2;
    public static final int tt_splash_click_bar_text =
            0x7f0f01c3;
    public static final int tt_splash_default_click_shake =
            0x7f0f01c4;
    public static final int tt_splash_rock_desc =
            0x7f0f01c5;
    public static final int tt_splash_rock_text =
            0x7f0f01c6;
    public static final int tt_splash_rock_top =
            0x7f0f01c7;
    public static final int tt_splash_rock_top_text =
            0x7f0f01c8;
    public static final int tt_splash_skip_tv_text =
            0x7f0f01c9;
    public static final int tt_splash_wriggle_text =
            0x7f0f01ca;
    public static final int tt_splash_wriggle_top_text =
            0x7f0f01cb;
    /**
     * The _style_17 name (460) follows tt_splash_wriggle_top_text (459) as its extension. Digits
     * only affect order among names that share everything before them.
     */
    public static final int tt_splash_wriggle_top_text_style_17 =
            0x7f0f01cc;
    public static final int tt_text_privacy_app_version =
            0x7f0f01cd;
    public static final int tt_text_privacy_development =
            0x7f0f01ce;
    public static final int tt_tip =
            0x7f0f01cf;
    public static final int tt_unlike =
            0x7f0f01d0;
    /**
     * bytesize, bytesize_M and bytesize_MB take indices 465, 466 and 467, each one a prefix of the
     * next.
     */
    public static final int tt_video_bytesize =
            0x7f0f01d1;
    public static final int tt_video_bytesize_M =
            0x7f0f01d2;
    public static final int tt_video_bytesize_MB =
            0x7f0f01d3;
    public static final int tt_video_continue_play =
            0x7f0f01d4;
    public static final int tt_video_dial_phone =
            0x7f0f01d5;
    public static final int tt_video_dial_replay =
            0x7f0f01d6;
    public static final int tt_video_download_apk =
            0x7f0f01d7;
    public static final int tt_video_mobile_go_detail =
            0x7f0f01d8;
    public static final int tt_video_retry_des_txt =
            0x7f0f01d9;
    public static final int tt_video_without_wifi_tips =
            0x7f0f01da;
    public static final int tt_web_title_default =
            0x7f0f01db;
    /**
     * tt_will_play (476, 0x1dc) ends the tt_ run. The ttdp_ names come next because after "tt" the
     * character '_' (0x5F) is below 'd' (0x64).
     */
    public static final int tt_will_play =
            0x7f0f01dc;
    /**
     * First of the 158 ttdp_ names, at 477 (0x1dd) to 634 (0x27a), the largest block here.
     */
    public static final int ttdp_author_desc_more =
            0x7f0f01dd;
    public static final int ttdp_author_loadmore_no =
            0x7f0f01de;
    public static final int ttdp_author_loadmore_yes =
            0x7f0f01df;
    public static final int ttdp_author_works_count =
            0x7f0f01e0;
    public static final int ttdp_back_tip =
            0x7f0f01e1;
    /**
     * The nine ttdp_block_author names fill indices 482 to 490. The dialog_hint family (483 to
     * 486) precedes failed (487) because 'd' is below 'f'. The plain hint1 and hint2 (488, 489)
     * come after failed.
     */
    public static final int ttdp_block_author =
            0x7f0f01e2;
    public static final int ttdp_block_author_dialog_hint =
            0x7f0f01e3;
    public static final int ttdp_block_author_dialog_hint1 =
            0x7f0f01e4;
    public static final int ttdp_block_author_dialog_hint2 =
            0x7f0f01e5;
    public static final int ttdp_block_author_dialog_hint3 =
            0x7f0f01e6;
    public static final int ttdp_block_author_failed =
            0x7f0f01e7;
    public static final int ttdp_block_author_hint1 =
            0x7f0f01e8;
    public static final int ttdp_block_author_hint2 =
            0x7f0f01e9;
    public static final int ttdp_block_author_success =
            0x7f0f01ea;
    public static final int ttdp_comment_add_fail =
            0x7f0f01eb;
    public static final int ttdp_comment_base_msg =
            0x7f0f01ec;
    public static final int ttdp_comment_base_msg2 =
            0x7f0f01ed;
    public static final int ttdp_comment_cancel =
            0x7f0f01ee;
    public static final int ttdp_comment_delete =
            0x7f0f01ef;
    public static final int ttdp_comment_delete_fail =
            0x7f0f01f0;
    public static final int ttdp_comment_delete_success =
            0x7f0f01f1;
    /**
     * ttdp_comment_delete_v2 at 498 follows delete_fail and delete_success because 'v' is above
     * both 'f' and 's'.
     */
    public static final int ttdp_comment_delete_v2 =
            0x7f0f01f2;
    public static final int ttdp_complete =
            0x7f0f01f3;
    public static final int ttdp_contract_text =
            0x7f0f01f4;
    public static final int ttdp_dislike_index_dislike_hint =
            0x7f0f01f5;
    public static final int ttdp_dislike_index_dislike_text =
            0x7f0f01f6;
    public static final int ttdp_dislike_toast =
            0x7f0f01f7;
    public static final int ttdp_dislike_video =
            0x7f0f01f8;
    public static final int ttdp_double_lick_to_like =
            0x7f0f01f9;
    public static final int ttdp_draw_ad_coupon_click_txt =
            0x7f0f01fa;
    public static final int ttdp_draw_ad_coupon_tips =
            0x7f0f01fb;
    public static final int ttdp_draw_ad_coupon_title =
            0x7f0f01fc;
    public static final int ttdp_draw_follow_no_body =
            0x7f0f01fd;
    public static final int ttdp_draw_follow_no_body_btn =
            0x7f0f01fe;
    public static final int ttdp_draw_follow_succ =
            0x7f0f01ff;
    public static final int ttdp_draw_item_native_ad_avatar_pendent =
            0x7f0f0200;
    public static final int ttdp_draw_item_native_ad_click_retry_text =
            0x7f0f0201;
    public static final int ttdp_draw_item_native_ad_enter_live_room =
            0x7f0f0202;
    public static final int ttdp_draw_item_native_ad_enter_live_tv =
            0x7f0f0203;
    public static final int ttdp_dynamic_skip =
            0x7f0f0204;
    /**
     * The two empty_favorite_video hints (517, 518) precede the two empty_focus hints (519, 520)
     * because 'a' is below 'o'.
     */
    public static final int ttdp_empty_favorite_video_hint1 =
            0x7f0f0205;
    public static final int ttdp_empty_favorite_video_hint2 =
            0x7f0f0206;
    public static final int ttdp_empty_focus_hint1 =
            0x7f0f0207;
    public static final int ttdp_empty_focus_hint2 =
            0x7f0f0208;
    public static final int ttdp_expand_text =
            0x7f0f0209;
    public static final int ttdp_follow_blocked_author_hint =
            0x7f0f020a;
    public static final int ttdp_follow_failed_tips =
            0x7f0f020b;
    public static final int ttdp_follow_hint =
            0x7f0f020c;
    public static final int ttdp_follow_hint_title =
            0x7f0f020d;
    public static final int ttdp_follow_part =
            0x7f0f020e;
    public static final int ttdp_follow_part_hint =
            0x7f0f020f;
    public static final int ttdp_follow_when_author_blocked =
            0x7f0f0210;
    public static final int ttdp_go_to_watch_video =
            0x7f0f0211;
    public static final int ttdp_got_it =
            0x7f0f0212;
    public static final int ttdp_guest =
            0x7f0f0213;
    public static final int ttdp_guide_for_follow_step1_content_1 =
            0x7f0f0214;
    public static final int ttdp_guide_for_follow_step1_content_2 =
            0x7f0f0215;
    public static final int ttdp_guide_for_follow_step1_title =
            0x7f0f0216;
    public static final int ttdp_home_page_focus_text =
            0x7f0f0217;
    public static final int ttdp_home_page_focused_text =
            0x7f0f0218;
    /**
     * home_page_my_favorite_video_count (537) precedes home_page_my_focus_count (538) by the same
     * comparison of 'a' before 'o'.
     */
    public static final int ttdp_home_page_my_favorite_video_count =
            0x7f0f0219;
    public static final int ttdp_home_page_my_focus_count =
            0x7f0f021a;
    public static final int ttdp_invalid_video_hint =
            0x7f0f021b;
    public static final int ttdp_ip_location_prefix =
            0x7f0f021c;
    public static final int ttdp_network_error_hint =
            0x7f0f021d;
    /**
     * The sixteen ttdp_news_ names run from 542 to 557 (0x21e to 0x22d).
     */
    public static final int ttdp_news_draw_video_text =
            0x7f0f021e;
    public static final int ttdp_news_error_toast_text =
            0x7f0f021f;
    public static final int ttdp_news_favor_cancel_text =
            0x7f0f0220;
    public static final int ttdp_news_favor_success_text =
            0x7f0f0221;
    public static final int ttdp_news_favor_text =
            0x7f0f0222;
    public static final int ttdp_news_has_favor_text =
            0x7f0f0223;
    public static final int ttdp_news_has_like_text =
            0x7f0f0224;
    public static final int ttdp_news_like_text =
            0x7f0f0225;
    public static final int ttdp_news_loading_text =
            0x7f0f0226;
    public static final int ttdp_news_no_data =
            0x7f0f0227;
    public static final int ttdp_news_no_network_tip =
            0x7f0f0228;
    public static final int ttdp_news_no_update_toast_text =
            0x7f0f0229;
    public static final int ttdp_news_share_text =
            0x7f0f022a;
    public static final int ttdp_news_stick_text =
            0x7f0f022b;
    public static final int ttdp_news_update_toast_text =
            0x7f0f022c;
    public static final int ttdp_news_update_toast_text_for_recommendation =
            0x7f0f022d;
    public static final int ttdp_next_step =
            0x7f0f022e;
    public static final int ttdp_no_more_data_tip =
            0x7f0f022f;
    public static final int ttdp_no_more_follow_hint1 =
            0x7f0f0230;
    public static final int ttdp_no_more_follow_hint2 =
            0x7f0f0231;
    public static final int ttdp_no_more_mix_data_tip =
            0x7f0f0232;
    public static final int ttdp_no_more_video_hint1 =
            0x7f0f0233;
    public static final int ttdp_no_more_video_hint2 =
            0x7f0f0234;
    public static final int ttdp_open_live_from_micro_video_failed_hint =
            0x7f0f0235;
    public static final int ttdp_privacy_desc =
            0x7f0f0236;
    public static final int ttdp_product_sales =
            0x7f0f0237;
    public static final int ttdp_red_first_tip =
            0x7f0f0238;
    /**
     * The fifteen ttdp_report_ names span 569 (0x239) to 583 (0x247).
     */
    public static final int ttdp_report_commit =
            0x7f0f0239;
    public static final int ttdp_report_fail_tip =
            0x7f0f023a;
    public static final int ttdp_report_item_select_tip =
            0x7f0f023b;
    public static final int ttdp_report_link_guide_known =
            0x7f0f023c;
    public static final int ttdp_report_link_guide_tip =
            0x7f0f023d;
    public static final int ttdp_report_link_guide_title =
            0x7f0f023e;
    public static final int ttdp_report_mail =
            0x7f0f023f;
    public static final int ttdp_report_no_network_tip =
            0x7f0f0240;
    public static final int ttdp_report_original_correct_link_tip =
            0x7f0f0241;
    public static final int ttdp_report_original_link_tip =
            0x7f0f0242;
    public static final int ttdp_report_phone =
            0x7f0f0243;
    public static final int ttdp_report_please_input =
            0x7f0f0244;
    public static final int ttdp_report_real_name =
            0x7f0f0245;
    public static final int ttdp_report_reporter_profile =
            0x7f0f0246;
    public static final int ttdp_report_success_tip =
            0x7f0f0247;
    public static final int ttdp_request_fail_tip =
            0x7f0f0248;
    public static final int ttdp_search_related =
            0x7f0f0249;
    public static final int ttdp_shake_hint =
            0x7f0f024a;
    public static final int ttdp_skip =
            0x7f0f024b;
    public static final int ttdp_small_video =
            0x7f0f024c;
    /**
     * Start of the 38 ttdp_str_ names, at 589 (0x24d) to 626 (0x272).
     */
    public static final int ttdp_str_author_page_error =
            0x7f0f024d;
    public static final int ttdp_str_back =
            0x7f0f024e;
    public static final int ttdp_str_cancel =
            0x7f0f024f;
    public static final int ttdp_str_choose =
            0x7f0f0250;
    public static final int ttdp_str_clear =
            0x7f0f0251;
    /**
     * comment_count (594) precedes comment_count2 (595) as its prefix, and comment_tag1 and
     * comment_tag2 follow at 596 and 597.
     */
    public static final int ttdp_str_comment_count =
            0x7f0f0252;
    public static final int ttdp_str_comment_count2 =
            0x7f0f0253;
    public static final int ttdp_str_comment_tag1 =
            0x7f0f0254;
    public static final int ttdp_str_comment_tag2 =
            0x7f0f0255;
    /**
     * ttdp_str_copy_success (598) precedes ttdp_str_copylink (599) because '_' (0x5F) is below 'l'
     * (0x6C).
     */
    public static final int ttdp_str_copy_success =
            0x7f0f0256;
    public static final int ttdp_str_copylink =
            0x7f0f0257;
    public static final int ttdp_str_draw_comment_error =
            0x7f0f0258;
    public static final int ttdp_str_draw_guide =
            0x7f0f0259;
    public static final int ttdp_str_draw_more =
            0x7f0f025a;
    public static final int ttdp_str_draw_ringtone =
            0x7f0f025b;
    public static final int ttdp_str_error_tip1 =
            0x7f0f025c;
    public static final int ttdp_str_fav_invalid_clear_msg =
            0x7f0f025d;
    public static final int ttdp_str_fav_invalid_clear_title =
            0x7f0f025e;
    public static final int ttdp_str_follow =
            0x7f0f025f;
    public static final int ttdp_str_follow_no =
            0x7f0f0260;
    public static final int ttdp_str_live_error =
            0x7f0f0261;
    public static final int ttdp_str_look_more =
            0x7f0f0262;
    public static final int ttdp_str_mine =
            0x7f0f0263;
    public static final int ttdp_str_network_error =
            0x7f0f0264;
    public static final int ttdp_str_network_error_retry =
            0x7f0f0265;
    public static final int ttdp_str_no_comment_tip =
            0x7f0f0266;
    public static final int ttdp_str_no_network_tip =
            0x7f0f0267;
    public static final int ttdp_str_no_wifi_tip =
            0x7f0f0268;
    public static final int ttdp_str_privacy_setting =
            0x7f0f0269;
    public static final int ttdp_str_product_error =
            0x7f0f026a;
    public static final int ttdp_str_refresh_error_retry =
            0x7f0f026b;
    public static final int ttdp_str_report =
            0x7f0f026c;
    /**
     * ttdp_str_retry sits at index 621, since 0x26d = 2 x 256 + 6 x 16 + 13.
     */
    public static final int ttdp_str_retry =
            0x7f0f026d;
    public static final int ttdp_str_seek_net_tip =
            0x7f0f026e;
    public static final int ttdp_str_settle =
            0x7f0f026f;
    public static final int ttdp_str_share_tag1 =
            0x7f0f0270;
    public static final int ttdp_str_video_error =
            0x7f0f0271;
    public static final int ttdp_str_video_replay =
            0x7f0f0272;
    public static final int ttdp_title_personalized_recommendation =
            0x7f0f0273;
    public static final int ttdp_today_hot =
            0x7f0f0274;
    public static final int ttdp_unblock_author =
            0x7f0f0275;
    public static final int ttdp_unblock_author_failed =
            0x7f0f0276;
    public static final int ttdp_unblock_author_success =
            0x7f0f0277;
    public static final int ttdp_video_card_load_text =
            0x7f0f0278;
    public static final int ttdp_video_card_refresh_text =
            0x7f0f0279;
    public static final int ttdp_video_card_text =
            0x7f0f027a;
    /**
     * The 23 txt_ names fill 635 (0x27b) to 657 (0x291). txt_ follows ttdp_ because the second
     * letters are 't' and 'x'.
     */
    public static final int txt_avatar =
            0x7f0f027b;
    public static final int txt_black_list =
            0x7f0f027c;
    public static final int txt_cancel =
            0x7f0f027d;
    public static final int txt_confirm_create_group =
            0x7f0f027e;
    public static final int txt_create_group =
            0x7f0f027f;
    public static final int txt_finish =
            0x7f0f0280;
    public static final int txt_group =
            0x7f0f0281;
    public static final int txt_i_known =
            0x7f0f0282;
    public static final int txt_invite_friends =
            0x7f0f0283;
    public static final int txt_join =
            0x7f0f0284;
    public static final int txt_msg_no_disturbing =
            0x7f0f0285;
    public static final int txt_my_group =
            0x7f0f0286;
    public static final int txt_name =
            0x7f0f0287;
    public static final int txt_notification_prompt =
            0x7f0f0288;
    public static final int txt_ok =
            0x7f0f0289;
    public static final int txt_profile =
            0x7f0f028a;
    public static final int txt_reminder =
            0x7f0f028b;
    public static final int txt_remove =
            0x7f0f028c;
    public static final int txt_select_contacts =
            0x7f0f028d;
    public static final int txt_send_msg =
            0x7f0f028e;
    public static final int txt_time_format_m_d =
            0x7f0f028f;
    public static final int txt_user_id =
            0x7f0f0290;
    public static final int txt_user_name =
            0x7f0f0291;
    /**
     * video at 658 (0x292) is the lowercase counterpart of Video_footage at 24. The differing case
     * keeps them as separate resources.
     */
    public static final int video =
            0x7f0f0292;
    /**
     * wancheng (659) precedes web_to_native (660) because the second letters are 'a' and 'e'.
     */
    public static final int wancheng =
            0x7f0f0293;
    public static final int web_to_native =
            0x7f0f0294;
    /**
     * yesdaytime (661) and youberomoved (662) are ordered by their second letters, 'e' and 'o'.
     */
    public static final int yesdaytime =
            0x7f0f0295;
    /**
     * Final index, 0x0296 = 662. The highest value, 0x7f0f0296, is still below Integer.MAX_VALUE
     * (0x7fffffff), so every ID here stays positive as an int and numeric order matches
     * declaration order.
     */
    public static final int youberomoved =
            0x7f0f0296;
}
