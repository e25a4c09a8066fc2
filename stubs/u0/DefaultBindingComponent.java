// Stand-in for the app's generated default data-binding component: no adapters.
package u0;

public interface DefaultBindingComponent extends BindingComponent {
}
