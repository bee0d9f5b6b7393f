/*
 * Downloads the images an in-app message will show so they are stored in its Assets before
 * display. prepare asks collectImageUrls for the message's image URLs. That method reads banner,
 * modal and fullscreen content through extractImageUrl and parses layout JSON for image elements.
 * Each URL without a stored file goes to downloadImage, which saves the file and records its pixel
 * width and height as metadata. prepare returns 0 when every image ends up stored, and 1 or 2 at
 * the first failure.
 */
package inapp.preload;

import download.DownloadUtils;
import download.UrlFileValidator;

import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.urbanairship.Logger;
import com.urbanairship.iam.InAppMessage;
import com.urbanairship.iam.assets.Assets;
import com.urbanairship.iam.banner.BannerDisplayContent;
import com.urbanairship.json.JsonMap;

import inapp.media.InAppImageSource;

import inapp.fullscreen.FullscreenMessage;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.inapp.layout.LayoutMessage;

import inapp.modal.ModalMessage;

import layoutinfo.LayoutElementParser;

public class ImageAssetPreloader implements AssetPreparer {

    /**
     * Extract image URL from an {@link InAppImageSource} if the type is "image"
     */
    public static String extractImageUrl(InAppImageSource image) {
        // Returns null for a null source or any type other than "image", so callers test for null
        // before using the result.
        if (image != null && image.getType().equals("image"))
            return image.getUrl();
        else
            return null;
    }

    /**
     * Collect image URLs from an {@link InAppMessage}
     */
    private List<String> collectImageUrls(InAppMessage message) {

        // Dispatches on the message type string and casts the display content to the class for
        // that type, so content of another class throws ClassCastException. Unknown types fall
        // through to the empty list at the end.
        switch (message.getType()) {
            case "banner":
                BannerDisplayContent banner = (BannerDisplayContent) message.getDisplayContent();
                if (banner != null) {
                    String bannerUrl = extractImageUrl(banner.getMedia());
                    if (bannerUrl != null)
                        return Collections.singletonList(bannerUrl);
                }
                break;

            case "modal":
                ModalMessage modal = (ModalMessage) message.getDisplayContent();
                if (modal != null) {
                    String modalUrl = extractImageUrl(modal.getImage());
                    if (modalUrl != null)
                        return Collections.singletonList(modalUrl);
                }
                break;

            case "fullscreen":
                FullscreenMessage fullscreen = (FullscreenMessage) message.getDisplayContent();
                if (fullscreen != null) {
                    String fullscreenUrl = extractImageUrl(fullscreen.getImage());
                    if (fullscreenUrl != null)
                        return Collections.singletonList(fullscreenUrl);
                }
                break;
            case "layout":
                LayoutMessage layout = (LayoutMessage) message.getDisplayContent();

                if (layout != null) {
                    // Every IMAGE element value is added in parse order, duplicates included. A
                    // repeated URL is harmless, because prepare finds its file already present
                    // after the first download. A layout with no image elements returns an empty
                    // list here.
                    List<String> images = new ArrayList<>();

                    for (LayoutElementParser element : LayoutElementParser.parse(layout.getLayout().getJson())) {
                        if (element.getType() == LayoutElementParser.ElementType.IMAGE) {
                            images.add(element.getValue());
                        }
                    }

                    return images;
                }
                break;
            default:
                break;
        }

        // Reached for unknown types, for null display content, or when the media is not of type
        // "image".
        return Collections.emptyList();
    }

    @Override
    public int prepare(@NonNull String scheduleId, @NonNull InAppMessage message, @NonNull Assets assets) {
        // Images are fetched one at a time, and the loop stops at the first failure while keeping
        // files already downloaded. For URLs a, b and c where b fails, a stays stored, c is never
        // tried, and the result is 1 or 2.
        for (String imageUrl : collectImageUrls(message)) {
            // Skip, already cached
            if (assets.file(imageUrl).exists())
                continue;
            try {
                DownloadUtils.DownloadResult result = downloadImage(assets, imageUrl);
                if (!result.success) {
                    // After a failed download the result file is checked: the method returns 2
                    // when UrlFileValidator accepts the file and 1 otherwise.
                    if (UrlFileValidator.isValid(result.file)) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            } catch (Exception e) {
                Logger.error(e, "Unable to download file: %s ", imageUrl);
                return 1;
            }
        }
        return 0;
    }

    /**
     * Helper method to download an image
     */
    protected DownloadUtils.DownloadResult downloadImage(@NonNull Assets assets, @NonNull String imageUrl)
            throws IOException {
        // assets.file maps the URL to the same file whose existence prepare checks, so a
        // successful download here makes later prepare calls skip this URL. Being protected and
        // non-final, the method can be overridden, and prepare then calls the override.
        File file = assets.file(imageUrl);
        DownloadUtils.DownloadResult result = DownloadUtils.download(new URL(imageUrl), file);
        if (result.success) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decoding only the bounds reads the image header to fill outWidth and outHeight
            // without allocating pixels. If the file can't be decoded they stay at -1, and that
            // value is what goes into the metadata.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);

            // Metadata is keyed by the image URL and is written only after a successful download.
            assets.setMetadata(imageUrl, JsonMap.newBuilder()
                    .put("width", options.outWidth)
                    .put("height", options.outHeight)
                    .build());
        }
        return result;
    }

}
