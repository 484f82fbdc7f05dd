/*
 * Boots the app through SplashActivity and waits for the activity it starts, then builds that
 * activity from the same intent. It prints the activity's name and action, its purchase button
 * text if the button exists, and the first 12 catalogue rows, marking each row whose lock icon is
 * shown. It asserts nothing; its output is there to read.
 */
package com.example.minecraft_mod;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.minecraft_mod.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start: Robolectric creates MyApplication and launches SplashActivity, the splash does its
 * work, and the screen it hands over to is printed. Run by the README's start command only.
 */
public class Start extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        // The assignment inside the lambda keeps the popped intent, because nextStarted removes
        // it.
        waitFor(() -> (next[0] = nextStarted()) != null);
        // Loads the target by its class name, so whichever screen the splash chose can be built.
        Class<Activity> type = (Class<Activity>) Class.forName(next[0].getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, next[0])
                .setup().get();
        System.out.println("Splash handed over to " + screen.getClass().getSimpleName() + " (action " + next[0].getAction() + ")");
        Button button = screen.findViewById(R.id.btnInapp);
        RecyclerView list = screen.findViewById(R.id.recyclerViewMain);
        if (button != null) {
            System.out.println("It shows the button: " + button.getText());
        }
        // The loop stops at once when the screen has no catalogue list; 12 rows reach past the
        // boundary at index 10 that AppTest uses.
        for (int i = 0; list != null && i < 12; i++) {
            TextView title = row(list, i).findViewById(R.id.txtItemModName);
            boolean locked = row(list, i).findViewById(R.id.imgLockItem).isShown();
            System.out.println("  " + title.getText() + (locked ? " [locked]" : ""));
        }
    }
}
