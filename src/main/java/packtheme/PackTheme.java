package packtheme;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bralerix.plugin.manager.App;

import java.io.File;

import theme.KeyboardTheme;

/** A downloaded theme pack, unzipped into files/packs/&lt;package&gt;: one image file per drawable. */
public class PackTheme extends KeyboardTheme {
    public String packPackageName;
    public File dir;

    public PackTheme(File dir, String name) {
        super(dir.getName(), name);
        this.packPackageName = dir.getName();
        this.dir = dir;
    }

    /** The pack's image of this name (png, jpg or webp), or null. */
    public Drawable loadDrawableByName(String name) {
        for (String ext : new String[] {".png", ".jpg", ".webp"}) {
            File file = new File(dir, name + ext);
            if (file.exists()) {
                return new BitmapDrawable(App.getContext().getResources(), BitmapFactory.decodeFile(file.getPath()));
            }
        }
        return null;
    }

    @Override
    public Drawable getDrawableByName(String name) {
        return loadDrawableByName(name);
    }
}
