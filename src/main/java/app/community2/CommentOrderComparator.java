/*
 * Orders Comment objects by the position the map holds for each comment's id followed by "works",
 * through CommunityRepository.compareByIndex. Every compared comment must have its key in the map.
 */
package app.community2;

import com.dorratec.community.data.database.model.Comment;

import java.util.Comparator;
import java.util.Map;

public final class CommentOrderComparator implements Comparator {
    public final String orderKey;
    public final Map orderMap;

    public CommentOrderComparator(Map orderMap, String orderKey) {
        this.orderMap = orderMap;
        this.orderKey = orderKey;
    }

    @Override
    public final int compare(Object first, Object second) {
        return CommunityRepository.compareByIndex(this.orderMap, "works", (Comment) first, (Comment) second);
    }
}
