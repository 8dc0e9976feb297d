// Stands in for SplitEditTextView's OnInputListener.
package com.al.open;

public interface OnInputListener {
    void onInputFinished(String content);
}
