/*
 * Shows the follow-up entries (extras) of the feedback held in the activity-scoped
 * FeedbackViewModel. afterAttach fetches the shared view model and builds the adapter,
 * createContentView inflates the binding, and afterViewCreated observes detailExtras to feed that
 * adapter, so attach must run before view creation. Each row shows up to three thumbnails through
 * the static loadThumbnail, which FeedbackDetailFragment also calls. The binding is cleared in
 * afterDestroyView, so it is usable only between view creation and view destruction.
 */
package com.dorratec.community.me.help;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import viewmodel.ViewModelLocator;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.dorratec.common.util.BitmapUtil;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Feedback;
import com.dorratec.image.Images;
import com.dorratec.playcommon.base.BaseFragment;

import feedback2.ErrorSwallowingConsumer;
import feedback2.FeedbackViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import app.binding2.FeedbackDetailAddBinding;
import app.binding2.FeedbackDetailAddItemBinding;

import nav.DoubleClickGuard;

import community.adapter.BaseListAdapter;
import community.adapter.BindingViewHolder;

public class FeedbackDetailAddFragment extends BaseFragment {

    /**
     * Taken from ViewModelLocator with the activity, so it is the same instance the other feedback
     * screens in that activity read and write.
     */
    public FeedbackViewModel viewModel;
    public FeedbackExtrasAdapter adapter;
    public FeedbackDetailAddBinding binding;

    /**
     * 加载缩略图：mp4 取视频第一帧并加圆角，其他地址按图片加载
     */
    public static void loadThumbnail(LifecycleOwner owner, ImageView view, String uri,int radius) {
        // A plain suffix match on the whole string, so an address with anything after mp4 goes
        // down the image branch; uri must not be null or this throws.
        if (uri.endsWith("mp4")) {
            Observable.just(uri)
                    .subscribeOn(Schedulers.io())
                    .map(s -> {
                        Bitmap bitmap = null;
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            // The overload with a header map is the one that accepts a remote
                            // address string.
                            retriever.setDataSource(uri, new HashMap<String, String>());
                            // 获取第一帧图片
                            bitmap = retriever.getFrameAtTime(0);
                            // The frame is scaled to a fixed 83dp square before rounding, so the
                            // radius applies to that square, not to the ImageView's size.
                            int size = DensityUtil.dpToPx(83);
                            bitmap = BitmapUtil.scaleBitmap(bitmap, size, size, true);
                            bitmap = BitmapUtil.roundCorner(size,size, bitmap, radius);
                        } catch (Exception ex) {
                            // 失败时返回已取得的图片
                        } finally {
                            // Released in finally so the retriever is freed whether or not
                            // decoding succeeded.
                            retriever.release();
                        }
                        // On failure this is whatever the last completed step produced, which may
                        // be the raw frame, an unrounded bitmap or null.
                        return bitmap;
                    })
                    // 必须切到主线程执行
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)))
                    .subscribe(bitmap -> {
                        // A null bitmap leaves whatever the view already shows.
                        if (bitmap != null)
                            view.setImageBitmap(bitmap);
                    }, new ErrorSwallowingConsumer(0));
        }else{
            // Any other address is loaded as an image with the same corner radius.
            Images.loadImage(view, uri,radius);
        }
    }
    @Override
    public int getLayoutRes() {
        return R.layout.me_feedback_detail_add_frag;
    }

    @Override
    public void afterAttach(Context context) {
        viewModel = ViewModelLocator.get(requireActivity(), FeedbackViewModel.class);
        adapter = new FeedbackExtrasAdapter();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), parent, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(new FeedbackDetailAddClickHandler());
        return binding.getRoot();
    }

    @Override
    public void afterDestroyView() {
        binding = null;
    }

    @Override
    public void afterViewCreated(View view, Bundle savedState) {
        // Observed with the view lifecycle, so the observer is dropped when the view is destroyed
        // and registered again when it is recreated.
        viewModel.detailExtras.observe(getViewLifecycleOwner(), items -> adapter.setItems(items));
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvList.setAdapter(adapter);
    }

    public class FeedbackDetailAddClickHandler {

        public void onBackClick(View view) {
            DoubleClickGuard.navigateUp(view);
        }
    }

    public class FeedbackExtrasAdapter extends BaseListAdapter<Feedback.Extras> {
        public FeedbackExtrasAdapter() {
            super(0);
        }

        @Override
        public int getLayoutId(int type) {
            return R.layout.me_feedback_detail_add_item;
        }

        @Override
        public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
            FeedbackDetailAddItemBinding it = ((FeedbackDetailAddItemBinding) holder.binding);
            Feedback.Extras extras = getItem(position);
            it.setExtras(extras);
            // files is a comma separated list; for example "a.jpg,b.mp4" splits into two entries,
            // so imageOne and imageTwo are loaded and imageThree is left as it was; entries after
            // the third are ignored.
            if (!TextUtils.isEmpty(extras.getFiles())) {
                String[] pics = extras.getFiles().trim().split(",");
                it.images.setVisibility(View.VISIBLE);
                // The adapter is an inner class and uses the fragment's view lifecycle, so video
                // frame loads are disposed when the view goes away.
                LifecycleOwner lifecycle = getViewLifecycleOwner();
                int radius = DensityUtil.dpToPx(8);
                loadThumbnail(lifecycle,it.imageOne, pics[0],radius);
                if (pics.length > 1)
                    loadThumbnail(lifecycle,it.imageTwo, pics[1],radius);
                if (pics.length > 2)
                    loadThumbnail(lifecycle,it.imageThree, pics[2],radius);
            } else {
                // Rows without files hide the whole image strip.
                it.images.setVisibility(View.GONE);
            }
        }
    }

}
