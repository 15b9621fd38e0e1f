/*
 * Shows a block of promotion text in a dialog pinned to the bottom of the screen, full width and
 * about two-thirds of the screen tall. The text is passed in through the fragment arguments under
 * "info" by newInstance, read in onCreate, and copied into the view in onViewCreated; the close
 * icon dismisses the dialog.
 */
package com.quavonex.store.ui.goods.campaign

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.quavonex.store.databinding.BottomSheetPromotionInfoBinding

class BottomSheetPromotionInfo: DialogFragment() {
    private lateinit var binding: BottomSheetPromotionInfoBinding

    /**
     * Stays an empty string when there are no arguments or no "info" entry, so the text view is
     * then left blank.
     */
    private var info = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            info = it.getString("info", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetPromotionInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvInfo.text = info
        setListener()
    }

    private fun setListener() {
        binding.ivClose.setOnClickListener { dismiss() }
    }

    override fun onResume() {
        // If the fragment has no dialog or the dialog has no window, the sizing and the
        // transparent background are both skipped.
        dialog?.window?.also {
            val params = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // For a display 2400 pixels tall this gives 1584 pixels; toInt drops any fraction.
            params.height = (resources.displayMetrics.heightPixels * 0.66).toInt()
            params.gravity = Gravity.BOTTOM
            it.attributes = params
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        super.onResume()
    }

    companion object {
        @JvmStatic
        fun newInstance(info: String): BottomSheetPromotionInfo {
            return BottomSheetPromotionInfo().apply {
                arguments = Bundle().apply {
                    putString("info", info)
                }
            }
        }
    }
}
