/*
 * Keeps a title, a list of label/value pairs and one PtzOption per pair, labelled by the pair's
 * first element. loadEntries fills both lists and sets ready, and selectOption then makes a single
 * option visible.
 */
package app.dialogs;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import ptz.PtzOptionAdapter.PtzOption;

public class ChoiceList<T> {
    public String title;
    public List<PtzOption> options;
    public List<Pair<String, T>> entries;
    public boolean ready = false;

    public List<Pair<String, T>> getEntries() {
        return entries;
    }

    public String getTitle() {
        return title;
    }

    public List<PtzOption> getOptions() {
        return options;
    }

    /**
     * Null or empty input leaves every field as it was; for example, [("Low",1),("High",2)] yields
     * options labelled "Low" and "High" and sets ready to true.
     */
    public void loadEntries(List<Pair<String, T>> e) {
        if (e != null && e.size() > 0) {
            setEntries(e);
            List<PtzOption> o = new ArrayList<>();
            for (Pair<String, T> item : getEntries()) {
                o.add(new PtzOption(item.first));
            }
            setOptions(o);
            ready = true;
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setEntries(List<Pair<String, T>> entries) {
        this.entries = entries;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Only the option at index becomes visible; -1 or an index past the end hides all of them.
     */
    public void selectOption(int index) {
        List<PtzOption> list = options;
        if (list == null || list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (i == index) {
                list.get(i).setVisible(true);
            } else {
                list.get(i).setVisible(false);
            }
        }
    }

    public void setOptions(List<PtzOption> options) {
        this.options = options;
    }

    public void rebuildOptions() {
        List<Pair<String, T>> list = entries;
        if (list == null || list.size() <= 0) {
            return;
        }
        // Clears and refills the same options list, so anything holding that list sees the new
        // labels; options must already be non-null here.
        options.clear();
        for (Pair<String, T> item : getEntries()) {
            PtzOption o = new PtzOption(item.first);
            options.add(o);
        }
        setOptions(options);
    }
}
