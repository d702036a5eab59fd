/*
 * Checks, under Robolectric, the redeem dialog that the home fragment holds under the tag "redeem"
 * once MainActivity is set up: its loading bar, app list with an ad row, store links and close
 * button. Each test points RequestManager at a base URL and then builds the activity through open,
 * which also stores the activity that openedUrl reads. One test serves answers from a local
 * ThemeServer; the other uses a bound socket that never answers and is then closed, to reach the
 * failure path. Answers come back off the main thread, so await polls a condition while draining
 * the main looper.
 */
package dialogs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bralerix.request.RequestManager;
import com.bralerix.ui.MainActivity;
import com.ikeyboard.theme.golden.dollar.drops.R;

import home.HomeFragment;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import databinding.RedeemDialogBinding;
import themeserver.ThemeServer;

@RunWith(RobolectricTestRunner.class)
public class RedeemDialogFragmentTest {
    /**
     * Set by open and read by openedUrl, so openedUrl only works after open has run.
     */
    private MainActivity activity;

    /** Opens the home screen against baseUrl and returns the redeem dialog it shows. */
    private RedeemDialogFragment open(String baseUrl) {
        RequestManager.setBaseUrl(baseUrl);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        // The dialog is looked up in the home fragment's child manager; if it is not there, dialog
        // is null and the next line throws instead of failing the assertion.
        RedeemDialogFragment dialog = (RedeemDialogFragment) home.getChildFragmentManager().findFragmentByTag("redeem");
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, about 5 seconds in all; idling the main looper after each
        // sleep runs the callbacks posted from background threads, which is what lets the
        // condition become true.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private String openedUrl() {
        // Each call takes the next queued started intent off the shadow's queue, so two calls in a
        // row see two different launches.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void showsServerAppsAndAnAdRowThatOpenStorePages() throws Exception {
        // Port 0 lets the system pick a free port, which baseUrl then reports.
        ThemeServer server = ThemeServer.start(0);
        RedeemDialogBinding binding = (RedeemDialogBinding) open(server.baseUrl()).binding;
        await(() -> binding.appsRV.getAdapter() != null);
        server.stop();
        assertEquals(View.GONE, binding.loadingPB.getVisibility());
        // Four rows, and the one at index 3 uses the native ad layout rather than an app row.
        assertEquals(4, binding.appsRV.getAdapter().getItemCount());
        assertEquals(R.layout.native_ad_item, binding.appsRV.getAdapter().getItemViewType(3));
        // One more pass of the main looper lets the list lay out its rows, so a view holder exists
        // for position 0 before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        binding.appsRV.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(openedUrl().endsWith("details?id=com.bralerix.app.sky_launcher"));
        binding.moreAppsTV.performClick();
        assertTrue(openedUrl().contains("/store/apps/developer?id="));
    }

    @Test
    public void loadingBarWhileWaitingThenServerDownLeavesListEmptyAndCloseWorks() throws Exception {
        RedeemDialogFragment dialog;
        RedeemDialogBinding binding;
        // While the socket is open it accepts no request and sends nothing, so the loading bar is
        // still visible; closing it at the end of the block ends the connection and the request
        // fails.
        try (ServerSocket silent = new ServerSocket(0)) {
            dialog = open("http://127.0.0.1:" + silent.getLocalPort() + "/");
            binding = (RedeemDialogBinding) dialog.binding;
            assertEquals(View.VISIBLE, binding.loadingPB.getVisibility());
        }
        await(() -> binding.loadingPB.getVisibility() == View.GONE);
        // On failure no adapter is ever set, so the list stays empty rather than showing zero
        // rows.
        assertNull(binding.appsRV.getAdapter());
        binding.closeIV.performClick();
        // The dismiss is posted, so the looper is idled before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
