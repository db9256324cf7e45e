/*
 * Holds a fixed table of card facts, built once as static instances, and hands out fresh copies of
 * a table row at a chosen level. create() scans the table for an exact name match and rebuilds the
 * row through the private constructor, which also derives maxLevel from the rarity. Only the copy
 * gets the level, so table rows keep level 0. The table itself is private and only names or copies
 * leave the class, so changing a returned card's public fields never reaches the table.
 * allCardNames() gives the names in table order, and each of them can be passed back to create().
 */
package com.tortalin.simulatorforcr.card;

import java.util.ArrayList;

/**
 * One card of the game: its fixed facts from the table below and the level it is held at.
 *
 * type: "Troop", "Building" or "Spell".
 * target: what it hits, "Air & Ground", "Ground", "Buildings" or "None" (no damage). Spawners take
 * the target of the troops they spawn.
 * roles: one letter per role, W swarm, P push (win condition), T tank, S support, D distract,
 * K killer (high single-target damage).
 */
public class CardInfo {

    /**
     * The key create() compares with equals, so a match must be exact, including case and
     * punctuation such as "P.E.K.K.A".
     */
    public String name;
    /**
     * Stays 0 in table rows and is set only by create(). Nothing checks it against maxLevel.
     */
    public int level;
    /**
     * One of "Common", "Rare", "Epic" or "Legendary" in the table. The constructor reads it to set
     * maxLevel, and Chest.drawRewards sorts cards into pools by it.
     */
    public String rarity;
    /**
     * Elixir to play the card, 1 to 9 across the table.
     */
    public int elixirCost;
    /**
     * Lowest arena the card is unlocked in, 0 to 11 across the table. Chest.drawRewards offers the
     * card only when this is at or below the chest's level.
     */
    public int minArena;
    /**
     * Never passed in; the constructor always derives it from rarity.
     */
    public int maxLevel;

    /**
     * Always one of the TROOP, BUILDING or SPELL constants below.
     */
    public String type;
    /**
     * Always one of the four target constants below.
     */
    public String target;
    /**
     * True for airborne cards, including the buildings-targeting Balloon, Lava Hound and Skeleton
     * Barrel.
     */
    public boolean flying;
    /**
     * Also true for shooting buildings such as Cannon, Tesla and X-Bow.
     */
    public boolean ranged;
    /**
     * True when the card hits an area. All the damage spells have it, except Goblin Barrel and
     * Graveyard.
     */
    public boolean area;
    /**
     * Letters appear in varying order, e.g. Minions "WS" but Skeleton Barrel "PW", so test for a
     * letter anywhere in the string. The string is empty for most spells and for Elixir Collector.
     */
    public String roles;

    /**
     * Every row uses these constants, so comparing type with equals against the same literal text
     * matches.
     */
    private static final String TROOP = "Troop", BUILDING = "Building", SPELL = "Spell";
    /**
     * NONE marks Heal, Rage, Mirror, Clone and Elixir Collector in the table.
     */
    private static final String AIR_GROUND = "Air & Ground", GROUND = "Ground", BUILDINGS = "Buildings", NONE = "None";

    // name, rarity, elixir, arena, type, target, flying, ranged, area, roles
    private static final CardInfo[] CARDS = {
        new CardInfo("Knight",           "Common", 3, 0, TROOP,    GROUND,     false, false, false, "TD"),
        new CardInfo("Archers",          "Common", 3, 0, TROOP,    AIR_GROUND, false, true,  false, "S"),
        new CardInfo("Bomber",           "Common", 3, 0, TROOP,    GROUND,     false, true,  true,  "S"),
        new CardInfo("Arrows",           "Common", 3, 0, SPELL,    AIR_GROUND, false, false, true,  ""),
        new CardInfo("Goblins",          "Common", 2, 1, TROOP,    GROUND,     false, false, false, "WD"),
        new CardInfo("Spear Goblins",    "Common", 2, 1, TROOP,    AIR_GROUND, false, true,  false, "WD"),
        new CardInfo("Skeletons",        "Common", 1, 2, TROOP,    GROUND,     false, false, false, "WD"),
        new CardInfo("Barbarians",       "Common", 5, 3, TROOP,    GROUND,     false, false, false, "WK"),
        new CardInfo("Cannon",           "Common", 3, 3, BUILDING, GROUND,     false, true,  false, "D"),
        new CardInfo("Minions",          "Common", 3, 4, TROOP,    AIR_GROUND, true,  true,  false, "WS"),
        new CardInfo("Fire Spirits",     "Common", 2, 4, TROOP,    AIR_GROUND, false, true,  true,  "W"),
        new CardInfo("Zap",              "Common", 2, 5, SPELL,    AIR_GROUND, false, false, true,  ""),
        new CardInfo("Minion Horde",     "Common", 5, 5, TROOP,    AIR_GROUND, true,  true,  false, "WK"),
        new CardInfo("Bats",             "Common", 2, 5, TROOP,    AIR_GROUND, true,  false, false, "WD"),
        new CardInfo("Mortar",           "Common", 4, 6, BUILDING, GROUND,     false, true,  true,  "P"),
        new CardInfo("Tesla",            "Common", 4, 6, BUILDING, AIR_GROUND, false, true,  false, "D"),
        new CardInfo("Skeleton Barrel",  "Common", 3, 6, TROOP,    BUILDINGS,  true,  false, true,  "PW"),
        new CardInfo("Royal Giant",      "Common", 6, 7, TROOP,    BUILDINGS,  false, true,  false, "PT"),
        new CardInfo("Ice Spirit",       "Common", 1, 8, TROOP,    AIR_GROUND, false, true,  true,  "D"),
        new CardInfo("Giant Snowball",   "Common", 2, 8, SPELL,    AIR_GROUND, false, false, true,  ""),
        new CardInfo("Elite Barbarians", "Common", 6, 9, TROOP,    GROUND,     false, false, false, "PK"),
        new CardInfo("Goblin Gang",      "Common", 3, 9, TROOP,    AIR_GROUND, false, false, false, "WD"),
        new CardInfo("Rascals",          "Common", 5, 9, TROOP,    AIR_GROUND, false, false, false, "TS"),

        new CardInfo("Giant",            "Rare", 5, 0,  TROOP,    BUILDINGS,  false, false, false, "PT"),
        new CardInfo("Musketeer",        "Rare", 4, 0,  TROOP,    AIR_GROUND, false, true,  false, "S"),
        new CardInfo("Mini P.E.K.K.A",   "Rare", 4, 0,  TROOP,    GROUND,     false, false, false, "K"),
        new CardInfo("Fireball",         "Rare", 4, 0,  SPELL,    AIR_GROUND, false, false, true,  ""),
        new CardInfo("Valkyrie",         "Rare", 4, 1,  TROOP,    GROUND,     false, false, true,  "T"),
        new CardInfo("Goblin Hut",       "Rare", 5, 1,  BUILDING, AIR_GROUND, false, true,  false, "W"),
        new CardInfo("Tombstone",        "Rare", 3, 2,  BUILDING, GROUND,     false, false, false, "WD"),
        new CardInfo("Bomb Tower",       "Rare", 4, 2,  BUILDING, GROUND,     false, true,  true,  "D"),
        new CardInfo("Barbarian Hut",    "Rare", 7, 3,  BUILDING, GROUND,     false, false, false, "W"),
        new CardInfo("Rocket",           "Rare", 6, 3,  SPELL,    AIR_GROUND, false, false, true,  ""),
        new CardInfo("Mega Minion",      "Rare", 3, 3,  TROOP,    AIR_GROUND, true,  false, false, "SK"),
        new CardInfo("Hog Rider",        "Rare", 4, 4,  TROOP,    BUILDINGS,  false, false, false, "P"),
        new CardInfo("Inferno Tower",    "Rare", 5, 4,  BUILDING, AIR_GROUND, false, true,  false, "K"),
        new CardInfo("Wizard",           "Rare", 5, 5,  TROOP,    AIR_GROUND, false, true,  true,  "S"),
        new CardInfo("Heal",             "Rare", 3, 5,  SPELL,    NONE,       false, false, true,  ""),
        new CardInfo("Elixir Collector", "Rare", 6, 6,  BUILDING, NONE,       false, false, false, ""),
        new CardInfo("Furnace",          "Rare", 4, 6,  BUILDING, AIR_GROUND, false, true,  true,  "W"),
        new CardInfo("Three Musketeers", "Rare", 9, 7,  TROOP,    AIR_GROUND, false, true,  false, "PS"),
        new CardInfo("Flying Machine",   "Rare", 4, 7,  TROOP,    AIR_GROUND, true,  true,  false, "S"),
        new CardInfo("Ice Golem",        "Rare", 2, 8,  TROOP,    BUILDINGS,  false, false, true,  "TD"),
        new CardInfo("Dart Goblin",      "Rare", 3, 9,  TROOP,    AIR_GROUND, false, true,  false, "S"),
        new CardInfo("Battle Ram",       "Rare", 4, 10, TROOP,    BUILDINGS,  false, false, false, "P"),

        new CardInfo("Prince",           "Epic", 5, 0,  TROOP,    GROUND,     false, false, false, "PK"),
        new CardInfo("Baby Dragon",      "Epic", 4, 0,  TROOP,    AIR_GROUND, true,  true,  true,  "S"),
        new CardInfo("Skeleton Army",    "Epic", 3, 0,  TROOP,    GROUND,     false, false, false, "WD"),
        new CardInfo("Goblin Barrel",    "Epic", 3, 1,  SPELL,    GROUND,     false, false, false, "PW"),
        new CardInfo("Witch",            "Epic", 5, 2,  TROOP,    AIR_GROUND, false, true,  true,  "SW"),
        new CardInfo("Giant Skeleton",   "Epic", 6, 2,  TROOP,    GROUND,     false, false, true,  "T"),
        new CardInfo("Balloon",          "Epic", 5, 2,  TROOP,    BUILDINGS,  true,  false, true,  "P"),
        new CardInfo("Rage",             "Epic", 2, 3,  SPELL,    NONE,       false, false, true,  ""),
        new CardInfo("P.E.K.K.A",        "Epic", 7, 4,  TROOP,    GROUND,     false, false, false, "TK"),
        new CardInfo("Lightning",        "Epic", 6, 5,  SPELL,    AIR_GROUND, false, false, true,  ""),
        new CardInfo("Poison",           "Epic", 4, 5,  SPELL,    AIR_GROUND, false, false, true,  ""),
        new CardInfo("Golem",            "Epic", 8, 6,  TROOP,    BUILDINGS,  false, false, true,  "PT"),
        new CardInfo("X-Bow",            "Epic", 6, 6,  BUILDING, GROUND,     false, true,  false, "P"),
        new CardInfo("Mirror",           "Epic", 1, 6,  SPELL,    NONE,       false, false, false, ""),
        new CardInfo("Tornado",          "Epic", 3, 6,  SPELL,    AIR_GROUND, false, false, true,  ""),
        new CardInfo("Dark Prince",      "Epic", 4, 7,  TROOP,    GROUND,     false, false, true,  "T"),
        new CardInfo("Guards",           "Epic", 3, 7,  TROOP,    GROUND,     false, false, false, "WD"),
        new CardInfo("Freeze",           "Epic", 4, 8,  SPELL,    AIR_GROUND, false, false, true,  ""),
        new CardInfo("Bowler",           "Epic", 5, 8,  TROOP,    GROUND,     false, true,  true,  "ST"),
        new CardInfo("Clone",            "Epic", 3, 8,  SPELL,    NONE,       false, false, true,  ""),
        new CardInfo("Executioner",      "Epic", 5, 9,  TROOP,    AIR_GROUND, false, true,  true,  "S"),
        new CardInfo("Cannon Cart",      "Epic", 5, 10, TROOP,    GROUND,     false, true,  false, "S"),
        new CardInfo("Hunter",           "Epic", 4, 10, TROOP,    AIR_GROUND, false, true,  true,  "K"),
        new CardInfo("Electro Dragon",   "Epic", 5, 11, TROOP,    AIR_GROUND, true,  true,  true,  "S"),

        new CardInfo("Lava Hound",       "Legendary", 7, 4,  TROOP, BUILDINGS,  true,  true,  false, "PT"),
        new CardInfo("Inferno Dragon",   "Legendary", 4, 4,  TROOP, AIR_GROUND, true,  true,  false, "K"),
        new CardInfo("Ice Wizard",       "Legendary", 3, 5,  TROOP, AIR_GROUND, false, true,  true,  "S"),
        new CardInfo("Graveyard",        "Legendary", 5, 5,  SPELL, GROUND,     false, false, false, "PW"),
        new CardInfo("Miner",            "Legendary", 3, 6,  TROOP, GROUND,     false, false, false, "P"),
        new CardInfo("Sparky",           "Legendary", 6, 6,  TROOP, GROUND,     false, true,  true,  "SK"),
        new CardInfo("The Log",          "Legendary", 2, 6,  SPELL, GROUND,     false, false, true,  ""),
        new CardInfo("Princess",         "Legendary", 3, 7,  TROOP, AIR_GROUND, false, true,  true,  "S"),
        new CardInfo("Night Witch",      "Legendary", 4, 7,  TROOP, GROUND,     false, false, false, "W"),
        new CardInfo("Mega Knight",      "Legendary", 7, 7,  TROOP, GROUND,     false, false, true,  "T"),
        new CardInfo("Royal Ghost",      "Legendary", 3, 7,  TROOP, GROUND,     false, false, true,  "D"),
        new CardInfo("Lumberjack",       "Legendary", 4, 8,  TROOP, GROUND,     false, false, false, "K"),
        new CardInfo("Bandit",           "Legendary", 3, 9,  TROOP, GROUND,     false, false, false, "D"),
        new CardInfo("Electro Wizard",   "Legendary", 4, 11, TROOP, AIR_GROUND, false, true,  false, "S"),
    };

    /**
     * Private, so every instance comes from a table row or from create(), and its facts always
     * match a row. level is left at 0.
     */
    private CardInfo(String name, String rarity, int elixirCost, int minArena, String type, String target,
                     boolean flying, boolean ranged, boolean area, String roles){
        // Strings are stored as references. A copy shares them with its row, which is harmless
        // because Java strings cannot change.
        this.name = name;
        this.rarity = rarity;
        this.elixirCost = elixirCost;
        this.minArena = minArena;
        this.type = type;
        this.target = target;
        this.flying = flying;
        this.ranged = ranged;
        this.area = area;
        this.roles = roles;

        // The rarity test is an exact, case-sensitive equals. A rarity outside the first three,
        // such as "common" in lower case, falls through to 5.
        if(rarity.equals("Common")){
            maxLevel = 13;
        }
        else if(rarity.equals("Rare")){
            maxLevel = 11;
        }
        else if(rarity.equals("Epic")){
            maxLevel = 8;
        }
        else{
            // Legendary cards, and any rarity not matched above, get 5.
            maxLevel = 5;
        }
    }

    // A new CardInfo with the facts of the named card at the given level, or null for an unknown name
    public static CardInfo create(String name, int level){
        // Linear scan in table order that returns on the first exact match, so with a duplicate
        // name the earlier row would win.
        for(int i = 0; i < CARDS.length; i++){
            CardInfo c = CARDS[i];
            if(c.name.equals(name)){
                // Builds through the constructor rather than handing out the row, so maxLevel is
                // derived again and the shared row stays untouched.
                CardInfo card = new CardInfo(c.name, c.rarity, c.elixirCost, c.minArena, c.type, c.target,
                        c.flying, c.ranged, c.area, c.roles);
                // Stored as given, with no clamp to 1..maxLevel. For example, create("Knight", 20)
                // gives level 20 with maxLevel 13.
                card.level = level;
                return card;
            }
        }
        // Reached for any name not in the table. A null name also ends here, because
        // String.equals(null) is false.
        return null;
    }

    // All 83 card names, by rarity, then by unlock arena
    public static ArrayList<String> allCardNames(){
        // A new list on each call, so a caller that edits it affects neither the table nor other
        // callers.
        ArrayList<String> names = new ArrayList<String>();
        for(int i = 0; i < CARDS.length; i++){
            names.add(CARDS[i].name);
        }
        return names;
    }
}
