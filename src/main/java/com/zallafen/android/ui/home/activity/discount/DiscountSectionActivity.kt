/*
 * Shows a discount bundle, lets the user pick courses from four sections, and sends that choice to
 * pricing and then to settlement. The discount id comes from the launching intent and keys every
 * request. The view model pushes the rule lines, the sections' courses and the major name into the
 * views. Each section's selection callback copies its picks into one of four lists here and
 * requests a new price. Purchase turns the same lists into JSON for the settlement screen, and
 * this screen finishes when settlement returns RESULT_OK.
 */
package com.zallafen.android.ui.home.activity.discount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.quavonex.common.BaseActivity
import com.quavonex.common.app.App
import com.quavonex.common.util.BarUtils
import com.quavonex.common.util.StringUtil
import com.zallafen.android.R
import com.zallafen.android.databinding.ActivityDiscountSectionBinding
import com.zallafen.android.network.model.DiscountCourseItem
import java.util.regex.Pattern

class DiscountSectionActivity : BaseActivity() {

    private lateinit var binding: ActivityDiscountSectionBinding
    /**
     * Stays 0 when the intent has no "discount_id" extra, and that 0 is then sent in every
     * request.
     */
    private var discountId: Int = 0
    private lateinit var viewModel: DiscountSectionViewModel

    /**
     * Each of these four lists holds the current selection of one section and is overwritten as a
     * whole by that section's callback.
     */
    private val universalCourseList = ArrayList<DiscountCourseItem>()
    private val commonCourseList = ArrayList<DiscountCourseItem>()
    private val majorCourseList = ArrayList<DiscountCourseItem>()
    private val offlineCourseList = ArrayList<DiscountCourseItem>()
    /**
     * Registered as a field initializer, so the launcher exists before the activity starts. It
     * re-enables the purchase button that purchase() disabled, whatever the result.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        binding.tvPurchase.isEnabled = true
        if (it.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        discountId = intent.getIntExtra("discount_id", discountId)
        binding = ActivityDiscountSectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.immersionBar(this, binding.topView, false)
        // Placeholder text until the view model emits a non-empty major name.
        binding.tvMajor.text = App.getInstance().projectCategoryName
        // Observers are attached before loadData() runs, so the first emissions reach the views.
        bindViewModel()
        setListener()
        // The loading state set here is cleared only by the discountRule observer.
        showLoading()
        loadData()
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[DiscountSectionViewModel::class.java]
        viewModel.discountRule.observe(this) {
            hideLoading()
            showDiscountRule(it)
        }
        viewModel.majorName.observe(this) {
            if (!it.isNullOrEmpty()) {
                binding.tvMajor.text = it
            }
        }
        viewModel.universalCourseList.observe(this) {
            // The section gets its courses even when the list is empty, and is then hidden.
            binding.universalSection.addCourse(it)
            binding.universalSection.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.commonCourseList.observe(this) {
            binding.commonSection.addCourse(it)
            binding.commonSection.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.majorCourseList.observe(this) {
            binding.majorSection.addCourse(it)
            binding.majorSection.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.offlineCourseList.observe(this) {
            binding.offlineSection.addCourse(it)
            binding.offlineSection.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.offlineTip.observe(this) {
            binding.offlineSection.setTip(it ?: "")
        }
        viewModel.discountPrice.observe(this) {
            // A null price (a failed calculation) clears the price shown before.
            if (it == null) {
                binding.tvPrice.text = ""
                return@observe
            }
            // Count and price come from the same emission, so both change together.
            binding.tvCourseCount.text = StringUtil.format("已选%d项", it.count)
            binding.tvPrice.text = StringUtil.formatPrice("￥%s", it.price)
        }
        viewModel.message.observe(this) {
            showToast(it)
        }

    }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Colours the status bar once the header has scrolled under it. With top.bottom = 600 and
        // topView height 80, the threshold is 520. Scrolling down to 530 sets the red colour, and
        // scrolling back up to 500 sets it to 0, which is transparent. Same-direction moves on the
        // same side of the threshold leave the colour unchanged.
        binding.scrollView.setOnScrollChangeListener { _: View?, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            val deltaY = scrollY - oldScrollY
            val bottom = binding.top.bottom
            val threshold = bottom - binding.topView.height
            if (deltaY < 0) {
                if (binding.scrollView.scrollY < threshold) {
                    window.statusBarColor = 0
                }
            } else {
                if (binding.scrollView.scrollY >= threshold) {
                    window.statusBarColor = Color.parseColor("#F53F17")
                }
            }
        }
        // Each section callback replaces its list, not appending to it, so the list always mirrors
        // what the section reports.
        binding.universalSection.onSelectionChanged = {
            universalCourseList.clear()
            universalCourseList.addAll(it)
            calculatePrice()
        }
        binding.commonSection.onSelectionChanged = {
            commonCourseList.clear()
            commonCourseList.addAll(it)
            calculatePrice()
        }
        binding.majorSection.onSelectionChanged = {
            majorCourseList.clear()
            majorCourseList.addAll(it)
            calculatePrice()
        }
        binding.offlineSection.onSelectionChanged = {
            offlineCourseList.clear()
            offlineCourseList.addAll(it)
            calculatePrice()
        }
        // Taps are throttled, and purchase() also disables the button until the settlement result
        // returns.
        throttleClick(binding.tvPurchase) {
            purchase()
        }
    }

    private fun showDiscountRule(rule: List<String>) {
        // An empty rule list hides the rule area and disables the side controls; rule rows from
        // an earlier emission are removed before the new ones are added.
        if (rule.isEmpty()) {
            binding.discountRuleLayout.visibility = View.GONE
            binding.left.isEnabled = false
            binding.right.isEnabled = false
            // The course-list label is still recoloured when the rule list is empty.
            binding.courseList.setTextColor(Color.parseColor("#FF4326"))
            return
        } else {
            binding.discountRuleLayout.visibility = View.VISIBLE
        }

        binding.discountRule.removeAllViews()
        rule.forEachIndexed { index, s ->
            val templateView = View.inflate(this, R.layout.discount_rule_template, null)
            val text = templateView.findViewById<TextView>(R.id.text)
            text?.let {
                try {
                    // A line with "_" is split into a plain prefix and a highlighted part, and any
                    // parts after the second are dropped. Without "_", currency amounts are found
                    // by pattern. A line that throws is logged, and its row keeps the template's
                    // text.
                    val split = s.split("_")
                    if (split.size > 1) {
                        text.text = getSsb(split[0], split[1])
                    } else {
                        text.text = getSsb(s)
                    }
                } catch(e: Exception) {
                    e.printStackTrace()
                }
            }
            val dashLine = templateView.findViewById<View>(R.id.dashLine)
            dashLine?.let {
                // The first row has no dashed line above it, so the lines appear only between
                // rows.
                if (index <= 0) {
                    it.visibility = View.GONE
                }
            }
            binding.discountRule.addView(templateView)
        }
    }

    private fun getSsb(prefix: String, price: String): SpannableStringBuilder {
        val text = "$prefix$price"
        val ssb = SpannableStringBuilder(text)
        // The span covers the first place the price text occurs in the joined string. For "Buy
        // two" and "¥50", the text is "Buy two¥50" and i is 7.
        val i = text.indexOf(price)
        ssb.setSpan(ForegroundColorSpan(Color.parseColor("#FE4C38")), i, i + price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(StyleSpan(Typeface.BOLD), i, i + price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }

    private fun getSsb(text: String): SpannableStringBuilder {
        // Matches a full- or half-width yen sign followed by digits and an optional decimal part.
        // In "Save ¥30.5 on ¥199", both "¥30.5" and "¥199" become red and bold, and the rest stays
        // plain.
        val p = Pattern.compile("[￥¥]\\d+(\\.\\d+)?")
        val ssb = SpannableStringBuilder(text)
        val matcher = p.matcher(text)
        while (matcher.find()) {
            val group = matcher.group()
            val start = matcher.start()
            ssb.setSpan(ForegroundColorSpan(Color.parseColor("#FE4C38")), start, start + group.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(StyleSpan(Typeface.BOLD), start, start + group.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ssb
    }

    /**
     * Called at the end of onCreate, after the observers are attached.
     */
    override fun loadData() {
        viewModel.loadData(discountId)
    }

    /**
     * Repeats the body built in purchase(), so a key changed here must be changed there too.
     * Universal and offline picks send every id. Common and major send only the first id, or null
     * when nothing is picked.
     */
    private fun calculatePrice() {
        val body = mutableMapOf<String, Any?>()
        body["discountsId"] = discountId
        body["generalIds"] = universalCourseList.map { it.id }
        body["publicId"] = commonCourseList.firstOrNull()?.id // 公共科目一科
        body["majorId"] = majorCourseList.firstOrNull()?.id
        body["contactIds"] = offlineCourseList.map { it.id }
        viewModel.calculatePrice(body)
    }

    private fun purchase() {
        val purchase = purchaseList()
        // The empty check counts picks from all four sections.
        if (purchase.isEmpty()) {
            showToast("请至少选择一门课程")
            return
        }
        binding.tvPurchase.isEnabled = false
        val body = mutableMapOf<String, Any?>()
        body["discountsId"] = discountId
        body["generalIds"] = universalCourseList.map { it.id }
        body["publicId"] = commonCourseList.firstOrNull()?.id // 公共科目一科
        body["majorId"] = majorCourseList.firstOrNull()?.id
        body["contactIds"] = offlineCourseList.map { it.id }
        // The body is passed on as a JSON string instead of a map.
        val json = Gson().toJson(body)
        DiscountSectionSettlementActivity.start(this, json, launcher)
    }

    /**
     * Ids in section order: universal, common, major, offline. Only its emptiness is used.
     */
    private fun purchaseList(): List<Int> {
        val list = ArrayList<Int>()
        list.addAll(universalCourseList.map(DiscountCourseItem::id))
        list.addAll(commonCourseList.map(DiscountCourseItem::id))
        list.addAll(majorCourseList.map(DiscountCourseItem::id))
        list.addAll(offlineCourseList.map(DiscountCourseItem::id))
        return list
    }

    companion object {

        @JvmStatic
        fun start(context: Context, discountId: Int) {
            val starter = Intent(context, DiscountSectionActivity::class.java)
                .putExtra("discount_id", discountId)
            context.startActivity(starter)
        }
    }
}
