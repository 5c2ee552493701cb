/*
 * Turns incoming push messages into stored message records and system notifications. handleMessage
 * logs the title and content and calls handleMessageData. That method parses the JSON content,
 * reads three numeric ids, and maps the push type to a message page, a summary label and an
 * optional image URL. It then stores the message through the community repository and builds a tap
 * intent, and loadImageAndNotify optionally loads a bitmap before showNotification posts the
 * notification. A chat message from the user whose letter screen is on top is stored and passed to
 * the repository without posting a notification.
 */
package com.dorratec.community.push;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;

import logging.Logger;

import app.repository3.RepositoryFactory;
import appstack.ActivityStack;
import notify.NotifyIntentFactory;

import com.dorratec.common.util.gson.GsonUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.api.entity.PushEntity;
import com.dorratec.community.data.community.CommunityRepository;
import com.dorratec.community.data.community.MessagePageType;
import com.dorratec.community.letter.LetterActivity;
import com.dorratec.image.Images;
import com.dorratec.push.impl.AliPushMessageReceiver;

import app.common2.AppInfo;

import target.BitmapTarget;

public class CustomPushReceiver extends AliPushMessageReceiver {

    @Override
    public void handleMessage(Context context, String title, String content) {
        // Logs both raw values before any parsing, so messages that are dropped later still leave
        // a trace.
        Logger.log("CustomPushReceiver2 onMessage, %s, %s", title, content);

        handleMessageData(context, title, content);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public final void createChannel(Context context, String channelId, String channelName, int level) {
        // Runs for every notification on API 26+; the platform keeps an existing channel with the
        // same id instead of creating a duplicate.
        NotificationChannel channel = new NotificationChannel(channelId,
                channelName, level);
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * 对于一些特定的 Type 需要去做额外的请求，去加载图片然后更新Notice
     */
    public final void loadImageAndNotify(Context context, String url, boolean isCircleBitmap, String groupTitle,String title,String content,int id,String channelId,PendingIntent pendingIntent) {
        // With no url, the notification is posted immediately without a large icon. Otherwise it
        // is posted from onResourceReady, so it waits for the bitmap, or from onLoadFailed
        // without the icon.
        if (!TextUtils.isEmpty(url)) {
            // The notification is posted from the bitmap callbacks: with the image once it is
            // ready, or without a large icon if loading fails.
            BitmapTarget<Bitmap> target = new BitmapTarget<Bitmap>(0) {
                @Override
                public void onResourceReady(Bitmap resource) {
                    showNotification(context, groupTitle, title, content, id, channelId, resource,pendingIntent);
                }

                @Override
                public void onLoadCleared() {
                }

                @Override
                public void onLoadFailed() {
                    showNotification(context, groupTitle, title, content, id, channelId, null,pendingIntent);
                }
            };

            // Avatars are cropped to circles; other images, such as the like-list source URL, load
            // uncropped.
            if (isCircleBitmap) {
                Images.loadCircleBitmap(context, url, target);
            } else {
                Images.loadBitmap(context, url, target);
            }
        } else {
            showNotification(context, groupTitle, title, content, id, channelId, null,pendingIntent);
        }
    }

    /**
     * 处理消息数据
     * @param context 上下文
     * @param title 消息标题
     * @param content 消息内容
     */
    public final void handleMessageData(Context context, String title, String content) {
        // The content string is JSON; when parsing yields null, nothing is stored and no
        // notification appears.
        PushEntity.MsgInfo msgInfo = GsonUtils.fromJson3(PushEntity.MsgInfo.class, content);
        if (msgInfo == null) {
            Logger.log("CustomPushReceiver handleMessageData, content没有数据");
            return;
        }

        // Keeps the message body for the notification text, the tap intent and the letter record.
        String sourceContent=msgInfo.getContent();

        PushEntity pushEntity = new PushEntity();
        // The push title replaces any title carried inside the JSON before the entity is stored.
        msgInfo.setTitle(title);
        pushEntity.setMsgInfo(msgInfo);

        CommunityRepository mCommunityRepository = RepositoryFactory.createCommunityRepository();

        PushEntity.Alert mAlert = new PushEntity.Alert();

        mAlert.setTitle(title);
        // The alert body carries the circle avatar value, not the message text.
        mAlert.setBody(msgInfo.getCircleAvatar());
        pushEntity.setAlert(mAlert);

        int receiverId = -1;
        // Each id is parsed on its own, and a failure leaves it at -1 without stopping processing;
        // e.g. a notifyId of "abc" gives receiverId -1, which then serves as both notification id
        // and intent request code.
        try {
            receiverId = Integer.parseInt(msgInfo.getNotifyId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        int receiverType = -1;

        try {
            receiverType = Integer.parseInt(msgInfo.getType_id());
        } catch (Exception e) {
            e.printStackTrace();
        }

        int resourceId = -1;

        try {
            resourceId = Integer.parseInt(msgInfo.getObjectId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String createAt=msgInfo.getCreateAt();
        String summary = "";
        MessagePageType pageId = null;
        String imageUrl = null;
        boolean isCircleBitmap = false;

        // An unrecognised type name yields null and the message is dropped before anything is
        // stored.
        PushEntity.PushType pushType = PushEntity.PushType.fromTypeName(msgInfo.getType());
        if (pushType == null) {
            Logger.log("CustomPushReceiver handleMessageData, pushType字段不符合要求");
            return;
        }
        // Each case picks the message page, the label shown as the notification's summary text,
        // and optionally an image URL with a circle-crop choice; cases that set no URL produce a
        // notification without a large icon.
        switch (pushType) {
            case COMMENT:
                pageId = MessagePageType.MESSAGE_COMMENT;
                summary = ResourceUtil.getContextString(context, R.string.message_comment);
                imageUrl = msgInfo.getAvatar();
                isCircleBitmap = true;
                break;
            case LIKELIST:
                pageId = MessagePageType.MESSAGE_LIKE;
                summary = ResourceUtil.getContextString(context, R.string.message_like);
                imageUrl = msgInfo.getSourceUrls();
                break;
            case FOLLOWLIST:
                pageId = MessagePageType.MESSAGE_FOLLOW;
                summary = ResourceUtil.getContextString(context, R.string.comm_follow);
                imageUrl = msgInfo.getAvatar();
                isCircleBitmap = true;
                break;

            case SUBJECTNOTIFICATION:
                pageId = MessagePageType.MESSAGE_SYSTEM;
                summary = ResourceUtil.getContextString(context, R.string.push_theme);
                break;
            case ACTIVITYNOTICE:
                pageId = MessagePageType.MESSAGE_SYSTEM;
                summary = ResourceUtil.getContextString(context, R.string.active);
                break;
            case WORKS:
                pageId = MessagePageType.MESSAGE_SYSTEM;
                summary = ResourceUtil.getContextString(context, R.string.comm_works);
                break;
            case TEXT:
            case CONNECTION:
                pageId = MessagePageType.MESSAGE_SYSTEM;
                summary = ResourceUtil.getContextString(context, R.string.message_personal);
                break;
            case CIRCLECREATEDSUCCESSFULLY:
            case CIRCLEJOINEDSUCCESSFULLY:
                pageId = MessagePageType.MESSAGE_PERSONAL;
                summary = ResourceUtil.getContextString(context,R.string.circle_community);
                imageUrl = msgInfo.getCircleAvatar();
                isCircleBitmap = true;
                break;
            case CREATCIRCLEDIDNOTPASS:
            case JOINEDTHECIRCLEFAILED:
                pageId = MessagePageType.MESSAGE_PERSONAL;
                summary = ResourceUtil.getContextString(context,R.string.circle_community);
                break;
            case CHAT://聊天消息
                pageId = MessagePageType.MESSAGE_LETTER;
                summary = ResourceUtil.getContextString(context, R.string.message_letter);
                imageUrl = msgInfo.getAvatar();
                isCircleBitmap = true;

                FragmentActivity topActivity = ActivityStack.getInstance().getTopActivity();
                // Compares the parsed type_id value with the user id of the letter screen
                // currently on top of the activity stack.
                if(topActivity instanceof LetterActivity && receiverType == ((LetterActivity)topActivity).getUserId()) {
                    //当收到私信，而且这个私信正是当前打开的私信的人时，直接插入到数据库
                    mCommunityRepository.pushMessage(pageId, receiverId, receiverType, resourceId, pushEntity, false);
                    mCommunityRepository.dismissNotice(receiverId);

                    mCommunityRepository.receiveLetter(resourceId, receiverType, sourceContent,createAt);

                    // Returning here skips both the second pushMessage call and the notification.
                    return;
                }
                break;
        }

        // Every path that reaches here stores the message with true as the final flag, where the
        // open-letter branch passed false.
        mCommunityRepository.pushMessage(pageId, receiverId, receiverType, resourceId, pushEntity, true);

        // 点击通知跳转的Intent
        PendingIntent pendingIntent;
        // The tap intent carries the parsed ids, the push title, the original body, the creation
        // time and the raw type name.
        Intent intent = NotifyIntentFactory.createPushIntent(context, receiverType, resourceId, receiverId, title, sourceContent,createAt,msgInfo.getType());

        // receiverId is the request code, so pushes with the same id share one PendingIntent whose
        // extras FLAG_UPDATE_CURRENT replaces; FLAG_IMMUTABLE is added only from API 23, the first
        // level that defines it.
        pendingIntent = PendingIntent.getActivity(context, receiverId, intent
                , Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE :
                PendingIntent.FLAG_UPDATE_CURRENT);

        // 显示通知
        loadImageAndNotify(context, imageUrl,isCircleBitmap, summary, title, sourceContent, receiverId, null,pendingIntent);
    }

    /**
     * 显示通知
     *
     * @param context     上下文
     * @param groupTitle  组名
     * @param title       标题
     * @param content     内容
     * @param id          通知id
     * @param largeAvatar 大头像
     */
    public final void showNotification(Context context, String groupTitle, String title, String content, int id, String channelId, Bitmap largeAvatar,PendingIntent pendingIntent){
        // Null or empty values become "", so the length checks below never see null.
        title = TextUtils.isEmpty(title) ? "" : title;
        content = TextUtils.isEmpty(content) ? "" : content;
        int newTitleLength=30;
        // A 35-character title becomes its first 30 characters plus "…", 31 in all; content is cut
        // the same way at 40.
        if(title.length()>newTitleLength){
            title=title.substring(0, newTitleLength)+"…";
        }
        int newContentLength=40;
        if(content.length()>newContentLength){
            content=content.substring(0,newContentLength)+"…";
        }
        // Channels exist only from API 26; on older versions the builder's channel id has no
        // effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context, "Lightollector", "Lightollector", NotificationManager.IMPORTANCE_DEFAULT);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "Lightollector");
        // DEFAULT_ALL applies the default sound, vibration and lights; auto-cancel removes the
        // notification once it is tapped.
        mBuilder
                .setOnlyAlertOnce(true)
                .setSmallIcon(AppInfo.Icon.smallIcon)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(title)//移动设备上的状态条提示信息，收到时一小闪一小闪的，Notice,Toast也有一样的功能，只是不太明显．
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true); //设置这个标志当用户单击面板就可以让通知将自动取消
        if (pendingIntent!=null){
            mBuilder.setContentIntent(pendingIntent);

        }


        if (largeAvatar != null) {
            mBuilder.setLargeIcon(largeAvatar);
        }

        // From API 24 every notification joins the group "group" so the system can bundle them,
        // and none is marked as the group summary.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBuilder.setGroupSummary(false).setGroup("group");
        }
        // The expanded view repeats the truncated title and content and shows the type label as
        // summary text.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

        bigTextStyle.setBigContentTitle(title)
                .setSummaryText(groupTitle)
                .bigText(content);
        mBuilder.setStyle(bigTextStyle);

        // 获取NotificationManager实例
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotifyMgr != null) {
            // Posting with an id already shown replaces that notification, so all pushes whose
            // notifyId failed to parse share id -1.
            mNotifyMgr.notify(id, mBuilder.build());
        }
    }
}
