/*
 * Orders Comment objects by passing each pair, the stored sortOrder map and the fixed "works"
 * suffix to PublishWorksDao.compareByIndex, which returns the comparison result.
 */
package app.community4;

import com.dorratec.community.data.database.model.Comment;

import java.util.Comparator;
import java.util.Map;

public final class CommentComparator implements Comparator {
    public final Map sortOrder;
    public final String type;

    public CommentComparator(Map sortOrder, String type) {
        this.sortOrder = sortOrder;
        this.type = type;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return PublishWorksDao.compareByIndex(this.sortOrder, "works", (Comment) first, (Comment) second);
    }
}
