package menu;

import android.content.Context;
import android.view.View;

/**
 * Base of the keyboard menu panels: a panel makes its own view.
 */
public abstract class BasePanel {
    public abstract View createView(Context context);
}
