/*
 * Runs one level of the phrase board: two rows of 20 letter cells, a 27-key keyboard, three
 * images, and hint, delete, done and sound buttons. onCreate reads the level number and loads its
 * Content. It then builds the views through init, and only after that wires the listeners, since
 * they read the view arrays and the space indices filled there. Typing, tapping a cell, deleting
 * and hints all move a shared cursor pair: cursor1 counts row-1 cells and cursor2 counts row-2
 * cells offset by 20. splitPointIndex decides which row the next letter goes to, and lastIndex
 * stops input past the phrase. Done hands both rows to ControlsHandler and shows the result
 * through PopUpAnswer.
 */
package com.valvizo.guessthephrase.guessthephrase;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import content.handler.Content;
import content.handler.ContentHandler;
import content.handler.KeyboardHandler;
import content.handler.ShardPref;

import game.controls.ControlsHandler;
import game.controls.HintAlertDialog;
import game.controls.PopUpAnswer;
import game.controls.SoundControl;
import game.controls.TutorialDialog;

import java.util.List;
import java.util.Map;

/**
 * All board state lives in fields, set from the level's Content during onCreate and changed by the
 * click handlers.
 */
public class GameBoardB extends AppCompatActivity {

    /**
     * Cells per row. It also offsets row-2 positions into one index space: cursor2, spacesIndex
     * and lastIndex name row-2 cell k as 20 + k, so cell 3 of row 2 is 23.
     */
    private final int MAX_ROW_SIZE=20;
    /**
     * Number of key views; index j maps through keyboardMap to the character that key types.
     */
    private final int KEYBOARD_SIZE=27;
    /**
     * Request code for the hint dialog, matched in onActivityResult to pick out its reply.
     */
    private final int HINT_ACTIVITY_CODE=777;

    private Context context;
    private ShardPref appPrefs;
    private Content content;
    private TextView[] lettersRow1=new TextView[MAX_ROW_SIZE];
    private TextView[] lettersRow2=new TextView[MAX_ROW_SIZE];
    private ImageView[] images=new ImageView[3];
    private final TextView[] keys=new TextView[KEYBOARD_SIZE];
    /**
     * Maps key index 0 to 26 to a character; read once per key when the listeners are wired in
     * onCreate.
     */
    private final Map<Integer,Character> keyboardMap=new KeyboardHandler().getKeyboardMap();
    /**
     * Level's expected characters: key 1 gives row 1 and key 2 gives row 2, each read at indices 0
     * to 19, with '_' for cells that hold no letter.
     */
    private Map<Integer,char[]> chrMapLevelRows;

    private TextView tvHint;
    private TextView tvDelete;
    private TextView tvDone;
    private TextView tvSound;
    private TextView tvScore;
    private TextView tvGameBoardTitle;

    private Animation startAnimation;
    private int level;
    /**
     * Letter count from Content; compared with 20 to choose whether cursor1 or cursor2 is checked
     * against lastIndex.
     */
    private int phraseLettersAmount=0;
    /**
     * cursor1 is the row-1 cell being typed; once it passes splitPointIndex, typing moves to row
     * 2, where cursor2 (20 + cell) is the cell. splitPointIndex is the last cursor1 value that
     * keyboard input still writes to row 1.
     */
    private int cursor1,cursor2, splitPointIndex=0;
    /**
     * Space positions in the combined index space; those cells get no tap listener, and cursor
     * moves step over them. Null until levelInit sets it.
     */
    private List<Integer> spacesIndex =null;
    /**
     * True after a cell tap, so the next Delete clears the tapped cell instead of stepping back;
     * typing leaves it set, while Done and Delete clear it.
     */
    private boolean deleteSelected=false;

    /**
     * Correct character for the cell under the cursor, refreshed after each move and typed in by
     * an accepted hint.
     */
    private String hintValue;
    /**
     * Last position that accepts input, in the combined index space; set by getLastIndex.
     */
    private int lastIndex=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_board_b);
        context=getApplicationContext();
        appPrefs = new ShardPref(context);
        startAnimation= AnimationUtils.loadAnimation(context, R.anim.blinking_anim);

        Intent intent = getIntent();
        // A missing LEVEL extra gives level 0, and content is loaded before init because levelInit
        // reads it.
        level=intent.getIntExtra("LEVEL", 0);
        content=new ContentHandler().getContentALevel(level);
        cursor1=0;
        // 20 is row-2 cell 0, where typing starts once row 1 is passed.
        cursor2=MAX_ROW_SIZE; //row 2

        // Must run before the listener loops: they read keys, the letter arrays and spacesIndex,
        // all filled here, and would hit null otherwise.
        init();

        //Actions
        for(int i=0;i<keys.length;i++) {
            final int j = i;
            // Each key types its mapped character as a lower-case string.
            keys[i].setOnClickListener(v->clickKeyboardHandler(keyboardMap.get(j).toString().toLowerCase()));
        }

        for(int i=0;i<lettersRow1.length;i++) {
            final int j=i;
            // Space cells in row 1 get no listener, so tapping them does nothing.
            if(!spacesIndex.contains(i))
                lettersRow1[i].setOnClickListener(v->rowListenerHandler(1,j));
        }

        for(int i=0;i<lettersRow2.length;i++){
            final int j=i;
            // Row-2 spaces are stored offset by 20, so cell i is looked up as i + 20.
            if(!spacesIndex.contains(i+MAX_ROW_SIZE))
                lettersRow2[i].setOnClickListener(v->rowListenerHandler(2,j));
        }

        tvDelete.setOnClickListener(v->clickDeleteHandler());

        tvDone.setOnClickListener(v->clickDoneHnadler());

        tvHint.setOnClickListener(v->{
            // Same bound as clickKeyboardHandler: the hint dialog opens only while a typed letter
            // would be accepted, checking cursor1 for one-row phrases and cursor2 for two-row
            // ones. Example: 12 letters give lastIndex 11, so with cursor1 at 12 the tap is
            // ignored.
            if((content.getLettersAmount() <= MAX_ROW_SIZE && cursor1 <= lastIndex)
                    || (content.getLettersAmount() > MAX_ROW_SIZE && cursor2 <= lastIndex)) {
                SoundControl.getInstance().playHintSnd();
                startActivityForResult(new Intent(this, HintAlertDialog.class), HINT_ACTIVITY_CODE);
            }
        });

        tvSound.setOnClickListener(v->{
            SoundControl.getInstance().volumeSwitch();
            // The icon shows the state after the toggle.
            tvSound.setBackgroundResource(SoundControl.getInstance().isMute()?R.drawable.sound_off:R.drawable.sound_on);
        });

        showTutorialDialog();
    }

    /**
     * Opens TutorialDialog as a new activity without transition animation, only while the stored
     * preference flag is set.
     */
    private  void showTutorialDialog(){
        if(appPrefs.getShowToturial()) {
            Intent intent = new Intent(this, TutorialDialog.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            overridePendingTransition(0, 0);
            startActivity(intent);
        }
    }

    /**
     * Moves the cursor to a tapped cell and arms deleteSelected. For row 1 it stops the blink on
     * the old cursor cell, blinks the tapped one, sets cursor1 and resets cursor2 to 20. For row 2
     * it sets cursor2 to 20 + index and cursor1 to splitPointIndex + 1, which sends the next key
     * press to row 2. Example: split 8 and a tap on row-2 cell 3 give cursor2 23 and cursor1 9.
     */
    private void  rowListenerHandler(int row, int index){
        deleteSelected=true;
        SoundControl.getInstance().playBtnClick();
        if(row==1){
            // The old cursor cell is in row 1 while cursor1 is below splitPointIndex; otherwise it
            // is the row-2 cell at cursor2.
            stopAmin(cursor1 < splitPointIndex ?lettersRow1[cursor1]:lettersRow2[cursor2-MAX_ROW_SIZE]);
            startAmin(lettersRow1[index]);
            cursor1=index;
            cursor2=MAX_ROW_SIZE;

            // From splitPointIndex on, the hint is row 2's first character.
            hintValue = cursor1 < splitPointIndex ?Character.toString(chrMapLevelRows.get(1)[cursor1])
                    : Character.toString(chrMapLevelRows.get(2)[0]);

        }else{
            stopAmin(cursor1 < splitPointIndex ?lettersRow1[cursor1]:lettersRow2[cursor2-MAX_ROW_SIZE]);
            cursor2=index+MAX_ROW_SIZE;
            cursor1=splitPointIndex+1;
            startAmin(lettersRow2[cursor2-MAX_ROW_SIZE]);

            hintValue =Character.toString( chrMapLevelRows.get(2)[cursor2-MAX_ROW_SIZE]);
        }
    }

    /**
     * Clears deleteSelected, compares both rows with the level's characters, plays the matching
     * sound and shows the result popup for this level.
     */
    private void clickDoneHnadler(){
        deleteSelected=false;
        //Check Answer
        boolean correctAnswer = new ControlsHandler(chrMapLevelRows).isCorrectAnswer(lettersRow1,lettersRow2);
        if(correctAnswer)
            SoundControl.getInstance().playCurrectAnwer();
        else
            SoundControl.getInstance().playIncurrectAnwer();

        new PopUpAnswer(this).showPopUp(correctAnswer,level);
    }

    /**
     * With a tapped cell, clears that cell. Otherwise steps the cursor back one cell (two over a
     * space or the split cell) and blanks it. Nothing happens when cursor1 is 0.
     */
    private void clickDeleteHandler(){
        if(deleteSelected)
            deleteSelectedHandler();

        else if(cursor1 <=0)
            return;

        else {
            // Past row-2 cell 0: step back in row 2, two cells if the one before is a space.
            // Example: cursor2 25 with a space at 24 goes to 23, and row-2 cell 3 is blanked.
            if (cursor2 - MAX_ROW_SIZE > 0) {
                stopAmin(lettersRow2[cursor2 - MAX_ROW_SIZE]);
                cursor2 =spacesIndex.contains(cursor2-1)? cursor2-2: cursor2-1;
                lettersRow2[cursor2 - MAX_ROW_SIZE].setText("_");
                startAmin(lettersRow2[cursor2 - MAX_ROW_SIZE]);
                hintValue =Character.toString(chrMapLevelRows.get(2)[cursor2-MAX_ROW_SIZE]);
            } else if (cursor1 <= splitPointIndex+1) {
                // Past lastIndex the old cell was never set blinking, so there is nothing to stop.
                if(cursor1 <= lastIndex)
                    stopAmin(cursor1 == (splitPointIndex + 1) ? lettersRow2[0] : lettersRow1[cursor1]);
                cursor1 =spacesIndex.contains(cursor1-1) || cursor1-1 == splitPointIndex? cursor1-2: cursor1-1;
                lettersRow1[cursor1].setText("_");
                startAmin(lettersRow1[cursor1]);
                hintValue =Character.toString(chrMapLevelRows.get(1)[cursor1]);
            }
        }
        // Whichever branch ran, the next Delete steps back again.
        deleteSelected=false;
        SoundControl.getInstance().playDeleting();
    }

    /**
     * Blanks the cell picked by the last tap without moving the cursor; the row is chosen by the
     * same cursor1 < splitPointIndex test as in rowListenerHandler.
     */
    private void deleteSelectedHandler(){
        deleteSelected=false;
        //Row1
        if(cursor1 < splitPointIndex)
            lettersRow1[cursor1].setText("_");
        else
            lettersRow2[cursor2-MAX_ROW_SIZE].setText("_");

        SoundControl.getInstance().playDeleting();
    }

    /**
     * Writes a letter at the cursor and advances it. Input past lastIndex is ignored, checking
     * cursor1 when the phrase fits one row and cursor2 otherwise.
     */
    private void clickKeyboardHandler(String letter) {

        if(phraseLettersAmount <= MAX_ROW_SIZE && cursor1 > lastIndex)
            return;
        if(phraseLettersAmount > MAX_ROW_SIZE && cursor2 > lastIndex)
            return;

        SoundControl.getInstance().playTyping();

        // Row 1 while cursor1 has not passed splitPointIndex, and the step skips one following
        // space. Example: cursor1 3 with a space at 4 goes to 5. Once cursor1 passes
        // splitPointIndex, the blink moves to row-2 cell 0.
        if( cursor1 <= splitPointIndex){
            lettersRow1[cursor1].setText(letter.toLowerCase());
            stopAmin(lettersRow1[cursor1]);
            cursor1 =spacesIndex.contains(cursor1+1)?cursor1+2:cursor1+1;
            // No blink after the last cell of a one-row phrase.
            if(cursor1 <= lastIndex)
                startAmin(cursor1 <= splitPointIndex?lettersRow1[cursor1]:lettersRow2[0]);

            hintValue = cursor1 < splitPointIndex ?Character.toString(chrMapLevelRows.get(1)[cursor1])
                    : Character.toString(chrMapLevelRows.get(2)[0]);

        }else{
            // Row 2: the same write-and-advance, on cursor2.
            lettersRow2[cursor2-MAX_ROW_SIZE].setText(letter.toLowerCase());
            stopAmin(lettersRow2[cursor2-MAX_ROW_SIZE]);
            cursor2 =spacesIndex.contains(cursor2+1)?cursor2+2:cursor2+1;
            // Past lastIndex this passes null; startAmin's catch absorbs the resulting exception,
            // so nothing blinks.
            startAmin(cursor2 <= lastIndex? lettersRow2[cursor2-MAX_ROW_SIZE]:null);

            // The hint is left as it was past the end, where cursor2 - 20 could fall outside row
            // 2.
            if(cursor2 <= lastIndex)
                hintValue = Character.toString(chrMapLevelRows.get(2)[cursor2-MAX_ROW_SIZE]);
        }
    }

    /**
     * Clears the blink; any exception, such as one from a null cell, is ignored.
     */
    private void stopAmin(TextView tv){
        try {
            tv.clearAnimation();
        }catch (Exception ex){}
    }

    /**
     * Starts the shared blinking animation; a null cell's exception is ignored.
     */
    private void startAmin(TextView tv){
        try {
            tv.startAnimation(startAnimation);
        }catch (Exception ex){}
    }

    /**
     * Order matters: lettersInit and imagesInit must fill the arrays before levelInit writes to
     * them and levelTitlesInit starts the blink on row-1 cell 0.
     */
    private void init(){
        cursor1=0;
        turnAdMob();

        tvHint=findViewById(R.id.tvHint);
        tvDelete=findViewById(R.id.tvDelete);
        tvDone=findViewById(R.id.tvDone);
        tvSound=findViewById(R.id.tvSound);
        // The icon follows the mute state held by the SoundControl singleton.
        tvSound.setBackgroundResource(SoundControl.getInstance().isMute()?R.drawable.sound_off:R.drawable.sound_on);

        lettersInit();
        imagesInit();
        keysInit();

        levelInit(level);
    }

    /**
     * Copies the level's Content into fields, hides cells whose character is '_', shows the three
     * image resources and sets the first hint to row 1's first character.
     */
    private void levelInit(int level){
        // Level, Score, Title Init
        levelTitlesInit(level);

        //Content Setup
        spacesIndex = content.getSpaceIndex();
        phraseLettersAmount = content.getLettersAmount();
        splitPointIndex = content.getSplitPointIndex();
        chrMapLevelRows = content.getRowCharsMap();
        int[] resIDs=content.getImages();

        //Rows
        char[] rowFrist = chrMapLevelRows.get(1);
        char[]rowSecond = chrMapLevelRows.get(2);
        for(int i=0;i<MAX_ROW_SIZE;i++){
            // Both rows read all 20 entries, so each row array from Content needs at least 20.
            setTextViewChar(lettersRow1[i],rowFrist[i]);
            setTextViewChar(lettersRow2[i],rowSecond[i]);
        }

        //Images
        for(int i=0;i<images.length;i++)
            images[i].setImageResource(resIDs[i]);

        hintValue = Character.toString(rowFrist[0]);

        // Runs last, since getLastIndex reads chrMapLevelRows set above.
        lastIndex=getLastIndex();
    }

    /**
     * For two-row phrases, scans row 2 from the end for the last cell that is not '_'. Example:
     * letters in row-2 cells 0-4 give 24. Returns 0 if none is found from cell 19 down to 0. A
     * single-row phrase ends at its letter count minus 1, so 12 letters give 11.
     */
    private int getLastIndex(){

        if(content.getLettersAmount()>MAX_ROW_SIZE){
            char[] rowSecond = chrMapLevelRows.get(2);
            for(int i=MAX_ROW_SIZE - 1;i>=0;i--){
                if(rowSecond[i]!='_')
                    return MAX_ROW_SIZE+i;
            }
            return 0;
        }else{
            return  content.getLettersAmount()-1;
        }
    }

    /**
     * Applies the asset font to score and title, shows the stored coin count and "Level N", and
     * starts the blink on row-1 cell 0, where cursor1 starts.
     */
    private void levelTitlesInit(int level){
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "classroom.ttf");

        //Score
        tvScore=findViewById(R.id.tvScore);
        tvScore.setTypeface(typeface);
        tvScore.setText(""+appPrefs.getCoinsCounter());

        //Level
        tvGameBoardTitle=findViewById(R.id.tvGameBoardTitle);
        tvGameBoardTitle.setTypeface(typeface);
        tvGameBoardTitle.setText("Level " + level);

        //Animation
        lettersRow1[0].startAnimation(startAnimation);
    }

    private void setTextViewChar(TextView tv, char ch){
        // Colour 0 is fully transparent in Android's ARGB ints, so '_' cells vanish; other cells
        // keep the layout's colour, and no cell's text is changed.
        if(ch=='_')
            tv.setTextColor(0);
    }

    private void imagesInit(){
        images[0]=findViewById(R.id.img3);
        images[1]=findViewById(R.id.img2);
        images[2]=findViewById(R.id.img1);
    }

    /**
     * Binds the 40 cell views in order, row 1 to lettersRow1 and row 2 to lettersRow2, each with
     * the asset font. setPaintFlags replaces the view's paint flags with underline alone rather
     * than adding it.
     */
    private void lettersInit(){
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),"classroom.ttf");

        //Row1
        lettersRow1[0]=findViewById(R.id.tvBoardAR1L1);
        lettersRow1[0].setTypeface(typeface);
        lettersRow1[0].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow1[1]=findViewById(R.id.tvBoardAR1L2);
        lettersRow1[1].setTypeface(typeface);
        lettersRow1[1].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow1[2]=findViewById(R.id.tvBoardAR1L3);
        lettersRow1[2].setTypeface(typeface);
        lettersRow1[2].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow1[3]=findViewById(R.id.tvBoardAR1L4);
        lettersRow1[3].setTypeface(typeface);
        lettersRow1[3].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow1[4]=findViewById(R.id.tvBoardAR1L5);
        lettersRow1[4].setTypeface(typeface);
        lettersRow1[4].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow1[5]=findViewById(R.id.tvBoardAR1L6);
        lettersRow1[5].setTypeface(typeface);
        lettersRow1[5].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow1[6]=findViewById(R.id.tvBoardAR1L7);
        lettersRow1[6].setTypeface(typeface);
        lettersRow1[6].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow1[7]=findViewById(R.id.tvBoardAR1L8);
        lettersRow1[7].setTypeface(typeface);
        lettersRow1[7].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow1[8]=findViewById(R.id.tvBoardAR1L9);
        lettersRow1[8].setTypeface(typeface);
        lettersRow1[8].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow1[9]=findViewById(R.id.tvBoardAR1L10);
        lettersRow1[9].setTypeface(typeface);
        lettersRow1[9].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow1[10]=findViewById(R.id.tvBoardAR1L11);
        lettersRow1[10].setTypeface(typeface);
        lettersRow1[10].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow1[11]=findViewById(R.id.tvBoardAR1L12);
        lettersRow1[11].setTypeface(typeface);
        lettersRow1[11].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow1[12]=findViewById(R.id.tvBoardAR1L13);
        lettersRow1[12].setTypeface(typeface);
        lettersRow1[12].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow1[13]=findViewById(R.id.tvBoardAR1L14);
        lettersRow1[13].setTypeface(typeface);
        lettersRow1[13].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow1[14]=findViewById(R.id.tvBoardAR1L15);
        lettersRow1[14].setTypeface(typeface);
        lettersRow1[14].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow1[15]=findViewById(R.id.tvBoardAR1L16);
        lettersRow1[15].setTypeface(typeface);
        lettersRow1[15].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow1[16]=findViewById(R.id.tvBoardAR1L17);
        lettersRow1[16].setTypeface(typeface);
        lettersRow1[16].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow1[17]=findViewById(R.id.tvBoardAR1L18);
        lettersRow1[17].setTypeface(typeface);
        lettersRow1[17].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow1[18]=findViewById(R.id.tvBoardAR1L19);
        lettersRow1[18].setTypeface(typeface);
        lettersRow1[18].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow1[19]=findViewById(R.id.tvBoardAR1L20);
        lettersRow1[19].setTypeface(typeface);
        lettersRow1[19].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        //Row2
        lettersRow2[0]=findViewById(R.id.tvBoardAR2L1);
        lettersRow2[0].setTypeface(typeface);
        lettersRow2[0].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow2[1]=findViewById(R.id.tvBoardAR2L2);
        lettersRow2[1].setTypeface(typeface);
        lettersRow2[1].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow2[2]=findViewById(R.id.tvBoardAR2L3);
        lettersRow2[2].setTypeface(typeface);
        lettersRow2[2].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow2[3]=findViewById(R.id.tvBoardAR2L4);
        lettersRow2[3].setTypeface(typeface);
        lettersRow2[3].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow2[4]=findViewById(R.id.tvBoardAR2L5);
        lettersRow2[4].setTypeface(typeface);
        lettersRow2[4].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow2[5]=findViewById(R.id.tvBoardAR2L6);
        lettersRow2[5].setTypeface(typeface);
        lettersRow2[5].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow2[6]=findViewById(R.id.tvBoardAR2L7);
        lettersRow2[6].setTypeface(typeface);
        lettersRow2[6].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow2[7]=findViewById(R.id.tvBoardAR2L8);
        lettersRow2[7].setTypeface(typeface);
        lettersRow2[7].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow2[8]=findViewById(R.id.tvBoardAR2L9);
        lettersRow2[8].setTypeface(typeface);
        lettersRow2[8].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow2[9]=findViewById(R.id.tvBoardAR2L10);
        lettersRow2[9].setTypeface(typeface);
        lettersRow2[9].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow2[10]=findViewById(R.id.tvBoardAR2L11);
        lettersRow2[10].setTypeface(typeface);
        lettersRow2[10].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow2[11]=findViewById(R.id.tvBoardAR2L12);
        lettersRow2[11].setTypeface(typeface);
        lettersRow2[11].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow2[12]=findViewById(R.id.tvBoardAR2L13);
        lettersRow2[12].setTypeface(typeface);
        lettersRow2[12].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow2[13]=findViewById(R.id.tvBoardAR2L14);
        lettersRow2[13].setTypeface(typeface);
        lettersRow2[13].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow2[14]=findViewById(R.id.tvBoardAR2L15);
        lettersRow2[14].setTypeface(typeface);
        lettersRow2[14].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow2[15]=findViewById(R.id.tvBoardAR2L16);
        lettersRow2[15].setTypeface(typeface);
        lettersRow2[15].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow2[16]=findViewById(R.id.tvBoardAR2L17);
        lettersRow2[16].setTypeface(typeface);
        lettersRow2[16].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow2[17]=findViewById(R.id.tvBoardAR2L18);
        lettersRow2[17].setTypeface(typeface);
        lettersRow2[17].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow2[18]=findViewById(R.id.tvBoardAR2L19);
        lettersRow2[18].setTypeface(typeface);
        lettersRow2[18].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow2[19]=findViewById(R.id.tvBoardAR2L20);
        lettersRow2[19].setTypeface(typeface);
        lettersRow2[19].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

    }

    /**
     * Key views 0 to 25 come from Key1 to Key26, and 26 from KeyCom; keyboardMap needs a character
     * for each of these 27 indices, or that key's click throws.
     */
    private void keysInit(){
        keys[0]=findViewById(R.id.tvBoardAKey1);
        keys[1]=findViewById(R.id.tvBoardAKey2);
        keys[2]=findViewById(R.id.tvBoardAKey3);
        keys[3]=findViewById(R.id.tvBoardAKey4);
        keys[4]=findViewById(R.id.tvBoardAKey5);
        keys[5]=findViewById(R.id.tvBoardAKey6);
        keys[6]=findViewById(R.id.tvBoardAKey7);
        keys[7]=findViewById(R.id.tvBoardAKey8);
        keys[8]=findViewById(R.id.tvBoardAKey9);
        keys[9]=findViewById(R.id.tvBoardAKey10);
        keys[10]=findViewById(R.id.tvBoardAKey11);
        keys[11]=findViewById(R.id.tvBoardAKey12);
        keys[12]=findViewById(R.id.tvBoardAKey13);
        keys[13]=findViewById(R.id.tvBoardAKey14);
        keys[14]=findViewById(R.id.tvBoardAKey15);
        keys[15]=findViewById(R.id.tvBoardAKey16);
        keys[16]=findViewById(R.id.tvBoardAKey17);
        keys[17]=findViewById(R.id.tvBoardAKey18);
        keys[18]=findViewById(R.id.tvBoardAKey19);
        keys[19]=findViewById(R.id.tvBoardAKey20);
        keys[20]=findViewById(R.id.tvBoardAKey21);
        keys[21]=findViewById(R.id.tvBoardAKey22);
        keys[22]=findViewById(R.id.tvBoardAKey23);
        keys[23]=findViewById(R.id.tvBoardAKey24);
        keys[24]=findViewById(R.id.tvBoardAKey25);
        keys[25]=findViewById(R.id.tvBoardAKey26);
        keys[26]=findViewById(R.id.tvBoardAKeyCom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An "OK" extra of 1 types hintValue through clickKeyboardHandler, so the same bounds and
        // cursor advance apply. The coin count is then re-read.
        if(requestCode==HINT_ACTIVITY_CODE&& resultCode==RESULT_OK){
            // Any other OK value, or none (read as 0), leaves the board unchanged.
            int returnCode=data.getIntExtra("OK",0);
            if(returnCode==1) {
                clickKeyboardHandler(hintValue);
                tvScore.setText(""+appPrefs.getCoinsCounter());
            }
        }

    }

    /**
     * Sends a default ad request to the banner view in the layout.
     */
    private void turnAdMob(){
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens BoardBMenu, this board's level list. super still receives the event, so
        // default back handling also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(GameBoardB.this, BoardBMenu.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            overridePendingTransition(0, 0);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }
}
