/*
 * Orders decorations by ascending start time by delegating to
 * AbstractDecorationManager.compareByAttachTime.
 */
package decoration;

import java.util.Comparator;

public final class AttachTimeComparator implements Comparator<Decoration> {
    //小->大
    @Override
    public int compare(Decoration o1, Decoration o2) {
        return AbstractDecorationManager.compareByAttachTime(o1, o2);
    }
}
