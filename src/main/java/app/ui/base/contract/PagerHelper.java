/*
 * Static helper that takes a PagerContract and returns a raw List.
 */
package app.ui.base.contract;

import java.util.List;

public final class PagerHelper {
 public static List getTabItems(PagerContract pagerContract) {
return null;}
}
