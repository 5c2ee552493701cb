/*
 * Checks sortByIds, which turns a LiveData of stored templates into a page LiveData. The page
 * lists only the templates whose ids are in the given id list, in that list's order.
 */
package template;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.editor.data.database.model.TemplateData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The template list shows the templates of a page in the page's order, and only those. */
@RunWith(RobolectricTestRunner.class)
public class TemplateLocalDataSourceTest {

    private static TemplateData template(int id) {
        TemplateData data = new TemplateData();
        data.setId(id);
        return data;
    }

    @Test
    public void pageKeepsItsOrderAndDropsOtherTemplates() {
        MutableLiveData<List<TemplateData>> stored = new MutableLiveData<>();
        LiveData<List<TemplateData>> page =
                TemplateLocalDataSource.getInstance().sortByIds(Arrays.asList(3, 1), stored);
        List<Integer> shown = new ArrayList<>();
        // The observer is attached before the source gets a value, so it sees the emission that
        // follows. shown is cleared on each emission, so it holds only the latest list.
        page.observeForever(list -> {
            shown.clear();
            for (TemplateData t : list) {
                shown.add(t.getId());
            }
        });

        // The stored ids are 1, 2, 3 and the page asks for 3 then 1. The result must be [3, 1]: id
        // 2 is dropped and the stored order is reversed.
        stored.setValue(Arrays.asList(template(1), template(2), template(3)));

        assertEquals(Arrays.asList(3, 1), shown);
    }
}
