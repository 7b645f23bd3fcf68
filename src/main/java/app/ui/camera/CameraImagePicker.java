/*
 * Takes a photo for a caller and hands back the file Uri once that file proves to hold a decodable
 * image. takePicture asks for camera permission. On a grant, startCapture picks either the system
 * camera through ImageCaptureContract or the in-app CameraActivity through CameraActivityContract,
 * based on the DriveSettings flag, and launches it with a temp-file Uri. Both results go through
 * deliverUri, which calls onSuccess or shows an error dialog; a null result calls onCancelled
 * instead. When the system camera was in use, the error dialog's action clears that flag and
 * relaunches with the in-app camera. All four launchers are registered in the constructor, so the
 * Activity Result API requires the picker to be built before its host is started.
 */
package app.ui.camera;

import app.context.AppContext;

import app.deeplink.ActionQueueKt;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.ComponentActivity;
import androidx.core.content.FileProvider;
import androidx.core.net.UriKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.Unit;

import com.calralia.drive.R;
import com.calralia.drive.ui.activities.CameraActivity;
import com.calralia.drive.ui.activities.dialogs.ErrorDialogActivity;

import app.drive.ActivityExtensionsKt;
import app.drive.PermissionRequest;
import app.drive.UriUtils;

import drive.settings.DriveSettings;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContract;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public class CameraImagePicker {

    /**
     * Source of the host context and activity, and the owner of every launcher registered here.
     */
    private final ActivityResultCaller caller;
    /**
     * Receives the Uri only after isValidImage accepts it.
     */
    private final Function1 onSuccess;
    /**
     * Runs when either contract's parseResult yields null.
     */
    private final Function0 onCancelled;
    /**
     * Receives the system-camera Intent just before it is returned for launch; the no-op default
     * ignores it.
     */
    private final Function1 onIntent;
    private final ActivityResultLauncher permissionLauncher;
    private final PermissionRequest cameraPermission;
    private final String chooserTitle;
    private final ActivityResultLauncher cameraActivityLauncher;
    private final ActivityResultLauncher imageCaptureLauncher;
    private final ActivityResultLauncher settingsLauncher;

    /**
     * Only starts the permission flow; capture begins from the permission result handler once
     * access is granted.
     */
    public final void takePicture() {
        cameraPermission.request();
    }

    public CameraImagePicker(final ActivityResultCaller activityResultCaller, Function1 function1,
            Function0 function0, Function1 function12) {
        Intrinsics.checkNotNullParameter(activityResultCaller, "activityResultCaller");
        Intrinsics.checkNotNullParameter(function1, "onSuccess");
        Intrinsics.checkNotNullParameter(function0, "onCancelled");
        Intrinsics.checkNotNullParameter(function12, "onIntent");
        this.caller = activityResultCaller;
        this.onSuccess = function1;
        this.onCancelled = function0;
        this.onIntent = function12;
        // The localized select_image text is read once here and passed to
        // UriUtils.createTempFileUri on every launch.
        String string = ActivityExtensionsKt.requireHostContext(activityResultCaller).getString(R.string.select_image);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        this.chooserTitle = string;
        PermissionRequest.Companion companion = PermissionRequest.Companion;

        // cameraPermission is still unset when the launcher is made, so this provider reads the
        // field only when invoked, after construction has finished.
        class CameraPermissionProvider extends Lambda implements Function0 {
            CameraPermissionProvider() {
                super(0);
            }

            @Override
            public final PermissionRequest invoke() {
                return cameraPermission;
            }
        }

        // Must come before createPermissionRequest, which passes this launcher into the
        // PermissionRequest it builds.
        this.permissionLauncher = companion.makeLauncher(activityResultCaller, new CameraPermissionProvider());

        this.cameraPermission = createPermissionRequest();
        this.cameraActivityLauncher = registerCameraActivity(activityResultCaller);
        this.imageCaptureLauncher = registerImageCapture(activityResultCaller);
        this.settingsLauncher = createSettingsLauncher(activityResultCaller);
    }

    // Bit 4 of mask selects the no-op onCancelled, bit 8 the no-op onIntent.
    public CameraImagePicker(ActivityResultCaller activityResultCaller, Function1 function1,
            Function0 function0, Function1 function12, int mask, DefaultConstructorMarker marker) {
        // Mask 12, for example, sets both bits and replaces both callbacks; onSuccess never has a
        // default.
        this(activityResultCaller, function1, (mask & 4) != 0 ? NoOpAction.INSTANCE : function0,
                (mask & 8) != 0 ? IgnoreIntent.INSTANCE : function12);
    }

    private ActivityResultLauncher registerCameraActivity(final ActivityResultCaller resultCaller) {
        // The result is the data Uri of CameraActivity's returned Intent, or null when it did not
        // return RESULT_OK with an Intent.
        ActivityResultLauncher registerForActivityResult = resultCaller.registerForActivityResult(new CameraActivityContract(),
                result -> handleImageCaptured(CameraImagePicker.this, (Uri) result));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        return registerForActivityResult;
    }

    private static final void handleImageCaptured(CameraImagePicker cameraImagePicker, Uri uri) {
        Intrinsics.checkNotNullParameter(cameraImagePicker, "this$0");
        // Back-press, failure and missing result data all arrive as null, and all of them map to
        // onCancelled.
        if (uri != null) {
            cameraImagePicker.deliverUri(uri, cameraImagePicker.onSuccess);
        } else {
            cameraImagePicker.onCancelled.invoke();
        }
    }

    /**
     * Builds the CAMERA permission request whose handler drives capture. A grant starts capture, a
     * permanent denial points the user to settings, and a plain denial shows the rationale if
     * needed; any other status does nothing.
     */
    private PermissionRequest createPermissionRequest() {

        class PermissionResultHandler extends Lambda implements Function2 {
            PermissionResultHandler() {
                super(2);
            }

            public final void handleResult(PermissionRequest request, PermissionRequest.Status result) {
                Intrinsics.checkNotNullParameter(request, "permission");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.isGrantedStatus()) {
                    startCapture();
                } else if (result.isPermanent()) {
                    request.showSettingsRationale();
                } else if (result.isDenied()) {
                    request.showRationaleIfNeeded();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                handleResult((PermissionRequest) obj, (PermissionRequest.Status) obj2);
                return Unit.INSTANCE;
            }
        }

        return new PermissionRequest(ActivityExtensionsKt.requireHostActivity(caller),
                "android.permission.CAMERA", this.permissionLauncher, new PermissionResultHandler(),
                R.string.permission_rationale_title_camera);
    }

    /**
     * Registers the error dialog's action launcher. The action turns off the system-camera
     * preference and retries with CameraActivity, so later captures also skip the system camera.
     */
    private ActivityResultLauncher createSettingsLauncher(final ActivityResultCaller resultCaller) {

        class DisableSystemCameraAction extends Lambda implements Function0 {
            DisableSystemCameraAction() {
                super(0);
            }

            public final void disable() {
                DriveSettings.INSTANCE.putPreference(
                        "com.calralia.drive.model.Settings.mUseSystemCamera", Boolean.FALSE, null);
                // Goes through launchWith, so a new createTempFileUri call supplies the output Uri
                // instead of reusing the failed one.
                launchWith(cameraActivityLauncher);
            }

            @Override
            public Object invoke() {
                disable();
                return Unit.INSTANCE;
            }
        }

        return ErrorDialogActivity.Companion.registerActionLauncher(resultCaller, new DisableSystemCameraAction());
    }

    private ActivityResultLauncher registerImageCapture(final ActivityResultCaller resultCaller) {
        // The contract needs the host ComponentActivity to scope its ViewModel, which holds the
        // output Uri across the round trip to the camera app.
        ActivityResultLauncher registerForActivityResult = resultCaller.registerForActivityResult(new ImageCaptureContract(ActivityExtensionsKt.requireHostActivity(caller), onIntent),
                result -> handleCameraResult(this, (Uri) result));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        return registerForActivityResult;
    }

    private static final void handleCameraResult(CameraImagePicker cameraImagePicker, Uri uri) {
        Intrinsics.checkNotNullParameter(cameraImagePicker, "this$0");
        // Same outcome mapping as handleImageCaptured.
        if (uri != null) {
            cameraImagePicker.deliverUri(uri, cameraImagePicker.onSuccess);
        } else {
            cameraImagePicker.onCancelled.invoke();
        }
    }

    /**
     * Reached only after a capture returned a Uri that failed isValidImage.
     */
    private void showErrorDialog() {
        final ComponentActivity activity = ActivityExtensionsKt.requireHostActivity(caller);
        final Context context = activity;

        ActionQueueKt.enqueueAction(activity, new Function0() {
            public final void showError() {
                CameraImagePicker picker = CameraImagePicker.this;
                // The flag is read when the dialog is shown. With the system camera on, the
                // message names the external app and offers the settingsLauncher action that
                // switches to the in-app camera; otherwise a plain failure message is shown.
                if (DriveSettings.INSTANCE.isUseSystemCamera()) {
                    String string = context.getString(R.string.external_app_pkg_name);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = context.getResources().getString(R.string.open_system_faceted_camera, string);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    ErrorDialogActivity.Companion.showWithAction(context, string2, picker.settingsLauncher);
                } else {
                    ErrorDialogActivity.Companion.show(context, R.string.open_faceted_camera_failed);
                }
            }

            @Override
            public Object invoke() {
                showError();
                return Unit.INSTANCE;
            }
        });
    }

    private void startCapture() {
        // Read at each launch, so a change made by the dialog action takes effect on the next
        // capture.
        launchWith(DriveSettings.INSTANCE.isUseSystemCamera() ?
                imageCaptureLauncher : cameraActivityLauncher);
    }

    private void launchWith(ActivityResultLauncher launcher) {
        // ImageCaptureContract calls toFile on this Uri, which accepts only file-scheme Uris.
        launcher.launch(UriUtils.createTempFileUri(chooserTitle));
    }

    private void deliverUri(Uri uri, Function1 function1) {
        // An invalid image reaches neither onSuccess nor onCancelled; the error dialog is the only
        // outcome.
        if (isValidImage(uri)) {
            function1.invoke(uri);
        } else {
            showErrorDialog();
        }
    }

    // Decodes only the bounds to check that the file holds a readable image.
    private boolean isValidImage(Uri uri) {
        // toFile throws for any Uri whose scheme is not file.
        File file = UriKt.toFile(uri);
        if (!file.exists()) {
            file = null;
        }
        if (file == null) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // BitmapFactory sets both to -1 when it cannot decode the header; an existing zero-byte
        // file, for example, yields -1 here and returns false.
        return options.outWidth != -1 && options.outHeight != -1;
    }

    /**
     * Launches the in-app CameraActivity with the output Uri as the Intent data, and reads the
     * result Uri back from the returned Intent's data.
     */
    public static final class CameraActivityContract extends ActivityResultContract {
        @Override
        public Intent createIntent(Context context, Object input) {
            return createIntent(context, (Uri) input);
        }

        public Intent createIntent(Context context, Uri uri) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(uri, "output");
            Intent intent = new Intent(context, CameraActivity.class);
            intent.setData(uri);
            return intent;
        }

        @Override
        public Uri parseResult(int i, Intent intent) {
            // -1 is Activity.RESULT_OK; any other code, a missing Intent or a null data field all
            // yield null.
            return i != -1 || intent == null ? null : intent.getData();
        }
    }

    /**
     * Drives the system IMAGE_CAPTURE action. parseResult ignores the returned Intent and reads
     * the output Uri that createIntent stored in CaptureViewModel.
     */
    public static final class ImageCaptureContract extends ActivityResultContract {
        private final Function1 onIntent;
        private final Lazy viewModel;

        public ImageCaptureContract(final ComponentActivity activity, Function1 function1) {
            super();
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(function1, "onIntent");
            this.onIntent = function1;
            Function0 function0 = new Function0<ViewModelProvider.Factory>() {
                @Override
                public final ViewModelProvider.Factory invoke() {
                    return activity.getDefaultViewModelProviderFactory();
                }
            };
            // ViewModelLazy creates the model on the first getViewModel call and keeps it in the
            // activity's ViewModelStore, so it survives configuration changes of the host.
            this.viewModel = new ViewModelLazy(
                    Reflection.getOrCreateKotlinClass(CaptureViewModel.class),
                    new Function0<ViewModelStore>() {
                        @Override
                        public final ViewModelStore invoke() {
                            return activity.getViewModelStore();
                        }
                    },
                    function0,
                    new Function0<CreationExtras>() {
                        @Override
                        public final CreationExtras invoke() {
                            CreationExtras result;
                            Function0 function0 = null;
                            if (function0 != null && (result = (CreationExtras) function0.invoke()) != null) {
                                return result;
                            }
                            result = activity.getDefaultViewModelCreationExtras();
                            return result;
                        }
                    });
        }

        private CaptureViewModel getViewModel() {
            return (CaptureViewModel) viewModel.getValue();
        }

        @Override
        public Intent createIntent(Context context, Object input) {
            return createIntent(context, (Uri) input);
        }

        public Intent createIntent(Context context, Uri uri) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(uri, "output");
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            File file = UriKt.toFile(uri);
            // The camera app gets a content Uri from FileProvider, with the package name as
            // authority, while the ViewModel keeps the original file Uri; getUriForFile throws if
            // the file lies outside the provider's configured paths.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                    AppContext.get(), AppContext.get().getPackageName(), file));
            // Runs after EXTRA_OUTPUT is set, so the callback sees the final extras and may still
            // change them.
            onIntent.invoke(intent);
            // Stored here because parseResult has no other source for the output Uri.
            getViewModel().setOutput(uri);
            return intent;
        }

        @Override
        public Uri parseResult(int i, Intent intent) {
            if (i != -1) {
                return null;
            }
            // getOutput throws UninitializedPropertyAccessException if no Uri has been stored.
            return getViewModel().getOutput();
        }

        /**
         * Holds the last output Uri for the activity; when built with a SavedStateHandle, the Uri
         * is restored from and written to its "output" key.
         */
        public static final class CaptureViewModel extends ViewModel {
            public Uri output;
            private SavedStateHandle state;

            public CaptureViewModel() {
            }

            public CaptureViewModel(SavedStateHandle handle) {
                state = handle;
                output = handle.get("output");
            }

            public final Uri getOutput() {
                Uri uri = output;
                if (uri != null) return uri;
                Intrinsics.throwUninitializedPropertyAccessException("output");
                return null;
            }

            /**
             * Mirrors the value into the SavedStateHandle only when one was supplied; the no-arg
             * constructor leaves state null.
             */
            public final void setOutput(Uri uri) {
                Intrinsics.checkNotNullParameter(uri, "<set-?>");
                output = uri;
                if (state != null) {
                    state.set("output", uri);
                }
            }
        }
    }
}
