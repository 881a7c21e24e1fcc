/*
 * Maps each layout name to a fixed int constant so code can refer to a layout by number rather
 * than by name. The class has only static final fields and a private constructor, so it holds no
 * state and code only reads the constants. Every value here shares the upper half 0x7f0c, which
 * keeps these ids apart from the string ids in R$string that use 0x7f12.
 */
package com.lxj.easyadapter;

/**
 * Being final with a private constructor, the class serves only as a namespace for its constants.
 */
public final class R$layout {

  /**
   * The abc_ entries run without gaps, each one above the last, from 0x7f0c0011 up to 0x7f0c002c.
   */
  public final static int abc_action_bar_title_item = 0x7f0c0011;

  public final static int abc_action_bar_up_container = 0x7f0c0012;

  public final static int abc_action_menu_item_layout = 0x7f0c0013;

  public final static int abc_action_menu_layout = 0x7f0c0014;

  public final static int abc_action_mode_bar = 0x7f0c0015;

  public final static int abc_action_mode_close_item_material = 0x7f0c0016;

  public final static int abc_activity_chooser_view = 0x7f0c0017;

  public final static int abc_activity_chooser_view_list_item = 0x7f0c0018;

  public final static int abc_alert_dialog_button_bar_material = 0x7f0c0019;

  public final static int abc_alert_dialog_material = 0x7f0c001a;

  public final static int abc_alert_dialog_title_material = 0x7f0c001b;

  public final static int abc_cascading_menu_item_layout = 0x7f0c001c;

  public final static int abc_dialog_title_material = 0x7f0c001d;

  public final static int abc_expanded_menu_layout = 0x7f0c001e;

  public final static int abc_list_menu_item_checkbox = 0x7f0c001f;

  public final static int abc_list_menu_item_icon = 0x7f0c0020;

  public final static int abc_list_menu_item_layout = 0x7f0c0021;

  public final static int abc_list_menu_item_radio = 0x7f0c0022;

  public final static int abc_popup_menu_header_item_layout = 0x7f0c0023;

  public final static int abc_popup_menu_item_layout = 0x7f0c0024;

  public final static int abc_screen_content_include = 0x7f0c0025;

  public final static int abc_screen_simple = 0x7f0c0026;

  public final static int abc_screen_simple_overlay_action_mode = 0x7f0c0027;

  public final static int abc_screen_toolbar = 0x7f0c0028;

  public final static int abc_search_dropdown_item_icons_2line = 0x7f0c0029;

  public final static int abc_search_view = 0x7f0c002a;

  public final static int abc_select_dialog_material = 0x7f0c002b;

  public final static int abc_tooltip = 0x7f0c002c;

  /**
   * From here the values jump, for example from 0x7f0c002c to 0x7f0c014f, so no id can be derived
   * by adding an offset to another.
   */
  public final static int custom_dialog = 0x7f0c014f;

  public final static int notification_action = 0x7f0c0232;

  public final static int notification_action_tombstone = 0x7f0c0233;

  public final static int notification_template_custom_big = 0x7f0c023a;

  public final static int notification_template_icon_group = 0x7f0c023b;

  public final static int notification_template_part_chronometer = 0x7f0c023f;

  public final static int notification_template_part_time = 0x7f0c0240;

  public final static int select_dialog_item_material = 0x7f0c024a;

  public final static int select_dialog_multichoice_material = 0x7f0c024b;

  public final static int select_dialog_singlechoice_material = 0x7f0c024c;

  public final static int support_simple_spinner_dropdown_item = 0x7f0c0261;

  /**
   * Private so no instance can be created; the constants are read through the class name.
   */
  private R$layout() {
    // Empty
  }
}
