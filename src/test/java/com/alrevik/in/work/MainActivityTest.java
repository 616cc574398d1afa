/*
 * Robolectric tests that drive MainActivity through clicks and dialogs, then check visible text,
 * the "save" SharedPreferences and the intents it starts. Each test first writes its wallet, level
 * and history state into those preferences and only then builds the activity, so startup reads
 * that state. The main looper is drained after each action because dialogs, toasts and ad
 * callbacks are posted to it. Geo lookups go to a local HttpServer, and waitFor polls because
 * RequestNetwork answers from its own thread.
 */
package com.alrevik.in.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.RippleDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private HttpServer server;

    /**
     * Runs after every test, so a server started by startGeo never keeps its port into the next
     * test; tests without one leave server null.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * The app keeps its state in this file, so tests both seed it and read back what the app
     * wrote.
     */
    private SharedPreferences save() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("save", Context.MODE_PRIVATE);
    }

    /** Saves the given key, value pairs, then starts the app as a phone would; no geo server answers. */
    private void start(String... saved) {
        // geo_url points at port 9 on localhost so the lookup reaches no real server; a test
        // passing its own geo_url pair overrides it, since a later putString of the same key wins.
        SharedPreferences.Editor editor = save().edit().putString("geo_url", "http://127.0.0.1:9/geo");
        // saved is read as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < saved.length; i += 2) {
            editor.putString(saved[i], saved[i + 1]);
        }
        // commit, not apply, so the values are stored before the activity is created and reads
        // them.
        editor.commit();
        // setup takes the activity through create, start and resume, as a launch on a phone would.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Each call takes and removes the next started intent, so successive calls walk through them
     * in order and give null when none is left.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private String startGeo(String body) throws Exception {
        // Port 0 lets the system pick a free port; the returned URL carries the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/geo", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the byte count, not the character count, so a body with non-ASCII text
            // is not cut short.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/geo";
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Waits at most 200 × 25 ms = 5 s, draining the looper each round so the posted listener
        // call can run; the final assert fails the test if the condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void screenOpensWithSavedWalletStyledAndAdPreloaded() {
        // c and u hold coins and dollars as strings; the dollar label shows the stored text with a
        // $ in front, so "2.0" becomes "$2.0".
        start("c", "1234", "u", "2.0");
        assertEquals("1234", text(R.id.text_coins));
        assertEquals("$2.0", text(R.id.text_usd));
        assertTrue(activity.findViewById(R.id.Harsh1).getBackground() instanceof RippleDrawable);
        assertTrue(activity.findViewById(R.id.button2).getBackground() instanceof RippleDrawable);
        assertEquals(0xffECEFF1, activity.getWindow().getStatusBarColor());
        assertEquals(0xffECEFF1, activity.getWindow().getNavigationBarColor());
        assertFalse(ShadowToast.showedToast("Error Loading Font"));
        // This toast appears with no tap, so an ad must already have been loaded during startup.
        assertTrue(ShadowToast.showedToast("Video ready!"));
    }

    @Test
    public void ipLocationFillsTheCardsFromTheGeoServer() throws Exception {
        // The second geo_url pair replaces the unreachable default written in start.
        start("geo_url", startGeo("{\"ip\":\"203.0.113.7\",\"city\":\"Lahore\",\"region\":\"Punjab\",\"country\":\"PK\"}"));
        waitFor(() -> text(R.id.IP).equals("203.0.113.7"));
        assertEquals("PK", text(R.id.country));
        assertEquals("Punjab", text(R.id.region));
        assertEquals("Lahore", text(R.id.city));
    }

    @Test
    public void ipLocationBodyThatIsNotJsonToastsError() throws Exception {
        start("geo_url", startGeo("<html>busy</html>"));
        // A body that is not JSON must give the error toast and leave the cards at their "-"
        // placeholder.
        waitFor(() -> ShadowToast.showedToast("Error!"));
        assertEquals("-", text(R.id.country));
    }

    @Test
    public void bothWebsiteLinksOpenTheSite() {
        start();
        for (int id : new int[]{R.id.linear37, R.id.linear38}) {
            // Each tap must start exactly one intent; a tap that starts none makes nextStarted
            // give null and the test fail.
            tap(id);
            Intent intent = nextStarted();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://workhub.example", intent.getDataString());
        }
    }

    @Test
    public void levelDialogShowsProgressFromSavedValues() {
        // Level 3 with 5 videos: levels 1 and 2 count as done, so the total is 5 + 10 + 5 = 20.
        // Level 3 shows 5/15, 5 × 100 / 15 truncated to 33%, and 15 − 5 = 10 videos left. 12000
        // coins earn only the 10k+ badge.
        start("currentLevel", "3", "videosInLevel", "5", "c", "12000");
        tap(R.id.btn_level);
        String message = dialogMessage();
        assertTrue(message.contains("Total Videos: 20/1475"));
        assertTrue(message.contains("✅ LEVEL 2:\n   Videos: 10/10"));
        assertTrue(message.contains("⭐ LEVEL 3:\n   Videos: 5/15 [33%]"));
        assertTrue(message.contains("🔒 LEVEL 4:\n   Videos: 0/20"));
        assertTrue(message.contains("10 aur videos dekhein"));
        assertTrue(message.contains("10k+ Coins: Rich Player"));
        assertFalse(message.contains("Rising Star"));
    }

    @Test
    public void exchangeTurnsThousandCoinsIntoADollarUntilTooFewAreLeft() {
        // 2500 coins and $1.0: the first exchange gives 1500 and $2.0, the second 500 and $3.0,
        // and the third is refused because 500 < 1000.
        start("c", "2500", "u", "1.0");
        tap(R.id.btn_exchange);
        assertEquals("1500", text(R.id.text_coins));
        assertEquals("$2.0", text(R.id.text_usd));
        assertEquals("1500", save().getString("c", ""));
        assertEquals("2.0", save().getString("u", ""));
        tap(R.id.btn_exchange);
        tap(R.id.btn_exchange);
        assertTrue(ShadowToast.showedToast("1000 coins chahiye!"));
        assertEquals("500", save().getString("c", ""));
        assertEquals("$3.0", text(R.id.text_usd));
    }

    /**
     * Item 2 of the method list is PayPal, as the history entry checked below shows; the details
     * dialog's view is a single EditText.
     */
    private void requestWithdrawal(String details) {
        tap(R.id.btn_withdraw);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        idle();
        AlertDialog detailsDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(detailsDialog).getView()).setText(details);
        detailsDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void withdrawalNeedsDetailsTakesThirtyDollarsAndNeedsThirtyLeft() {
        // $45: the blank request is refused, the second takes $30 leaving 15.0, and the last tap
        // is refused because 15 < 30.
        start("u", "45");
        requestWithdrawal("");
        assertTrue(ShadowToast.showedToast("Details are required!"));
        // u still reads "45" rather than "45.0", so a refused request rewrites nothing.
        assertEquals("45", save().getString("u", ""));

        requestWithdrawal("pay@example.com");
        assertEquals("15.0", save().getString("u", ""));
        assertEquals("$15.0", text(R.id.text_usd));
        assertTrue(save().getString("h", "").contains("Amount: $30\nMethod: PayPal\nStatus: Pending\nTS:"));
        // The request also leaves the app as a VIEW intent whose text query parameter carries the
        // method and the details.
        Intent whatsapp = nextStarted();
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        assertTrue(whatsapp.getData().getQueryParameter("text").contains("Method: PayPal\nDetails: pay@example.com"));

        tap(R.id.btn_withdraw);
        assertTrue(ShadowToast.showedToast("Minimum $30 required for Withdrawal!"));
    }

    @Test
    public void historyApprovesPendingEntriesOlderThanTenMinutes() {
        long now = System.currentTimeMillis();
        String recent = "Amount: $30\nMethod: PayPal\nStatus: Pending\nTS:" + now + "\n----------------\n";
        // Eleven minutes old, past the ten-minute limit, so only this entry turns Approved and the
        // recent one stays Pending; both use the block format the app writes, ending in a dashed
        // line.
        String old = "Amount: $30\nMethod: Jazzcash\nStatus: Pending\nTS:" + (now - 11 * 60 * 1000) + "\n----------------\n";
        start("h", recent + old);
        tap(R.id.btn_history);
        String expected = recent + old.replace("Status: Pending", "Status: Approved ✅");
        assertEquals(expected, dialogMessage());
        // The approval is written back to h, not only shown.
        assertEquals(expected, save().getString("h", ""));

        save().edit().remove("h").commit();
        tap(R.id.btn_history);
        assertEquals("No history found.", dialogMessage());
    }

    @Test
    public void shareSendsSavedProgressThroughAChooser() {
        start("c", "700", "currentLevel", "2", "videosInLevel", "3");
        tap(R.id.btn_share);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent in EXTRA_INTENT, so the shared text is read from that
        // inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.contains("Coins: 700\n📊 Current Level: 2\n🎯 Videos in Level: 3"));
    }

    @Test
    public void watchVideoCompletesLevelOneThenPaysFiftyCoins() {
        // Level 1 with 4 videos: this video completes the level, so coins go 100 to 350 (250 for
        // this video) and the state moves to level 2 with 0 videos; the next video pays the usual
        // 50.
        start("currentLevel", "1", "videosInLevel", "4", "c", "100");
        tap(R.id.button1);
        assertTrue(ShadowToast.showedToast("Ads/Completed"));
        assertEquals("350", text(R.id.text_coins));
        assertEquals("2", save().getString("currentLevel", ""));
        assertEquals("0", save().getString("videosInLevel", ""));
        tap(R.id.button1);
        assertEquals("400", save().getString("c", ""));
        assertEquals("1", save().getString("videosInLevel", ""));
    }

    @Test
    public void watchVideoTappedTwiceAtOnceFindsNoAdReady() {
        start("c", "100");
        // This click is not drained before the second, so the one loaded ad is already taken when
        // the second arrives; it gets the not-ready toast and only one payment lands, 100 + 50 =
        // 150.
        activity.findViewById(R.id.button1).performClick();
        tap(R.id.button1);
        assertTrue(ShadowToast.showedToast("Ad ready nahi!"));
        assertEquals("150", save().getString("c", ""));
    }

    @Test
    public void twentyLevelVideoMovesToTheNextLevelThenCountsVideos() {
        // Level 4 with 19 videos: the 20th moves the state to level 5 and pays 400 (100 to 500);
        // the next video pays 50, and this button never shows the Ads/Completed toast.
        start("currentLevel", "4", "videosInLevel", "19", "c", "100");
        tap(R.id.button2);
        assertTrue(ShadowToast.showedToast("Ab aap Level 5 par hain!"));
        assertEquals("500", text(R.id.text_coins));
        assertEquals("5", save().getString("currentLevel", ""));
        assertEquals("0", save().getString("videosInLevel", ""));
        tap(R.id.button2);
        assertEquals("550", save().getString("c", ""));
        assertEquals("1", save().getString("videosInLevel", ""));
        assertFalse(ShadowToast.showedToast("Ads/Completed"));
    }

    @Test
    public void lastLevelsAreKeptAndPaidOnceWhenCompleted() {
        // Completing a top level pays its bonus once and then only 50 a video: level 3 goes 0 to
        // 750 to 800 and stays at 20 videos; level 20 goes 800 to 5850 to 5900 and stays at 200.
        start("currentLevel", "3", "videosInLevel", "19", "c", "0");
        tap(R.id.button1);
        assertEquals("750", save().getString("c", ""));
        tap(R.id.button1);
        assertEquals("800", save().getString("c", ""));
        assertEquals("3", save().getString("currentLevel", ""));
        assertEquals("20", save().getString("videosInLevel", ""));

        save().edit().putString("currentLevel", "20").putString("videosInLevel", "199").commit();
        tap(R.id.button2);
        assertEquals("5850", save().getString("c", ""));
        tap(R.id.button2);
        assertEquals("5900", save().getString("c", ""));
        assertEquals("20", save().getString("currentLevel", ""));
        assertEquals("200", save().getString("videosInLevel", ""));
    }
}
