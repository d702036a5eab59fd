/*
 * Builds a theme pack zip in the app cache holding one 7x3 PNG at res/keyboard_preview.png, then
 * installs and applies it through the ThemeManager singleton. The test expects the listener to be
 * told, the pack to be current, a KeyboardPreviewView set to the pack to show that image, and a
 * newly made ThemeManager to report the pack as its current theme. It ends by applying the first
 * of the local themes.
 */
package theme;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.ikeyboard.theme.golden.dollar.drops.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import packtheme.PackTheme;

@RunWith(RobolectricTestRunner.class)
public class ThemeManagerTest {
    @Test
    public void appliedPackIsCurrentShownAndKept() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File zip = new File(app.getCacheDir(), "pack.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("res/keyboard_preview.png"));
            // The odd width of 7 lets the later width check tell this image apart; ImageIO writes
            // into the zip's current entry.
            ImageIO.write(new BufferedImage(7, 3, BufferedImage.TYPE_INT_RGB), "png", out);
        }
        // The pack is applied through Holder.INSTANCE but checked through Companion.instance, so
        // the test passes only if both reach the same state.
        ThemeManager manager = ThemeManager.Holder.INSTANCE;
        PackTheme pack = manager.installPack(zip, "com.test.pack", "Test Pack");
        // A one-element array lets the lambda set a flag, since a captured local variable cannot
        // be reassigned.
        boolean[] told = {false};
        manager.registerListener(() -> told[0] = true);
        manager.applyTheme(pack);
        // The flag is checked right after applyTheme with no looper idle, so the listener must be
        // called during that call.
        assertTrue(told[0]);
        assertTrue(ThemeManager.Companion.instance.isCurrentTheme("com.test.pack"));

        KeyboardPreviewView preview = (KeyboardPreviewView) LayoutInflater.from(app)
                .inflate(R.layout.keyboard_preview_include, null);
        preview.set("com.test.pack");
        ImageView keyboard = preview.findViewById(R.id.keyboardView);
        // A width of 7 shows that the drawable was read from the installed pack's image.
        assertEquals(7, ((BitmapDrawable) keyboard.getDrawable()).getBitmap().getWidth());

        // A new instance, not the singleton, must still report the pack and its name, so the
        // applied choice has to outlive the object that made it.
        ThemeManager reloaded = new ThemeManager();
        assertEquals("com.test.pack", reloaded.currentTheme.id);
        assertEquals("Test Pack", reloaded.currentTheme.name);
        // An id that matches no theme gives null, not an exception.
        assertNull(reloaded.findTheme("com.unknown.theme"));
        manager.applyTheme(manager.getLocalThemes().get(0));
    }
}
