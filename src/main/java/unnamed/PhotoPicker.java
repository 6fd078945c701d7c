/*
 * Registers three activity-result launchers against a ResultRegistry when its lifecycle owner is
 * created, then starts the gallery picker or the camera on request. Each launch method reads a
 * launcher field that onCreate fills, so onCreate must run before either launch. Results come back
 * through PickerResultCallback instances, each holding this object and a distinct byte tag.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

public final class PhotoPicker implements LifecycleHook {
    public final ResultRegistry registry;
    public final PhotoPickerHost host;
    public Uri imageUri;
    public ResultLauncher galleryPicker;
    public ResultLauncher documentPicker;
    public ResultLauncher takePicture;

    public final void launchGalleryPicker() {
        ResultLauncher launcher = this.galleryPicker;
        // Launching before onCreate leaves the field null and reaches throwUninitialized with the
        // field's name.
        if (launcher == null) {
            NullChecks.throwUninitialized("galleryPicker");
        }

        int sdk = Build.VERSION.SDK_INT;
        // The picker limit is only queried where MediaStore supports it
        int maxItems = sdk >= 33 || sdk >= 30 && SdkExtensionCompat.extensionVersion() >= 2
                ? MediaStore.getPickImagesMaxLimit()
                : Integer.MAX_VALUE;
        PickerTab tab = PickerTab.DEFAULT;
        SourceHolder2 request = new SourceHolder2();
        MediaFilter mediaType = MediaFilter.INSTANCE;
        request.mediaType = mediaType;
        if (sdk >= 33 || sdk >= 30 && SdkExtensionCompat.extensionVersion() >= 2) {
            MediaStore.getPickImagesMaxLimit();
        }
        request.mediaType = mediaType;
        // Below the checked SDK levels maxItems stays Integer.MAX_VALUE, so the request carries no
        // real cap.
        request.maxItems = maxItems;
        request.tab = tab;
        launcher.launch(request);
    }

    public final void launchCamera(Uri uri) {
        // The target uri is stored before launching, so it stays on this instance, which every
        // callback receives, after the camera returns.
        this.imageUri = uri;
        ResultLauncher launcher = this.takePicture;
        if (launcher == null) {
            NullChecks.throwUninitialized("takePicture");
        }

        launcher.launch(uri);
    }

    @Override
    public final void onCreate(LifecycleOwnerHandle owner) {
        GalleryContract contract = new GalleryContract();
        PickerResultCallback callback = new PickerResultCallback(this, (byte) 2);
        ResultRegistry registry = this.registry;
        this.galleryPicker = registry.register("GALLERY_PICKER", owner, contract, callback);
        this.documentPicker = registry.register("DOCUMENT_PICKER", owner, new StandardContract((byte) 0), new PickerResultCallback(this, (byte) 1));
        this.takePicture = registry.register("TAKE_PICTURE", owner, new StandardContract((byte) 5), new PickerResultCallback(this, (byte) 0));
    }

    public PhotoPicker(ResultRegistry registry, PhotoPickerHost host) {
        this.registry = registry;
        this.host = host;
    }
}
