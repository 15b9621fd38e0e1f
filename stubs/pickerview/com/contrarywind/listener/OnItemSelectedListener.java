// Stand-in for Android-PickerView wheelview: told the index the user moved a wheel to.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
