/*
 * Shows the FAQ list with links to the user's past feedback and to the new-feedback form. onCreate
 * builds the adapter before loadData runs, so the response always has an adapter to fill. The two
 * links go through throttleClick, while back uses a plain listener.
 */
package com.zallafen.android.ui.person.setting.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quavonex.common.BaseActivity;
import com.quavonex.common.network.ResultObserver;
import com.zallafen.android.databinding.ActivityFeedbackBinding;
import com.zallafen.android.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FeedbackActivity extends BaseActivity {

    private ActivityFeedbackBinding binding;
    private FAQAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initRecyclerView must run before loadData, because onSuccess calls adapter.setList and
        // needs the adapter to exist.
        initRecyclerView();
        setListener();
        loadData();
    }

    private void initRecyclerView() {
        adapter = new FAQAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
        throttleClick(binding.tvMyFeedback, () -> {
            MyFeedbackActivity.start(getContext());
        });
        throttleClick(binding.tvFeedback, () -> {
            FeedbackIdeaActivity.start(getContext());
        });
    }

    @Override
    protected void loadData() {
        // Replaces the adapter's whole list with the server's FAQ entries. A failed request leaves
        // the list as it was, which is empty on first load.
        Network.getInstance().getAppApi().getFAQ()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<FAQ>>() {
                    @Override
                    public void onSuccess(@Nullable List<FAQ> data) {
                        adapter.setList(data);
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

}
