/*
 * Runs one of two click actions picked by the id set at construction; the owner is cast without a
 * check, so it must be an Activity for id 3 and a one-argument function for id 4. Id 4 starts one
 * screen and then reports to the owner which one it chose.
 */
package listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import bundles.BundleFactory;
import kotlin.jvm.functions.Function1;
import setup.KeyboardSetupChecker;

/** Click actions chosen by id: 3 closes the settings screen, 4 applies the previewed keyboard. */
public final class KeyboardApplyClickListener implements View.OnClickListener {
    public final Object owner;
    public final int id;

    public KeyboardApplyClickListener(Object capture, int id) {
        this.owner = capture;
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        switch (id) {
            case 3:
                ((Activity) owner).finish();
                break;
            case 4: {
                // setup first while our keyboard needs it, else the tryout of this app's theme
                Context context = view.getContext();
                // ready is true when the checker reports no setup is needed; it picks the intent
                // and is then passed to the owner's function, so the owner gets true after the
                // tryout starts and false after setup starts.
                boolean ready = !KeyboardSetupChecker.isSetupRequired(context);
                context.startActivity(ready
                        ? TryoutKeyboardActivity.Companion.createPackageIntent(context, context.getPackageName(), "keyboard")
                        : SetupKeyboardActivity.Companion.newIntent(context, BundleFactory.build("keyboard", null, null)));
                ((Function1<Boolean, ?>) owner).invoke(ready);
                break;
            }
            default:
                break;
        }
    }
}
