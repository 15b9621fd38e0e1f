// Stand-in for MagicIndicator: lays out the adapter's title views in a row (sharing the width in
// adjust mode, else scrolling sideways), puts the adapter's indicator over them, and tells titles
// and indicator which page is selected or being scrolled to.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean reselectWhenLayout = true;
    private boolean attached;
    private HorizontalScrollView scrollView;
    private IPagerTitleView[] titles = new IPagerTitleView[0];
    private IPagerIndicator indicator;
    private final List<PositionData> positions = new ArrayList<>();
    private int currentIndex;
    private int scrollPosition;
    private float scrollOffset;

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        // The adapter here has no change notification, so a new count is picked up only by setting
        // the adapter again; MagicIndicator's adapter offers notifyDataSetChanged for that.
        if (attached) init();
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public boolean isReselectWhenLayout() {
        return reselectWhenLayout;
    }

    public void setReselectWhenLayout(boolean reselectWhenLayout) {
        this.reselectWhenLayout = reselectWhenLayout;
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        init();
    }

    private void init() {
        removeAllViews();
        scrollView = null;
        FrameLayout holder = this;
        if (!adjustMode) {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            holder = new FrameLayout(getContext());
            scrollView.addView(holder, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        LinearLayout titleContainer = new LinearLayout(getContext());
        holder.addView(titleContainer, new LayoutParams(
                adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        int count = adapter == null ? 0 : adapter.getCount();
        titles = new IPagerTitleView[count];
        for (int i = 0; i < count; i++) {
            titles[i] = adapter.getTitleView(getContext(), i);
            if (!(titles[i] instanceof View)) continue;
            View view = (View) titles[i];
            // A title view kept by the adapter may still sit in an earlier row.
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            titleContainer.addView(view, adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter == null ? null : adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            holder.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (count > 0) currentIndex = Math.min(currentIndex, count - 1);
        selectTitles();
    }

    private void selectTitles() {
        for (int i = 0; i < titles.length; i++) {
            if (titles[i] == null) continue;
            if (i == currentIndex) {
                titles[i].onSelected(i, titles.length);
            } else {
                titles[i].onDeselected(i, titles.length);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        positions.clear();
        for (IPagerTitleView title : titles) {
            PositionData data = new PositionData();
            if (title instanceof View) {
                View view = (View) title;
                data.left = view.getLeft();
                data.top = view.getTop();
                data.right = view.getRight();
                data.bottom = view.getBottom();
                data.contentLeft = data.left;
                data.contentRight = data.right;
                // Content edges come from the measured text of any TextView here; MagicIndicator
                // asks titles that implement IMeasurablePagerTitleView for them and otherwise uses
                // the view's edges.
                if (view instanceof TextView) {
                    TextView text = (TextView) view;
                    int width = (int) text.getPaint().measureText(text.getText().toString());
                    int center = (data.left + data.right) / 2;
                    data.contentLeft = center - width / 2;
                    data.contentRight = center + width / 2;
                }
            }
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            indicator.onPageScrolled(scrollPosition, scrollOffset, 0);
        }
        // This stub reselects on every layout, even mid-scroll; MagicIndicator reselects on layout
        // only while the pager is idle.
        if (reselectWhenLayout) selectTitles();
        scrollToCurrent();
    }

    /** In the scrolling row, brings the selected title to the middle where it can. */
    private void scrollToCurrent() {
        // The row scrolls here only on selection and layout; MagicIndicator by default also moves
        // it while the pager is being dragged.
        if (scrollView == null || currentIndex >= positions.size()) return;
        PositionData data = positions.get(currentIndex);
        scrollView.smoothScrollTo((data.left + data.right) / 2 - getWidth() / 2, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        // Only the title being left and the next one are told, always with leftToRight true;
        // MagicIndicator works out the direction from the scroll.
        if (positionOffset > 0 && position >= 0 && position + 1 < titles.length) {
            if (titles[position] != null) {
                titles[position].onLeave(position, titles.length, positionOffset, true);
            }
            if (titles[position + 1] != null) {
                titles[position + 1].onEnter(position + 1, titles.length, positionOffset, true);
            }
        }
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        scrollPosition = position;
        scrollOffset = 0;
        selectTitles();
        if (indicator != null) indicator.onPageSelected(position);
        scrollToCurrent();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }
}
