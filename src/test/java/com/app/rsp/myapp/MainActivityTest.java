/*
 * Drives MainActivity under Robolectric by building a game with a rounds count in the "rundet"
 * extra, sending it hand-made touch events, and advancing the main looper with MarketiTest.idle so
 * the game's delayed steps run. Tests either drag pieces onto the play area or call play and
 * kontrolloRezultatin directly with fixed choices, so they can predict each outcome. They then
 * check the result image, the scores, the rounds left, the power-piece counts kept in shared
 * preferences and the screen that follows the game. Preferences persist within a test, so looping
 * tests seed them again for each row.
 */
package com.app.rsp.myapp;

import static com.app.rsp.myapp.MarketiTest.idle;
import static com.app.rsp.myapp.MarketiTest.prefs;
import static com.app.rsp.myapp.MarketiTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The game shows the rounds count in textView6, as MenyjaTest confirms for 3, 5 and 7.
     */
    static MainActivity game(int rounds) {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("rundet", rounds)).setup().get();
    }

    /**
     * The event goes straight to the piece, and no parent offsets it, so getX and getRawX both
     * read the given point; the zero down and event times are never compared.
     */
    static void touch(View piece, int action, float rawX, float rawY) {
        piece.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, rawX, rawY, 0));
    }

    /** Drags a piece so that it lies inside the play area, or in the top left corner, and releases it. */
    static void drop(MainActivity game, View piece, boolean inside) {
        // The target corner is the screen centre pulled back by a quarter of iv1's size; for
        // example, a width of 480 and an iv1 width of 200 give x = 240 - 50 = 190. With inside
        // false the target is the corner (0, 0).
        float x = inside ? game.width / 2 - game.iv1.getWidth() / 4 : 0;
        float y = inside ? game.height / 2 - game.iv1.getHeight() / 4 : 0;
        // The touch point lies half a piece to the right of the target corner and one and a half
        // pieces below it, using integer division. For a 100 by 100 piece with x = 190 and y =
        // 300, the point is (240, 450).
        float rawX = x + piece.getWidth() / 2, rawY = y + piece.getHeight() * 3 / 2;
        // All three events land on the same point. Only a sequence that includes MOVE counts as a
        // drop; the tap later in this class sends no MOVE and plays nothing.
        touch(piece, MotionEvent.ACTION_DOWN, rawX, rawY);
        touch(piece, MotionEvent.ACTION_MOVE, rawX, rawY);
        touch(piece, MotionEvent.ACTION_UP, rawX, rawY);
    }

    static int visibility(MainActivity game, int id) {
        return game.findViewById(id).getVisibility();
    }

    @Test
    public void aDropOnThePlayAreaPlaysARoundAgainstTheComputer() {
        MainActivity game = game(3);
        drop(game, game.findViewById(R.id.rock_btn), true);
        // the computer's pick: rock draws, scissors loses, paper wins
        int outcome = Arrays.asList("rock", "scissors", "paper").indexOf(game.computer);

        // After 600 ms the result image shows and the computer's piece has risen to height / 2 - 3
        // * (iv1 height / 5). With an iv1 height of 200 that is 120 pixels above the centre.
        idle(600);
        int[] images = {R.id.barazim, R.id.fitove, R.id.humbe};
        int[] computerPieces = {R.id.guri_and, R.id.gershont_and, R.id.fleta_and};
        assertEquals(View.VISIBLE, visibility(game, images[outcome]));
        assertEquals(game.height / 2 - (game.iv1.getHeight() / 5) * 3,
                game.findViewById(computerPieces[outcome]).getY(), 0.5f);

        // By 2000 ms in total the scores are updated. A draw keeps all 3 rounds, while a win or a
        // loss uses one and leaves 2.
        idle(1400);
        assertEquals(new String[] {"0", "1", "0"}[outcome], text(game.findViewById(R.id.score_you)));
        assertEquals(new String[] {"0", "0", "1"}[outcome], text(game.findViewById(R.id.score_cpu)));
        assertEquals(new String[] {"3", "2", "2"}[outcome], text(game.findViewById(R.id.textView6)));

        // a tap without a drag leaves the piece where it is, outside the play area
        idle(600);
        View paper = game.findViewById(R.id.paper_btn);
        touch(paper, MotionEvent.ACTION_DOWN, 10, 10);
        touch(paper, MotionEvent.ACTION_UP, 10, 10);
        idle(2000);
        // myChoice still holds "rock" from the earlier drop and the rounds count has not moved,
        // which shows that the tap started no round.
        assertEquals("rock", game.myChoice);
        assertEquals(new String[] {"3", "2", "2"}[outcome], text(game.findViewById(R.id.textView6)));
    }

    @Test
    public void aDropOutsideThePlayAreaPlaysNothingAndBringsThePiecesBack() {
        // With two bunari owned, imageButton is visible, so the test can watch it hide during the
        // drag.
        prefs().edit().putInt("bunari_purchase", 2).commit();
        MainActivity game = game(3);
        idle(500);
        View paper = game.findViewById(R.id.paper_btn);
        // Raw point (40, 100) lies outside the play area. During the drag the other pieces,
        // including the bunari button, are hidden.
        touch(paper, MotionEvent.ACTION_DOWN, 40, 100);
        touch(paper, MotionEvent.ACTION_MOVE, 40, 100);
        assertEquals(View.INVISIBLE, visibility(game, R.id.rock_btn));
        assertEquals(View.INVISIBLE, visibility(game, R.id.imageButton));
        touch(paper, MotionEvent.ACTION_UP, 40, 100);

        idle(2000);
        // computer stays null because no round was played. After 2000 ms the dragged piece is back
        // at a translation of 0, the pieces show again, imageButton3 stays hidden with no
        // flaka_purchase stored, and the rounds count is unchanged.
        assertNull(game.computer);
        assertEquals(0f, paper.getTranslationY(), 0f);
        assertEquals(View.VISIBLE, visibility(game, R.id.rock_btn));
        assertEquals(View.VISIBLE, visibility(game, R.id.scissors_btn));
        assertEquals(View.VISIBLE, visibility(game, R.id.imageButton));
        assertEquals(View.INVISIBLE, visibility(game, R.id.imageButton3));
        assertEquals("3", text(game.findViewById(R.id.textView6)));
    }

    @Test
    public void powerPiecesShowWhileBoughtAndEachPlayCostsOne() {
        // Ten bunari, one uji and no flaka_purchase key. The buttons follow the counts:
        // imageButton shows for bunari, imageButton2 for uji, and imageButton3 stays hidden.
        prefs().edit().putInt("bunari_purchase", 10).putInt("uji_purchase", 1).commit();
        MainActivity game = game(3);
        idle(500);
        assertEquals(View.VISIBLE, visibility(game, R.id.imageButton));
        assertEquals(View.INVISIBLE, visibility(game, R.id.imageButton3));
        assertEquals(View.VISIBLE, visibility(game, R.id.imageButton2));
        assertEquals("10", text(game.findViewById(R.id.bun_count)));
        assertEquals("0", text(game.findViewById(R.id.flak_count)));
        assertEquals("1", text(game.findViewById(R.id.uji_count)));

        // Playing the last uji stores 0, shows 0, and hides its button, while bunari stays
        // visible.
        drop(game, game.findViewById(R.id.imageButton2), true);
        assertEquals("uji", game.myChoice);
        idle(2600);
        assertEquals(0, prefs().getInt("uji_purchase", -1));
        assertEquals("0", text(game.findViewById(R.id.uji_count)));
        assertEquals(View.INVISIBLE, visibility(game, R.id.imageButton2));
        assertEquals(View.VISIBLE, visibility(game, R.id.imageButton));
    }

    @Test
    public void everyPairingGivesItsWinLossOrDrawAndAPowerPieceCostsOne() {
        // mine, the computer's, 1 a win, -1 a loss, 0 a draw
        Object[][] table = {
            {"rock", "rock", 0}, {"rock", "paper", -1}, {"rock", "scissors", 1},
            {"paper", "rock", 1}, {"paper", "paper", 0}, {"paper", "scissors", -1},
            {"scissors", "rock", -1}, {"scissors", "paper", 1}, {"scissors", "scissors", 0},
            {"bunari", "rock", 1}, {"bunari", "paper", -1}, {"bunari", "scissors", 1},
            {"flaka", "rock", -1}, {"flaka", "paper", 1}, {"flaka", "scissors", 1},
            {"uji", "rock", 1}, {"uji", "paper", 1}, {"uji", "scissors", -1},
        };
        // Each row reseeds five of every power piece and builds a fresh five-round game. It calls
        // play with both choices, so the computer's pick is fixed instead of random; rock_btn is
        // passed as the view that takes part in the move.
        for (Object[] row : table) {
            String pairing = Arrays.toString(row);
            int expected = (Integer) row[2];
            prefs().edit().putInt("bunari_purchase", 5).putInt("flaka_purchase", 5).putInt("uji_purchase", 5).commit();
            MainActivity game = game(5);
            game.play((String) row[0], (String) row[1], game.findViewById(R.id.rock_btn));

            idle(600);
            int image = expected > 0 ? R.id.fitove : expected < 0 ? R.id.humbe : R.id.barazim;
            assertEquals(pairing, View.VISIBLE, visibility(game, image));
            idle(1400);
            assertEquals(pairing, expected > 0 ? "1" : "0", text(game.findViewById(R.id.score_you)));
            assertEquals(pairing, expected < 0 ? "1" : "0", text(game.findViewById(R.id.score_cpu)));
            // A draw keeps the 5 rounds and a decided round leaves 4.
            assertEquals(pairing, expected == 0 ? "5" : "4", text(game.findViewById(R.id.textView6)));
            for (String key : MarketiTest.KEYS) {
                // Only the key that starts with my choice drops from 5 to 4; for example, "uji"
                // matches "uji_purchase". The three plain pieces match no key, so every count
                // stays at 5.
                assertEquals(pairing + key, key.startsWith((String) row[0]) ? 4 : 5, prefs().getInt(key, -1));
            }
        }
    }

    @Test
    public void winningTheGameAddsTenCoinsAndOpensFinishWithTheScore() {
        // With 40 coins at the start, a win that pays 10 leaves exactly 50.
        prefs().edit().putInt("coins", 40).commit();
        MainActivity game = game(3);
        game.play("rock", "scissors", game.findViewById(R.id.rock_btn));
        idle(2000);
        // After the first win the score is 1 - 0 with 2 rounds left, so no screen starts. The
        // second win makes it 2 - 0 with 1 round left, a lead that cannot be caught.
        assertNull(shadowOf(game).getNextStartedActivity());
        game.play("paper", "rock", game.findViewById(R.id.paper_btn));
        idle(1600);

        assertEquals(50, prefs().getInt("coins", -1));
        Intent finish = MenyjaTest.started(game, Finish.class);
        // The final score travels to Finish in the "Une" (mine) and "Cpu" extras.
        assertEquals(2, finish.getIntExtra("Une", -1));
        assertEquals(0, finish.getIntExtra("Cpu", -1));
        assertTrue(game.isFinishing());
    }

    @Test
    public void theGameEndsAtNoRoundsLeftOrALeadThatCannotBeCaughtAndATieLoses() {
        // rounds left, my score, the computer's, the screen that follows (null: the game goes on)
        Object[][] table = {
            {0, 2, 1, Finish.class}, {0, 1, 1, Losing.class}, {0, 0, 1, Losing.class},
            {1, 3, 1, Finish.class}, {1, 0, 2, Losing.class}, {2, 2, 0, null}, {2, 1, 3, null},
        };
        for (Object[] row : table) {
            String check = Arrays.toString(row);
            // Coins are reset for each row because a win's extra 10 would otherwise carry into the
            // next row.
            prefs().edit().putInt("coins", 40).commit();
            MainActivity game = game(5);
            // rundet is set straight on the game so that kontrolloRezultatin sees the row's rounds
            // left. It answers "" when play goes on, "Fitove" on a win and "Hupe" on a loss.
            game.rundet = (Integer) row[0];
            String answer = game.kontrolloRezultatin((Integer) row[1], (Integer) row[2]);
            // A short idle lets any work posted by the check run before the started intent is
            // read.
            idle(20);
            Intent next = shadowOf(game).getNextStartedActivity();
            if (row[3] == null) {
                assertEquals(check, "", answer);
                assertNull(check, next);
                assertFalse(check, game.isFinishing());
                continue;
            }
            boolean won = row[3] == Finish.class;
            assertEquals(check, won ? "Fitove" : "Hupe", answer);
            assertEquals(check, ((Class<?>) row[3]).getName(), next.getComponent().getClassName());
            assertEquals(check, row[1], next.getIntExtra("Une", -1));
            assertEquals(check, row[2], next.getIntExtra("Cpu", -1));
            assertEquals(check, won ? 50 : 40, prefs().getInt("coins", -1));
            assertTrue(check, game.isFinishing());
        }
    }
}
