/*
 * Lets the user adjust four corners on a photo and crops the image to them. The activity starts
 * work by observing the view model. An Idle load state makes it read EXTRA_SOURCE and call
 * loadImage. That decodes the bitmap on an IO thread, finds default corners and posts a CropSetup,
 * which the activity shows. Confirm sends the view's corners to cropImage, which writes a JPEG to
 * a temp file and posts its Uri. The activity then returns both the source and result Uris.
 * loadImage must succeed first, because cropImage and both result methods read setupResult.
 */
package com.calralia.drive.ui.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.net.toFile
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deeplink.ActionQueueKt.enqueueAction
import app.context.AppContext
import base.BaseActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calralia.drive.R
import com.calralia.drive.ui.activities.dialogs.ErrorDialogActivity
import app.ui.binding.ScanCropBinding
import vision.document.DocumentDetector
import org.opencv.core.Point as PointD
import imaging.CornerFinder
import imaging.ImageWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.AppLogger
import model.Corners
import processing.ImageProcessor
import state.State
import app.drive.FilePaths
import app.drive.TextAnimator

class ScanCropActivity : BaseActivity() {

    private lateinit var binding: ScanCropBinding
    /**
     * Built when the activity is constructed; its callback finishes the activity.
     */
    private val errorDialog = ErrorDialogActivity.createErrorDialog(this) { finish() }
    private val viewModel: CropViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ScanCropBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setupTitle()

        // LiveData gives the current value to a new observer, so the starting Idle value triggers
        // loading. Started is not handled for this state.
        viewModel.loadState.observe(this) {
            when (it) {
                is State.Idle -> loadSourceFromState()
                is State.Success -> showCropSetup(it.value as CropViewModel.CropSetup)
                is State.Error -> showError()
            }
        }

        // Idle is ignored here; only Started, Success and Error change the screen.
        viewModel.cropState.observe(this) {
            when (it) {
                is State.Started -> showLoading()
                is State.Success -> returnResult(it.value as Uri)
                is State.Error -> showError()
            }
        }

        binding.confirmButton.setOnClickListener(this::onConfirmClick)
        binding.cancelButton.setOnClickListener(this::onCancelClick)
    }

    override fun onDestroy() {
        // Resets both states to Idle so the next observer of this view model starts from scratch.
        // If the activity is recreated, the Idle load state triggers a fresh load.
        viewModel.resetStates()
        super.onDestroy()
    }

    /**
     * Confirming ends with RESULT_OK and no data, unlike the cancel button, which returns
     * RESULT_CANCELED with the source Uri.
     */
    override fun onBackNavigation() {
        /*
         * discard crop alert
         */
        MaterialAlertDialogBuilder(this)
            .setMessage(R.string.discard_crop_message)
            .setPositiveButton(android.R.string.ok, ::onDiscardConfirmed)
            .setNegativeButton(R.string.cancel, ::onDiscardCancelled)
            .show()
    }

    // region UI
    private fun setupTitle() {
        // The page number falls back to 1 when the extra is missing.
        val currentPage = intent.extras?.getInt("EXTRA_PAGE", 1) ?: 1
        val title = getString(R.string.crop_title, currentPage)
        setTitle(title)
        setupToolbar()
    }

    private fun showCropSetup(setup: CropViewModel.CropSetup) {
        // Fades the frame out once the image is ready; showLoading fades it back in while
        // cropping.
        TextAnimator.fadeOut(binding.frame, 200, 0f) {}
        binding.scanCropView.setImage(setup.bitmap, setup.corners)
    }

    private fun showLoading() {
        TextAnimator.fadeIn(binding.frame, 200) {}
    }

    private fun showError() {
        // Finishes first, then shows the error dialog through errorDialog, whose callback also
        // calls finish.
        finish()

        val description = resources.getString(R.string.upload_file_error)
        ErrorDialogActivity.showErrorDialog(this, description, errorDialog)
    }

    private fun returnResult(uri: Uri) {
        val intent = Intent()

        // setupResult is lateinit, so this throws if loadImage has not succeeded.
        intent.putExtra("EXTRA_SOURCE", viewModel.setupResult.uri)
        intent.putExtra("EXTRA_RESULT", uri)

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun returnCancelledResult() {
        val intent = Intent()

        intent.putExtra("EXTRA_SOURCE", viewModel.setupResult.uri)

        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }
    // endregion

    // region Action
    private fun loadSourceFromState() {
        // requireNotNull throws IllegalArgumentException with the given message when EXTRA_SOURCE
        // is absent.
        enqueueAction(this) {
            val uri = intent.extras?.getParcelable<Uri>("EXTRA_SOURCE")

            requireNotNull(uri) { "unable to get EXTRA_SOURCE" }
            viewModel.loadImage(uri)
        }
    }

    private fun cropAndSubmit() {
        // Uses the corners as the user left them in the crop view.
        val corners = binding.scanCropView.corners
        viewModel.cropImage(corners)
    }
    // endregion

    // region Event
    private fun onDiscardConfirmed(dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") _id: Int) {
        dialog.dismiss()

        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onDiscardCancelled(dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") _id: Int) {
        dialog.cancel()
    }

    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
        returnCancelledResult()
    }

    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View){
        cropAndSubmit()
    }
    // endregion

    companion object {
        /**
         * Read once from the app context when the companion is first used, and shared by every
         * crop.
         */
        private val tempDirName = AppContext.get().getString(R.string.tempDir)
    }

    class CropViewModel : ViewModel() {

        /**
         * Both states start as Idle. The activity treats Idle on loadState as the signal to begin
         * loading.
         */
        val loadState = MutableLiveData<State>(State.Idle())
        val cropState = MutableLiveData<State>(State.Idle())

        lateinit var setupResult: CropSetup
        lateinit var result: Uri

        // region Crop
        /*
         * crop the image according to the user selection
         */
        fun cropImage(corners: Corners): Job =
            viewModelScope.launch(Dispatchers.IO) {
                // LiveData.value may only be set on the main thread, so each state change runs in
                // a child coroutine on Main.
                launch(Dispatchers.Main) {
                    cropState.value = State.Started()
                }

                // toFile accepts only file-scheme Uris.
                val file = setupResult.uri.toFile()

                try {
                    val imageProcessor = ImageProcessor()
                    val bitmapCropped = imageProcessor.cropBitmap(
                        filePath = file.absolutePath,
                        corners = corners,
                    )

                    // Each crop gets a new temp file with a jpg extension in tempDirName.
                    val fileCropped = FilePaths.createTempFile(tempDirName, "jpg")

                    // Saves at quality 100.
                    ImageWriter.save(bitmapCropped, file = fileCropped, 100)

                    result = Uri.fromFile(fileCropped)

                    launch(Dispatchers.Main) {
                        cropState.value = State.Success(result)
                    }
                } catch (e: Throwable) {
                    launch(Dispatchers.Main) {
                        AppLogger.error(e, "an error occured while cropping the image")
                        cropState.value = State.Error()
                    }
                }
            }
        // endregion

        // region Load
        /*
         * load the provided image as bitmap and detect default corners
         */
        fun loadImage(uri: Uri): Job =
            viewModelScope.launch(Dispatchers.IO) {
                launch(Dispatchers.Main) {
                    loadState.value = State.Started()
                }

                try {
                    // The OpenCV native library must be loaded before DocumentDetector or the
                    // OpenCV Point type is used.
                    System.loadLibrary("opencv_java4")

                    // A non-file Uri throws here, and the catch block turns that into the Error
                    // state.
                    val file = uri.toFile()
                    val imageProcessor = ImageProcessor()
                    val bitmap = imageProcessor.loadBitmap(file.absolutePath)
                    val corners = detectCornersFromBitmap(bitmap)

                    // Set on the IO thread before Success is posted, so observers and later
                    // cropImage calls see it.
                    setupResult = CropSetup(uri, bitmap, corners)

                    launch(Dispatchers.Main) {
                        loadState.value = State.Success(setupResult)
                    }
                } catch (e: Throwable) {
                    launch(Dispatchers.Main) {
                        AppLogger.error(e, "an error occured while loading the image")
                        loadState.value = State.Error()
                    }
                }
            }

        /**
         * detect edges and use them as corners
         */
        private fun detectCornersFromBitmap(bitmap: Bitmap): Corners {
            val loadedBitmapCorners = DocumentDetector().detectCorners(bitmap)

            // With no detection, each image corner goes to CornerFinder.move with 100.0 offsets.
            // Their signs point toward the interior: positive x on the left, negative on the
            // right, positive y on top, negative on the bottom.
            val defaultCorners = if (loadedBitmapCorners == null) {
                val tl = PointD(0.0, 0.0)
                val tr = PointD(bitmap.width.toDouble(), 0.0)
                val bl = PointD(0.0, bitmap.height.toDouble())
                val br = PointD(bitmap.width.toDouble(), bitmap.height.toDouble())

                listOf(
                    CornerFinder.move(tl, 100.0, 100.0),
                    CornerFinder.move(tr, -100.0, 100.0),
                    CornerFinder.move(bl, 100.0, -100.0),
                    CornerFinder.move(br, -100.0, -100.0),
                )
            } else loadedBitmapCorners

            // The fallback list is ordered top-left, top-right, bottom-left, bottom-right. Indexes
            // 0, 1, 3, 2 pass them as top-left, top-right, bottom-right, bottom-left. The
            // detector's list gets the same reordering. A list shorter than four throws, which
            // loadImage reports as Error.
            return Corners(defaultCorners[0], defaultCorners[1], defaultCorners[3], defaultCorners[2])
        }
        // endregion

        fun resetStates() {
            // Must run on the main thread, because it sets LiveData values directly.
            loadState.value = State.Idle()
            cropState.value = State.Idle()
        }

        /**
         * Carries the source Uri, the decoded bitmap and the initial corners from loading to
         * display and cropping.
         */
        class CropSetup(val uri: Uri, val bitmap: Bitmap, val corners: Corners)


    }
}
