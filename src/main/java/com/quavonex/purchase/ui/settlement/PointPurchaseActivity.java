/*
 * Runs the screen that buys a course with points. It loads a points quote for the given id and buy
 * type, then shows the cover, name, section, content list and points price. Submitting checks the
 * points balance, creates a points order and then immediately completes the purchase with the new
 * order number. A successful purchase sets RESULT_OK, opens the success screen and closes this
 * one. It calls the network singleton directly instead of going through a view model.
 */
package com.quavonex.purchase.ui.settlement;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.os.Bundle;

import com.quavonex.common.BaseActivity;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.databinding.ActivityPointPurchaseBinding;
import com.quavonex.purchase.network.Network;
import com.quavonex.purchase.ui.cart.settlement.CourseOrder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * ARouter opens this screen through this path, so the path must match the callers' route string.
 */
@Route(path = "/purchase/settlementByPoint")
public class PointPurchaseActivity extends BaseActivity {
    private ActivityPointPurchaseBinding binding;
    private int id;
    private int buyType;
    private CourseSettlement data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The course id arrives under the extra "id", not "course_id" as on the course settlement
        // screen.
        id = getIntent().getIntExtra("id", 0);
        buyType = getIntent().getIntExtra("buy_type", 1);
        binding = ActivityPointPurchaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setListener();
        loadData();
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(it -> finish());
        throttleFirstClick(binding.tvGetPoints, () -> getPoints());
        throttleFirstClick(binding.btnSettlement, () -> submitOrder());
    }

    private void getPoints() {
        ActivityJumpUtil.jumpToDailyTask();
    }

    private void submitOrder() {
        if (data == null) return;
        // The check rejects the order only when the balance is strictly less than the cost. For
        // example, a balance of 50 against 80.0 points shows the toast, while 80 against 80.0
        // proceeds.
        if (data.getPointsBalance() < data.getPointsAmount()) {
            ToastUtil.showShort("积分不足,请先获得");
            return;
        }
        Network.getInstance()
                .getPurchaseApi()
                .submitPointOrder(buyType,id, data.getPointsAmount(), "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CourseOrder>() {
                    @Override
                    public void onSuccess(CourseOrder data) {
                        // The purchase call needs the order number, so it can run only after the
                        // order has been created.
                        purchase(data.getOrderNo());
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtil.showShort(message);
                    }
                });
    }

    private void purchase(String orderNo) {
        Network.getInstance()
                .getPurchaseApi()
                .purchase(orderNo, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // The result is set before finish so the caller receives RESULT_OK, and
                        // the success screen starts before this one closes.
                        setResult(Activity.RESULT_OK);
                        ToastUtil.showShort("购买成功");
                        PurchaseSuccessActivity.Companion.start(PointPurchaseActivity.this,orderNo,buyType);
                        finish();
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtil.showShort(message);
                    }
                });
    }

    @Override
    protected void loadData() {
        Network.getInstance()
                .getPurchaseApi()
                .coursePointSettlement(buyType,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CourseSettlement>() {
                    @Override
                    public void onSuccess(CourseSettlement data) {
                        PointPurchaseActivity.this.data = data;
                        showData();
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtil.showShort(message);
                    }
                });
    }

    private void showData() {
        if (data == null) return;
        GlideManager.showCourseCover(getContext(), data.getCourseCover(), binding.ivCourseCover);
        binding.tvCourseName.setText(data.getCourseName());
        // Buy type 1 blanks the section name, and every other type shows it.
        binding.tvSectionName.setText(buyType == 1?"":data.getSectionName());
        binding.recyclerView.setAdapter(new SettlementContentAdapter(data.getContentList()));
        // Formatting a double with %s keeps the decimal, so 80 points are displayed as "80.0".
        binding.tvTotalPrice.setText(String.format("%s", data.getPointsAmount()));
        binding.tvFinalPrice.setText(String.format("%s", data.getPointsAmount()));
    }
}
