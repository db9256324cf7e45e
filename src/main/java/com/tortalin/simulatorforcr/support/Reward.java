/*
 * Plain holder with public fields; the two-name constructor is the only way secondName gets
 * anything other than an empty string.
 */
package com.tortalin.simulatorforcr.support;

/**
 * One reward of an opened chest: gold ("Gold"), gems ("Gem") or a stack of cards. A draft stack
 * names two cards, and the player takes one of them.
 */
public class Reward
{
  public String name;
  // "" for a reward that names one card, or gold or gems.
  public String secondName;
  public int count;

  public Reward (String name, int count)
  {
    this.name = name;
    this.secondName = "";
    this.count = count;
  }

  public Reward (String name1, String name2, int count)
  {
    this.name = name1;
    this.secondName = name2;
    this.count = count;
  }
}
