package com.tortalin.simulatorforcr.model;

import com.tortalin.simulatorforcr.chest.Chest;
import com.tortalin.simulatorforcr.support.GameData;

/**
 * Challenges chest: the reward of a won challenge, fixed amounts whatever the level, plus one
 * bonus roll per rarity.
 */
public class ChallengesChest extends Chest
{
  public ChallengesChest (int level, GameData data)
  {
    this.type = "Challenges";
    this.level = level;

    rewardCount = 10;

    gameData = data;

    commonBonusChance = 0.0;
    rareBonusChance = 0.8;
    epicBonusChance = 0.6;
    legendaryBonusChance = 0.1;

    // The amounts do not depend on level, which only limits the cards drawRewards() may pick.
    // Levels 1 to 3 never roll a bonus legendary.
    legendaryBonusChance = (level == 1 || level == 2 || level == 3) ? 0.0 : legendaryBonusChance;

    minGold = 1000;
    maxGold = 1200;
    commonAmount = 160;
    rareAmount = 32;
    epicAmount = 6;
    legendaryAmount = 0;

    // The amounts must be set before roll(), and roll() must run before drawRewards(), which uses
    // its counts.
    roll();

    drawRewards();
  }

  @Override
  public void roll()
  {
    // Gold
    gold = rollGold();

    // Gems
    gems = 0;

    // Cards
    int adjustedCommonAmount = withBonus(commonAmount, commonBonusChance);
    int adjustedRareAmount = withBonus(rareAmount, rareBonusChance);
    int adjustedEpicAmount = withBonus(epicAmount, epicBonusChance);
    int adjustedLegendaryAmount = withBonus(legendaryAmount, legendaryBonusChance);

    // Commons and rares go in one to three stacks, epics in one or two.
    int[] commonStacks = splitIntoStacks(adjustedCommonAmount, 0.15, 0.35);
    commonCount1 = commonStacks[0];
    commonCount2 = commonStacks[1];
    commonCount3 = commonStacks[2];

    int[] rareStacks = splitIntoStacks(adjustedRareAmount, 0.3, 0.4);
    rareCount1 = rareStacks[0];
    rareCount2 = rareStacks[1];
    rareCount3 = rareStacks[2];

    int[] epicStacks = splitIntoStacks(adjustedEpicAmount, 0.5, 0.5);
    epicCount1 = epicStacks[0];
    epicCount2 = epicStacks[1];
    epicCount3 = epicStacks[2];

    legendaryCount1 = adjustedLegendaryAmount;
  }
}
