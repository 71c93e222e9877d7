package androidx.databinding;

/**
 * The component type the data-binding runtime names in its signatures; the runtime does not ship
 * it. The app's binding adapters are all static, so it offers no adapter instances.
 */
public interface DataBindingComponent {
}
