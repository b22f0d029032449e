/*
 * Binds one family-member row: avatar, nickname, and either a pending block with a 1–3 day
 * countdown when the member has no uid, or a role label. The row of the viewing user gets a
 * "oneself" suffix, and the last row's divider is hidden when the viewer's role is MEMBER.
 * setMemberId must be called before any row is bound. setRole must be called before the last row
 * is bound, because both values are dereferenced there.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.apiTest.MemberBean;

import java.text.SimpleDateFormat;

public class MemberBeanAdapter extends SelectedAdapter<MemberBean> {
    /**
     * Uid of the viewing user, compared against each row's uid to add the "oneself" suffix.
     */
    private String memberId;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Role string of the viewing user. It is read only when binding the last row.
     */
    private String role;

    public MemberBeanAdapter() {
        super(R.layout.adapter_memberbean);
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, MemberBean item, int position) {
        // Appending the current time makes every bind request a different URL, so Glide's
        // URL-keyed cache never returns an earlier avatar.
        if (item.getUserDetail() != null) {
            GlideUtil.getInstance().loadUrlCircle(mContext, item.getUserDetail().getIdentityImage() + "?" + System.currentTimeMillis(), R.drawable.touxiang, holder.getView(R.id.iv_Head));
        } else {
            GlideUtil.getInstance().loadUrlCircle(mContext, "", R.drawable.touxiang, holder.getView(R.id.iv_Head));
        }
        //判断uid是否为空
        if (TextUtils.isEmpty(item.getUid())) {
            (holder.getView(R.id.tvMemberStatus)).setVisibility(View.VISIBLE);
            // An empty uid marks a pending member. The status view and the countdown block (llds)
            // are shown and the role text is hidden. dday is 1, 2 or 3, or 0 if the expiry time
            // could not be parsed.
            int dday = 0;
            dday = contextLoads(item.getExpiredTime());

            holder.setText(R.id.tvRole, "");
            String day = mContext.getResources().getString(R.string.mine_room_tip6) + "<font color='#EE0000'>" + dday + "</font>" + mContext.getString(R.string.day1);
            holder.setText(R.id.tvRole1, dday + "");
            holder.setVisible(R.id.llds, true);
            holder.setVisible(R.id.tvRole, false);


        } else {
            // Maps OWNER, ADMIN and MEMBER to labels. Any other role leaves the label empty.
            holder.setVisible(R.id.tvRole, true);
            holder.setText(R.id.tvRole, "");
            holder.setVisible(R.id.llds, false);
            (holder.getView(R.id.tvMemberStatus)).setVisibility(View.GONE);
            if (item.getRole().equals("OWNER")) {
                //所有者
                holder.setText(R.id.tvRole, mContext.getString(R.string.mine_home_owner));
            } else if (item.getRole().equals("ADMIN")) {
                holder.setText(R.id.tvRole, mContext.getString(R.string.mine_administrators));
            } else if (item.getRole().equals("MEMBER")) {
                holder.setText(R.id.tvRole, mContext.getString(R.string.mine_ordinary_member));
            }
        }
        // Runs after both branches and appends to whatever label was set. For a pending row the
        // label is empty and hidden anyway.
        if (memberId.equals(item.getUid())) {
            holder.setText(R.id.tvRole, ((TextView)holder.getView(R.id.tvRole)).getText().toString() + "("+mContext.getString(R.string.mine_oneself)+")");
        } else {
            holder.setText(R.id.tvRole, ((TextView)holder.getView(R.id.tvRole)).getText().toString());
        }

        // Only the last row can lose its divider, and only when the viewer is a MEMBER.
        if (getData().size() - 1 == position) {
            if (role.equals("MEMBER")) {
                holder.getView(R.id.view).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.view).setVisibility(View.VISIBLE);
            }
        } else {
            holder.getView(R.id.view).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tvNickName, item.getName());
    }

    //计算时间差
    public int contextLoads(String expiredTime) {
        // 过期时间字符串
        String dateString = expiredTime;

        // 日期字符串的格式
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        // 目标日期时间格式
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // 获取当前时间
        long currentTime = System.currentTimeMillis();
        // Stays 0 if parsing fails. A null or malformed expiredTime throws inside the try, and the
        // catch returns 0.
        int dday = 0;
        // Parses the expiry as "yyyy-MM-dd'T'HH:mm:ss'Z'" in the device's default time zone (the Z
        // is a literal). It then shifts the result forward by 8 hours (28,800,000 ms) before
        // comparing it with now.
        try {
            // 解析日期字符串
            long inputTimeInMillis = inputFormat.parse(dateString).getTime() + (8 * 60 * 60 * 1000);
            // 格式化输入的日期时间为目标格式
            String formattedInputTime = outputFormat.format(inputTimeInMillis);

            // 计算日期差
            dday = differentDays(currentTime, inputTimeInMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dday;
    }

    /**
     * Buckets the time left into 3, 2 or 1 rather than counting days. With 172,800,000 ms as two
     * days, an expiry 30 hours ahead gives 108,000,000 ms: that is above 86,400,000 but not above
     * two days, so the result is 2.
     */
    private int differentDays(long currentTimeMillis, long expiredTimeMillis) {
        long diffInMillis = expiredTimeMillis - currentTimeMillis;

        final long day2InMillis = 2 * 24 * 60 * 60 * 1000; // 两天的毫秒数
        final long dayInMillis = 24 * 60 * 60 * 1000; // 一天的毫秒数

        if (diffInMillis > day2InMillis) {
            return 3;
        } else if (diffInMillis > dayInMillis) {
            return 2;
        }
        // One day or less, zero, or an already passed expiry (negative difference) all give 1.
        return 1;
    }

}
