/*
 * Previews a captured bitmap and saves it to app-specific external storage. setImage stores the
 * bitmap and switches between an info label and the image preview. saveImage then scales that
 * stored bitmap and writes it as a JPEG, recording the path that getImagePath returns. saveImage
 * always works on the bitmap last passed to setImage.
 */
package app.home.sign;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrelor.wolmobile2.databinding.PhotoCaptureViewBinding;

import app.android.AndroidExtensionsKt;
import app.resources2.TextIds;
import org.threeten.bp.ZonedDateTime;

import java.io.File;

public final class PhotoCaptureView extends ConstraintLayout {
    private final PhotoCaptureViewBinding binding;
    private Bitmap image;
    private String imagePath;

    public PhotoCaptureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = PhotoCaptureViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public final Bitmap getImage() {
        return image;
    }

    public final String getImagePath() {
        return imagePath;
    }

    public final void setImage(Bitmap image) {
        this.image = image;
        // A null image shows the info label and hides the preview, and a non-null one does the
        // reverse. Clearing the drawable on null drops the earlier bitmap from the ImageView.
        binding.tvInfo.setVisibility(image == null ? View.VISIBLE : View.GONE);
        binding.ivImage.setVisibility(image == null ? View.GONE : View.VISIBLE);

        if (image != null) {
            binding.ivImage.setImageBitmap(image);
        } else {
            binding.ivImage.setImageDrawable(null);
        }
    }

    public final void saveImage(int imageIndex) {
        // Files go under a "BasicQuestion" folder of the app's external files directory. When that
        // directory is unavailable, nothing is written and imagePath keeps its previous value.
        File filesDir = this.getContext().getExternalFilesDir("BasicQuestion");
        String dirPath = filesDir != null ? filesDir.getAbsolutePath() : null;

        if (dirPath == null || dirPath.length() == 0) {
            return;
        }

        String date = AndroidExtensionsKt.formatDate(ZonedDateTime.now(), "yyyyMMdd");
        // The name combines the date and the index, as in IMG_<yyyyMMdd>_2.JPEG for index 2.
        // Saving the same index twice on one day targets the same file.
        String fileName = "IMG_" + date + "_" + imageIndex + ".JPEG";
        File file = new File(dirPath, fileName);

        // The size test reads the file already at the target path, before anything is written. If
        // fileSizeMb reports more than 8, an alert with a no-op action is shown and nothing is
        // saved.
        if (AndroidExtensionsKt.fileSizeMb(file) > 8) {
            Context context = this.getContext();
            AndroidExtensionsKt.showAlertDialogRes(context, null, TextIds.imageTooLargeTitle, TextIds.imageTooLargeMessage, NoOpAction.INSTANCE, null, null, null, null);
        } else {
            // The bitmap is scaled to fit within 1280 by 1280 and compressed at quality 100.
            // imagePath is updated only on this branch.
            AndroidExtensionsKt.saveBitmap(file, AndroidExtensionsKt.scaleBitmapWithin(image, 1280, 1280), Bitmap.CompressFormat.JPEG, 100);
            imagePath = file.getPath();
        }
    }
}
