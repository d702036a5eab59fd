package action;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Click actions on a piece of content, chosen by id; case 1 (a clipboard row's share button) shares the text.
 */
public final class ContentActionListener implements View.OnClickListener {
    private final String text;
    private final int id;

    public ContentActionListener(Object owner, String text, int id) {
        this.text = text;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 1: {
                Context context = view.getContext();
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
                // The keyboard is no activity, so the chooser starts in a new task.
                context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
        }
    }
}
