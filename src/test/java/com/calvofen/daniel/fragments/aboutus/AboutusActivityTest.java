/*
 * Drives AboutusActivity in English through Robolectric. Tapping the website row must load the
 * term_web_site URL into the page's WebView under the webview_title toolbar title. After going
 * back, the contact row opens a dialog: its call entry starts an ACTION_CALL intent with a fixed
 * number, and its email entry opens a MaterialDialog showing a fixed address. Each click is
 * followed by idling the main looper, so posted work such as fragment changes and dialogs has run
 * before the next view lookup.
 */
package com.calvofen.daniel.fragments.aboutus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calvofen.daniel.R;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AboutusActivityTest {

    @Test
    public void showsTheCompanyPageAndTheContactActions() {
        // Set before the activity is built, so the screen starts in English and the titles
        // compared below resolve in that language.
        SPUtils.getInstance().setAppLanguage("en");
        AboutusActivity activity = Robolectric.buildActivity(AboutusActivity.class).setup().get();

        activity.findViewById(R.id.aboutus_tv_website).performClick();
        ShadowLooper.idleMainLooper();
        WebView page = activity.findViewById(R.id.about_us_webview);
        assertEquals(Resource.getString(R.string.term_web_site), shadowOf(page).getLastLoadedUrl());
        assertEquals(Resource.getString(R.string.webview_title), activity.getToolbar().getTitle());

        // Back returns from the web page before the contact row is tapped.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.aboutus_tv_contact).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.aboutus_fm_tv_call).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550100000", call.getDataString());

        activity.findViewById(R.id.aboutus_tv_contact).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.aboutus_fm_tv_email).performClick();
        ShadowLooper.idleMainLooper();
        MaterialDialog email = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull(email);
        assertEquals("info@company.example", email.getContentView().getText().toString());
    }
}
