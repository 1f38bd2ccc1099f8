/*
 * Tests the result screens and the keys shared by all screens. Finish and Losing both show the
 * score from the "Une" and "Cpu" extras and the coin balance, and they either replay through the
 * same rounds dialog the menu uses or return to the menu. Every screen must swallow the menu key,
 * most must stay open on Back, and each one's options menu must inflate.
 */
package com.app.rsp.myapp;

import static com.app.rsp.myapp.MarketiTest.prefs;
import static com.app.rsp.myapp.MarketiTest.text;
import static com.app.rsp.myapp.MenyjaTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {

    static Activity open(Class<? extends Activity> screen) {
        // Every screen gets the same extras, a 2 - 1 score and 3 rounds, so one helper can open
        // all five types.
        Intent intent = new Intent().putExtra("Une", 2).putExtra("Cpu", 1).putExtra("rundet", 3);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void resultScreensShowScoreAndBalanceThenPlayAgainOrGoToTheMenu() {
        prefs().edit().putInt("coins", 70).commit();
        List<Class<? extends Activity>> screens = Arrays.asList(Finish.class, Losing.class);
        // The balance view differs: coinView on Finish and coins2 on Losing.
        int[] coinViews = {R.id.coinView, R.id.coins2};
        for (int i = 0; i < 2; i++) {
            Activity screen = open(screens.get(i));
            assertEquals("Me rezultat: 2 - 1", text(screen.findViewById(R.id.bonustextView)));
            assertEquals("70", text(screen.findViewById(coinViews[i])));

            screen.findViewById(R.id.blejbutton2).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Runde", shadowOf(dialog).getTitle());
            // rbutton1 picks 5 rounds, which reaches the new game as "rundet".
            dialog.findViewById(R.id.rbutton1).performClick();
            assertTrue(screen.isFinishing());
            Intent game = started(screen, MainActivity.class);
            assertEquals(5, game.getIntExtra("rundet", -1));

            // The first screen finished, so a fresh one is opened to test the menu button.
            screen = open(screens.get(i));
            screen.findViewById(R.id.button).performClick();
            assertTrue(screen.isFinishing());
            started(screen, Menyja.class);
        }
    }

    @Test
    public void backAndTheMenuKeyLeaveTheScreensInPlaceAndTheOptionsMenusInflate() {
        for (Class<? extends Activity> type : Arrays.asList(Menyja.class, MainActivity.class, Finish.class, Losing.class, marketi.class)) {
            Activity screen = open(type);
            // dispatchKeyEvent returns true only when the menu key is consumed.
            assertTrue(type.getName(), screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
            // The shop is skipped because Back finishes it, as MarketiTest shows.
            if (type != marketi.class) {
                screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
            assertFalse(type.getName(), screen.isFinishing());
            assertNull(type.getName(), shadowOf(screen).getNextStartedActivity());

            // A PopupMenu supplies an empty Menu so that onCreateOptionsMenu can be called
            // directly. It must return true and inflate action_settings.
            Menu menu = new PopupMenu(screen, screen.getWindow().getDecorView()).getMenu();
            assertTrue(screen.onCreateOptionsMenu(menu));
            assertNotNull(type.getName(), menu.findItem(R.id.action_settings));
        }
    }
}
