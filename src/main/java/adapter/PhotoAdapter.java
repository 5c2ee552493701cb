package adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.image.Images;

import java.lang.reflect.Method;
import java.util.List;

/**
 * A row of square thumbnails: bitmaps are shown as they are; other items (paths, uris, media
 * entries) are loaded from their thumbnail path, or their path when they have no thumbnail.
 * The list is the caller's: after changing it, the caller notifies the adapter.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {

    public static class PhotoHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public PhotoHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }

    public final List<?> items;

    public PhotoAdapter(List<?> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, parent.getResources().getDisplayMetrics());
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, parent.getResources().getDisplayMetrics());
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(gap, gap, gap, gap);
        imageView.setLayoutParams(params);
        return new PhotoHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof Bitmap) {
            holder.imageView.setImageBitmap((Bitmap) item);
        } else {
            Images.display(holder.imageView, sourceOf(item));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** A media entry's thumbnail path, else its path; any other item is loaded as it is. */
    static Object sourceOf(Object item) {
        if (item == null || item instanceof CharSequence) {
            return item;
        }
        Object thumbnail = call(item, "getThumbnailPath");
        if (thumbnail != null && !TextUtils.isEmpty(thumbnail.toString())) {
            return thumbnail;
        }
        Object path = call(item, "getPath");
        return path != null ? path : item;
    }

    private static Object call(Object item, String getter) {
        try {
            Method method = item.getClass().getMethod(getter);
            return method.invoke(item);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
