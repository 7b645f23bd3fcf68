/*
 * Runs a page-scan flow in which a camera picker captures an image and its URI is handed to a crop
 * activity. A successful crop reports the source and result URIs through the success callback.
 * Both URIs and the current page live in a ScanSessionViewModel kept in the host activity's
 * ViewModelStore. The constructor registers activity-result launchers, so the object must be built
 * while the caller still allows registration. startCamera or startCropping begins the flow. reset
 * forgets the tracked URIs, while deleteAll also deletes their files.
 */
package app.scan.capture;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.net.UriKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.ui.camera.CameraImagePicker;
import app.drive.ActivityExtensionsKt;
import app.drive.FilePaths;

import com.calralia.drive.ui.activities.ScanCropActivity;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ScanCaptureLauncher {

    public static final Companion COMPANION = new Companion(null);

    private final ActivityResultCaller caller;
    private final CameraImagePicker cameraController;
    private final ActivityResultLauncher<Intent> cropLauncher;
    private final Function2 successCallback;
    private final Function0 cancelCallback;
    /**
     * Resolved only on the first getSession call, not at construction.
     */
    private final Lazy sessionViewModel;

    public ScanCaptureLauncher(
            ActivityResultCaller activityResultCaller,
            Function2 onSuccess,
            Function0 onCancelled) {
        Intrinsics.checkNotNullParameter(activityResultCaller, "activityResultCaller");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onCancelled, "onCancelled");
        this.caller = activityResultCaller;
        this.successCallback = onSuccess;
        this.cancelCallback = onCancelled;
        // The three bound references send the picker's events to private methods: a captured URI
        // goes to onCameraSuccess, a cancel goes to onCameraCancelled, and the outgoing camera
        // intent goes to onCameraIntent.
        this.cameraController =
                new CameraImagePicker(
                        activityResultCaller,
                        new CameraSuccessRef(this),
                        new CameraCancelRef(this),
                        new CameraIntentRef(this));
        this.cropLauncher = registerCropLauncher(activityResultCaller);

        // The ViewModel is looked up in this activity's store, using its default factory and
        // default creation extras.
        ComponentActivity host = ActivityExtensionsKt.requireHostActivity(activityResultCaller);
        FactorySupplier factorySupplier = new FactorySupplier(host);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ScanSessionViewModel.class);
        StoreSupplier storeSupplier = new StoreSupplier(host);
        this.sessionViewModel =
                new ViewModelLazy(viewModelClass, storeSupplier, factorySupplier, new CreationExtrasSupplier(null, host));
    }

    /**
     * Supplies the activity's default ViewModel factory when ViewModelLazy first resolves.
     */
    public static final class FactorySupplier extends Lambda implements Function0 {
        final ComponentActivity activity;

        public FactorySupplier(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            return this.activity.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Supplies the activity's ViewModelStore, which fixes the scope of the session ViewModel.
     */
    public static final class StoreSupplier extends Lambda implements Function0 {
        final ComponentActivity activity;

        public StoreSupplier(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final ViewModelStore invoke() {
            return this.activity.getViewModelStore();
        }
    }

    /**
     * Prefers extras from the producer and falls back to the activity's defaults when the producer
     * is null or returns null. The constructor passes a null producer, so the defaults are used
     * here.
     */
    public static final class CreationExtrasSupplier extends Lambda implements Function0 {
        final Function0 extrasProducer;
        final ComponentActivity activity;

        public CreationExtrasSupplier(Function0 extrasProducer, ComponentActivity activity) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.activity = activity;
        }

        @Override
        public final CreationExtras invoke() {
            Function0 producer = this.extrasProducer;
            CreationExtras extras;
            if (producer != null) {
                CreationExtras produced = (CreationExtras) producer.invoke();
                if (produced != null) {
                    return produced;
                }
            }
            extras = this.activity.getDefaultViewModelCreationExtras();
            return extras;
        }
    }

    /**
     * Every crop activity result is routed to onCropResult.
     */
    private ActivityResultLauncher<Intent> registerCropLauncher(ActivityResultCaller caller) {
        ActivityResultLauncher<Intent> launcher =
                caller.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onCropResult(this, result));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        return launcher;
    }

    // A cancelled crop goes back to the camera; a crop without both URIs counts as cancelled.
    private static final void onCropResult(ScanCaptureLauncher this$0, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Any code other than RESULT_OK, including a plain back press, reopens the camera instead
        // of calling the cancel callback. The user therefore stays in the capture loop until a
        // crop succeeds or the camera itself is cancelled.
        if (activityResult.getResultCode() != android.app.Activity.RESULT_OK) {
            this$0.cameraController.takePicture();
        } else {
            Intent intent = activityResult.getData();
            Uri parcelableExtra = intent != null ? (Uri) intent.getParcelableExtra("EXTRA_SOURCE") : null;
            Intent intent2 = activityResult.getData();
            Uri uri = intent2 != null ? (Uri) intent2.getParcelableExtra("EXTRA_RESULT") : null;
            // Missing result data, or either extra missing, ends the flow through the cancel
            // callback even though the code was RESULT_OK.
            if (parcelableExtra == null || uri == null) {
                this$0.cancelCallback.invoke();
            } else {
                // The result is recorded before the callback runs, so the callback already sees it
                // in the session.
                this$0.getSession().getResultUris().add(uri);
                this$0.successCallback.invoke(parcelableExtra, uri);
            }
        }
    }

    private void onCameraCancelled() {
        this.cancelCallback.invoke();
    }

    /**
     * Adds the quickCapture extra in place to each camera intent the picker passes here.
     */
    private void onCameraIntent(Intent intent) {
        intent.putExtra("android.intent.extra.quickCapture", true);
    }

    /**
     * Skips the camera and crops an existing image. The page must be stored first because
     * onCameraSuccess reads it back for EXTRA_PAGE.
     */
    public final void startCropping(int page, Uri source) {
        Intrinsics.checkNotNullParameter(source, "source");
        getSession().setPage(page);
        onCameraSuccess(source);
    }

    private void onCameraSuccess(Uri source) {
        // The source is tracked before the crop starts, so deleteAll removes it even if the crop
        // is cancelled. A URI already in the set is not added twice.
        getSession().getSourceUris().add(source);
        Intent intent = new Intent(ActivityExtensionsKt.requireHostContext(this.caller), ScanCropActivity.class);
        intent.putExtra("EXTRA_PAGE", getSession().getPage());
        intent.putExtra("EXTRA_SOURCE", source);
        this.cropLauncher.launch(intent);
    }

    /**
     * The first call creates the ViewModel or fetches the existing one from the activity store.
     */
    public final ScanSessionViewModel getSession() {
        return (ScanSessionViewModel) this.sessionViewModel.getValue();
    }

    public final void reset() {
        // Only forgets the URIs: the files stay on disk and the page is unchanged.
        getSession().clearAll();
    }

    public final void startCamera(int page) {
        // The page is stored before capture so that the following onCameraSuccess tags the crop
        // intent with it.
        getSession().setPage(page);
        this.cameraController.takePicture();
    }

    public final void deleteAll() {
        // Deletes every tracked source and result file, then empties both sets.
        getSession().deleteAll();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // Bit 4 of the mask selects the no-op cancel callback.
    public ScanCaptureLauncher(ActivityResultCaller activityResultCaller, Function2 onSuccess, Function0 onCancelled, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Any mask without bit 4 keeps the given callback: mask 0 keeps onCancelled, and mask 4
        // replaces it.
        this(activityResultCaller, onSuccess, (mask & 4) != 0 ? NoOpCancel.INSTANCE : onCancelled);
    }

    // Bit 1 of the mask selects the default page 1.
    public static void startCamera$default(ScanCaptureLauncher scanCaptureLauncher, int page, int i2, Object obj) {
        // A mask of 1 discards the passed page, so startCamera receives 1.
        if ((i2 & 1) != 0) {
            page = 1;
        }
        scanCaptureLauncher.startCamera(page);
    }

    /**
     * Holds per-scan state: the page, starting at 1, and two insertion-ordered sets for captured
     * source URIs and cropped result URIs.
     */
    public static final class ScanSessionViewModel extends ViewModel {
        private int page = 1;
        private final UriSet sourceUris = new UriSet();
        private final UriSet resultUris = new UriSet();

        public final UriSet getSourceUris() {
            return this.sourceUris;
        }

        public final UriSet getResultUris() {
            return this.resultUris;
        }

        public final int getPage() {
            return this.page;
        }

        public final void setPage(int page) {
            this.page = page;
        }

        public final void clearAll() {
            this.sourceUris.clear();
            this.resultUris.clear();
        }

        public final void deleteAll() {
            this.sourceUris.deleteFiles();
            this.resultUris.deleteFiles();
        }

        /**
         * Backed by a LinkedHashSet, so URIs keep their insertion order and duplicates are
         * dropped, with add returning false for a duplicate.
         */
        public static final class UriSet {
            private final Set uris = new LinkedHashSet();

            public final boolean add(Uri uri) {
                Intrinsics.checkNotNullParameter(uri, "uri");
                return this.uris.add(uri);
            }

            public final void clear() {
                this.uris.clear();
            }

            public final void deleteFiles() {
                // UriKt.toFile throws for a URI whose scheme is not file. Such an exception stops
                // the loop before the clear, so the set keeps all its entries.
                for (Uri uri : (Set<Uri>) this.uris) {
                    FilePaths.deleteFile(UriKt.toFile(uri));
                }
                this.uris.clear();
            }
        }
    }

    /**
     * Shared cancel callback that does nothing and returns Unit.
     */
    static final class NoOpCancel extends Lambda implements Function0 {
        public static final NoOpCancel INSTANCE = new NoOpCancel();

        NoOpCancel() {
            super(0);
        }

        public final void doNothing() {
        }

        @Override
        public Object invoke() {
            doNothing();
            return Unit.INSTANCE;
        }
    }

    /**
     * Bound reference that casts the picker's argument to Uri and forwards it to onCameraSuccess
     * on the receiving launcher.
     */
    static final class CameraSuccessRef extends FunctionReferenceImpl implements Function1 {
        CameraSuccessRef(Object obj) {
            super(1, obj, ScanCaptureLauncher.class, "onCameraSuccess", "onCameraSuccess(Landroid/net/Uri;)V", 0);
        }

        public final void forwardSuccess(Uri p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            ((ScanCaptureLauncher) this.receiver).onCameraSuccess(p0);
        }

        @Override
        public Object invoke(Object obj) {
            forwardSuccess((Uri) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Bound reference that forwards the picker's cancel to onCameraCancelled on the receiving
     * launcher.
     */
    static final class CameraCancelRef extends FunctionReferenceImpl implements Function0 {
        CameraCancelRef(Object obj) {
            super(0, obj, ScanCaptureLauncher.class, "onCameraCancelled", "onCameraCancelled()V", 0);
        }

        public final void forwardCancel() {
            ((ScanCaptureLauncher) this.receiver).onCameraCancelled();
        }

        @Override
        public Object invoke() {
            forwardCancel();
            return Unit.INSTANCE;
        }
    }

    /**
     * Bound reference that casts the picker's argument to Intent and forwards it to
     * onCameraIntent, so the extra is added before the intent is used.
     */
    static final class CameraIntentRef extends FunctionReferenceImpl implements Function1 {
        CameraIntentRef(Object obj) {
            super(1, obj, ScanCaptureLauncher.class, "onCameraIntent", "onCameraIntent(Landroid/content/Intent;)V", 0);
        }

        public final void forwardIntent(Intent p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            ((ScanCaptureLauncher) this.receiver).onCameraIntent(p0);
        }

        @Override
        public Object invoke(Object obj) {
            forwardIntent((Intent) obj);
            return Unit.INSTANCE;
        }
    }
}
