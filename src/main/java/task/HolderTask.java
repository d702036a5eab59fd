package task;

import app.settings.ClipboardPage;

/**
 * Runs after a clipboard row is bound: a rebound row starts with its menu closed.
 */
public final class HolderTask implements Runnable {
    private final ClipboardPage.ClipboardViewHolder holder;
    private final int id;

    public HolderTask(ClipboardPage.ClipboardViewHolder holder, int id) {
        this.holder = holder;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 4:
                holder.container.setTranslationX(0);
                break;
        }
    }
}
