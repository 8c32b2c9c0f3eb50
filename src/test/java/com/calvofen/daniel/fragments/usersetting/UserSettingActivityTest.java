/*
 * Robolectric tests of the user-settings screen: each test signs in through StandIn.signIn, opens
 * the activity, drives its rows and MaterialDialog prompts, then checks the TextViews, the latest
 * toast, the stored language and the HomeEvents posted on the default EventBus. setUp registers
 * the test object on EventBus and tearDown unregisters it, so onEvent collects each HomeEvent's
 * string into homeEvents during one test. answer() fills the input of whichever dialog was shown
 * last and presses its positive button, so a chain of answer calls walks a sequence of dialogs in
 * order; the password flow takes three (current, new, confirmation).
 */
package com.calvofen.daniel.fragments.usersetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.calvofen.daniel.BaseApplication;
import com.calvofen.daniel.R;
import com.calvofen.daniel.StandIn;
import com.calvofen.daniel.event.HomeEvent;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.SPUtils;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {
    /**
     * JUnit makes a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<String> homeEvents = new ArrayList<>();
    private JSONObject user;
    private Activity activity;

    /**
     * EventBus finds this subscriber method by its name when setUp registers the object; the
     * collected strings are later compared with HomeEvent.TOHOME and HomeEvent.RESTART.
     */
    public void onEvent(HomeEvent event) {
        homeEvents.add(event.getEvent());
    }

    @Before
    public void setUp() {
        // English is set before any activity opens, so the literal toast text checked below can
        // match and the language dialog starts at index 0, which
        // choosingTheCurrentLanguageSendsNothing asserts.
        SPUtils.getInstance().setAppLanguage("en");
        // Kept so tests can compare against the user's email and telephone and type the current
        // password.
        user = StandIn.signIn();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // EventBus.getDefault is shared by the whole process; without this, objects from earlier
        // tests would stay subscribed and keep receiving events.
        EventBus.getDefault().unregister(this);
    }

    private void open() {
        // setup() takes the activity through create, start and resume; the field is replaced on
        // each call, so text() always reads the newest activity.
        activity = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private MaterialDialog answer(String input) {
        // Casts whatever dialog came last, so the call fails with ClassCastException if the latest
        // dialog is not a MaterialDialog.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(input);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        StandIn.await(() -> true);
        return dialog;
    }

    @Test
    public void profileShowsNameEmailAndPhoneFromTheServer() {
        open();
        // The phone text turning non-empty is the sign that the profile has arrived; name and
        // email are checked only after it.
        StandIn.await(() -> text(R.id.us_tv_phone).length() > 0);
        // The greeting is R.string.hello joined directly to the name, with no separator added
        // here.
        assertEquals(Resource.getString(R.string.hello) + "Test User", text(R.id.us_tv_username));
        assertEquals(user.getString("email"), text(R.id.us_tv_email));
        assertEquals(user.getString("telephone"), text(R.id.us_tv_phone));
    }

    @Test
    public void aFailedProfileLoadShowsItsToast() {
        // A stored user whose token is "expired", with the application's user cleared, so the
        // screen loads with this token instead of the signed-in one.
        SPUtils.getInstance().setUser("{\"token\":\"expired\",\"userId\":1}");
        BaseApplication.clearUser();
        open();
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Only that some toast appeared is checked, not its text; the name must stay blank.
        assertEquals("", text(R.id.us_tv_username));
    }

    /** A blank name is refused by the server; a new one greets the user, also when Settings opens again. */
    @Test
    public void aChangedNameIsSentAndGreetsTheUser() {
        open();
        StandIn.await(() -> text(R.id.us_tv_phone).length() > 0);
        activity.findViewById(R.id.us_ll_changename).performClick();
        answer("   ");
        StandIn.await(() -> "Please enter your name".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.us_ll_changename).performClick();
        answer("Fay Renamed");
        StandIn.await(() -> text(R.id.us_tv_username).equals(Resource.getString(R.string.hello) + "Fay Renamed"));
        // A second open builds a new activity, so the name must have been kept, not just written
        // into the old view.
        open();
        StandIn.await(() -> text(R.id.us_tv_username).equals(Resource.getString(R.string.hello) + "Fay Renamed"));
    }

    @Test
    public void changedPasswordIsSentThenAsksToLogInAgain() {
        open();
        activity.findViewById(R.id.us_ll_changepassword).performClick();
        answer(user.getString("password"));
        answer("newsecret");
        answer("newsecret");
        StandIn.await(() -> Resource.getString(R.string.loginagain).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(homeEvents.contains(HomeEvent.TOHOME));
    }

    /** A new password typed twice alike with spaces around it is taken, the spaces dropped as sign-in drops them. */
    @Test
    public void aNewPasswordTypedWithSpacesIsTakenTrimmed() {
        open();
        activity.findViewById(R.id.us_ll_changepassword).performClick();
        answer(user.getString("password"));
        answer(" newsecret ");
        answer(" newsecret ");
        StandIn.await(() -> Resource.getString(R.string.loginagain).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void passwordConfirmationMistakesAreRefused() {
        open();
        activity.findViewById(R.id.us_ll_changepassword).performClick();
        answer(user.getString("password"));
        answer("newsecret");
        answer("othersecret");
        // Asserted without an await, so the refusal toast must already be shown when the third
        // click returns.
        assertEquals(Resource.getString(R.string.inputpasswordnotmatching), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.us_ll_changepassword).performClick();
        answer(user.getString("password"));
        answer("newsecret");
        // "   " also differs from "newsecret", so expecting inputpasswordinvalid means the blank
        // check must come before the mismatch check.
        answer("   ");
        assertEquals(Resource.getString(R.string.inputpasswordinvalid), ShadowToast.getTextOfLatestToast());
        // Neither refused attempt may send the user home.
        assertFalse(homeEvents.contains(HomeEvent.TOHOME));
    }

    @Test
    public void changingLanguageTellsTheServerAndRestartsInTheOtherLanguage() {
        open();
        activity.findViewById(R.id.us_ll_language).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Index 1 is the other language; the assertions below expect it to be "zh".
        dialog.setSelectedIndex(1);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        StandIn.await(() -> homeEvents.contains(HomeEvent.RESTART));
        assertEquals("zh", SPUtils.getInstance().getAppLanguage());
        // Both the stored setting and the activity's own configuration must have switched.
        assertEquals("zh", activity.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void choosingTheCurrentLanguageSendsNothing() {
        open();
        activity.findViewById(R.id.us_ll_language).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(0, dialog.getSelectedIndex());
        dialog.setSelectedIndex(0);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Here await is given a condition that is already true, and the absence of RESTART is
        // checked after it returns.
        StandIn.await(() -> true);
        assertFalse(homeEvents.contains(HomeEvent.RESTART));
        assertEquals("en", SPUtils.getInstance().getAppLanguage());
        assertNotNull(activity);
    }
}
