/*
 * Shows the group-buy scale options in a bottom dialog and reports the chosen scale, as an int, to
 * a listener. newInstance hands back one shared static instance, so the list, listener and
 * selection carry over between uses until the caller replaces them. The caller fills the list with
 * setList and sets the listener before showing. onActivityCreated then builds the adapter over
 * that same list object. Row taps move the single selected flag, and the initiate button passes
 * the selected item's scale on and dismisses. onStart lays the window out across the full width at
 * the bottom of the screen.
 */
package com.quavonex.purchase.ui.campaign;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.purchase.R;
import com.quavonex.purchase.databinding.BottomSheetInitiateGroupBuyBinding;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InitiateGroupBuyBottomSheet extends DialogFragment {
    private BottomSheetInitiateGroupBuyBinding binding;

    private List<GroupScaleInfo> list = new ArrayList<>();
    private Adapter adapter;
    /**
     * Index in list of the one item whose selected flag is set; setList and the row click listener
     * both keep it in step with the flags.
     */
    private int selectedPosition = 0;
    private OnPositiveListener onPositiveListener;

    /**
     * Shared by every call to newInstance, which creates it only the first time; later calls reuse
     * it and replace its arguments and style.
     */
    private static InitiateGroupBuyBottomSheet instance;

    public static InitiateGroupBuyBottomSheet newInstance(int goodsType, int goodsId) {
        Bundle args = new Bundle();
        args.putInt("goodsType", goodsType);
        args.putInt("goodsId", goodsId);
        if (instance == null) {
            instance = new InitiateGroupBuyBottomSheet();
        }

        instance.setArguments(args);

        instance.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetFragmentTheme);
        return instance;
    }

    /**
     * Copies the given list into the field so the adapter built on this.list sees it.
     * selectedPosition becomes the index of the first item marked selected; if none is marked, the
     * first item is marked and selected.
     */
    public void setList(List<GroupScaleInfo> list) {
        this.list.clear();
        this.list.addAll(list);
        selectedPosition = 0;
        for (GroupScaleInfo info : this.list) {
            if (info.isSelected()) {
                selectedPosition = this.list.indexOf(info);
                break;
            }
        }
        if (!this.list.isEmpty()) {
            this.list.get(selectedPosition).setSelected(true);
        }
    }

    public void setOnPositiveListener(OnPositiveListener onPositiveListener) {
        this.onPositiveListener = onPositiveListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomSheetInitiateGroupBuyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        setLayoutParams();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Needs the dialog and its window, which exist by the time onStart calls this; the height
     * wraps the content and the transparent background leaves only the inflated layout drawn.
     */
    public void setLayoutParams() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so binding is already set when the adapter and click listeners
        // are attached.
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
        binding.ivClose.setOnClickListener(v -> {
            dismiss();
        });
        // The chosen scale text must parse as an integer, otherwise parseInt throws. With an empty
        // list nothing is reported and the sheet is only dismissed.
        binding.btnInitiate.setOnClickListener(v -> {
            if (onPositiveListener != null && !list.isEmpty()) {
                onPositiveListener.onPositive(Integer.parseInt(list.get(selectedPosition).getScale()));
            }
            dismiss();
        });
    }

    private void initRecyclerView() {
        adapter = new Adapter(list);
        binding.recyclerView.setAdapter(adapter);
        // With no item animator, the two rows rebound on each selection change redraw with no
        // change animation.
        binding.recyclerView.setItemAnimator(null);
        adapter.setEmptyView(R.layout.empty_view_no_data);
        // A tap on the already selected row does nothing; otherwise the old row is cleared and
        // redrawn, then the new one is marked and redrawn. For example, with row 0 selected,
        // tapping row 2 clears row 0, sets row 2 and leaves selectedPosition at 2.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (selectedPosition == position) {
                return;
            }
            list.get(selectedPosition).setSelected(false);
            adapter.notifyItemChanged(selectedPosition);
            selectedPosition = position;
            list.get(selectedPosition).setSelected(true);
            adapter.notifyItemChanged(selectedPosition);
        });
    }

    /**
     * Binds each GroupScaleInfo; the selected state on the row view tracks the item's flag, and
     * the label joins scale and discount price, so scale "5" and price "99" show as "5人团/99".
     */
    static class Adapter extends BaseQuickAdapter<GroupScaleInfo, BaseViewHolder> {
        Adapter(@Nullable List<GroupScaleInfo> data) {
            super(R.layout.item_group_scale, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, GroupScaleInfo item) {
            holder.getView(R.id.item_group_info).setSelected(item.isSelected());
            holder.setText(R.id.item_group_info, String.format(Locale.CHINA, "%s人团/%s", item.getScale(), item.getDiscountPrice()));
        }
    }

    /**
     * Receives the selected item's scale text parsed as an int.
     */
    public interface OnPositiveListener {
        void onPositive(int selectedGroupScale);
    }
}
