/*
 * Robolectric tests of the AdManager singleton, using a FrameLayout container in a real activity.
 * They check which layout each slot name inflates: native binder layouts with or without a media
 * view, and max layouts. They also check that showing an unloaded slot adds nothing, and that the
 * splash ad opens AdActivity, which its close button finishes.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdActivity;
import com.ikeyboard.theme.golden.dollar.drops.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);

    private String text(int id) {
        return ((TextView) container.findViewById(id)).getText().toString();
    }

    /**
     * The ad is shown before it is loaded. The asserts pass only if the loaded ad still reaches
     * the container after loadNativeAd, and the body text must contain the slot name.
     */
    private void assertBound(String slot, int title, int body, int cta) {
        AdManager.INSTANCE.showNativeAd(container, slot, null, activity);
        AdManager.INSTANCE.loadNativeAd(activity, slot, null);
        assertEquals("Sample ad", text(title));
        assertTrue(text(body).contains(slot));
        assertEquals("Open", text(cta));
    }

    @Test
    public void nativeSlotsShowTheirBinderLayouts() {
        assertBound("native5", R.id.ad_title, R.id.ad_desc, R.id.ad_button);
        assertNotNull(container.findViewById(R.id.media_view));
        assertBound("native", R.id.ad_title, R.id.ad_desc, R.id.ad_button);
        assertBound("native_banner", R.id.titleTV, R.id.bodyTV, R.id.ctaTV);
        // After native_banner the container has no media view, so each show replaces what the
        // previous slot put there.
        assertNull(container.findViewById(R.id.media_view));
    }

    @Test
    public void maxSlotsInflateMaxLayouts() {
        for (String slot : new String[] {"max_banner", "native4"}) {
            // The container is cleared for each slot, so any mediaView found belongs to the slot
            // just shown.
            container.removeAllViews();
            AdManager.INSTANCE.preload(activity, slot, null);
            AdManager.INSTANCE.showBanner(container, slot, null, activity);
            assertNotNull(slot, container.findViewById(R.id.mediaView));
        }
    }

    @Test
    public void unloadedSlotShowsNothingAndSplashShowsFullScreen() {
        AdManager.INSTANCE.showAd(container, "never_loaded", null, activity);
        assertEquals(0, container.getChildCount());
        assertNull(AdManager.INSTANCE.getAd("never_loaded"));

        AdManager.INSTANCE.loadAd(activity, "splash", null);
        AdManager.INSTANCE.getAd("splash").show(activity);
        // The ad runs as a separately started AdActivity, so that activity is built on its own to
        // press its close button.
        assertEquals(AdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        ad.findViewById(android.R.id.closeButton).performClick();
        assertTrue(ad.isFinishing());
    }
}
