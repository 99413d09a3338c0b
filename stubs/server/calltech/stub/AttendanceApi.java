// Part of the school's API server stand-in (see StubApiServer): the scan tab's calls.
package calltech.stub;

final class AttendanceApi {
    private AttendanceApi() {
    }

    static void register(StubApiServer s) {
    }
}
