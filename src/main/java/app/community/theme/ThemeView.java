/*
 * Horizontal strip that shows a theme's title and its works, and sends taps on the title, a work,
 * a work's author or the trailing show-all cell to the matching screen. Construction inflates the
 * layout and wires the RecyclerView once. setThemeData then fills the adapter and its click
 * callbacks, or hides the whole view when the theme is null or has no posts. Each navigation
 * helper starts a screen only when the view's context is an Activity and does nothing otherwise.
 */
package app.community.theme;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.community.community.theme.ThemeDetailActivity;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.community.works.WorksDetailActivity;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.model.Theme;
import com.dorratec.community.data.database.model.Works;

import java.util.List;

import app.binding2.ThemeBinding;

import decoration.SpacingItemDecoration;

/**
 *  话题视图，显示话题下的作品
 */
public class ThemeView extends LinearLayout {
    /**
     * These are assigned by inflateLayout during construction, so they are non-null once any
     * constructor returns.
     */
    public TextView titleView;
    public RecyclerView recyclerView;
    public ThemeWorksAdapter adapter;

    /**
     * Holds the last theme passed to setThemeData. onThemeClick reads it and does nothing while it
     * is null.
     */
    public Theme theme;

    public ThemeView(Context context) {
        this(context, null);
    }

    public ThemeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // This runs on every constructor path, because the one- and two-argument constructors
        // chain here.
        setupRecycler();
    }

    public void openThemeDetail(int themeId, String title) {
        if (getContext() != null && getContext() instanceof Activity) {
            ThemeDetailActivity.start((Activity) getContext(), themeId, title);
        }
    }

    public void openWorksDetail(int themeId, int worksId) {
        if (getContext() != null && getContext() instanceof Activity) {
            WorksDetailActivity.start((Activity) getContext(), worksId, WorksPageType.WORKS_THEME_PICKS, String.valueOf(themeId));
        }
    }

    public void openUserPage(int userId) {
        if (getContext() != null && getContext() instanceof Activity) {
            UserPageActivity.start((Activity) getContext(), userId);
        }

    }

    public void hide() {
        // A 0x0 size together with GONE keeps the view from taking space; show restores
        // wrap-content sizing.
        setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        setVisibility(View.GONE);
    }

    public final void inflateLayout() {
        // attachToParent is true, so the inflated children are added directly under this
        // LinearLayout.
        ThemeBinding binding = ThemeBinding.inflate(LayoutInflater.from(getContext()), this, true);

        this.titleView = binding.themeTvName;
        this.recyclerView = binding.themeRecyclerview;

        titleView.setOnClickListener(this::onThemeClick);
    }

    public final void setupRecycler() {
        inflateLayout();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The community margin is inserted between works and, through includeFirst and
        // includeLast, also before the first work and after the last one.
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(getContext(), RecyclerView.HORIZONTAL
                , (int) ResourceUtils.getDimension(this, R.dimen.com_margin_community), ResourceUtils.getColor(this, R.color.com_color_transparent));
        itemDecoration.includeFirst = true;
        itemDecoration.includeLast = true;
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new ThemeWorksAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void onThemeClick(View view) {
        if (theme != null) {
            openThemeDetail(theme.getId(), theme.getTitle());
        }
    }

    public void show() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setVisibility(View.VISIBLE);
    }

    public void setThemeData(Theme theme) {
        this.theme = theme;
        // For example, postsCnt 8 with 5 posts in the list shows the strip, while postsCnt 0 hides
        // it even if the list is not empty.
        if (theme != null && theme.getPostsCnt() > 0) {
            show();

            setThemeTitle(theme.getTitle());

            // The listeners capture this theme, so each call replaces the handlers bound to the
            // previous theme.
            adapter.setItemClickListener((itemView, data) -> this.onWorksClick(theme, itemView, data));
            adapter.setUserClickListener((itemView, data) -> onUserClick(itemView, data));
            adapter.setThemeDetailListener(v -> onThemeDetailClick(theme, v));

            List<Works> worksList = theme.getPosts();
            // The total count, not the list size, decides whether the adapter appends its show-all
            // cell. It is set before the items are replaced.
            adapter.setWorksCount(theme.getPostsCnt());

            adapter.clearItems();
            adapter.addItems(worksList);
        } else {
            hide();
        }
    }

    private void onWorksClick(Theme theme, View itemView, Works data) {
        openWorksDetail(theme.getId(), data.getId());
    }

    private void onUserClick(View itemView, Works data) {
        openUserPage(data.getUserId());
    }

    private void onThemeDetailClick(Theme theme, View v) {
        openThemeDetail(theme.getId(), theme.getTitle());
    }

    public void setThemeTitle(String title) {
        titleView.setText(title);
    }


}
