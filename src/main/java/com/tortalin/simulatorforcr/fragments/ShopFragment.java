/*
 * Fills a six-slot shop screen from the host activity's shopCardNames and shopCardPrices, and
 * forwards each slot's tap to the host's buyCard. For each slot it builds a CardInfo from the name
 * with a second argument of 1. It then shows the card image and a language-dependent rarity image
 * from that info, and draws the price into a 320 by 79 bitmap with PriceView. refreshButtons
 * redraws every slot and refreshButton redraws one. Both take a root view, or null to use
 * getView(), and both read the activity field, so they work only between onCreateView and
 * onDestroyView. The tap listeners redraw nothing themselves, so a changed slot appears only after
 * a refresh method is called.
 */
package com.tortalin.simulatorforcr.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tortalin.simulatorforcr.MainActivity;
import com.tortalin.simulatorforcr.R;
import com.tortalin.simulatorforcr.card.CardInfo;
import com.tortalin.simulatorforcr.customviews.PriceView;
import com.tortalin.simulatorforcr.support.ImageResources;

/**
 * Shop screen with six fixed card slots. Slot n (1 to 6) uses buyCard(n), shopCardNames[n - 1] and
 * shopCardPrices[n - 1]. Both arrays must hold at least six entries.
 */
public class ShopFragment extends Fragment {

    /**
     * Host activity, set in onCreateView and cleared in onDestroyView. The listeners and both
     * refresh methods reach language, the shop arrays and buyCard through it.
     */
    public MainActivity activity;

    public float touchStartX = 0;
    public float touchStartY = 0;
    public boolean isTouching = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast assumes the host is MainActivity. It must happen before the localized images
        // and refreshButtons below, which all dereference activity.
        this.activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.shop_layout, container, false);

        // Set localized images
        ((ImageView) view.findViewById(R.id.iv_shop_title_overlay)).setImageResource(ImageResources.getShopTitleOverlay(activity.language));
        ((ImageView) view.findViewById(R.id.iv_shop_description_overlay)).setImageResource(ImageResources.getShopDescriptionOverlay(activity.language));

        // Get shop button layouts
        FrameLayout button1 = (FrameLayout) view.findViewById(R.id.fl_shop_button_1);
        // Each lookup must find a FrameLayout, or the cast throws. The six ids map one-to-one to
        // buyCard slots 1 to 6.
        FrameLayout button2 = (FrameLayout) view.findViewById(R.id.fl_shop_button_2);
        FrameLayout button3 = (FrameLayout) view.findViewById(R.id.fl_shop_button_3);
        FrameLayout button4 = (FrameLayout) view.findViewById(R.id.fl_shop_button_4);
        FrameLayout button5 = (FrameLayout) view.findViewById(R.id.fl_shop_button_5);
        FrameLayout button6 = (FrameLayout) view.findViewById(R.id.fl_shop_button_6);

        // Set listeners to buy cards
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the slot number is passed and the listener keeps no state, so every tap,
                // including a quick second one, calls buyCard again.
                activity.buyCard(1);
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.buyCard(2);
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.buyCard(3);
            }
        });
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.buyCard(4);
            }
        });
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.buyCard(5);
            }
        });
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.buyCard(6);
            }
        });

        // Fill in the card buttons
        refreshButtons(view);

        // refreshButtons above is given the new view directly, because getView() still returns
        // null until onCreateView has returned.
        return view;
    }

    /**
     * Redraws all six slots, in slot order, from the current shop arrays. A non-null rootView is
     * used as it is. With null it falls back to getView(), which is null before onCreateView
     * returns and after the view is destroyed, and findViewById would then throw a
     * NullPointerException. Each call makes six CardInfo.create calls and constructs six PriceView
     * instances.
     */
    public void refreshButtons(View rootView) {
        View view;
        if (rootView != null) {
            view = rootView;
        } else {
            view = getView();
        }

        // Shop cards
        CardInfo info1 = CardInfo.create(activity.shopCardNames[0], 1);
        // The icon is chosen from info.name rather than from the raw array entry, so the name that
        // CardInfo.create stores is what selects the picture. The rarity image depends on both the
        // card's rarity and the host's language.
        CardInfo info2 = CardInfo.create(activity.shopCardNames[1], 1);
        CardInfo info3 = CardInfo.create(activity.shopCardNames[2], 1);
        CardInfo info4 = CardInfo.create(activity.shopCardNames[3], 1);
        CardInfo info5 = CardInfo.create(activity.shopCardNames[4], 1);
        CardInfo info6 = CardInfo.create(activity.shopCardNames[5], 1);

        // Set shop cards images
        ((ImageView) view.findViewById(R.id.iv_shop_button_icon_1)).setImageResource(ImageResources.cardImage(info1.name));
        ((ImageView) view.findViewById(R.id.iv_shop_button_icon_2)).setImageResource(ImageResources.cardImage(info2.name));
        ((ImageView) view.findViewById(R.id.iv_shop_button_icon_3)).setImageResource(ImageResources.cardImage(info3.name));
        ((ImageView) view.findViewById(R.id.iv_shop_button_icon_4)).setImageResource(ImageResources.cardImage(info4.name));
        ((ImageView) view.findViewById(R.id.iv_shop_button_icon_5)).setImageResource(ImageResources.cardImage(info5.name));
        ((ImageView) view.findViewById(R.id.iv_shop_button_icon_6)).setImageResource(ImageResources.cardImage(info6.name));
        ((ImageView) view.findViewById(R.id.iv_shop_button_rarity_1)).setImageResource(ImageResources.getRarityImage(info1.rarity, activity.language));
        ((ImageView) view.findViewById(R.id.iv_shop_button_rarity_2)).setImageResource(ImageResources.getRarityImage(info2.rarity, activity.language));
        ((ImageView) view.findViewById(R.id.iv_shop_button_rarity_3)).setImageResource(ImageResources.getRarityImage(info3.rarity, activity.language));
        ((ImageView) view.findViewById(R.id.iv_shop_button_rarity_4)).setImageResource(ImageResources.getRarityImage(info4.rarity, activity.language));
        ((ImageView) view.findViewById(R.id.iv_shop_button_rarity_5)).setImageResource(ImageResources.getRarityImage(info5.rarity, activity.language));
        ((ImageView) view.findViewById(R.id.iv_shop_button_rarity_6)).setImageResource(ImageResources.getRarityImage(info6.rarity, activity.language));

        // Draw price bitmaps to image view
        PriceView priceView1 = new PriceView(activity, 80 * 4, 79, activity.shopCardPrices[0]);
        ((ImageView) view.findViewById(R.id.iv_shop_button_price_1)).setImageBitmap(priceView1.getPriceBitmap());
        // Each slot gets its own PriceView, built with width 80 * 4 = 320, height 79 and that
        // slot's price. The bitmap it returns goes into the matching price ImageView, just as for
        // slot 1 above.
        PriceView priceView2 = new PriceView(activity, 80 * 4, 79, activity.shopCardPrices[1]);
        ((ImageView) view.findViewById(R.id.iv_shop_button_price_2)).setImageBitmap(priceView2.getPriceBitmap());
        PriceView priceView3 = new PriceView(activity, 80 * 4, 79, activity.shopCardPrices[2]);
        ((ImageView) view.findViewById(R.id.iv_shop_button_price_3)).setImageBitmap(priceView3.getPriceBitmap());
        PriceView priceView4 = new PriceView(activity, 80 * 4, 79, activity.shopCardPrices[3]);
        ((ImageView) view.findViewById(R.id.iv_shop_button_price_4)).setImageBitmap(priceView4.getPriceBitmap());
        PriceView priceView5 = new PriceView(activity, 80 * 4, 79, activity.shopCardPrices[4]);
        ((ImageView) view.findViewById(R.id.iv_shop_button_price_5)).setImageBitmap(priceView5.getPriceBitmap());
        PriceView priceView6 = new PriceView(activity, 80 * 4, 79, activity.shopCardPrices[5]);
        ((ImageView) view.findViewById(R.id.iv_shop_button_price_6)).setImageBitmap(priceView6.getPriceBitmap());
    }

    /**
     * Redraws a single slot, for example after that slot's card or price changes. cardIndex is
     * 1-based like buyCard: 1 reads shopCardNames[0] and shopCardPrices[0]. Any value outside 1 to 6
     * changes nothing. The same rule about a null rootView applies as in refreshButtons.
     */
    public void refreshButton(View rootView, int cardIndex) {
        // Unlike refreshButtons, this reads only one entry of each shop array, so it works as long
        // as index cardIndex - 1 exists in both arrays.
        View view;
        if (rootView != null) {
            view = rootView;
        } else {
            view = getView();
        }

        // Each branch reads index cardIndex - 1 and writes the three views whose ids end in
        // cardIndex. For example, cardIndex 4 reads shopCardNames[3] and shopCardPrices[3] and
        // sets iv_shop_button_icon_4, iv_shop_button_rarity_4 and iv_shop_button_price_4. An index
        // outside 1 to 6 returns before the view is touched, even if the resolved view is null.
        // Other slots keep their current images and price bitmaps.
        if (cardIndex == 1) {
            // Shop card
            CardInfo info = CardInfo.create(activity.shopCardNames[0], 1);

            // Set shop card image
            ((ImageView) view.findViewById(R.id.iv_shop_button_icon_1)).setImageResource(ImageResources.cardImage(info.name));
            ((ImageView) view.findViewById(R.id.iv_shop_button_rarity_1)).setImageResource(ImageResources.getRarityImage(info.rarity, activity.language));

            // Draw price bitmap to image view
            PriceView priceView = new PriceView(activity, 80 * 4, 79, activity.shopCardPrices[0]);
            ((ImageView) view.findViewById(R.id.iv_shop_button_price_1)).setImageBitmap(priceView.getPriceBitmap());
        } else if (cardIndex == 2) {
            // Shop card
            CardInfo info = CardInfo.create(activity.shopCardNames[1], 1);

            // Set shop card image
            ((ImageView) view.findViewById(R.id.iv_shop_button_icon_2)).setImageResource(ImageResources.cardImage(info.name));
            ((ImageView) view.findViewById(R.id.iv_shop_button_rarity_2)).setImageResource(ImageResources.getRarityImage(info.rarity, activity.language));

            // Draw price bitmap to image view
            PriceView priceView = new PriceView(activity, 80 * 4, 79, activity.shopCardPrices[1]);
            ((ImageView) view.findViewById(R.id.iv_shop_button_price_2)).setImageBitmap(priceView.getPriceBitmap());
        } else if (cardIndex == 3) {
            // Shop card
            CardInfo info = CardInfo.create(activity.shopCardNames[2], 1);

            // Set shop card image
            ((ImageView) view.findViewById(R.id.iv_shop_button_icon_3)).setImageResource(ImageResources.cardImage(info.name));
            ((ImageView) view.findViewById(R.id.iv_shop_button_rarity_3)).setImageResource(ImageResources.getRarityImage(info.rarity, activity.language));

            // Draw price bitmap to image view
            PriceView priceView = new PriceView(activity, 80 * 4, 79, activity.shopCardPrices[2]);
            ((ImageView) view.findViewById(R.id.iv_shop_button_price_3)).setImageBitmap(priceView.getPriceBitmap());
        } else if (cardIndex == 4) {
            // Shop card
            CardInfo info = CardInfo.create(activity.shopCardNames[3], 1);

            // Set shop card image
            ((ImageView) view.findViewById(R.id.iv_shop_button_icon_4)).setImageResource(ImageResources.cardImage(info.name));
            ((ImageView) view.findViewById(R.id.iv_shop_button_rarity_4)).setImageResource(ImageResources.getRarityImage(info.rarity, activity.language));

            // Draw price bitmap to image view
            PriceView priceView = new PriceView(activity, 80 * 4, 79, activity.shopCardPrices[3]);
            ((ImageView) view.findViewById(R.id.iv_shop_button_price_4)).setImageBitmap(priceView.getPriceBitmap());
        } else if (cardIndex == 5) {
            // Shop card
            CardInfo info = CardInfo.create(activity.shopCardNames[4], 1);

            // Set shop card image
            ((ImageView) view.findViewById(R.id.iv_shop_button_icon_5)).setImageResource(ImageResources.cardImage(info.name));
            ((ImageView) view.findViewById(R.id.iv_shop_button_rarity_5)).setImageResource(ImageResources.getRarityImage(info.rarity, activity.language));

            // Draw price bitmap to image view
            PriceView priceView = new PriceView(activity, 80 * 4, 79, activity.shopCardPrices[4]);
            ((ImageView) view.findViewById(R.id.iv_shop_button_price_5)).setImageBitmap(priceView.getPriceBitmap());
        } else if (cardIndex == 6) {
            // Shop card
            CardInfo info = CardInfo.create(activity.shopCardNames[5], 1);

            // Set shop card image
            ((ImageView) view.findViewById(R.id.iv_shop_button_icon_6)).setImageResource(ImageResources.cardImage(info.name));
            ((ImageView) view.findViewById(R.id.iv_shop_button_rarity_6)).setImageResource(ImageResources.getRarityImage(info.rarity, activity.language));

            // Draw price bitmap to image view
            PriceView priceView = new PriceView(activity, 80 * 4, 79, activity.shopCardPrices[5]);
            ((ImageView) view.findViewById(R.id.iv_shop_button_price_6)).setImageBitmap(priceView.getPriceBitmap());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The activity reference is dropped with the view. refreshButtons and refreshButton read
        // it and cannot be used until onCreateView sets it again.
        activity = null;
    }

}
