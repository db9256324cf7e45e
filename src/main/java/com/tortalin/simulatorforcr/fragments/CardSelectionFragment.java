/*
 * Shows a grid of the cards the player owns and writes the chosen one into one slot of
 * activity.battleDeck. onCreateView reads the slot from "CardNumber" and builds ownedCards from
 * gameData. It hands that list to OwnedCardsAdapter, and a tap looks up the name by grid position
 * in the same list. selectCard edits the deck array in place and asks the fragment tagged
 * "BattleFragment" to redraw. It then pops the "CardSelectionBackStack" entry, so this screen
 * closes only if it was added under that back-stack name.
 */
package com.tortalin.simulatorforcr.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortalin.simulatorforcr.MainActivity;
import com.tortalin.simulatorforcr.R;
import com.tortalin.simulatorforcr.support.ImageResources;
import com.tortalin.simulatorforcr.support.LocalizedStrings;
import com.tortalin.simulatorforcr.support.SoundEffects;

import java.util.ArrayList;

/**
 * Chooses the card of one battle deck slot ("CardNumber" 1 to 8) from the cards the player owns.
 * A card already in another slot trades places with this slot's card, so no card stands twice.
 */
public class CardSelectionFragment extends Fragment {

    public MainActivity activity;
    /**
     * 1-based slot number; selectCard subtracts one to index battleDeck.
     */
    public int cardNumber;
    /**
     * Shared by the adapter and the click listener so that positions agree; it is rebuilt once per
     * view creation and does not change while the grid is shown.
     */
    public ArrayList<String> ownedCards = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.card_selection_layout, container, false);

        cardNumber = getArguments().getInt("CardNumber");

        TextView title = (TextView) view.findViewById(R.id.tv_card_selection_title);
        activity.applyFont(title, activity.screenWidth * 0.05f);
        title.setText(LocalizedStrings.cardSelection(activity.language));

        ((ImageView) view.findViewById(R.id.iv_card_selection_close_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                closeSelection();
            }
        });

        // The cards the player owns, in the order of the game's card list
        ownedCards.clear();
        // A level above 0 means the card is owned; level-0 cards never reach the grid.
        for (int i = 0; i < activity.gameData.cardNames.size(); i++) {
            String name = activity.gameData.cardNames.get(i);
            if (activity.gameData.getCardLevel(name) > 0) {
                ownedCards.add(name);
            }
        }

        GridView grid = (GridView) view.findViewById(R.id.gv_card_selection_grid);
        grid.setAdapter(new OwnedCardsAdapter());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View cell, int position, long id) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                // The position indexes ownedCards directly because the adapter serves that list in
                // the same order.
                selectCard(ownedCards.get(position));
            }
        });

        return view;
    }

    public void selectCard(String cardName) {
        String[] battleDeck = activity.battleDeck;
        // Example: CardNumber 3 gives index 2.
        int slot = cardNumber - 1;

        // A card in another slot takes this slot's card there
        for (int i = 0; i < 8; i++) {
            // Example: the deck holds A at 0, B at 1 and C at 2, the slot is 2 and the pick is B.
            // Index 1 receives C, then index 2 receives B. Picking the card already in this slot
            // skips i == slot and writes the same name back. The loop reads exactly eight entries
            // and calls equals on each, so every entry must be non-null.
            if (i != slot && battleDeck[i].equals(cardName)) {
                battleDeck[i] = battleDeck[slot];
            }
        }
        battleDeck[slot] = cardName;

        // Saves the deck and redraws the cards, the elixir cost and the bars
        BattleFragment battleFragment = (BattleFragment) getFragmentManager().findFragmentByTag("BattleFragment");
        // Without the battle screen present, the deck array still changes but nothing is redrawn
        // from here.
        if (battleFragment != null) {
            battleFragment.updateCardViews(null);
        }

        closeSelection();
    }

    public void closeSelection() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            // POP_BACK_STACK_INCLUSIVE removes the named entry itself along with anything stacked
            // above it.
            fragmentManager.popBackStack("CardSelectionBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Inner class, so it reads the enclosing fragment's ownedCards and activity directly.
     */
    public class OwnedCardsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return ownedCards.size();
        }

        @Override
        public Object getItem(int position) {
            return ownedCards.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View cell = convertView;
            // Sizing and font run only for a newly inflated cell; a recycled convertView already
            // has them.
            if (cell == null) {
                cell = LayoutInflater.from(activity).inflate(R.layout.cards_cell_layout, parent, false);

                // Four columns in a panel a little narrower than the screen
                ImageView cardView = (ImageView) cell.findViewById(R.id.iv_cards_cell_card);
                FrameLayout.LayoutParams cardParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();
                // screenWidth is an int, so screenWidth / 4 truncates first: 1080 gives 270 × 1.1
                // = 297, and 1081 gives the same.
                cardParams.height = (int) (activity.screenWidth / 4 * 1.1f);
                cardView.setLayoutParams(cardParams);

                activity.applyFont((TextView) cell.findViewById(R.id.tv_cards_cell_name), activity.screenWidth * 0.025f);
            }

            // The content is rebound on every call, so a recycled cell shows the card at its new
            // position.
            String cardName = ownedCards.get(position);
            int level = activity.gameData.getCardLevel(cardName);

            ((ImageView) cell.findViewById(R.id.iv_cards_cell_card)).setImageResource(ImageResources.cardImage(cardName));
            ((TextView) cell.findViewById(R.id.tv_cards_cell_name)).setText(cardName);
            ((ImageView) cell.findViewById(R.id.iv_cards_cell_level)).setImageResource(ImageResources.cardLevelImage(level, activity.gameData.getCardRarity(cardName)));

            return cell;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity = null;
    }
}
