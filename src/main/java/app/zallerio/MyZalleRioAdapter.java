package app.zallerio;

import com.bralerix.menu.model.Item;

import java.util.List;

/**
 * The cool-font panel's row of the fonts kept on the device.
 */
public final class MyZalleRioAdapter extends PopularZalleRioAdapter {
    public MyZalleRioAdapter(List<Item> items) {
        super(items);
    }
}
