/*
 * Shows a time-limited discount block from a campaign and an original price passed in as
 * arguments. newInstance puts both into the arguments, onCreate reads them back, and onViewCreated
 * renders them. A running campaign shows the struck-through original price, the discount price and
 * a countdown to its end time. A campaign that has not started may show a start-time preview,
 * depending on forecastTag. When the countdown ends, an event is posted.
 */
package com.quavonex.store.ui.goods.campaign

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.TimeUtils
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.store.databinding.FragmentCampaignTimeLimitedDiscountBinding
import com.quavonex.store.network.model.MarketingCampaign
import java.util.Locale

/**
 * 限时折扣
 */
class CampaignTimeLimitedDiscountFragment : Fragment() {

    /**
     * Set in onCreateView and used by showData and its helpers, so those must run only after the
     * view exists.
     */
    private lateinit var binding: FragmentCampaignTimeLimitedDiscountBinding
    private var originalPrice = 0.0 //原价
    private var data: MarketingCampaign? = null

    /**
     * Whole days remaining, as last shown in tvCountDownDay. The interval listener compares
     * against it so the label is rewritten only when the day count changes.
     */
    private var day = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            data = it.getSerializable(ARG_PARAM1) as MarketingCampaign?
            originalPrice = it.getDouble(ARG_PARAM2, 0.0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCampaignTimeLimitedDiscountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showData(data)
    }

    private fun showData(data: MarketingCampaign?) {
        if (data == null)
            return
        if (!data.isTimeLimitedDiscount)
            return
        if (data.campaignStarted) { //活动已开始
            binding.discountStartedLayout.visibility = View.VISIBLE
            binding.discountForecastLayout.visibility = View.GONE
            showOriginalPrice()
            binding.tvDiscountPrice.text = StringUtil.formatPrice("￥%s", data.timeLimitedDiscount?.discountPrice)
            //开始倒计时
            startCountDown(TimeUtils.string2Millis(data.endTime))
        }else {
            binding.discountStartedLayout.visibility = View.GONE
            // A null forecastTag passes neither of the first two tests and falls to the minutes
            // branch, where it counts as 0. The preview then shows only once the start time is
            // reached or passed.
            if ((data.forecastTag ?: 0) <= -1) {
                //不预热
                binding.discountForecastLayout.visibility = View.GONE
            }else if (data.forecastTag == 0) {
                //永远预热
                binding.discountForecastLayout.visibility = View.VISIBLE
                binding.tvDiscountStartTime.text =
                    StringUtil.format("%s %s开始", data.summary, data.startTime)
            }else {
                //距开始剩余的分钟数不超过 forecastTag 时预热
                val startTimestamp = TimeUtils.string2Millis(data.startTime)
                // Integer division truncates, so a start 90 seconds away gives 1 minute. A start
                // already passed gives zero or less, which any non-negative forecastTag meets.
                val min = (startTimestamp - System.currentTimeMillis()) / 1000 / 60
                //判断什么时候开始预热
                if ((data.forecastTag ?: 0) >= min) {
                    binding.discountForecastLayout.visibility = View.VISIBLE
                    binding.tvDiscountStartTime.text =
                        StringUtil.format("%s %s开始", data.summary, data.startTime)
                }else {
                    binding.discountForecastLayout.visibility = View.GONE
                }
            }
        }
    }

    private fun showOriginalPrice() {
        //原价
        binding.tvOriginalPrice.text = StringUtil.formatPrice("原价：%s", originalPrice)
        //价格中间加横线
        val paint = binding.tvOriginalPrice.paint
        // Assigning flags replaces every existing paint flag with strike-through alone, which is
        // why antialiasing is set again on the next line.
        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        paint.isAntiAlias = true
    }

    /**
     * 开始倒计时
     * @param endTime 毫秒为单位
     */
    private fun startCountDown(endTime: Long) {
        // A past end time starts no countdown and leaves tvCountDownDay untouched.
        if (endTime < System.currentTimeMillis()) {
            return
        }

        val distance = endTime - System.currentTimeMillis()
        //开始倒计时
        binding.countDownView.start(distance)

        // 2 days 3 hours is 183,600,000 ms, and integer division by 86,400,000 gives 2.
        day = (distance / (1000 * 60 * 60 * 24)).toInt()
        binding.tvCountDownDay.text = String.format(Locale.CHINA, "%d天", day)

        // Runs every 1000 ms while the countdown runs.
        binding.countDownView.setOnCountdownIntervalListener(1000) { cv, _ ->
            if (day != cv.day) {
                day = cv.day
                binding.tvCountDownDay.text = String.format(Locale.CHINA, "%d天", day)
            }
        }

        binding.countDownView.setOnCountdownEndListener {
            // This is the fragment's only reaction to the end: it posts this named event.
            EventUtils.postEvent("event_count_down_end")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(price: Double, campaign: MarketingCampaign?): CampaignTimeLimitedDiscountFragment {
            // Price and campaign go into the arguments, so they are restored with the fragment and
            // read in onCreate.
            return CampaignTimeLimitedDiscountFragment().apply {
                arguments = Bundle().apply {
                    putDouble(ARG_PARAM2, price)
                    // A null campaign is allowed; showData then returns without changing any view.
                    putSerializable(ARG_PARAM1, campaign)
                }
            }
        }
        private const val ARG_PARAM1 = "campaign"
        private const val ARG_PARAM2 = "price"
    }
}
