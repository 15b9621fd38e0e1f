/*
 * Shows a single-choice list of qualities placed just above an anchor view and reports the entry
 * that is tapped. setQuality supplies the items and the current name, and QualityAdapter paints
 * the matching row in the colour chosen by setTheme. showAtTop sizes and places the list, and a
 * tap on an item, or anywhere else on this view, hides it again.
 */
package com.quavonex.chat.view.living;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavonex.chat.R;
import com.quavonex.common.util.Utils;

import java.util.List;

public class LivingQualityView extends FrameLayout implements ITheme {
    private OnQualityClickListener mOnQualityClickListener;
    private BaseAdapter mAdapter;
    private ListView mListView;
    private List<Quality> mQualityItems;
    private String currentQuality;
    /**
     * Colour resource for the current quality's row; it stays blue until setTheme chooses another.
     */
    private int themeColorResId = R.color.alivc_player_theme_blue;

    public LivingQualityView(Context context) {
        super(context);
        init();
    }

    public LivingQualityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LivingQualityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private boolean isMtsSource = false;

    private void init() {
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.alivc_view_quality_live, this, true);

        mListView = findViewById(R.id.quality_view);
        // 设置可以单选
        mListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setHorizontalScrollBarEnabled(false);

        mAdapter = new QualityAdapter();
        mListView.setAdapter((ListAdapter) mAdapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // When Utils.isValid rejects the list, the tap is dropped: the list stays open and no
            // listener is told.
            if (!Utils.isValid(mListView)) {
                return;
            }

            // The list closes before the listener runs, and nothing is reported while no items
            // have been set.
            hide();
            if (mOnQualityClickListener != null && mQualityItems != null) {
                mOnQualityClickListener.onQualityClick(mQualityItems.get(position));
            }
        });
        // The list starts hidden; showAtTop is the only code in this class that makes it visible.
        hide();
    }

    @Override
    public void setTheme(AliyunVodPlayerView.Theme theme) {
        // Any theme other than the four named ones falls back to blue.
        if (theme == AliyunVodPlayerView.Theme.Blue) {
            themeColorResId = R.color.alivc_player_theme_blue;
        } else if (theme == AliyunVodPlayerView.Theme.Green) {
            themeColorResId = R.color.alivc_player_theme_green;
        } else if (theme == AliyunVodPlayerView.Theme.Orange) {
            themeColorResId = R.color.alivc_player_theme_orange;
        } else if (theme == AliyunVodPlayerView.Theme.Red) {
            themeColorResId = R.color.alivc_player_theme_red;
        } else {
            themeColorResId = R.color.alivc_player_theme_blue;
        }

        if (mAdapter != null) {
            // Notifying the adapter redraws the rows, so the highlighted row takes the new colour.
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setOnQualityClickListener(OnQualityClickListener l) {
        mOnQualityClickListener = l;
    }

    public void setQuality(List<Quality> mediaQualities, String currentQuality) {
        // Stores the given list as is, together with the current name, and redraws; a null list
        // gives zero rows.
        mQualityItems = mediaQualities;
        this.currentQuality = currentQuality;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    public void setIsMtsSource(boolean isMtsSource) {
        this.isMtsSource = isMtsSource;
    }

    private class QualityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mQualityItems != null ? mQualityItems.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mQualityItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(
                    R.layout.ratetype_item, null);
            // 得到当前itme的数据对象

            if(mQualityItems != null){
                Quality quality = mQualityItems.get(position);
                // 把数据显示到TextView
                tv.setText(quality.getName());
                // The highlight needs an exact name match, so with a current quality of null, or a
                // name that is not in the list, no row is coloured.
                if (quality.getName().equals(currentQuality)) {
                    tv.setTextColor(ContextCompat.getColor(getContext(), themeColorResId));
                } else {
                    tv.setTextColor(ContextCompat.getColor(getContext(),R.color.alivc_common_font_white_light));
                }
            }

            return tv;
        }
    }

    public void showAtTop(View anchorView) {
        // 设置listview的宽和高
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mListView.getLayoutParams();
        // The list is exactly as wide as the anchor, and its height is one row height per item,
        // which needs setQuality to have run with a non-null list.
        params.width = anchorView.getWidth();
        // 确定清晰度列表的高度 --> 条目个数 * 条目高度

        params.height = getResources().getDimensionPixelSize(R.dimen.alivc_player_rate_item_height) * mQualityItems.size();
        // 当前view在屏幕上的位置
        int[] location = new int[2];
        // The anchor's x in window coordinates becomes the left margin, so the list lines up with
        // the anchor.
        anchorView.getLocationInWindow(location);
        // 设置listview的位置
        params.leftMargin = location[0];
        // Counts up from this view's bottom, skipping the anchor's height, 20 more pixels and then
        // the list's height: with a view height of 1080, three 90 px rows (270) and a 120 px
        // anchor, topMargin is 1080 - 270 - 120 - 20 = 670.
        params.topMargin = this.getHeight() - params.height - anchorView.getHeight() - 20;

        // 设置完成后设置给listview
        mListView.setLayoutParams(params);
        mListView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (mListView != null && mListView.getVisibility() == View.VISIBLE) {
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the list is open, a touch that reaches this view closes it and is consumed;
        // otherwise the touch gets normal handling.
        if (mListView.getVisibility() == View.VISIBLE) {
            hide();
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnQualityClickListener {
        void onQualityClick(Quality quality);
    }
}
