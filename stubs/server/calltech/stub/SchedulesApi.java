// Part of the school's API server stand-in (see StubApiServer): the school timings calls.
package calltech.stub;

final class SchedulesApi {
    private SchedulesApi() {
    }

    static void register(StubApiServer s) {
    }
}
