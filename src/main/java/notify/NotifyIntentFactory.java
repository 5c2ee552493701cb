/*
 * Turns a tapped push notification's fields into an Intent for the matching screen. The type name
 * is resolved to a PushType first, and an unrecognized name returns null after logging. A
 * logged-in user has the notice dismissed through the community repository before the switch picks
 * the screen. A logged-out user is sent to LoginActivity for chat, follow, like and the two
 * circle-rejection types, while the remaining types still open their screens. A type without a
 * case in the switch returns null.
 */
package notify;

import android.content.Context;
import android.content.Intent;

import com.dorratec.community.community.active.detail.ActiveDetailActivity;
import com.dorratec.community.community.theme.ThemeDetailActivity;
import com.dorratec.community.community.works.WorksDetailActivity;
import com.dorratec.community.data.api.entity.PushEntity;
import com.dorratec.community.data.community.MessagePageType;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.letter.LetterActivity;
import com.dorratec.community.me.account.login.LoginActivity;
import com.dorratec.community.message.MessageTextActivity;
import com.dorratec.community.message.list.MessageListActivity;
import com.dorratec.community.social.circle.CircleActivity;
import com.dorratec.playcommon.web.SimpleWebViewActivity;

import account.AccountRepository;
import app.repository3.RepositoryFactory;
import logging.Logger;

public class NotifyIntentFactory {
    /**
     * 创建推送点击跳转的意图
     *
     * @param context  上下文
     * @param typeId   跳转的id
     * @param objectId 评论跳转的对象id
     * @param notifyId 通知id
     * @param title    参数-标题
     * @param content  参数-内容
     * @param createAt 参数-创建时间
     * @param type     推送类型名
     * @return 跳转意图，推送类型不符合要求时为 null
     */
    public static Intent createPushIntent(Context context, int typeId, int objectId, int notifyId, String title, String content, String createAt, String type) {
        PushEntity.PushType pushType = PushEntity.PushType.fromTypeName(type);
        if (pushType == null) {
            Logger.e("NotifyClickReceiver onReceive, pushType字段不符合要求");
            return null;
        }
        Intent intent = null;
        // Dismissal happens only for logged-in users and before any intent is built, so it runs
        // even if no screen matches.
        if (AccountRepository.getInstance().isLoggedIn()) {
            RepositoryFactory.createCommunityRepository().dismissNotice(notifyId);
        } else if (pushType == PushEntity.PushType.CHAT
                || pushType == PushEntity.PushType.FOLLOWLIST
                || pushType == PushEntity.PushType.LIKELIST
                || pushType == PushEntity.PushType.CREATCIRCLEDIDNOTPASS
                || pushType == PushEntity.PushType.JOINEDTHECIRCLEFAILED) {
            // 这些类型需要登录后才能查看，先跳转登录页
            intent = new Intent(context, LoginActivity.class);
            // Needed to start an activity from a non-Activity context such as a receiver; only
            // this login intent gets the flag here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }

        // Cases absent from this switch leave intent null, which the caller receives as the return
        // value.
        switch (pushType) {
            case CHAT://私信
                intent = LetterActivity.createIntent(context, typeId, title);
                break;
            case COMMENT://评论作品
                // COMMENT is the only case that uses objectId.
                intent = WorksDetailActivity.createIntentWithMessage(context, typeId, WorksPageType.WORKS_DEFAULT, "", objectId, -1);
                break;
            case LIKELIST://点赞
                intent = MessageListActivity.createIntent(context, MessagePageType.MESSAGE_LIKE);
                break;
            case FOLLOWLIST://关注
                intent = MessageListActivity.createIntent(context, MessagePageType.MESSAGE_FOLLOW);
                break;
            // Both approval types open the circle whose id arrives in typeId.
            case CIRCLECREATEDSUCCESSFULLY://创建圈子审核通过
            case CIRCLEJOINEDSUCCESSFULLY://加入圈子审核通过
                intent = CircleActivity.createIntent(context, typeId);
                break;
            case CREATCIRCLEDIDNOTPASS://创建圈子审核未通过
            case JOINEDTHECIRCLEFAILED://加入圈子审核未通过
                intent = MessageListActivity.createIntent(context, MessagePageType.MESSAGE_PERSONAL);
                break;
            case ACTIVITYNOTICE://活动页面
                intent = ActiveDetailActivity.createIntent(context, typeId, title);
                break;
            case SUBJECTNOTIFICATION://主题页面
                intent = ThemeDetailActivity.createIntent(context, typeId, title);
                break;
            case WORKS://作品
                intent = WorksDetailActivity.createIntent(context, typeId, WorksPageType.WORKS_DEFAULT, "");
                break;
            case CONNECTION://连接跳转
                // CONNECTION passes the notification content, not typeId, as the web screen's
                // second argument.
                intent = SimpleWebViewActivity.createIntent(context, title, content);
                break;
            case TEXT://文本
                // TEXT is the only case that uses createAt.
                intent = MessageTextActivity.createIntent(context, title, createAt, content);
                break;
        }
        return intent;
    }
}
