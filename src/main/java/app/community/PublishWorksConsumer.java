package app.community;

import com.dorratec.community.data.database.model.PublishWorks;

import io.reactivex.functions.Consumer;

/**
 * Error handler that marks the given publish work as failed.
 */
public final class PublishWorksConsumer implements Consumer {
    /**
     * The publish work to mark as failed; it is fixed when the consumer is constructed.
     */
    public final PublishWorks publishWorks;

    public PublishWorksConsumer(PublishWorks publishWorks) {
        this.publishWorks = publishWorks;
    }

    @Override
    public final void accept(Object item) {
        ArticlePublisher.markFailed(this.publishWorks);
    }
}
