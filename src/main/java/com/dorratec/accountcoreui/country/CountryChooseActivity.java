/*
 * Shows a country list in a single-column RecyclerView with a side index bar, and returns the
 * tapped country to the caller through an activity result. Callers launch it with one of the
 * static start methods, passing a light or dark mode and an optional title. They then pass the
 * result to parseResult, which gives back the chosen CountryInfo or null. onCreate reads the mode,
 * inflates the binding and styles the status bar, then builds the list and attaches listeners, in
 * that order. Touching a side bar section scrolls the list to that section's header row, and
 * mNeedsScrollAdjust carries any pending correction into the next scroll callback.
 */
package com.dorratec.accountcoreui.country;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcoreui.R;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.DensityUtil;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.base.SkinActivity;

import countrylist.CountryRepository;

import countrylist.CountryAdapter;

import binding.MeCountryActBinding;

import res.ResourceUtils;

import app.nav.IntentHelper;

public class CountryChooseActivity extends SkinActivity {

    /**
     * MODE_DARK is the only value that turns dark mode on; any other int, including a missing
     * extra read as 0, gives the light look.
     */
    public static final int MODE_LIGHT = 0;
    public static final int MODE_DARK = 1;
    /**
     * parseResult checks both this request code and RESULT_CODE_COUNTRY, so a result with either
     * code different is ignored.
     */
    public static final int REQUEST_CODE_COUNTRY = 100;
    public static final int RESULT_CODE_COUNTRY = 200;
    /**
     * Despite its name, this key carries an int mode (MODE_LIGHT or MODE_DARK), not a boolean.
     */
    public static final String EXTRA_IS_BLACK_BG = "extra_is_black_bg";
    /**
     * The string stored under this key is shown as the screen title when it is non-empty; nothing
     * else here reads it.
     */
    public static final String EXTRA_LANGUAGE = "extra_language";

    /**
     * Starts the picker without a title, so the layout's own title text stays.
     */
    public static void start(Activity activity, int mode) {
        Intent intent = new Intent(activity, CountryChooseActivity.class);
        intent.putExtra(EXTRA_IS_BLACK_BG, mode);
        activity.startActivityForResult(intent, REQUEST_CODE_COUNTRY);
    }

    public static void startWithTitle(Activity activity, int mode,String country) {
        Intent intent = IntentHelper.createIntent(activity, CountryChooseActivity.class, EXTRA_IS_BLACK_BG, mode);
        intent.putExtra(EXTRA_LANGUAGE,country);
        activity.startActivityForResult(intent, REQUEST_CODE_COUNTRY);
    }

    /**
     * With null data no result intent is set, but the screen still closes, so the caller receives
     * no CountryInfo.
     */
    private void onCountrySelected(View view, int position, @Nullable CountryInfo data) {
        if (null != data) {
            Intent intent = new Intent();
            // This key must match the one parseResult reads.
            intent.putExtra("CountryInfo", data);
            setResult(RESULT_CODE_COUNTRY, intent);
        }
        ActivityCompat.finishAfterTransition(CountryChooseActivity.this);
    }

    /**
     * Uses the fragment's own startActivityForResult so the result is delivered to the fragment.
     */
    public static void startFromFragment(Fragment fragment, int mode, String title) {
        Intent intent = new Intent(fragment.getContext(), CountryChooseActivity.class);
        intent.putExtra(EXTRA_IS_BLACK_BG, mode);
        intent.putExtra(EXTRA_LANGUAGE, title);
        fragment.startActivityForResult(intent, REQUEST_CODE_COUNTRY);
    }

    public MeCountryActBinding mBinding;
    public CountryAdapter mAdapter;
    public GridLayoutManager mLayoutManager;

    /**
     * Finds the first header row (TYPE_SESSION) whose session equals the touched one, then picks
     * one of three scroll moves based on where that row sits relative to the visible rows; a
     * session with no matching header does nothing.
     */
    private void scrollToSession(String session) {
        List<CountryInfo> data = mAdapter.getData();
        int position = -1;
        for (CountryInfo info : data) {
            if (CountryInfo.TYPE_SESSION == info.getType() && info.getSession().equals(session)) {
                position = data.indexOf(info);
                break;
            }
        }

        if (position >= 0) {
            //如果要滑动的位置在用户屏幕可见范围内
            int firstPosition = mLayoutManager.findFirstVisibleItemPosition();
            int lastPosition = mLayoutManager.findLastVisibleItemPosition();
            // A header at or above the first visible row is brought into view at the top by
            // scrollToPosition.
            if (position <= firstPosition) {
                mBinding.recyclerView.scrollToPosition(position);
            } else if (position <= lastPosition) {
                // The child index is the offset from the first visible row: with row 10 first
                // visible and the header at 13, child 3 is used, and scrolling by its top moves it
                // to the top edge.
                View view = mBinding.recyclerView.getChildAt(position - firstPosition);
                int top = view.getTop();
                mBinding.recyclerView.scrollBy(0, top);
            } else {
                // For a header below the screen, scrollToPosition only scrolls far enough to
                // reveal it, so the flag asks the scroll listener for a further push.
                mBinding.recyclerView.scrollToPosition(position);
                mNeedsScrollAdjust = true;
            }

        }
    }

    /**
     * Returns null unless both codes match and an intent came back; otherwise returns the
     * parcelable stored under "CountryInfo".
     */
    public static
    @Nullable
    CountryInfo parseResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_CODE_COUNTRY != resultCode || REQUEST_CODE_COUNTRY != requestCode) {
            return null;
        }
        if (data != null) {
            return data.getParcelableExtra("CountryInfo");
        }
        return null;
    }

    /**
     * Read once in onCreate from EXTRA_IS_BLACK_BG; the adapter, side bar, status bar and binding
     * all take their look from it.
     */
    public boolean mDarkMode;

    /**
     * Requires mBinding to exist and mDarkMode to be read first, since both are used here.
     */
    public final void initCountryList() {
        Resources resource = getResources();
        List<CountryInfo> countries = CountryRepository.load(resource);

        mAdapter = new CountryAdapter(mDarkMode);
        mAdapter.setData(countries);

        //sessions
        Set<String> sessions = new LinkedHashSet<>(countries.size());
        for (CountryInfo info: countries) {
            if (CountryInfo.TYPE_SESSION == info.getType()) {
                sessions.add(info.getSession());
            }
        }
        mBinding.sideBar.setSideBarSessions(sessions.toArray(new String[0]));
        mBinding.sideBar.setDarkMode(mDarkMode);

        // One span in a vertical grid lays rows out as a plain single-column list.
        mLayoutManager = new GridLayoutManager(this, 1);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        mBinding.recyclerView.setAdapter(mAdapter);
        String language = getIntent().getStringExtra(EXTRA_LANGUAGE);
        if (!TextUtils.isEmpty(language)) {
            mBinding.titleView.setText(language);
        }
    }

    /**
     * Set by scrollToSession and cleared on the next onScrolled, so the extra scroll runs once per
     * request.
     */
    public boolean mNeedsScrollAdjust;

    public final void bindListeners() {
        mAdapter.setOnCountryClickListener((view, position, data) -> onCountrySelected(view, position, data));

        mBinding.sideBar.setOnTouchingSessionChangedListener(session -> scrollToSession(session));
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The adjustment scrolls down by the list height less 40dp, lifting a header that
                // was revealed lower down toward the top; for example, a 1000 px list at 3x
                // density scrolls 1000 - 120 = 880 px.
                int height = recyclerView.getHeight();
                if (mNeedsScrollAdjust) {
                    // Cleared before scrollBy, because scrollBy fires onScrolled again and would
                    // otherwise repeat the jump.
                    mNeedsScrollAdjust = false;
                    int offsetHeight = DensityUtil.dp2px(40.0F) ;
                    recyclerView.scrollBy(0, height - offsetHeight);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean immersive = DensityUtil.isImmersive(this);
        if (immersive) {
            setupStatusBarColors();
        } else {
            StatusBarUtil.setStatusBarVisible(getWindow(), false);
        }
        // mDarkMode must be set before setupStatusBar, applyDarkMode and initCountryList, which
        // all read it.
        mDarkMode = (MODE_DARK == getIntent().getIntExtra(EXTRA_IS_BLACK_BG, 0));
        // The binding has to exist before setupStatusBar, whose non-immersive branch resizes the
        // title bar and side bar.
        mBinding = DataBindingUtil.setContentView(this, R.layout.me_country_act);
        mBinding.setListener(new BackClickListener());
        setupStatusBar();

        applyDarkMode();
        // initCountryList must run before bindListeners, which registers on mAdapter.
        initCountryList();

        bindListeners();

    }

    /**
     * In immersive mode it colours the status bar from mDarkMode, asks for dark status icons only
     * in light mode, and makes the navigation bar black; it runs after setupStatusBarColors in
     * onCreate, so these colours are the ones that remain. Otherwise it hides the status bar, sets
     * the title bar to 56dp and gives the side bar 3dp top and bottom margins.
     */
    public final void setupStatusBar() {
        if (DensityUtil.isImmersive(this)) {
            StatusBarUtil.setStatusBarColor(getWindow(), ResourceUtils.resolveColor(this, mDarkMode ? R.color.color_set_gray : R.color.com_color_white));
            StatusBarUtil.setLightStatusBar(getWindow(), !mDarkMode);
            int navigationColor = ResourceUtils.resolveColor(this, R.color.com_color_black);
            StatusBarUtil.setNavigationBarColor(getWindow(), navigationColor);
        } else {
            StatusBarUtil.setStatusBarVisible(getWindow(), false);
            ViewGroup.LayoutParams params = mBinding.titleBar.getLayoutParams();
            params.height = DensityUtil.dp2px(56.0F);
            mBinding.titleBar.setLayoutParams(params);

            ConstraintLayout.LayoutParams irParams = (ConstraintLayout.LayoutParams) mBinding.sideBar.getLayoutParams();
            irParams.topMargin = DensityUtil.dp2px(3.0F);
            irParams.bottomMargin = DensityUtil.dp2px(3.0F);
            mBinding.sideBar.setLayoutParams(irParams);
        }
    }

    /**
     * 配置沉浸式状态栏颜色
     */
    public final void setupStatusBarColors() {
        // These colours follow the app-wide AccountConfig theme flag, not this screen's mDarkMode.
        if (AccountConfig.isDarkTheme()) {
            StatusBarUtil.setStatusBarColor(getWindow(), ResourceUtils.resolveColor(this, R.color.color_set_gray));
            StatusBarUtil.setLightStatusBar(getWindow(), false);
        } else {
            StatusBarUtil.setStatusBarColor(getWindow(), ResourceUtils.resolveColor(this, R.color.com_color_white));
            StatusBarUtil.setLightStatusBar(getWindow(), true);
        }
        StatusBarUtil.setNavigationBarColor(getWindow(), ResourceUtils.resolveColor(this, R.color.com_color_black));
    }

    public final void applyDarkMode() {
        mBinding.setDarkMode(mDarkMode);
    }

    /**
     * Set on the binding as its listener; the layout calls onBackClick, which closes the screen
     * without setting a result.
     */
    public class BackClickListener {
        public void onBackClick(View view) {
            ActivityCompat.finishAfterTransition(CountryChooseActivity.this);
        }
    }
}
