/*
 * Store screen registered with ARouter at /store/store. It inflates its view binding and puts a
 * new StoreFragment into the container.
 */
package com.quavonex.store.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavonex.store.BaseActivity
import com.quavonex.store.R
import com.quavonex.store.databinding.ActivityStoreBinding

@Route(path = "/store/store")
class StoreActivity : BaseActivity() {

    private lateinit var binding: ActivityStoreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs on every onCreate, recreation included, and replace swaps out any fragment already
        // in the container.
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, StoreFragment.newInstance())
                .commit()
    }
}
