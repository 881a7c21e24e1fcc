/* Stand-in for the old support library's Fragment (com.android.support, not served): ARouter's route
 * processor looks this type up by name to tell fragment routes apart, as Android's build lets it after
 * jetifying the processor. Nothing else uses it; the app's fragments are AndroidX ones. */
package android.support.v4.app;

public class Fragment {
}
