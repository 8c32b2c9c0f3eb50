/*
 * Checks under Robolectric that application start-up has initialised the image loader, set the
 * default font path and put a non-empty constant database in place. It also checks that getSymble
 * maps currency codes to symbols and gives an empty string for unknown or empty codes.
 */
package com.calvofen.daniel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void startsWithImageLoaderFontAndConstantDatabase() {
        BaseApplication app = BaseApplication.getInstance();
        assertTrue(ImageLoader.getInstance().isInited());
        assertEquals("fonts/FZZDX.ttf", CalligraphyConfig.get().getFontPath());
        // File.length() is 0 for a missing file, so this checks both that the file exists and that
        // it has content.
        assertTrue(new File(app.getDatabasePath("contries"), "cwconstant.db").length() > 0);
    }

    @Test
    public void getSymbleAnswersFromTheCurrencyTable() {
        BaseApplication app = BaseApplication.getInstance();
        assertEquals("$", app.getSymble("USD"));
        assertEquals("€", app.getSymble("EUR"));
        assertEquals("", app.getSymble("XYZ"));
        assertEquals("", app.getSymble(""));
    }
}
