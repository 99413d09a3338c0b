/*
 * Declares the app's REST endpoints as a Retrofit interface and builds working instances of it.
 * create and createV2 return the same interface and differ only in base URL, so callers must pick
 * the base that serves a given endpoint. Each request passes through an OkHttp interceptor that
 * reads the stored auth token when the request is sent and attaches it as a Bearer header. Gson
 * converts the bodies and the RxJava2 adapter turns each call into a cold stream. A stream runs
 * its request only when subscribed, and a single response becomes one emission followed by
 * completion.
 */
package android.calltech.com.network

import android.calltech.com.launcher.AppDelegate
import android.calltech.com.model.AnnouncedStudentsRequest
import android.calltech.com.model.AnnouncedStudentsResponse
import android.calltech.com.model.Bus
import android.calltech.com.model.BusSockets
import android.calltech.com.model.ChangePassword
import android.calltech.com.model.CheckDevice
import android.calltech.com.model.DataLogin
import android.calltech.com.model.DataStudent
import android.calltech.com.model.DeletePicture
import android.calltech.com.model.DeleteSchedulesRequest
import android.calltech.com.model.DuplicateScheduleRequest
import android.calltech.com.model.EffectiveTimings
import android.calltech.com.model.GatesConnection
import android.calltech.com.model.LeavePermissionResponseRequest
import android.calltech.com.model.LeavePermissionResponseResult
import android.calltech.com.model.LevelsNGrade
import android.calltech.com.model.Login
import android.calltech.com.model.MobileModel
import android.calltech.com.model.NotificationListnerModel
import android.calltech.com.model.Pagination
import android.calltech.com.model.Permission
import android.calltech.com.model.RequestReport
import android.calltech.com.model.ResposeReport
import android.calltech.com.model.Result
import android.calltech.com.model.ScheduleDateRequest
import android.calltech.com.model.ScheduleIdRequest
import android.calltech.com.model.ScheduleIssue
import android.calltech.com.model.ScheduleSaveResult
import android.calltech.com.model.School
import android.calltech.com.model.SchoolChannel
import android.calltech.com.model.SchoolId
import android.calltech.com.model.SchoolLeavePermissionsRequest
import android.calltech.com.model.SchoolLeavePermissionsResponse
import android.calltech.com.model.SchoolSchedule
import android.calltech.com.model.StudentAttendanceScanProfile
import android.calltech.com.model.StudentAttendanceScanRequest
import android.calltech.com.model.StudentCall
import android.calltech.com.model.StudentQRLookupRequest
import android.calltech.com.model.StudentQRLookupResult
import android.calltech.com.model.TokenModel
import android.calltech.com.model.TrackStudentRequest
import android.calltech.com.model.TrackStudentResponse
import android.calltech.com.model.UserDevices
import android.calltech.com.utilities.Constants
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiService {

    //Sign in
    @POST("User/CheckEmail")
    fun checkEmail(@Body model: MobileModel): Observable<DataLogin>

    @POST("User/Login")
    fun login(@Body user: DataLogin): Observable<Login>

    @POST("User/ValidateDevice")
    fun validateDevice(@Body checkDevice: CheckDevice): Observable<UserDevices>

    /**
     * Completable carries no value: the response body is ignored, and subscribers learn only
     * whether the call succeeded or failed.
     */
    @POST("User/UpdateToken")
    fun updateToken(@Body model: TokenModel): Completable

    @POST("User/ChangePassword")
    fun ChangePassword(@Body changePassword: ChangePassword): Flowable<Result>

    //Notifications
    @POST("Notification/NotificationListner")
    fun notificationlistner(@Body model: NotificationListnerModel): Completable

    //School
    @POST("School/GetSchoolStudentsForSchoolAppV2")
    fun GetSchoolStudentsForSchoolAppV2(@Body pagination: Pagination): Observable<ArrayList<DataStudent>>

    @POST("School/ShowAdvertisements")
    fun ShowAdvertisements(@Body schoolId: SchoolId): Observable<Result>

    /**
     * Takes no body or query, so the only detail about the caller that goes out is the
     * Authorization header, and only when a token is stored.
     */
    @GET("School/GetMyPermissions")
    fun GetMyPermissions(): Observable<ArrayList<Permission>>

    @GET("School/GetMyUserLevelsANDGrades")
    fun GetMyUserLevelsANDGrades(): Observable<ArrayList<LevelsNGrade>>

    @GET("School/GetChannelsForSchoolApp")
    fun GetChannelsForSchoolApp(): Observable<ArrayList<SchoolChannel>>

    @POST("School/GetAnnouncedStudentsForSchoolApp")
    fun GetAnnouncedStudentsForSchoolApp(@Body request: AnnouncedStudentsRequest): Observable<AnnouncedStudentsResponse>

    @POST("School/GetUsersToSchool")
    fun GetUsersToSchool(@Body school: School): Observable<ArrayList<School>>

    @POST("School/InsertUpdateUsersToSchool")
    fun InsertUpdateUsersToSchool(@Body school: School): Observable<Result>

    @POST("School/IsGatesConnected")
    fun isGatesConnected(@Body request: GatesConnection): Observable<Result>

    //Students
    @POST("Student/CallStudent")
    fun callStudent(@Body studentCall: StudentCall): Observable<Result>

    @POST("Student/TrackBySchool")
    fun trackBySchool(@Body request: TrackStudentRequest): Observable<TrackStudentResponse>

    @POST("Student/StudentTrackByCard")
    fun StudentTrackByCard(@Body request: TrackStudentRequest): Observable<TrackStudentResponse>

    /**
     * These values go in the URL query string rather than a JSON body, so the request body is
     * empty. For example, card "A1", student 12 and no force give
     * "?card_id=A1&student_id=12&force_update=false".
     */
    @POST("Student/AssignStudentToCard")
    fun assignStudentToCard(
        @Query("card_id") cardId: String,
        @Query("student_id") studentId: Int,
        @Query("force_update") forceUpdate: Boolean
    ): Observable<Result>

    @POST("Student/GetStudentProfileForAttendanceScan")
    fun getStudentProfileForAttendanceScan(@Body request: StudentAttendanceScanRequest): Observable<StudentAttendanceScanProfile>

    @POST("Student/GetStudentByQRToken")
    fun getStudentByQRToken(@Body request: StudentQRLookupRequest): Observable<StudentQRLookupResult>

    @Multipart
    @POST("Student/UploadKidsPicture")
    fun UploadKidsPicture(
        @Part file: MultipartBody.Part,
        @Part("user_id") userId: Int,
        @Part("student_id") studentId: Int
    ): Observable<Result>

    @POST("Student/DeleteProfilePic")
    fun DeleteProfilePic(@Body picture: DeletePicture): Observable<Result>

    @POST("Student/StudentReports")
    fun StudentReports(@Body request: RequestReport): Observable<ResposeReport>

    //Leave permissions
    @POST("LeavePermission/GetSchoolLeavePermissions")
    fun GetSchoolLeavePermissions(@Body request: SchoolLeavePermissionsRequest): Observable<SchoolLeavePermissionsResponse>

    @POST("LeavePermission/LeavePermissionResponse")
    fun LeavePermissionResponse(@Body request: LeavePermissionResponseRequest): Observable<LeavePermissionResponseResult>

    //Bus
    @POST("Bus/GetBusFromStudentId")
    fun GetBusFromStudentId(@Body studentId: Int): Observable<List<Bus>>

    //Bus (V2 base url)
    @POST("Driver/GetDriverLastLocation")
    fun GetDriverLastLocation(@Body request: BusSockets): Observable<BusSockets>

    //School schedules
    @GET("SchoolSchedule/GetSchoolSchedules")
    fun getSchoolSchedules(): Observable<List<SchoolSchedule>>

    @POST("SchoolSchedule/GetSchoolSchedule")
    fun getSchoolSchedule(@Body request: ScheduleIdRequest): Observable<SchoolSchedule>

    @POST("SchoolSchedule/ValidateSchoolSchedule")
    fun validateSchoolSchedule(@Body schedule: SchoolSchedule): Observable<List<ScheduleIssue>>

    @POST("SchoolSchedule/SaveSchoolSchedule")
    fun saveSchoolSchedule(@Body schedule: SchoolSchedule): Observable<ScheduleSaveResult>

    @POST("SchoolSchedule/ApplySchoolSchedule")
    fun applySchoolSchedule(@Body request: ScheduleIdRequest): Observable<ScheduleSaveResult>

    @POST("SchoolSchedule/DeleteSchoolSchedules")
    fun deleteSchoolSchedules(@Body request: DeleteSchedulesRequest): Observable<ScheduleSaveResult>

    @POST("SchoolSchedule/DuplicateSchoolSchedule")
    fun duplicateSchoolSchedule(@Body request: DuplicateScheduleRequest): Observable<ScheduleSaveResult>

    @POST("SchoolSchedule/GetEffectiveSchoolTimings")
    fun getEffectiveSchoolTimings(@Body request: ScheduleDateRequest): Observable<EffectiveTimings>

    companion object {
        // Builds a new OkHttpClient and Retrofit on every call; nothing is cached between
        // services.
        fun create(): ApiService {
            return build(Constants.baseUrl)
        }

        // Same endpoints as create, resolved against the second base URL instead.
        fun createV2(): ApiService {
            return build(Constants.baseUrlV2)
        }

        // Shared by both factories, so the auth header and JSON handling are the same whichever
        // base is used.
        private fun build(baseUrl: String): ApiService {
            val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val request = chain.request().newBuilder()
                    // The token is read on every request rather than once at build time. A service
                    // built before sign-in therefore sends the token stored afterwards.
                    val token = AppDelegate.instance.getStringFromPref(Constants.KEY_AUTH_TOKEN)
                    // A blank token, whether empty or only spaces as before sign-in, sends no
                    // Authorization header at all rather than a bare "Bearer ".
                    if (token.isNotBlank()) {
                        request.addHeader("Authorization", "Bearer $token")
                    }
                    chain.proceed(request.build())
                }
                .build()

            // Retrofit requires the base URL to end with "/" and rejects it otherwise. The paths
            // above have no leading slash, so "User/Login" is appended under the base path rather
            // than replacing it.
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

            return retrofit.create(ApiService::class.java)
        }
    }
}
