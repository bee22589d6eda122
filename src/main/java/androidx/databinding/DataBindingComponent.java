package androidx.databinding;

/**
 * The component interface that an Android build generates; no binding adapter needs one here.
 */
public interface DataBindingComponent {
}
