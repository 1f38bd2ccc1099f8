/*
 * Runs one game of rock, paper, scissors in which the player drags a piece onto a central play
 * image, with three extra power pieces the player owns in limited numbers. onTouch moves the piece
 * with the finger. When the piece is dropped inside the play area, onTouch draws a random base
 * choice for the computer and hands both choices to play. play scores the round and posts timed
 * steps on the main thread: at 500 ms a result image replaces the pieces, at 1500 ms
 * kontrolloRezultatin checks for the end and the power counts are saved, and at 2000 ms the
 * pieces, labels and image return. The balance and the power counts live in the default shared
 * preferences and are read again in onResume, after the shop screen opened from shopButt. The game
 * ends by opening Finish or Losing and finishing this screen.
 */
package com.app.rsp.myapp;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Serves as the touch listener for all six draggable pieces, so onTouch tells them apart only by
 * view id.
 */
public class MainActivity extends ActionBarActivity implements View.OnTouchListener{

    /**
     * b1, b2 and b3 are the rock, paper and scissors buttons, always in play. p1, p2 and p3 are
     * the bunari, flaka and uji power pieces. Each power piece is shown only while its count is
     * above zero.
     */
    ImageButton b1, b2, b3,p1,p2,p3;
    /**
     * The computer's pieces, one per base choice: c1 for rock, c2 for paper, c3 for scissors. play
     * moves the one that matches the computer's pick.
     */
    ImageView c1,c2,c3;
    /**
     * Play area image. Its size, together with the display size, sets both the drop test bounds
     * and the spots to which play moves the two pieces.
     */
    ImageView iv1;
    /**
     * Outcome sentence of the latest round, picked by play from its three prepared sentences.
     */
    String result = "";
    String myChoice = "";
    /**
     * Display size in pixels, read near the end of onCreate and used by every placement and by the
     * drop test.
     */
    int height, width;
    /**
     * Rounds won by each side in this game. Both start at 0 and are passed to the end screen when
     * the game is over.
     */
    public int score_you, score_cpu;
    /**
     * Images for a won, lost and drawn round, hidden until play fades one in. shopButt opens the
     * shop screen.
     */
    ImageView fitove_img,humbe_img,barazim_img,shopButt;
    /**
     * textView3 and textView4 show the two scores; the three count labels show how many of each
     * power piece remain.
     */
    TextView textView3,textView4,bunaricount,flakacount,ujicount;
    Animation animationFadeIn,animationFadeOut;
    /**
     * Start positions of every piece, read in onCreate. They are the targets of the return
     * animations after a round or a missed drop. The computer pieces all use the start position of
     * c1.
     */
    float startRockX, startRockY,startPaperX,startPaperY,startScissX,startScissY,startAndX,startAndY,startBunarX,startBunarY,startFireX,startFireY,startWaterX,startWaterY;
    /**
     * x, together with y below, holds the piece position that the ACTION_UP drop test checks.
     */
    float user_play_posX, user_play_posY, x;
    /**
     * Rounds left. It comes from the starting intent and drops by one for each won or lost round,
     * never for a draw.
     */
    public int rundet;
    /**
     * coins is the balance read from the preferences. The next three fields are the counts of the
     * bunari, flaka and uji pieces.
     */
    int coins,defaultcoins,bunaricoins,flakacoins,ujicoins;
    TextView rundetView;
    /**
     * The computer's pick for the current round, always one of the three entries of choices.
     */
    String computer;
    /**
     * The computer draws only from these three, so it never plays a power piece.
     */
    String[] choices = {"rock", "paper", "scissors"};
    float y = 0;
    /**
     * True while a drag is running. ACTION_MOVE moves the piece only while this is set.
     */
    boolean moving = false;
    /**
     * Default preferences holding the balance and the power counts under the keys used throughout
     * this class.
     */
    SharedPreferences sharedPreferences;
    /**
     * Full-screen ad loaded in onCreate and shown at the end of the game if it is ready by then.
     */
    private InterstitialAd interstitial;


    /**
     * Reads the round count from the starting intent, loads the balance and the counts, finds the
     * views and wires all six pieces to onTouch. It also starts loading the ad and hides the three
     * result images. Finding each power piece comes before its availability check, because the
     * check's delayed task sets that piece's visibility.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent getAndra = getIntent();
        // Without a "rundet" extra the count is 0, so kontrolloRezultatin, which runs after every
        // round, ends the game after the first round played, even after a draw.
        rundet = getAndra.getIntExtra("rundet", 0);
        setContentView(R.layout.activity_main);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Every key reads 0 when absent, so a power piece never bought stays hidden by its
        // availability check.
        coins = sharedPreferences.getInt("coins", 0);
        defaultcoins = sharedPreferences.getInt("coins_default", 0);
        bunaricoins = sharedPreferences.getInt("bunari_purchase", 0);
        flakacoins = sharedPreferences.getInt("flaka_purchase", 0);
        ujicoins = sharedPreferences.getInt("uji_purchase", 0);

        b1 = (ImageButton) findViewById(R.id.rock_btn);                   b2 = (ImageButton) findViewById(R.id.paper_btn);
        b3 = (ImageButton) findViewById(R.id.scissors_btn);               c1 = (ImageView) findViewById(R.id.guri_and);
        c2 = (ImageView) findViewById(R.id.fleta_and);                     c3 = (ImageView) findViewById(R.id.gershont_and);
        p1 = (ImageButton) findViewById(R.id.imageButton);              ifBunariAvailable();
        p2 = (ImageButton) findViewById(R.id.imageButton3);             ifFlakaAvailable();
        p3 = (ImageButton) findViewById(R.id.imageButton2);             ifUjiAvailable();

        iv1 = (ImageView) findViewById(R.id.imageView);                     shopButt = (ImageView) findViewById(R.id.imageView3);
        // The ad starts loading here so that displayInterstitial can show it at the end of the
        // game. If loading has not finished by then, no ad is shown.
        shopButt.setOnClickListener(handler10);                             interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000"); AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        textView3 = (TextView)findViewById(R.id.score_you);                textView4 = (TextView)findViewById(R.id.score_cpu);

        // These positions are read before the first layout pass, and the return animations use
        // them as translation targets.
        startRockX = b1.getX(); startRockY = b1.getY();                startPaperX = b2.getX(); startPaperY = b2.getY();
        startScissX = b3.getX(); startScissY= b3.getY();           startBunarX = p1.getX();         startBunarY = p1.getY();
        startFireX = p2.getX();         startFireY = p2.getY();         startWaterX = p3.getX();    startWaterY = p3.getY();
        startAndX  = c1.getX();            startAndY= c1.getY();

        user_play_posX = width /2; user_play_posY = (height/2) + (iv1.getHeight()/4);
        score_you = 0;               score_cpu = 0;
        // All six pieces send their touches to onTouch on this activity.
        b1.setOnTouchListener(this);         b2.setOnTouchListener(this); b3.setOnTouchListener(this);
        p1.setOnTouchListener(this);         p2.setOnTouchListener(this);    p3.setOnTouchListener(this);


        // getWidth and getHeight of the default display give the size that play and the drop test
        // divide by 2 to find the middle.
        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

        fitove_img = (ImageView) findViewById(R.id.fitove);
        // The result images start hidden; play shows one per round and hides it again after 2000
        // ms.
        fitove_img.setVisibility(View.INVISIBLE);

        humbe_img = (ImageView) findViewById(R.id.humbe);
        humbe_img.setVisibility(View.INVISIBLE);

        barazim_img = (ImageView) findViewById(R.id.barazim);
        barazim_img.setVisibility(View.INVISIBLE);

        // The two fade animations are loaded once and shared by all three result images.
        animationFadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein);
        animationFadeOut = AnimationUtils.loadAnimation(this, R.anim.fadeout);
        rundetView = (TextView)findViewById(R.id.textView6);
        // Labels show the starting values; the score labels are set only after a round.
        rundetView.setText(rundet+"");
        bunaricount = (TextView)findViewById(R.id.bun_count);         bunaricount.setText(bunaricoins+"");
        flakacount = (TextView)findViewById(R.id.flak_count);        flakacount.setText(flakacoins+"");
        ujicount = (TextView)findViewById(R.id.uji_count);                 ujicount.setText(ujicoins+"");
    }

    /**
     * The shop may have changed the balance and the counts while this game was below it, so they
     * are read again, with the power pieces and their labels, each time the game comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        coins = sharedPreferences.getInt("coins", 0);
        bunaricoins = sharedPreferences.getInt("bunari_purchase", 0);
        flakacoins = sharedPreferences.getInt("flaka_purchase", 0);
        ujicoins = sharedPreferences.getInt("uji_purchase", 0);
        // The checks run after the new counts are read, so a piece bought in the shop appears and
        // a used-up one stays hidden.
        ifBunariAvailable();        ifFlakaAvailable();        ifUjiAvailable();
        bunaricount.setText(bunaricoins+"");        flakacount.setText(flakacoins+"");        ujicount.setText(ujicoins+"");
    }

    /**
     * Handles the drag of any of the six pieces. ACTION_DOWN arms the drag, ACTION_MOVE keeps the
     * piece under the finger and hides the others, and a second finger stops the drag. ACTION_UP
     * either plays a round with the piece or sends it back. The method returns true for every
     * event, which consumes the touch, so the buttons' own touch handling does not see it.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override

    public boolean onTouch(final View view, MotionEvent event) {


            // Masking with ACTION_MASK drops the pointer index bits, so the pointer down and
            // pointer up events of a second finger match their cases below.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // A new touch always re-arms the drag, even after a second finger stopped the
                    // last one.
                    moving = true;
                    // a tap with no move is tested where the piece lies, not where a past drag ended
                    x = view.getX();
                    y = view.getY();
                    break;
                // Moves are ignored while moving is false, so after a second finger lands the
                // piece stays where it was until release.
                case MotionEvent.ACTION_MOVE:
                    if (!moving) {
                        break;
                    }
                        // Centres the piece under the finger horizontally and lifts it one and a
                        // half piece heights above the finger. Example: a 200 by 200 piece with
                        // the finger at raw 540, 1000 goes to x 440, y 700, and these are also the
                        // values the drop test later reads.
                        x = event.getRawX() - (view.getWidth() / 2);
                        y = event.getRawY() - ((view.getHeight() * 3) / 2);
                        view.setX(x);
                        view.setY(y);

                    // hide every other piece while one is being dragged
                    switch (view.getId()) {
                        case R.id.rock_btn:
                            b2.setVisibility(Button.INVISIBLE);
                            b3.setVisibility(Button.INVISIBLE);
                            p1.setVisibility(Button.INVISIBLE);
                            p2.setVisibility(Button.INVISIBLE);
                            p3.setVisibility(Button.INVISIBLE);
                            break;

                        case R.id.paper_btn:
                            b1.setVisibility(Button.INVISIBLE);
                            b3.setVisibility(Button.INVISIBLE);
                            p1.setVisibility(Button.INVISIBLE);
                            p2.setVisibility(Button.INVISIBLE);
                            p3.setVisibility(Button.INVISIBLE);
                            break;

                        case R.id.scissors_btn:
                            b1.setVisibility(Button.INVISIBLE);
                            b2.setVisibility(Button.INVISIBLE);
                            p1.setVisibility(Button.INVISIBLE);
                            p2.setVisibility(Button.INVISIBLE);
                            p3.setVisibility(Button.INVISIBLE);
                            break;
                        case R.id.imageButton:
                            b1.setVisibility(Button.INVISIBLE);
                            b2.setVisibility(Button.INVISIBLE);
                            b3.setVisibility(Button.INVISIBLE);
                            p2.setVisibility(Button.INVISIBLE);
                            p3.setVisibility(Button.INVISIBLE);
                            break;
                        case R.id.imageButton3:
                            b1.setVisibility(Button.INVISIBLE);
                            b2.setVisibility(Button.INVISIBLE);
                            b3.setVisibility(Button.INVISIBLE);
                            p1.setVisibility(Button.INVISIBLE);
                            p3.setVisibility(Button.INVISIBLE);
                            break;
                        case R.id.imageButton2:
                            b1.setVisibility(Button.INVISIBLE);
                            b2.setVisibility(Button.INVISIBLE);
                            b3.setVisibility(Button.INVISIBLE);
                            p2.setVisibility(Button.INVISIBLE);
                            p1.setVisibility(Button.INVISIBLE);
                            break;
                    }
                        break;
                // A second finger going down or up stops the drag. ACTION_UP still runs the drop
                // test on the last stored x and y.
                case MotionEvent.ACTION_POINTER_DOWN:
                    moving = false;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    moving = false;
                    break;
            // The drop test reads x and y as stored by ACTION_DOWN or the last ACTION_MOVE. The play
            // area in integer pixels runs from height/2 - iv1 height/2 to height/2 + iv1 height/6 for y,
            // and from width/2 - iv1 width/2 to width/2 + iv1 width/4 for x. Example: a 1920 high
            // display with iv1 600 high gives y from 660 to 1060.
            case MotionEvent.ACTION_UP:
                // dropped inside the play area: play the round
                if (y >= (height/2)-(iv1.getHeight()/2) && y <= (height/2)+(iv1.getHeight()/6) &&
                        x >= (width/2)-(iv1.getWidth()/2) && x <= (width/2)+(iv1.getWidth()/4)) {
                    // The drag ends before the round starts, so further moves cannot pull the
                    // piece away from the spot play sends it to.
                    moving = false;

                    switch (view.getId()) {
                        case R.id.rock_btn:
                            // Math.random is at least 0 and below 1, so times 3 and floored it
                            // gives 0, 1 or 2, each equally likely. Example: 0.7 gives 2.1, which
                            // floors to 2, scissors.
                            computer = choices[(int) Math.floor(Math.random() * 3)];
                            myChoice = "rock";
                            // play places the piece and scores the round. The task posted next
                            // brings b1 back to its start after 2000 ms, the same delay at which
                            // play shows the pieces again.
                            play(myChoice, computer,view);
                            //after 2 sec
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ObjectAnimator mover5 = ObjectAnimator.ofFloat(b1, "translationX", startRockX);
                                    mover5.setDuration(500);
                                    mover5.start();
                                    ObjectAnimator mover6 = ObjectAnimator.ofFloat(b1, "translationY", startRockY);
                                    mover6.setDuration(500);
                                    mover6.start();
                                }
                            }, 2000);
                            break;

                        case R.id.paper_btn:
                            // Same sequence as rock, with paper and b2.
                            computer = choices[(int) Math.floor(Math.random() * 3)];
                            myChoice = "paper";
                            play(myChoice, computer,view);
                            //after 2 sec
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ObjectAnimator mover3 = ObjectAnimator.ofFloat(b2, "translationX", startPaperX);
                                    mover3.setDuration(500);
                                    mover3.start();
                                    ObjectAnimator mover4 = ObjectAnimator.ofFloat(b2, "translationY", startPaperY);
                                    mover4.setDuration(500);
                                    mover4.start();
                                }
                            }, 2000);
                            break;

                        case R.id.scissors_btn:
                            // Same sequence as rock, with scissors and b3.
                            computer = choices[(int) Math.floor(Math.random() * 3)];
                            myChoice = "scissors";
                            play(myChoice, computer,view);
                            //after 2 sec
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ObjectAnimator mover1 = ObjectAnimator.ofFloat(b3, "translationX", startScissX);
                                    mover1.setDuration(500);
                                    mover1.start();
                                    ObjectAnimator mover = ObjectAnimator.ofFloat(b3, "translationY", startScissY);
                                    mover.setDuration(500);
                                    mover.start();
                                }
                            }, 2000);
                            break;

                        case R.id.imageButton:
                            computer = choices[(int) Math.floor(Math.random() * 3)];
                            // Power pieces take the same path. play lowers the count of the piece
                            // used, and the availability checks hide the piece once its count
                            // reaches 0.
                            myChoice = "bunari";
                            play(myChoice, computer,view);
                            //after 2 sec
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ObjectAnimator mover1 = ObjectAnimator.ofFloat(p1, "translationX", startBunarX);
                                    mover1.setDuration(500);
                                    mover1.start();
                                    ObjectAnimator mover = ObjectAnimator.ofFloat(p1, "translationY", startBunarY);
                                    mover.setDuration(500);
                                    mover.start();
                                }
                            }, 2000);
                            break;

                        case R.id.imageButton3:
                            computer = choices[(int) Math.floor(Math.random() * 3)];
                            myChoice = "flaka";
                            play(myChoice, computer,view);
                            //after 2 sec
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ObjectAnimator mover1 = ObjectAnimator.ofFloat(p2, "translationX", startFireX);
                                    mover1.setDuration(500);
                                    mover1.start();
                                    ObjectAnimator mover = ObjectAnimator.ofFloat(p2, "translationY", startFireY);
                                    mover.setDuration(500);
                                    mover.start();
                                }
                            }, 2000);
                            break;

                        case R.id.imageButton2:
                            computer = choices[(int) Math.floor(Math.random() * 3)];
                            myChoice = "uji";
                            play(myChoice, computer,view);
                            //after 2 sec
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ObjectAnimator mover1 = ObjectAnimator.ofFloat(p3, "translationX", startWaterX);
                                    mover1.setDuration(500);
                                    mover1.start();
                                    ObjectAnimator mover = ObjectAnimator.ofFloat(p3, "translationY", startWaterY);
                                    mover.setDuration(500);
                                    mover.start();
                                }
                            }, 2000);
                            break;
                    }
                    break;
                }
                else
                {
                    // Dropped outside the play area: the other pieces come back, the power pieces
                    // only when their count is above zero, and the dragged piece slides back to
                    // its start over 500 ms.
                    switch (view.getId()) {
                        case R.id.rock_btn:
                            b2.setVisibility(Button.VISIBLE);
                            b3.setVisibility(Button.VISIBLE);
                            ifBunariAvailable();
                            ifFlakaAvailable();
                            ifUjiAvailable();
                            ObjectAnimator mover5 = ObjectAnimator.ofFloat(view, "translationX", startRockX);
                            mover5.setDuration(500);
                            mover5.start();
                            ObjectAnimator mover6 = ObjectAnimator.ofFloat(view, "translationY", startRockY);
                            mover6.setDuration(500);
                            mover6.start();
                            break;

                        case R.id.paper_btn:
                            b1.setVisibility(Button.VISIBLE);
                            b3.setVisibility(Button.VISIBLE);
                            ifBunariAvailable();
                            ifFlakaAvailable();
                            ifUjiAvailable();
                            ObjectAnimator mover3 = ObjectAnimator.ofFloat(view, "translationX", startPaperX);
                            mover3.setDuration(500);
                            mover3.start();
                            ObjectAnimator mover4 = ObjectAnimator.ofFloat(view, "translationY", startPaperY);
                            mover4.setDuration(500);
                            mover4.start();

                            break;

                        case R.id.scissors_btn:
                            b1.setVisibility(Button.VISIBLE);
                            b2.setVisibility(Button.VISIBLE);
                            ifBunariAvailable();
                            ifFlakaAvailable();
                            ifUjiAvailable();
                            ObjectAnimator mover1 = ObjectAnimator.ofFloat(view, "translationX", startScissX);
                            mover1.setDuration(500);
                            mover1.start();
                            ObjectAnimator mover = ObjectAnimator.ofFloat(view, "translationY", startScissY);
                            mover.setDuration(500);
                            mover.start();
                            break;

                        case R.id.imageButton:
                            b1.setVisibility(Button.VISIBLE);
                            b2.setVisibility(Button.VISIBLE);
                            b3.setVisibility(Button.VISIBLE);
                            ifBunariAvailable();
                            ifFlakaAvailable();
                            ifUjiAvailable();
                            ObjectAnimator mover111 = ObjectAnimator.ofFloat(view, "translationX", startBunarX);
                            mover111.setDuration(500);
                            mover111.start();
                            ObjectAnimator mover112 = ObjectAnimator.ofFloat(view, "translationY", startBunarY);
                            mover112.setDuration(500);
                            mover112.start();
                            break;

                        case R.id.imageButton3:
                            b1.setVisibility(Button.VISIBLE);
                            b2.setVisibility(Button.VISIBLE);
                            b3.setVisibility(Button.VISIBLE);
                            ifBunariAvailable();
                            ifFlakaAvailable();
                            ifUjiAvailable();
                            ObjectAnimator mover113 = ObjectAnimator.ofFloat(view, "translationX", startFireX);
                            mover113.setDuration(500);
                            mover113.start();
                            ObjectAnimator mover114 = ObjectAnimator.ofFloat(view, "translationY", startFireY);
                            mover114.setDuration(500);
                            mover114.start();
                            break;

                        case R.id.imageButton2:
                            b1.setVisibility(Button.VISIBLE);
                            b2.setVisibility(Button.VISIBLE);
                            b3.setVisibility(Button.VISIBLE);
                            ifBunariAvailable();
                            ifFlakaAvailable();
                            ifUjiAvailable();
                            ObjectAnimator mover115 = ObjectAnimator.ofFloat(view, "translationX", startWaterX);
                            mover115.setDuration(500);
                            mover115.start();
                            ObjectAnimator mover116 = ObjectAnimator.ofFloat(view, "translationY", startWaterY);
                            mover116.setDuration(500);
                            mover116.start();
                            break;
                    }


                }
            }
        // Consuming every event keeps the buttons from also treating the drag as a press.
        return true;
        }


    /**
     * Plays one round with the player's choice selection1, the computer's pick selection2 and the
     * dragged view v. It moves both pieces to the middle and picks the branch for the pair. There
     * it updates the scores, the rounds left and the power counts, and posts the result display.
     * The posted steps run at 500, 1500 and 2000 ms, so the end check at 1500 ms sees the scores
     * of this round, and a game that ends switches screens before the 2000 ms restore.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void play(String selection1, String selection2, final View v) {

        // The three possible sentences. The branch for the pair stores the one that fits in
        // result.
        String outcome1 = "Your " + selection1 + " beats " + selection2 + ". You win.";
        String outcome2 = "Your " + selection1 + " loses to " + selection2 + ". You lose.";
        String outcome3 = "A draw: " + selection1 + " on " + selection2 + ".";

        // The player's piece goes to width/2 minus a fifth of the play image width, and to
        // height/2 minus a fifth of its height. Example: a 1080 by 1920 display with a 600 by 600
        // play image gives x 420, y 840.
        ObjectAnimator move5 = ObjectAnimator.ofFloat(v, "X", (width/2)-(iv1.getWidth()/5));
        move5.setDuration(500);
        move5.start();
        ObjectAnimator move6 = ObjectAnimator.ofFloat(v, "Y", (height/2)-(iv1.getHeight()/5));
        move6.setDuration(500);
        move6.start();

        // The computer's piece goes to the same x and three fifths of the play image height above
        // the middle, y 600 in the example above. After 2000 ms it slides back to the position
        // saved from c1.
        if(selection2 == "rock") {
            ObjectAnimator move7 = ObjectAnimator.ofFloat(c1, "X", (width/2)-(iv1.getWidth()/5));
            move7.setDuration(500);
            move7.start();
            ObjectAnimator move8 = ObjectAnimator.ofFloat(c1, "Y", (height/2)-((iv1.getHeight()/5)*3));
            move8.setDuration(500);
            move8.start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator mover1 = ObjectAnimator.ofFloat(c1, "translationX", startAndX);
                    mover1.setDuration(500);
                    mover1.start();
                    ObjectAnimator mover = ObjectAnimator.ofFloat(c1, "translationY", startAndY);
                    mover.setDuration(500);
                    mover.start();
                }
            }, 2000);
        }

        else if(selection2 == "paper") {
            // Same placement as the rock branch, with c2.
            ObjectAnimator move9 = ObjectAnimator.ofFloat(c2, "X", (width/2)-(iv1.getWidth()/5));
            move9.setDuration(500);
            move9.start();
            ObjectAnimator move10 = ObjectAnimator.ofFloat(c2, "Y", (height/2)-((iv1.getHeight()/5)*3));
            move10.setDuration(500);
            move10.start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator mover1 = ObjectAnimator.ofFloat(c2, "translationX", startAndX);
                    mover1.setDuration(500);
                    mover1.start();
                    ObjectAnimator mover = ObjectAnimator.ofFloat(c2, "translationY", startAndY);
                    mover.setDuration(500);
                    mover.start();
                }
            }, 2000);
        }

        else {
            // Any pick other than rock or paper lands here and uses c3.
            ObjectAnimator move11 = ObjectAnimator.ofFloat(c3, "X", (width/2)-(iv1.getWidth()/5));
            move11.setDuration(500);
            move11.start();

            ObjectAnimator move12 = ObjectAnimator.ofFloat(c3, "Y", (height/2)-((iv1.getHeight()/5)*3));
            move12.setDuration(500);
            move12.start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator mover1 = ObjectAnimator.ofFloat(c3, "translationX", startAndX);
                    mover1.setDuration(500);
                    mover1.start();
                    ObjectAnimator mover = ObjectAnimator.ofFloat(c3, "translationY", startAndY);
                    mover.setDuration(500);
                    mover.start();
                }
            }, 2000);
        }


        // Base pieces follow the usual rules. A win adds to score_you and a loss to score_cpu, and
        // both use up one round of rundet. A draw changes neither the scores nor rundet.
        if (selection1 == "rock") {
            if (selection2 == "scissors") {
                result = outcome1;

                score_you++;
                rundet--;
                // At 500 ms, once both pieces have reached the middle, all six player pieces and
                // the computer's piece hide, and the win image fades in.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fitove_img.setVisibility(ImageView.VISIBLE);
                        b1.setVisibility(Button.INVISIBLE);
                        b2.setVisibility(Button.INVISIBLE);
                        b3.setVisibility(Button.INVISIBLE);
                        c3.setVisibility(ImageView.INVISIBLE);
                        p1.setVisibility(ImageButton.INVISIBLE);
                        p2.setVisibility(ImageButton.INVISIBLE);
                        p3.setVisibility(ImageButton.INVISIBLE);
                        fitove_img.startAnimation(animationFadeIn);
                    }
                }, 500);
                // At 2000 ms the image fades out and the pieces return. The power pieces return
                // through the availability checks, whose own 500 ms delay shows them at 2500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        fitove_img.startAnimation(animationFadeOut);
                        fitove_img.setVisibility(ImageView.INVISIBLE);
                        b1.setVisibility(Button.VISIBLE);
                        b2.setVisibility(Button.VISIBLE);
                        b3.setVisibility(Button.VISIBLE);
                        c3.setVisibility(ImageView.VISIBLE);
                        ifBunariAvailable();
                        ifFlakaAvailable();
                        ifUjiAvailable();
                    }
                }, 2000);

            }
            else if (selection2 == "paper") {
                // A loss shows the lost-round image on the same 500 and 2000 ms timing as a win.
                result = outcome2;
                score_cpu++;
                rundet--;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        b1.setVisibility(Button.INVISIBLE);
                        b2.setVisibility(Button.INVISIBLE);
                        b3.setVisibility(Button.INVISIBLE);
                        c2.setVisibility(ImageView.INVISIBLE);
                        p1.setVisibility(ImageButton.INVISIBLE);
                        p2.setVisibility(ImageButton.INVISIBLE);
                        p3.setVisibility(ImageButton.INVISIBLE);
                        humbe_img.setVisibility(ImageView.VISIBLE);
                        humbe_img.startAnimation(animationFadeIn);
                    }
                }, 500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        humbe_img.startAnimation(animationFadeOut);
                        humbe_img.setVisibility(ImageView.INVISIBLE);
                        b1.setVisibility(Button.VISIBLE);
                        b2.setVisibility(Button.VISIBLE);
                        b3.setVisibility(Button.VISIBLE);
                        c2.setVisibility(ImageView.VISIBLE);
                        ifBunariAvailable();
                        ifFlakaAvailable();
                        ifUjiAvailable();
                    }
                }, 2000);

            }
            else if (selection2 == "rock") {
                // A draw shows the draw image and leaves rundet as it is, so each draw adds one
                // round to the game.
                result = outcome3;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        b1.setVisibility(Button.INVISIBLE);
                        b2.setVisibility(Button.INVISIBLE);
                        b3.setVisibility(Button.INVISIBLE);
                        c1.setVisibility(ImageView.INVISIBLE);
                        p1.setVisibility(ImageButton.INVISIBLE);
                        p2.setVisibility(ImageButton.INVISIBLE);
                        p3.setVisibility(ImageButton.INVISIBLE);
                        barazim_img.setVisibility(ImageView.VISIBLE);
                        barazim_img.startAnimation(animationFadeIn);
                    }
                }, 500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        barazim_img.startAnimation(animationFadeOut);
                        barazim_img.setVisibility(ImageView.INVISIBLE);
                        b1.setVisibility(Button.VISIBLE);
                        b2.setVisibility(Button.VISIBLE);
                        b3.setVisibility(Button.VISIBLE);
                        c1.setVisibility(ImageView.VISIBLE);
                        ifBunariAvailable();
                        ifFlakaAvailable();
                        ifUjiAvailable();
                    }
                }, 2000);

            }

        } else if (selection1 == "paper") {
            if (selection2 == "rock") {
                result = outcome1;

                score_you++;
                rundet--;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        b1.setVisibility(Button.INVISIBLE);
                        b2.setVisibility(Button.INVISIBLE);
                        b3.setVisibility(Button.INVISIBLE);
                        c1.setVisibility(ImageView.INVISIBLE);
                        p1.setVisibility(ImageButton.INVISIBLE);
                        p2.setVisibility(ImageButton.INVISIBLE);
                        p3.setVisibility(ImageButton.INVISIBLE);
                        fitove_img.setVisibility(ImageView.VISIBLE);
                        fitove_img.startAnimation(animationFadeIn);
                    }
                }, 500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        fitove_img.startAnimation(animationFadeOut);
                        fitove_img.setVisibility(ImageView.INVISIBLE);
                        b1.setVisibility(Button.VISIBLE);
                        b2.setVisibility(Button.VISIBLE);
                        b3.setVisibility(Button.VISIBLE);
                        c1.setVisibility(ImageView.VISIBLE);
                        ifBunariAvailable();
                        ifFlakaAvailable();
                        ifUjiAvailable();
                    }
                }, 2000);

            }
            else if (selection2 == "scissors") {
                result = outcome2;
                score_cpu++;
                rundet--;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        b1.setVisibility(Button.INVISIBLE);
                        b2.setVisibility(Button.INVISIBLE);
                        b3.setVisibility(Button.INVISIBLE);
                        c3.setVisibility(ImageView.INVISIBLE);
                        p1.setVisibility(ImageButton.INVISIBLE);
                        p2.setVisibility(ImageButton.INVISIBLE);
                        p3.setVisibility(ImageButton.INVISIBLE);
                        humbe_img.setVisibility(ImageView.VISIBLE);
                        humbe_img.startAnimation(animationFadeIn);
                    }
                }, 500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        humbe_img.startAnimation(animationFadeOut);
                        humbe_img.setVisibility(ImageView.INVISIBLE);
                        b1.setVisibility(Button.VISIBLE);
                        b2.setVisibility(Button.VISIBLE);
                        b3.setVisibility(Button.VISIBLE);
                        c3.setVisibility(ImageView.VISIBLE);
                        ifBunariAvailable();
                        ifFlakaAvailable();
                        ifUjiAvailable();
                    }
                }, 2000);

            }
            else if (selection2 == "paper") {
                result = outcome3;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        b1.setVisibility(Button.INVISIBLE);
                        b2.setVisibility(Button.INVISIBLE);
                        b3.setVisibility(Button.INVISIBLE);
                        c2.setVisibility(ImageView.INVISIBLE);
                        p1.setVisibility(ImageButton.INVISIBLE);
                        p2.setVisibility(ImageButton.INVISIBLE);
                        p3.setVisibility(ImageButton.INVISIBLE);
                        barazim_img.setVisibility(ImageView.VISIBLE);
                        barazim_img.startAnimation(animationFadeIn);
                    }
                }, 500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        barazim_img.startAnimation(animationFadeOut);
                        barazim_img.setVisibility(ImageView.INVISIBLE);
                        b1.setVisibility(Button.VISIBLE);
                        b2.setVisibility(Button.VISIBLE);
                        b3.setVisibility(Button.VISIBLE);
                        c2.setVisibility(ImageView.VISIBLE);
                        ifBunariAvailable();
                        ifFlakaAvailable();
                        ifUjiAvailable();
                    }
                }, 2000);

            }

        } else if (selection1 == "scissors") {
            if (selection2 == "paper") {
                result = outcome1;

                score_you++;
                rundet--;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        b1.setVisibility(Button.INVISIBLE);
                        b2.setVisibility(Button.INVISIBLE);
                        b3.setVisibility(Button.INVISIBLE);
                        c2.setVisibility(ImageView.INVISIBLE);
                        p1.setVisibility(ImageButton.INVISIBLE);
                        p2.setVisibility(ImageButton.INVISIBLE);
                        p3.setVisibility(ImageButton.INVISIBLE);
                        fitove_img.setVisibility(ImageView.VISIBLE);
                        fitove_img.startAnimation(animationFadeIn);
                    }
                }, 500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        fitove_img.startAnimation(animationFadeOut);
                        fitove_img.setVisibility(ImageView.INVISIBLE);
                        b1.setVisibility(Button.VISIBLE);
                        b2.setVisibility(Button.VISIBLE);
                        b3.setVisibility(Button.VISIBLE);
                        c2.setVisibility(ImageView.VISIBLE);
                        ifBunariAvailable();
                        ifFlakaAvailable();
                        ifUjiAvailable();
                    }
                }, 2000);

            }
            else if (selection2 == "rock") {
                result = outcome2;
                score_cpu++;
                rundet--;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        b1.setVisibility(Button.INVISIBLE);
                        b2.setVisibility(Button.INVISIBLE);
                        b3.setVisibility(Button.INVISIBLE);
                        c1.setVisibility(ImageView.INVISIBLE);
                        p1.setVisibility(ImageButton.INVISIBLE);
                        p2.setVisibility(ImageButton.INVISIBLE);
                        p3.setVisibility(ImageButton.INVISIBLE);
                        humbe_img.setVisibility(ImageView.VISIBLE);
                        humbe_img.startAnimation(animationFadeIn);
                    }
                }, 500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        humbe_img.startAnimation(animationFadeOut);
                        humbe_img.setVisibility(ImageView.INVISIBLE);
                        b1.setVisibility(Button.VISIBLE);
                        b2.setVisibility(Button.VISIBLE);
                        b3.setVisibility(Button.VISIBLE);
                        c1.setVisibility(ImageView.VISIBLE);
                        ifBunariAvailable();
                        ifFlakaAvailable();
                        ifUjiAvailable();
                    }
                }, 2000);

            }
            else if (selection2 == "scissors") {
                result = outcome3;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        b1.setVisibility(Button.INVISIBLE);
                        b2.setVisibility(Button.INVISIBLE);
                        b3.setVisibility(Button.INVISIBLE);
                        c3.setVisibility(ImageView.INVISIBLE);
                        p1.setVisibility(ImageButton.INVISIBLE);
                        p2.setVisibility(ImageButton.INVISIBLE);
                        p3.setVisibility(ImageButton.INVISIBLE);
                        barazim_img.setVisibility(ImageView.VISIBLE);
                        barazim_img.startAnimation(animationFadeIn);
                    }
                }, 500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        barazim_img.startAnimation(animationFadeOut);
                        barazim_img.setVisibility(ImageView.INVISIBLE);
                        b1.setVisibility(Button.VISIBLE);
                        b2.setVisibility(Button.VISIBLE);
                        b3.setVisibility(Button.VISIBLE);
                        c3.setVisibility(ImageView.VISIBLE);
                        ifBunariAvailable();
                        ifFlakaAvailable();
                        ifUjiAvailable();
                    }
                }, 2000);

            }

        } else if (selection1 == "bunari") {
            // The bunari piece beats rock and scissors and loses to paper. The computer never
            // picks a power piece, so every use is a win or a loss and uses one piece.
            if (selection2 == "rock") {
                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                // The post-decrement hands putInt the count from before this round, while the
                // field drops by one. The lowered value reaches storage in the 1500 ms task.
                editor1.putInt("bunari_purchase", bunaricoins--);
                editor1.commit();
                result = outcome1;

                score_you++;
                rundet--;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        b1.setVisibility(Button.INVISIBLE);
                        b2.setVisibility(Button.INVISIBLE);
                        b3.setVisibility(Button.INVISIBLE);
                        c1.setVisibility(ImageView.INVISIBLE);
                        p1.setVisibility(ImageButton.INVISIBLE);
                        p2.setVisibility(ImageButton.INVISIBLE);
                        p3.setVisibility(ImageButton.INVISIBLE);
                        fitove_img.setVisibility(ImageView.VISIBLE);
                        fitove_img.startAnimation(animationFadeIn);
                    }
                }, 500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        fitove_img.startAnimation(animationFadeOut);
                        fitove_img.setVisibility(ImageView.INVISIBLE);
                        b1.setVisibility(Button.VISIBLE);
                        b2.setVisibility(Button.VISIBLE);
                        b3.setVisibility(Button.VISIBLE);
                        c1.setVisibility(ImageView.VISIBLE);
                        ifBunariAvailable();
                        ifFlakaAvailable();
                        ifUjiAvailable();
                    }
                }, 2000);

            }
            else if (selection2 == "paper") {
                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                editor1.putInt("bunari_purchase", bunaricoins--);
                editor1.commit();
                result = outcome2;
                score_cpu++;
                rundet--;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        b1.setVisibility(Button.INVISIBLE);
                        b2.setVisibility(Button.INVISIBLE);
                        b3.setVisibility(Button.INVISIBLE);
                        c2.setVisibility(ImageView.INVISIBLE);
                        p1.setVisibility(ImageButton.INVISIBLE);
                        p2.setVisibility(ImageButton.INVISIBLE);
                        p3.setVisibility(ImageButton.INVISIBLE);
                        humbe_img.setVisibility(ImageView.VISIBLE);
                        humbe_img.startAnimation(animationFadeIn);
                    }
                }, 500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        humbe_img.startAnimation(animationFadeOut);
                        humbe_img.setVisibility(ImageView.INVISIBLE);
                        b1.setVisibility(Button.VISIBLE);
                        b2.setVisibility(Button.VISIBLE);
                        b3.setVisibility(Button.VISIBLE);
                        c2.setVisibility(ImageView.VISIBLE);
                        ifBunariAvailable();
                        ifFlakaAvailable();
                        ifUjiAvailable();
                    }
                }, 2000);

            }
            else if (selection2 == "scissors") {
                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                editor1.putInt("bunari_purchase", bunaricoins--);
                editor1.commit();
                result = outcome1;

                score_you++;
                rundet--;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        b1.setVisibility(Button.INVISIBLE);
                        b2.setVisibility(Button.INVISIBLE);
                        b3.setVisibility(Button.INVISIBLE);
                        c3.setVisibility(ImageView.INVISIBLE);
                        p1.setVisibility(ImageButton.INVISIBLE);
                        p2.setVisibility(ImageButton.INVISIBLE);
                        p3.setVisibility(ImageButton.INVISIBLE);
                        fitove_img.setVisibility(ImageView.VISIBLE);
                        fitove_img.startAnimation(animationFadeIn);
                    }
                }, 500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        fitove_img.startAnimation(animationFadeOut);
                        fitove_img.setVisibility(ImageView.INVISIBLE);
                        b1.setVisibility(Button.VISIBLE);
                        b2.setVisibility(Button.VISIBLE);
                        b3.setVisibility(Button.VISIBLE);
                        c3.setVisibility(ImageView.VISIBLE);
                        ifBunariAvailable();
                        ifFlakaAvailable();
                        ifUjiAvailable();
                    }
                }, 2000);

            }


        } else if (selection1 == "flaka") {
            // The flaka piece beats paper and scissors and loses to rock, and each use lowers its
            // count in the same way as bunari.
            if (selection2 == "paper") {

                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                editor1.putInt("flaka_purchase", flakacoins--);
                editor1.commit();
                result = outcome1;

                score_you++;
                rundet--;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        b1.setVisibility(Button.INVISIBLE);
                        b2.setVisibility(Button.INVISIBLE);
                        b3.setVisibility(Button.INVISIBLE);
                        c2.setVisibility(ImageView.INVISIBLE);
                        p1.setVisibility(ImageButton.INVISIBLE);
                        p2.setVisibility(ImageButton.INVISIBLE);
                        p3.setVisibility(ImageButton.INVISIBLE);
                        fitove_img.setVisibility(ImageView.VISIBLE);
                        fitove_img.startAnimation(animationFadeIn);
                    }
                }, 500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        fitove_img.startAnimation(animationFadeOut);
                        fitove_img.setVisibility(ImageView.INVISIBLE);
                        b1.setVisibility(Button.VISIBLE);
                        b2.setVisibility(Button.VISIBLE);
                        b3.setVisibility(Button.VISIBLE);
                        c2.setVisibility(ImageView.VISIBLE);
                        ifBunariAvailable();
                        ifFlakaAvailable();
                        ifUjiAvailable();
                    }
                }, 2000);

            }
            else if (selection2 == "rock") {
                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                editor1.putInt("flaka_purchase", flakacoins--);
                editor1.commit();
                result = outcome2;
                score_cpu++;
                rundet--;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        b1.setVisibility(Button.INVISIBLE);
                        b2.setVisibility(Button.INVISIBLE);
                        b3.setVisibility(Button.INVISIBLE);
                        c1.setVisibility(ImageView.INVISIBLE);
                        p1.setVisibility(ImageButton.INVISIBLE);
                        p2.setVisibility(ImageButton.INVISIBLE);
                        p3.setVisibility(ImageButton.INVISIBLE);
                        humbe_img.setVisibility(ImageView.VISIBLE);
                        humbe_img.startAnimation(animationFadeIn);
                    }
                }, 500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        humbe_img.startAnimation(animationFadeOut);
                        humbe_img.setVisibility(ImageView.INVISIBLE);
                        b1.setVisibility(Button.VISIBLE);
                        b2.setVisibility(Button.VISIBLE);
                        b3.setVisibility(Button.VISIBLE);
                        c1.setVisibility(ImageView.VISIBLE);
                        ifBunariAvailable();
                        ifFlakaAvailable();
                        ifUjiAvailable();
                    }
                }, 2000);

            }
            else if (selection2 == "scissors") {
                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                editor1.putInt("flaka_purchase", flakacoins--);
                editor1.commit();
                result = outcome1;

                score_you++;
                rundet--;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        b1.setVisibility(Button.INVISIBLE);
                        b2.setVisibility(Button.INVISIBLE);
                        b3.setVisibility(Button.INVISIBLE);
                        c3.setVisibility(ImageView.INVISIBLE);
                        p1.setVisibility(ImageButton.INVISIBLE);
                        p2.setVisibility(ImageButton.INVISIBLE);
                        p3.setVisibility(ImageButton.INVISIBLE);
                        fitove_img.setVisibility(ImageView.VISIBLE);
                        fitove_img.startAnimation(animationFadeIn);
                    }
                }, 500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        fitove_img.startAnimation(animationFadeOut);
                        fitove_img.setVisibility(ImageView.INVISIBLE);
                        b1.setVisibility(Button.VISIBLE);
                        b2.setVisibility(Button.VISIBLE);
                        b3.setVisibility(Button.VISIBLE);
                        c3.setVisibility(ImageView.VISIBLE);
                        ifBunariAvailable();
                        ifFlakaAvailable();
                        ifUjiAvailable();
                    }
                }, 2000);

            }


        } else if (selection1 == "uji") {
            // The uji piece beats paper and rock and loses to scissors, and each use lowers its
            // count in the same way as bunari.
            if (selection2 == "paper") {
                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                editor1.putInt("uji_purchase", ujicoins--);
                editor1.commit();
                result = outcome1;

                score_you++;
                rundet--;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        b1.setVisibility(Button.INVISIBLE);
                        b2.setVisibility(Button.INVISIBLE);
                        b3.setVisibility(Button.INVISIBLE);
                        c2.setVisibility(ImageView.INVISIBLE);
                        p1.setVisibility(ImageButton.INVISIBLE);
                        p2.setVisibility(ImageButton.INVISIBLE);
                        p3.setVisibility(ImageButton.INVISIBLE);
                        fitove_img.setVisibility(ImageView.VISIBLE);
                        fitove_img.startAnimation(animationFadeIn);
                    }
                }, 500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        fitove_img.startAnimation(animationFadeOut);
                        fitove_img.setVisibility(ImageView.INVISIBLE);
                        b1.setVisibility(Button.VISIBLE);
                        b2.setVisibility(Button.VISIBLE);
                        b3.setVisibility(Button.VISIBLE);
                        c2.setVisibility(ImageView.VISIBLE);
                        ifBunariAvailable();
                        ifFlakaAvailable();
                        ifUjiAvailable();
                    }
                }, 2000);

            }
            else if (selection2 == "scissors") {
                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                editor1.putInt("uji_purchase", ujicoins--);
                editor1.commit();
                result = outcome2;
                score_cpu++;
                rundet--;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        b1.setVisibility(Button.INVISIBLE);
                        b2.setVisibility(Button.INVISIBLE);
                        b3.setVisibility(Button.INVISIBLE);
                        c3.setVisibility(ImageView.INVISIBLE);
                        p1.setVisibility(ImageButton.INVISIBLE);
                        p2.setVisibility(ImageButton.INVISIBLE);
                        p3.setVisibility(ImageButton.INVISIBLE);
                        humbe_img.setVisibility(ImageView.VISIBLE);
                        humbe_img.startAnimation(animationFadeIn);
                    }
                }, 500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        humbe_img.startAnimation(animationFadeOut);
                        humbe_img.setVisibility(ImageView.INVISIBLE);
                        b1.setVisibility(Button.VISIBLE);
                        b2.setVisibility(Button.VISIBLE);
                        b3.setVisibility(Button.VISIBLE);
                        c3.setVisibility(ImageView.VISIBLE);
                        ifBunariAvailable();
                        ifFlakaAvailable();
                        ifUjiAvailable();
                    }
                }, 2000);

            }
            else if (selection2 == "rock") {
                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                editor1.putInt("uji_purchase", ujicoins--);
                editor1.commit();
                result = outcome1;

                score_you++;
                rundet--;
                 new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        b1.setVisibility(Button.INVISIBLE);
                        b2.setVisibility(Button.INVISIBLE);
                        b3.setVisibility(Button.INVISIBLE);
                        c1.setVisibility(ImageView.INVISIBLE);
                        p1.setVisibility(ImageButton.INVISIBLE);
                        p2.setVisibility(ImageButton.INVISIBLE);
                        p3.setVisibility(ImageButton.INVISIBLE);
                        fitove_img.setVisibility(ImageView.VISIBLE);
                        fitove_img.startAnimation(animationFadeIn);
                    }
                }, 500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        fitove_img.startAnimation(animationFadeOut);
                        fitove_img.setVisibility(ImageView.INVISIBLE);
                        b1.setVisibility(Button.VISIBLE);
                        b2.setVisibility(Button.VISIBLE);
                        b3.setVisibility(Button.VISIBLE);
                        c1.setVisibility(ImageView.VISIBLE);
                        ifBunariAvailable();
                        ifFlakaAvailable();
                        ifUjiAvailable();
                    }
                }, 2000);

            }


        }
        // Labels refresh at 2000 ms, together with the image fade-out, from the field values as
        // they stand then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                textView3.setText(score_you + "");
                textView4.setText(score_cpu + "");
                rundetView.setText(rundet + "");
                bunaricount.setText(bunaricoins+"");
                flakacount.setText(flakacoins+"");
                ujicount.setText(ujicoins+"");
            }
        }, 2000);

        // At 1500 ms the end check runs and the three counts are written. If the game is over,
        // kontrolloRezultatin opens the next screen 20 ms later, before the 2000 ms steps are due.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String answer = kontrolloRezultatin(score_you, score_cpu);
                // Writing all three counts brings storage to the lowered count of the power piece
                // used this round. One editor collects the puts, and each commit writes those made
                // so far.
                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                editor1.putInt("bunari_purchase", bunaricoins);
                editor1.commit();
                editor1.putInt("flaka_purchase", flakacoins);
                editor1.commit();
                editor1.putInt("uji_purchase", ujicoins);
                editor1.commit();
                // The end check's answer, empty while the game goes on, is only logged.
                Log.i("MyApp",answer);
                Log.i("MyApp", String.valueOf(bunaricoins));
            }
        }, 1500);

    }

    /**
     * Shows p1 when the bunari count is above zero and hides it otherwise. A count at or below
     * zero is also written back as 0, so a negative count is stored as 0.
     */
    public void ifBunariAvailable() {
        if (bunaricoins <=0){
            SharedPreferences.Editor editor1 = sharedPreferences.edit();
            editor1.putInt("bunari_purchase", 0);
            editor1.commit();

            // The visibility change runs on the main thread 500 ms after the call rather than at
            // once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    p1.setVisibility(ImageButton.INVISIBLE);
                }
            }, 500);
        }
        else{
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    p1.setVisibility(ImageButton.VISIBLE);
                }
            }, 500);
        }

    }

    /**
     * Same rule as ifBunariAvailable for the flaka count and p2.
     */
    public void ifFlakaAvailable() {
        if (flakacoins <=0){
            SharedPreferences.Editor editor1 = sharedPreferences.edit();
            editor1.putInt("flaka_purchase", 0);
            editor1.commit();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    p2.setVisibility(ImageButton.INVISIBLE);
                }
            }, 500);

        }
        else{
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    p2.setVisibility(ImageButton.VISIBLE);
                }
            }, 500);
        }

    }

    /**
     * Same rule as ifBunariAvailable for the uji count and p3.
     */
    public void ifUjiAvailable() {
        if (ujicoins <=0){
            SharedPreferences.Editor editor1 = sharedPreferences.edit();
            editor1.putInt("uji_purchase", 0);
            editor1.commit();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    p3.setVisibility(ImageButton.INVISIBLE);
                }
            }, 500);
        }
        else{
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    p3.setVisibility(ImageButton.VISIBLE);
                }
            }, 500);
        }

    }


    /**
     * Decides whether the game is over, taking the scores from its parameters and the rounds left
     * from the field rundet. At the end it returns "Fitove" for a player win and "Hupe" otherwise;
     * while play goes on it returns an empty string. Ending saves coin data and, 20 ms later,
     * opens Finish or Losing with the scores under "Une" and "Cpu", shows the ad if ready and
     * finishes this screen.
     */
    public String kontrolloRezultatin(final int score_you, final int score_cpu) {

        // The checks run first, so the power pieces match the counts after this round whether or
        // not the game ends.
        ifBunariAvailable();
        ifFlakaAvailable();
        ifUjiAvailable();

        // Example: with rundet 2 and a score of 4 to 1, the lead of 3 is above 2, so the game ends
        // even though rounds remain.
        String result = "";
        // the game ends when no rounds are left or the lead can no longer be caught up
        if (rundet <= 0 || score_you - score_cpu > rundet || score_cpu - score_you > rundet) {

            // Only a higher player score counts as a win. An equal score at the end, for example
            // after a draw with rundet already 0, goes to the else branch and to Losing.
            if (score_you > score_cpu) {
                result = "Fitove";

                // This local variable hides the field of the same name but reads the same default
                // preferences.
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                SharedPreferences.Editor editor = sharedPreferences.edit();

                // Adds 10 to the balance read in onResume and stores the total under "coins".
                editor.putInt("coins", coins+10);
                editor.commit();

                // The screen switch runs 20 ms later on the main thread, after this method has
                // returned its answer to the 1500 ms task.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent myIntent = new Intent(MainActivity.this, Finish.class);
                        myIntent.putExtra("Une", score_you);
                        myIntent.putExtra("Cpu", score_cpu);
                        startActivity(myIntent);
                        displayInterstitial();
                        // Finishing this game screen keeps it from staying below the end screen.
                        finish();
                    }
                }, 20);
            } else {
                result = "Hupe";

                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // A loss stores the balance read in onResume under "coins_default" and leaves
                // "coins" as it is.
                editor.putInt("coins_default", coins);
                editor.commit();

                // Same switch as for a win, with Losing as the next screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent myIntent = new Intent(MainActivity.this, Losing.class);
                        myIntent.putExtra("Une", score_you);
                        myIntent.putExtra("Cpu", score_cpu);
                        startActivity(myIntent);
                        displayInterstitial();
                        finish();

                    }
                }, 20);
            }
        }
        return result;
    }

    /**
     * Shows the ad only when it has finished loading; otherwise nothing happens.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }


    /**
     * Opens the shop screen. Coming back from it runs onResume, which reloads the balance and the
     * counts.
     */
    View.OnClickListener handler10 = new View.OnClickListener() {
        public void onClick(View v){

                Intent myIntent = new Intent(MainActivity.this, marketi.class);
                startActivity(myIntent);
        }
    };


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * The settings item is consumed with no action; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The menu key is consumed here, so it opens nothing; other keys keep their default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        if (keyCode == KeyEvent.KEYCODE_MENU) {

            return true;
        }
        else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The superclass method is not called, so pressing back leaves the game screen as it is.
     */
    public void onBackPressed()
    {

    }


}
