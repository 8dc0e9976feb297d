// Stands in for PickerView's IPickerViewData (the text an item shows in a wheel).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
