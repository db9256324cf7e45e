/*
 * Shows every card of activity.gameData.cardNames in a grid and opens the upgrade popup for an
 * owned card. CardsAdapter uses the cardNames index as position for its count, items and cells,
 * and the click listener uses the same index. The list's order therefore decides both what is
 * drawn and what a tap opens. A tap measures the cell on screen and passes its edges and size to
 * activity.showCardSelectPopup. Both fields are cleared when the view is destroyed.
 */
package com.tortalin.simulatorforcr.fragments;

import android.app.Fragment;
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
import com.tortalin.simulatorforcr.support.SoundEffects;

/**
 * Cards tab: every card of the game in a grid. An owned card shows its level and its count toward
 * the next upgrade, a card not found yet is dimmed. Each cell reads the current values when it is
 * drawn, so refreshCardsView() only has to invalidate the grid.
 */
public class CardsFragment extends Fragment {

    public MainActivity activity;
    /**
     * Kept as a field so the grid can be redrawn after creation; it is null before onCreateView
     * and after onDestroyView.
     */
    public GridView cardsGridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.cards_layout, container, false);

        cardsGridView = (GridView) view.findViewById(R.id.gv_cards_grid);
        cardsGridView.setAdapter(new CardsAdapter());

        cardsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View cell, int position, long id) {
                // The position is the cardNames index, matching CardsAdapter.
                String cardName = activity.gameData.cardNames.get(position);

                // Only a card the player owns opens the popup
                if (activity.gameData.getCardLevel(cardName) > 0) {
                    activity.playSound(SoundEffects.soundPath("Click04"));

                    // The cell's place on the screen, the right and bottom as spacing to the edges
                    int[] location = new int[2];
                    // Absolute screen pixels. Example with screenWidth 1080: a cell at x 270 and
                    // 270 wide gives right = 1080 - 540 = 540.
                    cell.getLocationOnScreen(location);
                    float left = location[0];
                    float top = location[1];
                    float right = activity.screenWidth - (location[0] + cell.getWidth());
                    float bottom = activity.screenHeight - (location[1] + cell.getHeight());

                    // Besides the four edges, the cell's width and height go along so the popup
                    // can size its card picture to the cell.
                    activity.showCardSelectPopup(left, top, right, bottom, cell.getWidth(), cell.getHeight(), cardName);
                }
            }
        });

        return view;
    }

    public class CardsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Read live from gameData, so a change to the card list shows on the next redraw.
            return activity.gameData.cardNames.size();
        }

        @Override
        public Object getItem(int position) {
            return activity.gameData.cardNames.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View cell = convertView;
            // Sizing and fonts are applied only when a cell is first inflated; recycled cells keep
            // them.
            if (cell == null) {
                cell = LayoutInflater.from(activity).inflate(R.layout.cards_cell_layout, parent, false);

                // Four columns; a card is 1.2 times as high as it is wide
                ImageView cardView = (ImageView) cell.findViewById(R.id.iv_cards_cell_card);
                FrameLayout.LayoutParams cardParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();
                // Integer division first: a 1080 width gives 270 × 1.2 = 324.
                cardParams.height = (int) (activity.screenWidth / 4 * 1.2f);
                cardView.setLayoutParams(cardParams);

                activity.applyFont((TextView) cell.findViewById(R.id.tv_cards_cell_name), activity.screenWidth * 0.025f);
                activity.applyFont((TextView) cell.findViewById(R.id.tv_cards_cell_count), activity.screenWidth * 0.035f);
            }

            // Values are read at draw time, which is why invalidating the grid is enough to show
            // upgrades.
            String cardName = activity.gameData.cardNames.get(position);
            int level = activity.gameData.getCardLevel(cardName);

            ImageView cardView = (ImageView) cell.findViewById(R.id.iv_cards_cell_card);
            ImageView levelView = (ImageView) cell.findViewById(R.id.iv_cards_cell_level);
            TextView countText = (TextView) cell.findViewById(R.id.tv_cards_cell_count);

            cardView.setImageResource(ImageResources.cardImage(cardName));
            ((TextView) cell.findViewById(R.id.tv_cards_cell_name)).setText(cardName);

            if (level > 0) {
                // Alpha is reset every time, because a recycled cell may have been dimmed for an
                // unowned card.
                cell.setAlpha(1.0f);
                levelView.setImageResource(ImageResources.cardLevelImage(level, activity.gameData.getCardRarity(cardName)));

                // At the max level no more cards are needed: the count alone
                int needed = activity.gameData.getCardsForUpgrade(cardName);
                // Example: 3 cards toward 10 shows "3/10"; at the max level only "3".
                if (needed > 0) {
                    countText.setText(activity.gameData.getCardCount(cardName) + "/" + needed);
                } else {
                    countText.setText("" + activity.gameData.getCardCount(cardName));
                }
            } else {
                // Not found yet
                cell.setAlpha(0.35f);
                // Both the level image and the count are overwritten so that a recycled cell shows
                // nothing left over from an owned card.
                levelView.setImageResource(R.drawable.card_transparent);
                countText.setText("");
            }

            return cell;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the grid is not kept after its view is gone.
        cardsGridView = null;
        activity = null;
    }
}
