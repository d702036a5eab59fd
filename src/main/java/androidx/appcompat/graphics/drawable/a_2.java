package androidx.appcompat.graphics.drawable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** A result callback that ignores the result. */
public final class a_2 {
    public static final ActivityResultCallback<ActivityResult> a = result -> {
    };
}
