package editor.input;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.editor.text.sticker.Sticker;

import decoration.LabelDecoration;

/**
 * Shared by the edit screen and its text and sticker panels: the action the panels are to take
 * (a code that the panels read: 1 a sticker was selected, 3 a text was removed, ...), the sticker
 * that was taken off the video and the text label in work.
 */
public class StickerViewModel extends ViewModel {
    public final MutableLiveData<Integer> actionLiveData = new MutableLiveData<>();
    public final MutableLiveData<Sticker> stickerLiveData = new MutableLiveData<>();
    public final MutableLiveData<LabelDecoration> labelLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> getActionLiveData() {
        return actionLiveData;
    }

    /** The same action codes, as the font panel reads them. */
    public MutableLiveData<Integer> getPageState() {
        return actionLiveData;
    }

    /** The sticker that was removed from the video. */
    public MutableLiveData<Sticker> getStickerLiveData() {
        return stickerLiveData;
    }

    public MutableLiveData<Sticker> getRemovedSticker() {
        return stickerLiveData;
    }

    public MutableLiveData<LabelDecoration> getLabelLiveData() {
        return labelLiveData;
    }
}
