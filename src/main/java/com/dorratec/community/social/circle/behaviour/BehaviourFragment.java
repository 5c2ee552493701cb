/*
 * Lists the behaviour feed of a circle and handles actions on its works items. Data comes from the
 * host activity's SocialViewModel: loadData and every login state change ask it for behaviours,
 * and the feed is handed to the base list class through getDataLiveData. The adapter's listeners
 * open works, topic and article detail screens, each with the circle publisher id. The more button
 * leads to showWorksMenu, which sets the three role flags and builds the menu labels;
 * showChooseDialog then maps the chosen index back to recommend, delete or report using those same
 * flags.
 */
package com.dorratec.community.social.circle.behaviour;

import app.social.SocialViewModel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.LoadMoreAdapter;

import app.callback.MessageCallback;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseListFragment;
import com.dorratec.community.community.works.WorksDetailActivity;
import com.dorratec.community.community.works.report.ReportDialogFragment;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.model.Behaviour;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.social.article.ArticleDetailActivity;
import com.dorratec.community.social.topic.TopicDetailActivity;
import com.dorratec.playcommon.dialog.ChooseDialog;

import community.behaviour.adapter.BehaviourAdapter;
import community.behaviour.adapter.BehaviourWorksClickListener;

import data.resource.Resource;

import decoration.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BehaviourFragment extends BaseListFragment<Behaviour> {

    /**
     * Activity-scoped and assigned in setupExtras; it is null before that, so every method that
     * uses it must run afterwards.
     */
    public SocialViewModel viewModel;
    /**
     * Role flags for the works menu that is currently open. showWorksMenu resets and sets them,
     * and they are read when a menu item is clicked, so the item indexes match the labels built
     * there; isWorksAuthor and isOtherUser are never both true.
     */
    public boolean isCircleManager = false;
    public boolean isWorksAuthor = false;
    public boolean isOtherUser = false;

    // Entry point for the "more" button of a works item.
    public static void onVideoMoreClick(BehaviourFragment fragment, View view, Works works) {
        fragment.showWorksMenu(works);
    }

    /**
     * Static accessor for the view model, which is null until setupExtras has run.
     */
    public static SocialViewModel getViewModel(BehaviourFragment fragment) {
        return fragment.viewModel;
    }

    public static BehaviourFragment newInstance() {
        return new BehaviourFragment();
    }

    @Override
    public void setupExtras() {
        // Both casts assume detailText sits in a LinearLayout and loadingLayout in a FrameLayout;
        // any other parent throws ClassCastException. The negative 150 dp top margin pulls each
        // view up by that amount.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) detailText.getLayoutParams();
        params.setMargins(0, -DensityUtil.dp(150.0F), 0, 0);
        detailText.setLayoutParams(params);
        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) loadingLayout.getLayoutParams();
        frameParams.setMargins(0, -DensityUtil.dp(150.0F), 0, 0);
        loadingLayout.setLayoutParams(frameParams);

        setEmptyIcon(R.drawable.ic_circle_empty);
        // The host's own view model, on which CircleActivity set the circle id.
        viewModel = new ViewModelProvider(getActivity()).get(SocialViewModel.class);
        // Every login state emission starts a new behaviour request. The observer is tied to the
        // fragment, which registers it once (lazyLoad), so it is removed when the fragment is destroyed.
        viewModel.getLoginState().observe(this, loginState -> viewModel.requestBehaviours());
    }

    @Override
    public LoadMoreAdapter<Behaviour> createAdapter() {
        BehaviourAdapter adapter = new BehaviourAdapter(0);
        // dorvoNex opens the works detail with the false flag; every listener here passes the
        // circle publisher id along with the item id.
        adapter.dorvoNex = (view, works) -> {
            WorksDetailActivity.startFromCircle(getActivity(), works.getId(), WorksPageType.WORKS_CIRCLE, "", false, viewModel.getCirclePublisher());
        };
        adapter.commentListener = (view, works) -> {
            // This differs from dorvoNex only in the true flag, which is passed when the
            // comment area is tapped.
            WorksDetailActivity.startFromCircle(getActivity(), works.getId(), WorksPageType.WORKS_CIRCLE, "", true, viewModel.getCirclePublisher());
        };
        adapter.videoMoreListener = new BehaviourWorksClickListener(this);
        adapter.topicListener = (view, topic) -> {
            TopicDetailActivity.launch(getActivity(), topic.getId(), viewModel.getCirclePublisher());
        };
        adapter.articleListener = (view, article) -> {
            ArticleDetailActivity.start(getActivity(), article.getId(), viewModel.getCirclePublisher());
        };
        return adapter;
    }

    @Override
    public boolean hasExistingItems() {
        return false;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * The labels are rebuilt for each works. The circle publisher first gets a stick entry, or
     * cancel-stick when isRecommend is 1. Then the author gets delete and anyone else gets report,
     * so the list holds one or two labels; for example, a publisher who did not write the works
     * gets [stick, report].
     */
    public final void showWorksMenu(Works works) {
        isCircleManager = false;
        isWorksAuthor = false;
        isOtherUser = false;
        // getCurrentUser must not return null here, since its id is read directly.
        int userId = viewModel.getCurrentUser().getId();
        ArrayList<String> strings = new ArrayList<>();
        if (userId == viewModel.getCirclePublisher()) {
            isCircleManager = true;
            if (works.getIsRecommend() == 1) {
                strings.add(ResourceUtils.getContextString(requireContext(), R.string.circle_stick_cancel));
            } else {
                strings.add(ResourceUtils.getContextString(requireContext(), R.string.circle_stick));
            }
        }
        if (userId == works.getUserId()) {
            isWorksAuthor = true;
            strings.add(ResourceUtils.getContextString(requireContext(), R.string.comm_delete));
        } else {
            isOtherUser = true;
            strings.add(ResourceUtils.getContextString(requireContext(), R.string.comm_report));
        }
        String[] s = strings.toArray(new String[strings.size()]);

        showChooseDialog(s, works);
    }

    public final void deleteWorks(Works works) {
        viewModel.joinCircle(requireContext(), works.getId(), new MessageCallback() {
            @Override
            public void onSuccess() {
                showToast(ResourceUtils.getFragmentString(BehaviourFragment.this, R.string.comm_no_works));
                viewModel.shareVideoToCircle(requireContext(), works.getCircleId(), works.getId(), null);
            }

            @Override
            public void showText(String text) {
                showToast(text);
            }

            @Override
            public void showTextRes(int resId) {
            }
        });
    }

    /**
     * status is true when the works is currently recommended (isRecommend 1) and is passed as is
     * to recommendVideo. Success does nothing here, and only errors given as text raise a toast.
     */
    public final void toggleRecommend(Works works) {
        boolean status = works.getIsRecommend() == 1;
        viewModel.recommendVideo(requireContext(), works.getId(), viewModel.getCircleId(), status, new MessageCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void showText(String text) {
                showToast(text);
            }

            @Override
            public void showTextRes(int resId) {
            }
        });
    }

    /**
     * The click handler reads the role flags at click time. Traced: a manager who is the author
     * has [stick, delete], where 0 toggles and 1 deletes. A manager who is not the author has
     * [stick, report], where 1 reports. A plain author has [delete] and another user has [report],
     * and index 0 deletes or reports.
     */
    public final void showChooseDialog(String[] strings, Works works) {
        ChooseDialog chooseDialog = ChooseDialog.create(strings, true);
        chooseDialog.showDialog(getActivity().getSupportFragmentManager());
        chooseDialog.itemClickListener = i -> {
            if (isCircleManager && i == 0) {
                toggleRecommend(works);
            } else if (i == 0 || i == 1) {
                if (isWorksAuthor) {
                    deleteWorks(works);
                } else if (isOtherUser) {
                    reportWorks(works);
                }

            }
        };
    }

    public final void reportWorks(Works works) {
        ReportDialogFragment.newInstance(works.getId(), "share_post")
                .showDialog(getActivity().getSupportFragmentManager());
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Items are separated by 12 dp vertical gaps drawn in the gray background color.
        return new SpacingItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, DensityUtil.dp(12.0F), ResourceUtils.getColor(requireContext(), R.color.com_gray_background));
    }

    @Override
    public LiveData<Resource<List<Behaviour>>> getDataLiveData() {
        return viewModel.getBehaviours();
    }

    @Override
    public void loadMore() {
        viewModel.resetBehaviourRequest();
    }

    @Override
    public void loadData() {
        // The stored circle id is passed back through setCircleId before behaviours are requested.
        viewModel.setCircleId(viewModel.getCircleId());
        viewModel.requestBehaviours();
    }

}
