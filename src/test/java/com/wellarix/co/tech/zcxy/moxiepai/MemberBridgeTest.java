package com.wellarix.co.tech.zcxy.moxiepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class MemberBridgeTest extends AppTestBase {

    /** From the home screen's member entry to the web page, then the page's js:// bridge calls. */
    @Test
    public void bridgeStoresTheLoginAndOpensThePayScreen() throws Exception {
        int word = SWITCH_WORD | 0xF00; // every ad slot of the screen, all answered "no ad"
        startServer(word);
        MainActivity main = startMain();
        // Waits until the server's switch word has reached the static field, so the main screen
        // acts on this word.
        idleUntil(() -> AgreementPolicyActivity.m_isOpenAD == word);
        main.findViewById(R.id.ll_top_guide_svr_bar).performClick();
        Intent toMember = shadowOf(main).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), toMember.getComponent().getClassName());

        // Built from the recorded intent, so the activity sees the same extras the click set.
        MemberActivity member = Robolectric.buildActivity(MemberActivity.class, toMember).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31)); // feed ad refresh and countdown run
        WebView web = member.webView;
        assertEquals("https://community.example/my.php", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();

        // True means the app handled the URL and the WebView does not load it; arg1 is stored as
        // UID and arg2 as USERNAME, and the "0" default makes a missing key fail.
        assertTrue(client.shouldOverrideUrlLoading(web, "js://webview?arg1=57&arg2=xiaoming"));
        SharedPreferences tab = tab();
        assertEquals("57", tab.getString("UID", "0"));
        assertEquals("xiaoming", tab.getString("USERNAME", "0"));

        // arg2 of payctrl becomes the ProductId extra of the pay screen, here "6".
        assertTrue(client.shouldOverrideUrlLoading(web, "js://payctrl?arg1=57&arg2=6"));
        Intent toPay = shadowOf(member).getNextStartedActivity();
        assertEquals(PayDemoActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("6", toPay.getStringExtra("ProductId"));

        assertTrue(client.shouldOverrideUrlLoading(web, "m://my.com"));
        assertEquals(MainActivity.class.getName(), shadowOf(member).getNextStartedActivity().getComponent().getClassName());

        // The page's upload button: the camera gets a content: Uri of the app's FileProvider, not a file: Uri.
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // An image-only, single-file request; createIntent returns null, so any chooser checked
        // below is the one the activity starts itself.
        chrome.onShowFileChooser(web, (ValueCallback<Uri[]>) value -> { }, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        Intent chooser = shadowOf(member).getNextStartedActivityForResult().intent;
        Parcelable[] initial = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        // The first initial intent is the camera one; its EXTRA_OUTPUT is where the photo will be
        // written.
        Uri output = ((Intent) initial[0]).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.wellarix.co.tech.zcxy.moxiepai.fileProvider", output.getAuthority());
    }
}
