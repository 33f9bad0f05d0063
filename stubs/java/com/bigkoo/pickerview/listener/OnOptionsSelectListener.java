// A small replacement: the picker library (Android-PickerView) is not served from any registry.
// Called with the chosen indexes of the three levels when the picker's OK button is pressed.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
