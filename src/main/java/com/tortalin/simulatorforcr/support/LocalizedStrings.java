/*
 * Returns user-facing text for a card-battle app in one of eight languages, chosen by a language
 * key string that every method takes as its first parameter. Each method is a static lookup with
 * no state: an if/else chain tests the key against seven fixed names, and a final else supplies
 * English, so calls can happen in any order. Most methods return fixed literals. A few splice a
 * caller's name or number into the text, with word order that differs by language.
 * cardCategoryName picks by a second key before it looks at the language.
 */
package com.tortalin.simulatorforcr.support;

public class LocalizedStrings {

    /**
     * Spanish and Portuguese get the same literal here, so the two keys cannot be told apart from
     * this title alone. Any key that is not one of the seven, such as "ChineseSimplified" instead
     * of "ChineseSimplify", gets the English title.
     */
    public static String appTitle(String languageType) {
        // The null start value is never returned, because the chain ends in a bare else and
        // exactly one branch assigns. This holds for every method below, whether it starts from
        // null or from an empty string.
        String title = null;
        // The key must match exactly, including case, so "spanish", "Spanish " and "English" all
        // reach the English else. Because equals is called on the key itself, a null key throws
        // NullPointerException on this first test. The same applies in every method whose first
        // test is on the key.
        if (languageType.equals("Spanish"))
            title = "Simulador para Clash Royale";
        else if (languageType.equals("Italian"))
            title = "Simulatore per Clash Royale";
        else if (languageType.equals("French"))
            title = "Simulateur pour Clash Royale";
        else if (languageType.equals("German"))
            title = "Simulator für Clash Royale";
        else if (languageType.equals("Russian"))
            title = "Симулятор для Clash Royale";
        else if (languageType.equals("Portuguese"))
            title = "Simulador para Clash Royale";
        else if (languageType.equals("ChineseSimplify"))
            title = "超级模拟器 - 皇室战争";
        else
            title = "Simulator for Clash Royale";
        // Each branch assigns a string literal, so repeated calls with the same key return the
        // same interned instance and can be compared safely with equals.
        return title;
    }

    /**
     * Worked example: languageLabel("German") passes the first four tests, matches "German" and
     * returns "Sprache". Spanish and Portuguese both return "Idioma". The Russian text is the only
     * one that starts with a lowercase letter.
     */
    public static String languageLabel(String languageType) {
        String label = null;
        if (languageType.equals("Spanish"))
            label = "Idioma";
        else if (languageType.equals("Italian"))
            label = "Lingua";
        else if (languageType.equals("French"))
            label = "Langue";
        else if (languageType.equals("German"))
            label = "Sprache";
        else if (languageType.equals("Russian"))
            label = "язык";
        else if (languageType.equals("Portuguese"))
            label = "Idioma";
        else if (languageType.equals("ChineseSimplify"))
            label = "语言";
        else
            label = "Language";
        return label;
    }

    /**
     * The Chinese text adds a second sentence, that feedback cannot be sent.
     */
    public static String noEmailClientMessage(String languageType) {
        // Every text is a whole sentence that already ends in punctuation, either a period or the
        // full-width Chinese stop, so a caller can show it as is without adding anything.
        String message = null;
        if (languageType.equals("Spanish"))
            message = "No hay ningún cliente de correo electrónico instalado.";
        else if (languageType.equals("Italian"))
            message = "Non ci sono client di posta elettronica installato.";
        else if (languageType.equals("French"))
            message = "Aucun client de messagerie n'est installé.";
        else if (languageType.equals("German"))
            message = "Es ist kein E-Mail-Client installiert.";
        else if (languageType.equals("Russian"))
            message = "Там нет почтового клиента установлен.";
        else if (languageType.equals("Portuguese"))
            message = "Não há nenhum cliente de e-mail instalado.";
        else if (languageType.equals("ChineseSimplify"))
            message = "找不到任何电子邮件应用。无法发送反馈。";
        else
            message = "There are no email client installed.";
        return message;
    }

    /**
     * Only the Chinese and English texts end in a sentence stop. The Spanish, Italian, French,
     * German, Russian and Portuguese texts have none, so a caller that appends punctuation would
     * get mixed results across languages.
     */
    public static String marketOpenError(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Error al abrir el mercado de aplicaciones";
        else if (languageType.equals("Italian"))
            message = "Errore apertura del mercato app";
        else if (languageType.equals("French"))
            message = "Impossible d'ouvrir le marché des applications";
        else if (languageType.equals("German"))
            message = "Der App-Markt konnte nicht geöffnet werden";
        else if (languageType.equals("Russian"))
            message = "Не удалось открыть приложение рынок";
        else if (languageType.equals("Portuguese"))
            message = "Falha ao abrir o mercado de aplicativos";
        else if (languageType.equals("ChineseSimplify"))
            message = "无法打开应用市场。";
        else
            message = "Failed to open app market.";
        return message;
    }

    /**
     * Short imperative with no trailing punctuation in any language, for example "Zum Öffnen
     * klicken" for "German". An unknown key gives "Click to open".
     */
    public static String clickToOpen(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Haga clic para abrir";
        else if (languageType.equals("Italian"))
            message = "Clicca per aprire";
        else if (languageType.equals("French"))
            message = "Cliquez pour ouvrir";
        else if (languageType.equals("German"))
            message = "Zum Öffnen klicken";
        else if (languageType.equals("Russian"))
            message = "Нажмите, чтобы открыть";
        else if (languageType.equals("Portuguese"))
            message = "Clique para abrir";
        else if (languageType.equals("ChineseSimplify"))
            message = "点击打开";
        else
            message = "Click to open";
        return message;
    }

    /**
     * All eight texts end in an ASCII exclamation mark, including the Chinese one. The branch
     * order does not matter, because the seven keys are distinct and at most one test can succeed.
     */
    public static String appDescription(String languageType) {
        String description = null;
        if (languageType.equals("Spanish"))
            description = "Simular el progreso en Clash Royale y aumentar sus habilidades y confianza!";
        else if (languageType.equals("Italian"))
            description = "Simulare il progresso di Clash Royale e aumentare le tue abilità e fiducia!";
        else if (languageType.equals("French"))
            description = "Simulez Clash Royale et augmentez vos compétences et votre confiance!";
        else if (languageType.equals("German"))
            description = "Simulieren Sie Clash Royale und steigern Sie Ihre Fähigkeiten und Ihr Vertrauen!";
        else if (languageType.equals("Russian"))
            description = "Моделируйте Clash Royale и повышайте свои навыки и уверенность!";
        else if (languageType.equals("Portuguese"))
            description = "Simule o progresso em Clash Royale e aumente suas habilidades e confiança!";
        else if (languageType.equals("ChineseSimplify"))
            description = "模拟您在皇家冲突中的进度，并增强您的技能和信心!";
        else
            description = "Simulate the progress in Clash Royale and boost your skills and confidence!";
        return description;
    }

    /**
     * appName is always appended at the end, after a language-specific prefix. For example,
     * feedbackOn("French", "X") returns "Commentaires sur X". The Chinese prefix uses a dash
     * separator. Java string concatenation turns a null appName into the word "null", so no
     * exception is thrown for it.
     */
    public static String feedbackOn(String languageType, String appName) {
        String feedback = null;
        if (languageType.equals("Spanish"))
            feedback = "Comentario sobre " + appName;
        else if (languageType.equals("Italian"))
            feedback = "Commenta il " + appName;
        else if (languageType.equals("French"))
            feedback = "Commentaires sur " + appName;
        else if (languageType.equals("German"))
            feedback = "Kommentar für " + appName;
        else if (languageType.equals("Russian"))
            feedback = "Комментарий на " + appName;
        else if (languageType.equals("Portuguese"))
            feedback = "Comente sobre " + appName;
        else if (languageType.equals("ChineseSimplify"))
            feedback = "反馈 – " + appName;
        else
            feedback = "Feedback on " + appName;
        return feedback;
    }

    /**
     * A plain label with no punctuation, for example "Nivel promedio" for "Spanish" and "Average
     * Level" for any other key.
     */
    public static String averageLevel(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Nivel promedio";
        else if (languageType.equals("Italian"))
            message = "Livello medio";
        else if (languageType.equals("French"))
            message = "Niveau moyen";
        else if (languageType.equals("German"))
            message = "Durchschnittsniveau";
        else if (languageType.equals("Russian"))
            message = "Средний уровень";
        else if (languageType.equals("Portuguese"))
            message = "Nível médio";
        else if (languageType.equals("ChineseSimplify"))
            message = "平均卡牌等级";
        else
            message = "Average Level";
        return message;
    }

    /**
     * Spanish "Potencia total" and Portuguese "Potência total" differ only by the accent. Like
     * every method here, it returns the label text only and computes no strength value.
     */
    public static String overallStrength(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Potencia total";
        else if (languageType.equals("Italian"))
            message = "Potenza complessiva";
        else if (languageType.equals("French"))
            message = "Puissance globale";
        else if (languageType.equals("German"))
            message = "Gesamtstärken";
        else if (languageType.equals("Russian"))
            message = "Сильные стороны";
        else if (languageType.equals("Portuguese"))
            message = "Potência total";
        else if (languageType.equals("ChineseSimplify"))
            message = "卡组强度";
        else
            message = "Overall Strength";
        return message;
    }

    /**
     * Spanish and Portuguese both return "Ataque". This label pairs with defenseLabel, which uses
     * the same key handling.
     */
    public static String offenseLabel(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Ataque";
        else if (languageType.equals("Italian"))
            message = "Attacco";
        else if (languageType.equals("French"))
            message = "Attaque";
        else if (languageType.equals("German"))
            message = "Attacke";
        else if (languageType.equals("Russian"))
            message = "Атака";
        else if (languageType.equals("Portuguese"))
            message = "Ataque";
        else if (languageType.equals("ChineseSimplify"))
            message = "攻击力";
        else
            message = "Offense";
        return message;
    }

    /**
     * The French text includes the article ("La défense"), unlike most other single-word labels in
     * this class. Any key outside the seven returns "Defense".
     */
    public static String defenseLabel(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Defensa";
        else if (languageType.equals("Italian"))
            message = "Difesa";
        else if (languageType.equals("French"))
            message = "La défense";
        else if (languageType.equals("German"))
            message = "Verteidigung";
        else if (languageType.equals("Russian"))
            message = "Защита";
        else if (languageType.equals("Portuguese"))
            message = "Defesa";
        else if (languageType.equals("ChineseSimplify"))
            message = "防卫力";
        else
            message = "Defense";
        return message;
    }

    /**
     * All seven keyed branches return the same texts as elixirCostAverage. The two methods differ
     * only in the English fallback: "Avg Elixir Cost" here and "Average Elixir Cost" there.
     */
    public static String avgElixirCost(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Coste medio del Elixir";
        else if (languageType.equals("Italian"))
            message = "Costo medio elisir";
        else if (languageType.equals("French"))
            message = "Élixir (coût moy.)";
        else if (languageType.equals("German"))
            message = "Durchschn. Elixierkosten";
        else if (languageType.equals("Russian"))
            message = "Средняя цена эликсира";
        else if (languageType.equals("Portuguese"))
            message = "Custo médio do elixir";
        else if (languageType.equals("ChineseSimplify"))
            message = "平均圣水费用";
        else
            message = "Avg Elixir Cost";
        return message;
    }

    /**
     * Chooses by category first and language second. Five category keys are recognized (Resource,
     * Common, Rare, Epic, Legendary), matched exactly and case-sensitively. Example: ("German",
     * "Rare") returns "Selten Karte", while ("German", "rare") skips every category and gets the
     * fixed English fallback.
     */
    public static String cardCategoryName(String languageType, String category) {
        String message = null;
        // The first test is on category, so a null category throws NullPointerException here. An
        // unrecognized category never reads languageType, so even a null languageType returns the
        // English fallback on that path without an exception.
        if (category.equals("Resource")) {
            if (languageType.equals("Spanish"))
                message = "Carta de recursos";
            else if (languageType.equals("Italian"))
                message = "Carta risorse";
            else if (languageType.equals("French"))
                message = "Carte ressource";
            else if (languageType.equals("German"))
                message = "Ressourcenkarte";
            else if (languageType.equals("Russian"))
                message = "Карта ресурсов";
            else if (languageType.equals("Portuguese"))
                message = "Carta de recursos";
            else if (languageType.equals("ChineseSimplify"))
                message = "资源卡";
            else
                message = "Resource Card";
        } else if (category.equals("Common")) {
            // The Common branch repeats the same seven language tests as the Resource branch. The
            // Italian text is "Carta comune" and the English fallback is "Common Card".
            if (languageType.equals("Spanish"))
                message = "Carta común";
            else if (languageType.equals("Italian"))
                message = "Carta comune";
            else if (languageType.equals("French"))
                message = "Carte commune";
            else if (languageType.equals("German"))
                message = "Gewöhnlich Karte";
            else if (languageType.equals("Russian"))
                message = "Обычная карта";
            else if (languageType.equals("Portuguese"))
                message = "Carta comum";
            else if (languageType.equals("ChineseSimplify"))
                message = "普通卡";
            else
                message = "Common Card";
        } else if (category.equals("Rare")) {
            // The Spanish text for Rare is "Carta especial", which matches rareLabel("Spanish")
            // returning "Especial". Any change of wording should be kept in step between the two
            // methods.
            if (languageType.equals("Spanish"))
                message = "Carta especial";
            else if (languageType.equals("Italian"))
                message = "Carta rara";
            else if (languageType.equals("French"))
                message = "Carte rare";
            else if (languageType.equals("German"))
                message = "Selten Karte";
            else if (languageType.equals("Russian"))
                message = "Редкая карта";
            else if (languageType.equals("Portuguese"))
                message = "Carta rara";
            else if (languageType.equals("ChineseSimplify"))
                message = "稀有卡";
            else
                message = "Rare Card";
        } else if (category.equals("Epic")) {
            // The Epic branch's texts match epicLabel with the word for card added. For example,
            // the French "Carte épique" corresponds to epicLabel's "Épique".
            if (languageType.equals("Spanish"))
                message = "Carta épica";
            else if (languageType.equals("Italian"))
                message = "Carta epica";
            else if (languageType.equals("French"))
                message = "Carte épique";
            else if (languageType.equals("German"))
                message = "Episch Karte";
            else if (languageType.equals("Russian"))
                message = "Зпическая карта";
            else if (languageType.equals("Portuguese"))
                message = "Carta épica";
            else if (languageType.equals("ChineseSimplify"))
                message = "史诗卡";
            else
                message = "Epic Card";
        } else if (category.equals("Legendary")) {
            // The Legendary branch's texts correspond to legendaryLabel plus the word for card.
            // For example, the Portuguese "Carta lendária" corresponds to legendaryLabel's
            // "Lendária".
            if (languageType.equals("Spanish"))
                message = "Carta legendaria";
            else if (languageType.equals("Italian"))
                message = "Carta leggendaria";
            else if (languageType.equals("French"))
                message = "Carte légendaire";
            else if (languageType.equals("German"))
                message = "Legendär Karte";
            else if (languageType.equals("Russian"))
                message = "Легендарная карта";
            else if (languageType.equals("Portuguese"))
                message = "Carta lendária";
            else if (languageType.equals("ChineseSimplify"))
                message = "传奇卡";
            else
                message = "Legendary Card";
        } else
            message = "Clash Royale Card";
        // Reached with exactly one assignment done: either a language branch inside a matched
        // category, or the category-independent English fallback.
        return message;
    }

    /**
     * The seven keyed texts are plural ("Cofres aleatorios", "Zufällige Truhen"), while the
     * English fallback is the singular "Random Chest".
     */
    public static String randomChests(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Cofres aleatorios";
        else if (languageType.equals("Italian"))
            message = "Bauli casuali";
        else if (languageType.equals("French"))
            message = "Coffres aléatoires";
        else if (languageType.equals("German"))
            message = "Zufällige Truhen";
        else if (languageType.equals("Russian"))
            message = "Случайные сундуки";
        else if (languageType.equals("Portuguese"))
            message = "Cofres aleatórios";
        else if (languageType.equals("ChineseSimplify"))
            message = "随机宝箱";
        else
            message = "Random Chest";
        return message;
    }

    /**
     * Spanish and Italian both return "Oro", and German returns "Gold", the same text as the
     * English fallback. This is the bare currency word; yourGoldLabel returns the colon-terminated
     * form.
     */
    public static String goldLabel(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Oro";
        else if (languageType.equals("Italian"))
            message = "Oro";
        else if (languageType.equals("French"))
            message = "Or";
        else if (languageType.equals("German"))
            message = "Gold";
        else if (languageType.equals("Russian"))
            message = "Золото";
        else if (languageType.equals("Portuguese"))
            message = "Ouro";
        else if (languageType.equals("ChineseSimplify"))
            message = "金币";
        else
            message = "Gold";
        return message;
    }

    /**
     * The keyed texts are plural (for example "Gemmes" in French), while the English fallback is
     * the singular "Gem".
     */
    public static String gemsLabel(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Gemas";
        else if (languageType.equals("Italian"))
            message = "Gemme";
        else if (languageType.equals("French"))
            message = "Gemmes";
        else if (languageType.equals("German"))
            message = "Juwelen";
        else if (languageType.equals("Russian"))
            message = "Кристаллы";
        else if (languageType.equals("Portuguese"))
            message = "Gemas";
        else if (languageType.equals("ChineseSimplify"))
            message = "宝石";
        else
            message = "Gem";
        return message;
    }

    /**
     * The German text is "Level", identical to the English fallback, and Spanish and Portuguese
     * both return "Nivel". So the returned text alone cannot identify the key.
     */
    public static String levelLabel(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Nivel";
        else if (languageType.equals("Italian"))
            message = "Livello";
        else if (languageType.equals("French"))
            message = "Niveau";
        else if (languageType.equals("German"))
            message = "Level";
        else if (languageType.equals("Russian"))
            message = "Уровень";
        else if (languageType.equals("Portuguese"))
            message = "Nivel";
        else if (languageType.equals("ChineseSimplify"))
            message = "等级";
        else
            message = "Level";
        return message;
    }

    /**
     * Most texts end in an ASCII "!". The Chinese text ends in a full-width "！" and the Russian
     * text has no exclamation at all. Example: "Melhoria disponível!" for "Portuguese".
     */
    public static String upgradeAvailable(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "¡Mejora disponible!";
        else if (languageType.equals("Italian"))
            message = "Migliorabile!";
        else if (languageType.equals("French"))
            message = "Amélioration !";
        else if (languageType.equals("German"))
            message = "Verbesserung verfügb.!";
        else if (languageType.equals("Russian"))
            message = "Доступно улучшение";
        else if (languageType.equals("Portuguese"))
            message = "Melhoria disponível!";
        else if (languageType.equals("ChineseSimplify"))
            message = "可以升级了！";
        else
            message = "Upgrade available!";
        return message;
    }

    /**
     * Each text ends in a colon with no trailing space: ASCII in seven branches and full-width "："
     * in the Chinese one. For example, "Dein Gold:" is returned for "German".
     */
    public static String yourGoldLabel(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Tu oro:";
        else if (languageType.equals("Italian"))
            message = "ll tuo oro:";
        else if (languageType.equals("French"))
            message = "Votre or:";
        else if (languageType.equals("German"))
            message = "Dein Gold:";
        else if (languageType.equals("Russian"))
            message = "Твое золото:";
        else if (languageType.equals("Portuguese"))
            message = "Seu ouro:";
        else if (languageType.equals("ChineseSimplify"))
            message = "您的金币：";
        else
            message = "Your gold:";
        return message;
    }

    /**
     * Same colon convention as yourGoldLabel: ASCII except the full-width Chinese colon, with no
     * trailing space. For example, "Your gems:" is returned for any unrecognized key.
     */
    public static String yourGemsLabel(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Tu gemas:";
        else if (languageType.equals("Italian"))
            message = "ll tuo gemme:";
        else if (languageType.equals("French"))
            message = "Votre gemmes:";
        else if (languageType.equals("German"))
            message = "Dein Juwelen:";
        else if (languageType.equals("Russian"))
            message = "Твое кристаллы:";
        else if (languageType.equals("Portuguese"))
            message = "Seu gemas:";
        else if (languageType.equals("ChineseSimplify"))
            message = "您的宝石：";
        else
            message = "Your gems:";
        return message;
    }

    /**
     * A title with no trailing punctuation in any language, for example "Wähle deine Belohnung"
     * for "German".
     */
    public static String chooseRewardTitle(String languageType) {
        String title = null;
        if (languageType.equals("Spanish"))
            title = "Elige tu recompensa";
        else if (languageType.equals("Italian"))
            title = "Scegli la tua ricompensa";
        else if (languageType.equals("French"))
            title = "Choisissez votre récompense";
        else if (languageType.equals("German"))
            title = "Wähle deine Belohnung";
        else if (languageType.equals("Russian"))
            title = "Выберите свою награду";
        else if (languageType.equals("Portuguese"))
            title = "Escolha sua recompensa";
        else if (languageType.equals("ChineseSimplify"))
            title = "请选择您的奖励";
        else
            title = "Choose your reward";
        return title;
    }

    /**
     * One of three result texts, alongside youLose and draw. All three are uppercase in the Latin
     * and Cyrillic branches; the Chinese branch returns a short word instead.
     */
    public static String youWin(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "TÚ GANAS";
        else if (languageType.equals("Italian"))
            message = "HAI VINTO";
        else if (languageType.equals("French"))
            message = "VOUS GAGNEZ";
        else if (languageType.equals("German"))
            message = "DU GEWINNST";
        else if (languageType.equals("Russian"))
            message = "ТЫ ПОБЕДИЛ";
        else if (languageType.equals("Portuguese"))
            message = "VOCÊ GANHA";
        else if (languageType.equals("ChineseSimplify"))
            message = "胜利";
        else
            message = "YOU WIN";
        return message;
    }

    /**
     * Uses the same key chain as youWin. For example, "French" gives "TU AS PERDU" and an unknown
     * key gives "YOU LOSE".
     */
    public static String youLose(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "TÚ PIERDES";
        else if (languageType.equals("Italian"))
            message = "HAI PERSO";
        else if (languageType.equals("French"))
            message = "TU AS PERDU";
        else if (languageType.equals("German"))
            message = "DU VERLIERST";
        else if (languageType.equals("Russian"))
            message = "ТЫ ПРОИГРАЛ";
        else if (languageType.equals("Portuguese"))
            message = "VOCÊ PERDEU";
        else if (languageType.equals("ChineseSimplify"))
            message = "失败";
        else
            message = "YOU LOSE";
        return message;
    }

    /**
     * Spanish and Portuguese both return "EMPATE". Like the other two result texts, it has no
     * trailing punctuation.
     */
    public static String draw(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "EMPATE";
        else if (languageType.equals("Italian"))
            message = "PAREGGIO";
        else if (languageType.equals("French"))
            message = "ÉGALITÉ";
        else if (languageType.equals("German"))
            message = "UNENTSCHIEDEN";
        else if (languageType.equals("Russian"))
            message = "НИЧЬЯ";
        else if (languageType.equals("Portuguese"))
            message = "EMPATE";
        else if (languageType.equals("ChineseSimplify"))
            message = "平手";
        else
            message = "DRAW";
        return message;
    }

    /**
     * A title for the profile screen. The English fallback is "Player Profile" and the German text
     * is the single compound "Spielerprofil".
     */
    public static String playerProfileTitle(String languageType) {
        String title = null;
        if (languageType.equals("Spanish"))
            title = "Perfil del jugador";
        else if (languageType.equals("Italian"))
            title = "Profilo giocatore";
        else if (languageType.equals("French"))
            title = "Profil du joueur";
        else if (languageType.equals("German"))
            title = "Spielerprofil";
        else if (languageType.equals("Russian"))
            title = "Профиль игрока";
        else if (languageType.equals("Portuguese"))
            title = "Perfil do jogador";
        else if (languageType.equals("ChineseSimplify"))
            title = "玩家及部落名称";
        else
            title = "Player Profile";
        return title;
    }

    /**
     * The keyed texts are short forms (for example "Nome" for Italian and Portuguese, "Name" for
     * German), while the English fallback is the two-word "Player Name".
     */
    public static String playerNameLabel(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Nombre";
        else if (languageType.equals("Italian"))
            message = "Nome";
        else if (languageType.equals("French"))
            message = "Prénom";
        else if (languageType.equals("German"))
            message = "Name";
        else if (languageType.equals("Russian"))
            message = "Имя";
        else if (languageType.equals("Portuguese"))
            message = "Nome";
        else if (languageType.equals("ChineseSimplify"))
            message = "玩家名称";
        else
            message = "Player Name";
        return message;
    }

    /**
     * A label with no colon in any branch, for example "Nom de clan" for "French".
     */
    public static String clanNameLabel(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Nombre del clan";
        else if (languageType.equals("Italian"))
            message = "Nome del clan";
        else if (languageType.equals("French"))
            message = "Nom de clan";
        else if (languageType.equals("German"))
            message = "Clan-Namen";
        else if (languageType.equals("Russian"))
            message = "Название клана";
        else if (languageType.equals("Portuguese"))
            message = "Nome do clã";
        else if (languageType.equals("ChineseSimplify"))
            message = "部落名称";
        else
            message = "Clan Name";
        return message;
    }

    /**
     * A plain label, for example "Bester Spieler" for "German" and "Best Player" for any
     * unrecognized key.
     */
    public static String bestPlayerLabel(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Mejor jugador";
        else if (languageType.equals("Italian"))
            message = "Miglior giocatore";
        else if (languageType.equals("French"))
            message = "Meilleur joueur";
        else if (languageType.equals("German"))
            message = "Bester Spieler";
        else if (languageType.equals("Russian"))
            message = "Лучший игрок";
        else if (languageType.equals("Portuguese"))
            message = "Melhor jogador";
        else if (languageType.equals("ChineseSimplify"))
            message = "最佳玩家";
        else
            message = "Best Player";
        return message;
    }

    /**
     * Spanish and Portuguese both return "Ranking Mundial". None of the texts carries a trailing
     * colon, unlike yourWorldRanking.
     */
    public static String worldRanking(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Ranking Mundial";
        else if (languageType.equals("Italian"))
            message = "Classifica mondiale";
        else if (languageType.equals("French"))
            message = "Classement mondial";
        else if (languageType.equals("German"))
            message = "Weltrangliste";
        else if (languageType.equals("Russian"))
            message = "Мировой рейтинг";
        else if (languageType.equals("Portuguese"))
            message = "Ranking Mundial";
        else if (languageType.equals("ChineseSimplify"))
            message = "世界排名";
        else
            message = "World Ranking";
        return message;
    }

    /**
     * Every non-Chinese text ends in an ASCII colon with no trailing space, while the Chinese text
     * has no colon at all. A caller that places a value after this text gets different separators
     * in Chinese.
     */
    public static String yourWorldRanking(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Tu ranking mundial actual:";
        else if (languageType.equals("Italian"))
            message = "La tua classifica mondiale:";
        else if (languageType.equals("French"))
            message = "Votre classement mondial actuel:";
        else if (languageType.equals("German"))
            message = "Deine aktuelle Weltrangliste:";
        else if (languageType.equals("Russian"))
            message = "Ваш текущий рейтинг в мире:";
        else if (languageType.equals("Portuguese"))
            message = "Seu ranking mundial atual:";
        else if (languageType.equals("ChineseSimplify"))
            message = "您当前的世界排名";
        else
            message = "Your current world ranking:";
        return message;
    }

    /**
     * The Italian text is identical to the English fallback, so those two keys cannot be told
     * apart from this text alone.
     */
    public static String topRoyale(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Mejores nobles";
        else if (languageType.equals("Italian"))
            message = "Top Royale";
        else if (languageType.equals("French"))
            message = "Classements royaux";
        else if (languageType.equals("German"))
            message = "Beste Royale";
        else if (languageType.equals("Russian"))
            message = "Лучшие роялисты";
        else if (languageType.equals("Portuguese"))
            message = "Top Royales";
        else if (languageType.equals("ChineseSimplify"))
            message = "皇室排行榜";
        else
            message = "Top Royale";
        return message;
    }

    /**
     * The digit 3 is embedded in every literal, so showing a different count means editing all
     * eight texts. All texts except the Chinese one end with a colon.
     */
    public static String currentSeasonTop3(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Top 3 en esta temporada:";
        else if (languageType.equals("Italian"))
            message = "Top 3 in questa stagione:";
        else if (languageType.equals("French"))
            message = "Top 3 de cette saison:";
        else if (languageType.equals("German"))
            message = "Top 3 in dieser Saison:";
        else if (languageType.equals("Russian"))
            message = "Топ-3 в этом сезоне:";
        else if (languageType.equals("Portuguese"))
            message = "Top 3 desta temporada:";
        else if (languageType.equals("ChineseSimplify"))
            message = "当前赛季前三名";
        else
            message = "Current Season Top 3:";
        return message;
    }

    /**
     * All seven keyed branches match avgElixirCost exactly. Only the English fallback differs,
     * giving the spelled-out "Average Elixir Cost" instead of "Avg Elixir Cost".
     */
    public static String elixirCostAverage(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Coste medio del Elixir";
        else if (languageType.equals("Italian"))
            message = "Costo medio elisir";
        else if (languageType.equals("French"))
            message = "Élixir (coût moy.)";
        else if (languageType.equals("German"))
            message = "Durchschn. Elixierkosten";
        else if (languageType.equals("Russian"))
            message = "Средняя цена эликсира";
        else if (languageType.equals("Portuguese"))
            message = "Custo médio do elixir";
        else if (languageType.equals("ChineseSimplify"))
            message = "平均圣水费用";
        else
            message = "Average Elixir Cost";
        return message;
    }

    /**
     * One of a group of short deck-role labels (swarm, push, areaEffect, tank, support, distract).
     * For example, "Enjambre" is returned for "Spanish".
     */
    public static String swarm(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Enjambre";
        else if (languageType.equals("Italian"))
            message = "Sciame";
        else if (languageType.equals("French"))
            message = "Essaim";
        else if (languageType.equals("German"))
            message = "Schwarm";
        else if (languageType.equals("Russian"))
            message = "Рой";
        else if (languageType.equals("Portuguese"))
            message = "Enxame";
        else if (languageType.equals("ChineseSimplify"))
            message = "兵群";
        else
            message = "Swarm";
        return message;
    }

    /**
     * The keyed texts are nouns for a fighter (for example "Combatiente" for Spanish and "Kämpfer"
     * for German), while the English fallback is "Push".
     */
    public static String push(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Combatiente";
        else if (languageType.equals("Italian"))
            message = "Combattente";
        else if (languageType.equals("French"))
            message = "Combattant";
        else if (languageType.equals("German"))
            message = "Kämpfer";
        else if (languageType.equals("Russian"))
            message = "Истребитель";
        else if (languageType.equals("Portuguese"))
            message = "Lutador";
        else if (languageType.equals("ChineseSimplify"))
            message = "推进";
        else
            message = "Push";
        return message;
    }

    /**
     * The keyed texts are full phrases such as "Effet de zone", while the English fallback is the
     * abbreviation "AOE". The English text is much shorter than every other language.
     */
    public static String areaEffect(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Efecto de área";
        else if (languageType.equals("Italian"))
            message = "Effetto Area";
        else if (languageType.equals("French"))
            message = "Effet de zone";
        else if (languageType.equals("German"))
            message = "Flächeneffekt";
        else if (languageType.equals("Russian"))
            message = "Эффект зоны";
        else if (languageType.equals("Portuguese"))
            message = "Efeito de área";
        else if (languageType.equals("ChineseSimplify"))
            message = "范围效果";
        else
            message = "AOE";
        return message;
    }

    /**
     * The keyed Latin-script texts are words for shield (for example "Scudo" and "Bouclier"),
     * while the English fallback is "Tank".
     */
    public static String tank(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Proteger";
        else if (languageType.equals("Italian"))
            message = "Scudo";
        else if (languageType.equals("French"))
            message = "Bouclier";
        else if (languageType.equals("German"))
            message = "Schild";
        else if (languageType.equals("Russian"))
            message = "Щит";
        else if (languageType.equals("Portuguese"))
            message = "Escudo";
        else if (languageType.equals("ChineseSimplify"))
            message = "胖子";
        else
            message = "Tank";
        return message;
    }

    /**
     * A plain role label. For example, "Unterstützung" for "German" is the longest text this
     * method returns.
     */
    public static String support(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Apoyo";
        else if (languageType.equals("Italian"))
            message = "Supporto";
        else if (languageType.equals("French"))
            message = "Soutien";
        else if (languageType.equals("German"))
            message = "Unterstützung";
        else if (languageType.equals("Russian"))
            message = "Поддержка";
        else if (languageType.equals("Portuguese"))
            message = "Apoio";
        else if (languageType.equals("ChineseSimplify"))
            message = "辅助";
        else
            message = "Support";
        return message;
    }

    /**
     * The texts are verbs in the infinitive, for example "Distraer" for "Spanish" and "Ablenken"
     * for "German".
     */
    public static String distract(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Distraer";
        else if (languageType.equals("Italian"))
            message = "Distrarre";
        else if (languageType.equals("French"))
            message = "Distraire";
        else if (languageType.equals("German"))
            message = "Ablenken";
        else if (languageType.equals("Russian"))
            message = "Отвлечься";
        else if (languageType.equals("Portuguese"))
            message = "Distrair";
        else if (languageType.equals("ChineseSimplify"))
            message = "分散注意";
        else
            message = "Distract";
        return message;
    }

    /**
     * A two-word label in every Latin and Cyrillic branch, for example "Atacca Sciame" style
     * wording such as "Attacco Sciame" for Italian. None of its texts contains a '#'.
     */
    public static String swarmAttack(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Ataque de enjambre";
        else if (languageType.equals("Italian"))
            message = "Attacco Sciame";
        else if (languageType.equals("French"))
            message = "Attaque en essaim";
        else if (languageType.equals("German"))
            message = "Schwarmangriff";
        else if (languageType.equals("Russian"))
            message = "Атака роем";
        else if (languageType.equals("Portuguese"))
            message = "Ataque de enxame";
        else if (languageType.equals("ChineseSimplify"))
            message = "群体攻击";
        else
            message = "Swarm Attack";
        return message;
    }

    /**
     * The French text is "Attaque#aérienne", which contains a '#'. This class returns the text
     * with the '#' unchanged and does not split or replace it. The other seven texts contain no
     * '#'.
     */
    public static String airAttack(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Ataque aéreo";
        else if (languageType.equals("Italian"))
            message = "Attacco aereo";
        else if (languageType.equals("French"))
            message = "Attaque#aérienne";
        else if (languageType.equals("German"))
            message = "Luftangriff";
        else if (languageType.equals("Russian"))
            message = "Воздушный удар";
        else if (languageType.equals("Portuguese"))
            message = "Ataque aéreo";
        else if (languageType.equals("ChineseSimplify"))
            message = "空中攻击";
        else
            message = "Air Attack";
        return message;
    }

    /**
     * Five texts contain a '#' between words: Spanish, Italian, French, German and Portuguese. The
     * Russian, Chinese and English texts do not. Each one is returned exactly as written.
     */
    public static String splashAttack(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Ataque#del área";
        else if (languageType.equals("Italian"))
            message = "Attacco#dell'area";
        else if (languageType.equals("French"))
            message = "Attaque#de zone";
        else if (languageType.equals("German"))
            message = "Angriff#der Fläche";
        else if (languageType.equals("Russian"))
            message = "Атака области";
        else if (languageType.equals("Portuguese"))
            message = "Ataque#da área";
        else if (languageType.equals("ChineseSimplify"))
            message = "范围攻击";
        else
            message = "Splash Attack";
        return message;
    }

    /**
     * The Italian, French and Russian texts contain a '#', and the rest do not. For example,
     * "Russian" returns "Одиночная#атака" unchanged.
     */
    public static String singleAttack(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Único ataque";
        else if (languageType.equals("Italian"))
            message = "Attacco#singolo";
        else if (languageType.equals("French"))
            message = "Attaque#unique";
        else if (languageType.equals("German"))
            message = "Einzelangriff";
        else if (languageType.equals("Russian"))
            message = "Одиночная#атака";
        else if (languageType.equals("Portuguese"))
            message = "Único ataque";
        else if (languageType.equals("ChineseSimplify"))
            message = "单体攻击";
        else
            message = "Single Attack";
        return message;
    }

    /**
     * The Spanish and Russian texts contain a '#'. The French text is "Spell attaque", and the
     * English fallback is "Spell Attack".
     */
    public static String spellAttack(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Ataque de#hechizos";
        else if (languageType.equals("Italian"))
            message = "Incantesimo";
        else if (languageType.equals("French"))
            message = "Spell attaque";
        else if (languageType.equals("German"))
            message = "Zauberangriff";
        else if (languageType.equals("Russian"))
            message = "Атака#заклинаниями";
        else if (languageType.equals("Portuguese"))
            message = "Ataque mágico";
        else if (languageType.equals("ChineseSimplify"))
            message = "法术攻击";
        else
            message = "Spell Attack";
        return message;
    }

    /**
     * None of the texts contains a '#'. For example, "Italian" returns "Attacca l'edificio",
     * including its apostrophe.
     */
    public static String targetBuilding(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Edificio de ataque";
        else if (languageType.equals("Italian"))
            message = "Attacca l'edificio";
        else if (languageType.equals("French"))
            message = "Attaquer le bâtiment";
        else if (languageType.equals("German"))
            message = "Angriff auf das Gebäude";
        else if (languageType.equals("Russian"))
            message = "Нападение на здание";
        else if (languageType.equals("Portuguese"))
            message = "Ataque o edifício";
        else if (languageType.equals("ChineseSimplify"))
            message = "建筑导向";
        else
            message = "Target Building";
        return message;
    }

    /**
     * The '#' appears in the Spanish, French, Portuguese and English texts, but not in the
     * Italian, German, Russian or Chinese ones. An unknown key therefore returns
     * "Air-Swarm#Defense" with the '#' included.
     */
    public static String airSwarmDefense(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Enjambres#de aire";
        else if (languageType.equals("Italian"))
            message = "Truppe aeree";
        else if (languageType.equals("French"))
            message = "Troupes#aériennes";
        else if (languageType.equals("German"))
            message = "Lufttruppen";
        else if (languageType.equals("Russian"))
            message = "Воздушный рой";
        else if (languageType.equals("Portuguese"))
            message = "Tropas#aéreas";
        else if (languageType.equals("ChineseSimplify"))
            message = "防卫空中兵群";
        else
            message = "Air-Swarm#Defense";
        return message;
    }

    /**
     * Every text except the Chinese one contains a '#'. The German text places it inside one word,
     * as "Boden#truppen".
     */
    public static String groundSwarmDefense(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Enjambres#de tierra";
        else if (languageType.equals("Italian"))
            message = "Truppe#terrestri";
        else if (languageType.equals("French"))
            message = "Troupes#au sol";
        else if (languageType.equals("German"))
            message = "Boden#truppen";
        else if (languageType.equals("Russian"))
            message = "Сухопутные#войска";
        else if (languageType.equals("Portuguese"))
            message = "Tropas#terrestres";
        else if (languageType.equals("ChineseSimplify"))
            message = "防卫地面兵群";
        else
            message = "Ground-Swarm#Defense";
        return message;
    }

    /**
     * The '#' appears in the Spanish, Italian, French, Russian, Portuguese and English texts. The
     * German "Luftangreifer" and the Chinese text have none.
     */
    public static String airPushDefense(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Atacante#aéreo";
        else if (languageType.equals("Italian"))
            message = "Attaccante#aereo";
        else if (languageType.equals("French"))
            message = "Attaquant#aérien";
        else if (languageType.equals("German"))
            message = "Luftangreifer";
        else if (languageType.equals("Russian"))
            message = "Воздушный#атакующий";
        else if (languageType.equals("Portuguese"))
            message = "Atacante#do ar";
        else if (languageType.equals("ChineseSimplify"))
            message = "防卫空中单体";
        else
            message = "Air-Push#Defense";
        return message;
    }

    /**
     * This has the same '#' layout as airPushDefense: German and Chinese have none, and the other
     * six texts each contain one. For example, "Atacante#de tierra" is returned for "Spanish".
     */
    public static String groundPushDefense(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Atacante#de tierra";
        else if (languageType.equals("Italian"))
            message = "Attaccante#a terra";
        else if (languageType.equals("French"))
            message = "Attaquant#au sol";
        else if (languageType.equals("German"))
            message = "Bodenangriffer";
        else if (languageType.equals("Russian"))
            message = "Наземное#нападение";
        else if (languageType.equals("Portuguese"))
            message = "Atacante#de terra";
        else if (languageType.equals("ChineseSimplify"))
            message = "防卫地面单体";
        else
            message = "Ground-Push#Defense";
        return message;
    }

    /**
     * None of the texts contains a '#'. The English fallback is "Tanker Defense", while the keyed
     * Latin-script texts describe high hit points.
     */
    public static String tankerDefense(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Puntos de vida altos";
        else if (languageType.equals("Italian"))
            message = "Alti punti di vita";
        else if (languageType.equals("French"))
            message = "Points de vie élevés";
        else if (languageType.equals("German"))
            message = "Hohe Trefferpunkte";
        else if (languageType.equals("Russian"))
            message = "Высокие точки попадания";
        else if (languageType.equals("Portuguese"))
            message = "Pontos de vida altos";
        else if (languageType.equals("ChineseSimplify"))
            message = "防卫胖子";
        else
            message = "Tanker Defense";
        return message;
    }

    /**
     * A one-word label in every branch. Spanish and Portuguese both return "Alcance". It pairs
     * with melee.
     */
    public static String range(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Alcance";
        else if (languageType.equals("Italian"))
            message = "Portata";
        else if (languageType.equals("French"))
            message = "Portée";
        else if (languageType.equals("German"))
            message = "Reichweite";
        else if (languageType.equals("Russian"))
            message = "Дальность";
        else if (languageType.equals("Portuguese"))
            message = "Alcance";
        else if (languageType.equals("ChineseSimplify"))
            message = "远程";
        else
            message = "Range";
        return message;
    }

    /**
     * A counterpart to range. Spanish "Cuerpo" and Portuguese "Corpo" differ by one letter.
     */
    public static String melee(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Cuerpo";
        else if (languageType.equals("Italian"))
            message = "Mischia";
        else if (languageType.equals("French"))
            message = "Mêlée";
        else if (languageType.equals("German"))
            message = "Nahkampf";
        else if (languageType.equals("Russian"))
            message = "Ближняя";
        else if (languageType.equals("Portuguese"))
            message = "Corpo";
        else if (languageType.equals("ChineseSimplify"))
            message = "近身";
        else
            message = "Melee";
        return message;
    }

    /**
     * The keyed Latin and Cyrillic texts use the form "<word> (Atk)", while the English fallback
     * is "Air Atk" without parentheses. The Chinese text is the same literal that airAttack
     * returns for "ChineseSimplify".
     */
    public static String airAttackStat(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Aire (Atk)";
        else if (languageType.equals("Italian"))
            message = "Aria (Atk)";
        else if (languageType.equals("French"))
            message = "Air (Atk)";
        else if (languageType.equals("German"))
            message = "Luft (Atk)";
        else if (languageType.equals("Russian"))
            message = "Воздух (Atk)";
        else if (languageType.equals("Portuguese"))
            message = "Aéreo (Atk)";
        else if (languageType.equals("ChineseSimplify"))
            message = "空中攻击";
        else
            message = "Air Atk";
        return message;
    }

    /**
     * This follows airAttackStat's layout with the ground word: "Boden (Atk)" for German, and the
     * abbreviated "Gnd Atk" for the English fallback.
     */
    public static String groundAttackStat(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Terrestres (Atk)";
        else if (languageType.equals("Italian"))
            message = "Terra (Atk)";
        else if (languageType.equals("French"))
            message = "Sol (Atk)";
        else if (languageType.equals("German"))
            message = "Boden (Atk)";
        else if (languageType.equals("Russian"))
            message = "Земля (Atk)";
        else if (languageType.equals("Portuguese"))
            message = "Terrestre (Atk)";
        else if (languageType.equals("ChineseSimplify"))
            message = "地面攻击";
        else
            message = "Gnd Atk";
        return message;
    }

    /**
     * The same "(Def)" pattern as the attack stats, for example "Luft (Def)" for German. An
     * unknown key gives "Air Def".
     */
    public static String airDefenseStat(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Aire (Def)";
        else if (languageType.equals("Italian"))
            message = "Aria (Def)";
        else if (languageType.equals("French"))
            message = "Air (Def)";
        else if (languageType.equals("German"))
            message = "Luft (Def)";
        else if (languageType.equals("Russian"))
            message = "Воздух (Def)";
        else if (languageType.equals("Portuguese"))
            message = "Aéreo (Def)";
        else if (languageType.equals("ChineseSimplify"))
            message = "空中防卫";
        else
            message = "Air Def";
        return message;
    }

    /**
     * The ground counterpart of airDefenseStat. For example, "Terrestres (Def)" for Spanish and
     * "Gnd Def" for the English fallback.
     */
    public static String groundDefenseStat(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Terrestres (Def)";
        else if (languageType.equals("Italian"))
            message = "Terra (Def)";
        else if (languageType.equals("French"))
            message = "Sol (Def)";
        else if (languageType.equals("German"))
            message = "Boden (Def)";
        else if (languageType.equals("Russian"))
            message = "Земля (Def)";
        else if (languageType.equals("Portuguese"))
            message = "Terrestre (Def)";
        else if (languageType.equals("ChineseSimplify"))
            message = "地面防卫";
        else
            message = "Gnd Def";
        return message;
    }

    /**
     * cardName starts the message in every language, and cardLevel is printed in decimal. Example:
     * ("German", "K", 9) returns "K wurde auf Level 9 aktualisiert", with the verb after the
     * number, and ("ChineseSimplify", "K", 3) gives the Chinese text with no spaces and 3 at the
     * end. A null cardName prints as "null".
     */
    public static String cardUpgradedMessage(String languageType, String cardName, int cardLevel) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = cardName + " se actualizó al Nivel " + cardLevel;
        else if (languageType.equals("Italian"))
            message = cardName + " è stato aggiornato al Livello " + cardLevel;
        else if (languageType.equals("French"))
            message = cardName + " a été amélioré au Niveau " + cardLevel;
        else if (languageType.equals("German"))
            message = cardName + " wurde auf Level " + cardLevel + " aktualisiert";
        else if (languageType.equals("Russian"))
            message = cardName + " был повышен до Уровня " + cardLevel;
        else if (languageType.equals("Portuguese"))
            message = cardName + " foi atualizado para o Nível " + cardLevel;
        else if (languageType.equals("ChineseSimplify"))
            message = cardName + "已升级至等级" + cardLevel;
        else
            message = cardName + " was upgraded to Level " + cardLevel;
        return message;
    }

    /**
     * The deck size 8 is written into each of the eight literals. Nothing here reads a count, so
     * changing the required number of cards means editing every branch.
     */
    public static String setupDeckMessage(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Por favor configure su baraja de batalla con 8 cartas";
        else if (languageType.equals("Italian"))
            message = "Imposta il tuo mazzo di combattimento con 8 carte";
        else if (languageType.equals("French"))
            message = "Installez votre deck avec 8 cartes";
        else if (languageType.equals("German"))
            message = "Bitte richten Sie Ihr Deck mit 8 Karten ein";
        else if (languageType.equals("Russian"))
            message = "Пожалуйста, установите колоду с 8 картами";
        else if (languageType.equals("Portuguese"))
            message = "Configure o seu deck com 8 cartões";
        else if (languageType.equals("ChineseSimplify"))
            message = "请确保您的卡组设置了8张卡牌";
        else
            message = "Please setup your deck with 8 cards";
        return message;
    }

    /**
     * A short status text with no trailing punctuation, for example "Or insuffisant" for "French".
     */
    public static String insufficientGold(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Oro insuficiente";
        else if (languageType.equals("Italian"))
            message = "Oro insufficiente";
        else if (languageType.equals("French"))
            message = "Or insuffisant";
        else if (languageType.equals("German"))
            message = "Unzureichendes Gold";
        else if (languageType.equals("Russian"))
            message = "Недостаточное золото";
        else if (languageType.equals("Portuguese"))
            message = "Ouro insuficiente";
        else if (languageType.equals("ChineseSimplify"))
            message = "金币不足";
        else
            message = "Insufficient Gold";
        return message;
    }

    /**
     * The gem counterpart of insufficientGold. Its English fallback uses the singular
     * "Insufficient Gem", matching gemsLabel's "Gem".
     */
    public static String insufficientGems(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Gemas insuficiente";
        else if (languageType.equals("Italian"))
            message = "Gemme insufficiente";
        else if (languageType.equals("French"))
            message = "Gemmes insuffisant";
        else if (languageType.equals("German"))
            message = "Unzureichendes Juwelen";
        else if (languageType.equals("Russian"))
            message = "Недостаточное Кристаллы";
        else if (languageType.equals("Portuguese"))
            message = "Gemas insuficiente";
        else if (languageType.equals("ChineseSimplify"))
            message = "宝石不足";
        else
            message = "Insufficient Gem";
        return message;
    }

    /**
     * The threshold 8 is part of each literal. This method only returns the message and does not
     * compare any player level, so the check itself must happen elsewhere and use the same number.
     */
    public static String chestLevel8Requirement(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Este cofre está disponible para el nivel 8 y superior";
        else if (languageType.equals("Italian"))
            message = "Questo baule è disponibile per livello 8 e sopra";
        else if (languageType.equals("French"))
            message = "Ce coffre est disponible pour un niveau de 8 et plus haut";
        else if (languageType.equals("German"))
            message = "Diese Truhe ist für Level 8 und oben verfügbar";
        else if (languageType.equals("Russian"))
            message = "Этот сундук доступен для уровня 8 и выше";
        else if (languageType.equals("Portuguese"))
            message = "Este baú está disponível para o nível 8 e acima";
        else if (languageType.equals("ChineseSimplify"))
            message = "您需要达到等级8或以上才可打开此宝箱";
        else
            message = "This chest is available for level 8 and above";
        return message;
    }

    /**
     * Arena number 6 is embedded in every text. The Spanish to Portuguese texts end with a period,
     * while the Chinese and English texts do not. The opposite condition is worded by
     * chestUnavailableAfterArena6.
     */
    public static String chestArena6Requirement(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Este cofre está disponible para Arena 6 y superior.";
        else if (languageType.equals("Italian"))
            message = "Questo baule è disponibile per Arena 6 e sopra.";
        else if (languageType.equals("French"))
            message = "Ce coffre est disponible pour Arena 6 et au-dessus.";
        else if (languageType.equals("German"))
            message = "Diese Truhe steht für Arena 6 und höher zur Verfügung.";
        else if (languageType.equals("Russian"))
            message = "Этот сундук доступен для Арены 6 и выше.";
        else if (languageType.equals("Portuguese"))
            message = "Este baú está disponível para Arena 6 e acima.";
        else if (languageType.equals("ChineseSimplify"))
            message = "您需要达到竞技场6或以上才可打开此宝箱";
        else
            message = "This chest is available for Arena 6 and above";
        return message;
    }

    /**
     * The 4000 trophy threshold appears as digits in every literal, so a new threshold requires
     * editing all eight branches. No comparison against a trophy count is made here.
     */
    public static String chestTrophies4000Requirement(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Este cofre está disponible para el trofeo 4000 y superior";
        else if (languageType.equals("Italian"))
            message = "Questo baule è disponibile per 4000 trofei e sopra";
        else if (languageType.equals("French"))
            message = "Ce coffre est disponible pour un trophée de 4000 et plus haut";
        else if (languageType.equals("German"))
            message = "Diese Truhe ist für 4000 Trophäen und oben verfügbar";
        else if (languageType.equals("Russian"))
            message = "Этот сундук доступен для 4000 трофеев и выше";
        else if (languageType.equals("Portuguese"))
            message = "Este baú está disponível para o troféu 4000 e acima";
        else if (languageType.equals("ChineseSimplify"))
            message = "您需要达到奖杯数4000或以上才可打开此宝箱";
        else
            message = "This chest is available for 4000 trophies and above";
        return message;
    }

    /**
     * Uses the same arena number as chestArena6Requirement but states the opposite limit. Keeping
     * the 6 in step across both methods keeps their messages consistent.
     */
    public static String chestUnavailableAfterArena6(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Este cofre no está disponible después de Arena 6";
        else if (languageType.equals("Italian"))
            message = "Questo baule non è disponibile dopo Arena 6";
        else if (languageType.equals("French"))
            message = "Ce coffre n'est pas disponible après Arena 6";
        else if (languageType.equals("German"))
            message = "Diese Truhe ist nach Arena 6 nicht verfügbar";
        else if (languageType.equals("Russian"))
            message = "Этот сундук недоступен после Арены 6";
        else if (languageType.equals("Portuguese"))
            message = "Este baú não está disponível após Arena 6";
        else if (languageType.equals("ChineseSimplify"))
            message = "此宝箱只限于竞技场6或以下";
        else
            message = "This chest is not available after Arena 6";
        return message;
    }

    /**
     * Returns only the message text. No name is checked here, for example "Il nome non può essere
     * vuoto" for "Italian".
     */
    public static String emptyNameError(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "El nombre no puede estar vacío";
        else if (languageType.equals("Italian"))
            message = "Il nome non può essere vuoto";
        else if (languageType.equals("French"))
            message = "Le nom ne peut pas être vide";
        else if (languageType.equals("German"))
            message = "Name kann nicht leer sein";
        else if (languageType.equals("Russian"))
            message = "Имя не может быть пустым";
        else if (languageType.equals("Portuguese"))
            message = "O nome não pode estar vazio";
        else if (languageType.equals("ChineseSimplify"))
            message = "玩家名称不能为空";
        else
            message = "Player name cannot be empty";
        return message;
    }

    /**
     * All texts except the Portuguese "UPAR" end with "!". An unknown key returns "LEVEL UP!".
     */
    public static String levelUpTitle(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "ELEVAR A MISMO NIVEL!";
        else if (languageType.equals("Italian"))
            message = "LIVELLO ALTO!";
        else if (languageType.equals("French"))
            message = "NIVEAU SUPÉRIEUR!";
        else if (languageType.equals("German"))
            message = "AUFLEVELN!";
        else if (languageType.equals("Russian"))
            message = "УРОВЕНЬ ПОВЫШЕН!";
        else if (languageType.equals("Portuguese"))
            message = "UPAR";
        else if (languageType.equals("ChineseSimplify"))
            message = "升级!";
        else
            message = "LEVEL UP!";
        return message;
    }

    /**
     * All texts except the Portuguese "Parabéns" end with "!". The English fallback is the
     * singular "Congratulation!".
     */
    public static String congratulations(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Enhorabuena!";
        else if (languageType.equals("Italian"))
            message = "Congratulazione!";
        else if (languageType.equals("French"))
            message = "Félicitation!";
        else if (languageType.equals("German"))
            message = "Glückwunsch!";
        else if (languageType.equals("Russian"))
            message = "Поздравление!";
        else if (languageType.equals("Portuguese"))
            message = "Parabéns";
        else if (languageType.equals("ChineseSimplify"))
            message = "恭喜!";
        else
            message = "Congratulation!";
        return message;
    }

    /**
     * As with congratulations, the Portuguese text "Boa sorte" lacks the "!" that the other seven
     * texts carry.
     */
    public static String goodLuck(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Buena suerte!";
        else if (languageType.equals("Italian"))
            message = "In bocca al lupo!";
        else if (languageType.equals("French"))
            message = "Bonne chance!";
        else if (languageType.equals("German"))
            message = "Viel Glück!";
        else if (languageType.equals("Russian"))
            message = "Удачи!";
        else if (languageType.equals("Portuguese"))
            message = "Boa sorte";
        else if (languageType.equals("ChineseSimplify"))
            message = "祝你好运!";
        else
            message = "Good Luck!";
        return message;
    }

    /**
     * French and German both return "Profil", and Spanish and Portuguese both return "Perfil".
     * Four keys share two texts.
     */
    public static String profile(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Perfil";
        else if (languageType.equals("Italian"))
            message = "Profilo";
        else if (languageType.equals("French"))
            message = "Profil";
        else if (languageType.equals("German"))
            message = "Profil";
        else if (languageType.equals("Russian"))
            message = "Профиль";
        else if (languageType.equals("Portuguese"))
            message = "Perfil";
        else if (languageType.equals("ChineseSimplify"))
            message = "个人资料";
        else
            message = "Profile";
        return message;
    }

    /**
     * Spanish and Portuguese both return "Lider". An unknown key returns "Leader".
     */
    public static String leaderLabel(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Lider";
        else if (languageType.equals("Italian"))
            message = "Capo";
        else if (languageType.equals("French"))
            message = "Chef";
        else if (languageType.equals("German"))
            message = "Aufführer";
        else if (languageType.equals("Russian"))
            message = "Глава";
        else if (languageType.equals("Portuguese"))
            message = "Lider";
        else if (languageType.equals("ChineseSimplify"))
            message = "首领";
        else
            message = "Leader";
        return message;
    }

    /**
     * A label text. The Spanish branch is the single word "Estadisticas", while the other
     * Latin-script branches add a second word.
     */
    public static String statsRoyale(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Estadisticas";
        else if (languageType.equals("Italian"))
            message = "Statistiche Royale";
        else if (languageType.equals("French"))
            message = "Stats royales";
        else if (languageType.equals("German"))
            message = "Royale Statistiken";
        else if (languageType.equals("Russian"))
            message = "Статистика Royale";
        else if (languageType.equals("Portuguese"))
            message = "Estatisticas Royale";
        else if (languageType.equals("ChineseSimplify"))
            message = "数据统计";
        else
            message = "Stats Royale";
        return message;
    }

    /**
     * The keyed texts are plural (for example "Siege" for German), while the English fallback is
     * the singular "Win".
     */
    public static String winsLabel(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Victorias";
        else if (languageType.equals("Italian"))
            message = "Vittorie";
        else if (languageType.equals("French"))
            message = "Victoires";
        else if (languageType.equals("German"))
            message = "Siege";
        else if (languageType.equals("Russian"))
            message = "Победы";
        else if (languageType.equals("Portuguese"))
            message = "Vitórias";
        else if (languageType.equals("ChineseSimplify"))
            message = "胜场";
        else
            message = "Win";
        return message;
    }

    /**
     * French, German and Portuguese write the count as the digit 3, while Spanish, Italian,
     * Russian and English spell it out.
     */
    public static String threeCrownWins(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Victorias de tres coronas";
        else if (languageType.equals("Italian"))
            message = "Vittorie tre corone";
        else if (languageType.equals("French"))
            message = "Victoires à 3 couronnes";
        else if (languageType.equals("German"))
            message = "3-Kronen-Siege";
        else if (languageType.equals("Russian"))
            message = "Победы в три короны";
        else if (languageType.equals("Portuguese"))
            message = "Vitórias de 3 coroas";
        else if (languageType.equals("ChineseSimplify"))
            message = "三皇冠胜利次数";
        else
            message = "Three Crown Wins";
        return message;
    }

    /**
     * A plain label, for example "Höchste Trophäen" for "German".
     */
    public static String highestTrophies(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Máximo de trofeos";
        else if (languageType.equals("Italian"))
            message = "Trofei maggiori";
        else if (languageType.equals("French"))
            message = "Meilleurs trophées";
        else if (languageType.equals("German"))
            message = "Höchste Trophäen";
        else if (languageType.equals("Russian"))
            message = "Больше всего трофеев";
        else if (languageType.equals("Portuguese"))
            message = "Troféus mais altos";
        else if (languageType.equals("ChineseSimplify"))
            message = "最高奖杯数";
        else
            message = "Highest Trophies";
        return message;
    }

    /**
     * A plain label. The Portuguese "Cartas encontradas" and the English "Cards Found" have no
     * trailing punctuation.
     */
    public static String cardsFound(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Cartass encontradas";
        else if (languageType.equals("Italian"))
            message = "Carte trovate";
        else if (languageType.equals("French"))
            message = "Cartes trouvées";
        else if (languageType.equals("German"))
            message = "Gefundene Karten";
        else if (languageType.equals("Russian"))
            message = "Найдено карт";
        else if (languageType.equals("Portuguese"))
            message = "Cartas encontradas";
        else if (languageType.equals("ChineseSimplify"))
            message = "已收集卡牌";
        else
            message = "Cards Found";
        return message;
    }

    /**
     * A title for the deck view, for example "Kampfdeck" for "German" and "Battle Deck" for any
     * other key.
     */
    public static String battleDeck(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Baraja bélica";
        else if (languageType.equals("Italian"))
            message = "Mazzo da battaglia";
        else if (languageType.equals("French"))
            message = "Cartas de combat";
        else if (languageType.equals("German"))
            message = "Kampfdeck";
        else if (languageType.equals("Russian"))
            message = "Боевая колода";
        else if (languageType.equals("Portuguese"))
            message = "Deck de batalha";
        else if (languageType.equals("ChineseSimplify"))
            message = "出战卡组";
        else
            message = "Battle Deck";
        return message;
    }

    /**
     * A plain label, for example "Spielerlevel" for "German". It carries no number; the caller
     * supplies the level value.
     */
    public static String playerLevel(String languageType) {
        String message = null;
        if (languageType.equals("Spanish"))
            message = "Nivel de jugador";
        else if (languageType.equals("Italian"))
            message = "Livello giocatore";
        else if (languageType.equals("French"))
            message = "Niveau du joueur";
        else if (languageType.equals("German"))
            message = "Spielerlevel";
        else if (languageType.equals("Russian"))
            message = "Уровень игрока";
        else if (languageType.equals("Portuguese"))
            message = "Nivel do jogador";
        else if (languageType.equals("ChineseSimplify"))
            message = "玩家等级";
        else
            message = "Player Level";
        return message;
    }

    /**
     * The chest of every method from here on starts with an empty string instead of null. The
     * value is still overwritten on every path, so the starting value never reaches the caller.
     */
    public static String videoRewards(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Recompensas";
        else if (languageType.equals("Italian"))
            message = "Ricompensa";
        else if (languageType.equals("French"))
            message = "Récompenses";
        else if (languageType.equals("German"))
            message = "Belohnung";
        else if (languageType.equals("Russian"))
            message = "Награды";
        else if (languageType.equals("Portuguese"))
            message = "Recompensas";
        else if (languageType.equals("ChineseSimplify"))
            message = "视频奖励";
        else
            message = "Video Rewards";
        return message;
    }

    /**
     * A plain label, for example "Kartenauswahl" for "German" and "Card Selection" for any
     * unrecognized key.
     */
    public static String cardSelection(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Selección de cartas";
        else if (languageType.equals("Italian"))
            message = "Selezione della carte";
        else if (languageType.equals("French"))
            message = "Sélection de cartes";
        else if (languageType.equals("German"))
            message = "Kartenauswahl";
        else if (languageType.equals("Russian"))
            message = "Выбор карты";
        else if (languageType.equals("Portuguese"))
            message = "Seleção de carta";
        else if (languageType.equals("ChineseSimplify"))
            message = "卡牌设置";
        else
            message = "Card Selection";
        return message;
    }

    /**
     * One of a run of chest-name methods, each returning one chest's name. The caller chooses the
     * chest by choosing the method, since no chest identifier is passed.
     */
    public static String woodenChest(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Cofre de madera";
        else if (languageType.equals("Italian"))
            message = "Baule di legno";
        else if (languageType.equals("French"))
            message = "Coffre en bois";
        else if (languageType.equals("German"))
            message = "Hölzernetruhe";
        else if (languageType.equals("Russian"))
            message = "Деревянный сундук";
        else if (languageType.equals("Portuguese"))
            message = "Baú de madeira";
        else if (languageType.equals("ChineseSimplify"))
            message = "木宝箱";
        else
            message = "Wooden Chest";
        return message;
    }

    /**
     * Returns the silver chest's name, for example "Silbertruhe" for "German" and "Baú Prata" for
     * "Portuguese".
     */
    public static String silverChest(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Cofre de plata";
        else if (languageType.equals("Italian"))
            message = "Baule d'argento";
        else if (languageType.equals("French"))
            message = "Coffre en argent";
        else if (languageType.equals("German"))
            message = "Silbertruhe";
        else if (languageType.equals("Russian"))
            message = "Серебряный сундук";
        else if (languageType.equals("Portuguese"))
            message = "Baú Prata";
        else if (languageType.equals("ChineseSimplify"))
            message = "白银宝箱";
        else
            message = "Silver Chest";
        return message;
    }

    /**
     * A distinct name from goldLabel's currency word, even though both mention gold. For example,
     * "Goldtruhe" is returned here for "German".
     */
    public static String goldenChest(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Cofre Oro";
        else if (languageType.equals("Italian"))
            message = "Baule D'oro";
        else if (languageType.equals("French"))
            message = "Coffre En or";
        else if (languageType.equals("German"))
            message = "Goldtruhe";
        else if (languageType.equals("Russian"))
            message = "Золотой сундук";
        else if (languageType.equals("Portuguese"))
            message = "Baú Ouro";
        else if (languageType.equals("ChineseSimplify"))
            message = "黄金宝箱";
        else
            message = "Golden Chest";
        return message;
    }

    /**
     * The German text is the compound "Riesentruhe". An unknown key returns "Giant Chest".
     */
    public static String giantChest(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Cofre Gigante";
        else if (languageType.equals("Italian"))
            message = "Baule Gigante";
        else if (languageType.equals("French"))
            message = "Coffre Géant";
        else if (languageType.equals("German"))
            message = "Riesentruhe";
        else if (languageType.equals("Russian"))
            message = "Огромный сундук";
        else if (languageType.equals("Portuguese"))
            message = "Baú Gigante";
        else if (languageType.equals("ChineseSimplify"))
            message = "巨型宝箱";
        else
            message = "Giant Chest";
        return message;
    }

    /**
     * The base form that superMagicalChest extends. For example, "Magietruhe" here and
     * "Super-Magietruhe" there for German.
     */
    public static String magicalChest(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Cofre Mágico";
        else if (languageType.equals("Italian"))
            message = "Baule Magico";
        else if (languageType.equals("French"))
            message = "Coffre Magique";
        else if (languageType.equals("German"))
            message = "Magietruhe";
        else if (languageType.equals("Russian"))
            message = "Магический сундук";
        else if (languageType.equals("Portuguese"))
            message = "Baú Mágico";
        else if (languageType.equals("ChineseSimplify"))
            message = "神奇宝箱";
        else
            message = "Magical Chest";
        return message;
    }

    /**
     * Each text adds a "super" form to the magicalChest name, for example "Cofre supermágico" for
     * "Spanish".
     */
    public static String superMagicalChest(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Cofre supermágico";
        else if (languageType.equals("Italian"))
            message = "Baule super magico";
        else if (languageType.equals("French"))
            message = "Super coffre magique";
        else if (languageType.equals("German"))
            message = "Super-Magietruhe";
        else if (languageType.equals("Russian"))
            message = "Супер-магический сундук";
        else if (languageType.equals("Portuguese"))
            message = "Baú Super mágico";
        else if (languageType.equals("ChineseSimplify"))
            message = "超级神奇宝箱";
        else
            message = "Super Magical Chest";
        return message;
    }

    /**
     * The German text is the single compound "Epischetruhe". An unknown key gives "Epic Chest".
     */
    public static String epicChest(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Cofre épico";
        else if (languageType.equals("Italian"))
            message = "Baule epico";
        else if (languageType.equals("French"))
            message = "Coffre épique";
        else if (languageType.equals("German"))
            message = "Epischetruhe";
        else if (languageType.equals("Russian"))
            message = "Эпический сундук";
        else if (languageType.equals("Portuguese"))
            message = "Baú épico";
        else if (languageType.equals("ChineseSimplify"))
            message = "史诗宝箱";
        else
            message = "Epic Chest";
        return message;
    }

    /**
     * A different name from legendaryKingsChest, which adds the king to the name. For example,
     * "Legendäretruhe" here and "Legendäre Königstruhe" there for German.
     */
    public static String legendaryChest(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Cofre legendario";
        else if (languageType.equals("Italian"))
            message = "Baule leggendario";
        else if (languageType.equals("French"))
            message = "Coffre légendaire";
        else if (languageType.equals("German"))
            message = "Legendäretruhe";
        else if (languageType.equals("Russian"))
            message = "Легендарный сундук";
        else if (languageType.equals("Portuguese"))
            message = "Baú lendário";
        else if (languageType.equals("ChineseSimplify"))
            message = "传奇宝箱";
        else
            message = "Legendary Chest";
        return message;
    }

    /**
     * Returns the lightning chest's name, for example "Blitztruhe" for "German" and "Coffre
     * foudre" for "French".
     */
    public static String lightningChest(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Cofre relámpago";
        else if (languageType.equals("Italian"))
            message = "Baule cangiante";
        else if (languageType.equals("French"))
            message = "Coffre foudre";
        else if (languageType.equals("German"))
            message = "Blitztruhe";
        else if (languageType.equals("Russian"))
            message = "Сундук с молния";
        else if (languageType.equals("Portuguese"))
            message = "Baú do Relâmpago";
        else if (languageType.equals("ChineseSimplify"))
            message = "雷电宝箱";
        else
            message = "Lightning Chest";
        return message;
    }

    /**
     * Returns the fortune chest's name. The related exclamation text comes from fortune.
     */
    public static String fortuneChest(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Cofre de la suerte";
        else if (languageType.equals("Italian"))
            message = "Baule fortunato";
        else if (languageType.equals("French"))
            message = "Coffre chance";
        else if (languageType.equals("German"))
            message = "Glückstruhe";
        else if (languageType.equals("Russian"))
            message = "Сундук фортуна";
        else if (languageType.equals("Portuguese"))
            message = "Baú da Sorte";
        else if (languageType.equals("ChineseSimplify"))
            message = "幸运宝箱";
        else
            message = "Fortune Chest";
        return message;
    }

    /**
     * The longest of the chest names in English, "Legendary King's Chest", with an apostrophe
     * inside the literal.
     */
    public static String legendaryKingsChest(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Cofre del rey legendario";
        else if (languageType.equals("Italian"))
            message = "Baule del re leggendario";
        else if (languageType.equals("French"))
            message = "Coffre légendaire du roi";
        else if (languageType.equals("German"))
            message = "Legendäre Königstruhe";
        else if (languageType.equals("Russian"))
            message = "Легендарный сундук короля";
        else if (languageType.equals("Portuguese"))
            message = "Baú do Rei Lendário";
        else if (languageType.equals("ChineseSimplify"))
            message = "传奇国王宝箱";
        else
            message = "Legendary King's Chest";
        return message;
    }

    /**
     * Returns the crown chest's name, for example "Kronentruhe" for "German".
     */
    public static String crownChest(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Cofre de coronas";
        else if (languageType.equals("Italian"))
            message = "Baule della corona";
        else if (languageType.equals("French"))
            message = "Coffre à couronne";
        else if (languageType.equals("German"))
            message = "Kronentruhe";
        else if (languageType.equals("Russian"))
            message = "Коронарная сундук";
        else if (languageType.equals("Portuguese"))
            message = "Baú da coroa";
        else if (languageType.equals("ChineseSimplify"))
            message = "皇冠宝箱";
        else
            message = "Crown Chest";
        return message;
    }

    /**
     * Returns the clan chest's name, for example "Coffre de clan" for "French".
     */
    public static String clanChest(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Cofre del clan";
        else if (languageType.equals("Italian"))
            message = "Baule del clan";
        else if (languageType.equals("French"))
            message = "Coffre de clan";
        else if (languageType.equals("German"))
            message = "Clantruhe";
        else if (languageType.equals("Russian"))
            message = "Клан сундук";
        else if (languageType.equals("Portuguese"))
            message = "Baú do clã";
        else if (languageType.equals("ChineseSimplify"))
            message = "部落宝箱";
        else
            message = "Clan Chest";
        return message;
    }

    /**
     * Returns the draft chest's name. The keyed texts describe choosing cards, for example
     * "Auswahltruhe" for German.
     */
    public static String draftChest(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Cofre de elección";
        else if (languageType.equals("Italian"))
            message = "Baule costruibile";
        else if (languageType.equals("French"))
            message = "Coffre de tirage";
        else if (languageType.equals("German"))
            message = "Auswahltruhe";
        else if (languageType.equals("Russian"))
            message = "Сундук с выбором карт";
        else if (languageType.equals("Portuguese"))
            message = "Baú da estratégia";
        else if (languageType.equals("ChineseSimplify"))
            message = "选卡宝箱";
        else
            message = "Draft Chest";
        return message;
    }

    /**
     * The non-legendary counterpart of legendaryKingsChest. For example, "Königstruhe" here and
     * "Legendäre Königstruhe" there.
     */
    public static String kingsChest(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Cofre del rey";
        else if (languageType.equals("Italian"))
            message = "Baule del re";
        else if (languageType.equals("French"))
            message = "Coffre du roi";
        else if (languageType.equals("German"))
            message = "Königstruhe";
        else if (languageType.equals("Russian"))
            message = "Сундук короля";
        else if (languageType.equals("Portuguese"))
            message = "Baú do Rei";
        else if (languageType.equals("ChineseSimplify"))
            message = "国王宝箱";
        else
            message = "King's Chest";
        return message;
    }

    /**
     * A chest name that is independent of arenaName, which takes an arena number. This method
     * takes only the key.
     */
    public static String arenaChest(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Cofre del arena";
        else if (languageType.equals("Italian"))
            message = "Baule del arena";
        else if (languageType.equals("French"))
            message = "Coffre de arène";
        else if (languageType.equals("German"))
            message = "Arenatruhe";
        else if (languageType.equals("Russian"))
            message = "Сундук apeha";
        else if (languageType.equals("Portuguese"))
            message = "Baú do Arena";
        else if (languageType.equals("ChineseSimplify"))
            message = "竞技宝箱";
        else
            message = "Arena Chest";
        return message;
    }

    /**
     * Returns the challenges chest's name. The German text is the long compound
     * "Herausforderungentruhe".
     */
    public static String challengesChest(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Cofre desafíos";
        else if (languageType.equals("Italian"))
            message = "Baule del sfide";
        else if (languageType.equals("French"))
            message = "Coffre de défis";
        else if (languageType.equals("German"))
            message = "Herausforderungentruhe";
        else if (languageType.equals("Russian"))
            message = "Сундук испытания";
        else if (languageType.equals("Portuguese"))
            message = "Baú do desafios";
        else if (languageType.equals("ChineseSimplify"))
            message = "挑战宝箱";
        else
            message = "Challenges Chest";
        return message;
    }

    /**
     * Returns the tournament chest's name, for example "Coffre de tournois" for "French".
     */
    public static String tournamentChest(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Cofre torneos";
        else if (languageType.equals("Italian"))
            message = "Baule del tornei";
        else if (languageType.equals("French"))
            message = "Coffre de tournois";
        else if (languageType.equals("German"))
            message = "Turnieretruhe";
        else if (languageType.equals("Russian"))
            message = "Сундук турниры";
        else if (languageType.equals("Portuguese"))
            message = "Baú do torneios";
        else if (languageType.equals("ChineseSimplify"))
            message = "锦标赛宝箱";
        else
            message = "Tournament Chest";
        return message;
    }

    /**
     * arenaLevel is printed in decimal with no range check, so 0 or negative values appear as
     * given. Example: ("French", 3) returns "Arène 3". The Chinese branch puts the number first,
     * so ("ChineseSimplify", 6) starts with "6". Spanish, Italian, German, Portuguese and English
     * all give "Arena N".
     */
    public static String arenaName(String languageType, int arenaLevel) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Arena " + arenaLevel;
        else if (languageType.equals("Italian"))
            message = "Arena " + arenaLevel;
        else if (languageType.equals("French"))
            message = "Arène " + arenaLevel;
        else if (languageType.equals("German"))
            message = "Arena " + arenaLevel;
        else if (languageType.equals("Russian"))
            message = "Apeha " + arenaLevel;
        else if (languageType.equals("Portuguese"))
            message = "Arena " + arenaLevel;
        else if (languageType.equals("ChineseSimplify"))
            message = arenaLevel + "阶竞技场";
        else
            message = "Arena " + arenaLevel;
        return message;
    }

    /**
     * Same layout as arenaName: a prefix and then the number, except the Chinese branch, which
     * leads with the number. Example: ("Italian", 2) returns "Lega 2", and an unknown key with 2
     * gives "League 2".
     */
    public static String leagueName(String languageType, int leagueLevel) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Liga " + leagueLevel;
        else if (languageType.equals("Italian"))
            message = "Lega " + leagueLevel;
        else if (languageType.equals("French"))
            message = "Ligue " + leagueLevel;
        else if (languageType.equals("German"))
            message = "Liga " + leagueLevel;
        else if (languageType.equals("Russian"))
            message = "Лига " + leagueLevel;
        else if (languageType.equals("Portuguese"))
            message = "Liga " + leagueLevel;
        else if (languageType.equals("ChineseSimplify"))
            message = leagueLevel + "阶联赛";
        else
            message = "League " + leagueLevel;
        return message;
    }

    /**
     * A plural noun in every language, for example "Karten" for "German".
     */
    public static String cards(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Cartas";
        else if (languageType.equals("Italian"))
            message = "Carte";
        else if (languageType.equals("French"))
            message = "Cartes";
        else if (languageType.equals("German"))
            message = "Karten";
        else if (languageType.equals("Russian"))
            message = "Карты";
        else if (languageType.equals("Portuguese"))
            message = "Cartas";
        else if (languageType.equals("ChineseSimplify"))
            message = "卡牌";
        else
            message = "Cards";
        return message;
    }

    /**
     * All texts end in a colon except the German "Enthält", which has none. The Chinese text uses
     * the full-width colon.
     */
    public static String containsLabel(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Contiene:";
        else if (languageType.equals("Italian"))
            message = "Contiene:";
        else if (languageType.equals("French"))
            message = "Contient:";
        else if (languageType.equals("German"))
            message = "Enthält";
        else if (languageType.equals("Russian"))
            message = "Содержит:";
        else if (languageType.equals("Portuguese"))
            message = "Contém:";
        else if (languageType.equals("ChineseSimplify"))
            message = "包含：";
        else
            message = "Contains:";
        return message;
    }

    /**
     * Unlike containsLabel, every text here ends in a colon, including the German "Enthält
     * mindestens:".
     */
    public static String containsAtLeast(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Contiene, al menos:";
        else if (languageType.equals("Italian"))
            message = "Contiene almeno:";
        else if (languageType.equals("French"))
            message = "Contient au moins:";
        else if (languageType.equals("German"))
            message = "Enthält mindestens:";
        else if (languageType.equals("Russian"))
            message = "Содержит минимум:";
        else if (languageType.equals("Portuguese"))
            message = "Contém pelo menos:";
        else if (languageType.equals("ChineseSimplify"))
            message = "至少包含：";
        else
            message = "Contains at least:";
        return message;
    }

    /**
     * Most texts end with an exclamation mark, but the German text ends with a colon. The Spanish
     * text begins with a lowercase "i" in place of an inverted exclamation mark.
     */
    public static String containsAnyStack(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "iContiene al menos uno de estos montones!";
        else if (languageType.equals("Italian"))
            message = "Contiene almeno una di queste pile!";
        else if (languageType.equals("French"))
            message = "Contient au moins un de ces jeux !";
        else if (languageType.equals("German"))
            message = "Enthält mindestens einen dieser Stapel:";
        else if (languageType.equals("Russian"))
            message = "Содержит хотя бы один из этих стеков!";
        else if (languageType.equals("Portuguese"))
            message = "Contém, no minimo, uma destas pilhas!";
        else if (languageType.equals("ChineseSimplify"))
            message = "至少包含其中一个卡包！";
        else
            message = "Contains at least one of these stacks!";
        return message;
    }

    /**
     * Returns the bare rarity word that cardCategoryName's Rare branch combines with the word for
     * card. For example, "Especial" here and "Carta especial" there for Spanish.
     */
    public static String rareLabel(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Especial";
        else if (languageType.equals("Italian"))
            message = "Rara";
        else if (languageType.equals("French"))
            message = "Rare";
        else if (languageType.equals("German"))
            message = "Selten";
        else if (languageType.equals("Russian"))
            message = "Редкая";
        else if (languageType.equals("Portuguese"))
            message = "Rara";
        else if (languageType.equals("ChineseSimplify"))
            message = "稀有";
        else
            message = "Rare";
        return message;
    }

    /**
     * Returns the bare Epic rarity word. For example, "Épique" for French, matching
     * cardCategoryName's "Carte épique".
     */
    public static String epicLabel(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Épica";
        else if (languageType.equals("Italian"))
            message = "Epica";
        else if (languageType.equals("French"))
            message = "Épique";
        else if (languageType.equals("German"))
            message = "Episch";
        else if (languageType.equals("Russian"))
            message = "Зпическая";
        else if (languageType.equals("Portuguese"))
            message = "Épica";
        else if (languageType.equals("ChineseSimplify"))
            message = "史诗";
        else
            message = "Epic";
        return message;
    }

    /**
     * Returns the bare rarity word used in feminine form in Spanish, Italian, Russian and
     * Portuguese. legendaryCardLabel returns a separate set of texts.
     */
    public static String legendaryLabel(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Legendaria";
        else if (languageType.equals("Italian"))
            message = "Leggendaria";
        else if (languageType.equals("French"))
            message = "Légendaire";
        else if (languageType.equals("German"))
            message = "Legendär";
        else if (languageType.equals("Russian"))
            message = "Легендарная";
        else if (languageType.equals("Portuguese"))
            message = "Lendária";
        else if (languageType.equals("ChineseSimplify"))
            message = "传奇";
        else
            message = "Legendary";
        return message;
    }

    /**
     * The verb for opening, for example "Öffnen" for "German". Spanish and Portuguese both return
     * "Abrir".
     */
    public static String open(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Abrir";
        else if (languageType.equals("Italian"))
            message = "Aprire";
        else if (languageType.equals("French"))
            message = "Ouvrir";
        else if (languageType.equals("German"))
            message = "Öffnen";
        else if (languageType.equals("Russian"))
            message = "Открыть";
        else if (languageType.equals("Portuguese"))
            message = "Abrir";
        else if (languageType.equals("ChineseSimplify"))
            message = "打开";
        else
            message = "Open";
        return message;
    }

    /**
     * Italian, French, German and English all return "Bonus!". The Spanish text starts with a
     * lowercase "i".
     */
    public static String bonusLabel(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "iBonus!";
        else if (languageType.equals("Italian"))
            message = "Bonus!";
        else if (languageType.equals("French"))
            message = "Bonus!";
        else if (languageType.equals("German"))
            message = "Bonus!";
        else if (languageType.equals("Russian"))
            message = "бонус!";
        else if (languageType.equals("Portuguese"))
            message = "Bônus!";
        else if (languageType.equals("ChineseSimplify"))
            message = "特别奖励！";
        else
            message = "Bonus!";
        return message;
    }

    /**
     * The French branch returns "Légendaire", the same text that legendaryLabel("French") returns.
     * The other branches return a form of "guaranteed".
     */
    public static String guaranteedLabel(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Garantizada una carta";
        else if (languageType.equals("Italian"))
            message = "Garantisce una";
        else if (languageType.equals("French"))
            message = "Légendaire";
        else if (languageType.equals("German"))
            message = "Garantierte";
        else if (languageType.equals("Russian"))
            message = "Гарантированный";
        else if (languageType.equals("Portuguese"))
            message = "Garantindo";
        else if (languageType.equals("ChineseSimplify"))
            message = "必定包含！";
        else
            message = "Guaranteed";
        return message;
    }

    /**
     * Not interchangeable with legendaryLabel. The texts differ per language: German returns
     * "Karte" here and "Legendär" there, and Russian has a masculine form here and a feminine one
     * there. The Spanish, Italian, French and English texts are the same in both.
     */
    public static String legendaryCardLabel(String languageType) {
        // Beyond the languages covered above, the Portuguese text "Uma Lendário" and the Chinese
        // text, which ends with the word for card, also differ from what legendaryLabel returns
        // for those keys.
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Legendaria";
        else if (languageType.equals("Italian"))
            message = "Leggendaria";
        else if (languageType.equals("French"))
            message = "Légendaire";
        else if (languageType.equals("German"))
            message = "Karte";
        else if (languageType.equals("Russian"))
            message = "Легендарный карта";
        else if (languageType.equals("Portuguese"))
            message = "Uma Lendário";
        else if (languageType.equals("ChineseSimplify"))
            message = "传奇卡";
        else
            message = "Legendary";
        return message;
    }

    /**
     * Every keyed text mentions the number 7 (for example "7x Stapel auswählen" for German), but
     * the English fallback "Choose your cards!" does not.
     */
    public static String sevenChoicesTitle(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "i7 elecciones!";
        else if (languageType.equals("Italian"))
            message = "7 scelte!";
        else if (languageType.equals("French"))
            message = "7 tirages !";
        else if (languageType.equals("German"))
            message = "7x Stapel auswählen";
        else if (languageType.equals("Russian"))
            message = "7 стеков";
        else if (languageType.equals("Portuguese"))
            message = "x7 opções!";
        else if (languageType.equals("ChineseSimplify"))
            message = "7组选卡！";
        else
            message = "Choose your cards!";
        return message;
    }

    /**
     * Every text contains the count 5, written before or after the noun. For example, "Замены (5)"
     * is returned for Russian and "x5 Strikes" for the English fallback.
     */
    public static String fiveStrikes(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "5 rayos";
        else if (languageType.equals("Italian"))
            message = "5 cambi!";
        else if (languageType.equals("French"))
            message = "5 coups";
        else if (languageType.equals("German"))
            message = "5 Blitzschläge";
        else if (languageType.equals("Russian"))
            message = "Замены (5)";
        else if (languageType.equals("Portuguese"))
            message = "x5 raios";
        else if (languageType.equals("ChineseSimplify"))
            message = "5次换卡机会";
        else
            message = "x5 Strikes";
        return message;
    }

    /**
     * Holds the first half of a sentence that replaceStacksSuffix completes. In English the halves
     * are "Replace card stacks of your" and "choice! The power is yours!". Neither half has a
     * space at the joint. The Chinese prefix is a complete sentence on its own.
     */
    public static String replaceStacksPrefix(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Cambia los montones de cartas";
        else if (languageType.equals("Italian"))
            message = "Sostituisci le pile di carte che";
        else if (languageType.equals("French"))
            message = "Remplacez les jeux de cartes de";
        else if (languageType.equals("German"))
            message = "Ersetze Kartenstapel deiner";
        else if (languageType.equals("Russian"))
            message = "Замените стеки карт по";
        else if (languageType.equals("Portuguese"))
            message = "Escolha a pilha gue deseja";
        else if (languageType.equals("ChineseSimplify"))
            message = "更换您选择的卡牌！";
        else
            message = "Replace card stacks of your";
        return message;
    }

    /**
     * Continues the text from replaceStacksPrefix for the same key. Using a different key for the
     * two halves would join fragments from two languages.
     */
    public static String replaceStacksSuffix(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "que quieras. iTu tienes el poder!";
        else if (languageType.equals("Italian"))
            message = "cuoi! A te la scelta!";
        else if (languageType.equals("French"))
            message = "votre choix ! A vous de décider !";
        else if (languageType.equals("German"))
            message = "Wahl! Du hast die Macht!";
        else if (languageType.equals("Russian"))
            message = "вашему выбору! Сила твоя!";
        else if (languageType.equals("Portuguese"))
            message = "substituir. Você é quem manda!";
        else if (languageType.equals("ChineseSimplify"))
            message = "一切都由您决定！";
        else
            message = "choice! The power is yours!";
        return message;
    }

    /**
     * No text ends with a colon or a space. The German text is the single word "Chance", and
     * several keyed texts end in a preposition, such as "Chance de".
     */
    public static String chanceOf(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Probabilidad";
        else if (languageType.equals("Italian"))
            message = "Possibilità di";
        else if (languageType.equals("French"))
            message = "Chance de";
        else if (languageType.equals("German"))
            message = "Chance";
        else if (languageType.equals("Russian"))
            message = "Вероятность";
        else if (languageType.equals("Portuguese"))
            message = "Chance de";
        else if (languageType.equals("ChineseSimplify"))
            message = "几率开出";
        else
            message = "Chance of";
        return message;
    }

    /**
     * The leading "" makes the first + a string concatenation, so the ints are printed rather than
     * added. Example: ("English", 3, 5) returns "3/5 Strikes available". No check keeps
     * availableStrikes within 0 to totalStrikes, so (7, 5) prints "7/5".
     */
    public static String strikesAvailable(String languageType, int availableStrikes, int totalStrikes) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "" + availableStrikes + "/" + totalStrikes + " Rayos disponibles";
        else if (languageType.equals("Italian"))
            message = "" + availableStrikes + "/" + totalStrikes + " Cambi disponibili";
        else if (languageType.equals("French"))
            message = "" + availableStrikes + "/" + totalStrikes + " Coups disponibles";
        else if (languageType.equals("German"))
            message = "" + availableStrikes + "/" + totalStrikes + " Blitzschläge verfügbar";
        else if (languageType.equals("Russian"))
            message = "" + availableStrikes + "/" + totalStrikes + " Доступные замены";
        else if (languageType.equals("Portuguese"))
            message = "" + availableStrikes + "/" + totalStrikes + " Raios disponíveis";
        else if (languageType.equals("ChineseSimplify"))
            message = "" + availableStrikes + "/" + totalStrikes + " 次换卡机会";
        else
            message = "" + availableStrikes + "/" + totalStrikes + " Strikes available";
        return message;
    }

    /**
     * Most keyed texts mention replacing or skipping a card. The English fallback is "Select a
     * stack to replace or skip!", and every text ends with an exclamation mark.
     */
    public static String selectStackPrompt(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "¡Seleccione una cartas para cambiar!";
        else if (languageType.equals("Italian"))
            message = "Seleziona una carta per cambiare o saltare!";
        else if (languageType.equals("French"))
            message = "Sélectionnez une carte à changer ou à sauter!";
        else if (languageType.equals("German"))
            message = "Wählen Sie eine Karte zum Ändern oder Überspringen!";
        else if (languageType.equals("Russian"))
            message = "Выберите карту для изменения или пропустите!";
        else if (languageType.equals("Portuguese"))
            message = "Selecione um cartão para mudar ou pular!";
        else if (languageType.equals("ChineseSimplify"))
            message = "选择一张卡来更换或跳过！";
        else
            message = "Select a stack to replace or skip!";
        return message;
    }

    /**
     * A one-word button text in every language, for example "Überspringen" for "German".
     */
    public static String skip(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Omitir";
        else if (languageType.equals("Italian"))
            message = "Salta";
        else if (languageType.equals("French"))
            message = "Sauter";
        else if (languageType.equals("German"))
            message = "Überspringen";
        else if (languageType.equals("Russian"))
            message = "Пропустить";
        else if (languageType.equals("Portuguese"))
            message = "Pular";
        else if (languageType.equals("ChineseSimplify"))
            message = "跳过";
        else
            message = "Skip";
        return message;
    }

    /**
     * An uppercase exclamation in the Latin and Cyrillic branches. The French text "CHANCE !" has
     * a space before the "!".
     */
    public static String fortune(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "¡SUERTE!";
        else if (languageType.equals("Italian"))
            message = "CHE FORTUNA!";
        else if (languageType.equals("French"))
            message = "CHANCE !";
        else if (languageType.equals("German"))
            message = "GLÜCK!";
        else if (languageType.equals("Russian"))
            message = "УДАЧА!";
        else if (languageType.equals("Portuguese"))
            message = "SORTE!";
        else if (languageType.equals("ChineseSimplify"))
            message = "幸运!";
        else
            message = "FORTUNE!";
        return message;
    }

    /**
     * Only the English fallback "More Apps!" ends with an exclamation mark; none of the seven
     * keyed texts does.
     */
    public static String moreApps(String languageType) {
        String message = "";
        if (languageType.equals("Spanish"))
            message = "Más aplicaciones";
        else if (languageType.equals("Italian"))
            message = "Più applicazioni";
        else if (languageType.equals("French"))
            message = "Plus d'applications";
        else if (languageType.equals("German"))
            message = "Weitere Apps";
        else if (languageType.equals("Russian"))
            message = "Больше приложений";
        else if (languageType.equals("Portuguese"))
            message = "Mais aplicativos";
        else if (languageType.equals("ChineseSimplify"))
            message = "更多应用";
        else
            message = "More Apps!";
        return message;
    }

}
