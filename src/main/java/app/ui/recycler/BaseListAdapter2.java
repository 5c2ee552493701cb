package app.ui.recycler;

/**
 * The list adapter under the name that some screens use; all of it is in BaseListAdapter.
 */
public abstract class BaseListAdapter2<T> extends BaseListAdapter<T> {
}
