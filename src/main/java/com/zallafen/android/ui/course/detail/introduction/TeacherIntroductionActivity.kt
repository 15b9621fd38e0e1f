/*
 * Shows one teacher's profile screen, opened through start with the teacher id in the intent
 * extras. onCreate checks the id, wires the tag list and TeacherInfoViewModel, then triggers
 * loadData. Each observed info value drives the screen: it either reveals the content views and
 * fills them via showData, or shows the empty view on null.
 */
package com.zallafen.android.ui.course.detail.introduction

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.quavonex.common.util.StringUtil
import com.zallafen.android.R
import com.zallafen.android.databinding.ActivityTeacherIntroductionBinding
import com.zallafen.android.ui.course.model.TeacherInfo
import com.zzhoujay.richtext.RichText

class TeacherIntroductionActivity : AppCompatActivity() {

    private var id: Int = 0
    private lateinit var binding: ActivityTeacherIntroductionBinding
    private lateinit var viewModel: TeacherInfoViewModel

    private lateinit var adapter : TeacherTagAdapter

    companion object {
        fun start(context: Context, id: Int){
            val intent = Intent(context, TeacherIntroductionActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = intent.getIntExtra("id", 0)
        binding = ActivityTeacherIntroductionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Ids of zero or below, including a missing extra read as 0, show the empty view and
        // return before initRecyclerView and bindViewModel. On this path adapter and viewModel
        // stay uninitialized and must not be touched.
        if(id <= 0){
            //显示错误
            binding.root.background = ColorDrawable(Color.WHITE)
            binding.emptyView.visibility = View.VISIBLE
            return
        }

        initRecyclerView()
        bindViewModel()

        binding.ivBack.setOnClickListener { finish() }

        viewModel.loadData(id)
    }

    private fun initRecyclerView(){
        adapter = TeacherTagAdapter()
        binding.recyclerView.adapter = adapter
    }

    private fun bindViewModel(){
        viewModel = ViewModelProvider(this).get(TeacherInfoViewModel::class.java)
        // A null info comes from a failed request, a missing body or an empty introduction. In
        // that case the content views stay hidden and the empty view is shown.
        viewModel.info.observe(this, Observer { info ->
            if(info == null){
                //显示错误
                binding.root.background = ColorDrawable(Color.WHITE)
                binding.emptyView.visibility = View.VISIBLE
                return@Observer
            }
            window.statusBarColor = Color.parseColor("#F0FBFF")
            binding.cl.visibility = View.VISIBLE
            binding.ll.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            showData(info)
        })
    }

    private fun showData(info: TeacherInfo?){
        if(info == null){
            return
        }

        Glide.with(this).load(info.avatar)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.drawable.ic_avatar_placeholder)
            .into(binding.ivAvatar)

        binding.tvName.text = StringUtil.format(info.name)

        // Tags are applied only when the list is non-null, with empty strings dropped. A null tag
        // list leaves the adapter's current items in place.
        info.tags?.let { adapter.setList(it.filter { tag -> tag.isNotEmpty() }) }
        RichText.from(info.introduction?:"").into(binding.tvIntroduction)
    }
}
