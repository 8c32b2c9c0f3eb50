/*
 * Tests SPUtils storage of the app language and the user string across singleton instances.
 * fresh() clears the cached static instance by reflection, so each value read after it comes back
 * from storage and not from an object still in memory. Any language other than English or Chinese,
 * null included, is read back as "zh".
 */
package com.calvofen.daniel.utils;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    /** Drops the singleton so the next getInstance reads the stored values afresh. */
    private static SPUtils fresh() throws Exception {
        // Bound to the private field name; if the field is renamed, this throws
        // NoSuchFieldException and every test fails.
        Field f = SPUtils.class.getDeclaredField("mSPutil");
        f.setAccessible(true);
        // The field is static, so the target object passed to set is null.
        f.set(null, null);
        return SPUtils.getInstance();
    }

    @Before
    public void dropInstanceOfAnEarlierTest() throws Exception {
        // The singleton is static and survives between tests in the same JVM; clearing it first
        // keeps each test from reusing another test's instance.
        fresh();
    }

    @Test
    public void keepsEnglishOrChineseAndStoresAnythingElseAsChinese() throws Exception {
        SPUtils.getInstance().setAppLanguage(Constant.lag_en);
        assertEquals("en", fresh().getAppLanguage());
        SPUtils.getInstance().setAppLanguage(Constant.lag_zh);
        assertEquals("zh", fresh().getAppLanguage());
        SPUtils.getInstance().setAppLanguage("fr");
        assertEquals("zh", fresh().getAppLanguage());
        SPUtils.getInstance().setAppLanguage(null);
        assertEquals("zh", fresh().getAppLanguage());
    }

    @Test
    public void keepsTheUserAcrossANewInstance() throws Exception {
        String user = "{\"token\":\"abc\",\"userId\":7}";
        SPUtils.getInstance().setUser(user);
        assertEquals(user, fresh().getUser());
    }
}
