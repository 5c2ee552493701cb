package androidx.databinding;

/**
 * The data-binding component of this app, which the data-binding compiler writes into every app
 * that uses data binding. It would hold a getter for each class with instance binding adapters;
 * the app's binding adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
