/*
 * Builds a chest that holds only epic cards. The constructor zeroes gold and the other card
 * amounts, picks the epic total from the level, then calls roll and drawRewards in that order.
 * roll splits the epics into up to three stacks that always add up to the total.
 */
package com.tortalin.simulatorforcr.chest;

import com.tortalin.simulatorforcr.support.GameData;
import java.util.Random;

public class EpicChest extends Chest
{
  public EpicChest (int level, GameData data)
  {
    this.type = "Epic";
    this.level = level;

    rewardCount = 9;

    gameData = data;

    commonBonusChance = 0.0;
    rareBonusChance = 0.0;
    epicBonusChance = 0.0;
    legendaryBonusChance = 0.0;

    minGold = 0;
    maxGold = 0;
    commonAmount = 0;
    rareAmount = 0;
    legendaryAmount = 0;

    // Totals rise from 6 at level 1 to 20 at level 9 and stay at 20 through level 12.
    if (this.level == 1)
      epicAmount = 6;
    else if (this.level == 2)
      epicAmount = 8;
    else if (this.level == 3)
      epicAmount = 10;
    else if (this.level == 4)
      epicAmount = 12;
    else if (this.level == 5)
      epicAmount = 13;
    else if (this.level == 6)
      epicAmount = 15;
    else if (this.level == 7)
      epicAmount = 17;
    else if (this.level == 8)
      epicAmount = 19;
    else if (this.level == 9)
      epicAmount = 20;
    else if (this.level == 10)
      epicAmount = 20;
    else if (this.level == 11)
      epicAmount = 20;
    else if (this.level == 12)
      epicAmount = 20;

    roll();

    drawRewards();
  }

  @Override
  public void roll()
  {
    // Cards
    Random random = new Random();
    int adjustedEpicAmount = epicAmount; // Guaranteed amount. no bonus consideration

    // Distribute epic cards among up to three stacks
    double cardsRoll = random.nextDouble();
    // Epics go in one stack 10% of the time, two stacks 30% and three stacks 60%; e.g. 13 epics
    // with draws 0.5 and 0.4 give 6, then (7 * 0.4) = 2, then 5.
    if (cardsRoll < 0.1) // # epic1 has all cards
    {
      epicCount1 = adjustedEpicAmount;
    }
    else if (cardsRoll >= 0.1 && cardsRoll < 0.4) // # epic1: epic2 ratio from 0:100 to 100:0
    {
      epicCount1 = (int)(adjustedEpicAmount * random.nextDouble());
      epicCount2 = adjustedEpicAmount - epicCount1;
    }
    else // # epic1, epic2, epic3 from 0:0:100 to 100:0:0 ratio
    {
      epicCount1 = (int)(adjustedEpicAmount * random.nextDouble());
      epicCount2 = (int)((adjustedEpicAmount - epicCount1) * random.nextDouble());
      epicCount3 = adjustedEpicAmount - epicCount1 - epicCount2;
    }
  }
}
