package com.wellarix.co.tech.zcxy.moxiepai;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import server.MoxiepaiServer;

/**
 * The host's part of the README's start command: builds the launcher under Robolectric, lets it run, prints what the
 * screen shows, agrees to the privacy dialog and prints where the app lands. With -Dmoxiepai.server=... it talks to
 * that server instead of the one the test base starts.
 */
public class StartApp extends AppTestBase {
    static final String GIVEN_SERVER = System.getProperty("moxiepai.server");

    static void print(String what, Activity activity, Dialog dialog) {
        StringBuilder out = new StringBuilder("== " + what + ": " + activity.getClass().getSimpleName() + "\n");
        texts(activity.getWindow().getDecorView(), out);
        if (dialog != null && dialog.isShowing()) {
            out.append(" dialog:\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        System.out.print(out);
    }

    @Test
    public void start() throws Exception {
        if (GIVEN_SERVER != null) {
            MoxiepaiServer.stop();
            System.setProperty("moxiepai.server", GIVEN_SERVER);
        }
        System.out.println("== Server: " + System.getProperty("moxiepai.server"));
        Activity current = Robolectric.buildActivity(AgreementPolicyActivity.class).setup().get();
        idleUntil(() -> !AgreementPolicyActivity.mlist.isEmpty()); // the switch word has come from the server
        Dialog dialog = ShadowDialog.getLatestDialog();
        print("Started", current, dialog);

        ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        dialog.findViewById(R.id.btn_privacy_agree).performClick();
        List<Activity> route = follow(current);
        current = route.get(route.size() - 1);
        System.out.println("== Route: "
                + route.stream().map(screen -> screen.getClass().getSimpleName()).collect(Collectors.joining(" -> ")));
        print("Agreed, landed on", current, ShadowDialog.getLatestDialog());
    }
}
