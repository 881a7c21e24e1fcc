/*
 * Static helpers that take the CountryPickerView first; setupCountryPicker carries the same three
 * arguments as showCountryPicker, with raw types.
 */
package app.ui.user.mvp;

import java.util.List;
import java.util.Map;

public final class CountryPickerHelper {
     public static void setupCountryPicker(CountryPickerView countryPickerView, List list, List list2, Map map) {
    }

     public static void showPickerDialog(CountryPickerView countryPickerView) {
    }
}
