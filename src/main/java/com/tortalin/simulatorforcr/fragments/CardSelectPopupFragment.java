/*
 * Shows a panel over a tapped card of the Cards tab and lets the player upgrade that card.
 * onCreateView reads the cell's position and size and the card name from the arguments, then
 * places and sizes the panel from those numbers. It then wires the upgrade and outside-tap
 * listeners and calls updateCardInfo to fill the level, count and cost from activity.gameData.
 * upgradeCard checks cards and then gold, applies the upgrade through the activity, refreshes the
 * Cards grid and redraws the panel through updateCardInfo(null). That null call relies on
 * getView(), so it works only after onCreateView has returned.
 */
package com.tortalin.simulatorforcr.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tortalin.simulatorforcr.MainActivity;
import com.tortalin.simulatorforcr.R;
import com.tortalin.simulatorforcr.support.ImageResources;
import com.tortalin.simulatorforcr.support.LocalizedStrings;
import com.tortalin.simulatorforcr.support.SoundEffects;

/**
 * Small panel over a card of the Cards tab: the card, its level, its count toward the next level
 * and an upgrade action with its gold cost. The arguments give the card's cell on the screen
 * (spacing to each edge, width and height) and the card's name.
 */
public class CardSelectPopupFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; the listeners, updateCardInfo and
     * upgradeCard all dereference it, so they rely on running between those two calls.
     */
    public MainActivity activity;
    /**
     * Key for every gameData lookup in this panel; it is read again from the "CardName" argument
     * each time the view is created.
     */
    public String cardName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.card_select_popup_layout, container, false);

        Bundle arguments = getArguments();
        // Only the left, top and bottom spacings and the cell size are read: the horizontal place
        // needs just the cell's left edge and width, and the vertical choice compares top with
        // bottom.
        float leftSpacing = arguments.getFloat("LeftSpacing");
        float topSpacing = arguments.getFloat("TopSpacing");
        float bottomSpacing = arguments.getFloat("BottomSpacing");
        float contentWidth = arguments.getFloat("ContentWidth");
        float contentHeight = arguments.getFloat("ContentHeight");
        cardName = arguments.getString("CardName");

        // The panel is 40% of the screen wide, centred on the card and kept on the screen
        int panelWidth = (int) (activity.screenWidth * 0.4f);
        // Centre of the cell minus half the panel, both halves using integer division for
        // panelWidth. Example with screenWidth 1000: panelWidth 400; a cell at left 10 and 250
        // wide gives 10 + 125 - 200 = -65, clamped to 0; a cell at left 900 and 100 wide gives
        // 750, clamped to 1000 - 400 = 600.
        int panelLeft = (int) (leftSpacing + contentWidth / 2 - panelWidth / 2);
        if (panelLeft < 0) {
            panelLeft = 0;
        } else if (panelLeft > activity.screenWidth - panelWidth) {
            panelLeft = activity.screenWidth - panelWidth;
        }

        // With more room below the card the panel hangs from the card's top, else it stands on its bottom
        LinearLayout panel = (LinearLayout) view.findViewById(R.id.ll_card_select_popup_panel);
        FrameLayout.LayoutParams panelParams = (FrameLayout.LayoutParams) panel.getLayoutParams();
        panelParams.width = panelWidth;
        panelParams.leftMargin = panelLeft;
        // A tie places the panel at the top. Only one of the two vertical margins is set here; the
        // other keeps whatever the layout gave it, and the gravity decides which one counts.
        if (bottomSpacing >= topSpacing) {
            panelParams.gravity = Gravity.TOP | Gravity.LEFT;
            panelParams.topMargin = (int) topSpacing;
        } else {
            panelParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            panelParams.bottomMargin = (int) bottomSpacing;
        }
        panel.setLayoutParams(panelParams);

        // The card as large as its cell
        ImageView cardView = (ImageView) view.findViewById(R.id.iv_card_select_popup_card);
        FrameLayout.LayoutParams cardParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();
        // Only the height follows the cell; the width stays as the layout defines it.
        cardParams.height = (int) contentHeight;
        cardView.setLayoutParams(cardParams);
        cardView.setImageResource(ImageResources.cardImage(cardName));

        TextView nameText = (TextView) view.findViewById(R.id.tv_card_select_popup_name);
        activity.applyFont(nameText, activity.screenWidth * 0.04f);
        nameText.setText(cardName);

        // Sizes scale with screen width; these three texts get their content later in
        // updateCardInfo, which can run again after an upgrade without reapplying fonts.
        activity.applyFont((TextView) view.findViewById(R.id.tv_card_select_popup_level), activity.screenWidth * 0.035f);
        activity.applyFont((TextView) view.findViewById(R.id.tv_card_select_popup_count), activity.screenWidth * 0.035f);
        activity.applyFont((TextView) view.findViewById(R.id.tv_card_select_popup_upgrade_cost), activity.screenWidth * 0.035f);

        // Upgrade
        view.findViewById(R.id.ll_card_select_popup_upgrade_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                upgradeCard();
            }
        });

        // A tap outside the panel closes it
        view.findViewById(R.id.fl_card_select_popup_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                closePopup();
            }
        });

        // The freshly inflated view is passed because getView() still returns null until
        // onCreateView has returned.
        updateCardInfo(view);

        return view;
    }

    /**
     * Redraws the level, the count and the upgrade action; null means this fragment's view.
     */
    public void updateCardInfo(View view) {
        // Null is the case for calls after creation, such as the redraw at the end of upgradeCard.
        if (view == null) {
            view = getView();
        }

        int level = activity.gameData.getCardLevel(cardName);
        String rarity = activity.gameData.getCardRarity(cardName);
        int count = activity.gameData.getCardCount(cardName);
        int needed = activity.gameData.getCardsForUpgrade(cardName);

        ((ImageView) view.findViewById(R.id.iv_card_select_popup_level)).setImageResource(ImageResources.cardLevelImage(level, rarity));
        ((TextView) view.findViewById(R.id.tv_card_select_popup_level)).setText(LocalizedStrings.levelLabel(activity.language) + " " + level);

        TextView countText = (TextView) view.findViewById(R.id.tv_card_select_popup_count);
        View upgradeButton = view.findViewById(R.id.ll_card_select_popup_upgrade_button);

        // A needed count of 0 or less is taken as the max level, so both the count line and the
        // button change form.
        if (needed > 0) {
            countText.setText(LocalizedStrings.cards(activity.language) + " " + count + "/" + needed);

            // The cost depends on the rarity and the current level, so it is recomputed on every
            // redraw.
            int cost = activity.getUpgradeCost(rarity, level);
            ((TextView) view.findViewById(R.id.tv_card_select_popup_upgrade_cost)).setText("" + cost);

            // Bright when both the cards and the gold are there
            ImageView buttonImage = (ImageView) view.findViewById(R.id.iv_card_select_popup_upgrade_button);
            // Example: count 5, needed 4, gold 100, cost 50 gives the bright image; gold 40 gives
            // the inactive one. The button stays clickable either way, and upgradeCard then shows
            // why it refused.
            if (count >= needed && activity.gold >= cost) {
                buttonImage.setImageResource(R.drawable.card_select_popup_upgrade_button);
            } else {
                buttonImage.setImageResource(R.drawable.card_select_popup_upgrade_button_inactive);
            }
            upgradeButton.setVisibility(View.VISIBLE);
        } else {
            // Max level: nothing to upgrade
            countText.setText(LocalizedStrings.cards(activity.language) + " " + count);
            upgradeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Reached from the upgrade button, which updateCardInfo hides when needed is 0 or less. Cards
     * are checked before gold, so when both are short the toast shows the card count.
     */
    public void upgradeCard() {
        int level = activity.gameData.getCardLevel(cardName);
        int count = activity.gameData.getCardCount(cardName);
        int needed = activity.gameData.getCardsForUpgrade(cardName);
        int cost = activity.getUpgradeCost(activity.gameData.getCardRarity(cardName), level);

        if (count < needed) {
            Toast.makeText(activity, LocalizedStrings.cards(activity.language) + " " + count + "/" + needed, Toast.LENGTH_SHORT).show();
        } else if (activity.gold < cost) {
            Toast.makeText(activity, LocalizedStrings.insufficientGold(activity.language), Toast.LENGTH_SHORT).show();
        } else {
            // The level variable still holds the value from before this call, which the toast
            // below uses.
            activity.gameData.upgradeCard(cardName);

            // The upgrade earns as much experience as it costs
            activity.addGold(-cost);
            activity.addExp(cost);

            // The Cards grid reads the stored values when it redraws, so the new level and count
            // show there too.
            activity.refreshCardsView();

            // level + 1 is the level just reached, since level was read before the upgrade.
            Toast.makeText(activity, LocalizedStrings.cardUpgradedMessage(activity.language, cardName, level + 1), Toast.LENGTH_SHORT).show();

            updateCardInfo(null);
        }
    }

    public void closePopup() {
        // This is null once the fragment is detached, in which case nothing is removed.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().remove(this).commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view; later calls into this fragment's methods would fail on it.
        activity = null;
    }
}
