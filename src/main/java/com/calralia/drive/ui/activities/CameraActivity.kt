/*
 * onCreate binds a CameraView to this activity's lifecycle, maps its gestures and applies the
 * stored settings. Its listener sends each taken picture to save and ends the activity on a camera
 * error. The flash, facing and HDR buttons change both the settings and the view, then save the
 * settings at once. The grid and zoom buttons change only the view, so those reset on every
 * launch.
 */
package com.calralia.drive.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.net.toFile
import app.drive.TextAnimator
import app.ui.binding.CameraViewBinding
import app.ui.camera.CameraSettings
import base.BaseActivity
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Grid
import com.otaliastudios.cameraview.controls.Hdr
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction
import logging.AppLogger

/**
 * The in-app camera (CameraImagePicker's choice when the system camera is not used): a tap on the preview takes
 * the photo, which is written to the file of the intent's data Uri and returned as RESULT_OK with that Uri.
 * Flash, facing and HDR are CameraSettings, kept between uses.
 */
class CameraActivity : BaseActivity() {

    private lateinit var binding: CameraViewBinding
    private val settings by lazy { CameraSettings() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CameraViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val camera = binding.cameraView
        // With a lifecycle owner set, the view opens and closes the camera along with the
        // activity, so no explicit open or close is needed here.
        camera.setLifecycleOwner(this)
        camera.mapGesture(Gesture.TAP, GestureAction.TAKE_PICTURE)
        camera.mapGesture(Gesture.LONG_TAP, GestureAction.AUTO_FOCUS)
        camera.mapGesture(Gesture.PINCH, GestureAction.ZOOM)
        camera.facing = settings.facing
        camera.flash = settings.flash
        camera.hdr = settings.hdr
        camera.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) = save(result)

            override fun onCameraError(exception: CameraException) {
                AppLogger.error(exception, "camera failed")
                finish()
            }
        })
        binding.closeButton.setOnClickListener { finish() }
        binding.flashButton.setOnClickListener {
            // Flash cycles OFF → ON → AUTO → OFF. Any other mode, such as TORCH, also goes to OFF.
            settings.flash = when (settings.flash) {
                Flash.OFF -> Flash.ON
                Flash.ON -> Flash.AUTO
                else -> Flash.OFF
            }
            camera.flash = settings.flash
            settings.saveSettings()
        }
        // The binding's switch button can be null; in that case facing can't be changed from this
        // screen.
        binding.switchCameraButton?.setOnClickListener {
            settings.facing = if (settings.facing == Facing.BACK) Facing.FRONT else Facing.BACK
            camera.facing = settings.facing
            settings.saveSettings()
        }
        binding.settingsButton.setOnClickListener {
            settings.hdr = if (settings.hdr == Hdr.ON) Hdr.OFF else Hdr.ON
            camera.hdr = settings.hdr
            settings.saveSettings()
        }
        binding.gridButton.setOnClickListener { camera.grid = if (camera.grid == Grid.OFF) Grid.DRAW_3X3 else Grid.OFF }
        // Zoom toggles between 0 and 0.5 of CameraView's 0..1 range. After any pinch above 0, the
        // next tap returns to 0.
        binding.zoomButton.setOnClickListener { camera.zoom = if (camera.zoom > 0f) 0f else 0.5f }
    }

    private fun save(result: PictureResult) {
        // Without a target Uri the activity ends with no result set, so the caller gets
        // RESULT_CANCELED.
        val target = intent.data ?: return finish()
        binding.overlay.visibility = View.VISIBLE
        TextAnimator.fadeOut(binding.overlay, 200, 0f) {}
        // toFile accepts only a file-scheme Uri and throws otherwise. The callback receives null
        // when the write failed; the activity then finishes without RESULT_OK.
        result.toFile(target.toFile()) { file ->
            if (file != null) setResult(Activity.RESULT_OK, Intent().setData(target))
            finish()
        }
    }
}
