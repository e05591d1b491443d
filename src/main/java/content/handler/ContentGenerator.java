/*
 * Singleton that builds the 40 phrase puzzles and stores them in the static contentMapA under keys
 * 1 to 40, in list order, for ContentHandler to look up by level. generateContentMapA must run
 * before any lookup, because the map is empty until then. Running it again builds fresh Content
 * objects and overwrites the same keys. Each phrase is paired with three drawable ids.
 */
package content.handler;

import com.valvizo.guessthephrase.guessthephrase.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentGenerator {

    private ContentGenerator(){}

    private static final ContentGenerator instance = new ContentGenerator();

    public static ContentGenerator getInstance() {
        return instance;
    }

    /**
     * Package-private and static, so it is shared with ContentHandler; keys are level numbers
     * starting at 1.
     */
    static final Map<Integer,Content> contentMapA = new HashMap<>();

    public void generateContentMapA(){

        int index = 1;

        for(Content content : getContentA()){

            contentMapA.put(index,content);

            // Keys follow list position, so reordering or inserting a phrase below changes which
            // level shows it.
            index++;
        }
    }

    private List<Content> getContentA(){

        final List<Content> contentList = new ArrayList<>();

        // trim() leaves these literals unchanged; 13 chars fits in one row, so the split is 13 and
        // row two is all '_'.
        contentList.add(new Content("time is money".trim(), new int[]{
                R.drawable.sand_watch,
                R.drawable.replace,
                R.drawable.money
        }));

        // 28 chars: the last space before 20 is at 16, so row one is "a_dog_is_a_man's" and row
        // two is "best_friend".
        contentList.add(new Content("a dog is a man's best friend".trim(), new int[]{
                R.drawable.dog,
                R.drawable.tumds_up,
                R.drawable.human,
        }));

        contentList.add(new Content("knowledge is power".trim(), new int[]{
                R.drawable.brain,
                R.drawable.equales,
                R.drawable.power_liftting,
        }));

        // 35 chars: the split is at 18, so row one is "a_picture_is_worth" (18 slots) and row two
        // holds the remaining 16 chars.
        contentList.add(new Content("a picture is worth a thousand words".trim(), new int[]{
                R.drawable.picture,
                R.drawable.balance,
                R.drawable.words,
        }));

        // 37 chars: the split is at 19, giving 19 chars in row one and "tooth_for_a_tooth" (17) in
        // row two.
        contentList.add(new Content("an eye for an eye a tooth for a tooth".trim(), new int[]{
                R.drawable.eye,
                R.drawable.replace,
                R.drawable.tooth,
        }));

        contentList.add(new Content("where there's smoke there's fire".trim(), new int[]{
                R.drawable.smoke,
                R.drawable.equales,
                R.drawable.fire,
        }));

        contentList.add(new Content("don't judge a book by its cover".trim(), new int[]{
                R.drawable.j_hammer,
                R.drawable.book,
                R.drawable.conver,
        }));

        // The space at 20 is not eligible, so the split falls back to 13, giving "two_heads_are"
        // and "better_than_one".
        contentList.add(new Content("two heads are better than one".trim(), new int[]{
                R.drawable.two_heads,
                R.drawable.positive_trend,
                R.drawable.head,
        }));

        // Exactly 20 chars, so the phrase stays on one full row with no split.
        contentList.add(new Content("like father like son".trim(), new int[]{
                R.drawable.father,
                R.drawable.equales,
                R.drawable.kid,
        }));

        contentList.add(new Content("the more the merrier".trim(), new int[]{
                R.drawable.people_plus,
                R.drawable.larger,
                R.drawable.smily,
        }));

        // 22 chars: no space reaches 20, so the split is 16 and row two is just "tales".
        contentList.add(new Content("dead men tell no tales".trim(), new int[]{
                R.drawable.dead_sign,
                R.drawable.silense,
                R.drawable.book,
        }));

        contentList.add(new Content("great minds think alike".trim(), new int[]{
                R.drawable.man_light_bulb_r,
                R.drawable.equales,
                R.drawable.man_light_bulb_l,
        }));

        // 35 chars: the space at 24 stops the scan, so the split is 19 and row two is
        // "fish_in_the_sea".
        contentList.add(new Content("there's always more fish in the sea".trim(), new int[]{
                R.drawable.fish_pack,
                R.drawable.large_number,
                R.drawable.plus,
        }));

        contentList.add(new Content("Out of sight out of mind".trim(), new int[]{
                R.drawable.eyes,
                R.drawable.telescope,
                R.drawable.brain,
        }));

        // 21 chars is one over the limit; the split at 16 leaves "life" alone in row two.
        contentList.add(new Content("happy wife happy life".trim(), new int[]{
                R.drawable.wife,
                R.drawable.smily,
                R.drawable.life_key,
        }));

        contentList.add(new Content("still waters run deep".trim(), new int[]{
                R.drawable.water,
                R.drawable.silense,
                R.drawable.hole,
        }));

        // Split at 16: "good_fences_make" and then "good_neighbours".
        contentList.add(new Content("good fences make good neighbours".trim(), new int[]{
                R.drawable.smily,
                R.drawable.fence,
                R.drawable.smily,
        }));

        contentList.add(new Content("make love not war".trim(), new int[]{
                R.drawable.baby,
                R.drawable.no_sign,
                R.drawable.helmet,
        }));

        contentList.add(new Content("every stick has two ends".trim(), new int[]{
                R.drawable.stick,
                R.drawable.not_equal,
                R.drawable.one_number,
        }));

        contentList.add(new Content("third time lucky".trim(), new int[]{
                R.drawable.three_number,
                R.drawable.equales,
                R.drawable.tiltan,
        }));

        contentList.add(new Content("silence is golden".trim(), new int[]{
                R.drawable.silense,
                R.drawable.balance,
                R.drawable.treasur,
        }));

        // The space at 24 is ignored; the split is 19 and row two is "than_sword".
        contentList.add(new Content("the pen is mightier than sword".trim(), new int[]{
                R.drawable.pen,
                R.drawable.larger,
                R.drawable.sord,
        }));

        contentList.add(new Content("a leopard cannot change its spots".trim(), new int[]{
                R.drawable.leopard,
                R.drawable.no_replace,
                R.drawable.leopard_neg,
        }));

        contentList.add(new Content("don't bite the hand that feeds you".trim(), new int[]{
                R.drawable.bite,
                R.drawable.no_sign,
                R.drawable.hand,
        }));

        // Only spaces are replaced, so the comma stays as a character at index 12; the split is 19
        // and row two is "the_romans_do".
        contentList.add(new Content("when in rome, do as the romans do".trim(), new int[]{
                R.drawable.coleseum,
                R.drawable.location,
                R.drawable.rome_soldier,
        }));

        contentList.add(new Content("money doesn't grow on trees".trim(), new int[]{
                R.drawable.watering_can,
                R.drawable.tree,
                R.drawable.no_money,
        }));

        // 16 chars including the comma, so it fits in one row.
        contentList.add(new Content("no pain, no gain".trim(), new int[]{
                R.drawable.pain,
                R.drawable.no_sign,
                R.drawable.treasur,
        }));

        contentList.add(new Content("every dog has its day".trim(), new int[]{
                R.drawable.dog,
                R.drawable.sun,
                R.drawable.moon,
        }));

        contentList.add(new Content("one hand washes the other".trim(), new int[]{
                R.drawable.hand,
                R.drawable.water_fall,
                R.drawable.hand,
        }));

        contentList.add(new Content("practice makes perfect".trim(), new int[]{
                R.drawable.practice,
                R.drawable.down_arrow,
                R.drawable.prefect_target,
        }));

        contentList.add(new Content("no rest for the wicked".trim(), new int[]{
                R.drawable.evil,
                R.drawable.coffey,
                R.drawable.twenty_four,
        }));

        contentList.add(new Content("beware of greeks bearing gifts".trim(), new int[]{
                R.drawable.alert,
                R.drawable.greek_man,
                R.drawable.gift,
        }));

        contentList.add(new Content("every man has his price".trim(), new int[]{
                R.drawable.man_head,
                R.drawable.money,
                R.drawable.sold_sign,
        }));

        contentList.add(new Content("blood is thicker than water".trim(), new int[]{
                R.drawable.blood,
                R.drawable.yard,
                R.drawable.water_glass,
        }));

        // The same image may repeat; 22 chars split at 15 gives "history_repeats" and "itself".
        contentList.add(new Content("history repeats itself".trim(), new int[]{
                R.drawable.history_book,
                R.drawable.history_book,
                R.drawable.history_book,
        }));

        // 37 chars: the space at 22 stops the scan, so the split is 18 and row two is
        // "the_fat_lady_sings" (18 chars).
        contentList.add(new Content("it ain't over till the fat lady sings".trim(), new int[]{
                R.drawable.fat_lady,
                R.drawable.music_note,
                R.drawable.rip,
        }));

        contentList.add(new Content("you reap what you sow".trim(), new int[]{
                R.drawable.seeds,
                R.drawable.magal,
                R.drawable.happy_sad,
        }));

        contentList.add(new Content("fake it till you make it".trim(), new int[]{
                R.drawable.cat_lion,
                R.drawable.equales,
                R.drawable.lion,
        }));

        // The spaces at 3, 9 and 16 qualify and the one at 20 stops the scan, so the split is 16:
        // "you_can't_always" and "get_what_you_want".
        contentList.add(new Content("you can't always get what you want".trim(), new int[]{
                R.drawable.hand,
                R.drawable.no_sign,
                R.drawable.heart,
        }));

        contentList.add(new Content("love is blind".trim(), new int[]{
                R.drawable.lo_brile,
                R.drawable.v_brile,
                R.drawable.e_brile,
        }));


        // The list is rebuilt on each call, so every generation creates new Content objects.
        return contentList;

    }



}
