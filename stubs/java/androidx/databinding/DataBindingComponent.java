/*
 * Stand-in for the data binding runtime (androidx.databinding), which no registry serves here.
 * Only the members that the app calls.
 */
package androidx.databinding;

/**
 * Supplies binding adapters to the bindings. The app's layouts use none, so it is empty.
 */
public interface DataBindingComponent {
}
