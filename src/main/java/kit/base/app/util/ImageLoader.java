package kit.base.app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture by its URL into an ImageView.
 */
public class ImageLoader {
    public static void loadImage(Context context, String url, ImageView imageView) {
        // Glide ties the request to this context's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }
}
