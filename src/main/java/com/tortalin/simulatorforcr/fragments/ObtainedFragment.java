/*
 * Drives the reward walk with one index into the opened chest's reward list. showReward draws the
 * entry at rewardIndex. A tap on the background or on one of the two choices calls giveReward,
 * which credits the activity and advances the index. A tap once the index reaches the end calls
 * closeObtained. showItem draws a single item, both for showReward and for the last reward given.
 * The list is taken in onCreate from activity.openedChest, which must therefore be set before this
 * fragment is created.
 */
package com.tortalin.simulatorforcr.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortalin.simulatorforcr.MainActivity;
import com.tortalin.simulatorforcr.R;
import com.tortalin.simulatorforcr.support.ImageResources;
import com.tortalin.simulatorforcr.support.LocalizedStrings;
import com.tortalin.simulatorforcr.support.Reward;
import com.tortalin.simulatorforcr.support.SoundEffects;

import java.util.ArrayList;

/**
 * Hands out the rewards of the opened chest, activity.openedChest, one at a time. A tap gives the
 * reward shown and shows the next; a draft stack names two cards and the player taps the one to
 * take. Once all are given the next tap closes the screen. The chest music plays meanwhile.
 */
public class ObtainedFragment extends Fragment {

    public MainActivity activity;
    /**
     * Refers to the chest's own list, not a copy; nothing here changes it.
     */
    public ArrayList<Reward> rewards;

    // Index of the reward shown and not yet given; rewards.size() once all are given
    public int rewardIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
        // Read in onCreate, so the list outlives a rebuild of the view; onCreateView fetches the
        // activity again after onDestroyView cleared it.
        rewards = activity.openedChest.rewards;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.obtained_layout, container, false);

        activity.applyFont((TextView) view.findViewById(R.id.tv_obtained_title), activity.screenWidth * 0.05f);
        activity.applyFont((TextView) view.findViewById(R.id.tv_obtained_name), activity.screenWidth * 0.05f);
        activity.applyFont((TextView) view.findViewById(R.id.tv_obtained_count), activity.screenWidth * 0.07f);
        activity.applyFont((TextView) view.findViewById(R.id.tv_obtained_choice_1_name), activity.screenWidth * 0.035f);
        activity.applyFont((TextView) view.findViewById(R.id.tv_obtained_choice_2_name), activity.screenWidth * 0.035f);

        FrameLayout background = (FrameLayout) view.findViewById(R.id.fl_obtained_background);
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three cases: all given closes, a single item is given by name, otherwise nothing
                // happens here. With one gold reward, the first tap gives it and the second
                // closes.
                if (rewardIndex >= rewards.size()) {
                    activity.playSound(SoundEffects.soundPath("Click04"));
                    closeObtained();
                } else if (rewards.get(rewardIndex).secondName.equals("")) {
                    activity.playSound(SoundEffects.soundPath("Click04"));
                    giveReward(rewards.get(rewardIndex).name);
                }
                // A stack of two cards waits for the player to tap one of them
            }
        });

        LinearLayout choice1 = (LinearLayout) view.findViewById(R.id.ll_obtained_choice_1);
        choice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                // The first card of a stack is its name, the second its secondName; both carry the
                // stack's count.
                giveReward(rewards.get(rewardIndex).name);
            }
        });

        LinearLayout choice2 = (LinearLayout) view.findViewById(R.id.ll_obtained_choice_2);
        choice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(SoundEffects.soundPath("Click04"));
                giveReward(rewards.get(rewardIndex).secondName);
            }
        });

        // Started each time the view is built; closeObtained switches back to the menu music.
        activity.playMusic(SoundEffects.soundPath("ChestLoop"));

        showReward(view);

        return view;
    }

    /**
     * Gives the reward shown, gold, gems or the named card, and shows the next one. What the last
     * reward gave stays in view until the closing tap.
     */
    public void giveReward(String name) {
        // The count comes from the entry at rewardIndex, so the chosen card of a stack gets the
        // stack's full count; the choice decides only the name.
        int count = rewards.get(rewardIndex).count;

        if (name.equals("Gold")) {
            activity.addGold(count);
        } else if (name.equals("Gem")) {
            activity.addGems(count);
        } else {
            activity.gameData.addCard(name, count);
        }

        // Advanced after crediting, so each entry is given once. With rewards [Gold 100, a card
        // x3], the first tap adds 100 gold and shows the card. The second adds 3 cards and leaves
        // the index at 2, equal to size, so the card stays shown. The third tap closes.
        rewardIndex = rewardIndex + 1;

        if (rewardIndex < rewards.size()) {
            showReward(getView());
        } else {
            // showReward would blank the panel at the end, so the last item is drawn directly from
            // the name and count just given.
            showItem(getView(), name, count);
        }
    }

    /**
     * Shows rewards[rewardIndex]: one item, or the two cards of a draft stack side by side. With no
     * rewards the panel stays empty.
     */
    public void showReward(View view) {
        TextView titleText = (TextView) view.findViewById(R.id.tv_obtained_title);
        ImageView rewardImage = (ImageView) view.findViewById(R.id.iv_obtained_image);
        TextView nameText = (TextView) view.findViewById(R.id.tv_obtained_name);
        TextView countText = (TextView) view.findViewById(R.id.tv_obtained_count);
        LinearLayout choice = (LinearLayout) view.findViewById(R.id.ll_obtained_choice);

        // Reached only when the list is empty from the start; giveReward does not call here at the
        // end.
        if (rewardIndex >= rewards.size()) {
            rewardImage.setVisibility(View.GONE);
            nameText.setVisibility(View.GONE);
            countText.setVisibility(View.GONE);
            return;
        }

        Reward reward = rewards.get(rewardIndex);

        // A non-empty secondName marks a stack: the single-item image and name hide, and the two
        // choices show with their card images and names.
        if (!reward.secondName.equals("")) {
            titleText.setText(LocalizedStrings.chooseRewardTitle(activity.language));
            titleText.setVisibility(View.VISIBLE);
            rewardImage.setVisibility(View.GONE);
            nameText.setVisibility(View.GONE);
            choice.setVisibility(View.VISIBLE);

            ((ImageView) view.findViewById(R.id.iv_obtained_choice_1_image)).setImageResource(ImageResources.cardImage(reward.name));
            ((TextView) view.findViewById(R.id.tv_obtained_choice_1_name)).setText(reward.name);
            ((ImageView) view.findViewById(R.id.iv_obtained_choice_2_image)).setImageResource(ImageResources.cardImage(reward.secondName));
            ((TextView) view.findViewById(R.id.tv_obtained_choice_2_name)).setText(reward.secondName);

            // One count serves both cards, shown once as "x" and the number, e.g. "x3".
            countText.setText("x" + reward.count);
            return;
        }

        showItem(view, reward.name, reward.count);
    }

    /**
     * Shows one item: gold or gems with their icon and amount, or a card with its image, name and
     * count.
     */
    public void showItem(View view, String name, int count) {
        TextView titleText = (TextView) view.findViewById(R.id.tv_obtained_title);
        ImageView rewardImage = (ImageView) view.findViewById(R.id.iv_obtained_image);
        TextView nameText = (TextView) view.findViewById(R.id.tv_obtained_name);
        TextView countText = (TextView) view.findViewById(R.id.tv_obtained_count);

        // INVISIBLE keeps the title's space in the layout, where GONE would free it.
        titleText.setVisibility(View.INVISIBLE);
        rewardImage.setVisibility(View.VISIBLE);
        nameText.setVisibility(View.VISIBLE);
        // Hides the choices, which the same view may still show from a previous stack.
        view.findViewById(R.id.ll_obtained_choice).setVisibility(View.GONE);

        if (name.equals("Gold")) {
            rewardImage.setImageResource(R.drawable.shop_item_gold_icon);
            nameText.setText(LocalizedStrings.goldLabel(activity.language));
            // Gold and gems show the bare amount, e.g. "250"; a card adds an "x", e.g. "x3".
            countText.setText("" + count);
        } else if (name.equals("Gem")) {
            rewardImage.setImageResource(R.drawable.obtained_gem_icon);
            nameText.setText(LocalizedStrings.gemsLabel(activity.language));
            countText.setText("" + count);
        } else {
            rewardImage.setImageResource(ImageResources.cardImage(name));
            nameText.setText(name);
            countText.setText("x" + count);
        }
    }

    /**
     * Removes the screen, brings the menu music back (a chest is opened from the profile tab
     * only) and counts the action.
     */
    public void closeObtained() {
        // Removed directly, without a back-stack pop; commit only schedules the removal, so the
        // music and the action count run before it happens.
        getFragmentManager().beginTransaction().remove(this).commit();

        activity.playMusic(SoundEffects.soundPath("Menu01"));
        activity.onActionPerformed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity = null;
    }
}
