/*
 * Builds the small per-level chest: the constructor picks the gold range and base card amounts
 * from a table for levels 1 to 12, then calls roll and drawRewards in that order. roll draws gold
 * within the range, gives a chance of a few gems, and adds one possible bonus card per rarity. It
 * then splits commons into up to three stacks and rares into up to two. One Random instance serves
 * every draw of a roll.
 */
package com.tortalin.simulatorforcr.chest;

import com.tortalin.simulatorforcr.support.GameData;
import java.util.Random;

public class CrownChest extends Chest
{
  public CrownChest (int level, GameData data)
  {
    this.type = "Crown";
    this.level = level;

    rewardCount = 2;

    gameData = data;

    // These bonus chances hold for every level; levels 1 to 3 then set the legendary chance to
    // 0.0.
    commonBonusChance = 0.8;
    rareBonusChance = 0.5;
    epicBonusChance = 0.2;
    legendaryBonusChance = 0.01;

    // Gold bounds and card amounts grow with level. Epic and legendary base amounts are 0
    // throughout, so those cards come only from bonus draws.
    if (level == 1)
    {
      minGold = 140;
      maxGold = 160;
      commonAmount = 18;
      rareAmount = 2;
      epicAmount = 0;
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 2)
    {
      minGold = 189;
      maxGold = 216;
      commonAmount = 25;
      rareAmount = 2;
      epicAmount = 0;
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 3)
    {
      minGold = 238;
      maxGold = 272;
      commonAmount = 31;
      rareAmount = 3;
      epicAmount = 0;
      legendaryAmount = 0;

      legendaryBonusChance = 0.0;
    }
    else if (level == 4)
    {
      minGold = 280;
      maxGold = 320;
      commonAmount = 36;
      rareAmount = 4;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 5)
    {
      minGold = 322;
      maxGold = 368;
      commonAmount = 42;
      rareAmount = 4;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 6)
    {
      minGold = 364;
      maxGold = 416;
      commonAmount = 47;
      rareAmount = 5;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 7)
    {
      minGold = 406;
      maxGold = 464;
      commonAmount = 53;
      rareAmount = 5;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 8)
    {
      minGold = 448;
      maxGold = 512;
      commonAmount = 58;
      rareAmount = 6;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 9)
    {
      minGold = 490;
      maxGold = 560;
      commonAmount = 63;
      rareAmount = 7;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 10)
    {
      minGold = 532;
      maxGold = 608;
      commonAmount = 69;
      rareAmount = 7;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 11)
    {
      minGold = 574;
      maxGold = 656;
      commonAmount = 74;
      rareAmount = 8;
      epicAmount = 0;
      legendaryAmount = 0;
    }
    else if (level == 12)
    {
      minGold = 616;
      maxGold = 704;
      commonAmount = 80;
      rareAmount = 8;
      epicAmount = 0;
      legendaryAmount = 0;
    }

    roll();

    drawRewards();
  }

  @Override
  public void roll()
  {
    // Gold
    Random random = new Random();
    double goldRoll = random.nextDouble();
    // Scales the range by a draw from [0,1) and truncates; e.g. level 1 with a draw of 0.73 gives
    // 140 + 20 * 0.73 = 154.6, so 154. Because the draw is below 1 the result already lies in
    // [minGold, maxGold - 1], and the clamp below holds it within bounds in any case.
    gold = (int)(minGold + (maxGold - minGold) * goldRoll);
    gold = (gold < minGold) ? minGold : (gold > maxGold) ? maxGold : gold;

    // Gems
    goldRoll = random.nextDouble();
    // 60% of the time the chest holds gems; otherwise roll does not assign gems.
    if(goldRoll < 0.60)
    {
      goldRoll = random.nextDouble();
      // The second draw picks the gem count: 25% one, 45% two, 22% three and 8% four.
      if(goldRoll < 0.25) // 1 gem
        gems = 1;
      else if(goldRoll >= 0.25 && goldRoll < 0.70)
        gems = 2;
      else if(goldRoll >= 0.70 && goldRoll < 0.92)
        gems = 3;
      else
        gems = 4;
    }

    // Cards
    int adjustedCommonAmount = commonAmount + ((random.nextDouble() < commonBonusChance) ? 1 : 0);
    // Each rarity gets one extra card when its draw falls below its bonus chance; e.g. level 1
    // commons are 18, or 19 80% of the time.
    int adjustedRareAmount = rareAmount + ((random.nextDouble() < rareBonusChance) ? 1 : 0);
    int adjustedEpicAmount = epicAmount + ((random.nextDouble() < epicBonusChance) ? 1 : 0);
    int adjustedLegendaryAmount = legendaryAmount + ((random.nextDouble() < legendaryBonusChance) ? 1 : 0);

    // Distribute cards among common, rare, epic and legendary
    // Common, rare, epic, ...
    goldRoll = random.nextDouble();
    // goldRoll is reused to choose the common split: 25% one stack, 50% two, 25% three. Each split
    // sums to the adjusted total.
    if (goldRoll < 0.25) // # common1 has all cards
    {
      commonCount1 = adjustedCommonAmount;
    }
    else if (goldRoll >= 0.25 && goldRoll < 0.75) // # common1: common2 ratio from 0:100 to 100:0
    {
      commonCount1 = (int)(adjustedCommonAmount * random.nextDouble());
      commonCount2 = adjustedCommonAmount - commonCount1;
    }
    else // # common1 common2, common3 from 0:0:100 to 100:0:0 ratio
    {
      commonCount1 = (int)(adjustedCommonAmount * random.nextDouble());
      commonCount2 = (int)((adjustedCommonAmount - commonCount1) * random.nextDouble());
      commonCount3 = adjustedCommonAmount - commonCount1 - commonCount2;
    }


    goldRoll = random.nextDouble();
    // Rares go in one stack half the time, otherwise they get a two-way split.
    if (goldRoll < 0.5)
    {
      rareCount1 = adjustedRareAmount; // # all rares
    }
    else
    {
      // # rare1 count from 0 to adjusted amount
      rareCount1 = (int)(adjustedRareAmount * random.nextDouble());
      // # rare2 count from adjusted count to 0
      rareCount2 = adjustedRareAmount - rareCount1;
    }

    // Epic and legendary totals each go into a single stack; with base amounts of 0 these are 0 or
    // 1.
    epicCount1 = adjustedEpicAmount;

    legendaryCount1 = adjustedLegendaryAmount;
  }
}
