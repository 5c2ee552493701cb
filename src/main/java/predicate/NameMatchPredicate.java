package predicate;

import com.dorratec.zyplay.app.cam.dialog.lut.CamLutDialog;
import com.dorratec.zyplay.app.cam.dialog.view.CamLutView;

import java.util.function.Predicate;

/** Matches the LUT rows whose LUT has the given name (see CamLutDialog.matchesName). */
public final class NameMatchPredicate implements Predicate<CamLutView.LutItem> {
    public final String name;

    public NameMatchPredicate(String name) {
        this.name = name;
    }

    @Override
    public boolean test(CamLutView.LutItem item) {
        return CamLutDialog.matchesName(name, item);
    }
}
