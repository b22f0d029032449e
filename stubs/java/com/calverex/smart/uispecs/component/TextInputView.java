// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/** A one-line text field of the vendor pages (the device name in the pairing pages' edit dialog). */
public class TextInputView extends LinearLayout {
    private final EditText editText;

    public TextInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine(true);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public boolean isEnable() {
        return editText.isEnabled();
    }

    public void setEnable(boolean enable) {
        editText.setEnabled(enable);
    }

    public void setEditTextStr(String text) {
        editText.setText(text);
    }

    public String getEditTextContent() {
        return editText.getText().toString();
    }

    public EditText getEditText() {
        return editText;
    }
}
