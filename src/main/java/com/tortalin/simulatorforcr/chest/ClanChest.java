/*
 * Builds a chest whose gold and base card amounts are the same at every level, then rolls it and
 * draws its rewards. The constructor stores the tuning values in inherited fields and calls roll
 * before drawRewards, so gold, gems and the per-stack card counts are set first. roll adds at most
 * one bonus card per rarity and splits each rarity's total across up to three stacks.
 */
package com.tortalin.simulatorforcr.chest;

import com.tortalin.simulatorforcr.support.GameData;
import java.util.Random;

public class ClanChest extends Chest
{
  public ClanChest (int level, GameData data)
  {
    this.type = "Clan";
    this.level = level;

    rewardCount = 18;

    gameData = data;

    commonBonusChance = 0.0;
    rareBonusChance = 0.8;
    epicBonusChance = 0.6;
    legendaryBonusChance = 0.1;

    // Levels 1 to 3 cannot get the bonus legendary. Every other level keeps the 0.1 chance, so
    // with legendaryAmount at 0 the chest holds one legendary about one time in ten.
    legendaryBonusChance = (level == 1 || level == 2 || level == 3) ? 0.0 : legendaryBonusChance;

    // Gold
    minGold = 1620;
    maxGold = 1620;
    commonAmount = 241;
    rareAmount = 27;
    epicAmount = 2;
    legendaryAmount = 0;

    roll();
    drawRewards();
  }

  @Override
  public void roll()
  {
    // Gold
    Random random = new Random();
    // minGold and maxGold are both 1620, so gold is not random here.
    gold = minGold;

    // Gems
    gems = 0;

    // Cards
    int adjustedCommonAmount = commonAmount + ((random.nextDouble() < commonBonusChance) ? 1 : 0);
    // Each rarity gains one extra card when a draw from [0,1) falls below its bonus chance.
    // commonBonusChance is 0.0, so commons stay at 241, while rares become 27 or 28 and epics 2 or
    // 3.
    int adjustedRareAmount = rareAmount + ((random.nextDouble() < rareBonusChance) ? 1 : 0);
    int adjustedEpicAmount = epicAmount + ((random.nextDouble() < epicBonusChance) ? 1 : 0);
    int adjustedLegendaryAmount = legendaryAmount + ((random.nextDouble() < legendaryBonusChance) ? 1 : 0);

    // Common
    if (adjustedCommonAmount > 200)
    {
      // With the constructor's amounts, commons are always 241, so this over-200 branch is the one
      // taken: two stacks 15% of the time, otherwise three.
      double commonRoll = random.nextDouble();
      if (commonRoll < 0.15) // 15%
      {
        // Truncating the product gives the first stack 0 to amount - 1 cards and the second gets
        // the rest; e.g. 241 * 0.4 = 96.4 gives 96 and 145.
        commonCount1 = (int)(adjustedCommonAmount * random.nextDouble());
        commonCount2 = adjustedCommonAmount - commonCount1;
      }
      else
      {
        // In the three-way split the second stack takes a truncated share of what the first left
        // and the third takes the remainder, so the stacks always add up to the total; e.g. 96,
        // then (145 * 0.5) = 72, then 73.
        commonCount1 = (int)(adjustedCommonAmount * random.nextDouble());
        commonCount2 = (int)((adjustedCommonAmount - commonCount1) * random.nextDouble());
        commonCount3 = adjustedCommonAmount - commonCount1 - commonCount2;
      }
    }
    else // <= 200
    {
      double commonRoll = random.nextDouble();
      if (commonRoll < 0.30)
      {
        commonCount1 = adjustedCommonAmount;
      }
      else
      {
        commonCount1 = (int)(adjustedCommonAmount * random.nextDouble());
        commonCount2 = adjustedCommonAmount - commonCount1;
      }
    }

    // Rare
    if (adjustedRareAmount > 100)
    {
      double rareRoll = random.nextDouble();
      if (rareRoll < 0.35) // 35%
      {
        rareCount1 = (int)(adjustedRareAmount * random.nextDouble());
        rareCount2 = adjustedRareAmount - rareCount1;
      }
      else
      {
        rareCount1 = (int)(adjustedRareAmount * random.nextDouble());
        rareCount2 = (int)((adjustedRareAmount - rareCount1) * random.nextDouble());
        rareCount3 = adjustedRareAmount - rareCount1 - rareCount2;
      }
    }
    else // <= 100
    {
      // Rares are at most 28 here, so this branch runs: one stack 30% of the time, otherwise a
      // two-way split.
      double rareRoll = random.nextDouble();
      if (rareRoll < 0.30)
      {
        rareCount1 = adjustedRareAmount;
      }
      else
      {
        rareCount1 = (int)(adjustedRareAmount * random.nextDouble());
        rareCount2 = adjustedRareAmount - rareCount1;
      }
    }

    // Epic
    if (adjustedEpicAmount > 10)
    {
      double epicRoll = random.nextDouble();
      if (epicRoll < 0.03) // 3%
      {
        epicCount1 = adjustedEpicAmount;
      }
      else if (epicRoll >= 0.03 && epicRoll < 0.35) // 32%
      {
        epicCount1 = (int)(adjustedEpicAmount * random.nextDouble());
        epicCount2 = adjustedEpicAmount - epicCount1;
      }
      else
      {
        epicCount1 = (int)(adjustedEpicAmount * random.nextDouble());
        epicCount2 = (int)((adjustedEpicAmount - epicCount1) * random.nextDouble());
        epicCount3 = adjustedEpicAmount - epicCount1 - epicCount2;
      }
    }
    else // <= 10
    {
      // Epics are 2 or 3, so this branch runs: 60% of the time all go in the first stack,
      // otherwise they are split in two.
      double epicRoll = random.nextDouble();
      if (epicRoll < 0.60)
      {
        epicCount1 = adjustedEpicAmount;
      }
      else // >= 0.60
      {
        epicCount1 = (int)(adjustedEpicAmount * random.nextDouble());
        epicCount2 = adjustedEpicAmount - epicCount1;
      }
    }

    // Legendaries are not split; the single stack holds 0 or 1.
    legendaryCount1 = adjustedLegendaryAmount;
  }
}
