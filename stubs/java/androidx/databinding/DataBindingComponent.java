// Stands in for the AndroidX data-binding runtime: the app declares no binding adapters, so the component is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
