package com.ixvera.StudyBuy;

import com.ixvera.commoncore.utils.StyledDialogUtils;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app under test (robolectric.properties): before each test, lets ButterKnife clicks through
 * again. ButterKnife re-enables them with a main-looper post, which Robolectric drops when a test
 * ends right after a click. Also forgets a loading dialog a test left up (its window is gone).
 */
public class TestApplication extends MyApplication implements TestLifecycleApplication {

    /**
     * Runs before every test. Both fields are set by reflection. A null receiver sets the static
     * ButterKnife flag.
     */
    @Override
    public void beforeTest(Method method) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // Cleared so the next loading dialog is created anew instead of reusing one with no
            // window.
            Field loading = StyledDialogUtils.class.getDeclaredField("mLoading");
            loading.setAccessible(true);
            loading.set(StyledDialogUtils.getInstance(), null);
        } catch (ReflectiveOperationException e) {
            // A renamed field fails every test at once instead of leaving clicks blocked.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
