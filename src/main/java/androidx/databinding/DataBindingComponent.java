package androidx.databinding;

/**
 * The binding-adapter component that the data-binding build step generates for the app: empty, as
 * the app's binding adapters (HxlBindingAdapter) are static.
 */
public interface DataBindingComponent {
}
