/*
 * Runs a one-screen earning app: finished rewarded video ads add coins and level progress, coins
 * convert to dollars, and dollars turn into withdrawal entries in a text log. onCreate inflates
 * the layout. initialize then binds the views and wires every click handler and the geo-lookup
 * listener. initializeLogic styles the window, starts Unity Ads, sends the lookup and shows the
 * stored balances. All lasting state is kept as strings in the "save" SharedPreferences: "c"
 * coins, "u" dollars, "h" history, plus "currentLevel" and "videosInLevel". Each handler reads
 * those keys, changes them, commits them back, and only then updates the views.
 */
package com.alrevik.in.work;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Every click handler is built inside initialize, so all views are bound before any click can
 * arrive. The two Unity listener fields at the bottom are set by field initializers, so they exist
 * before onCreate runs.
 */
public class MainActivity extends AppCompatActivity {

    /* =========================
       DECLARATIONS
       ========================= */

    // UI Declarations
    private LinearLayout linear1;
    private TextView textview34;
    private ScrollView vscroll4;
    private LinearLayout linear33;
    private LinearLayout linear4;
    private LinearLayout Harsh1;
    private TextView textview5;
    private TextView textview140;
    private TextView country;
    private LinearLayout Harsh2;
    private TextView textview6;
    private TextView textview141;
    private TextView region;
    private LinearLayout linear5;
    private LinearLayout Harsh3;
    private TextView textview7;
    private TextView textview142;
    private TextView city;
    private LinearLayout Harsh4;
    private TextView textview8;
    private TextView textview143;
    private TextView IP;
    private LinearLayout linear186;
    private LinearLayout linear37;
    private ImageView imageview40;
    private TextView textview28;
    private LinearLayout linear38;
    private ImageView imageview41;
    private TextView textview29;
    private LinearLayout linear187;
    private TextView textview144;
    private LinearLayout linear188;
    /**
     * text_usd and text_coins are Buttons, but nothing attaches a click listener to them. They
     * serve only as balance labels and are rewritten whenever "u" or "c" change.
     */
    private Button text_usd;
    private View view189;
    private Button text_coins;
    private LinearLayout linear190;
    private Button btn_level;
    private Button btn_exchange;
    private Button btn_withdraw;
    private LinearLayout linear191;
    private Button btn_history;
    private Button btn_share;
    private TextView textview145;
    private LinearLayout linear192;
    private Button button1;
    private Button button2;
    private LinearLayout linear193;
    private LinearLayout Vpn;
    private LinearLayout linear35;
    private TextView textview26;
    private TextView textview147;
    private TextView textview146;

    // Network Declarations
    private RequestNetwork raq;
    /**
     * Built at the end of initialize and handed to raq in initializeLogic. That order matters: the
     * listener must exist before the request starts.
     */
    private RequestNetwork.RequestListener _raq_request_listener;

    // Shared Preferences
    private SharedPreferences save;

    // Variable Declarations
    private String fontName = "", typeace = "";
    /**
     * In-memory copy of the coin balance stored under "c". The exchange handler and the button1
     * reward path write it. The button2 path updates only the stored value and a local total,
     * which is why the exchange handler re-reads "c" before subtracting.
     */
    private double coins = 0;
    /**
     * In-memory copy of the dollar balance stored under "u". It is set in initializeLogic and by
     * the exchange handler. The withdraw handler reads this field directly and never reloads "u".
     */
    private double usd = 0;
    /**
     * Replaced on every successful geo response with the parsed one-element list; only index 0 is
     * ever read.
     */
    private ArrayList<HashMap<String, Object>> Maps = new ArrayList<>();

    // Intent Declarations
    private Intent i = new Intent();
    /**
     * One intent object shared by both website rows. Each click rewrites its action, data and
     * flags before starting it, so no earlier state carries over.
     */
    private Intent Harsh_Tek = new Intent();

    /* =========================
       ON CREATE
       ========================= */

    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        // setContentView must come first because initialize looks up every view by id in the
        // inflated layout. initializeLogic follows because it styles those views and sends the
        // request using the listener that initialize creates.
        setContentView(R.layout.main);
        initialize(_savedInstanceState);
        initializeLogic();
    }

    /**
     * Binds all views, opens the "save" preferences, and attaches one listener per control.
     * Nothing runs here except the lookups; every handler does its work only when clicked or
     * called back.
     */
    private void initialize(Bundle _savedInstanceState) {

        // Find Views
        linear1 = findViewById(R.id.linear1);
        textview34 = findViewById(R.id.textview34);
        vscroll4 = findViewById(R.id.vscroll4);
        linear33 = findViewById(R.id.linear33);
        linear4 = findViewById(R.id.linear4);
        Harsh1 = findViewById(R.id.Harsh1);
        textview5 = findViewById(R.id.textview5);
        textview140 = findViewById(R.id.textview140);
        country = findViewById(R.id.country);
        Harsh2 = findViewById(R.id.Harsh2);
        textview6 = findViewById(R.id.textview6);
        textview141 = findViewById(R.id.textview141);
        region = findViewById(R.id.region);
        linear5 = findViewById(R.id.linear5);
        Harsh3 = findViewById(R.id.Harsh3);
        textview7 = findViewById(R.id.textview7);
        textview142 = findViewById(R.id.textview142);
        city = findViewById(R.id.city);
        Harsh4 = findViewById(R.id.Harsh4);
        textview8 = findViewById(R.id.textview8);
        textview143 = findViewById(R.id.textview143);
        IP = findViewById(R.id.IP);
        linear186 = findViewById(R.id.linear186);
        linear37 = findViewById(R.id.linear37);
        imageview40 = findViewById(R.id.imageview40);
        textview28 = findViewById(R.id.textview28);
        linear38 = findViewById(R.id.linear38);
        imageview41 = findViewById(R.id.imageview41);
        textview29 = findViewById(R.id.textview29);
        linear187 = findViewById(R.id.linear187);
        textview144 = findViewById(R.id.textview144);
        linear188 = findViewById(R.id.linear188);
        text_usd = findViewById(R.id.text_usd);
        view189 = findViewById(R.id.view189);
        text_coins = findViewById(R.id.text_coins);
        linear190 = findViewById(R.id.linear190);
        btn_level = findViewById(R.id.btn_level);
        btn_exchange = findViewById(R.id.btn_exchange);
        btn_withdraw = findViewById(R.id.btn_withdraw);
        linear191 = findViewById(R.id.linear191);
        btn_history = findViewById(R.id.btn_history);
        btn_share = findViewById(R.id.btn_share);
        textview145 = findViewById(R.id.textview145);
        linear192 = findViewById(R.id.linear192);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        linear193 = findViewById(R.id.linear193);
        Vpn = findViewById(R.id.Vpn);
        linear35 = findViewById(R.id.linear35);
        textview26 = findViewById(R.id.textview26);
        textview147 = findViewById(R.id.textview147);
        textview146 = findViewById(R.id.textview146);

        // Network Initialization
        raq = new RequestNetwork(this);

        // SharedPreferences Initialization
        save = getSharedPreferences("save", Context.MODE_PRIVATE);

        // Open website
        linear37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // linear37 and linear38 do exactly the same thing. Both open the same link through
                // an ACTION_VIEW intent with FLAG_ACTIVITY_CLEAR_TOP set.
                Harsh_Tek.setAction(Intent.ACTION_VIEW);
                Harsh_Tek.setData(Uri.parse("https://workhub.example"));
                Harsh_Tek.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(Harsh_Tek);
            }
        });

        // Open website
        linear38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                Harsh_Tek.setAction(Intent.ACTION_VIEW);
                Harsh_Tek.setData(Uri.parse("https://workhub.example"));
                Harsh_Tek.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(Harsh_Tek);
            }
        });

        // LEVEL DETAILS - Show user progress
        btn_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // Builds a read-only text report of progress across 20 levels from the stored keys
                // and shows it in a dialog. Nothing is written back to preferences.
                AlertDialog.Builder d = new AlertDialog.Builder(MainActivity.this);
                d.setTitle("🏆 20 LEVEL PROGRESS 🏆");

                String message = "";

                // Get user progress
                int currentLevel = 1;
                int videosInLevel = 0;
                double totalCoins = 0;

                // An empty stored string maps to the default. A non-numeric one throws, and the
                // catch resets level and video count. totalCoins is parsed last, so after any
                // exception it stays 0.
                try {
                    String levelStr = save.getString("currentLevel", "1");
                    currentLevel = levelStr.equals("") ? 1 : Integer.parseInt(levelStr);

                    String vidStr = save.getString("videosInLevel", "0");
                    videosInLevel = vidStr.equals("") ? 0 : Integer.parseInt(vidStr);

                    String coinStr = save.getString("c", "0");
                    totalCoins = coinStr.equals("") ? 0 : Double.parseDouble(coinStr);
                } catch (Exception e) {
                    currentLevel = 1;
                    videosInLevel = 0;
                }

                // Level configuration
                int[] videosPerLevel = {5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 60, 70, 80, 90, 100, 120, 140, 160, 180, 200};
                int[] rewardsPerLevel = {200, 250, 300, 350, 400, 500, 600, 700, 800, 900, 1000, 1200, 1400, 1600, 1800, 2000, 2500, 3000, 3500, 5000};

                // Calculate total videos needed
                int totalVideosNeeded = 0;
                // The targets sum to 275 for levels 1–10, 400 for levels 11–15 and 800 for levels
                // 16–20, so totalVideosNeeded is always 1475.
                for (int i = 0; i < 20; i++) {
                    totalVideosNeeded += videosPerLevel[i];
                }

                // Calculate total videos watched so far
                int totalVideosWatched = 0;
                // Every finished level counts in full, plus the partial count of the current one.
                // Example: level 3 with 4 videos gives 5 + 10 + 4 = 19, and 19 * 100 / 1475 = 1
                // percent after integer division.
                for (int i = 0; i < currentLevel - 1; i++) {
                    totalVideosWatched += videosPerLevel[i];
                }
                totalVideosWatched += videosInLevel;

                int progressPercentage = (totalVideosWatched * 100) / totalVideosNeeded;

                // Progress bar (20 segments)
                message += "📊 OVERALL PROGRESS: " + progressPercentage + "%\n";
                // Each bar stands for 5 percent. So 1 percent fills none of the 20 segments and 37
                // percent fills 7.
                int filledBars = progressPercentage / 5; // 20 bars total
                message += "[";
                for (int i = 0; i < 20; i++) {
                    if (i < filledBars) {
                        message += "█";
                    } else {
                        message += "░";
                    }
                }
                message += "]\n";
                message += "Total Videos: " + totalVideosWatched + "/" + totalVideosNeeded + "\n";
                // The long cast drops any fraction, so a stored "1350.0" shows as 1350.
                message += "Total Coins: " + (long)totalCoins + " 🪙\n\n";

                // Show all 20 levels
                for (int i = 1; i <= 20; i++) {
                    String levelStatus = "";
                    String statusIcon = "";
                    int videosDone = 0;

                    // Levels below the current one show their full target as done. The current one
                    // shows the stored partial count, and higher ones show zero.
                    if (i < currentLevel) {
                        statusIcon = "✅";
                        levelStatus = "✅ COMPLETED";
                        videosDone = videosPerLevel[i-1];
                    } else if (i == currentLevel) {
                        statusIcon = "⭐";
                        levelStatus = "▶️ CURRENT";
                        videosDone = videosInLevel;
                    } else {
                        statusIcon = "🔒";
                        levelStatus = "🔒 LOCKED";
                        videosDone = 0;
                    }

                    // Level percentage (agar current level hai)
                    String levelPercent = "";
                    // Only the current level gets a percentage and a 10-segment mini bar. Example:
                    // level 2 with 7 of 10 videos gives 700 / 10 = 70 percent and 7 filled
                    // segments.
                    if (i == currentLevel && i <= 20) {
                        int lvlPercent = (videosInLevel * 100) / videosPerLevel[i-1];
                        levelPercent = " [" + lvlPercent + "%]";

                        // Mini progress bar for current level
                        int miniBars = lvlPercent / 10;
                        levelPercent += "\n      [";
                        for (int j = 0; j < 10; j++) {
                            if (j < miniBars) {
                                levelPercent += "█";
                            } else {
                                levelPercent += "░";
                            }
                        }
                        levelPercent += "]";
                    }

                    message += statusIcon + " LEVEL " + i + ":\n";
                    message += "   Videos: " + videosDone + "/" + videosPerLevel[i-1] + levelPercent + "\n";
                    message += "   Reward: " + rewardsPerLevel[i-1] + " Coins\n";
                    message += "   Status: " + levelStatus + "\n";

                    // A rule line follows levels 5, 10 and 15. Level 20 and all others end with a
                    // blank line instead.
                    if (i % 5 == 0 && i < 20) {
                        message += "────────────────\n"; // Separator after every 5 levels
                    } else {
                        message += "\n";
                    }
                }

                // Current level details
                if (currentLevel <= 20) {
                    int videosNeeded = videosPerLevel[currentLevel-1] - videosInLevel;
                    if (videosNeeded > 0) {
                        message += "🎯 CURRENT LEVEL " + currentLevel + " KE LIYE:\n";
                        message += "   " + videosNeeded + " aur videos dekhein\n";
                        message += "   Milenge: " + rewardsPerLevel[currentLevel-1] + " Coins + 50 Coins\n";

                        if (currentLevel < 20) {
                            message += "\n🔜 NEXT LEVEL " + (currentLevel+1) + ":\n";
                            message += "   Required: " + videosPerLevel[currentLevel] + " videos\n";
                            message += "   Reward: " + rewardsPerLevel[currentLevel] + " Coins\n";
                        }
                    } else {
                        if (currentLevel < 20) {
                            message += "✨ LEVEL " + currentLevel + " COMPLETE!\n";
                            message += "   ✅ " + rewardsPerLevel[currentLevel-1] + " Coins mil chuke hain!\n";
                            message += "   👉 Agle level " + (currentLevel+1) + " pe jayein!\n";
                        } else if (currentLevel == 20 && videosInLevel >= videosPerLevel[19]) {
                            message += "🏆🏆🏆 MUBARAK HO! 🏆🏆🏆\n";
                            message += "   Aap ne saare 20 levels complete kar liye!\n";
                            message += "   Total " + (long)totalCoins + " Coins collected! 🎉\n";
                        }
                    }
                } else {
                    message += "🏆🏆🏆 GAME COMPLETE! 🏆🏆🏆\n";
                    message += "   Aap ne saare 20 levels complete kar liye!\n";
                }

                // Statistics
                message += "\n🏅 ACHIEVEMENTS:\n";
                if (totalVideosWatched >= 100) {
                    message += "   💪 100+ Videos: Pro Player\n";
                }
                if (currentLevel >= 10) {
                    message += "   🌟 Level 10+: Rising Star\n";
                }
                if (currentLevel >= 20) {
                    message += "   👑 All Levels: Legend\n";
                }
                if (totalCoins >= 10000) {
                    message += "   💰 10k+ Coins: Rich Player\n";
                }
                if (totalVideosWatched >= 500) {
                    message += "   🎯 500+ Videos: Video Master\n";
                }

                // Both buttons get a null listener, so either one simply dismisses the dialog.
                d.setMessage(message);
                d.setPositiveButton("OK", null);
                d.setNegativeButton("CLOSE", null);
                d.show();
            }
        });

        // COIN EXCHANGE
        btn_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // Swaps coins for dollars at a fixed 1000 coins to $1, one dollar per click.
                try {
                    String coinStr = save.getString("c", "0");
                    // Re-reading both keys here picks up balances written by either reward path,
                    // including button2, which never updates the coins field.
                    coins = coinStr.equals("") ? 0 : Double.parseDouble(coinStr);

                    String usdStr = save.getString("u", "0");
                    usd = usdStr.equals("") ? 0 : Double.parseDouble(usdStr);

                    // Example: 2350 coins and $0.0 become 1350 coins and $1.0. With 999 coins
                    // nothing changes and only the refusal message appears.
                    if (coins >= 1000) {
                        coins = coins - 1000;
                        usd = usd + 1;

                        // Coins are stored as a whole number through the long cast; dollars are
                        // stored as a double string such as "1.0". The two commits are separate
                        // writes.
                        save.edit().putString("c", String.valueOf((long)coins)).commit();
                        save.edit().putString("u", String.valueOf(usd)).commit();

                        text_coins.setText(String.valueOf((long)coins));
                        text_usd.setText("$" + String.valueOf(usd));

                        SketchwareUtil.showMessage(getApplicationContext(), "1000 Coins -> $1 Exchange ho gaye!");
                    } else {
                        SketchwareUtil.showMessage(getApplicationContext(), "1000 coins chahiye!");
                    }
                } catch (Exception e) {
                    // A non-numeric stored value makes parseDouble throw before any write, and the
                    // toast shows the exception text.
                    SketchwareUtil.showMessage(getApplicationContext(), "Error: " + e.getMessage());
                }
            }
        });

        // WITHDRAWAL SYSTEM
        btn_withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // Compares against the in-memory usd field. Below 30 the handler only shows a
                // message and opens no dialog.
                if (usd < 30) {
                    SketchwareUtil.showMessage(getApplicationContext(), "Minimum $30 required for Withdrawal!");
                } else {
                    // Show Methods
                    final CharSequence[] items = {"Easypaisa", "Jazzcash", "PayPal", "TRC20 (USDT)"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle("Select Payment Method");
                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            // Captured so the submit handler can put the chosen method into both
                            // the history entry and the outgoing message.
                            String selectedMethod = items[item].toString();

                            // Input Dialog for Details
                            final EditText input = new EditText(MainActivity.this);
                            input.setHint("Enter Account Number / Address");

                            AlertDialog.Builder detailsBuilder = new AlertDialog.Builder(MainActivity.this);
                            detailsBuilder.setTitle("Payment Details");
                            detailsBuilder.setView(input);
                            detailsBuilder.setPositiveButton("Submit Request", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    String details = input.getText().toString();
                                    // Only a completely empty field is refused; text made only of
                                    // spaces still passes.
                                    if (!details.equals("")) {
                                        // Exactly 30 is always deducted, whatever the balance. For
                                        // example, $31.5 leaves $1.5.
                                        usd = usd - 30;
                                        save.edit().putString("u", String.valueOf(usd)).commit();
                                        text_usd.setText("$" + String.valueOf(usd));

                                        // Timestamp for 10 min logic
                                        long timestamp = System.currentTimeMillis();

                                        // Each entry carries the raw millisecond time after "TS:"
                                        // on its own line and ends with the 16-dash separator. The
                                        // history handler parses both markers exactly, so this
                                        // format and that parsing must change together.
                                        String log = "Date: " + new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date()) + "\n" +
                                                "Amount: $30\nMethod: " + selectedMethod + "\nStatus: Pending\nTS:" + timestamp + "\n----------------\n";

                                        // Prepending the new entry to the old text keeps the
                                        // newest request at the top.
                                        save.edit().putString("h", log + save.getString("h", "")).commit();

                                        // WhatsApp Logic
                                        String whatsappMsg = "New Withdrawal Request!\nAmount: $30\nMethod: " + selectedMethod + "\nDetails: " + details;
                                        // Uri.encode escapes the newlines and spaces in the
                                        // message so it travels intact as the text query value.
                                        String url = "https://api.whatsapp.com/send?phone=923000000000&text=" + Uri.encode(whatsappMsg);

                                        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                                        sendIntent.setData(Uri.parse(url));
                                        // The deduction and the history write are both committed
                                        // before the external app opens.
                                        startActivity(sendIntent);

                                        SketchwareUtil.showMessage(getApplicationContext(), "Request Sent! Check History in 10 mins.");
                                    } else {
                                        SketchwareUtil.showMessage(getApplicationContext(), "Details are required!");
                                    }
                                }
                            });
                            detailsBuilder.show();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });

        // HISTORY FETCH LOGIC
        btn_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // Reads the whole history string, promotes old pending entries, saves only if
                // something changed, then shows the text in a dialog.
                String fullHistory = save.getString("h", "");

                if (!fullHistory.equals("")) {
                    // Splitting on the separator turns each entry into one piece that ends in its
                    // "TS:…" line. Java's split drops the trailing empty piece after the last
                    // separator.
                    String[] entries = fullHistory.split("----------------\n");
                    StringBuilder updatedHistory = new StringBuilder();
                    boolean isUpdated = false;
                    long currentTime = System.currentTimeMillis();

                    for (String entry : entries) {
                        if(entry.contains("Status: Pending") && entry.contains("TS:")) {
                            try {
                                // Takes the digits between "TS:" and the next newline. For
                                // "Status: Pending\nTS:1000000\n" this yields "1000000".
                                String tsStr = entry.substring(entry.indexOf("TS:") + 3, entry.indexOf("\n", entry.indexOf("TS:") + 3)).trim();
                                long savedTime = Long.parseLong(tsStr);

                                // An entry is promoted once more than 600000 ms have passed.
                                // Example: saved 1000000 and now 1700000 gives a difference of
                                // 700000, so its status text is replaced.
                                if (currentTime - savedTime > 600000) { // 600000 ms = 10 minutes
                                    entry = entry.replace("Status: Pending", "Status: Approved ✅");
                                    isUpdated = true;
                                }
                            } catch (Exception e) {
                                // Error if TS is missing
                            }
                        }
                        // Blank pieces are dropped and the separator is re-appended to every kept
                        // entry, so the rebuilt text keeps the shape the withdraw handler writes.
                        if(!entry.trim().equals("")) {
                            updatedHistory.append(entry).append("----------------\n");
                        }
                    }

                    // The stored history is rewritten only when at least one entry changed.
                    // Otherwise the original string is shown as it is.
                    if (isUpdated) {
                        save.edit().putString("h", updatedHistory.toString()).commit();
                        fullHistory = updatedHistory.toString();
                    }
                }

                AlertDialog.Builder histDlg = new AlertDialog.Builder(MainActivity.this);
                histDlg.setTitle("Withdrawal History");
                // An empty history shows a fixed placeholder instead of an empty dialog.
                histDlg.setMessage(fullHistory.equals("") ? "No history found." : fullHistory);
                histDlg.setPositiveButton("OK", null);
                histDlg.show();
            }
        });

        // Share Button
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // The stored strings go into the message unparsed, so whatever is saved under
                // those keys appears as is. The text is offered through a system chooser for
                // ACTION_SEND.
                try {
                    // Get user data for share message
                    String userCoins = save.getString("c", "0");
                    String userLevel = save.getString("currentLevel", "1");
                    String videosInLevel = save.getString("videosInLevel", "0");

                    // App link
                    String appLink = "https://workhub.example";

                    // Share message with emojis and details
                    String shareMessage = "🚀 PAKISTANI WORK HUB 🚀\n\n" +
                            "👤 My Progress:\n" +
                            "💰 Coins: " + userCoins + "\n" +
                            "📊 Current Level: " + userLevel + "\n" +
                            "🎯 Videos in Level: " + videosInLevel + "\n\n" +
                            "🔥 Join me on this amazing app!\n" +
                            "Earn real coins by watching videos!\n\n" +
                            "📲 Download App:\n" +
                            "🔗 " + appLink + "\n\n" +
                            "⬇️ Download now and start earning! ⬇️";

                    // Create share intent
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "PAKISTANI WORK HUB - Join Me!");

                    startActivity(Intent.createChooser(shareIntent, "Share via"));

                } catch (Exception e) {
                    SketchwareUtil.showMessage(getApplicationContext(), "Error: " + e.getMessage());
                }
            }
        });

        // WATCH VIDEO BUTTON
        button1.setOnClickListener(new View.OnClickListener() {
            // Starts two ad requests. First, the "Interstitial_Android" load uses loadListener,
            // which shows that ad with the showListener field as soon as it loads. Second, this
            // method immediately shows "Rewarded_Android" with the local listener below. Only the
            // local listener's completion changes coins or levels.
            @Override
            public void onClick(View _view) {
                // Load Unity Ad
                UnityAds.load("Interstitial_Android", loadListener);
                // Show listener
                IUnityAdsShowListener showlistener = new IUnityAdsShowListener() {
                    // A failed show only displays a message and requests a fresh load of the
                    // rewarded placement, with no listener attached.
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        // IF AD NOT READY
                        SketchwareUtil.showMessage(getApplicationContext(), "Ad ready nahi!");
                        // Preload next ad
                        UnityAds.load("Rewarded_Android", null);
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {
                        // Video dekhne shuru
                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {
                        // user_click on Ad
                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

                        // Only a COMPLETED show pays. A skipped show still falls through to the
                        // preload at the end.
                        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                            // ===== PROPER LEVEL SYSTEM =====
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // 1. Get current values from SharedPreferences
                                        int currentLevel = 1;
                                        int videosInLevel = 0;

                                        // Values parsed before a failure are kept. The coins field
                                        // keeps its earlier value when "c" is empty or fails to
                                        // parse.
                                        try {
                                            String levelStr = save.getString("currentLevel", "1");
                                            currentLevel = levelStr.equals("") ? 1 : Integer.parseInt(levelStr);

                                            String videoStr = save.getString("videosInLevel", "0");
                                            videosInLevel = videoStr.equals("") ? 0 : Integer.parseInt(videoStr);

                                            String coinStr = save.getString("c", "0");
                                            if (!coinStr.equals("")) {
                                                coins = Double.parseDouble(coinStr);
                                            }
                                        } catch (Exception e) {
                                            // Agar error aye to default values set kar lein
                                        }

                                        // The count goes up before the target checks, so at level
                                        // 1 the fifth completed ad is the one that finishes the
                                        // level.
                                        videosInLevel++; // 1 video dekha

                                        int rewardAmount = 50;
                                        boolean levelCompleted = false;

                                        // 2. LEVEL CHECK AND REWARDS
                                        if (currentLevel == 1) {
                                            // Example: level 1 with 4 stored videos becomes 5,
                                            // adds 250 coins, resets the count to 0, and the save
                                            // below stores level 2.
                                            if (videosInLevel >= 5) { // 5 videos chahiye level 2 ke liye
                                                coins += 200 + rewardAmount; // Level reward + video reward
                                                levelCompleted = true;
                                                videosInLevel = 0; // Reset for next level
                                                SketchwareUtil.showMessage(getApplicationContext(), "🏆 LEVEL 1 COMPLETE! +200 Coins!");
                                            } else {
                                                coins += rewardAmount;
                                            }
                                        } else if (currentLevel == 2) {
                                            if (videosInLevel >= 10) { // 10 videos chahiye level 3 ke liye
                                                coins += 500 + rewardAmount;
                                                levelCompleted = true;
                                                videosInLevel = 0;
                                                SketchwareUtil.showMessage(getApplicationContext(), "🏆 LEVEL 2 COMPLETE! +500 Coins!");
                                            } else {
                                                coins += rewardAmount;
                                            }
                                        } else if (currentLevel == 3) {
                                            // Once level 3 is full, extra ads pay 50 and the count
                                            // stays capped. Example: 20 stored becomes 21, pays 50
                                            // and is set back to 20. With 19 stored, the 20th ad
                                            // pays 750.
                                            if (videosInLevel > 20) { // Level 3 pehle hi complete: sirf video reward, max pe rakho
                                                coins += rewardAmount;
                                                videosInLevel = 20;
                                            } else if (videosInLevel >= 20) { // 20 videos chahiye complete karne ke liye
                                                coins += 700 + rewardAmount;
                                                levelCompleted = true;
                                                videosInLevel = 20; // Max pe rakho
                                                SketchwareUtil.showMessage(getApplicationContext(), "🏆 LEVEL 3 COMPLETE! +700 Coins! 🎉");
                                                SketchwareUtil.showMessage(getApplicationContext(), "Mubarak ho! Aap ne saare levels complete kar liye!");
                                            } else {
                                                coins += rewardAmount;
                                            }
                                        } else {
                                            coins += rewardAmount;
                                        }

                                        // 3. SAVE UPDATED VALUES (level 3 is the last level and is not advanced)
                                        save.edit().putString("c", String.valueOf((long)coins)).commit();
                                        // The level advances only when completed and below 3.
                                        // Example: at level 2 with 9 stored, the tenth ad stores
                                        // level 3 with 0 videos. Finishing level 3 stores 3 again.
                                        save.edit().putString("currentLevel", String.valueOf(levelCompleted && currentLevel < 3 ? currentLevel + 1 : currentLevel)).commit();
                                        save.edit().putString("videosInLevel", String.valueOf(videosInLevel)).commit();

                                        // 4. UPDATE UI
                                        text_coins.setText(String.valueOf((long)coins));

                                        if (levelCompleted) {
                                            SketchwareUtil.showMessage(getApplicationContext(), "Total Coins: " + (long)coins + " 🪙");
                                        } else {
                                            SketchwareUtil.showMessage(getApplicationContext(), "+50 Coins mil gaye!");
                                        }

                                    } catch (Exception e) {
                                        SketchwareUtil.showMessage(getApplicationContext(), "Error: " + e.getMessage());
                                    }
                                }
                            });
                        }

                        // NEXT AD PRELOAD
                        UnityAds.load("Rewarded_Android", null);
                    }
                };

                // SHOW AD
                UnityAds.show(MainActivity.this, "Rewarded_Android", new UnityAdsShowOptions(), showlistener);
            }
        });

// WATCH VIDEO BUTTON
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // Load Unity Ad (the show below plays it and pays the reward)
                UnityAds.load("Rewarded_Android", null);

                // Show listener
                IUnityAdsShowListener showlistener = new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        // IF AD NOT READY
                        SketchwareUtil.showMessage(getApplicationContext(), "Ad ready nahi!");
                        UnityAds.load("Rewarded_Android", null);
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {
                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {
                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

                        // As in button1, only COMPLETED pays. The preload below runs for every
                        // state.
                        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {

                            // ===== PROPER LEVEL SYSTEM =====
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // 1. Get current values from SharedPreferences
                                        int currentLevel = 1;
                                        int videosInLevel = 0;
                                        double totalCoins = 0;

                                        // Parsing follows the same rules as button1, except
                                        // totalCoins is local and stays 0 if the parse fails or is
                                        // never reached.
                                        try {
                                            String levelStr = save.getString("currentLevel", "1");
                                            currentLevel = levelStr.equals("") ? 1 : Integer.parseInt(levelStr);

                                            String videoStr = save.getString("videosInLevel", "0");
                                            videosInLevel = videoStr.equals("") ? 0 : Integer.parseInt(videoStr);

                                            String coinStr = save.getString("c", "0");
                                            totalCoins = coinStr.equals("") ? 0 : Double.parseDouble(coinStr);
                                        } catch (Exception e) {
                                            // Default values if error
                                        }

                                        // 2. Video count badhaye
                                        videosInLevel++;

                                        // 3. LEVEL TARGETS SYSTEM
                                        int[] levelTargets = {5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 60, 70, 80, 90, 100, 120, 140, 160, 180, 200};
                                        int[] levelRewards = {200, 250, 300, 350, 400, 500, 600, 700, 800, 900, 1000, 1200, 1400, 1600, 1800, 2000, 2500, 3000, 3500, 5000};

                                        int rewardAmount = 50; // Per video reward
                                        boolean levelCompleted = false;
                                        String message = "";

                                        // Agar valid level hai (1-20)
                                        if (currentLevel >= 1 && currentLevel <= 20) {
                                            int requiredVideos = levelTargets[currentLevel - 1];

                                            // Level complete check (20th level pehle hi complete: sirf video reward, max pe rakho)
                                            if (currentLevel == 20 && videosInLevel > requiredVideos) {
                                                totalCoins += rewardAmount;
                                                videosInLevel = requiredVideos;
                                            } else if (videosInLevel >= requiredVideos) {
                                                levelCompleted = true;
                                                int levelReward = levelRewards[currentLevel - 1];
                                                totalCoins += levelReward + rewardAmount;

                                                // Finishing level 20 pays its reward plus 50, for
                                                // 5050 in total, and keeps the user at level 20 with
                                                // the count held at 200.
                                                if (currentLevel == 20) {
                                                    // 20th level complete - GAME FINISHED!
                                                    message = "🏆 FINAL LEVEL COMPLETE! +" + levelReward + " Coins! 🎉";
                                                    SketchwareUtil.showMessage(getApplicationContext(), message);
                                                    SketchwareUtil.showMessage(getApplicationContext(), "Mubarak ho! Aap ne saare 20 levels complete kar liye!");

                                                    // User ko 20th level pe hi rakho, but info dikhao
                                                    videosInLevel = requiredVideos; // Keep at max
                                                } else {
                                                    // Next level pe jao
                                                    currentLevel++;
                                                    videosInLevel = 0; // Reset videos for new level
                                                    message = "🏆 LEVEL " + (currentLevel - 1) + " COMPLETE! +" + levelReward + " Coins!";
                                                    SketchwareUtil.showMessage(getApplicationContext(), message);
                                                    SketchwareUtil.showMessage(getApplicationContext(), "Ab aap Level " + currentLevel + " par hain!");
                                                }
                                            } else {
                                                // Level complete nahi hua, sirf video reward
                                                totalCoins += rewardAmount;

                                                // Progress message (optional)
                                                int videosNeeded = requiredVideos - videosInLevel;
                                                // A hint shows when five or fewer remain. Example:
                                                // target 15 with 11 after the increment leaves 4, so
                                                // the hint appears. Nearer the target, the progress
                                                // messages below can show as well.
                                                if (videosNeeded <= 5) {
                                                    message = "Bas " + videosNeeded + " videos aur, Level " + currentLevel + " complete hoga!";
                                                    SketchwareUtil.showMessage(getApplicationContext(), message);
                                                }
                                            }
                                        } else {
                                            // level >20 ya <1 hai (shouldn't happen)
                                            totalCoins += rewardAmount;
                                        }

                                        // 4. LEVEL PROGRESS CALCULATE KARO
                                        if (currentLevel <= 20) {
                                            int levelTarget = levelTargets[currentLevel - 1];
                                            int progressPercentage = (videosInLevel * 100) / levelTarget;

                                            // 50% progress pe special message
                                            if (progressPercentage >= 50 && progressPercentage < 75 && videosInLevel <= levelTarget) {
                                                SketchwareUtil.showMessage(getApplicationContext(), "Shabash! Level " + currentLevel + " aadha complete!");
                                            }
                                            // 75% progress pe
                                            else if (progressPercentage >= 75 && progressPercentage < 90 && videosInLevel <= levelTarget) {
                                                SketchwareUtil.showMessage(getApplicationContext(), "Bahut khoob! Bas thoda sa aur!");
                                            }
                                            // 90% progress pe
                                            else if (progressPercentage >= 90 && videosInLevel < levelTarget) {
                                                SketchwareUtil.showMessage(getApplicationContext(), "Bas " + (levelTarget - videosInLevel) + " videos baki hain!");
                                            }
                                        }

                                        // 5. SAVE DATA
                                        save.edit().putString("c", String.valueOf((long)totalCoins)).commit();
                                        save.edit().putString("currentLevel", String.valueOf(currentLevel)).commit();
                                        save.edit().putString("videosInLevel", String.valueOf(videosInLevel)).commit();

                                        // 6. UPDATE UI
                                        text_coins.setText(String.valueOf((long)totalCoins));

                                        if (levelCompleted) {
                                            // Show total after a completed level
                                            SketchwareUtil.showMessage(getApplicationContext(), "Total Coins: " + (long)totalCoins + " 🪙");
                                        }

                                    } catch (Exception e) {
                                        SketchwareUtil.showMessage(getApplicationContext(), "Error: " + e.getMessage());
                                    }
                                }
                            });
                        }

                        // NEXT AD PRELOAD
                        UnityAds.load("Rewarded_Android", null);
                    }
                };

                // SHOW AD
                UnityAds.show(MainActivity.this, "Rewarded_Android", new UnityAdsShowOptions(), showlistener);
            }
        });

        // Network Request - IP Details
        _raq_request_listener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String _tag, String _response, HashMap<String, Object> _responseHeaders) {
                try {
                    Gson gson = new Gson();
                    // The response is wrapped in brackets so a single JSON object parses as a
                    // one-element list. Example: {"city":"A"} becomes [{"city":"A"}].
                    Maps = gson.fromJson("[".concat(_response.concat("]")),
                            new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());

                    // A missing key makes get return null, so toString throws. The catch then
                    // shows "Error!" while labels set before the failure keep their new text.
                    city.setText(Maps.get(0).get("city").toString());
                    country.setText(Maps.get(0).get("country").toString());
                    region.setText(Maps.get(0).get("region").toString());
                    IP.setText(Maps.get(0).get("ip").toString());
                } catch (Exception e) {
                    SketchwareUtil.showMessage(getApplicationContext(), "Error!");
                }
            }

            // Errors are ignored, so the four labels keep the text from the layout.
            @Override
            public void onErrorResponse(String _tag, String _message) {
                // Not Nessessary
            }
        };
    }

    /**
     * Styles the window and the cards, starts Unity Ads, sends the geo lookup, shows the stored
     * balances and preloads a rewarded ad. In each styling block the pixel sizes are multiplied by
     * the display density cast to int, which truncates: a density of 2.75 gives 2, so a 5-unit
     * radius becomes 10 px. The ripple colour is fully transparent, so pressing a card shows no
     * tint.
     */
    private void initializeLogic() {
        // Dark Status Bar
        _DARK_ICONS();

        // Navigation Bar Color
        _setNavigationBarColor(0xffECEFF1);

        // Set Font
        _changeActivityFont("google");

        // Status Bar Color
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // The branch runs only above API 19, and setStatusBarColor exists from API 21.
            // Clearing the translucent flag and adding the system-bar-backgrounds flag lets the
            // window paint the status bar colour set here.
            Window w = getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(0xffECEFF1);
        }

        /* =========================
           UI INSTRUCTIONS
           ========================= */

        {
            // Type Code Override
            GradientDrawable GG = new GradientDrawable();
            // Density Or Density Pixel
            int density = (int) getApplicationContext().getResources().getDisplayMetrics().density;
            // Type Override
            GG.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // Orientation Code
            GG.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            // Colors
            GG.setColors(new int[]{
                    0xffECEFF1,  // Start Color
                    0xffECEFF1   // End Color
            });
            // Curved Border
            GG.setCornerRadius(5 * density);
            // Border Color
            GG.setStroke(2 * density, 0xffCFD8DC);
            // Px / Density
            Harsh1.setElevation(7 * density);
            // Ripple Background
            android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(
                    new android.content.res.ColorStateList(
                            new int[][]{new int[0]},
                            new int[]{0x00000000}
                    ),
                    GG,
                    null
            );
            // Set Drawable
            Harsh1.setBackground(RE);
            // Set Clickable
            Harsh1.setClickable(true);
        }

        {
            // Type Code Override
            GradientDrawable GG = new GradientDrawable();
            // Density Or Density Pixel
            int density = (int) getApplicationContext().getResources().getDisplayMetrics().density;
            // Type Override
            GG.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // Orientation Code
            GG.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            // Colors
            GG.setColors(new int[]{
                    0xffECEFF1,  // Start Color
                    0xffECEFF1   // End Color
            });
            // Curved Border
            GG.setCornerRadius(5 * density);
            // Border Color
            GG.setStroke(2 * density, 0xffCFD8DC);
            // Px / Density
            Harsh2.setElevation(7 * density);
            // Ripple Background
            android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(
                    new android.content.res.ColorStateList(
                            new int[][]{new int[0]},
                            new int[]{0x00000000}
                    ),
                    GG,
                    null
            );
            // Set Drawable
            Harsh2.setBackground(RE);
            // Set Clickable
            Harsh2.setClickable(true);
        }

        {
            // Type Code Override
            GradientDrawable GG = new GradientDrawable();
            // Density Or Density Pixel
            int density = (int) getApplicationContext().getResources().getDisplayMetrics().density;
            // Type Override
            GG.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // Orientation Code
            GG.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            // Colors
            GG.setColors(new int[]{
                    0xffECEFF1,  // Start Color
                    0xffECEFF1   // End Color
            });
            // Curved Border
            GG.setCornerRadius(5 * density);
            // Border Color
            GG.setStroke(2 * density, 0xffCFD8DC);
            // Px / Density
            Harsh3.setElevation(7 * density);
            // Ripple Background
            android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(
                    new android.content.res.ColorStateList(
                            new int[][]{new int[0]},
                            new int[]{0x00000000}
                    ),
                    GG,
                    null
            );
            // Set Drawable
            Harsh3.setBackground(RE);
            // Set Clickable
            Harsh3.setClickable(true);
        }

        {
            // Type Code Override
            GradientDrawable GG = new GradientDrawable();
            // Density Or Density Pixel
            int density = (int) getApplicationContext().getResources().getDisplayMetrics().density;
            // Type Override
            GG.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // Orientation Code
            GG.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            // Colors
            GG.setColors(new int[]{
                    0xffECEFF1,  // Start Color
                    0xffECEFF1   // End Color
            });
            // Curved Border
            GG.setCornerRadius(5 * density);
            // Border Color
            GG.setStroke(2 * density, 0xffCFD8DC);
            // Px / Density
            Harsh4.setElevation(7 * density);
            // Ripple Background
            android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(
                    new android.content.res.ColorStateList(
                            new int[][]{new int[0]},
                            new int[]{0x00000000}
                    ),
                    GG,
                    null
            );
            // Set Drawable
            Harsh4.setBackground(RE);
            // Set Clickable
            Harsh4.setClickable(true);
        }

        {
            // Type Code Override
            GradientDrawable GG = new GradientDrawable();
            // Density Or Density Pixel
            int density = (int) getApplicationContext().getResources().getDisplayMetrics().density;
            // Type Override
            GG.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // Orientation Code
            GG.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            // Colors
            GG.setColors(new int[]{
                    0xffECEFF1,  // Start Color
                    0xffECEFF1   // End Color
            });
            // Curved Border
            GG.setCornerRadius(5 * density);
            // Border Color
            GG.setStroke(2 * density, 0xffCFD8DC);
            // Px / Density
            linear35.setElevation(0 * density);
            // Ripple Background
            android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(
                    new android.content.res.ColorStateList(
                            new int[][]{new int[0]},
                            new int[]{0x00000000}
                    ),
                    GG,
                    null
            );
            // Set Drawable
            linear35.setBackground(RE);
            // Set Clickable
            linear35.setClickable(true);
        }

        {
            // Type Code Override
            GradientDrawable GG = new GradientDrawable();
            // Density Or Density Pixel
            int density = (int) getApplicationContext().getResources().getDisplayMetrics().density;
            // Type Override
            GG.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // Orientation Code
            GG.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            // Colors
            GG.setColors(new int[]{
                    0xffECEFF1,  // Start Color
                    0xffECEFF1   // End Color
            });
            // Curved Border
            GG.setCornerRadius(5 * density);
            // Border Color
            GG.setStroke(2 * density, 0xffCFD8DC);
            // Px / Density
            linear37.setElevation(0 * density);
            // Ripple Background
            android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(
                    new android.content.res.ColorStateList(
                            new int[][]{new int[0]},
                            new int[]{0x00000000}
                    ),
                    GG,
                    null
            );
            // Set Drawable
            linear37.setBackground(RE);
            // Set Clickable
            linear37.setClickable(true);
        }

        {
            // Type Code Override
            GradientDrawable GG = new GradientDrawable();
            // Density Or Density Pixel
            int density = (int) getApplicationContext().getResources().getDisplayMetrics().density;
            // Type Override
            GG.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // Orientation Code
            GG.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            // Colors
            GG.setColors(new int[]{
                    0xffECEFF1,  // Start Color
                    0xffECEFF1   // End Color
            });
            // Curved Border
            GG.setCornerRadius(5 * density);
            // Border Color
            GG.setStroke(2 * density, 0xffCFD8DC);
            // Px / Density
            linear38.setElevation(0 * density);
            // Ripple Background
            android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(
                    new android.content.res.ColorStateList(
                            new int[][]{new int[0]},
                            new int[]{0x00000000}
                    ),
                    GG,
                    null
            );
            // Set Drawable
            linear38.setBackground(RE);
            // Set Clickable
            linear38.setClickable(true);
        }

        {
            // Type Code Override
            GradientDrawable GG = new GradientDrawable();
            // Density Or Density Pixel
            int density = (int) getApplicationContext().getResources().getDisplayMetrics().density;
            // Type Override
            GG.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // Orientation Code
            GG.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            // Colors
            GG.setColors(new int[]{
                    0xffECEFF1,  // Start Color
                    0xffECEFF1   // End Color
            });
            // Curved Border
            GG.setCornerRadius(5 * density);
            // Border Color
            GG.setStroke(2 * density, 0xffCFD8DC);
            // Px / Density
            Vpn.setElevation(7 * density);
            // Ripple Background
            android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(
                    new android.content.res.ColorStateList(
                            new int[][]{new int[0]},
                            new int[]{0x00000000}
                    ),
                    GG,
                    null
            );
            // Set Drawable
            Vpn.setBackground(RE);
            // Set Clickable
            Vpn.setClickable(true);
        }

        {
            // Type Code Override
            GradientDrawable GG = new GradientDrawable();
            // Density Or Density Pixel
            int density = (int) getApplicationContext().getResources().getDisplayMetrics().density;
            // Type Override
            GG.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // Orientation Code
            GG.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            // Colors - BLUE
            GG.setColors(new int[]{
                    0xff29B6F6,  // Start Color (Blue)
                    0xff039BE5   // End Color (Blue)
            });
            // Curved Border
            GG.setCornerRadius(14 * density);
            // Border Color
            GG.setStroke(0 * density, 0xffCFD8DC);
            // Px / Density
            button1.setElevation(7 * density);
            // Ripple Background
            android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(
                    new android.content.res.ColorStateList(
                            new int[][]{new int[0]},
                            new int[]{0x00000000}
                    ),
                    GG,
                    null
            );
            // Set Drawable
            button1.setBackground(RE);
            // Set Clickable
            button1.setClickable(true);
        }

        {
            // Type Code Override
            GradientDrawable GG = new GradientDrawable();
            // Density Or Density Pixel
            int density = (int) getApplicationContext().getResources().getDisplayMetrics().density;
            // Type Override
            GG.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // Orientation Code
            GG.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            // Colors - RED
            GG.setColors(new int[]{
                    0xffE57373,  // Start Color (Red)
                    0xffF44336   // End Color (Red)
            });
            // Curved Border
            GG.setCornerRadius(14 * density);
            // Border Color
            GG.setStroke(0 * density, 0xffCFD8DC);
            // Px / Density
            button2.setElevation(7 * density);
            // Ripple Background
            android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(
                    new android.content.res.ColorStateList(
                            new int[][]{new int[0]},
                            new int[]{0x00000000}
                    ),
                    GG,
                    null
            );
            // Set Drawable
            button2.setBackground(RE);
            // Set Clickable
            button2.setClickable(true);
        }

        // Unity Ads Initializer
        UnityAds.initialize(getApplicationContext(), "YOUR_UNITY_GAME_ID", false, new IUnityAdsInitializationListener() {
            // Neither callback does anything, and no other code waits for them before loading or
            // showing ads.
            @Override
            public void onInitializationComplete() {
                // THIS FUNCTION WILL BE RUN AFTER UNITY ADS INITIALIZER COMPLETE
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError err, final String msg) {
                // THIS FUNCTION WILL BE RUN ON INITIALIZATION ERROR.
            }
        });

        // Network Request Start
        raq.startRequestNetwork("GET", save.getString("geo_url", "https://ipinfo.io/geo"), "", _raq_request_listener);

        // Load Saved Data
        try {
            // Loads the balances into the fields once at start. The exchange and withdraw handlers
            // then work from these values.
            String coinStr = save.getString("c", "0");
            coins = coinStr.equals("") ? 0 : Double.parseDouble(coinStr);

            String usdStr = save.getString("u", "0");
            usd = usdStr.equals("") ? 0 : Double.parseDouble(usdStr);
        } catch (Exception e) {
            // Any parse failure resets both balances to 0 in memory, even if coins had already
            // parsed. Nothing is written back.
            coins = 0;
            usd = 0;
        }

        // Example: stored "1350" and "1.0" show as 1350 and "$1.0".
        text_coins.setText(String.valueOf((long)coins));
        text_usd.setText("$" + String.valueOf(usd));

        // Preload Ad
        UnityAds.load("Rewarded_Android", new IUnityAdsLoadListener() {
            // Announces that the rewarded placement has loaded. The show calls in both watch
            // handlers use the same placement.
            @Override
            public void onUnityAdsAdLoaded(String _placementId) {
                SketchwareUtil.showMessage(getApplicationContext(), "Video ready!");
            }

            // A failed preload is silent; a later show attempt will then go to its own failure
            // callback.
            @Override
            public void onUnityAdsFailedToLoad(String PlacementId, UnityAds.UnityAdsLoadError error, String message) {
                // Error message
            }
        });
    }

    /* =========================
       OTHER METHODS
       ========================= */

    @Override
    public void onStart() {
        super.onStart();
    }

    public void _Unity_By_Harsh_Tek() {
    }

    /**
     * The first call replaces the decor view's flags with the light status bar flag alone. The
     * navigation bar flag is set on linear1, a separate view.
     */
    public void _DARK_ICONS() {
        // Dark Icons Of Status Bar
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        );
        // Change Bottom Nav Bar to light(Rather Then Dark)
        linear1.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    /**
     * Builds the asset path from the name. "google" becomes "fonts/google.ttf", and that file must
     * exist under assets.
     */
    public void _changeActivityFont(final String _fontname) {
        // You need to add All Fonts in Assets Folder
        fontName = "fonts/".concat(_fontname.concat(".ttf"));
        // The walk starts at the decor view, so every text view in the window is reached,
        // including views outside the inflated layout.
        overrideFonts(this, getWindow().getDecorView());
    }

    /**
     * ViewGroups are walked recursively, and each leaf that is a TextView gets the typeface, which
     * is loaded again on every call. A missing font file throws at the very first call, before any
     * recursion, so one message shows and no view changes.
     */
    private void overrideFonts(final Context context, final View v) {
        try {
            // This Function Will Automatically Change Font To Every widget on Page
            Typeface typeface = Typeface.createFromAsset(getAssets(), fontName);
            if ((v instanceof ViewGroup)) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    overrideFonts(context, child);
                }
            } else {
                // Change TextView (Font)
                if (v instanceof TextView) {
                    ((TextView) v).setTypeface(typeface);
                } else if (v instanceof EditText) {
                    // Change EditText (Font)
                    ((EditText) v).setTypeface(typeface);
                } else if (v instanceof Button) {
                    // Change Button (Font)
                    ((Button) v).setTypeface(typeface);
                }
            }
        } catch (Exception e) {
            // Toast If Any ERROR
            SketchwareUtil.showMessage(getApplicationContext(), "Error Loading Font");
        }
    }

    /**
     * Sets the navigation bar colour directly on the window.
     */
    public void _setNavigationBarColor(final int _color) {
        // Change Bottom Navigation Bar Color
        getWindow().setNavigationBarColor(_color);
    }

    /* =========================
       UNITY ADS HANDLERS
       ========================= */

    private IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        // When the interstitial loaded by button1 finishes loading, it is shown right away with
        // showListener. That field is read when the callback runs, so being declared below this
        // one does not matter.
        @Override
        public void onUnityAdsAdLoaded(String _placementId) {
            // Show the ad once it is loaded
            UnityAds.show(MainActivity.this, _placementId, new UnityAdsShowOptions(), showListener);
        }

        @Override
        public void onUnityAdsFailedToLoad(String _placementId, UnityAds.UnityAdsLoadError _error, String _message) {
            // A failed interstitial load only shows a message; nothing is retried.
            SketchwareUtil.showMessage(getApplicationContext(), "Ads/Not Load Please Wait");
        }
    };

    /**
     * Handles the interstitial shown through loadListener. It only shows messages and never
     * changes coins or levels.
     */
    private IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowStart(String _placementId) {
            // Nothing
        }

        @Override
        public void onUnityAdsShowClick(String _placementId) {
            // Nothing
        }

        @Override
        public void onUnityAdsShowComplete(String _placementId, UnityAds.UnityAdsShowCompletionState _completionState) {
            // equals and == behave the same for an enum constant. Every state other than COMPLETED
            // shows the skipped message.
            if (_completionState.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
                SketchwareUtil.showMessage(getApplicationContext(), "Ads/Completed");
            } else {
                SketchwareUtil.showMessage(getApplicationContext(), "Ads Skipped");
            }
        }

        @Override
        public void onUnityAdsShowFailure(String _placementId, UnityAds.UnityAdsShowError _error, String _message) {
            // A failed show gets the same message as a failed load, so the user cannot tell the
            // two apart.
            SketchwareUtil.showMessage(getApplicationContext(), "Ads/Not Load Please Wait");
        }
    };

}
