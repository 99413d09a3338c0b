// Part of the school's API server stand-in (see StubApiServer): the charts' calls.
package calltech.stub;

final class ReportsApi {
    private ReportsApi() {
    }

    static void register(StubApiServer s) {
    }
}
