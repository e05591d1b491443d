/*
 * Holds all game sounds in static fields behind a singleton. mediaPlayerInit builds the players
 * and the SoundPool and sets their volumes, the static play methods start them, and
 * stopReleasePlayers stops and frees them. The static methods read fields that only the instance
 * methods fill, so mediaPlayerInit must run before any play call and again after a release. The
 * static mute flag silences the ambience and board-click alarm through volume, while the other
 * sounds check the flag each time they would play.
 */
package game.controls;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.valvizo.guessthephrase.guessthephrase.R;

public class SoundControl {

    /**
     * Each field is one MediaPlayer for one raw sound; all stay null until mediaPlayerCreate runs.
     */
    private static MediaPlayer children_playing, ding, applause, nice_error_snd, tada, schollAlarm, btn_click, class_bell;
    private static SoundPool soundPool;
    private static int typing, deleting;
    /**
     * Static, so it survives a release and re-create; mediaPlayerSettings reapplies it to the new
     * players.
     */
    private static boolean mute=false;
    private static final SoundControl instance = new SoundControl();


    /*   //         //         //         //         //          //         //         //         //         //        */
    //                                 Constructor                                    /
    //                                      and                                       /
    //                                   Initializer                                  /
    /*         //         //         //         //         //         //         //         //         //        */
    private SoundControl(){}

    public static SoundControl getInstance(){
        return instance;
    }

    public void mediaPlayerInit(Context ctx) {
        mediaPlayerCreate(ctx);
        mediaPlayerSettings();
    }

    public void mediaPlayerCreate(Context ctx){
        //create players and soundPool
        children_playing = MediaPlayer.create(ctx, R.raw.children_playing1);
        ding = MediaPlayer.create(ctx, R.raw.ding);
        applause = MediaPlayer.create(ctx, R.raw.clap_short);
        nice_error_snd = MediaPlayer.create(ctx, R.raw.incurrect_ans_snd);
        tada = MediaPlayer.create(ctx, R.raw.tada);
        schollAlarm = MediaPlayer.create(ctx, R.raw.scholl_bell_short);
        btn_click = MediaPlayer.create(ctx, R.raw.btn_click);
        class_bell = MediaPlayer.create(ctx, R.raw.old_scholl_short);
        // With a maximum of one stream, at most one of the typing and deleting sounds plays at a
        // time.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

        // load returns the sound IDs that play needs. Loading is asynchronous, so a play right
        // after init may be silent.
        typing = soundPool.load(ctx,R.raw.single_typing,1);
        deleting = soundPool.load(ctx,R.raw.delete_snd,1);

    }

    public void mediaPlayerSettings(){
        children_playing.setVolume(0.2f, 0.2f);
        children_playing.setLooping(true);
        class_bell.setVolume(0.3f, 0.3f);
        // New players keep a mute that was set before them.
        if(mute){
            children_playing.setVolume(0.0f,0.0f);
            schollAlarm.setVolume(0.0f,0.0f);
        }
    }

    /**
     * Players are stopped before release. Afterwards every field points at released objects until
     * mediaPlayerInit is called again.
     */
    public void stopReleasePlayers(){
        mediaPlayerStop();
        mediaPlayerRelease();

    }

    /**
     * Only playing players are stopped; a paused one, such as the ambience after
     * stopPlayingEmbience, is left as is and freed by release.
     */
    public void mediaPlayerStop(){
        if(children_playing.isPlaying()){
            children_playing.stop();
        }
        if(ding.isPlaying()){
            ding.stop();
        }
        if(applause.isPlaying()){
            applause.stop();
        }
        if(nice_error_snd.isPlaying()){
            nice_error_snd.stop();
        }
        if(tada.isPlaying()){
            tada.stop();
        }
        if(schollAlarm.isPlaying()){
            schollAlarm.stop();
        }
        if(btn_click.isPlaying()){
            btn_click.stop();
        }
        if(class_bell.isPlaying()) {
            class_bell.stop();
        }
    }
    public void mediaPlayerRelease(){
        children_playing.release();
        ding.release();
        applause.release();
        nice_error_snd.release();
        tada.release();
        schollAlarm.release();
        btn_click.release();
        class_bell.release();
        soundPool.release();
    }



    /*         //         //         //         //         //         //         //         //         //         //        */
    //                                   Volume UP/DOWN                               /
    /*         //         //         //         //         //         //         //         //         //         //        */
    public static void volumeSwitch(){
        // Unmuting sets the ambience to 0.2, the alarm to 0.8 and the class bell to 0.3. Muting
        // zeroes only the ambience and the alarm, because the class bell and the other one-shot
        // sounds are gated by the mute flag.
        if(mute){
            children_playing.setVolume(0.2f,0.2f);
            schollAlarm.setVolume(0.8f,0.8f);
            class_bell.setVolume(0.3f, 0.3f);
            mute = false;
        }else {
            children_playing.setVolume(0.0f,0.0f);
            schollAlarm.setVolume(0.0f,0.0f);
            mute = true;
        }
    }

    public static boolean isMute(){
        return mute;
    }


    /*         //         //         //         //         //         //         //         //         //         //        */
    //                         Menu and Game Screens Sound Section                    /
    /*         //         //         //         //         //         //         //         //         //         //        */
    // Game and Menu screen
    public static void startPlayingEmbience(){
        // The isPlaying check keeps a second call from restarting the loop; stopPlayingEmbience
        // pauses, so a later start resumes where it left off.
        if(!children_playing.isPlaying()) {
            children_playing.start();
        }
    }

    public static void stopPlayingEmbience(){
        if(children_playing.isPlaying())
            children_playing.pause();
    }

    // Menu Screen
    public static void startPlayingBoardClick(){
        // There is no mute check here: while muted, this player's volume is already 0, so it plays
        // silently.
        schollAlarm.start();
    }

    // Game Screen
    public static void playTyping(){
        if(!mute){
            // The arguments are left and right volume, priority 0, no loop and normal rate 1.
            soundPool.play(typing,1.0f,1.0f,0,0,1);
        }
    }
    public static void playDeleting(){
        if(!mute){
            soundPool.play(deleting,0.1f,0.1f,0,0,1);
        }
    }
    public static void playHintSnd(){
        if(!mute)
            ding.start();
    }
    public static void playCurrectAnwer(){
        if(!mute)
            applause.start();
    }
    public static void playIncurrectAnwer(){
        if(!mute)
            nice_error_snd.start();
    }
    public static void playBoardComplete(){
        if(!mute)
            tada.start();
    }
    public static void playEnterLevel(){
        if(!mute) {
            class_bell.start();
        }
    }
    public static void playBtnClick(){
        if(!mute){
            btn_click.start();
        }
    }

}
