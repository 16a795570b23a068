/*
 * Streams an HTTP response body into a file at the given path in 4 KB chunks. It returns that path
 * on success, or an empty string when the body is null or any exception is thrown.
 */
package com.example.asus.asaka_mobile_new.utils

import android.util.Log
import java.io.FileOutputStream
import java.io.InputStream
import okhttp3.ResponseBody

class FileUtils {

    fun saveFile(body: ResponseBody?, pathWhereYouWantToSaveFile: String): String {
        if (body == null)
            return ""
        var input: InputStream? = null
        try {
            input = body.byteStream()
            val fos = FileOutputStream(pathWhereYouWantToSaveFile)
            fos.use { output ->
                val buffer = ByteArray(4 * 1024) // or other buffer size
                var read: Int = -1
                while (input!!.read(buffer).also({ read = it }) != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
            return pathWhereYouWantToSaveFile
        } catch (e: Exception) {

            Log.e("saveFile", e.toString())
            return ""
        } finally {
            // Closes the body's input stream even when writing fails; the file stream is closed
            // separately by use.
            input?.close()
        }
    }

}
