/*
 * Rates a deck in one pass. analyze walks the cards once, adds each card's weight to a running sum
 * for every chart value, and counts the splits and coverage flags. It then turns the sums into
 * percentages of the deck size and stores them in an AssetLoader. Roles are one-letter codes in
 * CardInfo.roles, tested by has(). The main combo and the cards to beware are found last, because
 * the beware search reads defense values already stored in the result.
 */
package com.tortalin.simulatorforcr.support;

import com.tortalin.simulatorforcr.card.CardInfo;

import java.util.ArrayList;

/**
 * Rates a deck (1 to 8 cards) from the facts of its cards. Each chart value is the share of the
 * deck that fills that role, where a card counts from 0 to 1 by how well it fits, so every value
 * lies between 0 and 100.
 */
public class DeckAnalysis {

    /**
     * cards must not be null, and every card's target, type and roles must be set, because they
     * are read without checks. A card listed twice counts twice.
     */
    public static AssetLoader analyze(ArrayList<CardInfo> cards){
        AssetLoader result = new AssetLoader();
        int n = cards.size();
        result.deckCards = cards.toArray(new CardInfo[n]);

        double elixir = 0, level = 0, attack = 0;
        double[] category = new double[6];
        double[] offense = new double[6];
        double[] defense = new double[5];
        int ranged = 0, melee = 0, airAttackers = 0, groundAttackers = 0, airDefenders = 0, groundDefenders = 0;
        boolean hasPush = false, hasDamageSpell = false, hasGroundSplash = false, hasTankKiller = false, hasCheapCard = false;

        for(int i = 0; i < n; i++){
            CardInfo c = cards.get(i);
            // Only "Air & Ground" hits air, and every card that hits air also counts as hitting
            // ground. Any target other than those two and "Ground", such as "Buildings", hits
            // neither.
            boolean hitsAir = c.target.equals("Air & Ground");
            boolean hitsGround = hitsAir || c.target.equals("Ground");
            // Every target except "None", "Buildings" included, counts as dealing damage.
            boolean damages = !c.target.equals("None");
            boolean spell = c.type.equals("Spell");
            boolean building = c.type.equals("Building");
            boolean swarm = has(c, "W"), push = has(c, "P"), tank = has(c, "T");
            boolean support = has(c, "S"), distract = has(c, "D"), killer = has(c, "K");

            elixir += c.elixirCost;
            // Puts each card on a 13-level scale, so a card at level 9 with a max of 11 counts as
            // 11.
            level += c.level + 13 - c.maxLevel;

            // Categories: swarm, push, area effect, tank, support, distract
            category[0] += swarm ? 1 : 0;
            category[1] += push ? 1 : 0;
            category[2] += (c.area && damages) ? 1 : 0;
            category[3] += tank ? 1 : 0;
            category[4] += support ? 1 : 0;
            category[5] += distract ? 1 : 0;

            // Offense: swarm, air, splash, single, spell, target building
            offense[0] += swarm ? (building ? 0.5 : 1) : 0;
            offense[1] += (c.flying && c.type.equals("Troop")) ? 1 : 0;
            offense[2] += (c.area && damages) ? ((building && !push) ? 0.5 : 1) : 0;
            offense[3] += (!c.area && damages) ? (killer ? 1 : 0.6) : 0;
            offense[4] += (spell && damages) ? 1 : 0;
            offense[5] += c.target.equals("Buildings") ? 1 : (push ? 0.5 : 0);

            // Defense against air swarms, ground swarms, air pushes, ground pushes and tanks
            if(hitsAir){
                defense[0] += c.area ? 1 : 0.5;
                defense[2] += killer ? 1 : (building ? 0.9 : ((c.ranged && !spell) ? 0.7 : 0.4));
            }
            if(hitsGround){
                defense[1] += c.area ? 1 : (swarm ? 0.4 : 0.2);
            }
            // Only the first matching branch applies. A damaging building with the K role
            // therefore adds 1 and 0.4, not 0.8 and 1.
            if(building && damages){
                defense[3] += 1;
                defense[4] += 0.4;
            }
            else if(killer){
                defense[3] += 0.8;
                defense[4] += 1;
            }
            else if(hitsGround){
                defense[3] += distract ? 0.5 : 0.2;
                defense[4] += (swarm && !spell) ? 0.5 : (tank ? 0.3 : 0.1);
            }

            // Offense share of the card: win conditions attack, buildings and distractions defend
            if(push){
                // Checked in order, so a push spell gets 0.9 rather than a spell's share. For
                // example, one push card (0.9), one building (0.1) and six plain troops (0.5 each)
                // add up to 4.0, which gives an offense percentage of 50.
                attack += 0.9;
            }
            else if(building){
                attack += 0.1;
            }
            else if(spell){
                attack += damages ? 0.5 : 0.8;
            }
            else if(distract){
                attack += 0.3;
            }
            else{
                attack += (tank || c.flying) ? 0.6 : 0.5;
            }

            // Splits
            if(!spell && damages){
                if(c.ranged){
                    ranged++;
                }
                else{
                    melee++;
                }
            }
            if(c.type.equals("Troop")){
                if(c.flying){
                    airAttackers++;
                }
                else{
                    groundAttackers++;
                }
            }
            // Every card that hits air also adds to groundDefenders, so airDefensePercentage never
            // goes above 50.
            airDefenders += hitsAir ? 1 : 0;
            groundDefenders += hitsGround ? 1 : 0;

            // Coverage
            hasPush = hasPush || push;
            hasDamageSpell = hasDamageSpell || (spell && damages && !push);
            hasGroundSplash = hasGroundSplash || (hitsGround && c.area);
            hasTankKiller = hasTankKiller || killer || (building && damages);
            hasCheapCard = hasCheapCard || c.elixirCost <= 2;
        }

        // An empty deck returns before any division by n. Averages, chart values and strength stay
        // at 0, and each split is set to 50.
        if(n == 0){
            result.rangePercentage = result.meleePercentage = 50;
            result.airAttackPercentage = result.groundAttackPercentage = 50;
            result.airDefensePercentage = result.groundDefensePercentage = 50;
            result.offensePercentage = 50;
            return result;
        }

        result.averageElixirCost = elixir / n;
        result.averageLevel = level / n;

        // Each card adds at most 1 to any sum, so 100 × sum / n already lies between 0 and 100.
        // For example, 3 swarm cards in 8 give 37.5.
        result.categoryValue1 = percent(category[0], n);
        result.categoryValue2 = percent(category[1], n);
        result.categoryValue3 = percent(category[2], n);
        result.categoryValue4 = percent(category[3], n);
        result.categoryValue5 = percent(category[4], n);
        result.categoryValue6 = percent(category[5], n);

        result.offenseValue1 = percent(offense[0], n);
        result.offenseValue2 = percent(offense[1], n);
        result.offenseValue3 = percent(offense[2], n);
        result.offenseValue4 = percent(offense[3], n);
        result.offenseValue5 = percent(offense[4], n);
        result.offenseValue6 = percent(offense[5], n);

        result.defenseValue1 = percent(defense[0], n);
        result.defenseValue2 = percent(defense[1], n);
        result.defenseValue3 = percent(defense[2], n);
        result.defenseValue4 = percent(defense[3], n);
        result.defenseValue5 = percent(defense[4], n);

        result.rangePercentage = split(ranged, melee);
        result.meleePercentage = 100 - result.rangePercentage;
        result.airAttackPercentage = split(airAttackers, groundAttackers);
        result.groundAttackPercentage = 100 - result.airAttackPercentage;
        result.airDefensePercentage = split(airDefenders, groundDefenders);
        result.groundDefensePercentage = 100 - result.airDefensePercentage;

        result.offensePercentage = percent(attack, n);

        // Overall strength: 40% levels, 20% elixir balance (best at 3.5), 40% coverage of six needs
        double levelScore = result.averageLevel / 13.0;
        // The score falls in a straight line from 1 at 3.5 to 0 at 0.5 or 6.5. An average of 4.1
        // scores 1 - 0.6 / 3 = 0.8.
        double elixirScore = Math.max(0, 1 - Math.abs(result.averageElixirCost - 3.5) / 3.0);
        // The six needs are a push card, a damage spell without P, at least two air defenders,
        // ground splash, a tank killer and a card costing 2 or less.
        int covered = (hasPush ? 1 : 0) + (hasDamageSpell ? 1 : 0) + (airDefenders >= 2 ? 1 : 0)
                + (hasGroundSplash ? 1 : 0) + (hasTankKiller ? 1 : 0) + (hasCheapCard ? 1 : 0);
        // For example, average level 11.7 (0.9), elixir score 0.8 and 5 needs covered give 100 ×
        // (0.36 + 0.16 + 0.333), about 85.3.
        result.overallStrength = 100 * (0.4 * levelScore + 0.2 * elixirScore + 0.4 * covered / 6.0);

        result.mainComboCards = findMainCombo(cards);
        // This must follow the defense values set above, because findBewareCards reads them from
        // result.
        result.bewareCards = findBewareCards(cards, result);

        return result;
    }

    // Win condition (or tank), a partner that backs it up and a damage spell
    private static ArrayList<CardInfo> findMainCombo(ArrayList<CardInfo> cards){
        ArrayList<CardInfo> combo = new ArrayList<CardInfo>();

        // Any P card leads over every T card, whatever their costs.
        CardInfo win = mostExpensive(cards, "P", null);
        if(win == null){
            win = mostExpensive(cards, "T", null);
        }
        if(win == null){
            return combo;
        }
        combo.add(win);

        CardInfo partner;
        // A tank lead seeks an S card, then a K card. A push lead seeks a T card, then S, then D.
        // The lead is passed as excluded, so it never partners itself.
        if(has(win, "T")){
            partner = mostExpensive(cards, "S", win);
            if(partner == null){
                partner = mostExpensive(cards, "K", win);
            }
        }
        else{
            partner = mostExpensive(cards, "T", win);
            if(partner == null){
                partner = mostExpensive(cards, "S", win);
            }
            if(partner == null){
                partner = mostExpensive(cards, "D", win);
            }
        }
        if(partner != null){
            combo.add(partner);
        }

        CardInfo spell = null;
        for(int i = 0; i < cards.size(); i++){
            CardInfo c = cards.get(i);
            // The strict comparison keeps the first spell on a cost tie. Spells with P are
            // skipped, as in hasDamageSpell.
            if(c.type.equals("Spell") && !c.target.equals("None") && !has(c, "P")
                    && (spell == null || c.elixirCost > spell.elixirCost)){
                spell = c;
            }
        }
        if(spell != null){
            combo.add(spell);
        }

        // A lead with neither a partner nor a spell is dropped, so the combo always has 0, 2 or 3
        // cards.
        if(combo.size() < 2){
            combo.clear();
        }
        return combo;
    }

    // Up to 4 cards outside the deck that attack its weakest defense, the most expensive first
    private static ArrayList<CardInfo> findBewareCards(ArrayList<CardInfo> cards, AssetLoader result){
        double[] defense = {result.defenseValue1, result.defenseValue2, result.defenseValue3,
                result.defenseValue4, result.defenseValue5};
        // On a tie the lower index wins, so air swarm defense is picked before the others.
        int weakest = 0;
        for(int i = 1; i < defense.length; i++){
            if(defense[i] < defense[weakest]){
                weakest = i;
            }
        }

        ArrayList<CardInfo> candidates = new ArrayList<CardInfo>();
        ArrayList<String> names = CardInfo.allCardNames();
        for(int i = 0; i < names.size(); i++){
            CardInfo c = CardInfo.create(names.get(i), 1);
            if(inDeck(cards, c.name)){
                continue;
            }

            boolean threat;
            if(weakest == 0){
                threat = c.flying && has(c, "W");
            }
            else if(weakest == 1){
                threat = !c.flying && has(c, "W") && !c.type.equals("Building");
            }
            else if(weakest == 2){
                threat = c.flying && (has(c, "P") || has(c, "T"));
            }
            else if(weakest == 3){
                threat = !c.flying && has(c, "P");
            }
            else{
                threat = has(c, "T") && c.elixirCost >= 5;
            }

            if(threat){
                // Insert after the cards that cost as much or more
                int position = 0;
                // Keeps candidates sorted from the highest cost down. A card goes after those of
                // equal cost, so ties keep the order of allCardNames, and the trim below drops the
                // cheapest.
                while(position < candidates.size() && candidates.get(position).elixirCost >= c.elixirCost){
                    position++;
                }
                candidates.add(position, c);
            }
        }

        while(candidates.size() > 4){
            candidates.remove(candidates.size() - 1);
        }
        return candidates;
    }

    // The card with the role and the highest cost (the first one on a tie), other than the one excluded
    private static CardInfo mostExpensive(ArrayList<CardInfo> cards, String role, CardInfo excluded){
        // Returns null when no card other than excluded has the role. excluded is compared by
        // reference, not by name.
        CardInfo best = null;
        for(int i = 0; i < cards.size(); i++){
            CardInfo c = cards.get(i);
            if(c != excluded && has(c, role) && (best == null || c.elixirCost > best.elixirCost)){
                best = c;
            }
        }
        return best;
    }

    private static boolean inDeck(ArrayList<CardInfo> cards, String name){
        for(int i = 0; i < cards.size(); i++){
            if(cards.get(i).name.equals(name)){
                return true;
            }
        }
        return false;
    }

    private static boolean has(CardInfo card, String role){
        return card.roles.contains(role);
    }

    private static double percent(double sum, int count){
        return Math.min(100, 100 * sum / count);
    }

    // First part's share of the two, 50 when both are 0
    private static double split(double first, double second){
        // For example, 1 and 2 give 33.33, and 0 and 0 give 50 rather than dividing by zero.
        return (first + second) == 0 ? 50 : 100 * first / (first + second);
    }
}
