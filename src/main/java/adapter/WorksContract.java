package adapter;

import java.util.List;

import app.editor.VideoMedia;
import app.editor.view.ChosenMediaAdapter;
import app.recycler.OnItemClickListener;

/**
 * The media grid of the media chooser under the name the chooser uses; the grid itself is
 * ChosenMediaAdapter.
 */
public class WorksContract extends ChosenMediaAdapter {

    public WorksContract(List<VideoMedia> mediaList) {
        super(mediaList);
    }

    public void setOnItemClickListener(OnItemClickListener<VideoMedia> listener) {
        setOnClickItemListener(listener);
    }
}
