/*
 * Shows a fight's outcome and applies its rewards to the activity. onCreate calls applyResult,
 * which updates trophies, gold, experience and win counters through MainActivity and keeps the
 * amounts it gave in the three fields. onCreateView then reads those fields with the crowns and
 * names to fill the layout. Because the result is applied in onCreate rather than onCreateView,
 * rebuilding the view never applies it twice. The OK button runs closeResult, which removes the
 * popup, shows any popup queued meanwhile and then calls onActionPerformed.
 */
package com.tortalin.simulatorforcr.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortalin.simulatorforcr.MainActivity;
import com.tortalin.simulatorforcr.R;
import com.tortalin.simulatorforcr.support.LocalizedStrings;
import com.tortalin.simulatorforcr.support.SoundEffects;

/**
 * Popup after a fight: both sides with their crowns, the result and what it changed. The fight
 * itself was drawn by MainActivity.startBattle(); this screen applies it once, in onCreate, while
 * it is already attached, so an arena or level change queues its popup until this one closes.
 */
public class BattleFightResultFragment extends Fragment {

    public MainActivity activity;

    /**
     * The trophy change actually made, measured by applyResult. It can be smaller than 30 in size
     * when addTrophies limits the total.
     */
    public int trophiesChange = 0;
    public int goldWon = 0;
    public int expWon = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed before any view exists, because applyResult reads and changes activity state.
        activity = (MainActivity) getActivity();

        applyResult();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.battle_fight_result_layout, container, false);

        float textSize = activity.screenWidth * 0.045f;

        // Result
        TextView resultText = (TextView) view.findViewById(R.id.tv_battle_fight_result_result);
        activity.applyFont(resultText, activity.screenWidth * 0.07f);
        // Uses the same crown comparison as applyResult, so the headline always matches the
        // changes shown.
        if (activity.playerCrowns > activity.opponentCrowns) {
            resultText.setText(LocalizedStrings.youWin(activity.language));
        } else if (activity.playerCrowns < activity.opponentCrowns) {
            resultText.setText(LocalizedStrings.youLose(activity.language));
        } else {
            resultText.setText(LocalizedStrings.draw(activity.language));
        }

        // Both sides; a player without a name shows the best player label
        String playerName = activity.userName;
        // An empty name shows the localized label instead.
        if (playerName.equals("")) {
            playerName = LocalizedStrings.bestPlayerLabel(activity.language);
        }

        TextView playerNameText = (TextView) view.findViewById(R.id.tv_battle_fight_result_player_name);
        activity.applyFont(playerNameText, textSize);
        playerNameText.setText(playerName);

        TextView playerCrownsText = (TextView) view.findViewById(R.id.tv_battle_fight_result_player_crowns);
        activity.applyFont(playerCrownsText, textSize);
        playerCrownsText.setText("" + activity.playerCrowns);

        TextView opponentNameText = (TextView) view.findViewById(R.id.tv_battle_fight_result_opponent_name);
        activity.applyFont(opponentNameText, textSize);
        opponentNameText.setText(activity.opponentName);

        TextView opponentCrownsText = (TextView) view.findViewById(R.id.tv_battle_fight_result_opponent_crowns);
        activity.applyFont(opponentCrownsText, textSize);
        opponentCrownsText.setText("" + activity.opponentCrowns);

        // What changed: trophies always, gold and experience only for a win
        TextView trophiesText = (TextView) view.findViewById(R.id.tv_battle_fight_result_trophies);
        activity.applyFont(trophiesText, textSize);
        // Only gains get a "+". Losses already carry "-", and a draw shows "0".
        trophiesText.setText((trophiesChange > 0 ? "+" : "") + trophiesChange);

        TextView goldText = (TextView) view.findViewById(R.id.tv_battle_fight_result_gold);
        activity.applyFont(goldText, textSize);
        goldText.setText("+" + goldWon);

        TextView expText = (TextView) view.findViewById(R.id.tv_battle_fight_result_exp);
        activity.applyFont(expText, textSize);
        expText.setText("+" + expWon);

        // Hidden on a loss or a draw, where goldWon and expWon stay 0.
        if (activity.playerCrowns <= activity.opponentCrowns) {
            goldText.setVisibility(View.GONE);
            expText.setVisibility(View.GONE);
        }

        ImageView okButton = (ImageView) view.findViewById(R.id.iv_battle_fight_result_ok_button);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                closeResult();
            }
        });

        return view;
    }

    /**
     * A win gives 30 trophies, 5 gold per arena and 10 experience; a loss takes 30 trophies (never
     * below 0); a draw changes nothing. The trophy change shown is the one that was made.
     */
    public void applyResult() {
        // Taken before any change, so trophiesChange reflects whatever addTrophies really did.
        int previousTrophies = activity.trophies;

        if (activity.playerCrowns > activity.opponentCrowns) {
            activity.addTrophies(30);

            // Scales with the arena, e.g. arena 4 gives 20 gold.
            goldWon = 5 * activity.arena;
            activity.addGold(goldWon);

            expWon = 10;
            activity.addExp(expWon);

            activity.incrementTotalWins();
            // Counts as a three-crown win only when the player took exactly 3 crowns.
            if (activity.playerCrowns == 3) {
                activity.incrementThreeCrownWins();
            }
        } else if (activity.playerCrowns < activity.opponentCrowns) {
            activity.addTrophies(-30);
        }

        // For example, 20 trophies followed by a loss that addTrophies floors at 0 gives -20, not
        // -30.
        trophiesChange = activity.trophies - previousTrophies;
    }

    /**
     * Removes this popup, then shows the arena, challenger or level popup queued while it was shown.
     */
    public void closeResult() {
        // The removal runs after this method, so activity is still set below
        getFragmentManager().beginTransaction().remove(this).commit();

        // The queued popup's fields were set elsewhere while this popup was shown.
        if (activity.hasPendingPopup) {
            activity.showCongratulation(activity.pendingPopupCategory, activity.pendingPopupRank, activity.pendingPopupAction);

            // Cleared after showing, so the same popup cannot come up again on a later close.
            activity.hasPendingPopup = false;
            activity.pendingPopupCategory = "";
            activity.pendingPopupRank = 0;
            activity.pendingPopupAction = "";
        }

        // Runs whether or not a popup was queued.
        activity.onActionPerformed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no activity after its view is gone. closeResult must
        // therefore run while the view still exists.
        activity = null;
    }
}
