// Part of the school's API server stand-in (see StubApiServer): the leave requests tab's calls.
package calltech.stub;

final class LeaveApi {
    private LeaveApi() {
    }

    static void register(StubApiServer s) {
    }
}
