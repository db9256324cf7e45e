/*
 * Shows a popup ranking of the season's top three players and the player's own place, all read
 * from MainActivity fields. onCreateView styles the title and season line, then fills four rows
 * through showRow, which sets the font, size and text of a rank, a name and a trophy TextView. The
 * close button plays a click and pops the back stack past this popup's entry. The cached activity
 * is set in onCreateView and cleared in onDestroyView, the span in which the close listener can
 * fire.
 */
package com.tortalin.simulatorforcr.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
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
 * Popup with the season's three top players and, below them, the player's own world ranking.
 */
public class TopRoyaleFragment extends Fragment {

    public MainActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.top_royale_layout, container, false);

        TextView title = (TextView) view.findViewById(R.id.tv_top_royale_title);
        // The title is 7% of the screen width and the other texts are 4.5%, e.g. 75.6 and 48.6 on
        // a 1080 wide screen.
        activity.applyFont(title, activity.screenWidth * 0.07f);
        title.setText(LocalizedStrings.topRoyale(activity.language));

        TextView season = (TextView) view.findViewById(R.id.tv_top_royale_season);
        activity.applyFont(season, activity.screenWidth * 0.045f);
        season.setText(LocalizedStrings.currentSeasonTop3(activity.language));

        // The three rows use fixed ranks 1 to 3; their names and trophies come from the activity's
        // topName and topTrophies fields.
        showRow(view, R.id.tv_top_royale_rank1, R.id.tv_top_royale_name1, R.id.tv_top_royale_trophies1, 1, activity.topName1, activity.topTrophies1);
        showRow(view, R.id.tv_top_royale_rank2, R.id.tv_top_royale_name2, R.id.tv_top_royale_trophies2, 2, activity.topName2, activity.topTrophies2);
        showRow(view, R.id.tv_top_royale_rank3, R.id.tv_top_royale_name3, R.id.tv_top_royale_trophies3, 3, activity.topName3, activity.topTrophies3);

        // The player's own row; a player without a name shows the best player label
        TextView yourRankingLabel = (TextView) view.findViewById(R.id.tv_top_royale_your_ranking_label);
        activity.applyFont(yourRankingLabel, activity.screenWidth * 0.045f);
        yourRankingLabel.setText(LocalizedStrings.yourWorldRanking(activity.language));

        String playerName = activity.userName;
        // Only an exactly empty name is replaced; a name made of spaces is shown as it is.
        if (playerName.equals("")) {
            playerName = LocalizedStrings.bestPlayerLabel(activity.language);
        }
        // Here the rank is the activity's playerRank rather than a fixed number.
        showRow(view, R.id.tv_top_royale_player_rank, R.id.tv_top_royale_player_name, R.id.tv_top_royale_player_trophies, activity.playerRank, playerName, activity.trophies);

        ImageView closeButton = (ImageView) view.findViewById(R.id.iv_top_royale_close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                // POP_BACK_STACK_INCLUSIVE also removes the entry named TopRoyaleBackStack and any
                // added after it, which takes this popup off; the name must match the one used
                // when the popup was added.
                getFragmentManager().popBackStack("TopRoyaleBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });

        return view;
    }

    /**
     * Fills one row. The three TextViews are found in the given view by id and all get the same
     * size, 4.5% of the screen width. Integers become text by concatenating them with an empty
     * string.
     */
    public void showRow(View view, int rankId, int nameId, int trophiesId, int rank, String name, int trophies) {
        float textSize = activity.screenWidth * 0.045f;

        TextView rankText = (TextView) view.findViewById(rankId);
        activity.applyFont(rankText, textSize);
        rankText.setText("" + rank);

        TextView nameText = (TextView) view.findViewById(nameId);
        activity.applyFont(nameText, textSize);
        nameText.setText(name);

        TextView trophiesText = (TextView) view.findViewById(trophiesId);
        activity.applyFont(trophiesText, textSize);
        trophiesText.setText("" + trophies);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity = null;
    }
}
