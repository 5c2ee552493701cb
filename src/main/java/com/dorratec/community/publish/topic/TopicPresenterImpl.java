/*
 * Registers itself with its view when built; on submit, it reads the title and content from that
 * view and passes them to the view's publishTopic.
 */
package com.dorratec.community.publish.topic;

public class TopicPresenterImpl implements PublishTopicContract.TopicPresenter {

    public PublishTopicContract.TopicView view;

    public TopicPresenterImpl(PublishTopicContract.TopicView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {
    }

    @Override
    public void submit() {
        // Arguments are read left to right, title then content, and neither is checked here.
        view.publishTopic(view.getTitleText(), view.getContentText());
    }

}
