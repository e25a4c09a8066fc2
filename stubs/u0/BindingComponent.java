// Stand-in for the AndroidX data-binding DataBindingComponent (renamed u0.BindingComponent): no adapters.
package u0;

public interface BindingComponent {
}
