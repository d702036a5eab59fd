package home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.model.app.Category;

import java.util.List;

/**
 * Home data: the preview refresh signal and the categories (empty when loading failed).
 */
public final class HomeViewModel extends ViewModel {
    public final MutableLiveData<Boolean> previewKeyboard = new MutableLiveData<>();
    public final MutableLiveData<List<Category>> categoryData = new MutableLiveData<>();
}
