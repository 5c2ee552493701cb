/*
 * Registers itself with its view on construction; submit reads the view's title and description
 * and passes them to the view's publishTopic.
 */
package com.dorratec.community.publish.topic;

public class PublishTopicPresenter implements PublishTopicContract.Presenter {

    public PublishTopicContract.View2 view;

    public PublishTopicPresenter(PublishTopicContract.View2 view){
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void submit() {
        view.publishTopic(view.getTopicTitle(),view.getTopicDescription());
    }

    @Override
    public void start() {
    }

    @Override
    public void release() {
    }
}
