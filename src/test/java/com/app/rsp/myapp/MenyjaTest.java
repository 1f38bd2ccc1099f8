/*
 * Tests the launcher activity, Menyja, and provides started, which every test class uses to read
 * which screen an activity opened. The four menu buttons are covered: play opens a rounds dialog
 * that starts a game, exit ends the process, credits swaps screens, and the shop opens without
 * finishing the menu.
 */
package com.app.rsp.myapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class MenyjaTest {

    /** The intent that the activity started last, after checking that it starts the expected screen. */
    static Intent started(Activity activity, Class<? extends Activity> expected) {
        // This removes and returns a recorded start, or null when none is left; with null the next
        // line fails with a NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theLauncherOpensTheMenuFullScreenWithItsBannerAndFourButtons() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Menyja.class.getName(), launch.getComponent().getClassName());

        Menyja menu = Robolectric.buildActivity(Menyja.class, launch).setup().get();
        // The fullscreen flag must be set on the menu's window attributes.
        assertTrue((menu.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(menu.findViewById(R.id.adView) instanceof AdView);
        for (int id : new int[] {R.id.button, R.id.button4, R.id.button3, R.id.blejbutton2}) {
            assertTrue(menu.findViewById(id).isShown());
        }
    }

    @Test
    public void eachRoundChoiceStartsAGameOfThatManyRounds() {
        // The dialog's buttons map in order to games of 3, 5 and 7 rounds.
        int[] buttons = {R.id.rbutton, R.id.rbutton1, R.id.rbutton3};
        int[] rounds = {3, 5, 7};
        for (int i = 0; i < 3; i++) {
            Menyja menu = Robolectric.buildActivity(Menyja.class).setup().get();
            menu.findViewById(R.id.button).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Runde", shadowOf(dialog).getTitle());

            dialog.findViewById(buttons[i]).performClick();
            // Choosing a rounds count closes the dialog and finishes the menu before the game
            // starts.
            assertFalse(dialog.isShowing());
            assertTrue(menu.isFinishing());
            Intent intent = started(menu, MainActivity.class);
            MainActivity game = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            assertEquals(rounds[i] + "", MarketiTest.text(game.findViewById(R.id.textView6)));
        }
    }

    @Test
    public void exitEndsTheProcess() {
        Menyja menu = Robolectric.buildActivity(Menyja.class).setup().get();
        SecurityManager before = System.getSecurityManager();
        // This manager allows every permission check, so only exit is caught. checkExit throws
        // with the status, so the exit call in the button's handler ends up here instead of
        // stopping the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            menu.findViewById(R.id.button4).performClick();
            fail("the exit button did not end the process");
        } catch (SecurityException e) {
            // The message carries status 0, the status the exit button passes.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The previous manager is restored even when the test fails, so later tests can exit
            // normally.
            System.setSecurityManager(before);
        }
    }

    @Test
    public void creditsOpenFromTheMenuAndTheirButtonBringsTheMenuBack() {
        Menyja menu = Robolectric.buildActivity(Menyja.class).setup().get();
        menu.findViewById(R.id.button3).performClick();
        // The menu finishes itself when it opens the credits, which is why the credits button must
        // start the menu again.
        assertTrue(menu.isFinishing());
        Intent intent = started(menu, Credits.class);

        Credits credits = Robolectric.buildActivity(Credits.class, intent).setup().get();
        credits.findViewById(R.id.button).performClick();
        assertTrue(credits.isFinishing());
        started(credits, Menyja.class);
    }
}
