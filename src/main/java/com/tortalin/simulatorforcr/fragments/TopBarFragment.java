/*
 * Builds the top bar's views and keeps them in step with the player's level, experience, gold and
 * gems held on MainActivity. onCreate caches the activity. onCreateView inflates the layout, adds
 * a ProgressBarView sized from the screen width, and fills every part once by passing the new view
 * to the three update methods, because getView() is not yet set at that point. Later callers pass
 * null to redraw the attached view after changing the activity's values.
 */
package com.tortalin.simulatorforcr.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortalin.simulatorforcr.MainActivity;
import com.tortalin.simulatorforcr.R;
import com.tortalin.simulatorforcr.customviews.ProgressBarView;
import com.tortalin.simulatorforcr.support.ImageResources;

/**
 * Bar above the content: the player's level, the experience toward the next level, gold and gems.
 * Each update method redraws its part from the activity's values; null means this fragment's view.
 */
public class TopBarFragment extends Fragment {

    public MainActivity activity;
    /**
     * Created in onCreateView and cleared in onDestroyView, so updateProgressBar works only while
     * the view exists.
     */
    public ProgressBarView expBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.top_bar_layout, container, false);

        // The bar takes 30% of the screen width at a width to height ratio of 8
        int barWidth = (int) (activity.screenWidth * 0.3f);
        // The height uses integer division, so a 1080 wide screen gives a bar of 324 by 40.
        expBar = new ProgressBarView(activity, barWidth, barWidth / 8);
        LinearLayout expBarHost = (LinearLayout) view.findViewById(R.id.ll_top_bar_exp_bar);
        expBarHost.addView(expBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        updateLevel(view);
        updateProgressBar(view);
        updateCurrency(view);

        return view;
    }

    public void updateLevel(View view) {
        if (view == null) {
            // A null argument means the call comes after onCreateView has returned; getView() is
            // null before that and after the view is destroyed.
            view = getView();
        }

        ((ImageView) view.findViewById(R.id.iv_top_bar_level_icon)).setImageResource(ImageResources.getPlayerLevelImage(activity.level));
        ((TextView) view.findViewById(R.id.tv_top_bar_level)).setText("" + activity.level);
    }

    public void updateProgressBar(View view) {
        if (view == null) {
            view = getView();
        }

        TextView expText = (TextView) view.findViewById(R.id.tv_top_bar_exp);
        int expForLevel = activity.getExpForLevel(activity.level);

        // The last level has no next one (-1), so its bar stays full
        if (expForLevel > 0) {
            // This is the percent of the current level's experience, e.g. 60 of 120 sets the bar
            // to 50.
            expBar.setProgress(100 * activity.exp / expForLevel);
            expText.setText(activity.exp + "/" + expForLevel);
        } else {
            expBar.setProgress(100);
            expText.setText("" + activity.exp);
        }
    }

    public void updateCurrency(View view) {
        if (view == null) {
            view = getView();
        }

        ((TextView) view.findViewById(R.id.tv_top_bar_gold)).setText("" + activity.gold);
        ((TextView) view.findViewById(R.id.tv_top_bar_gems)).setText("" + activity.gems);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        expBar = null;
    }
}
