/*
 * Shows a guide dialog that the user cannot cancel. Its pages are drawable images named by a
 * string array, and it also has a caption, a Next/Completed button, a skip button and a checkbox
 * that is saved to settings. initView binds the views and loads the page names, initData builds
 * the pages, indicator dots and captions from them, and initExtras wires up the pager and buttons,
 * so each step relies on fields set by the one before. onResume sizes the dialog from the screen
 * and then posts a rotation that turns the content to match the inherited orientation field. The
 * listeners and button handlers share currentPage and previousPage.
 */
package com.dorratec.zyplay.app.cam.dialog;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dorratec.common.util.Windows;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.playcommon.widget.viewgroup.GalleryViewPager;
import com.dorratec.zyplay.R;

import app.camera.data.SettingsPreferences;

import databinding.TrackGuideBinding;

import java.util.ArrayList;

import app.ui.ViewListPagerAdapter;

import app.muxer.ImageLoader;

public class TrackGuideDialogFragment extends BaseDialogFragment {

    public TrackGuideBinding binding;
    public View rootView;
    /**
     * Dialog size from computeDialogSize, assigned in onResume. resizeRootView and applyRotation
     * read it, so they must run after it is set.
     */
    public Size screenSize;
    /**
     * Half the difference between dialog width and dialog height, used as the translation for
     * orientations 0 and 2.
     */
    public int offsetX;

    /**
     * Drawable resource names, one per page. Its length sets the page count and the last-page
     * test.
     */
    public String[] guideMapArray;
    public String[] guideTexts;
    /**
     * Index of the page on show. onPageSelected sets it and the Next button pre-increments it.
     * previousPage keeps the last selected index and picks which indicator child to hide or show.
     */
    public int currentPage;
    public int previousPage;

    public CheckBox checkBox;
    public TextView skipButton;
    public Button nextButton;
    public TextView guideText;
    public GalleryViewPager viewPager;
    public RelativeLayout indicatorLayout;


    /**
     * Takes 35% of the screen width and 80% of its height, truncated to int. For example, a
     * 2000x1000 screen gives 700x800.
     */
    public Size computeDialogSize() {
        final Size sizeScreen = Windows.getScreenSize(getContext());
        return new Size((int) (sizeScreen.getWidth() * 0.35), (int) (sizeScreen.getHeight() * 0.8));
    }

    /**
     * Stores the rotation in the inherited orientation field before showing, so onResume applies
     * it when the dialog appears.
     */
    public void showWithRotation(FragmentManager fragmentManager, int rotation_data, String tag) {
        orientation = rotation_data;
        show(fragmentManager, tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_camera_track_guide;
    }

    @Override
    public void initView(View view) {
        binding = TrackGuideBinding.bind(view);
        checkBox = binding.checkBox;
        nextButton = binding.nextButton;
        skipButton = binding.skipButton;
        guideText = binding.guideText;
        viewPager = binding.viewPager;

        // Loaded here because initData iterates it to build the pages.
        guideMapArray = ResourceUtil.getStringArray(requireContext(), R.array.guide_map);
    }

    @Override
    public void initData() {
        final int indicatorWidth = DensityUtil.dp(5.0F);
        final int indicatorHeight = DensityUtil.dp(5.0F);
        final int normalColor = Color.WHITE;
        final int selectedColor = Color.WHITE;

        // The unselected dot is an outlined oval with a 3-pixel stroke. The selected dot is a
        // filled oval, and both are white.
        final GradientDrawable shapeDrawableNormal = new GradientDrawable();
        shapeDrawableNormal.setShape(GradientDrawable.OVAL);
        shapeDrawableNormal.setStroke(3, normalColor);

        final OvalShape shape = new OvalShape();
        ShapeDrawable shapeDrawableSelected = new ShapeDrawable(shape);
        Paint paintSelected = shapeDrawableSelected.getPaint();
        paintSelected.setColor(selectedColor);
        paintSelected.setStyle(Paint.Style.FILL);

        viewPager.setIndicatorDrawables(shapeDrawableSelected, shapeDrawableNormal);
        viewPager.setIndicatorSize(indicatorWidth, indicatorHeight);
        viewPager.setIndicatorBottomMargin(DensityUtil.dp(4.0F));
        viewPager.setPointRadius(DensityUtil.dp(2.0F));
        ArrayList<View> views = new ArrayList<>();
        for (String guideStr : guideMapArray) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            ImageView img = new ImageView(getContext());
            img.setLayoutParams(layoutParams);
            // Resolves each name as a drawable identifier and loads it into a full-size image
            // view, giving one view per page in array order.
            final int res = ResourceUtil.getResourceId(requireContext(), guideStr, "drawable");
            ImageLoader.load(img, res);
            views.add(img);
        }
        viewPager.setPagerAdapter(new ViewListPagerAdapter(views), guideMapArray.length);

        // Five captions indexed by page number, so the page count from guide_map must not exceed
        // five or the caption lookup runs past the end.
        guideTexts = new String[]{ResourceUtil.getString(getResources(), R.string.track_guide_text1), ResourceUtil.getString(getResources(), R.string.track_guide_text2), ResourceUtil.getString(getResources(), R.string.track_guide_text3), ResourceUtil.getString(getResources(), R.string.track_guide_text4), ResourceUtil.getString(getResources(), R.string.track_guide_text5)};
        guideText.setText(guideTexts[0]);

        indicatorLayout = viewPager.getIndicator();
        // Hides the first indicator child to match page 0 being shown. The page listener later
        // shows it again and hides the child of the page being left.
        indicatorLayout.getChildAt(0).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.Dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order matters here. screenSize must exist before resizeRootView, which reads its height
        // and sets offsetX, and offsetX must be set before the posted rotation reads it.
        screenSize = computeDialogSize();
        setDialogSize(screenSize.getWidth(), screenSize.getHeight());
        resizeRootView(screenSize.getWidth(), screenSize.getHeight());
        applyOrientation(orientation);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // Back presses and outside touches cannot close the dialog, so the ways out are Next on
        // the last page and Skip.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void initExtras(View view) {
        viewPager.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Hides the indicator child of the last selected page as soon as scrolling starts.
                indicatorLayout.getChildAt(previousPage).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageSelected(int position) {
                // Restores the previous page's child, then records the new page. On the last page
                // the button reads Completed and Skip is removed.
                indicatorLayout.getChildAt(previousPage).setVisibility(View.VISIBLE);
                currentPage = position;
                if (isLastPage()) {
                    nextButton.setText(ResourceUtil.getString(getResources(), R.string.completed));
                    skipButton.setVisibility(View.GONE);
                } else {
                    nextButton.setText(ResourceUtil.getString(getResources(), R.string.next));
                    skipButton.setVisibility(View.VISIBLE);
                }
                guideText.setText(guideTexts[currentPage]);
                previousPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLastPage()) {
                    dismiss();
                } else {
                    // Advances currentPage first so the pager gets the next index. onPageSelected
                    // later writes the same value again.
                    viewPager.setCurItem(++currentPage);
                }
            }
        });
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the inverse of the checkbox: checking it saves false and unchecking it
                // saves true.
                SettingsPreferences.Holder.INSTANCE.setTrackGuideClosed(!isChecked);
            }
        });
    }

    /**
     * True when currentPage is the final index. With a three-entry guide_map that is page 2.
     */
    public final boolean isLastPage() {
        return currentPage == guideMapArray.length - 1;
    }

    @Override
    public void applyOrientation(int rotation) {
        // Posted to the root view's queue so the resize runs after pending layout. rootView must
        // already be set by onViewCreated.
        rootView.post(() -> applyRotation(rotation));
    }

    public final void applyRotation(int rotation) {
        // Width and height are swapped for rotations 0 and 2
        if (rotation != 2 && rotation != 0) {
            setDialogSize(screenSize.getWidth(), screenSize.getHeight());
        } else {
            setDialogSize(screenSize.getHeight(), screenSize.getWidth());
        }
        // A zero duration makes the rotation and translation apply at once.
        animateRotation(rootView, 0);
    }

    public void animateRotation(View view, int duration) {
        int currentOrientation = orientation;
        // Turns the content by (3 - orientation) quarter turns: orientation 0 gives 270 degrees, 1
        // gives 180, 2 gives 90 and 3 gives 0. It reads the orientation field, not the rotation
        // argument.
        int neededRotation = (3 - currentOrientation) * 90;
        int translationX;
        int translationY;
        if (currentOrientation != 0 && currentOrientation != 2) {
            translationX = 0;
            translationY = 0;
        } else {
            translationY = offsetX;
            translationX = -translationY;
        }

        view.animate()
                .rotation(neededRotation)
                .translationX(translationX)
                .translationY(translationY)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(duration);
    }

    public final void resizeRootView(int dialogWidth, int dialogHeight) {
        final ViewGroup.LayoutParams params = rootView.getLayoutParams();
        params.width = dialogWidth;
        // The height comes from screenSize rather than dialogHeight, and onResume passes the same
        // value. offsetX example: a width of 700 and a height of 800 give 350 - 400 = -50.
        params.height = screenSize.getHeight();
        rootView.setLayoutParams(params);
        offsetX = dialogWidth / 2 - dialogHeight / 2;
    }

    public final void setDialogSize(int width, int height) {
        // Without a dialog window there is nothing to size, so the fragment dismisses itself.
        if (getDialog() == null) {
            dismiss();
        } else {
            getDialog().getWindow().setLayout(width, height);
        }
    }
}
