/*
 * Maps a language key, rarity, level or arena number to an R.drawable id, or maps a language key
 * to a screenshot file name; it only returns ids and loads nothing. Every language-dependent
 * getter passes its eight per-language ids to byLanguage, which picks one by comparing the key
 * against fixed strings. The numbered getters index fixed arrays with a 1-based number minus one.
 * Nothing changes after the class loads, so no setup call is needed before any method.
 */
package com.tortalin.simulatorforcr.support;

import com.tortalin.simulatorforcr.R;
import com.tortalin.simulatorforcr.card.CardInfo;

/**
 * Static lookup of the app's drawables. A method that takes a language answers with that
 * language's image, by the same exact keys as LocalizedStrings, and with the English image for any
 * other value.
 */
public class ImageResources {

    /**
     * Twelve arena backgrounds with arena 1 at index 0, so arenaImage(5, 0) reads index 4, which
     * is arena_5. An arena outside 1 to 12 throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] arenaImages = {R.drawable.arena_1, R.drawable.arena_2, R.drawable.arena_3,
            R.drawable.arena_4, R.drawable.arena_5, R.drawable.arena_6, R.drawable.arena_7, R.drawable.arena_8,
            R.drawable.arena_9, R.drawable.arena_10, R.drawable.arena_11, R.drawable.arena_12};
    /**
     * Nine league images, read for challenger ranks 1 to 9 by both arenaImage and challengerImage;
     * challenger 1 gives league_1.
     */
    private static final int[] leagueImages = {R.drawable.league_1, R.drawable.league_2, R.drawable.league_3,
            R.drawable.league_4, R.drawable.league_5, R.drawable.league_6, R.drawable.league_7,
            R.drawable.league_8, R.drawable.league_9};
    /**
     * Chest-button arena labels, using the same 1-to-12 numbering and length as arenaImages, so
     * every arena with a background also has a label.
     */
    private static final int[] arenaLabelImages = {R.drawable.chest_button_label_arena_1,
            R.drawable.chest_button_label_arena_2, R.drawable.chest_button_label_arena_3,
            R.drawable.chest_button_label_arena_4, R.drawable.chest_button_label_arena_5,
            R.drawable.chest_button_label_arena_6, R.drawable.chest_button_label_arena_7,
            R.drawable.chest_button_label_arena_8, R.drawable.chest_button_label_arena_9,
            R.drawable.chest_button_label_arena_10, R.drawable.chest_button_label_arena_11,
            R.drawable.chest_button_label_arena_12};
    /**
     * Thirteen player-level badges for levels 1 to 13; getPlayerLevelImage(13) reads the last
     * entry, index 12.
     */
    private static final int[] playerLevelImages = {R.drawable.player_level_1, R.drawable.player_level_2,
            R.drawable.player_level_3, R.drawable.player_level_4, R.drawable.player_level_5,
            R.drawable.player_level_6, R.drawable.player_level_7, R.drawable.player_level_8,
            R.drawable.player_level_9, R.drawable.player_level_10, R.drawable.player_level_11,
            R.drawable.player_level_12, R.drawable.player_level_13};
    /**
     * Each of the four card-level tables is sized to its rarity's top level, so a table's length
     * is the highest level that cardLevelImage accepts for that rarity.
     */
    private static final int[] commonLevelImages = {R.drawable.card_level_common_1,
            R.drawable.card_level_common_2, R.drawable.card_level_common_3, R.drawable.card_level_common_4,
            R.drawable.card_level_common_5, R.drawable.card_level_common_6, R.drawable.card_level_common_7,
            R.drawable.card_level_common_8, R.drawable.card_level_common_9, R.drawable.card_level_common_10,
            R.drawable.card_level_common_11, R.drawable.card_level_common_12,
            R.drawable.card_level_common_13};
    private static final int[] rareLevelImages = {R.drawable.card_level_rare_1, R.drawable.card_level_rare_2,
            R.drawable.card_level_rare_3, R.drawable.card_level_rare_4, R.drawable.card_level_rare_5,
            R.drawable.card_level_rare_6, R.drawable.card_level_rare_7, R.drawable.card_level_rare_8,
            R.drawable.card_level_rare_9, R.drawable.card_level_rare_10, R.drawable.card_level_rare_11};
    private static final int[] epicLevelImages = {R.drawable.card_level_epic_1, R.drawable.card_level_epic_2,
            R.drawable.card_level_epic_3, R.drawable.card_level_epic_4, R.drawable.card_level_epic_5,
            R.drawable.card_level_epic_6, R.drawable.card_level_epic_7, R.drawable.card_level_epic_8};
    /**
     * Shortest of the four tables, so a legendary at level 6 would already run past its end.
     */
    private static final int[] legendaryLevelImages = {R.drawable.card_level_legendary_1,
            R.drawable.card_level_legendary_2, R.drawable.card_level_legendary_3,
            R.drawable.card_level_legendary_4, R.drawable.card_level_legendary_5};

    /**
     * Picks one of eight ids by an exact, case-sensitive comparison of languageType against seven
     * keys. English has no key of its own and is the fall-through case. The parameter order
     * (english, spanish, italian, french, german, russian, portuguese, chinese) is the contract
     * every caller follows. Example: "German" returns the fifth argument, while "german" or
     * "English" returns the first. languageType must not be null, since equals is called on it.
     */
    private static int byLanguage(String languageType, int english, int spanish, int italian, int french,
                                  int german, int russian, int portuguese, int chinese) {
        if (languageType.equals("Spanish"))
            return spanish;
        else if (languageType.equals("Italian"))
            return italian;
        else if (languageType.equals("French"))
            return french;
        else if (languageType.equals("German"))
            return german;
        else if (languageType.equals("Russian"))
            return russian;
        else if (languageType.equals("Portuguese"))
            return portuguese;
        else if (languageType.equals("ChineseSimplify"))
            return chinese;
        return english;
    }

    /**
     * Shop caption of the bottom bar. The ids go in byLanguage's slot order, _en first and _zh
     * last, and every getter below keeps that order, so the suffixes in each call read en, es, it,
     * fr, de, ru, pt, zh.
     */
    public static int shopLabel(String languageType) {
        return byLanguage(languageType, R.drawable.bottom_bar_label_shop_en,
                R.drawable.bottom_bar_label_shop_es, R.drawable.bottom_bar_label_shop_it,
                R.drawable.bottom_bar_label_shop_fr, R.drawable.bottom_bar_label_shop_de,
                R.drawable.bottom_bar_label_shop_ru, R.drawable.bottom_bar_label_shop_pt,
                R.drawable.bottom_bar_label_shop_zh);
    }

    /**
     * Cards caption of the bottom bar, chosen exactly like shopLabel; only the tab word inside the
     * ids changes.
     */
    public static int cardsLabel(String languageType) {
        return byLanguage(languageType, R.drawable.bottom_bar_label_cards_en,
                R.drawable.bottom_bar_label_cards_es, R.drawable.bottom_bar_label_cards_it,
                R.drawable.bottom_bar_label_cards_fr, R.drawable.bottom_bar_label_cards_de,
                R.drawable.bottom_bar_label_cards_ru, R.drawable.bottom_bar_label_cards_pt,
                R.drawable.bottom_bar_label_cards_zh);
    }

    /**
     * Profile caption. A key such as "Chinese" instead of "ChineseSimplify" gets the _en image
     * here, as in every byLanguage getter.
     */
    public static int profileLabel(String languageType) {
        return byLanguage(languageType, R.drawable.bottom_bar_label_profile_en,
                R.drawable.bottom_bar_label_profile_es, R.drawable.bottom_bar_label_profile_it,
                R.drawable.bottom_bar_label_profile_fr, R.drawable.bottom_bar_label_profile_de,
                R.drawable.bottom_bar_label_profile_ru, R.drawable.bottom_bar_label_profile_pt,
                R.drawable.bottom_bar_label_profile_zh);
    }

    /**
     * Battle caption, the last of the four bottom-bar label getters that share the
     * bottom_bar_label_ prefix.
     */
    public static int battleLabel(String languageType) {
        return byLanguage(languageType, R.drawable.bottom_bar_label_battle_en,
                R.drawable.bottom_bar_label_battle_es, R.drawable.bottom_bar_label_battle_it,
                R.drawable.bottom_bar_label_battle_fr, R.drawable.bottom_bar_label_battle_de,
                R.drawable.bottom_bar_label_battle_ru, R.drawable.bottom_bar_label_battle_pt,
                R.drawable.bottom_bar_label_battle_zh);
    }

    /**
     * Open caption for the chest button. The arena part of that button's label comes from
     * arenaLabelImage, which depends on the arena and not on the language.
     */
    public static int openLabelImage(String languageType) {
        return byLanguage(languageType, R.drawable.chest_button_label_open_en,
                R.drawable.chest_button_label_open_es, R.drawable.chest_button_label_open_it,
                R.drawable.chest_button_label_open_fr, R.drawable.chest_button_label_open_de,
                R.drawable.chest_button_label_open_ru, R.drawable.chest_button_label_open_pt,
                R.drawable.chest_button_label_open_zh);
    }

    /**
     * Battle title text as an image; this and the next two getters all draw on the battle_ family
     * of ids.
     */
    public static int titleTextImage(String languageType) {
        return byLanguage(languageType, R.drawable.battle_title_text_en, R.drawable.battle_title_text_es,
                R.drawable.battle_title_text_it, R.drawable.battle_title_text_fr,
                R.drawable.battle_title_text_de, R.drawable.battle_title_text_ru,
                R.drawable.battle_title_text_pt, R.drawable.battle_title_text_zh);
    }

    /**
     * Battle button text, picked with the same eight-way choice as titleTextImage.
     */
    public static int buttonTextImage(String languageType) {
        return byLanguage(languageType, R.drawable.battle_button_text_en, R.drawable.battle_button_text_es,
                R.drawable.battle_button_text_it, R.drawable.battle_button_text_fr,
                R.drawable.battle_button_text_de, R.drawable.battle_button_text_ru,
                R.drawable.battle_button_text_pt, R.drawable.battle_button_text_zh);
    }

    /**
     * Label for the battle against the computer, again one of the battle_ drawables.
     */
    public static int vsComputerLabelImage(String languageType) {
        return byLanguage(languageType, R.drawable.battle_vs_computer_label_en,
                R.drawable.battle_vs_computer_label_es, R.drawable.battle_vs_computer_label_it,
                R.drawable.battle_vs_computer_label_fr, R.drawable.battle_vs_computer_label_de,
                R.drawable.battle_vs_computer_label_ru, R.drawable.battle_vs_computer_label_pt,
                R.drawable.battle_vs_computer_label_zh);
    }

    /**
     * Title of the analyze-result popup. The section headings inside the result come from the
     * analyze_result_title_ getters that follow.
     */
    public static int popupTitleImage(String languageType) {
        return byLanguage(languageType, R.drawable.analyze_result_popup_title_en,
                R.drawable.analyze_result_popup_title_es, R.drawable.analyze_result_popup_title_it,
                R.drawable.analyze_result_popup_title_fr, R.drawable.analyze_result_popup_title_de,
                R.drawable.analyze_result_popup_title_ru, R.drawable.analyze_result_popup_title_pt,
                R.drawable.analyze_result_popup_title_zh);
    }

    /**
     * Heading for the analyzed-deck section of the analysis result.
     */
    public static int analyzedDeckTitleImage(String languageType) {
        return byLanguage(languageType, R.drawable.analyze_result_title_analyzed_deck_en,
                R.drawable.analyze_result_title_analyzed_deck_es,
                R.drawable.analyze_result_title_analyzed_deck_it,
                R.drawable.analyze_result_title_analyzed_deck_fr,
                R.drawable.analyze_result_title_analyzed_deck_de,
                R.drawable.analyze_result_title_analyzed_deck_ru,
                R.drawable.analyze_result_title_analyzed_deck_pt,
                R.drawable.analyze_result_title_analyzed_deck_zh);
    }

    /**
     * Heading for the card categorization section, chosen by the same keys.
     */
    public static int cardCategorizationTitleImage(String languageType) {
        return byLanguage(languageType, R.drawable.analyze_result_title_card_categorization_en,
                R.drawable.analyze_result_title_card_categorization_es,
                R.drawable.analyze_result_title_card_categorization_it,
                R.drawable.analyze_result_title_card_categorization_fr,
                R.drawable.analyze_result_title_card_categorization_de,
                R.drawable.analyze_result_title_card_categorization_ru,
                R.drawable.analyze_result_title_card_categorization_pt,
                R.drawable.analyze_result_title_card_categorization_zh);
    }

    /**
     * Heading for the offense chart; defenseChartTitleImage returns its counterpart.
     */
    public static int offenseChartTitleImage(String languageType) {
        return byLanguage(languageType, R.drawable.analyze_result_title_offense_chart_en,
                R.drawable.analyze_result_title_offense_chart_es,
                R.drawable.analyze_result_title_offense_chart_it,
                R.drawable.analyze_result_title_offense_chart_fr,
                R.drawable.analyze_result_title_offense_chart_de,
                R.drawable.analyze_result_title_offense_chart_ru,
                R.drawable.analyze_result_title_offense_chart_pt,
                R.drawable.analyze_result_title_offense_chart_zh);
    }

    /**
     * Heading for the defense chart, with the ids in the same order as the offense chart.
     */
    public static int defenseChartTitleImage(String languageType) {
        return byLanguage(languageType, R.drawable.analyze_result_title_defense_chart_en,
                R.drawable.analyze_result_title_defense_chart_es,
                R.drawable.analyze_result_title_defense_chart_it,
                R.drawable.analyze_result_title_defense_chart_fr,
                R.drawable.analyze_result_title_defense_chart_de,
                R.drawable.analyze_result_title_defense_chart_ru,
                R.drawable.analyze_result_title_defense_chart_pt,
                R.drawable.analyze_result_title_defense_chart_zh);
    }

    /**
     * Heading for the performance statistics section.
     */
    public static int performanceStatisticsTitleImage(String languageType) {
        return byLanguage(languageType, R.drawable.analyze_result_title_performance_statistics_en,
                R.drawable.analyze_result_title_performance_statistics_es,
                R.drawable.analyze_result_title_performance_statistics_it,
                R.drawable.analyze_result_title_performance_statistics_fr,
                R.drawable.analyze_result_title_performance_statistics_de,
                R.drawable.analyze_result_title_performance_statistics_ru,
                R.drawable.analyze_result_title_performance_statistics_pt,
                R.drawable.analyze_result_title_performance_statistics_zh);
    }

    /**
     * Heading for the main combo section.
     */
    public static int mainComboTitleImage(String languageType) {
        return byLanguage(languageType, R.drawable.analyze_result_title_main_combo_en,
                R.drawable.analyze_result_title_main_combo_es, R.drawable.analyze_result_title_main_combo_it,
                R.drawable.analyze_result_title_main_combo_fr, R.drawable.analyze_result_title_main_combo_de,
                R.drawable.analyze_result_title_main_combo_ru, R.drawable.analyze_result_title_main_combo_pt,
                R.drawable.analyze_result_title_main_combo_zh);
    }

    /**
     * Another heading in the analyze_result_title_ family, selected like the other section titles.
     */
    public static int deckWeaknessesTitleImage(String languageType) {
        return byLanguage(languageType, R.drawable.analyze_result_title_deck_weaknesses_en,
                R.drawable.analyze_result_title_deck_weaknesses_es,
                R.drawable.analyze_result_title_deck_weaknesses_it,
                R.drawable.analyze_result_title_deck_weaknesses_fr,
                R.drawable.analyze_result_title_deck_weaknesses_de,
                R.drawable.analyze_result_title_deck_weaknesses_ru,
                R.drawable.analyze_result_title_deck_weaknesses_pt,
                R.drawable.analyze_result_title_deck_weaknesses_zh);
    }

    /**
     * Beware label on the analysis result. It is not a section heading, since its ids lack the
     * title_ part.
     */
    public static int bewareLabelImage(String languageType) {
        return byLanguage(languageType, R.drawable.analyze_result_beware_label_en,
                R.drawable.analyze_result_beware_label_es, R.drawable.analyze_result_beware_label_it,
                R.drawable.analyze_result_beware_label_fr, R.drawable.analyze_result_beware_label_de,
                R.drawable.analyze_result_beware_label_ru, R.drawable.analyze_result_beware_label_pt,
                R.drawable.analyze_result_beware_label_zh);
    }

    /**
     * Title of the player profile. The get-prefixed getters from here on choose images exactly as
     * those without the prefix do.
     */
    public static int getPlayerProfileTitleImage(String languageType) {
        return byLanguage(languageType, R.drawable.player_profile_title_en,
                R.drawable.player_profile_title_es, R.drawable.player_profile_title_it,
                R.drawable.player_profile_title_fr, R.drawable.player_profile_title_de,
                R.drawable.player_profile_title_ru, R.drawable.player_profile_title_pt,
                R.drawable.player_profile_title_zh);
    }

    /**
     * Processing label, returned per language like every other localized image.
     */
    public static int getProcessingLabelImage(String languageType) {
        return byLanguage(languageType, R.drawable.processing_label_en, R.drawable.processing_label_es,
                R.drawable.processing_label_it, R.drawable.processing_label_fr,
                R.drawable.processing_label_de, R.drawable.processing_label_ru,
                R.drawable.processing_label_pt, R.drawable.processing_label_zh);
    }

    /**
     * Shop title overlay; the matching shop_description_ ids come from getShopDescriptionOverlay.
     */
    public static int getShopTitleOverlay(String languageType) {
        return byLanguage(languageType, R.drawable.shop_title_en, R.drawable.shop_title_es,
                R.drawable.shop_title_it, R.drawable.shop_title_fr, R.drawable.shop_title_de,
                R.drawable.shop_title_ru, R.drawable.shop_title_pt, R.drawable.shop_title_zh);
    }

    /**
     * Shop description overlay, the companion of getShopTitleOverlay.
     */
    public static int getShopDescriptionOverlay(String languageType) {
        return byLanguage(languageType, R.drawable.shop_description_en, R.drawable.shop_description_es,
                R.drawable.shop_description_it, R.drawable.shop_description_fr,
                R.drawable.shop_description_de, R.drawable.shop_description_ru,
                R.drawable.shop_description_pt, R.drawable.shop_description_zh);
    }

    /**
     * The three share-request getters all take ids from one share_request_simple_ family: this one
     * returns the button, and the next two return the overlay and the reward.
     */
    public static int getShareButtonOverlay(String languageType) {
        return byLanguage(languageType, R.drawable.share_request_simple_share_button_en,
                R.drawable.share_request_simple_share_button_es,
                R.drawable.share_request_simple_share_button_it,
                R.drawable.share_request_simple_share_button_fr,
                R.drawable.share_request_simple_share_button_de,
                R.drawable.share_request_simple_share_button_ru,
                R.drawable.share_request_simple_share_button_pt,
                R.drawable.share_request_simple_share_button_zh);
    }

    public static int getShareRequestOverlay(String languageType) {
        return byLanguage(languageType, R.drawable.share_request_simple_overlay_en,
                R.drawable.share_request_simple_overlay_es, R.drawable.share_request_simple_overlay_it,
                R.drawable.share_request_simple_overlay_fr, R.drawable.share_request_simple_overlay_de,
                R.drawable.share_request_simple_overlay_ru, R.drawable.share_request_simple_overlay_pt,
                R.drawable.share_request_simple_overlay_zh);
    }

    /**
     * Reward image of the share request, in the same family as the button and the overlay.
     */
    public static int getShareRewardOverlay(String languageType) {
        return byLanguage(languageType, R.drawable.share_request_simple_reward_en,
                R.drawable.share_request_simple_reward_es, R.drawable.share_request_simple_reward_it,
                R.drawable.share_request_simple_reward_fr, R.drawable.share_request_simple_reward_de,
                R.drawable.share_request_simple_reward_ru, R.drawable.share_request_simple_reward_pt,
                R.drawable.share_request_simple_reward_zh);
    }

    /**
     * Screenshot drawable per language. screenshotFileName uses the same keys, so an image and its
     * file pair up: "French" gives screenshot_fr here and "screenshot_fr.png" there.
     */
    public static int screenshotResource(String languageType) {
        return byLanguage(languageType, R.drawable.screenshot_en, R.drawable.screenshot_es,
                R.drawable.screenshot_it, R.drawable.screenshot_fr, R.drawable.screenshot_de,
                R.drawable.screenshot_ru, R.drawable.screenshot_pt, R.drawable.screenshot_zh);
    }

    /**
     * Two-step choice: rarity first, by exact match against "Rare", "Epic" and "Legendary", then
     * language through byLanguage. Any other rarity, "Common" or an unknown one, gets the common
     * set, so ("Epic", "German") gives shop_rarity_epic_de and ("Mythic", "German") gives
     * shop_rarity_common_de. rarity must not be null.
     */
    public static int getRarityImage(String rarity, String languageType) {
        if (rarity.equals("Rare"))
            return byLanguage(languageType, R.drawable.shop_rarity_rare_en, R.drawable.shop_rarity_rare_es,
                    R.drawable.shop_rarity_rare_it, R.drawable.shop_rarity_rare_fr,
                    R.drawable.shop_rarity_rare_de, R.drawable.shop_rarity_rare_ru,
                    R.drawable.shop_rarity_rare_pt, R.drawable.shop_rarity_rare_zh);
        else if (rarity.equals("Epic"))
            return byLanguage(languageType, R.drawable.shop_rarity_epic_en, R.drawable.shop_rarity_epic_es,
                    R.drawable.shop_rarity_epic_it, R.drawable.shop_rarity_epic_fr,
                    R.drawable.shop_rarity_epic_de, R.drawable.shop_rarity_epic_ru,
                    R.drawable.shop_rarity_epic_pt, R.drawable.shop_rarity_epic_zh);
        else if (rarity.equals("Legendary"))
            return byLanguage(languageType, R.drawable.shop_rarity_legendary_en,
                    R.drawable.shop_rarity_legendary_es, R.drawable.shop_rarity_legendary_it,
                    R.drawable.shop_rarity_legendary_fr, R.drawable.shop_rarity_legendary_de,
                    R.drawable.shop_rarity_legendary_ru, R.drawable.shop_rarity_legendary_pt,
                    R.drawable.shop_rarity_legendary_zh);
        return byLanguage(languageType, R.drawable.shop_rarity_common_en, R.drawable.shop_rarity_common_es,
                R.drawable.shop_rarity_common_it, R.drawable.shop_rarity_common_fr,
                R.drawable.shop_rarity_common_de, R.drawable.shop_rarity_common_ru,
                R.drawable.shop_rarity_common_pt, R.drawable.shop_rarity_common_zh);
    }

    /**
     * The file a shared screenshot is saved under: one per language, like screenshotResource, so a
     * saved English image is never shared for another language.
     */
    public static String screenshotFileName(String languageType) {
        // Cannot go through byLanguage, which returns only ints, so the same keys are repeated
        // here. The null start is always replaced, because the final else catches every other key.
        String fileName = null;
        if (languageType.equals("Spanish"))
            fileName = "screenshot_es.png";
        else if (languageType.equals("Italian"))
            fileName = "screenshot_it.png";
        else if (languageType.equals("French"))
            fileName = "screenshot_fr.png";
        else if (languageType.equals("German"))
            fileName = "screenshot_de.png";
        else if (languageType.equals("Russian"))
            fileName = "screenshot_ru.png";
        else if (languageType.equals("Portuguese"))
            fileName = "screenshot_pt.png";
        else if (languageType.equals("ChineseSimplify"))
            fileName = "screenshot_zh.png";
        else
            fileName = "screenshot_en.png";
        return fileName;
    }

    /**
     * An empty name is an empty deck slot. Any other card shows its rarity's card image.
     */
    public static int cardImage(String cardName) {
        // Checked before CardInfo.create, so an empty slot never needs card data.
        if (cardName.equals(""))
            return R.drawable.card_empty;

        // Level 1 is passed only to build a CardInfo and read its rarity; the image depends on
        // rarity alone, so every card of one rarity gets the same frame.
        String rarity = CardInfo.create(cardName, 1).rarity;
        if (rarity.equals("Rare"))
            return R.drawable.card_rare;
        else if (rarity.equals("Epic"))
            return R.drawable.card_epic;
        else if (rarity.equals("Legendary"))
            return R.drawable.card_legendary;
        return R.drawable.card_common;
    }

    /**
     * Level runs from 1 to the rarity's maximum: 13 for common, 11 for rare, 8 for epic and 5 for
     * legendary.
     */
    public static int cardLevelImage(int level, String rarity) {
        // Level is 1-based, so level 1 reads index 0. A rarity that matches none of the three
        // names, including "Common", uses the common table, which has the most entries (13).
        if (rarity.equals("Rare"))
            return rareLevelImages[level - 1];
        else if (rarity.equals("Epic"))
            return epicLevelImages[level - 1];
        else if (rarity.equals("Legendary"))
            return legendaryLevelImages[level - 1];
        return commonLevelImages[level - 1];
    }

    /**
     * From the first challenger rank up the league's image stands for the arena.
     */
    public static int arenaImage(int arena, int challenger) {
        // A challenger rank above 0 wins and arena is not read at all, so arenaImage(12, 3) gives
        // league_3 and arenaImage(12, 0) gives arena_12.
        if (challenger > 0)
            return leagueImages[challenger - 1];
        return arenaImages[arena - 1];
    }

    /**
     * Below the first challenger rank there is no league image to show.
     */
    public static int challengerImage(int challenger) {
        // Shares leagueImages with arenaImage. A rank of 0 or below returns card_transparent and
        // never touches the array.
        if (challenger > 0)
            return leagueImages[challenger - 1];
        return R.drawable.card_transparent;
    }

    public static int arenaLabelImage(int arena) {
        // Arena 1 to 12 maps to index 0 to 11, the same numbering as arenaImage.
        return arenaLabelImages[arena - 1];
    }

    public static int getPlayerLevelImage(int level) {
        return playerLevelImages[level - 1];
    }
}
