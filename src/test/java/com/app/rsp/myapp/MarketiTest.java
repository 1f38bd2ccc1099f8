/*
 * Tests the shop activity, marketi, and holds the helpers the other test classes import: the
 * shared-preferences store, a looper clock, a text reader and the power-piece keys. A purchase
 * goes through three steps: tap a row, answer the "Bleje produktin" dialog, then wait for the
 * delayed toast and the refreshed balance. PO spends 200 coins for ten of the row's item and JO
 * changes nothing. The last test hands a purchase from the shop back to a running game through the
 * same preferences.
 */
package com.app.rsp.myapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MarketiTest {

    /**
     * The order matches the shop rows Bunari, Flaka and Uji, so buying row i changes KEYS[i].
     */
    static final String[] KEYS = {"bunari_purchase", "flaka_purchase", "uji_purchase"};

    /**
     * This is the application's default preferences, the store the screens read coins and counts
     * from, so tests seed it before they build an activity.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Moves the main looper's clock forward by the given span and runs every message that falls
     * due, so postDelayed work in the screens happens only when a test calls this.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps a row and answers the "Bleje produktin" dialog with PO or JO. */
    static void buy(Activity shop, int row, int answer) {
        ListView list = (ListView) shop.findViewById(R.id.listView);
        // A fresh row view from the adapter stands in for the tapped row, and the row index is
        // passed as both position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title check makes sure the dialog being answered is the purchase dialog this click
        // opened.
        assertEquals("Bleje produktin", shadowOf(dialog).getTitle());
        dialog.getButton(answer).performClick();
        // Runs the work that is due now without moving the clock, so effects that happen at once
        // are visible and a delayed toast still needs idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMenuOpensTheShopWithItsThreeItemsAndTheBalanceAndBackReturns() {
        prefs().edit().putInt("coins", 350).commit();
        Menyja menu = Robolectric.buildActivity(Menyja.class).setup().get();
        menu.findViewById(R.id.blejbutton2).performClick();
        assertFalse(menu.isFinishing());
        Intent intent = MenyjaTest.started(menu, marketi.class);

        marketi shop = Robolectric.buildActivity(marketi.class, intent).setup().get();
        // The shop shows the balance with two leading spaces.
        assertEquals("  350", text(shop.findViewById(R.id.bun_count)));
        ListView list = (ListView) shop.findViewById(R.id.listView);
        assertEquals(3, list.getAdapter().getCount());
        String[] names = {"Bunari", "Flaka", "Uji"};
        int[] images = {R.drawable.bunari3, R.drawable.flaka3, R.drawable.uji9};
        for (int i = 0; i < 3; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(names[i], text(row.findViewById(R.id.simpletextView3)));
            assertEquals("200", text(row.findViewById(R.id.flak_count)));
            assertEquals("Blej", text(row.findViewById(R.id.blejbutton2)));
            assertEquals("x10", text(row.findViewById(R.id.bonustextView)));
            ImageView image = row.findViewById(R.id.imageView2);
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }

        // In the shop, Back finishes the screen, unlike the screens in ResultScreensTest.
        shop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(shop.isFinishing());
    }

    @Test
    public void poTakes200CoinsAndAddsTenToThatItemThenRefreshesTheBalance() {
        for (int row = 0; row < 3; row++) {
            // After a purchase from 350 coins and 5 items, 150 coins and 15 items remain. A store
            // size of 2 proves that no other key was written.
            prefs().edit().clear().putInt("coins", 350).putInt(KEYS[row], 5).commit();
            marketi shop = Robolectric.buildActivity(marketi.class).setup().get();
            buy(shop, row, DialogInterface.BUTTON_POSITIVE);
            assertEquals(150, prefs().getInt("coins", -1));
            assertEquals(15, prefs().getInt(KEYS[row], -1));
            assertEquals(2, prefs().getAll().size());

            idle(2000);
            assertEquals("Produkti u ble me sukses", ShadowToast.getTextOfLatestToast());
            assertEquals("  150", text(shop.findViewById(R.id.bun_count)));
        }
    }

    @Test
    public void withTooFewCoinsPoBuysNothingAndJoNeverBuys() {
        for (int row = 0; row < 3; row++) {
            // 150 coins is below the price of 200, so the refusal toast shows at once and no item
            // key is created.
            prefs().edit().clear().putInt("coins", 150).commit();
            marketi shop = Robolectric.buildActivity(marketi.class).setup().get();
            buy(shop, row, DialogInterface.BUTTON_POSITIVE);
            assertEquals("Nuk ke para te mjaftueshme", ShadowToast.getTextOfLatestToast());
            assertEquals(150, prefs().getInt("coins", -1));
            assertEquals(1, prefs().getAll().size());

            // The toast record is cleared so that the null check below refers only to the JO
            // answer.
            ShadowToast.reset();
            prefs().edit().putInt("coins", 350).commit();
            shop = Robolectric.buildActivity(marketi.class).setup().get();
            buy(shop, row, DialogInterface.BUTTON_NEGATIVE);
            idle(2000);
            assertNull(ShadowToast.getTextOfLatestToast());
            assertEquals(350, prefs().getInt("coins", -1));
            assertEquals(1, prefs().getAll().size());
        }
    }

    @Test
    public void aPurchaseInTheShopOpenedFromTheGameReachesTheGame() {
        // With 400 coins and no bunari, the bunari button starts hidden.
        prefs().edit().putInt("coins", 400).commit();
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("rundet", 3)).setup();
        MainActivity game = controller.get();
        idle(500);
        View bunari = game.findViewById(R.id.imageButton);
        assertEquals(View.INVISIBLE, bunari.getVisibility());

        game.findViewById(R.id.imageView3).performClick();
        Intent intent = MenyjaTest.started(game, marketi.class);
        // The lifecycle calls follow a real screen switch: the game stops while the shop is up,
        // and the shop pauses before the game restarts and resumes. The checks below show that the
        // game picks up the new count on its return.
        controller.pause().stop();
        ActivityController<marketi> shop = Robolectric.buildActivity(marketi.class, intent).setup();
        buy(shop.get(), 0, DialogInterface.BUTTON_POSITIVE);
        shop.pause();
        controller.restart().start().resume();
        shop.stop().destroy();

        idle(500);
        assertEquals(View.VISIBLE, bunari.getVisibility());
        assertEquals("10", text(game.findViewById(R.id.bun_count)));
        MainActivityTest.drop(game, bunari, true);
        idle(2000);
        // Ten bunari bought and one dropped leave 9.
        assertEquals(9, prefs().getInt("bunari_purchase", -1));
    }
}
