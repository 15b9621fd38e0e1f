/*
 * Lists the user's shipping addresses and either hands a chosen one back to the caller or acts as
 * a plain management screen. The companion starters set the mode: the no-result starter turns
 * select mode off, and the for-result starter leaves it at its default of true and passes the
 * current address id. onCreate reads those extras, builds the list, wires listeners, subscribes to
 * the view model and then loads. Each load repaints the adapter and the default-address header.
 */
package com.quavonex.store.ui.order.address

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quavonex.store.BaseActivity
import com.quavonex.store.R
import com.quavonex.store.databinding.ActivityShippingAddressBinding
import com.quavonex.store.network.model.ShippingAddress
import com.quavonex.store.ui.order.address.create.CreateAddressActivity
import com.quavonex.common.util.StringUtil

class ShippingAddressActivity : BaseActivity() {

    private lateinit var binding: ActivityShippingAddressBinding

    private lateinit var viewModel: ShippingAddressViewModel

    private lateinit var adapter: ShippingAddressAdapter

    private var isSelectMode = true

    private var selectedAddressId = -1

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ShippingAddressActivity::class.java)
            // In management mode, tapping a row records a result but keeps the screen open.
            intent.putExtra("is_select_mode", false)
            context.startActivity(intent)
        }

        fun start(context: Activity, id: Int?, requestCode: Int) {
            val intent = Intent(context, ShippingAddressActivity::class.java)
            // Select mode is not set here, so onCreate reads its default of true; a null id falls
            // back to -1 there.
            intent.putExtra("id", id)
            context.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isSelectMode = intent.getBooleanExtra("is_select_mode", true)
        selectedAddressId = intent.getIntExtra("id", -1)
        binding = ActivityShippingAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.defaultAddressLayout.visibility = if (isSelectMode) View.VISIBLE else View.GONE
        // The adapter must exist before bindViewModel, because its observer pushes lists into it.
        initRecyclerView()
        setListener()
        bindViewModel()
        loadData()
    }

    private fun initRecyclerView() {
        adapter = ShippingAddressAdapter()
        binding.recyclerView.adapter = adapter
        // Every tap stores the tapped address as an OK result, and only select mode closes the
        // screen at once.
        adapter.setOnItemClickListener { _, _, position ->
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("address", adapter.getItem(position))
            })
            if (isSelectMode) {
                finish()
            }
        }

        // Registers the edit view so that taps on it reach the child click listener.
        adapter.addChildClickViewIds(R.id.item_shipping_address_edit)

        adapter.setOnItemChildClickListener { _, _, position ->
            CreateAddressActivity.start(getActivity(), adapter.getItem(position))
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { back() }
        throttleClick(binding.btnCreate) { CreateAddressActivity.start(getActivity()) }
    }

    private fun bindViewModel() {
        viewModel = getViewModel(ShippingAddressViewModel::class.java)
        observeMsg(viewModel.message)
        viewModel.data.observe(this) {
            adapter.setList(it)
            // The header shows the first address flagged default. With none, showDefaultAddress
            // hides it, which overrides the visibility set in onCreate.
            showDefaultAddress(it.firstOrNull { address -> address.isDefault })
        }
    }

    override fun loadData() {
        viewModel.loadData()
    }

    private fun showDefaultAddress(item: ShippingAddress?) {
        // Hiding first means an empty or default-less list leaves no stale header from an earlier
        // load.
        binding.defaultAddressLayout.visibility = View.GONE
        if (item == null) {
            return
        }
        binding.defaultAddressLayout.visibility = View.VISIBLE
        binding.tvName.text = StringUtil.format("%s", item.name)
        binding.tvMobile.text = StringUtil.format("%s", item.mobile)
        binding.tvAddress.text = StringUtil.format("%s", item.address)
        binding.tvDefault.visibility = if (!item.isDefault) View.INVISIBLE else View.VISIBLE
    }

    override fun onBackPressed() {
        back()
    }

    private fun back() {
        // Prefer the address passed in, then the default one, then the first in the list
        val item =
            adapter.data.firstOrNull { it.id == selectedAddressId } ?: adapter.data.firstOrNull {
            it.isDefault } ?: adapter.data.firstOrNull()
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("address", item)
        })
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result reloads the list, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            loadData()
        }
    }
}
