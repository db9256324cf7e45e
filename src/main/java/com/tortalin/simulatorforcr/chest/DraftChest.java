/*
 * Models a tiered reward chest whose size is chosen by draft tier 1 to 9 rather than by level;
 * level is fixed at 11 and only caps which cards may be drawn. The constructor sets the tier's
 * gold range and card amounts, then calls roll, which fills gold and the per-stack counts. It then
 * calls this class's drawRewards, which turns those counts into Reward entries. Each nonzero stack
 * is matched with two distinct card names taken without replacement from a pool of its rarity, so
 * later stacks see smaller pools.
 */
package com.tortalin.simulatorforcr.chest;

import com.tortalin.simulatorforcr.support.GameData;
import com.tortalin.simulatorforcr.support.Reward;
import com.tortalin.simulatorforcr.card.CardInfo;
import java.util.ArrayList;
import java.util.Random;

public class DraftChest extends Chest
{
  public DraftChest (int draftTier, GameData data)
  {
    this.type = "Draft";
    // drawRewards compares each candidate card's level against this value.
    this.level = 11; // Cards up to level 11 are eligible

    this.tier = draftTier;

    rewardCount = 25;

    gameData = data;

    // Only legendaries get a bonus chance. The tier blocks below overwrite it with a value that
    // rises by 0.025 per tier, from 0.5 at tier 1 to 0.7 at tier 9.
    commonBonusChance = 0.0;
    rareBonusChance = 0.0;
    epicBonusChance = 0.0;
    legendaryBonusChance = 0.5;

    // Each tier adds 950 to both gold bounds, plus 20 commons, 25 rares and 5 epics.
    // legendaryAmount stays 0, so legendaries come only from the bonus draws in roll.
    if (tier == 1)
    {
      minGold = 1919;
      maxGold = 2121;
      commonAmount = 41;
      rareAmount = 50;
      epicAmount = 10;
      legendaryAmount = 0;

      legendaryBonusChance = 0.5;
    }
    else if (tier == 2)
    {
      minGold = 2869;
      maxGold = 3171;
      commonAmount = 61;
      rareAmount = 75;
      epicAmount = 15;
      legendaryAmount = 0;

      legendaryBonusChance = 0.525;
    }
    else if (tier == 3)
    {
      minGold = 3819;
      maxGold = 4221;
      commonAmount = 81;
      rareAmount = 100;
      epicAmount = 20;
      legendaryAmount = 0;

      legendaryBonusChance = 0.55;
    }
    else if (tier == 4)
    {
      minGold = 4769;
      maxGold = 5271;
      commonAmount = 101;
      rareAmount = 125;
      epicAmount = 25;
      legendaryAmount = 0;

      legendaryBonusChance = 0.575;
    }
    else if (tier == 5)
    {
      minGold = 5719;
      maxGold = 6321;
      commonAmount = 121;
      rareAmount = 150;
      epicAmount = 30;
      legendaryAmount = 0;

      legendaryBonusChance = 0.6;
    }
    else if (tier == 6)
    {
      minGold = 6669;
      maxGold = 7371;
      commonAmount = 141;
      rareAmount = 175;
      epicAmount = 35;
      legendaryAmount = 0;

      legendaryBonusChance = 0.625;
    }
    else if (tier == 7)
    {
      minGold = 7619;
      maxGold = 8421;
      commonAmount = 161;
      rareAmount = 200;
      epicAmount = 40;
      legendaryAmount = 0;

      legendaryBonusChance = 0.65;
    }
    else if (tier == 8)
    {
      minGold = 8569;
      maxGold = 9471;
      commonAmount = 181;
      rareAmount = 225;
      epicAmount = 45;
      legendaryAmount = 0;

      legendaryBonusChance = 0.675;
    }
    else if (tier == 9)
    {
      minGold = 9519;
      maxGold = 10521;
      commonAmount = 201;
      rareAmount = 250;
      epicAmount = 50;
      legendaryAmount = 0;

      legendaryBonusChance = 0.7;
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
    // Truncated linear pick in the tier's range; e.g. tier 1 with a draw of 0.5 gives 1919 + 202 *
    // 0.5 = 2020. The clamp holds the result between minGold and maxGold.
    gold = (int)(minGold + (maxGold - minGold) * goldRoll);
    gold = (gold < minGold) ? minGold : (gold > maxGold) ? maxGold : gold;

    // Cards
    int adjustedCommonAmount = commonAmount;
    // Common, rare and epic totals are taken as set, with no bonus card.
    int adjustedRareAmount = rareAmount;
    int adjustedEpicAmount = epicAmount;
    // Two independent draws each add one legendary, so the total is 0, 1 or 2; at tier 1 (chance
    // 0.5) those come out 25%, 50% and 25% of the time.
    int adjustedLegendaryAmount = ((random.nextDouble() < legendaryBonusChance) ? 1 : 0) + ((random.nextDouble() < legendaryBonusChance) ? 1 : 0);

    // Distribute cards among common, rare, epic and legendary
    // Common, rare, epic, ...
    goldRoll = random.nextDouble();
    // Commons go in one stack 5% of the time, two stacks 20% and three stacks 75%, and every split
    // adds up to the total; e.g. 41 commons with draws 0.3 and 0.5 give 12, then (29 * 0.5) = 14,
    // then 15.
    if (goldRoll < 0.05) // # common1 has all cards
    {
      commonCount1 = adjustedCommonAmount;
    }
    else if (goldRoll >= 0.05 && goldRoll < 0.25) // # common1: common2 ratio from 0:100 to 100:0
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
    // Rares go in one stack 10% of the time, two stacks 40% and three stacks 50%.
    if (goldRoll < 0.1)
    {
      rareCount1 = adjustedRareAmount; // # all rares
    }
    else if (goldRoll >= 0.1 && goldRoll < 0.5)
    {
      // # rare1 count from 0 to adjusted amount
      rareCount1 = (int)(adjustedRareAmount * random.nextDouble());
      // # rare2 count from adjusted count to 0
      rareCount2 = adjustedRareAmount - rareCount1;
    }
    else
    {
      // The second stack takes a truncated share of what is left after the first, and the third
      // takes the remainder.
      rareCount1 = (int)(adjustedRareAmount * random.nextDouble());
      rareCount2 = (int)((adjustedRareAmount - rareCount1) * random.nextDouble());
      rareCount3 = adjustedRareAmount - rareCount1 - rareCount2;
    }


    goldRoll = random.nextDouble();
    {
      // Epics go in one stack half the time, otherwise they get a two-way split.
      if(goldRoll < 0.5)
        epicCount1 = adjustedEpicAmount;
      else
      {
        epicCount1 = (int)(adjustedEpicAmount * random.nextDouble());
        epicCount2 = adjustedEpicAmount - epicCount1;
      }
    }

    // Both possible legendaries go into one stack of 0 to 2 cards.
    legendaryCount1 = adjustedLegendaryAmount;
  }

  /**
   * Overrides the inherited reward drawing for this chest. It rebuilds the rewards field from the
   * current gold, gems and stack counts, so roll must have run first, and it returns the same list
   * it stores.
   */
  @Override
  public ArrayList<Reward> drawRewards()
  {
    // Collect card names per rarity group
    // Common, rare, epic, legendary

    ArrayList<String> commonCardNames = new ArrayList<>();
    ArrayList<String> rareCardNames = new ArrayList<>();
    ArrayList<String> epicCardNames = new ArrayList<>();
    ArrayList<String> legendaryCardNames = new ArrayList<>();

    // Sorts each name in cardNames into a pool by rarity, keeping only cards whose level from
    // CardInfo.create is at most 11. Rarities other than the four named are left out.
    for (int i = 0; i < cardNames.size(); i++)
    {
      // Each card is looked up with 1 as the second argument to CardInfo.create, and its rarity
      // and level are read from the result.
      CardInfo candidate = CardInfo.create(cardNames.get(i), 1);

      String rarity = candidate.rarity;

      if (candidate.level <= level)
      {
        if (rarity.equals("Common"))
          commonCardNames.add(candidate.name);
        else if (rarity.equals("Rare"))
          rareCardNames.add(candidate.name);
        else if (rarity.equals("Epic"))
          epicCardNames.add(candidate.name);
        else if (rarity.equals("Legendary"))
          legendaryCardNames.add(candidate.name);
      }
    }

    // Replaces any earlier rewards, so a second call draws a fresh set of names for the same
    // counts.
    rewards = new ArrayList<Reward>();

    // Gold and gems are added only when nonzero; roll in this class does not assign gems.
    if(gold != 0)
    {
      rewards.add(new Reward("Gold", gold));
    }

    if(gems != 0)
    {
      rewards.add(new Reward("Gem", gems));
    }

    // One Random serves every name pick below.
    Random random = new Random();

    // Each stack needs at least two names left in its pool; when fewer remain the stack is skipped
    // and its cards are not rewarded.
    if(commonCount1 != 0 && commonCardNames.size() > 1)
    {
      // Scaling the pool size by a draw in [0,1) and truncating gives an index from 0 to size - 1;
      // e.g. size 8 and 0.93 give 7. The two checks below only hold the index inside the list.
      int randomIndex = (int)(commonCardNames.size()*random.nextDouble());
      if(randomIndex < 0) randomIndex = 0;
      if(randomIndex >= commonCardNames.size()) randomIndex = commonCardNames.size()-1;
      String rewardCardName1 = commonCardNames.get(randomIndex);
      // Removing each chosen name keeps a stack's two names distinct and keeps them out of every
      // later stack of this rarity.
      commonCardNames.remove(randomIndex);

      randomIndex = (int)(commonCardNames.size()*random.nextDouble());
      if(randomIndex < 0) randomIndex = 0;
      if(randomIndex >= commonCardNames.size()) randomIndex = commonCardNames.size()-1;
      String rewardCardName2 = commonCardNames.get(randomIndex);
      commonCardNames.remove(randomIndex);

      // The stack's whole count is paired with both names in one Reward.
      rewards.add(new Reward(rewardCardName1, rewardCardName2, commonCount1));
    }

    // Later stacks draw from what is left: with a pool of 5 commons, the first stack leaves 3, the
    // second leaves 1, and the third is skipped.
    if(commonCount2 != 0 && commonCardNames.size() > 1)
    {
      int randomIndex = (int)(commonCardNames.size()*random.nextDouble());
      if(randomIndex < 0) randomIndex = 0;
      if(randomIndex >= commonCardNames.size()) randomIndex = commonCardNames.size()-1;
      String rewardCardName1 = commonCardNames.get(randomIndex);
      commonCardNames.remove(randomIndex);

      randomIndex = (int)(commonCardNames.size()*random.nextDouble());
      if(randomIndex < 0) randomIndex = 0;
      if(randomIndex >= commonCardNames.size()) randomIndex = commonCardNames.size()-1;
      String rewardCardName2 = commonCardNames.get(randomIndex);
      commonCardNames.remove(randomIndex);

      rewards.add(new Reward(rewardCardName1, rewardCardName2, commonCount2));
    }

    if(commonCount3 != 0 && commonCardNames.size() > 1)
    {
      int randomIndex = (int)(commonCardNames.size()*random.nextDouble());
      if(randomIndex < 0) randomIndex = 0;
      if(randomIndex >= commonCardNames.size()) randomIndex = commonCardNames.size()-1;
      String rewardCardName1 = commonCardNames.get(randomIndex);
      commonCardNames.remove(randomIndex);

      randomIndex = (int)(commonCardNames.size()*random.nextDouble());
      if(randomIndex < 0) randomIndex = 0;
      if(randomIndex >= commonCardNames.size()) randomIndex = commonCardNames.size()-1;
      String rewardCardName2 = commonCardNames.get(randomIndex);
      commonCardNames.remove(randomIndex);

      rewards.add(new Reward(rewardCardName1, rewardCardName2, commonCount3));
    }

    // Rares, epics and legendaries follow the same pattern, each with its own pool and counts.
    if(rareCount1 != 0 && rareCardNames.size() > 1)
    {
      int randomIndex = (int)(rareCardNames.size()*random.nextDouble());
      if(randomIndex < 0) randomIndex = 0;
      if(randomIndex >= rareCardNames.size()) randomIndex = rareCardNames.size()-1;
      String rewardCardName1 = rareCardNames.get(randomIndex);
      rareCardNames.remove(randomIndex);

      randomIndex = (int)(rareCardNames.size()*random.nextDouble());
      if(randomIndex < 0) randomIndex = 0;
      if(randomIndex >= rareCardNames.size()) randomIndex = rareCardNames.size()-1;
      String rewardCardName2 = rareCardNames.get(randomIndex);
      rareCardNames.remove(randomIndex);

      rewards.add(new Reward(rewardCardName1, rewardCardName2, rareCount1));
    }

    if(rareCount2 != 0 && rareCardNames.size() > 1)
    {
      int randomIndex = (int)(rareCardNames.size()*random.nextDouble());
      if(randomIndex < 0) randomIndex = 0;
      if(randomIndex >= rareCardNames.size()) randomIndex = rareCardNames.size()-1;
      String rewardCardName1 = rareCardNames.get(randomIndex);
      rareCardNames.remove(randomIndex);

      randomIndex = (int)(rareCardNames.size()*random.nextDouble());
      if(randomIndex < 0) randomIndex = 0;
      if(randomIndex >= rareCardNames.size()) randomIndex = rareCardNames.size()-1;
      String rewardCardName2 = rareCardNames.get(randomIndex);
      rareCardNames.remove(randomIndex);

      rewards.add(new Reward(rewardCardName1, rewardCardName2, rareCount2));
    }

    if(rareCount3 != 0 && rareCardNames.size() > 1)
    {
      int randomIndex = (int)(rareCardNames.size()*random.nextDouble());
      if(randomIndex < 0) randomIndex = 0;
      if(randomIndex >= rareCardNames.size()) randomIndex = rareCardNames.size()-1;
      String rewardCardName1 = rareCardNames.get(randomIndex);
      rareCardNames.remove(randomIndex);

      randomIndex = (int)(rareCardNames.size()*random.nextDouble());
      if(randomIndex < 0) randomIndex = 0;
      if(randomIndex >= rareCardNames.size()) randomIndex = rareCardNames.size()-1;
      String rewardCardName2 = rareCardNames.get(randomIndex);
      rareCardNames.remove(randomIndex);

      rewards.add(new Reward(rewardCardName1, rewardCardName2, rareCount3));
    }

    if(epicCount1 != 0 && epicCardNames.size() > 1)
    {
      int randomIndex = (int)(epicCardNames.size()*random.nextDouble());
      if(randomIndex < 0) randomIndex = 0;
      if(randomIndex >= epicCardNames.size()) randomIndex = epicCardNames.size()-1;
      String rewardCardName1 = epicCardNames.get(randomIndex);
      epicCardNames.remove(randomIndex);

      randomIndex = (int)(epicCardNames.size()*random.nextDouble());
      if(randomIndex < 0) randomIndex = 0;
      if(randomIndex >= epicCardNames.size()) randomIndex = epicCardNames.size()-1;
      String rewardCardName2 = epicCardNames.get(randomIndex);
      epicCardNames.remove(randomIndex);

      rewards.add(new Reward(rewardCardName1, rewardCardName2, epicCount1));
    }

    if(epicCount2 != 0 && epicCardNames.size() > 1)
    {
      int randomIndex = (int)(epicCardNames.size()*random.nextDouble());
      if(randomIndex < 0) randomIndex = 0;
      if(randomIndex >= epicCardNames.size()) randomIndex = epicCardNames.size()-1;
      String rewardCardName1 = epicCardNames.get(randomIndex);
      epicCardNames.remove(randomIndex);

      randomIndex = (int)(epicCardNames.size()*random.nextDouble());
      if(randomIndex < 0) randomIndex = 0;
      if(randomIndex >= epicCardNames.size()) randomIndex = epicCardNames.size()-1;
      String rewardCardName2 = epicCardNames.get(randomIndex);
      epicCardNames.remove(randomIndex);

      rewards.add(new Reward(rewardCardName1, rewardCardName2, epicCount2));
    }

    if(epicCount3 != 0 && epicCardNames.size() > 1)
    {
      int randomIndex = (int)(epicCardNames.size()*random.nextDouble());
      if(randomIndex < 0) randomIndex = 0;
      if(randomIndex >= epicCardNames.size()) randomIndex = epicCardNames.size()-1;
      String rewardCardName1 = epicCardNames.get(randomIndex);
      epicCardNames.remove(randomIndex);

      randomIndex = (int)(epicCardNames.size()*random.nextDouble());
      if(randomIndex < 0) randomIndex = 0;
      if(randomIndex >= epicCardNames.size()) randomIndex = epicCardNames.size()-1;
      String rewardCardName2 = epicCardNames.get(randomIndex);
      epicCardNames.remove(randomIndex);

      rewards.add(new Reward(rewardCardName1, rewardCardName2, epicCount3));
    }

    // Legendaries also need two names in their pool, even when the stack holds a single card.
    if(legendaryCount1 != 0 && legendaryCardNames.size() > 1)
    {
      int randomIndex = (int)(legendaryCardNames.size()*random.nextDouble());
      if(randomIndex < 0) randomIndex = 0;
      if(randomIndex >= legendaryCardNames.size()) randomIndex = legendaryCardNames.size()-1;
      String rewardCardName1 = legendaryCardNames.get(randomIndex);
      legendaryCardNames.remove(randomIndex);

      randomIndex = (int)(legendaryCardNames.size()*random.nextDouble());
      if(randomIndex < 0) randomIndex = 0;
      if(randomIndex >= legendaryCardNames.size()) randomIndex = legendaryCardNames.size()-1;
      String rewardCardName2 = legendaryCardNames.get(randomIndex);
      legendaryCardNames.remove(randomIndex);

      rewards.add(new Reward(rewardCardName1, rewardCardName2, legendaryCount1));
    }

    if(legendaryCount2 != 0 && legendaryCardNames.size() > 1)
    {
      int randomIndex = (int)(legendaryCardNames.size()*random.nextDouble());
      if(randomIndex < 0) randomIndex = 0;
      if(randomIndex >= legendaryCardNames.size()) randomIndex = legendaryCardNames.size()-1;
      String rewardCardName1 = legendaryCardNames.get(randomIndex);
      legendaryCardNames.remove(randomIndex);

      randomIndex = (int)(legendaryCardNames.size()*random.nextDouble());
      if(randomIndex < 0) randomIndex = 0;
      if(randomIndex >= legendaryCardNames.size()) randomIndex = legendaryCardNames.size()-1;
      String rewardCardName2 = legendaryCardNames.get(randomIndex);
      legendaryCardNames.remove(randomIndex);

      rewards.add(new Reward(rewardCardName1, rewardCardName2, legendaryCount2));
    }

    return rewards;
  }
}
