/*
 * Holds one public, initially null reference to an Android View.
 */
package app.view;

import android.view.View;

public class EncodeCallback {
    public View view;
}
