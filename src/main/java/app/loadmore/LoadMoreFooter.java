/*
 * Supplies its parent with one layout resource and three view ids through four overrides, taking
 * the first id from the layout's R class and the other two from a second one.
 */
package app.loadmore;

import com.dorratec.zyplay.R;

public class LoadMoreFooter extends d1.a_2 {
    @Override
    public int b() {
        return R.layout.custom_load_more_view;
    }

    @Override
    public int c() {
        return R.id.load_mo_data;
    }

    @Override
    public int d() {
        return com.dorratec.editor.R.id.load_more_load_fail_view;
    }

    @Override
    public int f() {
        return com.dorratec.editor.R.id.load_more_loading_view;
    }
}
