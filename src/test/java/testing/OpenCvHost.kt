package testing

import java.io.File

/**
 * The host's part of OpenCV: System.loadLibrary("opencv_java4") (the Android library's name) finds the same
 * OpenCV's Linux build from openpnp's jar (x86_64 or ARMv8), copied under that name into the first folder of
 * java.library.path (target/native, set by the pom for the tests).
 */
object OpenCvHost {
    fun install() {
        val folder = File(System.getProperty("java.library.path").split(File.pathSeparator).first())
        val target = File(folder, System.mapLibraryName("opencv_java4"))
        if (target.exists()) return
        val arch = if (System.getProperty("os.arch") in setOf("aarch64", "arm64")) "ARMv8" else "x86_64"
        folder.mkdirs()
        val library = requireNotNull(javaClass.classLoader.getResourceAsStream("nu/pattern/opencv/linux/$arch/libopencv_java490.so")) {
            "no OpenCV library for $arch in openpnp's jar"
        }
        library.use { input -> target.outputStream().use { input.copyTo(it) } }
    }
}
