package androidx.databinding;

/**
 * The component the data-binding compiler generates for the app: every binding adapter of this app is
 * static, so it gives no adapter instances.
 */
public interface DataBindingComponent {
}
