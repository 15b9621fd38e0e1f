/*
 * A bottom dialog that lists coupons on two pager tabs, available and unavailable, and reports the
 * chosen coupon id back through OnConfirmListener. newInstance packs the price and both lists into
 * arguments. onCreateView unpacks them into fields, and onActivityCreated builds the two
 * SelectCouponFragment pages and wires the buttons. On confirm, the available page copies its
 * pending choice into selectedList, and the first entry's id, or null when nothing is chosen, goes
 * to the listener. setOnConfirmListener must be called before confirm is pressed, because the
 * handler calls the listener without a null check.
 */
package com.quavonex.purchase.ui.cart.settlement;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.quavonex.purchase.R;
import com.quavonex.purchase.databinding.CustomDialogCouponBinding;
import com.quavonex.purchase.ui.cart.CouponItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouponDialogFragment extends DialogFragment {

    private CustomDialogCouponBinding binding;

    /**
     * Result list shared with the available page: SelectCouponFragment.confirm clears and refills
     * it, and only its first entry is reported.
     */
    private List<CouponItem> selectedList = new ArrayList<>();

    private List<CouponItem> availableList = new ArrayList<>();

    private List<CouponItem> unavailableList = new ArrayList<>();

    private Adapter adapter;

    private double price;

    private SelectCouponFragment couponFragment;

    private OnConfirmListener listener;

    public static CouponDialogFragment newInstance(double price, List<CouponItem> availableList, List<CouponItem> unavailableList) {
        Log.d("ccc", "CouponDialogFragment.newInstance: ========== ");
        Bundle args = new Bundle();
        args.putDouble("price", price);
        // Both lists are cast to Serializable, so callers must pass a serializable List
        // implementation such as ArrayList, or the cast throws ClassCastException.
        args.putSerializable("available_list", (Serializable) availableList);
        args.putSerializable("unavailable_list", (Serializable) unavailableList);
        CouponDialogFragment fragment = new CouponDialogFragment();
        fragment.setArguments(args);
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetFragmentTheme);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fields are cleared before refilling, so recreating the view does not duplicate
        // entries.
        price = getArguments().getDouble("price", 0);
        availableList.clear();
        availableList.addAll((List<CouponItem>)(getArguments().getSerializable("available_list")));
        unavailableList.clear();
        unavailableList.addAll((List<CouponItem>)(getArguments().getSerializable("unavailable_list")));
        binding = CustomDialogCouponBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // The window is resized on every resume: full width and 66% of the screen height, e.g.
        // 2000 px gives 1320 px, anchored to the bottom. The transparent background lets the
        // layout's own shape show.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.66);
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs here rather than in the constructor because it needs the binding created in
        // onCreateView.
        initViewPager();
        setListener();
    }

    private void setListener() {
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // confirm must run before selectedList is read, since it is what fills the list
                // from the page's pending choice.
                if (null != couponFragment) {
                    couponFragment.confirm(selectedList);
                }
                if (selectedList.isEmpty()) {
                    listener.onConfirm(null);
                } else {
                    // Only the first id is sent; the available page keeps at most one coupon
                    // selected.
                    listener.onConfirm(selectedList.get(0).getId());
                }
                dismiss();
            }
        });
    }

    private void initViewPager() {
        // Tab taps drive the pager here, and the page-change listener below keeps the tabs in step
        // when the user swipes.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
        List<Fragment> list = new ArrayList<>();

        // Only the type-0 page gets the shared selection and is kept for confirm. setSelectedList
        // copies the current contents of selectedList rather than keeping the reference.
        couponFragment = SelectCouponFragment.newInstance(0, price, availableList);
        couponFragment.setSelectedList(selectedList);
        list.add(couponFragment);
        list.add(SelectCouponFragment.newInstance(1, price, unavailableList));
        adapter = new Adapter(getChildFragmentManager(), list);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The confirm button is hidden on the unavailable tab (position 1) and shown on
                // the available one.
                binding.btnConfirm.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
            }
        });
        adapter.notifyDataSetChanged();
    }

    public interface OnConfirmListener {
        /**
         * A null couponId means no coupon was chosen.
         */
        void onConfirm(Integer couponId);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Serves the prebuilt fragment list by position. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes
     * only the page currently shown.
     */
    static class Adapter extends FragmentPagerAdapter {

        private List<Fragment> list;
        private double discount;

        Adapter(FragmentManager fm, List<Fragment> list) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        double getDiscount() {
            return discount;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }
    }
}
