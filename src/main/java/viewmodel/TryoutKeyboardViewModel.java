package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.Multiple;

import java.util.List;

/**
 * State of the tryout screen: list rows, whether our keyboard still needs setup (keyboardState),
 * the outcome of the last setup run (activateState: true = set up), the error flag (status) and
 * whether the theme was found and applied (themeLoaded).
 */
public final class TryoutKeyboardViewModel extends ViewModel {
    public final MutableLiveData<List<Multiple>> items = new MutableLiveData<>();
    public final MutableLiveData<Boolean> keyboardState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> activateState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> status = new MutableLiveData<>();
    public final MutableLiveData<Boolean> themeLoaded = new MutableLiveData<>();
}
