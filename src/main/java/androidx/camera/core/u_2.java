package androidx.camera.core;

import com.kika.modulesystem.workman.WorkMan;

import theme.ThemeManager;

/**
 * The theme menu's IO step: rescans the installed theme packs.
 */
public final class u_2 implements WorkMan.Step {
    public static final u_2 m = new u_2();

    @Override
    public Object run(Object input) {
        ThemeManager.Companion.instance.refresh(null);
        return null;
    }
}
