// Stand-in for the data-binding DataBindingComponent, which the data-binding compiler writes for each app: no adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
