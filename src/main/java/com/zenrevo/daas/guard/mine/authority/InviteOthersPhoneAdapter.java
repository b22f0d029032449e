/*
 * Binds one candidate member per row: the username and the phone prefixed with "+86 ", coloured
 * and given a checkbox icon according to availability and checked state. Only available members
 * react to taps on the checkbox image. A tap goes to the listener set through
 * setOnItemClickListener; InviteOthersAdapter's listener updates the checked flags and rebinds.
 * The divider view is hidden on the first row.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.view.View;
import android.widget.ImageView;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.common.entity.CandidatePhoneResponse;
import com.zenrevo.daas.guard.R;

public class InviteOthersPhoneAdapter extends SelectedAdapter<CandidatePhoneResponse> {

    private OnItemClickListener mOnItemClickListener;

    public InviteOthersPhoneAdapter() {
        super(R.layout.adapter_inviteothersphone);
    }


    @Override
    public void onBindVH(BaseRVHolder holder, CandidatePhoneResponse data, int position) {
        holder.setText(R.id.tvUsername, data.getUsername());
        holder.setText(R.id.tvPhone, "+86 " + data.getPhone());
        holder.addOnClickListener(R.id.checkbox);
        ImageView checkBox = holder.getView(R.id.checkbox);

        // Available rows use the scan_bg2 colour, and their icon reflects the checked flag.
        if (data.isAvailable()) {
            holder.setTextColor(R.id.tvUsername, mContext.getResources().getColor(R.color.scan_bg2));
            holder.setTextColor(R.id.tvPhone, mContext.getResources().getColor(R.color.scan_bg2));

            if (data.isChecked()) {
                checkBox.setImageResource(R.drawable.ic_select_circle);
            } else {
                checkBox.setImageResource(R.drawable.shape_bg_transparent);
            }
        } else {
            // Unavailable rows are greyed and always show ic_default, whatever their checked flag.
            holder.setTextColor(R.id.tvUsername, mContext.getResources().getColor(R.color.text9F9F9Fr));
            holder.setTextColor(R.id.tvPhone, mContext.getResources().getColor(R.color.text9F9F9Fr));
            checkBox.setImageResource(R.drawable.ic_default);
        }
        // Only the first row hides its divider.
        if (position == 0) {
            holder.setVisible(R.id.view, false);
        } else {
            holder.setVisible(R.id.view, true);
        }


        // The listener captures this bind's data and position; rebinding replaces it, so taps
        // always refer to the current row.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on unavailable members are ignored even when a listener is set.
                if (data.isAvailable()) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(data, position);
                    }
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(CandidatePhoneResponse phoneResponse, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

}
