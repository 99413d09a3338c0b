/*
 * Builds the pieces of a multipart image upload: a File from a path, an image request body for
 * that file, and the form part named "file" that ApiService.UploadKidsPicture takes.
 */
package android.calltech.com.helper

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class FileHelper {

    fun createFile(filePath: String): File {
        return File(filePath)
    }

    fun createRequestBody(file: File): RequestBody {
        return RequestBody.create(MediaType.parse("image/*"), file)
    }

    fun createPart(file: File, requestBody: RequestBody): MultipartBody.Part {
        return MultipartBody.Part.createFormData("file", file.name, requestBody)
    }
}
