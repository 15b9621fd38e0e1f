/*
 * Shows a bottom-sheet dialog with two wheel date pickers, for a start date and an end date, and
 * reports the chosen pair as yyyy-MM-dd strings through confirmListener. The two tab views toggle
 * which picker is visible. Each picked day is kept as a millisecond timestamp at local midnight.
 * onViewCreated attaches listeners and then sets defaults of today and six days earlier. Any
 * change to the start date re-ranges the end picker and overwrites endTimestamp.
 */
package com.quavonex.ai.ui.path

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.TimeUtils
import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.quavonex.ai.R
import com.quavonex.ai.databinding.BottomSheetDateRangeAiBinding
import com.quavonex.common.BaseDialogFragment
import java.util.Calendar

class BottomSheetDateRange : BaseDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = BottomSheetDateRange().apply {
            setStyle(STYLE_NORMAL, R.style.BottomSheetFragmentTheme)
        }
    }

    private lateinit var binding: BottomSheetDateRangeAiBinding
    private val format = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
    /**
     * Zero means no day has been set yet; the confirm handler treats zero as today.
     */
    private var startTimestamp = 0L
    private var endTimestamp = 0L
    var confirmListener: ((start: String, end: String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetDateRangeAiBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the padding of each picker's first child view.
        binding.startDate.getChildAt(0).setPadding(0, 0, 0, 0)
        binding.endDate.getChildAt(0).setPadding(0, 0, 0, 0)
        // Adds a year, month or day unit suffix to each number shown on the wheels.
        val formatter = object : DateFormatter {
            override fun formatYear(year: Int): String {
                return "${year}年"
            }

            override fun formatMonth(month: Int): String {
                return "${month}月"
            }

            override fun formatDay(day: Int): String {
                return "${day}日"
            }
        }
        binding.startDate.setDateFormatter(formatter)
        binding.endDate.setDateFormatter(formatter)

        setListener()
        setDefault()
    }

    private fun setDefault() {
        binding.tvStart.isSelected = true
        val calendar = Calendar.getInstance()
        // Formats the date to a day-only string and parses it back, which drops the time of day,
        // so 14:30 today becomes 00:00 today.
        endTimestamp = TimeUtils.string2Millis(TimeUtils.date2String(calendar.time, format), format)
        // Going back six days makes the default range seven days long, counting both ends, for
        // example the 4th through the 10th.
        calendar.add(Calendar.DAY_OF_MONTH, -6)
        startTimestamp =
            TimeUtils.string2Millis(TimeUtils.date2String(calendar.time, format), format)
        setStartDateRange()
        setEndDateRange()
    }

    private fun setListener() {
        binding.tvStart.setOnClickListener {
            // Tapping the tab that is already selected does nothing.
            if (binding.tvStart.isSelected) return@setOnClickListener
            binding.tvStart.isSelected = true
            binding.tvEnd.isSelected = false
            binding.startDate.visibility = View.VISIBLE
            binding.endDate.visibility = View.INVISIBLE
        }
        binding.tvEnd.setOnClickListener {
            if (binding.tvEnd.isSelected) return@setOnClickListener
            binding.tvEnd.isSelected = true
            binding.tvStart.isSelected = false
            binding.startDate.visibility = View.INVISIBLE
            binding.endDate.visibility = View.VISIBLE
        }
        binding.startDate.setOnDateSelectedListener { year, month, day ->
            startTimestamp = TimeUtils.string2Millis("$year-$month-$day", format)
            // Rebuilding the end range also resets endTimestamp, so an end date picked earlier is
            // lost whenever the start date changes.
            setEndDateRange()
        }
        binding.endDate.setOnDateSelectedListener { year, month, day ->
            endTimestamp = TimeUtils.string2Millis("$year-$month-$day", format)
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.throttleClick {
            // Falls back to today's midnight when a timestamp was never set.
            if (startTimestamp == 0L) {
                startTimestamp = TimeUtils.string2Millis(TimeUtils.getNowString(format), format)
            }
            if (endTimestamp == 0L) {
                endTimestamp = TimeUtils.string2Millis(TimeUtils.getNowString(format), format)
            }

            // The dialog closes even if no listener is set.
            confirmListener?.invoke(
                TimeUtils.millis2String(startTimestamp, "yyyy-MM-dd"),
                TimeUtils.millis2String(endTimestamp, "yyyy-MM-dd")
            )
            dismiss()
        }
    }

    private fun setStartDateRange() {
        val calendar = Calendar.getInstance()
        // The start picker allows dates from one year ago to today. It opens on the current start
        // timestamp, or on today if none is set.
        calendar.add(Calendar.YEAR, -1)
        binding.startDate.setRange(
            DateEntity.target(calendar),
            DateEntity.today(),
            if (startTimestamp == 0L) DateEntity.today()
            else DateEntity.target(TimeUtils.millis2Date(startTimestamp))
        )
        binding.startDate.setResetWhenLinkage(false)
    }

    private fun setEndDateRange() {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -6)
        var startDate: DateEntity = DateEntity.target(calendar)
        var defaultDate = DateEntity.today()
        // With no start timestamp, the end picker covers six days ago through today, and
        // endTimestamp is left unchanged.
        if (startTimestamp > 0) {
            startDate = DateEntity.target(TimeUtils.millis2Date(startTimestamp))
            // The end date is limited to 90 days after the start date, but not past today
            val date = TimeUtils.getDate(startTimestamp, 90L, 86400000)
            if (TimeUtils.date2Millis(date) < defaultDate.toTimeInMillis()) {
                defaultDate = DateEntity.target(date)
            }
            // Keeps the stored end day equal to the picker's default, which is also its latest
            // allowed date.
            endTimestamp = defaultDate.toTimeInMillis()
        }
        // The latest allowed date is also the default, so the end picker opens on its upper bound.
        binding.endDate.setRange(startDate, defaultDate, defaultDate)
        binding.endDate.setResetWhenLinkage(false)
    }

    /**
     * Runs on every start, so the window is sized again each time the dialog is shown.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.let {
            val window: Window? = it.window
            window?.apply {
                val layoutParams = attributes
                layoutParams.let {
                    it.width = WindowManager.LayoutParams.MATCH_PARENT
                    it.height = WindowManager.LayoutParams.WRAP_CONTENT
                    it.gravity = Gravity.BOTTOM
                }
                attributes = layoutParams
                // A transparent window background leaves only the layout's own background visible.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            }
        }
    }
}
