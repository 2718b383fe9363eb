// Stands in for androidx.databinding.DataBindingComponent, which the data-binding compiler
// generates into each app (no registry serves it). The app declares no instance binding
// adapters, so the generated interface has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
