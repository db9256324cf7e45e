/*
 * Turns a chest's configured amounts into a list of named rewards. A subclass fills the amount and
 * chance fields, and its roll() (usually through rollStacks) turns them into gold, gems and up to
 * eleven stack counts. drawRewards() then pairs each nonzero count with a card name drawn without
 * repetition from that rarity's pool, filtered by the chest's level. roll() and drawRewards()
 * communicate only through these public fields, so roll() must run first. Otherwise every count is
 * still 0 and the list holds no cards.
 */
package com.tortalin.simulatorforcr.chest;

import com.tortalin.simulatorforcr.card.CardInfo;
import com.tortalin.simulatorforcr.support.GameData;
import com.tortalin.simulatorforcr.support.Reward;
import java.util.ArrayList;
import java.util.Random;

/**
 * Base of every chest. A subclass sets the type, level, price (rewardCount), gold range, card
 * amounts and bonus chances in its constructor, then calls roll(), which sets gold, gems and the
 * card stacks, and drawRewards(), which names a card for each stack.
 */
public abstract class Chest
{
  public String type;
  // The arena the chest belongs to; drawRewards() only draws cards unlocked at or below it.
  public int level;
  /**
   * Set by subclasses; not read in this class.
   */
  public int tier;
  // The chest's price in gems (0 for a free chest).
  public int rewardCount;

  public GameData gameData;
  /**
   * Full list of table names, built for each chest. drawRewards() filters it again on every call
   * and never edits it.
   */
  public ArrayList<String> cardNames = CardInfo.allCardNames();
  /**
   * Replaced by drawRewards() on each call, so it holds only the latest draw.
   */
  public ArrayList<Reward> rewards = new ArrayList<Reward>();

  public int gold;
  public int gems;

  public int minGold;
  public int maxGold;
  public int commonAmount;
  public int rareAmount;
  public int epicAmount;
  public int legendaryAmount;

  public double commonBonusChance;
  public double rareBonusChance;
  public double epicBonusChance;
  public double legendaryBonusChance;

  /**
   * Stack sizes, where 0 means no stack. Common, rare and epic amounts fill up to three fields
   * each. rollStacks fills only legendaryCount1, so legendaryCount2 is nonzero only if a subclass
   * sets it.
   */
  public int commonCount1;
  public int commonCount2;
  public int commonCount3;
  public int rareCount1;
  public int rareCount2;
  public int rareCount3;
  public int epicCount1;
  public int epicCount2;
  public int epicCount3;
  public int legendaryCount1;
  public int legendaryCount2;

  /**
   * Sets gold, gems and the card counts from the amounts and chances the constructor set.
   */
  public abstract void roll();

  /**
   * Builds the reward list and stores it in rewards. It adds gold and gems when nonzero, then one
   * reward per nonzero stack, each naming a different card of that rarity unlocked at or below
   * the chest's level. A stack whose pool has run out of names is skipped.
   */
  public ArrayList<Reward> drawRewards()
  {
    // Collect card names per rarity group
    ArrayList<String> commonCardNames = new ArrayList<>();
    ArrayList<String> rareCardNames = new ArrayList<>();
    ArrayList<String> epicCardNames = new ArrayList<>();
    ArrayList<String> legendaryCardNames = new ArrayList<>();

    for (int i = 0; i < cardNames.size(); i++)
    {
      // Level 1 is only a placeholder, since rarity and minArena do not depend on level. Every
      // name comes from allCardNames(), so create() finds a row for each.
      CardInfo candidate = CardInfo.create(cardNames.get(i), 1);

      String rarity = candidate.rarity;

      // For example, a level 3 chest takes Barbarians (arena 3) but not Minions (arena 4).
      if (candidate.minArena <= level)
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

    // Each call starts a fresh list, replacing any earlier rewards.
    rewards = new ArrayList<Reward>();

    if(gold != 0)
    {
      rewards.add(new Reward("Gold", gold));
    }

    if(gems != 0)
    {
      rewards.add(new Reward("Gem", gems));
    }

    // One generator serves all eleven draws below.
    Random random = new Random();

    // This order fixes the list order: gold, gems, then commons, rares, epics and legendaries.
    // Stacks of one rarity share a pool, so three common stacks always name three different cards.
    addCardReward(commonCardNames, commonCount1, random);
    addCardReward(commonCardNames, commonCount2, random);
    addCardReward(commonCardNames, commonCount3, random);
    addCardReward(rareCardNames, rareCount1, random);
    addCardReward(rareCardNames, rareCount2, random);
    addCardReward(rareCardNames, rareCount3, random);
    addCardReward(epicCardNames, epicCount1, random);
    addCardReward(epicCardNames, epicCount2, random);
    addCardReward(epicCardNames, epicCount3, random);
    addCardReward(legendaryCardNames, legendaryCount1, random);
    addCardReward(legendaryCardNames, legendaryCount2, random);

    return rewards;
  }

  /**
   * Adds one reward of count cards, its name drawn from pool and removed from it so no name
   * repeats. A zero count or an empty pool adds nothing.
   */
  private void addCardReward(ArrayList<String> pool, int count, Random random)
  {
    // The size check also keeps nextInt away from 0, since Random.nextInt(0) throws
    // IllegalArgumentException.
    if(count != 0 && pool.size() > 0)
    {
      int randomIndex = random.nextInt(pool.size());
      // remove(int) returns the name it takes out, so the drawn name leaves the pool in the same
      // step.
      rewards.add(new Reward(pool.remove(randomIndex), count));
    }
  }

  /**
   * The roll the chests in model share: gold in its range, no gems, each amount plus its bonus
   * card, then the commons, rares and epics split into stacks with the given chances of one and of
   * two stacks (1.0 and 0.0 keep them in one), and the legendaries in one stack.
   */
  protected void rollStacks(double commonOneStack, double commonTwoStacks, double rareOneStack,
                            double rareTwoStacks, double epicOneStack, double epicTwoStacks)
  {
    // gems is always zeroed here, so a subclass that gives gems must set them after calling this.
    gold = rollGold();
    gems = 0;

    // The bonus is added before the split, so the extra card can land in any stack.
    int[] commonStacks = splitIntoStacks(withBonus(commonAmount, commonBonusChance), commonOneStack, commonTwoStacks);
    commonCount1 = commonStacks[0];
    commonCount2 = commonStacks[1];
    commonCount3 = commonStacks[2];

    int[] rareStacks = splitIntoStacks(withBonus(rareAmount, rareBonusChance), rareOneStack, rareTwoStacks);
    rareCount1 = rareStacks[0];
    rareCount2 = rareStacks[1];
    rareCount3 = rareStacks[2];

    int[] epicStacks = splitIntoStacks(withBonus(epicAmount, epicBonusChance), epicOneStack, epicTwoStacks);
    epicCount1 = epicStacks[0];
    epicCount2 = epicStacks[1];
    epicCount3 = epicStacks[2];

    // Legendaries are never split, and legendaryCount2 is left as it was.
    legendaryCount1 = withBonus(legendaryAmount, legendaryBonusChance);
  }

  /**
   * Gold drawn in minGold..maxGold. At minGold 140 and maxGold 160, a draw of 0.5 gives 150.
   */
  private int rollGold()
  {
    Random random = new Random();
    // nextDouble() lies in [0, 1) and the cast truncates. With minGold 140 and maxGold 160, a draw
    // of 0.999 gives 159.
    int rolledGold = (int)(minGold + (maxGold - minGold) * random.nextDouble());
    return (rolledGold < minGold) ? minGold : (rolledGold > maxGold) ? maxGold : rolledGold;
  }

  /**
   * The amount plus one card with the given chance. A chance of 0.0 never adds one.
   */
  private int withBonus(int amount, double chance)
  {
    // A fresh Random on each call. The bonus applies only when the draw falls below chance, so a
    // chance of 1.0 always adds one.
    return amount + ((new Random().nextDouble() < chance) ? 1 : 0);
  }

  /**
   * Splits amount into three stack counts: all in the first stack with oneStackChance, two stacks
   * with twoStackChance, otherwise three. As in the other chests, earlier stacks take a random
   * share (possibly 0) and the last stack takes the rest, so the counts always sum to amount.
   */
  private int[] splitIntoStacks(int amount, double oneStackChance, double twoStackChance)
  {
    Random random = new Random();
    int[] counts = new int[3];
    // A single draw picks the stack count against cumulative thresholds. With chances 0.6 and 0.3,
    // below 0.6 gives one stack, below 0.9 gives two, and the rest gives three.
    double stackRoll = random.nextDouble();
    if (stackRoll < oneStackChance)
    {
      counts[0] = amount;
    }
    else if (stackRoll < oneStackChance + twoStackChance)
    {
      // With amount 10 and a draw of 0.35, the stacks are 3 and 7. A first stack of 0 is skipped
      // by drawRewards(), so the chest then shows fewer stacks than rolled.
      counts[0] = (int)(amount * random.nextDouble());
      counts[1] = amount - counts[0];
    }
    else
    {
      counts[0] = (int)(amount * random.nextDouble());
      // The second stack takes a share of what remains. With amount 10 and draws 0.35 and 0.5, the
      // stacks are 3, (int)(7 * 0.5) = 3 and 4.
      counts[1] = (int)((amount - counts[0]) * random.nextDouble());
      counts[2] = amount - counts[0] - counts[1];
    }
    return counts;
  }
}
