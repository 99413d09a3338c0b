// Part of the school's API server stand-in (see StubApiServer): the main screen's calls: permissions, gates, notices.
package calltech.stub;

final class MainScreenApi {
    private MainScreenApi() {
    }

    static void register(StubApiServer s) {
    }
}
