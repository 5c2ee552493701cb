/*
 * Keeps labelled values alongside a parallel list of adapter options built from their labels, so
 * index i in options matches index i in items. load fills both, select marks one option, and
 * rebuildOptions regenerates options in place.
 */
package app.cam.callback;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import app.widget.OptionListAdapter;

public class SelectableOptions<T> {
    /**
     * Each pair holds the display label first and the carried value second.
     */
    public List<Pair<String, T>> items;
    public String title;
    public List<OptionListAdapter.Option> options;
    /**
     * Becomes true only through a non-empty load or setLoaded.
     */
    public boolean loaded = false;

    public void load(List<Pair<String, T>> pairList) {
        // Null or empty input changes nothing, so earlier items, options and loaded survive.
        if (pairList != null && pairList.size() > 0) {
            setItems(pairList);
            List<OptionListAdapter.Option> list = new ArrayList<>();
            // A fresh options list is built, so a list held from an earlier call stays unmodified.
            for (Pair<String, T> item : getItems()) {
                OptionListAdapter.Option option = new OptionListAdapter.Option(item.first);
                list.add(option);
            }
            setOptions(list);
            loaded = true;
        }
    }

    /**
     * Exactly the option at index is selected and the rest cleared; index 5 with three options
     * clears all three.
     */
    public void select(int index) {
        if (options != null && options.size() > 0) {
            for (int i = 0; i < options.size(); i++) {
                if (i == index) {
                    options.get(i).setSelected(true);
                } else {
                    options.get(i).setSelected(false);
                }
            }
        }
    }

    public void rebuildOptions() {
        if (items != null && items.size() > 0) {
            // The existing list object is refilled, so anyone holding it sees the new options.
            options.clear();
            for (Pair<String, T> item : getItems()) {
                OptionListAdapter.Option option = new OptionListAdapter.Option(item.first);
                options.add(option);
            }
            setOptions(options);
        }
    }

    public List<Pair<String, T>> getItems() {
        return items;
    }

    public void setItems(List<Pair<String, T>> items) {
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<OptionListAdapter.Option> getOptions() {
        return options;
    }

    public void setOptions(List<OptionListAdapter.Option> options) {
        this.options = options;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
