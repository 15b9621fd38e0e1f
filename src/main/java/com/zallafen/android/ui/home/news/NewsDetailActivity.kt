/*
 * Shows one news article. onCreate reads the id extra, sets up the view binding and loads the
 * article. The result fills the title, the formatted date and the rich-text content, where clicked
 * links open in a web page.
 */
package com.zallafen.android.ui.home.news

import android.os.Bundle

import com.quavonex.common.BaseActivity
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.ToastUtil
import com.zallafen.android.databinding.ActivityNewsDetailBinding
import com.zallafen.android.network.Network
import com.zallafen.android.ui.ActivityJumpUtil
import com.zzhoujay.richtext.RichText

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NewsDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityNewsDetailBinding

    /**
     * When no "id" extra is given, 1 is used.
     */
    private var id: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = intent.getIntExtra("id", 1)
        binding = ActivityNewsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must come after the binding is set, because the callback writes into binding.
        loadData()

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun loadData() {
        Network.getInstance().appApi.getNewsDetail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<NewsDetail>() {
                override fun onSuccess(data: NewsDetail?) {
                    // A null result leaves the screen as it was.
                    if (data != null) {
                        binding.tvTitle.text = data.title
                        binding.tvDate.text = data.date.formatDate()
                        RichText.from(data.content)
                            .urlClick {
                                ActivityJumpUtil.jumpWeb(context, it)
                                // Returning true marks the link click as handled, so RichText does
                                // not act on it further.
                                true
                            }
                            .into(binding.tvContent)
                    }
                }

                // A failure only shows a toast, and the fields keep their layout defaults.
                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                }
            })
    }
}
