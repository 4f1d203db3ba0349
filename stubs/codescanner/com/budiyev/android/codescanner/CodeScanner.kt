/*
 * Stand-in for the camera code scanner library (com.budiyev.android.codescanner), which no registry here serves.
 * The camera is a device and is not rebuilt: whoever plays it (a run or a test) shows it a frame with
 * CodeScanner.showToCamera; the scanner whose preview is running decodes the frame with ZXing on a thread of its
 * own and hands the result to decodeCallback, as the library does with each camera frame. Only the members that
 * ScannerActivity calls are here.
 */
package com.budiyev.android.codescanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import kotlin.concurrent.thread

fun interface DecodeCallback {
    fun onDecoded(result: Result)
}

fun interface ErrorCallback {
    fun onError(thrown: Throwable)
}

enum class AutoFocusMode { SAFE, CONTINUOUS }

enum class ScanMode { SINGLE, CONTINUOUS, PREVIEW }

/** The camera preview. */
class CodeScannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)

class CodeScanner(context: Context, private val scannerView: CodeScannerView) {
    var camera: Int = CAMERA_BACK
    var formats: List<BarcodeFormat> = ALL_FORMATS
    var autoFocusMode: AutoFocusMode = AutoFocusMode.SAFE
    var scanMode: ScanMode = ScanMode.SINGLE
    var isAutoFocusEnabled: Boolean = true
    var isFlashEnabled: Boolean = false
    var decodeCallback: DecodeCallback? = null
    var errorCallback: ErrorCallback? = null

    @Volatile
    private var previewActive = false

    fun startPreview() {
        previewActive = true
        previewing = this
    }

    fun stopPreview() {
        previewActive = false
    }

    fun releaseResources() {
        stopPreview()
        if (previewing === this) previewing = null
    }

    private fun decode(frame: BinaryBitmap) {
        if (!previewActive || scanMode == ScanMode.PREVIEW) return
        val result = try {
            MultiFormatReader().apply { setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to formats)) }
                .decodeWithState(frame)
        } catch (e: NotFoundException) {
            return
        }
        if (scanMode == ScanMode.SINGLE) previewActive = false
        decodeCallback?.onDecoded(result)
    }

    companion object {
        const val CAMERA_BACK = -1

        @JvmField
        val ALL_FORMATS: List<BarcodeFormat> = BarcodeFormat.values().toList()

        @Volatile
        private var previewing: CodeScanner? = null

        /**
         * Plays the camera: shows it one frame of ARGB pixels and waits until the scanner in preview has decoded
         * it. False when no preview is running.
         */
        fun showToCamera(width: Int, height: Int, pixels: IntArray): Boolean {
            val scanner = previewing?.takeIf { it.previewActive } ?: return false
            val frame = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))
            thread(name = "code-scanner-decoder") { scanner.decode(frame) }.join()
            return true
        }
    }
}
