package com.dorratec.zyplay.app.media;

import android.content.IntentSender;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.dorratec.common.util.MultiValueMap;
import com.dorratec.zyplay.app.data.db.entities.Media;

import java.util.List;

import app.logging.BaseView;
import app.logging.ContextProvider;
import app.logging.ManagedComponent;

/**
 * 媒体列表的契约接口，定义了视图层和呈现层的交互方式
 */
public interface MediaListContract {

    /**
     * 呈现层接口，负责媒体列表的展示逻辑
     */
    interface Presenter extends ManagedComponent {
        /**
         * 当相册项被点击时调用，处理媒体项的点击事件
         * @param section 媒体项所在的相册部分索引
         * @param position 媒体项在相册中的位置
         */
        void onItemClick(int section, int position);

        /**
         * 依次处理待确认的请求，没有待确认请求时删除选中的媒体
         */
        void onExportClick();

        /**
         * 全选按钮点击，选择模式下显示选择栏
         */
        void onSelectAllClick();

        /**
         * 处理取消按钮点击事件，取消当前操作
         */
        void onCancelClick();

        /**
         * 选择相册
         * 
         * @param mediaType 媒体类型
         */
        void onAlbumSelected(int mediaType);

        /**
         * 当分享按钮被点击时调用
         * 
         * @param selected 选择项，-1 表示取消
         */
        void onShareClick(int selected);

        /**
         * 当回退按钮被点击时调用
         */
        void onBackClick();

        /**
         * 当选择模式切换按钮被点击时调用
         */
        void onToggleSelection();

        /**
         * 刷新媒体列表
         */
        void onRefresh();

        /**
         * 当相册部分的复选框选中状态改变时调用
         * @param section 相册部分的索引
         * @param isChecked 复选框的选中状态
         */
        void onSectionCheckedChanged(int section, boolean isChecked);

        /**
         * 当保存按钮被点击时调用
         */
        void onSaveClick();

        /**
         * 当重试按钮被点击时调用
         */
        void onRetryClick();
        
        /**
         * 是否是相册内部模式（而不是主界面模式）
         * @return 如果是相册内部模式则返回true，否则返回false
         */
        boolean isInnerAlbum();
        
        /**
         * 保存媒体文件
         */
        void saveMediaFiles();
    }

    /**
     * 视图接口，负责媒体列表界面的显示和用户交互
     */
    interface View2 extends BaseView<Presenter>, ContextProvider {

        /**
         * 显示操作按钮
         */
        void showSelectionActions();

        /**
         * Shown only when the selection list is non-empty in selection mode, and always in
         * inner-album mode outside selection.
         */
        void showSelectionMenu();

        /**
         * Hidden while selection mode is on with nothing selected, so the delete and export
         * actions are not offered for an empty selection.
         */
        void hideSelectionMenu();

        /**
         * 退出选择模式
         */
        void exitSelectionMode();

        /**
         * 显示内容视图
         */
        void showContentView();

        /**
         * Called for both the empty and the loaded query result, before the list is cleared or
         * refilled. The presenter calls showContentView only when starting.
         */
        void showContent();

        /**
         * 显示媒体映射数据
         * 
         * @param media 媒体映射数据
         */
        void showMediaMap(MultiValueMap<String, Media> media);

        /**
         * 设置标题
         */
        void setTitleRes(int titleRes);

        /**
         * 设置标题格式
         * 
         * @param titleRes  标题资源ID
         * @param formatArgs 格式化参数
         */
        void setTitleFormat(@StringRes int titleRes, Object... formatArgs);

        /**
         * 设置左侧图标
         * 
         * @param drawableRes 左侧图标资源ID
         */
        void setLeftIcon(@DrawableRes int drawableRes);

        /**
         * 设置右侧图标
         * 
         * @param drawableRes 右侧图标资源ID
         */
        void setRightIcon(@DrawableRes int drawableRes);

        /**
         * 关闭视图
         */
        void closeView();

        /**
         * 打开媒体项
         * 
         * @param media 媒体对象
         */
        void openMedia(Media media);

        /**
         * 显示相册标题
         */
        void showAlbumTitle();

        /**
         * 显示工具栏
         */
        void showSelectionBar();

        /**
         * 隐藏菜单
         */
        void hideMenu();

        /**
         * 显示空状态
         */
        void showEmptyState();

        /**
         * 显示占位符
         */
        void showPlaceholder();

        /**
         * 清空媒体列表
         */
        void clear();

        /**
         * 显示导出进度
         */
        void showProgress();
        
        /**
         * 显示开始加载
         */
        void showStartLoading();
        
        /**
         * 显示导出中
         */
        void showExporting();

        /**
         * 隐藏导出进度
         */
        void hideExportProgress();

        /**
         * 显示路径无效
         */
        void showPathInvalid();
        
        /**
         * 刷新视图
         * 
         * @param position 位置
         */
        void refresh(int position);

        /**
         * 显示吐司
         * 
         * @param resId 资源ID
         */
        void showToast(@StringRes int resId);
        
        /**
         * 共享文件
         * 
         * @param uris URI列表
         */
        void shareFiles(List<Uri> uris);
        
        /**
         * 启动意图发送者
         * 
         * @param request 意图发送者请求
         */
        void startIntentSender(IntentSender request);

        /**
         * 隐藏操作按钮
         */
        void hideActions();

        /**
         * Used for bulk changes such as a section toggle, leaving selection mode or a reload.
         * Single item toggles use refresh(int) with a flat adapter position instead.
         */
        void notifyDataChanged();

        /**
         * Receives copied * 100 / total, truncated; for example 3 of 8 bytes gives 37. A fixed 50
         * is sent when the total is zero.
         */
        void setProgress(int progress);

        /**
         * Called after both completion and cancellation of a save, each followed by leaving
         * selection mode.
         */
        void dismissProgress();

        void showPermissionHint();
    }
}
