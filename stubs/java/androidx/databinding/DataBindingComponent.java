// Stands in for androidx.databinding (databinding-runtime), which no registry here serves.
package androidx.databinding;

/** The component handed to bindings; this app's adapters are all static, so it carries nothing. */
public interface DataBindingComponent {
}
