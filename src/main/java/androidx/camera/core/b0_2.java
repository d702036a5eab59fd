package androidx.camera.core;

/** Actions chosen by id: 4, the custom row's "more" card, makes another custom theme (a0 case 10). */
public final class b0_2 implements Runnable {
    public final Object a;
    public final int b;

    public b0_2(Object capture, int id) {
        this.a = capture;
        this.b = id;
    }

    @Override
    public void run() {
        switch (b) {
            case 4:
                new a0(a, 10).run();
                break;
        }
    }
}
