/*
 * Shows a learning-path screen: a course summary with progress and suggestion text, plus a line
 * chart of scores over a chosen date range. The activity builds its ViewModel, configures the
 * chart, then asks the ViewModel for path data and for seven days of scores; results come back
 * through two LiveData observers that fill the views and the chart. The date-range label opens a
 * popup of preset ranges or a bottom-sheet picker, and each choice shows a loading state and
 * requests new chart data. The loading state is cleared only when the score list observer fires.
 */
package com.quavonex.ai.ui.path

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.TimeUtils
import com.core.util.getDp
import com.core.util.getSp
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.quavonex.ai.BaseActivity
import com.quavonex.ai.R
import com.quavonex.ai.databinding.ActivityLearningPathBinding
import com.quavonex.ai.network.model.LearningPath
import com.quavonex.ai.network.model.ScoreData
import com.quavonex.common.tryCatch
import com.quavonex.common.util.BarUtils
import com.view.text.addTag
import com.view.text.config.TagConfig
import com.view.text.config.Type

import java.util.Calendar

@SuppressLint("SetTextI18n")
class LearningPathActivity : BaseActivity() {

    /**
     * Used for the line, its point circles and the point outlines in the chart.
     */
    private val mainColor = "#FF8A3D".toColorInt()
    /**
     * Date pattern for the range strings that setLastDays passes to the ViewModel.
     */
    private val format = TimeUtils.getSafeDateFormat("yyyy-MM-dd")

    private lateinit var binding: ActivityLearningPathBinding
    private var popupWindow: PopupWindow? = null
    private lateinit var viewModel: LearningPathViewModel

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LearningPathActivity::class.java))
        }
    }

    /**
     * bindViewModel must run before loadData and setLastDays, because both use the lateinit
     * viewModel and their results arrive only through the observers registered there. setupChart
     * runs first so the axes are styled before any data arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLearningPathBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.immersionBar(this, binding.topView, false, "#FFFFFF")

        // 设置返回按钮点击事件
        binding.ivBack.setOnClickListener {
            finish()
        }

        bindViewModel()

        setupChart()

        loadData()

        binding.tvDateRange.throttleClick {
            showFilterPopup(binding.tvDateRange)
        }
        binding.tvDateRange.text = ""
        //默认显示最后7天
        setLastDays(7)
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[LearningPathViewModel::class.java]
        viewModel.apply {
            // A null result still reaches showData after the toast, which then blanks the title,
            // shows "--" and 0% progress, and returns early.
            data.observe(this@LearningPathActivity) {
                if (it == null) {
                    showToast("暂无路径规划记录")
                }
                tryCatch {
                    showData(it)
                }
            }
            // Every chart request calls showLoading first, so this observer is what ends the
            // loading state.
            scoreList.observe(this@LearningPathActivity) {
                setChartData(it)
                hideLoading()
            }
        }
    }



    private fun setupChart() {
        val chart = binding.chart
        chart.apply {
            description.isEnabled = false
            legend.isEnabled = false
            axisRight.isEnabled = false
            isScaleEnabled = false
            isTouchEnabled = true
            extraBottomOffset = 10f

        }

        // X 轴：单位天
        val xAxis = binding.chart.xAxis
        xAxis.apply {
            // granularity 1 keeps x labels on whole steps, which matches the integer list indices
            // used as x values in setChartData.
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            textColor = "#8C8C8C".toColorInt()
            textSize = 12f
            setLabelCount(7, false)
            granularity = 1f // 最小粒度 1天
            axisLineColor = Color.TRANSPARENT
        }

        // Y 轴：成绩 0-100
        val yAxis = binding.chart.axisLeft
        yAxis.apply {
            setDrawGridLines(true)
            enableGridDashedLine(10f, 10f, 0f)
            gridColor = "#EEEEEE".toColorInt()
            axisMinimum = 0f
            axisMaximum = 100f
            textColor = "#8C8C8C".toColorInt()
            textSize = 12f
            axisLineColor = Color.TRANSPARENT
            setLabelCount(5, true) // 0, 25, 50, 75, 100
        }
    }

    private fun setChartData(scoreList: List<ScoreData>) {
        val xAxis = binding.chart.xAxis
        // X values are list positions, so the formatter turns index i back into the date of the
        // i-th item. For an empty list the maximum becomes -1.
        xAxis.valueFormatter = IndexAxisValueFormatter(scoreList.map { it.date })
        xAxis.axisMinimum = 0f
        xAxis.axisMaximum = (scoreList.size - 1).toFloat()

        // Points keep their list index, so a null value leaves a gap instead of shifting later
        // points; a value that does not parse as a number is drawn at 0. Example: values "80",
        // null, "x" give points (0, 80) and (2, 0).
        val entries = scoreList.mapIndexedNotNull { index, score ->
            score.value?.let { value ->
                Entry(index.toFloat(), value.toFloatOrNull() ?: 0f)
            }
        }
        // 折线样式
        val dataSet = LineDataSet(entries, "").apply {
            mode = LineDataSet.Mode.CUBIC_BEZIER
            color = mainColor
            lineWidth = 2f
            setDrawValues(false)
            setDrawCircles(true)
            circleColor = mainColor
            circleHoleColor = Color.WHITE
            circleRadius = 4f
            circleHoleRadius = 2f

            // 渐变填充
            setDrawFilled(true)
            fillDrawable = ContextCompat.getDrawable(this@LearningPathActivity, R.drawable.fade_orange)
            highLightColor = Color.TRANSPARENT
        }

        val lineData = LineData(dataSet)
        binding.chart.data = lineData
        binding.chart.xAxis.valueFormatter = IndexAxisValueFormatter(scoreList.map { it.date })
        // animateY replays the 1000 ms vertical animation on each new data set; invalidate redraws
        // with the new data.
        binding.chart.animateY(1000)
        binding.chart.invalidate()
    }



    /**
     * 展示数据
     */
    private fun showData(data: LearningPath?) {
        binding.tvCourseTitle.text = data?.subjectName ?: ""
        binding.tvCourseDesc.text = data?.desc?.trimEnd(*charArrayOf()) ?: "--"

        // 设置进度
        try {
            // 转为 Int，无法解析时为 0
            val progressInt = data?.progress?.trimEnd(*charArrayOf())?.toIntOrNull() ?: 0
            binding.tvProgress.text = "$progressInt%"
            binding.progressBar.progress = progressInt
        }catch (e:Exception){
            e.printStackTrace()
        }

        // The no-suggestion view is hidden only when there is path content; nothing here shows it
        // again.
        if(!data?.pathContent.isNullOrEmpty()){
            binding.tvNoSuggestion.isVisible = false
        }

        if (data == null) return

        // The tag position is the title length, so the tag goes just after the title text set
        // above.
        if(data.isRequired){
            val config = TagConfig(Type.TEXT).apply {
                text = ""
                textColor = "#FF8A3D".toColorInt()
                textSize = 12.getSp().toFloat()
                leftPadding = 8.getDp()
                rightPadding = 8.getDp()
                topPadding = 0.getDp()
                bottomPadding = 1.getDp()
                radius = 2.getDp().toFloat()
                marginLeft = 6.getDp()
                backgroundColor = "#FFF3EB".toColorInt()
                position = data.subjectName.length
            }
            binding.tvCourseTitle.addTag(config)
        }
        binding.tvUpdateTime.text = data.updateTimeString
        // Each suggestion item is appended after a blank line under this fixed heading. Setting
        // text first replaces what an earlier call left, so repeated updates do not pile up.
        binding.tvAiSuggestion.text = "根据你最近的学习表现，我建议："
        data.pathContent?.forEach {
            binding.tvAiSuggestion.append("\n\n" + it.content)
        }
    }

    private fun showFilterPopup(anchorView: View) {
        // The popup is built on first use and reused afterwards, so its click listeners are bound
        // only once. The final true makes it focusable, which lets outside taps and back dismiss
        // it.
        if (popupWindow == null) {
            val contentView = LayoutInflater.from(this).inflate(R.layout.layout_filter_popup, null)
            val tvLast3Days = contentView.findViewById<TextView>(R.id.tvLast3Days)
            val tvLast5Days = contentView.findViewById<TextView>(R.id.tvLast5Days)
            val tvLast7Days = contentView.findViewById<TextView>(R.id.tvLast7Days)
            val tvCustom = contentView.findViewById<TextView>(R.id.tvCustom)

            popupWindow = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            ).apply {
                elevation = 20f
            }
            tvLast3Days.setOnClickListener {
                popupWindow?.dismiss()
                binding.tvDateRange.text = tvLast3Days.text
                setLastDays(7)
            }
            tvLast5Days.setOnClickListener {
                popupWindow?.dismiss()
                binding.tvDateRange.text = tvLast5Days.text
                setLastDays(14)
            }
            tvLast7Days.setOnClickListener {
                popupWindow?.dismiss()
                binding.tvDateRange.text = tvLast7Days.text
                setLastDays(30)
            }

            tvCustom.setOnClickListener {
                popupWindow?.dismiss()
                showDatePicker()
            }
        }

        // Opens under the anchor, shifted down by 10 pixels.
        popupWindow?.showAsDropDown(anchorView, 0, 10)
    }

    /**
     * The end is today and the start is days - 1 days earlier, so both ends count and the range
     * covers days calendar dates. With 7, the range is today and the six days before it, both
     * formatted as yyyy-MM-dd.
     */
    private fun setLastDays(days: Int) {
        val calendar = Calendar.getInstance()
        val endStr = TimeUtils.date2String(calendar.time,format)

        calendar.add(Calendar.DATE, -(days - 1))
        val startStr = TimeUtils.date2String(calendar.time,format)

        showLoading()
        viewModel.loadChartData(startStr, endStr)
    }

    private fun showDatePicker() {
        val dateRangePicker = BottomSheetDateRange.newInstance()
        // The label shows the dates with dots instead of dashes, but the ViewModel gets the
        // picker's strings unchanged.
        dateRangePicker.confirmListener = { startDate, endDate ->
            binding.tvDateRange.text = "${startDate.replace("-", ".")}-${endDate.replace("-", ".")}"
            showLoading()
            viewModel.loadChartData(startDate, endDate)
        }
        dateRangePicker.show(supportFragmentManager, "date")
    }

    override fun loadData() {
       // The ViewModel's result comes back through the data observer set up in bindViewModel.
       viewModel.loadData()
    }

}
