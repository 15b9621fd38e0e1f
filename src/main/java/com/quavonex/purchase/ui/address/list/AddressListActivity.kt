/*
 * Lists the user's addresses so one can be picked and returned to the caller, or edited, made
 * default or deleted. loadData asks the view model, whose LiveData observers here refresh the
 * adapter and hide the loading indicator. start chooses the mode: with a launcher, a row tap
 * returns the chosen address; without one, from_setting is true and row taps do nothing. addressId
 * is the caller's current address, and when it is edited or deleted here or in the edit screen,
 * RESULT_MODIFY or RESULT_DELETE is set for the caller. bindViewModel must run before loadData
 * because viewModel is lateinit.
 */
package com.quavonex.purchase.ui.address.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.quavonex.common.BaseActivity
import com.quavonex.common.ui.CustomDialogFragment
import com.quavonex.purchase.R
import com.quavonex.purchase.databinding.ActivityAddressListBinding
import com.quavonex.purchase.network.AddressInfo
import com.quavonex.purchase.ui.address.add.AddAddressActivity
import java.io.Serializable

class AddressListActivity : BaseActivity() {
    private lateinit var binding: ActivityAddressListBinding

    private lateinit var adapter: AddressAdapter
    private lateinit var viewModel: AddressListViewModel
    private var fromSetting: Boolean = false
    private var addressId: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        // Both extras are read before super.onCreate; they keep false and 0 when the extras are
        // absent.
        fromSetting = intent.getBooleanExtra("from_setting", fromSetting)
        addressId = intent.getIntExtra("address_id", addressId)
        super.onCreate(savedInstanceState)
        binding = ActivityAddressListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initRecyclerView()
        bindViewModel()
        setListener()
        showLoading()
        loadData()
    }

    /**
     * Called again after a successful set-default and after results from the add and edit screens.
     */
    override fun loadData() {
        viewModel.loadData()
    }

    private fun initRecyclerView() {
        adapter = AddressAdapter()
        binding.recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.empty_view_no_data)
        adapter.setOnItemClickListener { adapter, view, position ->
            // Opened from settings: items are only managed, not picked
            if (fromSetting) return@setOnItemClickListener
            val item = this.adapter.getItem(position)
            val intent = Intent()
            // Returned under address_info, the same key modifyLauncher reads from the edit screen.
            intent.putExtra("address_info", item as Serializable)
            setResult(RESULT_OK, intent)
            finish()
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = this.adapter.getItem(position)
            if (view.id == R.id.item_edit) {
                AddAddressActivity.start(this, modifyLauncher, item)
            }
            if (view.id == R.id.item_set_default) {
                // Already default: no request is sent.
                if (item.isDefaultAddress) return@setOnItemChildClickListener
                // The setDefaultResult observer hides this on failure; on success it stays up
                // until the reloaded list arrives.
                showLoading()
                viewModel.setDefault(item)
            }
            if (view.id == R.id.item_delete) {
                // Deletion waits for the user to confirm in this dialog.
                val fragment = CustomDialogFragment.newInstance()
                fragment.setMessage("确认删除这条地址？")
                fragment.setNegativeButton("取消") {
                    fragment.dismiss()
                }
                fragment.setPositiveButton("确定") {
                    fragment.dismiss()
                    showLoading()
                    // The deleteResult observer hides the loading indicator.
                    viewModel.delete(item.id)
                }
                fragment.show(supportFragmentManager, "delete")
            }
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(AddressListViewModel::class.java)
        // Each emission replaces the adapter's data; an empty list, which is also posted on load
        // failure, shows the empty view.
        viewModel.list.observe(this) {
            hideLoading()
            adapter.setList(it)
        }
        viewModel.setDefaultResult.observe(this) {
            if (it) loadData() else hideLoading()
        }
        viewModel.deleteResult.observe(this) {
            hideLoading()
            if (it.second) {
                // The result is set only when the deleted address is the caller's current one; the
                // activity keeps running, so the caller receives it when the user leaves.
                if(addressId == it.first){
                    val intent = Intent()
                    intent.putExtra("address_id", it.first)
                    setResult(RESULT_DELETE, intent)
                }
                // The row is removed locally instead of reloading; with no matching id the list is
                // left unchanged.
                val delObj = adapter.data.find { item ->
                    item.id == it.first
                }
                if (delObj != null) adapter.remove(delObj)
            }
        }
    }


    private fun setListener() {
        binding.btnAdd.setOnClickListener {
            AddAddressActivity.start(this, launcher)
        }
        binding.tvManage.setOnClickListener {
            // The selected flag drives both the label and the adapter's manage state, so one tap
            // enters manage mode and the next leaves it.
            binding.tvManage.isSelected = !binding.tvManage.isSelected
            binding.tvManage.text = if (binding.tvManage.isSelected) "完成" else "管理"
            adapter.changeState(binding.tvManage.isSelected)
        }
    }

    /**
     * Handles results from the edit screen.
     */
    private val modifyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val addressInfo = result.data?.getSerializableExtra("address_info") as AddressInfo?
                if (addressInfo != null) {
                    if (addressId == addressInfo.id) {
                        // Set with no data; the caller only learns that its current address
                        // changed.
                        setResult(RESULT_MODIFY)
                    }
                }
                loadData()
            }
            if (result.resultCode == RESULT_DELETE) {
                // Falls back to -1 when there is no data or extra, which never matches the default
                // addressId of 0.
                val id = result.data?.getIntExtra("address_id", -1)?:-1
                if (addressId == id) {
                    val intent = Intent()
                    intent.putExtra("address_id", id)
                    setResult(RESULT_DELETE, intent)
                }
                loadData()
            }
        }


    /**
     * Handles results from the add screen; only RESULT_OK triggers a reload.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                loadData()
            }
        }

    companion object {
        /**
         * Custom result codes, distinct from the platform's RESULT_OK and RESULT_CANCELED values.
         */
        const val RESULT_MODIFY = 5597
        const val RESULT_DELETE = 8997

        @JvmStatic
        fun start(
            context: Context,
            launcher: ActivityResultLauncher<Intent>?,
            addressId: Int? = null
        ) {
            // A launcher means pick mode with a result; null means settings mode, which passes no
            // address id.
            if (launcher != null) {
                val intent =
                    Intent(context, AddressListActivity::class.java)
                intent.putExtra("address_id", addressId)
                launcher.launch(intent)
            } else {
                val intent =
                    Intent(context, AddressListActivity::class.java)
                intent.putExtra("from_setting", true)
                context.startActivity(intent)
            }
        }
    }
}
