/*
 * Provides a screen for creating or editing a shipping address, which the caller launches for a
 * result through start, optionally passing an existing address. onCreate fills the form from that
 * address, connects the ViewModel observers and the click listeners, and then loads the province
 * list behind a loading indicator. The area picker reads the cached list and writes back the
 * chosen positions and area code, which save later sends along with the form fields. Save and
 * delete disable their buttons until the ViewModel reports back, and a successful result sets
 * RESULT_OK and closes the screen.
 */
package com.quavonex.store.ui.order.address.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import com.quavonex.common.util.BlankFilter
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.quavonex.store.BaseActivity
import com.quavonex.store.databinding.ActivityCreateAddressBinding
import com.quavonex.store.network.model.ShippingAddress

class CreateAddressActivity : BaseActivity() {

    companion object {
        /**
         * Passing null opens the screen in create mode; a non-null address travels as a
         * serializable extra under the same key that onCreate reads.
         */
        fun start(context: Activity, address:ShippingAddress?=null) {
            val intent = Intent(context, CreateAddressActivity::class.java)
            intent.putExtra("address", address)
            context.startActivityForResult(intent, 123)
        }
    }

    private var address: ShippingAddress? = null
    private lateinit var binding: ActivityCreateAddressBinding
    private lateinit var viewModel: CreateAddressViewModel
    /**
     * Filled by the provinceList observer; chooseArea refuses to open the picker while this list
     * is empty.
     */
    private val provinceList = arrayListOf<ProvinceItem>()
    /**
     * Area code sent with save or modify: it starts as the existing address's code, or 0 for a new
     * address, and is replaced each time the picker confirms.
     */
    private var areaId = 0
    /**
     * These picker positions are passed back into newInstance, so reopening the picker starts at
     * the last confirmed choice; they start at 0 even when editing.
     */
    private var provinceIndex = 0
    private var cityIndex = 0
    private var areaIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        address = intent.getSerializableExtra("address") as ShippingAddress?
        binding = ActivityCreateAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        areaId = address?.areaId ?: 0
        binding.tvTitle.text = if (address == null) "新建收货地址" else "修改收货地址"
        binding.btnDelete.visibility = if (address == null) View.INVISIBLE else View.VISIBLE
        showData(address)
        bindViewModel()
        setListener()
        // Only the provinceList observer hides this indicator, so it stays up until that list
        // arrives.
        showLoading()
        viewModel.loadProvinceList()
    }

    private fun bindViewModel() {
        viewModel = getViewModel(CreateAddressViewModel::class.java)
        observeMsg(viewModel.message)
        // On a false result the button is re-enabled and the form stays open for another attempt;
        // only true sets RESULT_OK and finishes.
        viewModel.saveResult.observe(this) {
            hideLoading()
            binding.btnSave.isEnabled=true
            if (it) {
                setResult(RESULT_OK)
                finish()
            }
        }
        viewModel.deleteResult.observe(this) {
            binding.btnDelete.isEnabled = true
            hideLoading()
            if (it) {
                setResult(RESULT_OK)
                finish()
            }
        }
        viewModel.provinceList.observe(this) {
            // The list is cleared before adding, so a repeated emission replaces the list instead
            // of appending duplicates.
            this.provinceList.clear()
            this.provinceList.addAll(it)
            hideLoading()
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Name is capped at 6 characters and mobile at 11, and BlankFilter is applied to all three
        // fields.
        binding.etName.filters = arrayOf(InputFilter.LengthFilter(6),BlankFilter())
        binding.etMobile.filters = arrayOf(BlankFilter(),InputFilter.LengthFilter(11))
        binding.etDetail.filters = arrayOf(BlankFilter())
        binding.tvArea.throttleClick {
            chooseArea()
        }
        binding.btnSave.throttleClick {
            save()
        }
        binding.btnDelete.throttleClick {
            delete()
        }
    }
    private fun showData(address: ShippingAddress?) {
        if (address==null)return
        binding.etName.setText(address.name)
        binding.etMobile.setText(address.mobile)
        binding.tvArea.setText(address.area)
        // the stored detail may start with the area text, which is shown separately
        binding.etDetail.setText(address.detail.removePrefix(address.area))
        binding.sbDefault.isChecked = address.isDefault
    }


    private fun chooseArea() {
        if (provinceList.isEmpty()) {
            showToast("地区数据获取失败")
            return
        }
        val addressPicker=
            BottomSheetAddressPicker.newInstance(provinceIndex,cityIndex, areaIndex)
        addressPicker.setData(provinceList)
        // The callback only updates local state and the area text; nothing is sent until save
        // runs.
        addressPicker.setListener(object : OnAddressConfirmListener {
            override fun onAddressConfirm(
                province: Int,
                city: Int,
                area: Int,
                areaCode: Int,
                address: String
            ) {
                provinceIndex = province
                cityIndex=city
                areaIndex = area
                areaId = areaCode
                binding.tvArea.setText(address)
            }

        })
        addressPicker.show(supportFragmentManager,"address")
    }
    private fun save() {
        val name = binding.etName.text.toString()
        // The checks run in order and stop at the first failure with a toast, so an empty name is
        // reported even if the mobile number is also invalid.
        if (name.isEmpty()) {
            ToastUtil.showShort("请输入姓名")
            return
        }
        val mobile = binding.etMobile.text.toString()
        if (mobile.isEmpty()) {
            ToastUtil.showShort("请输入手机号")
            return
        }
        if (!Utils.isMobile(mobile)) {
            ToastUtil.showShort("请输入正确格式的手机号")
            return
        }
        val area=binding.tvArea.text.toString()
        if (area.isEmpty()) {
            ToastUtil.showShort("请选择地区")
            return
        }
        val detail = binding.etDetail.text.toString()
        if (detail.isEmpty()) {
            ToastUtil.showShort("请输入详细地址")
            return
        }
        // When editing, the fields of the passed-in object are changed in place, so its id is kept
        // and the id check below routes it to modify.
        var address = this.address
        if (address == null) {
            // Giving the new address id -1 makes the check below call save rather than modify.
            address = ShippingAddress(
                id = -1,
                name = name,
                mobile = mobile,
                area = area,
                detail = detail,
                defaultTag = if (binding.sbDefault.isChecked) 1 else 0
            )
        } else {
            address.name = name
            address.mobile = mobile
            address.area = area
            address.detail = detail
            address.defaultTag = if (binding.sbDefault.isChecked) 1 else 0
        }
        // The button is re-enabled only by the saveResult observer, so repeated taps cannot send
        // several requests while one is pending.
        binding.btnSave.isEnabled = false
        showLoading()
        // id -1 marks an address that has not been stored yet
        if (address.id == -1) {
            viewModel.save(address, areaId)
        } else {
            viewModel.modify(address, areaId)
        }
    }

    private fun delete() {
        binding.btnDelete.isEnabled = false
        showLoading()
        // The delete button is made visible only when an address was passed in, which is the case
        // in which this id exists.
        viewModel.delete(address!!.id)
    }
}
