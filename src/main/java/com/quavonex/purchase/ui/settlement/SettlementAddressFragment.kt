/*
 * Shows the delivery address on a settlement screen and reports the chosen address id to the host
 * through onAddressChange. onViewCreated wires two tap targets to the add and list activities
 * through one shared launcher, then loads the address list from the network. Launcher results
 * either show a returned address directly or trigger a reload. Every display path goes through
 * showAddressInfo, which stores the id, notifies the host and switches between the filled address
 * layout and the add prompt.
 */
package com.quavonex.purchase.ui.settlement

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.quavonex.common.BaseFragment
import com.quavonex.common.network.ResultObserver
import com.quavonex.purchase.databinding.FragmentSettlementAddressBinding
import com.quavonex.purchase.network.AddressInfo
import com.quavonex.purchase.network.Network
import com.quavonex.purchase.ui.address.add.AddAddressActivity
import com.quavonex.purchase.ui.address.list.AddressListActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SettlementAddressFragment : BaseFragment() {

    /**
     * Id of the address currently shown. It is null before any address is displayed or after a
     * failed load, and it decides which entry loadData picks next.
     */
    private var addressId: Int? = null
    private lateinit var binding: FragmentSettlementAddressBinding

    /**
     * Set by the host to receive the selected id; it is invoked with null when no address is
     * available.
     */
    var onAddressChange: ((Int?) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettlementAddressBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both taps use the same launcher, so results from either activity arrive in the same
        // callback.
        throttleClick(binding.tvAddAddress) {
            AddAddressActivity.start(requireContext(), addressLauncher)
        }
        throttleClick(binding.addressLayout) {
            // Passes the current id, which may be null, to the list screen.
            AddressListActivity.start(requireContext(), addressLauncher, addressId)
        }
        loadData()
    }

    private fun showAddressInfo(info: AddressInfo?) {
        // The id is stored before the callback runs, so the listener and any later reload see the
        // same value.
        addressId = info?.id
        onAddressChange?.invoke(addressId)
        if (info != null) {
            binding.ivLocation.visibility = View.VISIBLE
            binding.tvUserInfo.visibility = View.VISIBLE
            val userInfo = "${info.name} ${info.mobile}"

            SpannableStringBuilder(userInfo).apply {
                // Bolds only the name, from index 0 to the name's length; for name "Li", only "Li"
                // is bold and the space and mobile stay plain.
                setSpan(StyleSpan(Typeface.BOLD), 0, info.name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvUserInfo.text = this
            }

            binding.tvAddress.apply {
                visibility = View.VISIBLE
                text = "${info.area}${info.detail}"
            }
            binding.arrow.visibility = View.VISIBLE

            // INVISIBLE keeps the add prompt's space in the layout while the address is shown.
            binding.tvAddAddress.visibility = View.INVISIBLE
        } else {
            binding.ivLocation.visibility = View.INVISIBLE
            binding.tvUserInfo.visibility = View.INVISIBLE
            binding.tvAddress.visibility = View.INVISIBLE
            binding.arrow.visibility = View.INVISIBLE

            binding.tvAddAddress.visibility = View.VISIBLE
        }
    }


    /**
     * Registered in a property initializer so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val addressLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing extra casts to null, which switches the view to the empty state.
                showAddressInfo(result.data?.getSerializableExtra("address_info") as AddressInfo?)
            }
            // An address was deleted from the list; reload if it was the selected one
            if (result.resultCode == AddressListActivity.RESULT_DELETE) {
                // -1 stands for no id returned; the null check keeps an empty selection from ever
                // matching.
                val addressId = result.data?.getIntExtra("address_id", -1) ?: -1
                if (this.addressId != null && addressId == this.addressId) {
                    loadData()
                }
            }
            // Any modification reloads, because the shown entry may have new details.
            if (result.resultCode == AddressListActivity.RESULT_MODIFY) {
                loadData()
            }
        }

    override fun loadData() {
        Network.getInstance().purchaseApi.addressList
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<List<AddressInfo>?>() {
                override fun onSuccess(data: List<AddressInfo>?) {
                    // With no current id, the default address is chosen, else the first. With an
                    // id, that entry is kept if it is still present, else the default, else the
                    // first. For example, [A id 3, B id 5 default] with addressId 7 picks B. Null
                    // or empty data yields null and shows the add prompt.
                    val info = if (addressId == null) {
                        data?.firstOrNull { it.isDefaultAddress } ?: data?.firstOrNull()
                    } else {
                        data?.firstOrNull {
                            it.id == addressId
                        } ?: data?.firstOrNull {
                            it.isDefaultAddress
                        } ?: data?.firstOrNull()
                    }
                    showAddressInfo(info)
                }

                // A failed request clears the selection and notifies the host with null.
                override fun onFail(msg: String) {
                    showAddressInfo(null)
                }
            })
    }

    companion object {
        @JvmStatic
        fun newInstance() = SettlementAddressFragment().apply {
            // The arguments bundle is empty; no parameters are passed.
            arguments = Bundle()
        }
    }
}
