/*
 * Hosts one works-detail fragment in a full-screen activity. The static starters and intent
 * builders pack the works id, page type and param, plus optional show-comment, message-comment,
 * message-reply and circle-publisher extras, under the EXTRA_* keys. onInit sets the frame layout,
 * drops any fragment the system restored into the content frame, and calls addFragment.
 * addFragment runs initFragment, which reads every extra back, wires a WorksDetailPresenter to a
 * new WorksDetailFragment, and adds that fragment to the frame. Back presses are then forwarded to
 * that fragment, so the field must be set before the first back press.
 */
package com.dorratec.community.community.works;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorratec.community.R;
import com.dorratec.community.community.works.detail.WorksDetailFragment;
import com.dorratec.community.community.works.detail.WorksDetailPresenter;
import com.dorratec.community.data.community.WorksPageType;

import app.muxer.FragmentNavigator;

import intent.IntentFactory;

import ui.BaseActivity;

public class WorksDetailActivity extends BaseActivity {
    public static final String EXTRA_WORKS_ID = "works_id";
    public static final String EXTRA_WORKS_TYPE = "works_type";
    public static final String EXTRA_WORKS_PARAM = "works_param";
    public static final String EXTRA_IS_SHOW_COMMENT = "is_show_comment";
    public static final String EXTRA_MESSAGE_COMMENT_ID = "message_comment_id";
    public static final String EXTRA_MESSAGE_REPLY_ID = "message_reply_id";
    public static final String EXTRA_CIRCLE_PUBLISHER = "circlePublisher";
    /**
     * Request code that every start* method passes to startActivityForResult, so the caller's
     * onActivityResult can tell that a result came from this screen.
     */
    public static final int REQUEST_CODE_WORKS_DETAIL = 10001;
    public static final int REQUEST_CODE_SECONDARY = 10002;

    /**
     * Assigned only in initFragment. onBackPressed dereferences it, so it is usable only after
     * onInit has run addFragment.
     */
    public WorksDetailFragment worksDetailFragment;

    /**
     * 打开作品详情页
     *
     * @param activity  Context
     * @param worksId   作品Id
     * @param worksType 作品分类类型
     * @param param     作品参数
     */
    public static void start(Activity activity, int worksId, WorksPageType worksType, String param) {
        // initFragment reads this id back as an int, with -1 if it is absent.
        Intent intent = IntentFactory.create(activity, WorksDetailActivity.class, EXTRA_WORKS_ID, worksId);
        // WorksPageType is stored as a Serializable, and initFragment casts it back from
        // getSerializableExtra.
        intent.putExtra(EXTRA_WORKS_TYPE, worksType);
        intent.putExtra(EXTRA_WORKS_PARAM, param);
        activity.startActivityForResult(intent, REQUEST_CODE_WORKS_DETAIL);
    }

    /**
     * 打开留言作品详情页
     *
     * @param activity         Context
     * @param worksId          作品Id
     * @param worksType        作品分类类型
     * @param param            作品参数
     * @param messageCommentId 留言评论id
     * @param messageReplyId   留言回复id
     */
    public static void startWithMessage(Activity activity, int worksId, WorksPageType worksType, String param, int messageCommentId, int messageReplyId) {
        Intent intent = IntentFactory.create(activity, WorksDetailActivity.class, EXTRA_WORKS_ID, worksId);
        intent.putExtra(EXTRA_WORKS_TYPE, worksType);
        intent.putExtra(EXTRA_WORKS_PARAM, param);
        // A message entry always opens with comments shown, and the two ids mark which comment and
        // reply to surface. The other starters leave both ids unset, so they read back as -1.
        intent.putExtra(EXTRA_IS_SHOW_COMMENT, true);
        intent.putExtra(EXTRA_MESSAGE_COMMENT_ID, messageCommentId);
        intent.putExtra(EXTRA_MESSAGE_REPLY_ID, messageReplyId);
        activity.startActivityForResult(intent, REQUEST_CODE_WORKS_DETAIL);
    }

    /**
     * 打开作品详情页
     *
     * @param activity      Context
     * @param worksId       作品Id
     * @param worksType     作品分类类型
     * @param param         作品参数
     * @param showComment   是否显示评论
     */
    public static void startWithCommentFlag(Activity activity, int worksId, WorksPageType worksType,
                                            String param, boolean showComment) {
        Intent intent = IntentFactory.create(activity, WorksDetailActivity.class, EXTRA_WORKS_ID, worksId);
        intent.putExtra(EXTRA_WORKS_TYPE, worksType);
        intent.putExtra(EXTRA_WORKS_PARAM, param);
        // Unlike startWithMessage, this starter lets the caller choose the show-comment flag and
        // sets no message ids.
        intent.putExtra(EXTRA_IS_SHOW_COMMENT, showComment);
        activity.startActivityForResult(intent, REQUEST_CODE_WORKS_DETAIL);
    }

    /**
     * 打开作品详情页（圈子）
     *
     * @param activity      Context
     * @param worksId       作品Id
     * @param worksType     作品分类类型
     * @param param         作品参数
     * @param showComment   是否显示评论
     * @param circlePublisher   圈子发布者类型
     */
    public static void startFromCircle(Activity activity, int worksId, WorksPageType worksType,
                                       String param, boolean showComment, int circlePublisher) {
        Intent intent = IntentFactory.create(activity, WorksDetailActivity.class, EXTRA_WORKS_ID, worksId);
        intent.putExtra(EXTRA_WORKS_TYPE, worksType);
        intent.putExtra(EXTRA_WORKS_PARAM, param);
        intent.putExtra(EXTRA_IS_SHOW_COMMENT, showComment);
        // Only this starter sets the publisher, so every other path reads it back as -1 in
        // initFragment.
        intent.putExtra(EXTRA_CIRCLE_PUBLISHER, circlePublisher);

        activity.startActivityForResult(intent, REQUEST_CODE_WORKS_DETAIL);
    }

    /**
     * Each int extra falls back to -1 and the comment flag falls back to false. The param and type
     * read back as null when they are absent. Only the fragment is stored and returned; the
     * presenter is not kept by this activity.
     */
    private Fragment initFragment() {
        worksDetailFragment = new WorksDetailFragment();
        int worksId = getIntent().getIntExtra(EXTRA_WORKS_ID, -1);
        String param = getIntent().getStringExtra(EXTRA_WORKS_PARAM);
        WorksPageType worksType = (WorksPageType) getIntent().getSerializableExtra(EXTRA_WORKS_TYPE);
        boolean isShowComment = getIntent().getBooleanExtra(EXTRA_IS_SHOW_COMMENT, false);
        int messageCommentId = getIntent().getIntExtra(EXTRA_MESSAGE_COMMENT_ID, -1);
        int messageReplyId = getIntent().getIntExtra(EXTRA_MESSAGE_REPLY_ID, -1);
        int circlePublisher = getIntent().getIntExtra(EXTRA_CIRCLE_PUBLISHER, -1);
        WorksDetailPresenter presenter = new WorksDetailPresenter(worksDetailFragment,
                worksId, param, worksType, isShowComment, messageCommentId, messageReplyId, circlePublisher);
        // These flags are set after construction and before the fragment is added, so the
        // presenter has them in place before the fragment is attached.
        presenter.useGesture = false;
        presenter.activityMode = true;
        return worksDetailFragment;
    }

    /**
     * 创建打开作品详情页的Intent
     *
     * @param context   Context
     * @param worksId   作品Id
     * @param worksType 作品分类类型
     * @param param     作品参数
     * @return Intent
     */
    public static Intent createIntent(Context context, int worksId, WorksPageType worksType, String param) {
        // Built without a request code, so no result comes back to the caller. No show-comment
        // flag is set, so it reads back as false.
        Intent intent = new Intent(context, WorksDetailActivity.class);
        intent.putExtra(EXTRA_WORKS_ID, worksId);
        intent.putExtra(EXTRA_WORKS_TYPE, worksType);
        intent.putExtra(EXTRA_WORKS_PARAM, param);
        // FLAG_ACTIVITY_NEW_TASK is needed when the intent is started from a non-Activity Context,
        // such as an application context; without it, startActivity throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 创建打开留言详情页的Intent
     *
     * @param context          Context
     * @param worksId          作品Id
     * @param worksType        作品分类类型
     * @param param            作品参数
     * @param messageCommentId  评论Id
     * @param messageReplyId   回复Id
     * @return Intent
     */
    public static Intent createIntentWithMessage(Context context, int worksId, WorksPageType worksType, String param, int messageCommentId, int messageReplyId) {
        Intent intent = new Intent(context, WorksDetailActivity.class);
        intent.putExtra(EXTRA_WORKS_ID, worksId);
        intent.putExtra(EXTRA_WORKS_TYPE, worksType);
        intent.putExtra(EXTRA_WORKS_PARAM, param);
        // Like startWithMessage, this forces the comment flag to true.
        intent.putExtra(EXTRA_IS_SHOW_COMMENT, true);
        intent.putExtra(EXTRA_MESSAGE_COMMENT_ID, messageCommentId);
        intent.putExtra(EXTRA_MESSAGE_REPLY_ID, messageReplyId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this screen closes only if the fragment itself finishes the
        // activity.
        worksDetailFragment.onBackPressed();
    }

    public void addFragment() {
        Fragment fragment = initFragment();
        // The container comes from the layout set in onInit, so this must run after
        // setContentView.
        FragmentNavigator.addFragment(getSupportFragmentManager(), fragment, R.id.base_fl_content, false);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        setContentView(R.layout.activity_framelayout);

        if (Build.VERSION.SDK_INT >= 35) {
            // SDK 35 及以上：内容容器使用黑色背景并适配系统窗口
            View fl = findViewById(R.id.base_fl_content);
            fl.setBackgroundColor(Color.BLACK);
            fl.setFitsSystemWindows(true);
        }

        // After recreation, the fragment manager puts back the previous fragment into this
        // container.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.base_fl_content);
        if (restored != null) {
            // The restored copy has no presenter, so replace it with a freshly wired one.
            getSupportFragmentManager().beginTransaction().remove(restored).commitNow();
        }
        addFragment();
    }
}
