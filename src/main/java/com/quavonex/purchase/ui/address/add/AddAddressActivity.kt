/*
 * Screen for creating or editing a shipping address, returning the outcome to the caller through
 * an activity result. The caller launches it through start, optionally with an existing
 * AddressInfo, which prefills the form and switches the title. Meanwhile the view model loads the
 * region tree; a loading indicator stays up until it arrives. The area is picked in a bottom sheet
 * that records the chosen indices and areaId. Confirm validates the form, builds an AddressInfo
 * and submits it with areaId; the view model's submit or delete result sets the activity result
 * and finishes the screen.
 */
package com.quavonex.purchase.ui.address.add

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.style.cityjd.JDCityPicker
import com.quavonex.common.BaseInputActivity
import com.quavonex.common.ui.CustomDialogFragment
import com.quavonex.common.util.Utils
import com.quavonex.purchase.databinding.ActivityAddAddressBinding
import com.quavonex.purchase.network.AddressInfo
import com.quavonex.purchase.ui.address.list.AddressListActivity

class AddAddressActivity : BaseInputActivity() {

    companion object {

        /**
         * A null data means a new address. The caller's launcher callback receives RESULT_OK with
         * the saved AddressInfo under "address_info", or AddressListActivity.RESULT_DELETE.
         */
        @JvmStatic
        fun start(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            data: AddressInfo? = null
        ) {
            val intent = Intent(context, AddAddressActivity::class.java)
            intent.putExtra("address_info", data)
            launcher.launch(intent)
        }
    }

    private lateinit var binding: ActivityAddAddressBinding

    private lateinit var viewModel: AddAddressViewModel

    private val provinceList = ArrayList<ProvinceItem>()
    private var provinceIndex: Int = 0
    private var cityIndex: Int = 0
    private var areaIndex: Int = 0
    private var areaId: Int = 0
    private var addressInfo: AddressInfo? = null

    private var cityPicker: JDCityPicker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is null when start was called without data, and the rest of onCreate then treats
        // the screen as creating a new address.
        addressInfo = intent.getSerializableExtra("address_info") as AddressInfo?
        super.onCreate(savedInstanceState)
        binding = ActivityAddAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (addressInfo != null) {
            binding.titleBar.setTitle("修改收货地址")
        }
        // Seeding areaId from the existing address lets an edit submitted without reopening the
        // picker keep its stored area. The picker indices stay 0, so the sheet still opens at the
        // first entries.
        areaId = addressInfo?.areaId ?: 0
        bindViewModel()
        setListener()

        // The loading indicator is hidden by the provinceList observer, and chooseArea refuses to
        // open while the list is still empty.
        showLoading()
        viewModel.loadProvinceList()

        addressInfo?.let { addr ->
            if (addr.id > 0) {
                binding.tvDelete.visibility = View.VISIBLE
            }
            binding.etName.setText(addr.name)
            binding.etMobile.setText(addr.mobile)
            binding.tvArea.setText(addr.area)
            binding.etAddress.setText(addr.detail)
            binding.sbDefault.isChecked = addr.isDefaultAddress
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[AddAddressViewModel::class.java]
        viewModel.message.observe(this) {
            showToast(it)
        }
        // Deletion returns RESULT_DELETE instead of RESULT_OK, so callers must check for it;
        // the removed id travels under "address_id".
        viewModel.deleteResult.observe(this) {
            hideLoading()
            val intent = Intent()
            intent.putExtra("address_id", addressInfo?.id)
            setResult(AddressListActivity.RESULT_DELETE, intent)
            finish()
        }
        // The button is re-enabled on every result. A null result leaves the screen open so the
        // user can retry, and only a non-null result finishes it.
        viewModel.submitResult.observe(this) {
            binding.btnConfirm.isEnabled = true
            if (it != null) {
                val intent = Intent()
                intent.putExtra("address_info", it)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        // The incoming list is copied into the same list object, so every later chooseArea call
        // hands the sheet the latest data.
        viewModel.provinceList.observe(this) {
            provinceList.clear()
            provinceList.addAll(it)
            hideLoading()
        }
    }

    private fun setListener() {
        throttleClick(binding.tvDelete) {
            val dialog = CustomDialogFragment.newInstance()
            dialog.setMessage("确认删除这条地址？")
            dialog.setNegativeButton("取消") { dialog.dismiss() }
            dialog.setPositiveButton("确定") {
                dialog.dismiss()
                showLoading()
                // The fallback of 0 only applies when addressInfo is null, and the delete view is
                // shown only when the id is positive.
                viewModel.delete(addressInfo?.id ?: 0)
            }
            dialog.show(supportFragmentManager, "delete")
        }
        throttleClick(binding.tvArea) {
            chooseArea()
        }
        throttleClick(binding.btnConfirm) { confirm() }
    }

    /**
     * The checks run in order and stop at the first failing field with a toast. The emptiness
     * checks do not trim, so a name of "  " passes.
     */
    private fun confirm() {
        val name = binding.etName.text.toString()
        if (name.isEmpty()) {
            showToast("请填写收货人")
            return
        }
        val mobile = binding.etMobile.text.toString()
        if (mobile.isEmpty()) {
            showToast("请填写手机号码")
            return
        }
        if (!Utils.isMobile(mobile)) {
            showToast("请填写正确的手机号码")
            return
        }
        val area = binding.tvArea.text.toString()
        if (area.isEmpty()) {
            showToast("请选择所在地区")
            return
        }
        val detail = binding.etAddress.text.toString()
        if (detail.isEmpty()) {
            showToast("请填写详细地址")
            return
        }
        // Disabling the button blocks a second submission until submitResult re-enables it.
        binding.btnConfirm.isEnabled = false

        // The id is kept for an edit and is 0 for a new address. The switch maps to 1 or 0, and
        // areaId travels separately to submit rather than inside this object.
        addressInfo = AddressInfo(
            addressInfo?.id ?: 0,
            name,
            mobile,
            area,
            detail,
            0,
            if (binding.sbDefault.isChecked) 1 else 0
        )

        viewModel.submit(addressInfo!!, areaId)
    }

    private fun showCityPicker() {
        if (provinceList.isEmpty()) {
            showToast("地区数据获取失败")
            return
        }
        if (cityPicker == null) {
            val list = ArrayList<ProvinceBean>()
            provinceList.forEachIndexed { index, p ->
                val province = ProvinceBean()
                province.setId(index.toString())
                province.setName(p.name)
                val cityList = ArrayList<CityBean>()
                p.list.forEachIndexed { cityIndex, c ->
                    val city = CityBean()
                    city.setId(cityIndex.toString())
                    city.setName(c.name)
                    val districtList = ArrayList<DistrictBean>()
                    c.list.forEach { d ->
                        val district = DistrictBean()
                        district.setId(d.id.toString())
                        district.setName(d.name)
                        districtList.add(district)
                    }
                    city.setCityList(districtList)
                    cityList.add(city)
                }
                province.setCityList(cityList)
                list.add(province)
            }
            cityPicker = JDCityPicker()
            cityPicker?.init(this, list)
            cityPicker?.setOnCityItemClickListener(object : OnCityItemClickListener() {
                override fun onSelected(
                    province: ProvinceBean?,
                    city: CityBean?,
                    district: DistrictBean?
                ) {
                    areaId = district?.id?.toIntOrNull() ?: 0
                    val area = "${province?.name}${city?.name}${district?.name}"
                    binding.tvArea.setText(area)
                }
            })
        }
        cityPicker?.showCityPicker()
    }

    /**
     * The sheet opens at the last confirmed province, city and area indices. Its confirm callback
     * stores them so the next opening starts there, and stores areaId for confirm. The name
     * written to tvArea is the text that confirm validates and submits as the area.
     */
    private fun chooseArea() {
        if (provinceList.isEmpty()) {
            showToast("地区数据获取失败")
            return
        }
        val dialog = BottomSheetAddressPicker.newInstance(
            provinceIndex,
            cityIndex,
            areaIndex
        )
        dialog.setData(provinceList)
        dialog.setListener(object : OnAddressConfirmListener {
            override fun onAddressConfirm(
                provinceIndex: Int,
                cityIndex: Int,
                areaIndex: Int,
                areaId: Int,
                areaName: String
            ) {
                this@AddAddressActivity.provinceIndex = provinceIndex
                this@AddAddressActivity.cityIndex = cityIndex
                this@AddAddressActivity.areaIndex = areaIndex
                this@AddAddressActivity.areaId = areaId
                binding.tvArea.setText(areaName)
            }
        })
        dialog.show(supportFragmentManager, "address")
    }
}
