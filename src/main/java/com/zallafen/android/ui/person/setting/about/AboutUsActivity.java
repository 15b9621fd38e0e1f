/*
 * Shows the about-us page. onCreate colours the status bar with the theme colour, inflates the
 * layout, makes the back icon finish the screen and calls loadData. loadData fetches an About
 * object from the common API on an IO thread. Back on the main thread it puts the object's name
 * into tvName and renders its HTML content into tvContent with RichText. If the request fails,
 * both views keep what the layout gives them.
 */
package com.zallafen.android.ui.person.setting.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.BarUtils;
import com.zallafen.android.R;
import com.zallafen.android.databinding.ActivityAboutUsBinding;
import com.zallafen.android.network.Network;
import com.zzhoujay.richtext.RichText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 关于我们
 */
public class AboutUsActivity extends AppCompatActivity {
    private ActivityAboutUsBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is coloured before setContentView; BarUtils receives the colour resource
        // id, not a resolved colour value.
        BarUtils.INSTANCE.setStatusBarColor(this, R.color.colorTheme);
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(v -> finish());

        loadData();
    }


    private void loadData() {
        Network.getInstance().getCommonApi()
                .getAboutUs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<About>() {
                    @Override
                    public void onSuccess(About data) {
                        binding.tvName.setText(data.getName());
                        // The content is parsed as HTML, so tags in the server text become
                        // formatting instead of showing as plain text.
                        RichText.fromHtml(data.getContent()).into(binding.tvContent);
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });

    }
}
