/*
 * An entry view of thirteen text fields, each taking up to four characters. The input can be read
 * back as one code, or split into a first part from the first four fields and a second part from
 * the rest. The fields are kept in mEdits in layout order, and a text watcher on each one moves
 * focus on once four characters are in and trims any fifth. setText splits a string into
 * four-character chunks across the same fields, and the getters join the fields back in that same
 * order.
 */
package com.zenrevo.daas.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.zenrevo.daas.common.R;

import java.util.ArrayList;
import java.util.List;

public class MacInstallCodeView extends RelativeLayout implements View.OnFocusChangeListener {
    private EditText edit_1,edit_2,edit_3,edit_4,edit_5,edit_6,edit_7,edit_8,edit_9,
            edit_10,edit_11,edit_12,edit_13;
    /**
     * Number of characters per field when setText splits its input.
     */
    private int step = 4;

    /**
     * The index order here is the order used for reading, writing and focus moves.
     */
    private List<EditText> mEdits = new ArrayList<>();

    public MacInstallCodeView(Context context) {
        this(context, null);
    }

    public MacInstallCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MacInstallCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_mac_install_code, this, true);
        edit_1 = findViewById(R.id.edit_1);
        edit_2 = findViewById(R.id.edit_2);
        edit_3 = findViewById(R.id.edit_3);
        edit_4 = findViewById(R.id.edit_4);
        edit_5 = findViewById(R.id.edit_5);
        edit_6 = findViewById(R.id.edit_6);
        edit_7 = findViewById(R.id.edit_7);
        edit_8 = findViewById(R.id.edit_8);
        edit_9 = findViewById(R.id.edit_9);
        edit_10 = findViewById(R.id.edit_10);
        edit_11 = findViewById(R.id.edit_11);
        edit_12 = findViewById(R.id.edit_12);
        edit_13 = findViewById(R.id.edit_13);


        mEdits.add(edit_1);
        mEdits.add(edit_2);
        mEdits.add(edit_3);
        mEdits.add(edit_4);
        mEdits.add(edit_5);
        mEdits.add(edit_6);
        mEdits.add(edit_7);
        mEdits.add(edit_8);
        mEdits.add(edit_9);
        mEdits.add(edit_10);
        mEdits.add(edit_11);
        mEdits.add(edit_12);
        mEdits.add(edit_13);
        edit_1.setFocusable(true);


        int count = mEdits.size();
        for (int i = 0; i <count; i++) {
            // A copy of i that the watcher captures, so each watcher knows its own field index.
            final int j = i;
            mEdits.get(i).addTextChangedListener(new TextWatcher() {
                private CharSequence temp;
                private int sEnd;
                private int sStart;

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keeps the whole current text, so temp.length() below is the field's length
                    // after the edit.
                    temp = s;
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    sStart = mEdits.get(j).getSelectionStart();
                    sEnd = mEdits.get(j).getSelectionEnd();
                    // At exactly four characters, focus jumps to the next field; the j < 12 check
                    // keeps the last field (index 12) from reaching past the list.
                    if(temp.length() == 4){
                        // 当前的焦点的edit的下一个Edit获得焦点
                        if(j < 12){
                            mEdits.get(j+1).setFocusable(true);
                            mEdits.get(j+1).setFocusableInTouchMode(true);
                            mEdits.get(j+1).requestFocus();
                        }
                    }
                    // A fifth character is cut by deleting from one before the selection start up
                    // to the selection end, which removes the character just typed before the
                    // cursor. The setText call then runs this watcher again with four characters,
                    // which moves focus on.
                    if(temp.length() >4){
                        s.delete(sStart-1, sEnd);
                        int tempSelection = sStart;
                        mEdits.get(j).setText(s);
                        mEdits.get(j).setSelection(tempSelection);
                    }
                }
            });
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Passes the flag to each direct child of this layout.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.setEnabled(enabled);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            focus();
        }
    }

    private void focus() {
        for (int i = 0; i < mEdits.size(); i++) {
            EditText t = mEdits.get(i);
            // Stops at the first field with no text; if every field holds text, focus stays where
            // it is.
            if (t.getText().length() < 1) {
                t.requestFocus();
                break;
            }
        }
    }

    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == step) {
                focus();
            }
        }
    }

    /**
     * 返回响应码
     */
    public String getResponseString() {
        Log.e("CodeView","ok");
        StringBuilder str = new StringBuilder();
        // Joins all thirteen fields with no separator, giving up to 52 characters.
        for (int i = 0; i < mEdits.size(); i++) {
            str.append(mEdits.get(i).getText().toString());
        }

        return str.toString();
    }

    /**
     * 返回macCode
     */
    public String getmacStr() {
        StringBuilder str = new StringBuilder();
        // Uses only the first four fields, giving up to 16 characters.
        for (int i = 0; i < 4; i++) {
            str.append(mEdits.get(i).getText().toString());
        }

        return str.toString();
    }

    /**
     * 返回installCode
     */
    public String getInstallCode() {
        StringBuilder str = new StringBuilder();
        // Uses fields five to thirteen, giving up to 36 characters.
        for (int i = 4; i < mEdits.size(); i++) {
            str.append(mEdits.get(i).getText().toString());
        }

        return str.toString();
    }

    /**
     * 给控件设置值
     */
    public void setText(String text) {
        // A null or empty string clears every field and puts focus back on the first one.
        if (TextUtils.isEmpty(text)) {
            int count = mEdits.size();
            for (int i = 0; i < count; i++) {
                mEdits.get(i).setText("");
            }
            edit_1.requestFocus();
            return;
        }
        StringBuilder str = new StringBuilder(text);
        int count = mEdits.size();

        // Fills four-character chunks in order. "ABCDEFGHIJ" (length 10) puts "ABCD" and "EFGH"
        // into the first two fields and "IJ" into the third, then stops. Later fields keep their
        // old text, and any text past 52 characters is dropped. Each setText fires that field's
        // watcher, so full chunks move focus along.
        for (int i = 0; i < count; i++) {
            if(text.length() >= step * i + 4) {
                mEdits.get(i).setText(str.substring(step * i, step * (i) + 4));
            }else if(text.length() >= step * i && text.length() < step * i + 4){
                mEdits.get(i).setText(str.substring(step * i, text.length()));
                break;
            }else{
                break;
            }
        }
    }
}
