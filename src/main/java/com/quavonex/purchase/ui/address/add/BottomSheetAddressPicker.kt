/*
 * Shows a bottom dialog with three linked wheels for province, city and area, and reports the
 * chosen entries to a listener. The province lists that the wheels show are the ones setData
 * fills, and initView binds them to the wheels when the view is created. Starting indices come
 * from arguments; choosing a province rebuilds the city then area lists, and choosing a city
 * rebuilds the areas, each clamping its kept index to the new list.
 */
package com.quavonex.purchase.ui.address.add

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.quavonex.common.deleteWhitespace
import com.quavonex.purchase.R
import com.quavonex.purchase.databinding.BottomSheetAddressPickerBinding

class BottomSheetAddressPicker : DialogFragment() {

    private lateinit var binding: BottomSheetAddressPickerBinding

    private var provinceIndex = 0
    private var cityIndex = 0
    private var areaIndex = 0

    private val provinceList = ArrayList<ProvinceItem>()
    private val cityList = ArrayList<CityItem>()
    private val areaList = ArrayList<AreaItem>()

    private var listener: OnAddressConfirmListener? = null

    fun setListener(l: OnAddressConfirmListener) {
        listener = l
    }

    fun setData(list: List<ProvinceItem>) {
        provinceList.clear()
        provinceList.addAll(list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.also {
            provinceIndex = it.getInt("province_index", 0)
            // A stored index of -1 is treated as no selection and starts at the first entry.
            if (provinceIndex == -1) provinceIndex = 0

            cityIndex = it.getInt("city_index", 0)
            if (cityIndex == -1) cityIndex = 0

            areaIndex = it.getInt("area_index", 0)
            if (areaIndex == -1) areaIndex = 0

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetAddressPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListener()
        setData()
    }

    private fun initView() {
        binding.provinceWheel.apply {
            isCyclic = false
            adapter = ArrayWheelAdapter(provinceList)
            setOnItemSelectedListener {
                // Skips updates while no tree is loaded, since setCityList indexes provinceList
                // directly.
                if (provinceList.isEmpty()) return@setOnItemSelectedListener
                provinceIndex = it
                // Cities must be refreshed before areas, because setAreaList reads the areas of
                // the city at cityIndex.
                setCityList()
                setAreaList()
            }
        }
        binding.cityWheel.apply {
            isCyclic = false
            adapter = ArrayWheelAdapter(cityList)

            setOnItemSelectedListener {
                cityIndex = it
                setAreaList()
            }
        }

        binding.areaWheel.apply {
            isCyclic = false
            adapter = ArrayWheelAdapter(areaList)
            setOnItemSelectedListener { index ->
                areaIndex = index
            }
        }
    }

    private fun setListener() {
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // With no data loaded, confirm only closes the dialog without notifying the listener.
            if (provinceList.isNotEmpty()) {
                listener?.onAddressConfirm(
                    provinceIndex,
                    cityIndex,
                    areaIndex,
                    areaList[areaIndex].id,
                    "${provinceList[provinceIndex].name.deleteWhitespace()}${cityList[cityIndex].name.deleteWhitespace()}${areaList[areaIndex].name.deleteWhitespace()}"
                )
            }
            dismiss()
        }
    }

    private fun setData() {
        // Without data the wheels stay empty and the indices from arguments are not applied.
        if (provinceList.isEmpty()) return
        binding.provinceWheel.currentItem = provinceIndex

        setCityList()
        setAreaList()
    }

    private fun setCityList() {
        this.cityList.clear()
        this.cityList.addAll(provinceList[provinceIndex].list)
        // Clamps the kept index to the last city; for example, an index of 5 with 3 cities becomes
        // 2. An empty city list gives 0.
        cityIndex = if (cityIndex >= cityList.size - 1) (cityList.size - 1).coerceAtLeast(0) else cityIndex
        binding.cityWheel.currentItem = cityIndex


    }

    private fun setAreaList() {
        this.areaList.clear()
        // A missing city at cityIndex leaves the area list empty instead of throwing.
        cityList.getOrNull(cityIndex)?.let { this.areaList.addAll(it.list) }
        // Same clamp as for cities: an area index of 4 with 2 areas becomes 1, and no areas gives
        // 0.
        areaIndex = if (areaIndex >= areaList.size - 1) (areaList.size - 1).coerceAtLeast(0) else areaIndex
        binding.areaWheel.currentItem = areaIndex
    }

    override fun onResume() {
        // Stretches the dialog window to full width, pins it to the bottom and clears its
        // background so the sheet layout shows as drawn.
        dialog?.window?.also {
            val lp = it.attributes
            lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp?.gravity = Gravity.BOTTOM
            it.attributes = lp
            it.setBackgroundDrawable(ColorDrawable(0x00000000))
        }
        super.onResume()
    }


    companion object {
        @JvmStatic
        fun newInstance(
            provinceIndex: Int,
            cityIndex: Int,
            areaIndex:Int
        ): BottomSheetAddressPicker {

            return BottomSheetAddressPicker().apply {
                // The style is set on the new instance before its dialog is created, so the bottom
                // sheet theme takes effect.
                setStyle(STYLE_NORMAL, R.style.BottomSheetFragmentTheme)
                arguments = Bundle().apply {
                    putInt("province_index", provinceIndex)
                    putInt("city_index", cityIndex)
                    putInt("area_index", areaIndex)
                }
            }
        }

    }
}
