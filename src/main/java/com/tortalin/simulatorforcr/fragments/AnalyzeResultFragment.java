/*
 * Builds the deck analysis popup by reading one precomputed result object from the host activity
 * and pushing its numbers into a fixed layout: images, texts sized from the screen width, weighted
 * bars and three chart views. The whole build happens in onCreateView, and a one-time global
 * layout listener then starts the category chart sweep and the dialog bounce together. When the
 * fragment resumes, it removes the processing fragment. Closing pops the popup's named back stack
 * entry and asks the activity for an interstitial ad. onDestroyView drops the activity and chart
 * references, so the running sweep checks for null before it touches the chart.
 */
package com.tortalin.simulatorforcr.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortalin.simulatorforcr.MainActivity;
import com.tortalin.simulatorforcr.R;
import com.tortalin.simulatorforcr.customviews.CategoryChart;
import com.tortalin.simulatorforcr.customviews.RadarChartView;
import com.tortalin.simulatorforcr.card.CardInfo;
import com.tortalin.simulatorforcr.support.AssetLoader;
import com.tortalin.simulatorforcr.support.ImageResources;
import com.tortalin.simulatorforcr.support.LocalizedStrings;
import com.tortalin.simulatorforcr.support.SoundEffects;

import java.util.ArrayList;

/**
 * Popup that shows the deck analysis stored on the activity's analyzeResult: deck cards,
 * average elixir cost, a category chart, offense and defense radar charts, stat bars, the main
 * combo and the cards to beware of. All views are built in onCreateView from values that must
 * already be computed.
 */
public class AnalyzeResultFragment extends Fragment
{
    /**
     * Host activity, cast in onCreateView and cleared in onDestroyView; the close listener and
     * dismissResult read it, so they rely on the view still being alive.
     */
    public MainActivity activity = null;
    /**
     * Kept as a field rather than a local so the layout listener and the sweep animator can reach
     * the chart after onCreateView returns; onDestroyView sets it to null.
     */
    public CategoryChart categoryChart = null;

    /**
     * Guards the global layout listener so the sweep and bounce start on the first layout pass
     * only. It is not reset in onDestroyView, so a view recreated for the same fragment instance
     * starts without the animations.
     */
    public boolean animationStarted = false;
    public boolean animatingOut = false;
    public boolean closing = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Set with each new view, as onDestroyView clears it. The cast requires the host to be
        // MainActivity, otherwise it throws ClassCastException.
        activity = (MainActivity)getActivity();
        // The analysis must be finished before this fragment is shown. deckCards needs at least
        // eight entries and the combo and beware lists must be non-null, or the reads below throw.
        AssetLoader assets = activity.analyzeResult;
        // Every width, height and font size below is a fraction of this value. Because it is
        // assigned to layout params widths, it is used as a pixel width.
        float screenWidth = activity.screenWidth;

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.analyze_result_layout, container, false);

        // Set local language
        ((ImageView) view.findViewById(R.id.iv_analyze_result_popup_title)).setImageResource(ImageResources.popupTitleImage(activity.language));
        ((ImageView) view.findViewById(R.id.iv_analyzer_result_title_analyzed_deck_overlay)).setImageResource(ImageResources.analyzedDeckTitleImage(activity.language));
        ((ImageView) view.findViewById(R.id.iv_analyzer_result_title_card_categorization_overlay)).setImageResource(ImageResources.cardCategorizationTitleImage(activity.language));
        ((ImageView) view.findViewById(R.id.iv_analyzer_result_title_offense_chart_overlay)).setImageResource(ImageResources.offenseChartTitleImage(activity.language));
        ((ImageView) view.findViewById(R.id.iv_analyzer_result_title_defense_chart_overlay)).setImageResource(ImageResources.defenseChartTitleImage(activity.language));
        ((ImageView) view.findViewById(R.id.iv_analyzer_result_title_performance_statistics_overlay)).setImageResource(ImageResources.performanceStatisticsTitleImage(activity.language));
        ((ImageView) view.findViewById(R.id.iv_analyzer_result_title_main_combo_overlay)).setImageResource(ImageResources.mainComboTitleImage(activity.language));
        ((ImageView) view.findViewById(R.id.iv_analyzer_result_title_deck_weaknesses_overlay)).setImageResource(ImageResources.deckWeaknessesTitleImage(activity.language));
        ((ImageView) view.findViewById(R.id.iv_analyze_result_beware_label_overlay)).setImageResource(ImageResources.bewareLabelImage(activity.language));

        // Set onClick for close button
        ((ImageView) view.findViewById(R.id.iv_analyze_result_close_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The sound plays before the dismissal, so it is heard even though the popup is
                // popped right away.
                activity.playSound(SoundEffects.soundPath("Click04"));
                dismissResult();
            }
        });

        // Get components related to card
        ImageView iv_analyzed_deck_card1 = (ImageView) view.findViewById(R.id.iv_analyze_result_battle_deck_card1);
        ImageView iv_analyzed_deck_card2 = (ImageView) view.findViewById(R.id.iv_analyze_result_battle_deck_card2);
        ImageView iv_analyzed_deck_card3 = (ImageView) view.findViewById(R.id.iv_analyze_result_battle_deck_card3);
        ImageView iv_analyzed_deck_card4 = (ImageView) view.findViewById(R.id.iv_analyze_result_battle_deck_card4);
        ImageView iv_analyzed_deck_card5 = (ImageView) view.findViewById(R.id.iv_analyze_result_battle_deck_card5);
        ImageView iv_analyzed_deck_card6 = (ImageView) view.findViewById(R.id.iv_analyze_result_battle_deck_card6);
        ImageView iv_analyzed_deck_card7 = (ImageView) view.findViewById(R.id.iv_analyze_result_battle_deck_card7);
        ImageView iv_analyzed_deck_card8 = (ImageView) view.findViewById(R.id.iv_analyze_result_battle_deck_card8);
        // Level images pair with the card images by index; slot n shows deckCards[n-1] in both
        // rows.
        ImageView iv_analyzed_deck_card_level1 = (ImageView) view.findViewById(R.id.iv_analyze_result_battle_deck_level1);
        ImageView iv_analyzed_deck_card_level2 = (ImageView) view.findViewById(R.id.iv_analyze_result_battle_deck_level2);
        ImageView iv_analyzed_deck_card_level3 = (ImageView) view.findViewById(R.id.iv_analyze_result_battle_deck_level3);
        ImageView iv_analyzed_deck_card_level4 = (ImageView) view.findViewById(R.id.iv_analyze_result_battle_deck_level4);
        ImageView iv_analyzed_deck_card_level5 = (ImageView) view.findViewById(R.id.iv_analyze_result_battle_deck_level5);
        ImageView iv_analyzed_deck_card_level6 = (ImageView) view.findViewById(R.id.iv_analyze_result_battle_deck_level6);
        ImageView iv_analyzed_deck_card_level7 = (ImageView) view.findViewById(R.id.iv_analyze_result_battle_deck_level7);
        ImageView iv_analyzed_deck_card_level8 = (ImageView) view.findViewById(R.id.iv_analyze_result_battle_deck_level8);

        // Set card image and card level image
        iv_analyzed_deck_card1.setImageResource(ImageResources.cardImage(assets.deckCards[0].name));
        // Only the first eight deck cards are shown; any entries past index 7 are ignored.
        iv_analyzed_deck_card2.setImageResource(ImageResources.cardImage(assets.deckCards[1].name));
        iv_analyzed_deck_card3.setImageResource(ImageResources.cardImage(assets.deckCards[2].name));
        iv_analyzed_deck_card4.setImageResource(ImageResources.cardImage(assets.deckCards[3].name));
        iv_analyzed_deck_card5.setImageResource(ImageResources.cardImage(assets.deckCards[4].name));
        iv_analyzed_deck_card6.setImageResource(ImageResources.cardImage(assets.deckCards[5].name));
        iv_analyzed_deck_card7.setImageResource(ImageResources.cardImage(assets.deckCards[6].name));
        iv_analyzed_deck_card8.setImageResource(ImageResources.cardImage(assets.deckCards[7].name));
        // The level badge depends on both level and rarity, so two cards with the same level can
        // show different badges.
        iv_analyzed_deck_card_level1.setImageResource(ImageResources.cardLevelImage(assets.deckCards[0].level, assets.deckCards[0].rarity));
        iv_analyzed_deck_card_level2.setImageResource(ImageResources.cardLevelImage(assets.deckCards[1].level, assets.deckCards[1].rarity));
        iv_analyzed_deck_card_level3.setImageResource(ImageResources.cardLevelImage(assets.deckCards[2].level, assets.deckCards[2].rarity));
        iv_analyzed_deck_card_level4.setImageResource(ImageResources.cardLevelImage(assets.deckCards[3].level, assets.deckCards[3].rarity));
        iv_analyzed_deck_card_level5.setImageResource(ImageResources.cardLevelImage(assets.deckCards[4].level, assets.deckCards[4].rarity));
        iv_analyzed_deck_card_level6.setImageResource(ImageResources.cardLevelImage(assets.deckCards[5].level, assets.deckCards[5].rarity));
        iv_analyzed_deck_card_level7.setImageResource(ImageResources.cardLevelImage(assets.deckCards[6].level, assets.deckCards[6].rarity));
        iv_analyzed_deck_card_level8.setImageResource(ImageResources.cardLevelImage(assets.deckCards[7].level, assets.deckCards[7].rarity));

        // Calculate width and height for each content box
        int box_width = (int)(0.9222 * screenWidth);
        // Integer math keeps a fixed 996:56 aspect. With screenWidth 1080, box_width =
        // (int)995.976 = 995 and box_height = 995*56/996 = 55 after integer division truncates.
        int box_height = box_width * 56 / 996;

        // Set analyzed deck content
        LinearLayout  ll_avg_elixir_cost_background = (LinearLayout)view.findViewById(R.id.ll_analyze_result_average_elixir_cost_background);
        LinearLayout.LayoutParams ll_avg_elixir_cost_background_params = (LinearLayout.LayoutParams)ll_avg_elixir_cost_background.getLayoutParams();
        // Width and height are written onto the existing params and then reassigned, so any
        // margins and gravity set in the layout XML are kept.
        ll_avg_elixir_cost_background_params.width = box_width;
        ll_avg_elixir_cost_background_params.height = box_height;
        ll_avg_elixir_cost_background.setLayoutParams(ll_avg_elixir_cost_background_params);
        TextView tv_avg_elixir_cost = (TextView)view.findViewById(R.id.tv_analyze_result_average_elixir_cost);
        // The font size scales with the screen; at 1080 it is 1080*0.042 = 45.36.
        activity.applyFont(tv_avg_elixir_cost, screenWidth * 0.042f);
        // String.format uses the default locale, so the decimal separator can be a comma on some
        // devices. An average of 3.4 renders as "3.40" followed by a trailing space.
        tv_avg_elixir_cost.setText(LocalizedStrings.elixirCostAverage(activity.language) + ": " + String.format("%.2f", assets.averageElixirCost) + " ");

        // Set Card Categorization content
        ArrayList<String> labels_categories = new ArrayList<>();
        labels_categories.add(LocalizedStrings.swarm(activity.language));
        labels_categories.add(LocalizedStrings.push(activity.language));
        labels_categories.add(LocalizedStrings.areaEffect(activity.language));
        labels_categories.add(LocalizedStrings.tank(activity.language));
        labels_categories.add(LocalizedStrings.support(activity.language));
        labels_categories.add(LocalizedStrings.distract(activity.language));
        ArrayList<Float> values_categories = new ArrayList<>();
        // Values are matched to labels purely by position, so the order here must mirror the six
        // labels above: categoryValue1 goes with swarm, and so on to categoryValue6 with distract.
        values_categories.add((float)assets.categoryValue1);
        values_categories.add((float)assets.categoryValue2);
        values_categories.add((float)assets.categoryValue3);
        values_categories.add((float)assets.categoryValue4);
        values_categories.add((float)assets.categoryValue5);
        values_categories.add((float)assets.categoryValue6);
        // One square size is shared by all three charts. At 1080: (int)(1007.964 - 12) = 995, then
        // 995*0.92 = 915.4, and the outer cast gives 915.
        int chart_size = (int)(((int)((0.9333 * screenWidth) - 12)) * 0.92);
        categoryChart = new CategoryChart(activity, chart_size, chart_size, labels_categories, values_categories) ;
        LinearLayout ll_card_categorization_content = (LinearLayout)view.findViewById(R.id.ll_analyze_result_card_categorization_content);
        // The chart gets its drawing size from the constructor; these params only fit it to the
        // container width and let its height wrap.
        ll_card_categorization_content.addView(categoryChart, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ));
        ArrayList<String> labels_offenseD = new ArrayList<>();
        labels_offenseD.add(LocalizedStrings.swarmAttack(activity.language));
        labels_offenseD.add(LocalizedStrings.airAttack(activity.language));
        labels_offenseD.add(LocalizedStrings.splashAttack(activity.language));
        labels_offenseD.add(LocalizedStrings.singleAttack(activity.language));
        labels_offenseD.add(LocalizedStrings.spellAttack(activity.language));
        labels_offenseD.add(LocalizedStrings.targetBuilding(activity.language));
        ArrayList<Float> values_offenseD = new ArrayList<>();
        // Six offense values line up by position with the six offense labels; offenseValue6
        // belongs to the target building axis.
        values_offenseD.add((float)assets.offenseValue1);
        values_offenseD.add((float)assets.offenseValue2);
        values_offenseD.add((float)assets.offenseValue3);
        values_offenseD.add((float)assets.offenseValue4);
        values_offenseD.add((float)assets.offenseValue5);
        values_offenseD.add((float)assets.offenseValue6);

        RadarChartView offense_deck_chart = new RadarChartView(activity, chart_size, chart_size, labels_offenseD, values_offenseD);
        // The colors are ARGB ints. The line is fully opaque (0xFF), the fill uses alpha 0x55 so
        // it stays see-through over the grid, and the value text uses 0xDD.
        offense_deck_chart.setChartLineColor(0xFFFF8F52);
        offense_deck_chart.setChartFillColor(0x55FF8F52);
        offense_deck_chart.setValueTextColor(0xDDAC4F1E);
        LinearLayout ll_offense_chart_content = (LinearLayout)view.findViewById(R.id.ll_analyze_result_offense_chart_content);
        ll_offense_chart_content.addView(offense_deck_chart, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ));
        ArrayList<String> labels_defenseD = new ArrayList<>();
        labels_defenseD.add(LocalizedStrings.airSwarmDefense(activity.language));
        labels_defenseD.add(LocalizedStrings.groundSwarmDefense(activity.language));
        labels_defenseD.add(LocalizedStrings.airPushDefense(activity.language));
        labels_defenseD.add(LocalizedStrings.groundPushDefense(activity.language));
        labels_defenseD.add(LocalizedStrings.tankerDefense(activity.language));
        ArrayList<Float> values_defenseD = new ArrayList<>();
        // Unlike the other two charts, the defense chart has five axes, so exactly five values are
        // added to match its five labels.
        values_defenseD.add((float)assets.defenseValue1);
        values_defenseD.add((float)assets.defenseValue2);
        values_defenseD.add((float)assets.defenseValue3);
        values_defenseD.add((float)assets.defenseValue4);
        values_defenseD.add((float)assets.defenseValue5);
        RadarChartView defense_deck_chart = new RadarChartView(activity,chart_size, chart_size, labels_defenseD, values_defenseD);
        // The same alpha pattern as the offense chart applies: an opaque line, a 0x55 fill and
        // 0xDD text, in a different hue.
        defense_deck_chart.setChartLineColor(0xFF68F24D);
        defense_deck_chart.setChartFillColor(0x5568F24D);
        defense_deck_chart.setValueTextColor(0xDD1EAC24);
        LinearLayout ll_defense_chart_content = (LinearLayout)view.findViewById(R.id.ll_analyze_result_defense_chart_content);
        ll_defense_chart_content.addView(defense_deck_chart, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ));

        // Set Performance Statistics Content
        float avg_level = (float)assets.averageLevel;

        LinearLayout ll_ave_clevel_bar_left = (LinearLayout)view.findViewById(R.id.ll_analyze_result_average_level_bar_left);
        LinearLayout.LayoutParams ll_ave_clevel_bar_left_params = (LinearLayout.LayoutParams)ll_ave_clevel_bar_left.getLayoutParams();
        // The two weights share one parent and always sum to 1, so the filled right part takes
        // avg_level/13 of the bar. An average of 10.4 gives right 0.8 and left 0.2.
        ll_ave_clevel_bar_left_params.weight = 1 - avg_level / 13.0f;
        ll_ave_clevel_bar_left.setLayoutParams(ll_ave_clevel_bar_left_params);
        ImageView iv_ave_clevel_bar_right = (ImageView)view.findViewById(R.id.iv_analyze_result_average_level_bar_right);
        LinearLayout.LayoutParams ll_ave_clevel_bar_right_params = (LinearLayout.LayoutParams)iv_ave_clevel_bar_right.getLayoutParams();
        ll_ave_clevel_bar_right_params.weight = avg_level / 13.0f;
        iv_ave_clevel_bar_right.setLayoutParams(ll_ave_clevel_bar_right_params);

        TextView tv_ave_clevel = (TextView)view.findViewById(R.id.tv_analyze_result_average_level);
        activity.applyFont(tv_ave_clevel, screenWidth * 0.07f);
        // Two decimals are shown, so 10.4 displays as "10.40". The label and the suffix view are
        // separate TextViews styled next to it.
        tv_ave_clevel.setText(String.format("%.2f", avg_level));
        TextView tv_ave_clevel_label = (TextView)view.findViewById(R.id.tv_analyze_result_average_level_label);
        activity.applyFont(tv_ave_clevel_label, screenWidth * 0.048f);
        tv_ave_clevel_label.setText(LocalizedStrings.averageLevel(activity.language) + ": ");
        TextView tv_ave_clevel_per = (TextView)view.findViewById(R.id.tv_analyze_result_average_level_per);
        // Only the font is applied here; the suffix text itself comes from the layout file.
        activity.applyFont(tv_ave_clevel_per, screenWidth * 0.04f);

        float overall_strength = (float)assets.overallStrength;
        LinearLayout ll_overall_strength_bar_left = (LinearLayout)view.findViewById(R.id.ll_analyze_result_overall_strength_bar_left);
        LinearLayout.LayoutParams ll_overall_strength_bar_left_params = (LinearLayout.LayoutParams)ll_overall_strength_bar_left.getLayoutParams();
        // This works the same way as the level bar, but on a 0 to 100 scale. A strength of 75
        // gives left 0.25 and right 0.75.
        ll_overall_strength_bar_left_params.weight = 1 - overall_strength / 100.0f;
        ll_overall_strength_bar_left.setLayoutParams(ll_overall_strength_bar_left_params);
        ImageView iv_overall_strength_bar_right = (ImageView)view.findViewById(R.id.iv_analyze_result_overall_strength_bar_right);
        LinearLayout.LayoutParams ll_overall_strength_bar_right_params = (LinearLayout.LayoutParams)iv_overall_strength_bar_right.getLayoutParams();
        ll_overall_strength_bar_right_params.weight = overall_strength / 100.0f;
        iv_overall_strength_bar_right.setLayoutParams(ll_overall_strength_bar_right_params);
        TextView tv_overall_strength = (TextView)view.findViewById(R.id.tv_analyze_result_overall_strength);
        activity.applyFont(tv_overall_strength, screenWidth * 0.07f);
        // One decimal is shown here, against two for the average level.
        tv_overall_strength.setText(String.format("%.1f", overall_strength));
        TextView tv_overall_strength_label = (TextView)view.findViewById(R.id.tv_analyze_result_overall_strength_label);
        activity.applyFont(tv_overall_strength_label, screenWidth * 0.048f);
        tv_overall_strength_label.setText(LocalizedStrings.overallStrength(activity.language) + ": ");
        TextView tv_overall_strength_per = (TextView)view.findViewById(R.id.tv_analyze_result_overall_strength_per);
        activity.applyFont(tv_overall_strength_per, screenWidth * 0.04f);

        // The cast truncates, and defense is derived as the remainder, so the two shown
        // percentages always add up to 100. A value of 66.7 gives 66% and 34%.
        int offense_percentage = (int)assets.offensePercentage;
        int defense_percentage = 100 - offense_percentage;
        LinearLayout ll_offense_bar = (LinearLayout)view.findViewById(R.id.ll_analyze_result_offense_bar);
        LinearLayout.LayoutParams ll_offense_bar_params = (LinearLayout.LayoutParams)ll_offense_bar.getLayoutParams();
        // Each bar's weight is one minus its own share, so the offense bar gets the defense share
        // and the other way round. With offense 70, ll_offense_bar gets weight 0.3 and
        // ll_defense_bar gets 0.7.
        ll_offense_bar_params.weight = 1 - ((float)offense_percentage) / 100.0f;
        ll_offense_bar.setLayoutParams(ll_offense_bar_params);
        LinearLayout ll_defense_bar = (LinearLayout)view.findViewById(R.id.ll_analyze_result_defense_bar);
        LinearLayout.LayoutParams ll_defense_bar_params = (LinearLayout.LayoutParams)ll_defense_bar.getLayoutParams();
        ll_defense_bar_params.weight = 1 - ((float)defense_percentage) / 100.0f;
        ll_defense_bar.setLayoutParams(ll_defense_bar_params);

        TextView tv_offense_percentage = (TextView)view.findViewById(R.id.tv_analyze_result_offense_percentage);
        activity.applyFont(tv_offense_percentage, screenWidth * 0.048f);
        tv_offense_percentage.setText(offense_percentage + "%");
        TextView tv_defense_percentage = (TextView)view.findViewById(R.id.tv_analyze_result_defense_percentage);
        activity.applyFont(tv_defense_percentage, screenWidth * 0.048f);
        tv_defense_percentage.setText(defense_percentage + "%");

        TextView tv_offense_percentage_label = (TextView)view.findViewById(R.id.tv_analyze_result_offense_percentage_label);
        activity.applyFont(tv_offense_percentage_label, screenWidth * 0.033f);
        tv_offense_percentage_label.setText(LocalizedStrings.offenseLabel(activity.language));
        TextView tv_defense_percentage_label = (TextView)view.findViewById(R.id.tv_analyze_result_defense_percentage_label);
        activity.applyFont(tv_defense_percentage_label, screenWidth * 0.033f);
        tv_defense_percentage_label.setText(LocalizedStrings.defenseLabel(activity.language));

        TextView tv_offense_defense_colon = (TextView)view.findViewById(R.id.tv_analyze_result_offense_defense_colon);
        activity.applyFont(tv_offense_defense_colon, screenWidth * 0.048f);

        // Range and melee are read and truncated separately rather than one being derived from the
        // other, so their shown sum depends on the analysis values and may be below 100 after
        // truncation. For example, 60.5 and 39.5 show as 60% and 39%.
        int range_percentage = (int)assets.rangePercentage;
        int melee_percentage = (int)assets.meleePercentage;
        LinearLayout ll_range_bar = (LinearLayout)view.findViewById(R.id.ll_analyze_result_range_bar);
        LinearLayout.LayoutParams ll_range_bar_params = (LinearLayout.LayoutParams)ll_range_bar.getLayoutParams();
        // This follows the offense/defense pattern: each bar's weight is one minus its own
        // percentage. Range 60 and melee 40 give ll_range_bar 0.4 and ll_melee_bar 0.6.
        ll_range_bar_params.weight = 1 - (float) range_percentage / 100.0f;
        ll_range_bar.setLayoutParams(ll_range_bar_params);
        LinearLayout ll_melee_bar = (LinearLayout)view.findViewById(R.id.ll_analyze_result_melee_bar);
        LinearLayout.LayoutParams ll_melee_bar_params = (LinearLayout.LayoutParams)ll_melee_bar.getLayoutParams();
        ll_melee_bar_params.weight = 1 - (float) melee_percentage / 100.0f;
        ll_melee_bar.setLayoutParams(ll_melee_bar_params);

        TextView tv_range_percentage = (TextView)view.findViewById(R.id.tv_analyze_result_range_percentage);
        activity.applyFont(tv_range_percentage, screenWidth * 0.048f);
        tv_range_percentage.setText(range_percentage + "%");
        TextView tv_melee_percentage = (TextView)view.findViewById(R.id.tv_analyze_result_melee_percentage);
        activity.applyFont(tv_melee_percentage, screenWidth * 0.048f);
        tv_melee_percentage.setText(melee_percentage + "%");

        TextView tv_range_percentage_label = (TextView)view.findViewById(R.id.tv_analyze_result_range_percentage_label);
        activity.applyFont(tv_range_percentage_label, screenWidth * 0.033f);
        tv_range_percentage_label.setText(LocalizedStrings.range(activity.language));
        TextView tv_melee_percentage_label = (TextView)view.findViewById(R.id.tv_analyze_result_melee_percentage_label);
        activity.applyFont(tv_melee_percentage_label, screenWidth * 0.033f);
        tv_melee_percentage_label.setText(LocalizedStrings.melee(activity.language));

        TextView tv_range_melee_colon = (TextView)view.findViewById(R.id.tv_analyze_result_range_melee_colon);
        activity.applyFont(tv_range_melee_colon, screenWidth * 0.048f);

        // The air and ground attack shares are read independently, like range and melee, and each
        // is truncated toward zero.
        int air_attack_percentage = (int)assets.airAttackPercentage;
        int ground_attack_percentage = (int)assets.groundAttackPercentage;
        LinearLayout ll_airattack_bar = (LinearLayout)view.findViewById(R.id.ll_analyze_result_airattack_bar);
        LinearLayout.LayoutParams ll_airattack_bar_params = (LinearLayout.LayoutParams)ll_airattack_bar.getLayoutParams();
        // Weights are one minus each share, so air 30 and ground 70 give ll_airattack_bar 0.7 and
        // ll_groundattack_bar 0.3.
        ll_airattack_bar_params.weight = 1 - (float) air_attack_percentage / 100.0f;
        ll_airattack_bar.setLayoutParams(ll_airattack_bar_params);
        LinearLayout ll_groundattack_bar = (LinearLayout)view.findViewById(R.id.ll_analyze_result_groundattack_bar);
        LinearLayout.LayoutParams ll_groundattack_bar_params = (LinearLayout.LayoutParams)ll_groundattack_bar.getLayoutParams();
        ll_groundattack_bar_params.weight = 1 - (float) ground_attack_percentage / 100.0f;
        ll_groundattack_bar.setLayoutParams(ll_groundattack_bar_params);

        TextView tv_airattack_percentage = (TextView)view.findViewById(R.id.tv_analyze_result_airattack_percentage);
        activity.applyFont(tv_airattack_percentage, screenWidth * 0.048f);
        tv_airattack_percentage.setText(air_attack_percentage + "%");
        TextView tv_groundattack_percentage = (TextView)view.findViewById(R.id.tv_analyze_result_groundattack_percentage);
        activity.applyFont(tv_groundattack_percentage, screenWidth * 0.048f);
        tv_groundattack_percentage.setText(ground_attack_percentage + "%");

        TextView tv_airattack_percentage_label = (TextView)view.findViewById(R.id.tv_analyze_result_airattack_percentage_label);
        activity.applyFont(tv_airattack_percentage_label, screenWidth * 0.033f);
        tv_airattack_percentage_label.setText(LocalizedStrings.airAttackStat(activity.language));
        TextView tv_groundattack_percentage_label = (TextView)view.findViewById(R.id.tv_analyze_result_groundattack_percentage_label);
        activity.applyFont(tv_groundattack_percentage_label, screenWidth * 0.033f);
        tv_groundattack_percentage_label.setText(LocalizedStrings.groundAttackStat(activity.language));

        TextView tv_airattack_groundattack_colon = (TextView)view.findViewById(R.id.tv_analyze_result_airattack_groundattack_colon);
        activity.applyFont(tv_airattack_groundattack_colon, screenWidth * 0.048f);

        // The defense pair follows the same independent read and truncation as the attack pair
        // above.
        int air_defense_percentage = (int)assets.airDefensePercentage;
        int ground_defense_percentage = (int)assets.groundDefensePercentage;
        LinearLayout ll_airdefense_bar = (LinearLayout)view.findViewById(R.id.ll_analyze_result_airdefense_bar);
        LinearLayout.LayoutParams ll_airdefense_bar_params = (LinearLayout.LayoutParams)ll_airdefense_bar.getLayoutParams();
        // Weights are again one minus each share; air 45 gives ll_airdefense_bar 0.55.
        ll_airdefense_bar_params.weight = 1 - (float) air_defense_percentage / 100.0f;
        ll_airdefense_bar.setLayoutParams(ll_airdefense_bar_params);
        LinearLayout ll_grounddefense_bar = (LinearLayout)view.findViewById(R.id.ll_analyze_result_grounddefense_bar);
        LinearLayout.LayoutParams ll_grounddefense_bar_params = (LinearLayout.LayoutParams)ll_grounddefense_bar.getLayoutParams();
        ll_grounddefense_bar_params.weight = 1 - (float) ground_defense_percentage / 100.0f;
        ll_grounddefense_bar.setLayoutParams(ll_grounddefense_bar_params);

        TextView tv_airdefense_percentage = (TextView)view.findViewById(R.id.tv_analyze_result_airdefense_percentage);
        activity.applyFont(tv_airdefense_percentage, screenWidth * 0.048f);
        tv_airdefense_percentage.setText(air_defense_percentage + "%");
        TextView tv_grounddefense_percentage = (TextView)view.findViewById(R.id.tv_analyze_result_grounddefense_percentage);
        activity.applyFont(tv_grounddefense_percentage, screenWidth * 0.048f);
        tv_grounddefense_percentage.setText(ground_defense_percentage + "%");

        TextView tv_airdefense_percentage_label = (TextView)view.findViewById(R.id.tv_analyze_result_airdefense_percentage_label);
        activity.applyFont(tv_airdefense_percentage_label, screenWidth * 0.033f);
        tv_airdefense_percentage_label.setText(LocalizedStrings.airDefenseStat(activity.language));
        TextView tv_grounddefense_percentage_label = (TextView)view.findViewById(R.id.tv_analyze_result_grounddefense_percentage_label);
        activity.applyFont(tv_grounddefense_percentage_label, screenWidth * 0.033f);
        tv_grounddefense_percentage_label.setText(LocalizedStrings.groundDefenseStat(activity.language));

        TextView tv_airdefense_grounddefense_colon = (TextView)view.findViewById(R.id.tv_analyze_result_airdefense_grounddefense_colon);
        activity.applyFont(tv_airdefense_grounddefense_colon, screenWidth * 0.048f);

        // Set main combo cards content
        ArrayList<CardInfo> mainCombocards = assets.mainComboCards;
        // With no combo found, the whole section, title included, is removed from layout with GONE
        // rather than shown as an empty box.
        if (mainCombocards.size() == 0)
        {
            LinearLayout ll_main_combo_layout = (LinearLayout)view.findViewById(R.id.ll_analyze_result_main_combo_layout);
            ll_main_combo_layout.setVisibility(View.GONE);
        }
        else
        {
            int maincombo_box_width = box_width;
            // The combo box keeps the same width as the other boxes at a 996:250 aspect. At
            // box_width 995 that is 995*250/996 = 249.
            int maincombo_box_height = maincombo_box_width * 250 / 996;

            LinearLayout ll_main_combo_content_background = (LinearLayout) view.findViewById(R.id.ll_analyze_result_main_combo_content_background);
            LinearLayout.LayoutParams ll_main_combo_content_background_params = (LinearLayout.LayoutParams) ll_main_combo_content_background.getLayoutParams();
            ll_main_combo_content_background_params.width = maincombo_box_width;
            ll_main_combo_content_background_params.height = maincombo_box_height;
            ll_main_combo_content_background.setLayoutParams(ll_main_combo_content_background_params);

            LinearLayout ll_main_combo_content = (LinearLayout) view.findViewById(R.id.ll_analyze_result_main_combo_content);
            // Cards are added left to right in list order. Each ImageView fills the box height and
            // takes its width from the image aspect through adjustViewBounds.
            for (int i = 0; i < mainCombocards.size(); i++)
            {
                CardInfo card = mainCombocards.get(i);

                ImageView iv_card = new ImageView(activity);
                iv_card.setAdjustViewBounds(true);
                iv_card.setScaleType(ImageView.ScaleType.FIT_CENTER);
                LinearLayout.LayoutParams iv_card_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                iv_card.setLayoutParams(iv_card_params);
                iv_card.setImageResource(ImageResources.cardImage(card.name));
                // addView with params replaces the params set a few lines above, so the params
                // passed here are the ones that take effect.
                ll_main_combo_content.addView(iv_card, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT ));

                // A plus sign goes only between cards, so n cards make 2n-1 children. Three cards
                // give card, plus, card, plus, card, and a single card gets no plus.
                if (i != mainCombocards.size() - 1)
                {
                    ImageView iv_plus = new ImageView(activity);
                    iv_plus.setAdjustViewBounds(true);
                    iv_plus.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    LinearLayout.LayoutParams iv_plus_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    iv_plus.setLayoutParams(iv_plus_params);
                    iv_plus.setImageResource(R.drawable.analyze_result_main_combo_plus);
                    ll_main_combo_content.addView(iv_plus, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT ));
                }
            }
        }

        // Set beware cards background

        int beware_cards_box_height =  box_width * 250 / 996;

        // The beware box is always sized and shown, unlike the combo box, so an empty beware list
        // leaves an empty box on screen.
        LinearLayout ll_beware_cards_content_background = (LinearLayout)view.findViewById(R.id.ll_analyze_result_beware_cards_content_background);
        LinearLayout.LayoutParams ll_beware_cards_content_background_params = (LinearLayout.LayoutParams)ll_beware_cards_content_background.getLayoutParams();
        ll_beware_cards_content_background_params.width = box_width;
        ll_beware_cards_content_background_params.height = beware_cards_box_height;
        ll_beware_cards_content_background.setLayoutParams(ll_beware_cards_content_background_params);

        LinearLayout ll_beware_cards_content = (LinearLayout)view.findViewById(R.id.ll_analyze_result_beware_cards_content);
        ArrayList<CardInfo> bewareCards = assets.bewareCards;
        // One image per beware card in list order. Heights match the box and widths follow each
        // image's aspect.
        for (int i = 0; i < bewareCards.size(); i++)
        {
            CardInfo card = bewareCards.get(i);

            ImageView iv_beware = new ImageView(activity);
            // Three units of horizontal padding on each side keep adjacent beware cards from
            // touching; the combo cards get none.
            iv_beware.setPadding(3, 0, 3, 0);
            iv_beware.setAdjustViewBounds(true);
            iv_beware.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams iv_beware_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            iv_beware.setLayoutParams(iv_beware_params);
            iv_beware.setImageResource(ImageResources.cardImage(card.name));

            ll_beware_cards_content.addView(iv_beware, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT ));
        }

        // Play the sweep animation after view is setup
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout()
            {
                // onGlobalLayout fires on every layout pass, so without this check each relayout
                // would restart the sweep and the bounce.
                if (!animationStarted)
                {
                    // The chart is reset to an empty sweep first, so it does not draw fully before
                    // the animator's first frame arrives.
                    categoryChart.setProgressAngle(0);
                    // The angle rises from 0 to 360 degrees over 800 ms at a constant rate, so the
                    // chart reveals about 0.45 degrees per millisecond.
                    ValueAnimator animator = ValueAnimator.ofFloat(0, 360f);
                    animator.setDuration(800);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator)
                        {
                            // The animator can outlive the view. onDestroyView nulls
                            // categoryChart, and this check keeps late frames from hitting a null
                            // field.
                            if (categoryChart != null)
                            {
                                float angle = (Float) valueAnimator.getAnimatedValue();
                                categoryChart.setProgressAngle(angle);
                            }
                        }
                    });
                    animator.start();

                    // The flag is set right after start, so the layout pass triggered by the
                    // animation's own redraws does not start a second animator.
                    animationStarted = true;

                    // This is called from the layout listener because getView only returns
                    // non-null after onCreateView has returned.
                    animateDialogIn();
                }
            }
        });


        return  view;
    }

    public void animateDialogIn()
    {
        // The method is a no-op if the view is gone, for example when it runs after onDestroyView.
        View view = getView();
        if (view != null)
        {
            FrameLayout fl_analyze_result_dialog = (FrameLayout)view.findViewById(R.id.fl_analyze_result_dialog);
            // Scaling from 0.97 to 1.0 with overshoot tension 4 briefly pushes the dialog slightly
            // past full size before it settles, which gives a short bounce.
            ObjectAnimator animScaleX = ObjectAnimator.ofFloat(fl_analyze_result_dialog, View.SCALE_X, 0.97f, 1.0f);
            animScaleX.setDuration(300);
            animScaleX.setInterpolator(new OvershootInterpolator(4.0f));
            ObjectAnimator animScaleY = ObjectAnimator.ofFloat(fl_analyze_result_dialog, View.SCALE_Y, 0.97f, 1.0f);
            animScaleY.setDuration(300);
            animScaleY.setInterpolator(new OvershootInterpolator(4.0f));

            AnimatorSet bouncerGroup = new AnimatorSet();
            // playTogether runs both axes in step, so the dialog scales uniformly instead of
            // stretching.
            bouncerGroup.playTogether(animScaleX, animScaleY);

            bouncerGroup.start();
        }
    }

    public void dismissResult()
    {
        FragmentManager fm = getFragmentManager();
        if (fm != null)
        {
            // The lookup only confirms that the popup is still registered. It requires the
            // fragment to have been added with the tag "AnalyzeResultFragment", or nothing is
            // popped.
            AnalyzeResultFragment ar = (AnalyzeResultFragment) fm.findFragmentByTag("AnalyzeResultFragment");
            if (ar != null)
            {
                // An inclusive pop by name removes the "AnalyzeResultBackStack" entry and every
                // entry above it, which also undoes this fragment's add.
                fm.popBackStack("AnalyzeResultBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                // The ad request is made only when a pop actually happened, so a second click
                // after the fragment is gone shows no extra ad.
                activity.showInterstitialAd();
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The processing indicator is removed only once the result is resumed on screen, so the
        // two never leave a gap with neither visible.
        ProcessingFragment processingFragment = (ProcessingFragment) getFragmentManager().findFragmentByTag("ProcessingFragment");
        if (processingFragment != null)
        {
            processingFragment.removeSelf();
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Clearing these references releases the activity and the chart view with the destroyed
        // hierarchy; the sweep animator's null check depends on categoryChart being cleared here.
        activity = null;
        categoryChart = null;
    }

}
