// Stand-in for the AndroidX data-binding default component holder: there is no default component.
package u0;

public class BindingUtils {
    public static DefaultBindingComponent defaultComponent;
}
