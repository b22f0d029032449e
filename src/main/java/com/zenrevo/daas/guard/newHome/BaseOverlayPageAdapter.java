package com.zenrevo.daas.guard.newHome;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrevo.daas.common.entity.MyAccessCardResponse;
import com.zenrevo.daas.guard.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Door cards of the home page, stacked: the current card lies on top and the next ones show
 * behind it, each a little smaller and lower. A tap on a card hands it to the OnClickListener.
 * Subclasses give the card view (card_iv, tvName, tvTerm).
 */
public abstract class BaseOverlayPageAdapter extends PagerAdapter {

    private Context mContext;
    private RequestOptions options;
    private List<MyAccessCardResponse> cards = new ArrayList<>();
    private OnClickListener listener;

    public BaseOverlayPageAdapter(Context context, RequestOptions options) {
        mContext = context;
        this.options = options;
    }

    /**
     * A new card view for one page.
     */
    protected abstract View itemView();

    /**
     * Takes the cards and makes the pager show up to layerAmount of them stacked. The caller
     * sets this adapter on the pager afterwards.
     */
    public void setImgUrlsAndBindViewPager(ViewPager viewPager, List<MyAccessCardResponse> cards, final int layerAmount) {
        this.cards = cards;
        viewPager.setOffscreenPageLimit(layerAmount);
        viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                if (position <= 0) {
                    // The current card, and the one sliding out to the left.
                    page.setTranslationX(0);
                    page.setTranslationY(0);
                    page.setScaleX(1);
                    page.setScaleY(1);
                } else {
                    // A card behind: held in place under the current one, shifted down and
                    // shrunk by its depth in the stack.
                    float scale = 1 - 0.05f * position;
                    page.setTranslationX(-page.getWidth() * position);
                    page.setTranslationY(page.getHeight() * 0.04f * position);
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                }
                page.setVisibility(position < layerAmount ? View.VISIBLE : View.INVISIBLE);
            }
        });
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final MyAccessCardResponse card = cards.get(position);
        View view = itemView();
        Glide.with(mContext).load(card.getUrl()).apply(options).into((ImageView) view.findViewById(R.id.card_iv));
        ((TextView) view.findViewById(R.id.tvName)).setText(card.getName());
        ((TextView) view.findViewById(R.id.tvTerm)).setText(card.getTerm());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(card);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick(MyAccessCardResponse myAccessCardResponse);
    }
}
