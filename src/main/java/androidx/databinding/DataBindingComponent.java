// Stands in for the class the data-binding compiler writes for the app (androidx.databinding.DataBindingComponent):
// the app declares no instance binding adapters, so the component has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
