/*
 * Lists the current user's past feedback. The adapter is built on the activity's own list, and
 * loadData refills that same list in place and then notifies the adapter. The activity and the
 * adapter must therefore keep sharing one list object. An empty list shows the no-data layout.
 */
package com.zallafen.android.ui.person.setting.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quavonex.common.BaseActivity;
import com.quavonex.common.network.ResultObserver;
import com.zallafen.android.R;
import com.zallafen.android.databinding.ActivityMyFeedbackBinding;
import com.zallafen.android.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyFeedbackActivity extends BaseActivity {

    private ActivityMyFeedbackBinding binding;
    private MyFeedBackAdapter adapter;
    /**
     * Shared by reference with MyFeedBackAdapter. Assigning a new list to this field, instead of
     * changing it in place, would leave the adapter on the old list.
     */
    private List<MyFeedBackBean> list = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, MyFeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initRecyclerView();
        loadData();

        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
    }

    private void initRecyclerView() {
        adapter = new MyFeedBackAdapter(list);
        binding.recyclerView.setAdapter(adapter);
        // The empty view shows whenever the list is empty, including after a null response.
        adapter.setEmptyView(R.layout.empty_view_no_data);
    }

    @Override
    protected void loadData() {
        Network.getInstance().getAppApi().getMyFeedback()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<MyFeedBackBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<MyFeedBackBean> data) {
                        // Clearing first means a null response empties the screen rather than
                        // keeping old rows. A failed request leaves the rows as they were.
                        list.clear();
                        if (data != null) {
                            list.addAll(data);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

}
