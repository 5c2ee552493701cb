package app.community;

import com.dorratec.community.data.database.model.PublishWorks;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * The article publish's first step: uploads the cover for the publish record it is given and
 * emits the cover's address (see ArticlePublisher.uploadCover).
 */
public final class CoverUploadFunction implements Function<PublishWorks, Observable<String>> {
    public final int imageCount;
    public final int circleId;
    public final String coverPath;

    public CoverUploadFunction(int imageCount, int circleId, String coverPath) {
        this.imageCount = imageCount;
        this.circleId = circleId;
        this.coverPath = coverPath;
    }

    @Override
    public Observable<String> apply(PublishWorks info) {
        return ArticlePublisher.uploadCover(info, imageCount, circleId, coverPath);
    }
}
