/*
 * Maps each string name to a fixed int constant, in the same pattern as R$layout: static final
 * fields only, no state and no instances. Every value shares the upper half 0x7f12, and the values
 * rise in declaration order.
 */
package com.lxj.easyadapter;

public final class R$string {

  /**
   * The abc_ entries are contiguous, 0x7f120001 through 0x7f12001b, one per name.
   */
  public final static int abc_action_bar_home_description = 0x7f120001;

  public final static int abc_action_bar_up_description = 0x7f120002;

  public final static int abc_action_menu_overflow_description = 0x7f120003;

  public final static int abc_action_mode_done = 0x7f120004;

  public final static int abc_activity_chooser_view_see_all = 0x7f120005;

  public final static int abc_activitychooserview_choose_application = 0x7f120006;

  public final static int abc_capital_off = 0x7f120007;

  public final static int abc_capital_on = 0x7f120008;

  public final static int abc_menu_alt_shortcut_label = 0x7f120009;

  public final static int abc_menu_ctrl_shortcut_label = 0x7f12000a;

  public final static int abc_menu_delete_shortcut_label = 0x7f12000b;

  public final static int abc_menu_enter_shortcut_label = 0x7f12000c;

  public final static int abc_menu_function_shortcut_label = 0x7f12000d;

  public final static int abc_menu_meta_shortcut_label = 0x7f12000e;

  public final static int abc_menu_shift_shortcut_label = 0x7f12000f;

  public final static int abc_menu_space_shortcut_label = 0x7f120010;

  public final static int abc_menu_sym_shortcut_label = 0x7f120011;

  public final static int abc_prepend_shortcut_label = 0x7f120012;

  public final static int abc_search_hint = 0x7f120013;

  public final static int abc_searchview_description_clear = 0x7f120014;

  public final static int abc_searchview_description_query = 0x7f120015;

  public final static int abc_searchview_description_search = 0x7f120016;

  public final static int abc_searchview_description_submit = 0x7f120017;

  public final static int abc_searchview_description_voice = 0x7f120018;

  public final static int abc_shareactionprovider_share_with = 0x7f120019;

  public final static int abc_shareactionprovider_share_with_application = 0x7f12001a;

  public final static int abc_toolbar_collapse_description = 0x7f12001b;

  /**
   * After the abc_ block the values skip ahead, from 0x7f12001b to 0x7f120209, so the ids here are
   * not consecutive and must be used as given.
   */
  public final static int app_name = 0x7f120209;

  public final static int search_menu_title = 0x7f12073b;

  /**
   * Largest value in the class, 0x7f120750.
   */
  public final static int status_bar_notification_info_overflow = 0x7f120750;

  /**
   * The private constructor blocks instantiation, leaving the class as a holder for its constants.
   */
  private R$string() {
    // Empty
  }
}
