/*
 * Shows a bottom dialog with three cascading wheels for picking a province, a city and an area.
 * The caller supplies the province tree through setData before the view is created, and initial
 * indices come from the arguments. Choosing a province refills the city and area lists, and
 * choosing a city refills the areas. Each refill clamps the kept index to the new list. Confirm
 * passes the three indices, the area id and the joined names to the listener.
 */
package com.quavonex.store.ui.order.address.create

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.quavonex.common.deleteWhitespace
import com.quavonex.store.R
import com.quavonex.store.databinding.BottomSheetAddressPickerBinding

class BottomSheetAddressPicker : DialogFragment() {

    /**
     * Null until setListener is called, and confirming with no listener only dismisses the dialog.
     */
    private var listener: OnAddressConfirmListener? = null

    /**
     * Current selection of each wheel; these survive cascading refills and are clamped there.
     */
    private var provinceIndex: Int = 0
    private var cityIndex: Int = 0
    private var areaIndex: Int = 0

    private lateinit var binding: BottomSheetAddressPickerBinding
    private lateinit var viewModel: AddressPickerViewModel
    /**
     * These lists are cleared and refilled in place and are never reassigned, because the same
     * instances are handed to the wheel adapters in initView.
     */
    private val provinceList = mutableListOf<ProvinceItem>()
    private val cityList = mutableListOf<CityItem>()
    private val areaList = mutableListOf<AreaItem>()

    companion object {

        @JvmStatic
        fun newInstance(provinceIndex: Int, cityIndex: Int, areaIndex: Int): BottomSheetAddressPicker {
            return BottomSheetAddressPicker().apply {
                // Sets the style here because it must be in place before the dialog is created.
                setStyle(STYLE_NORMAL, R.style.BottomSheetFragmentTheme)
                arguments = Bundle().apply {
                    putInt("province_index", provinceIndex)
                    putInt("city_index", cityIndex)
                    putInt("area_index", areaIndex)
                }
            }
        }
    }

    fun setListener(l: OnAddressConfirmListener) {
        this.listener = l
    }

    fun setData(list: List<ProvinceItem>) {
        this.provinceList.clear()
        this.provinceList.addAll(list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A passed index of -1 is read as 0, so newInstance(-1, -1, -1) starts on the first
        // province, city and area.
        arguments?.let { args ->
            this.provinceIndex = args.getInt("province_index", 0)
                .takeUnless { it == -1 } ?: 0
            this.cityIndex = args.getInt("city_index", 0)
                .takeUnless { it == -1 } ?: 0
            this.areaIndex = args.getInt("area_index", 0)
                .takeUnless { it == -1 } ?: 0
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetAddressPickerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindViewModel()
        setListener()
        // Runs after initView so the wheels already have adapters when setData sets their current
        // items.
        setData()
    }

    private fun initView() {
        binding.provinceWheel.run {
            setCyclic(false)
            adapter = ArrayWheelAdapter(provinceList)
            setOnItemSelectedListener {
                // Guards setCityList, which indexes provinceList and would throw when no provinces
                // were supplied.
                if (provinceList.isEmpty()) return@setOnItemSelectedListener

                this@BottomSheetAddressPicker.provinceIndex = it
                setCityList()
                setAreaList()
            }
        }

        binding.cityWheel.run {
            setCyclic(false)
            adapter = ArrayWheelAdapter(cityList)

            setOnItemSelectedListener {
                this@BottomSheetAddressPicker.cityIndex = it
                setAreaList()
            }
        }

        binding.areaWheel.run {
            setCyclic(false)
            adapter = ArrayWheelAdapter(areaList)

            setOnItemSelectedListener {
                this@BottomSheetAddressPicker.areaIndex = it
            }
        }
    }

    private fun bindViewModel() {
        // The view model is scoped to this fragment, while the observer is tied to the view
        // lifecycle.
        viewModel = ViewModelProvider(this)[AddressPickerViewModel::class.java]
        viewModel.provinceList.observe(viewLifecycleOwner) {
            // Copies the posted list into the same list instance the province adapter was given.
            this@BottomSheetAddressPicker.provinceList.clear()
            this@BottomSheetAddressPicker.provinceList.addAll(it)
        }
    }

    private fun setListener() {
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {

            // With no provinces nothing is reported, but the dialog is still dismissed. A result
            // name such as "Jiang Su" + "Nan Jing" + "Xuan Wu" becomes "JiangSuNanJingXuanWu".
            if (provinceList.isNotEmpty()) {
                listener?.onAddressConfirm(
                    provinceIndex, cityIndex, areaIndex,
                    areaList[areaIndex].id, "${provinceList[provinceIndex].name.deleteWhitespace()}${cityList[cityIndex].name.deleteWhitespace()}${areaList[areaIndex].name.deleteWhitespace()}"
                )
            }
            dismiss()
        }
    }

    private fun setData() {
        // Without provinces the wheels are left empty and the indices untouched.
        if (provinceList.isEmpty()) return

        binding.provinceWheel.currentItem = provinceIndex

        // Cities must be rebuilt before areas, because setAreaList reads cityList.
        setCityList()
        setAreaList()
    }

    private fun loadData() {
        viewModel.loadProvinceList()
    }

    private fun setCityList() {
        cityList.clear()
        // Requires provinceIndex to lie inside provinceList.
        cityList.addAll(provinceList[provinceIndex].list)
        // Clamps the kept index to the last city, e.g. index 5 with 3 cities becomes 2; an empty
        // list gives 0.
        cityIndex = if (cityIndex >= cityList.size - 1) (cityList.size - 1).coerceAtLeast(0) else cityIndex
        binding.cityWheel.currentItem = cityIndex

    }

    private fun setAreaList() {
        areaList.clear()
        // getOrNull leaves the area list empty when there is no city at cityIndex, and the clamp
        // below then gives 0.
        cityList.getOrNull(cityIndex)?.let { areaList.addAll(it.list) }
        areaIndex = if (areaIndex >= areaList.size - 1) (areaList.size - 1).coerceAtLeast(0) else areaIndex
        binding.areaWheel.currentItem = areaIndex
    }

    override fun onResume() {
        // Makes the window full width, content height, pinned to the bottom, with a transparent
        // background so the layout's own shape shows.
        dialog?.window?.also { window ->
            val params = window.attributes
            params.run {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        super.onResume()
    }

}
