/*
 * Holds one int constant per drawable name, so other code can pass a name-checked integer wherever
 * a drawable resource identifier is expected instead of a raw number. Nothing here runs: the class
 * is a fixed table of public static final fields with a private constructor, so it carries no
 * changing state and needs no call order. Values rise strictly from top to bottom in the same
 * alphabetical order as the names, but with gaps, so neighbouring names do not always hold
 * neighbouring numbers.
 */
package com.lxj.xpopup;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated from outside; its members are read only as static fields, for example
 * R$drawable.abc_vector_test.
 */
public final class R$drawable {
  /**
   * Every field is a compile-time constant (a static final int with a literal initializer), so
   * Java copies the value into each class that reads it when that class is compiled; changing a
   * number here leaves readers that are already compiled holding the old value until they are
   * rebuilt. From here through abc_vector_test the values form one unbroken run of 79 entries,
   * each one above the last: 0x7f080029 plus 78 gives 0x7f080077.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080029;
  public static final int abc_action_bar_item_background_material = 0x7f08002a;
  public static final int abc_btn_borderless_material = 0x7f08002b;
  public static final int abc_btn_check_material = 0x7f08002c;
  public static final int abc_btn_check_material_anim = 0x7f08002d;
  /**
   * The _000 and _015 suffixes, like _00001 and _00012 further down, are only part of each name;
   * the pair's values, 0x7f08002e and 0x7f08002f, differ by one whatever the suffixes read.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002e;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08002f;
  public static final int abc_btn_colored_material = 0x7f080030;
  public static final int abc_btn_default_mtrl_shape = 0x7f080031;
  public static final int abc_btn_radio_material = 0x7f080032;
  public static final int abc_btn_radio_material_anim = 0x7f080033;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080034;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080035;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080036;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080037;
  public static final int abc_cab_background_internal_bg = 0x7f080038;
  public static final int abc_cab_background_top_material = 0x7f080039;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003a;
  public static final int abc_control_background_material = 0x7f08003b;
  public static final int abc_dialog_material_background = 0x7f08003c;
  public static final int abc_edit_text_material = 0x7f08003d;
  public static final int abc_ic_ab_back_material = 0x7f08003e;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08003f;
  public static final int abc_ic_clear_material = 0x7f080040;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080041;
  public static final int abc_ic_go_search_api_material = 0x7f080042;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080043;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080044;
  public static final int abc_ic_menu_overflow_material = 0x7f080045;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080046;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080047;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080048;
  public static final int abc_ic_search_api_material = 0x7f080049;
  public static final int abc_ic_voice_search_api_material = 0x7f08004a;
  public static final int abc_item_background_holo_dark = 0x7f08004b;
  public static final int abc_item_background_holo_light = 0x7f08004c;
  public static final int abc_list_divider_material = 0x7f08004d;
  public static final int abc_list_divider_mtrl_alpha = 0x7f08004e;
  public static final int abc_list_focused_holo = 0x7f08004f;
  public static final int abc_list_longpressed_holo = 0x7f080050;
  public static final int abc_list_pressed_holo_dark = 0x7f080051;
  public static final int abc_list_pressed_holo_light = 0x7f080052;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080053;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080054;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080055;
  public static final int abc_list_selector_disabled_holo_light = 0x7f080056;
  public static final int abc_list_selector_holo_dark = 0x7f080057;
  public static final int abc_list_selector_holo_light = 0x7f080058;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080059;
  public static final int abc_popup_background_mtrl_mult = 0x7f08005a;
  public static final int abc_ratingbar_indicator_material = 0x7f08005b;
  public static final int abc_ratingbar_material = 0x7f08005c;
  public static final int abc_ratingbar_small_material = 0x7f08005d;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08005e;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005f;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080060;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080061;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080062;
  public static final int abc_seekbar_thumb_material = 0x7f080063;
  public static final int abc_seekbar_tick_mark_material = 0x7f080064;
  public static final int abc_seekbar_track_material = 0x7f080065;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080066;
  public static final int abc_spinner_textfield_background_material = 0x7f080067;
  public static final int abc_star_black_48dp = 0x7f080068;
  public static final int abc_star_half_black_48dp = 0x7f080069;
  public static final int abc_switch_thumb_material = 0x7f08006a;
  public static final int abc_switch_track_mtrl_alpha = 0x7f08006b;
  public static final int abc_tab_indicator_material = 0x7f08006c;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006d;
  public static final int abc_text_cursor_material = 0x7f08006e;
  public static final int abc_text_select_handle_left_mtrl = 0x7f08006f;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f080070;
  public static final int abc_text_select_handle_right_mtrl = 0x7f080071;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080072;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080073;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080074;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080075;
  public static final int abc_textfield_search_material = 0x7f080076;
  public static final int abc_vector_test = 0x7f080077;
  /**
   * Numbering jumps here from 0x7f080077 to 0x7f0800f3, so the value after abc_vector_test is not
   * abc_vector_test + 1; look a constant up by its name rather than computing it from a neighbour.
   */
  public static final int avd_hide_password = 0x7f0800f3;
  public static final int avd_show_password = 0x7f0800f4;
  /**
   * Another jump, from 0x7f0800f4 to 0x7f0802be; the eight btn_ entries then run consecutively up
   * to 0x7f0802c5.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0802be;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0802bf;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0802c0;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0802c1;
  public static final int btn_radio_off_mtrl = 0x7f0802c2;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0802c3;
  public static final int btn_radio_on_mtrl = 0x7f0802c4;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0802c5;
  /**
   * The design_ entries resume at 0x7f0802e8 and run without a break through 0x7f0802ec.
   */
  public static final int design_fab_background = 0x7f0802e8;
  public static final int design_ic_visibility = 0x7f0802e9;
  public static final int design_ic_visibility_off = 0x7f0802ea;
  public static final int design_password_eye = 0x7f0802eb;
  public static final int design_snackbar_background = 0x7f0802ec;
  /**
   * These two ic_ entries sit 0x12 apart (0x7f080332 and 0x7f080344), and the next one,
   * ic_mtrl_checked_circle, is 6 further on, so even names in the same group can be far apart in
   * value.
   */
  public static final int ic_clock_black_24dp = 0x7f080332;
  public static final int ic_keyboard_black_24dp = 0x7f080344;
  public static final int ic_mtrl_checked_circle = 0x7f08034a;
  public static final int ic_mtrl_chip_checked_black = 0x7f08034b;
  public static final int ic_mtrl_chip_checked_circle = 0x7f08034c;
  public static final int ic_mtrl_chip_close_circle = 0x7f08034d;
  /**
   * The material_ entries run consecutively from 0x7f080392 to 0x7f08039b, ten values for ten
   * names.
   */
  public static final int material_cursor_drawable = 0x7f080392;
  public static final int material_ic_calendar_black_24dp = 0x7f080393;
  public static final int material_ic_clear_black_24dp = 0x7f080394;
  public static final int material_ic_edit_black_24dp = 0x7f080395;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080396;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080397;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080398;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080399;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08039a;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08039b;
  /**
   * From mtrl_dialog_background at 0x7f0803a9 to notify_panel_notification_icon_bg at 0x7f0803bf,
   * the 23 values have no gaps: 0xbf minus 0xa9 is 22, plus one for the first entry.
   */
  public static final int mtrl_dialog_background = 0x7f0803a9;
  public static final int mtrl_dropdown_arrow = 0x7f0803aa;
  public static final int mtrl_ic_arrow_drop_down = 0x7f0803ab;
  public static final int mtrl_ic_arrow_drop_up = 0x7f0803ac;
  public static final int mtrl_ic_cancel = 0x7f0803ad;
  public static final int mtrl_ic_error = 0x7f0803ae;
  public static final int mtrl_navigation_bar_item_background = 0x7f0803af;
  public static final int mtrl_popupmenu_background = 0x7f0803b0;
  public static final int mtrl_popupmenu_background_dark = 0x7f0803b1;
  public static final int mtrl_tabs_default_indicator = 0x7f0803b2;
  public static final int navigation_empty_icon = 0x7f0803b3;
  public static final int notification_action_background = 0x7f0803b4;
  public static final int notification_bg = 0x7f0803b5;
  public static final int notification_bg_low = 0x7f0803b6;
  public static final int notification_bg_low_normal = 0x7f0803b7;
  public static final int notification_bg_low_pressed = 0x7f0803b8;
  public static final int notification_bg_normal = 0x7f0803b9;
  public static final int notification_bg_normal_pressed = 0x7f0803ba;
  public static final int notification_icon_background = 0x7f0803bb;
  public static final int notification_template_icon_bg = 0x7f0803bc;
  public static final int notification_template_icon_low_bg = 0x7f0803bd;
  public static final int notification_tile_bg = 0x7f0803be;
  public static final int notify_panel_notification_icon_bg = 0x7f0803bf;
  /**
   * Numbering jumps here to 0x7f08043f. The last two entries then skip one value, taking
   * 0x7f080441 and 0x7f080442, so 0x7f080440 belongs to no name in this table.
   */
  public static final int test_custom_background = 0x7f08043f;
  public static final int tooltip_frame_dark = 0x7f080441;
  public static final int tooltip_frame_light = 0x7f080442;

  /**
   * The constructor is empty and private; its only effect is that no code outside this class can
   * create an instance, and the class itself never does.
   */
  private R$drawable() {}
}
